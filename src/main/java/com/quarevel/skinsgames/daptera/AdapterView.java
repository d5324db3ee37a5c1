/*
 * Supplies a list widget with items that pair a caption with a drawable image. getCount takes the
 * item count from the image ID array. For each position, getView inflates a new item layout, sets
 * the caption from the same index of the text array and has Glide load the image.
 */
package com.quarevel.skinsgames.daptera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quarevel.skinsgames.R;

public class AdapterView extends BaseAdapter {

    private Context mContext;
    private int[] ImageId;
    /**
     * Captions are indexed in parallel with ImageId. getCount ignores this array's length, so it
     * needs at least as many entries as ImageId.
     */
    private String[] ImageText;


    // Gets the context so it can be used later
    public AdapterView(Context c, String[] ImageText, int[] ImageId) {
        mContext = c;
        this.ImageId = ImageId;
        this.ImageText = ImageText;
        // Logs the count at construction, which throws here if ImageId is null.
        Log.d("Image count", getCount()+"");
    }


    // Total number of things contained within the adapter
    public int getCount() {
        return ImageId.length;
    }

    @Override
    public Object getItem(int i) {
        // No item object is exposed, so every position yields null.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // All items share ID 0.
        return 0;
    }

    /**
     * Silences the lint view-holder warning. Each call inflates anew and never reuses convertView.
     */
    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {


        LayoutInflater inflater = (LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView;

        itemView = inflater.inflate(R.layout.view_list_item,
                null);
        ImageView imageView = itemView.findViewById(R.id.listimage);
        TextView textView = itemView.findViewById(R.id.list_content);

        // For example, with 5 IDs but 4 captions, position 4 throws ArrayIndexOutOfBoundsException
        // here.
        textView.setText(ImageText[position]);
        Glide.with(mContext).load(ImageId[position]).into(imageView);


        return itemView;
    }
}
