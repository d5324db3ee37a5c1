/*
 * Robolectric tests of the favourites screen, which is opened from the launcher's button.
 * Favourites are stored either by tapping the skin screen's button, through
 * FragmentSkinsTest.openSkin, or by inserting rows straight into the Favourites table. The tests
 * check four things: duplicate indexes are listed once, and a tapped row opens that skin. An empty
 * table shows no rows plus a toast, and 61 distinct rows are all listed.
 */
package com.quarevel.skinsgames.fweruiga;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quarevel.skinsgames.MainActivity;
import com.quarevel.skinsgames.R;
import com.quarevel.skinsgames.terdba.MySQLiteOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class FragmentFavourTest {

    /** Taps the main screen's favourites button and returns the list it opens. */
    private static ListView openFavourites(MainActivity activity) {
        activity.findViewById(R.id.favourites).performClick();
        // Runs the committed transaction so the favourites fragment is in R.id.frame.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame).getView().findViewById(R.id.fav_list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void savedFavouritesAreListedOnceAndATapOpensThatSkin() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Index 147 is tapped twice and index 30 once, which stores three rows but only two
        // distinct indexes.
        for (int index : new int[]{147, 30, 147}) {
            FragmentSkinsTest.openSkin(activity, index).getView().findViewById(R.id.fav).performClick();
            // Removes the skin screen before the next grid tap, so findFragmentById returns the
            // newly opened one.
            activity.getSupportFragmentManager().popBackStackImmediate();
        }

        ListView list = openFavourites(activity);
        // Two rows are expected because the repeated index 147 is shown only once.
        assertEquals(2, list.getAdapter().getCount());
        View row0 = list.getAdapter().getView(0, null, list);
        View row1 = list.getAdapter().getView(1, null, list);
        // Compared as sets, because the test does not fix the order of the rows.
        assertEquals(new HashSet<>(Arrays.asList("Mario", "Brendan")),
                new HashSet<>(Arrays.asList(text(row0, R.id.list_content), text(row1, R.id.list_content))));

        // The skin screen's name must match the tapped row, which ties row 1's position to the
        // right catalogue index.
        list.performItemClick(row1, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        View skin = activity.getSupportFragmentManager().findFragmentById(R.id.frame).getView();
        assertEquals(text(row1, R.id.list_content), text(skin, R.id.skinname));
    }

    @Test
    public void noFavouritesShowNoRowsAndSaySo() {
        ListView list = openFavourites(Robolectric.setupActivity(MainActivity.class));
        assertEquals(0, list.getAdapter().getCount());
        // An empty list is announced with the R.string.nothing_added toast.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.nothing_added), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreThanSixtyDistinctFavouritesAreAllListed() {
        SQLiteDatabase db = new MySQLiteOpenHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Inserts indexes 0, 5, …, 300: all distinct and all below the grid's 318 entries. This
        // shows the list is not capped at sixty rows.
        for (int index = 0; index < 61; index++) {
            ContentValues values = new ContentValues();
            values.put("imageindex", index * 5);
            db.insert("Favourites", null, values);
        }
        db.close();
        // The rows are written before the activity starts, so the fragment finds all of them the
        // first time it builds the list.
        assertEquals(61, openFavourites(Robolectric.setupActivity(MainActivity.class)).getAdapter().getCount());
    }
}
