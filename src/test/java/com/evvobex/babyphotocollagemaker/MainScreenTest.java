/*
 * Starts the main screen with and without storage and camera permissions. It checks the permission
 * dialog round trip, the screen each button starts and what back does. ExitActivity.ourApps is a
 * static list that decides what back shows, so it is cleared after every test and filled by hand
 * where needed.
 */
package com.evvobex.babyphotocollagemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.evvobex.babyphotocollagemaker.moreApp.AppInfo;
import com.evvobex.babyphotocollagemaker.moreApp.ExitActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The list is static and outlives the activity, so leftover entries would change back's
     * behaviour in later tests.
     */
    @After
    public void clearApps() {
        ExitActivity.ourApps.clear();
    }

    /**
     * Grants before building, so a permission check made during setup already sees them; setup
     * runs create, start and resume.
     */
    private static BPCM_MainActivity startApp(boolean granted) {
        if (granted) {
            grantAll();
        }
        return Robolectric.buildActivity(BPCM_MainActivity.class).setup().get();
    }

    private static void grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Returns the intent the click started, or null when it started nothing.
     */
    private static Intent click(BPCM_MainActivity main, int id) {
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void permissionDialogShowsWhilePermissionsAreMissing() {
        BPCM_MainActivity main = startApp(false);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        // The first dialog hides its Settings button.
        assertEquals(View.GONE, first.findViewById(R.id.settings).getVisibility());
        first.findViewById(R.id.ok).performClick();
        assertFalse(first.isShowing());
        // OK dismisses the dialog and requests the permissions with request code 922.
        assertEquals(922, shadowOf(main).getLastRequestedPermission().requestCode);

        // Denied: the dialog comes back, now with Settings.
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        // Calls the result callback directly with the same permissions to simulate a denial.
        main.onRequestPermissionsResult(922, asked, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());
        assertEquals(View.VISIBLE, second.findViewById(R.id.settings).getVisibility());

        // Granted: no further dialog, and a fresh start shows none.
        ShadowDialog.reset();
        // Granted first, so any check the callback makes on its own also sees the permissions.
        grantAll();
        main.onRequestPermissionsResult(922, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull(ShadowDialog.getLatestDialog());
        startApp(true);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void eachButtonOpensItsScreen() {
        BPCM_MainActivity main = startApp(true);
        String pkg = main.getPackageName();

        Intent grid = click(main, R.id.btn_gridcollage);
        assertEquals(BPCM_ImageGalleryActivity.class.getName(), grid.getComponent().getClassName());
        // The grid collage picker gets no extras at all, unlike the free collage entry below.
        assertNull(grid.getExtras());

        Intent free = click(main, R.id.btn_freecollage);
        assertEquals(BPCM_ImageGalleryActivity.class.getName(), free.getComponent().getClassName());
        assertTrue(free.getBooleanExtra("isOpenedForFreeCollage", false));
        assertTrue(free.getBooleanExtra("needToClear", false));

        assertEquals(BPCM_GalleryActivity.class.getName(), click(main, R.id.btn_mypic).getComponent().getClassName());

        Intent rate = click(main, R.id.btn_rateus);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The store link is built from the app's own package name.
        assertEquals(Uri.parse("market://details?id=" + pkg), rate.getData());

        Intent policy = click(main, R.id.privacypolicy);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(Uri.parse(main.getString(R.string.privacy_policy_url)), policy.getData());

        assertEquals(ExitActivity.class.getName(), click(main, R.id.more_apps).getComponent().getClassName());
    }

    @Test
    public void backShowsTheExitDialogOrTheExitGridWhenAppsAreKnown() throws Exception {
        BPCM_MainActivity main = startApp(true);
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // With no known apps, back only shows the exit dialog and starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(main.isFinishing());

        // One entry, even with an empty icon, is enough to make back open the exit grid instead of
        // the dialog.
        ExitActivity.ourApps.add(new AppInfo(new JSONObject().put("redirect_url", "https://example.com/a").put("name", "A").put("icon", "")));
        BPCM_MainActivity again = startApp(true);
        again.onBackPressed();
        Intent exit = shadowOf(again).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        // The exit grid is told through the is_exit flag that back opened it.
        assertTrue(exit.getBooleanExtra("is_exit", false));
    }
}
