/*
 * Robolectric tests of app start. The first test covers the manifest's application class, the
 * launcher grid's size, and a grid tap that opens the matching skin screen in R.id.frame above the
 * launcher. The second checks that the manifest routes the silent push action to
 * SilentPushReceiver, which then takes a small payload. The third checks that TargetActivity is
 * declared singleTop and stays open when a second intent arrives.
 */
package com.quarevel.skinsgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.quarevel.skinsgames.fweruiga.FragmentSkins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsEverySkinAndATapOpensThatSkin() {
        // Robolectric builds the application class named in the manifest, so this fails if the
        // manifest names anything but MyApp.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        GridView grid = activity.findViewById(R.id.grid);
        // The grid is built from FragmentSkins.imageId, so this count ties the test to the
        // catalogue's size.
        assertEquals(318, grid.getAdapter().getCount());

        // MainActivity passes the position on unchanged as "imageIndex", so this opens catalogue
        // entry 147, which is expected to be named Mario.
        grid.performItemClick(grid.getAdapter().getView(147, null, grid), 147, 147);
        // The fragment transaction is only committed, so the main looper must run before the
        // fragment can be found in R.id.frame.
        shadowOf(Looper.getMainLooper()).idle();

        FragmentSkins skin = (FragmentSkins) activity.getSupportFragmentManager().findFragmentById(R.id.frame);
        assertEquals("Mario", ((TextView) skin.getView().findViewById(R.id.skinname)).getText().toString());
        // The skin screen is added over the launcher, so its view must not sit lower on the z axis
        // than the favourites button.
        assertTrue(activity.findViewById(R.id.favourites).getZ() <= skin.getView().getZ());
    }

    @Test
    public void silentPushActionResolvesToTheReceiver() {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's own receivers.
        Intent push = new Intent("com.quarevel.skinsgames.action.ymp.SILENT_PUSH_RECEIVE")
                .setPackage(context.getPackageName()).putExtra(".extra.payload", "{\"a\":1}");
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(push, 0);
        // Exactly one manifest entry must match the action, so a duplicate or a missing entry
        // fails here.
        assertEquals(1, receivers.size());
        assertEquals(SilentPushReceiver.class.getName(), receivers.get(0).activityInfo.name);
        // The receiver is called directly with a JSON payload and must return without throwing.
        new SilentPushReceiver().onReceive(context, push);
    }

    @Test
    public void pushOpenStartsTargetActivityAndTakesANewIntent() {
        Context context = RuntimeEnvironment.getApplication();
        Intent open = new Intent(context, TargetActivity.class).putExtra(".extra.payload", "first");
        ActivityInfo info = context.getPackageManager().resolveActivity(open, 0).activityInfo;
        // In singleTop mode, an intent for a TargetActivity already on top goes to that instance
        // through onNewIntent instead of creating another.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, info.launchMode);

        ActivityController<TargetActivity> controller = Robolectric.buildActivity(TargetActivity.class, open).setup();
        // The second payload is delivered to the running instance, which must not finish because
        // of it.
        controller.newIntent(new Intent(open).putExtra(".extra.payload", "second"));
        assertFalse(controller.get().isFinishing());
    }
}
