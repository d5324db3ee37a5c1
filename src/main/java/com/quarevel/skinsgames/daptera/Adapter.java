/*
 * Supplies an image list widget with one item per drawable resource ID. getCount takes the item
 * count from the ID array's length. For each position, getView inflates a fresh item layout and
 * hands that position's ID to Glide, which loads it into the item's image view.
 */
package com.quarevel.skinsgames.daptera;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quarevel.skinsgames.R;

public class Adapter extends BaseAdapter {

    private Context mContext;
    /**
     * Resource IDs, one per item. Its length alone fixes the item count, so a null array throws at
     * the constructor's getCount call.
     */
    private int[] ImageId;


    // Gets the context so it can be used later
    public Adapter(Context c, int[] ImageId) {
        mContext = c;
        this.ImageId = ImageId;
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
        // Every item reports ID 0, so IDs cannot tell items apart.
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {


        LayoutInflater inflater = (LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView;

        // A new view is inflated on every call and convertView is ignored, so rows are never
        // recycled. With a null root, the layout params of the item's root element are not
        // applied.
        itemView = inflater.inflate(R.layout.item,
                    null);
        ImageView imageView = itemView.findViewById(R.id.grid_image);


        // Glide loads the ID asynchronously. The position must be below ImageId.length.
        Glide.with(mContext).load(ImageId[position]).into(imageView);


        return itemView;
    }
}
