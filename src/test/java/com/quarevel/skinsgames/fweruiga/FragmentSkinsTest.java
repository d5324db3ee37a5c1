/*
 * Robolectric tests of the skin screen, which each test reaches by tapping a launcher grid cell
 * through openSkin; FragmentFavourTest uses the same helper. The tests cover the preview loading,
 * and a download saving the full-size drawable as a PNG under "Minecraft PE" in external storage
 * and scanning it. They also check that a failed save reports nothing, that each favourite tap
 * stores a row, and when the storage permission is requested or explained.
 */
package com.quarevel.skinsgames.fweruiga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.quarevel.skinsgames.MainActivity;
import com.quarevel.skinsgames.R;
import com.quarevel.skinsgames.terdba.MySQLiteOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class FragmentSkinsTest {

    /** Opens the launcher and taps grid cell {@code index}, as a person would. */
    static FragmentSkins openSkin(MainActivity activity, int index) {
        GridView grid = activity.findViewById(R.id.grid);
        // The cell's view is built for the click, and the position doubles as the item id.
        grid.performItemClick(grid.getAdapter().getView(index, null, grid), index, index);
        // Runs the committed transaction before the fragment is looked up in R.id.frame.
        shadowOf(Looper.getMainLooper()).idle();
        return (FragmentSkins) activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    @Test
    public void skinScreenLoadsThePreview() throws InterruptedException {
        FragmentSkins skin = openSkin(Robolectric.setupActivity(MainActivity.class), 12);
        ImageView preview = skin.getView().findViewById(R.id.imageView);
        // The preview arrives asynchronously, so this waits up to 100 rounds of 20 ms, about two
        // seconds. Each round sleeps in real time and advances the main looper, so both background
        // work and the callbacks it posts can run.
        for (int i = 0; i < 100 && preview.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertNotNull(preview.getDrawable());
    }

    @Test
    public void downloadSavesTheFullSizeImageAsAPngAndScansIt() throws Exception {
        // Index 224 is expected to be Shy Guy, whose full-size drawable is shyguyaaa.
        FragmentSkins skin = openSkin(Robolectric.setupActivity(MainActivity.class), 224);
        skin.getView().findViewById(R.id.download).performClick();

        File[] saved = new File(Environment.getExternalStorageDirectory(), "Minecraft PE").listFiles();
        // Exactly one file must be written into the folder.
        assertEquals(1, saved.length);
        String name = saved[0].getName();
        // Only the start and the extension of the file name are checked.
        assertTrue(name, name.startsWith("Shy Guy") && name.endsWith(".png"));
        BufferedImage image = ImageIO.read(saved[0]);
        BufferedImage fullSize = ImageIO.read(new File("src/main/res/drawable-nodpi/shyguyaaa.png"));
        assertEquals(fullSize.getWidth(), image.getWidth());
        // The width and the top-left pixel are compared with the drawable's source file. This
        // shows the full-size image, not the preview, was written at its own size.
        assertEquals(fullSize.getRGB(0, 0), image.getRGB(0, 0));
        // The saved path must have been handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.in_down_sk), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDownloadThatCannotBeWrittenIsNotReportedAsSaved() throws Exception {
        // A plain file placed where the folder belongs makes the save fail.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Minecraft PE").createNewFile());
        FragmentSkins skin = openSkin(Robolectric.setupActivity(MainActivity.class), 224);
        skin.getView().findViewById(R.id.download).performClick();

        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        // A failed save neither scans a path nor shows the saved toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachFavouriteTapAddsARowWithTheIndex() {
        FragmentSkins skin = openSkin(Robolectric.setupActivity(MainActivity.class), 57);
        skin.getView().findViewById(R.id.fav).performClick();
        // favouriteRows counts the rows stored for index 57.
        assertEquals(1, favouriteRows(57));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.it_ad), ShadowToast.getTextOfLatestToast());
        skin.getView().findViewById(R.id.fav).performClick();
        // A second tap stores a second row, so the table keeps duplicates; the favourites list is
        // what collapses them.
        assertEquals(2, favouriteRows(57));
    }

    private static int favouriteRows(int index) {
        SQLiteDatabase db = new MySQLiteOpenHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        // COUNT(*) always yields one row, so moveToFirst is enough. try-with-resources closes the
        // cursor, and finally closes the database.
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM Favourites WHERE imageindex = ?", new String[]{String.valueOf(index)})) {
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            db.close();
        }
    }

    @Test
    public void storageRequestIsAskedAndOnlyADenialIsExplained() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The same activity opens a skin screen twice: the first request is answered granted, the
        // second denied.
        for (int answer : new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}) {
            openSkin(activity, 3);
            // Each opening of the skin screen asks for WRITE_EXTERNAL_STORAGE alone.
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer});
        }
        // Only the denial produces a toast, so exactly one is expected across both answers.
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The app was not allowed to write to your storage"));
    }

    @Test
    public void grantedStorageIsNotAskedAgain() {
        // The permission is granted before the activity starts, so opening a skin should request
        // nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        openSkin(activity, 3);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}
