package com.quarevel.skinsgames;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.quarevel.skinsgames.daptera.Adapter;
import com.quarevel.skinsgames.fweruiga.FragmentFavour;
import com.quarevel.skinsgames.fweruiga.FragmentSkins;

/**
 * Launcher: a grid of every skin in the catalogue and a button for the favourites. Each opens its
 * fragment over this screen in R.id.frame, and Back returns here.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        GridView grid = findViewById(R.id.grid);
        grid.setAdapter(new Adapter(this, FragmentSkins.imageId));
        // A grid position is a catalogue index, as FragmentSkins expects in "imageIndex".
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putInt("imageIndex", position);
                Fragment fragobj = new FragmentSkins();
                fragobj.setArguments(bundle);
                open(fragobj);
            }
        });

        findViewById(R.id.favourites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(new FragmentFavour());
            }
        });
    }

    private void open(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().addToBackStack(getResources().getString(R.string.PrPol)).add(R.id.frame, fragment).commit();
    }
}
