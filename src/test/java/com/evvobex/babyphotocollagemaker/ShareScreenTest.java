/*
 * Drives the path from the main screen through the gallery to the share screen under Robolectric,
 * using a PNG written to the folder the gallery lists. It checks that the picture is drawn on the
 * share screen. It checks that the share button, which works off the main thread, ends in a
 * chooser wrapping an ACTION_SEND for that file. It checks that home goes back to the main
 * activity and finishes the share screen. Each screen is built from the intent its predecessor
 * started, so the steps must run in this order.
 */
package com.evvobex.babyphotocollagemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareScreenTest {

    @Test
    public void sharesTheImageFileAndGoesHome() throws Exception {
        // Permissions are granted to the test application before any screen is built, so the whole
        // flow runs with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The picture goes into a folder named after the app under DCIM, and the Uri check further
        // down expects the gallery's item at position 0 to be this exact file.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
        dir.mkdirs();
        File saved = new File(dir, "Photo_1.png");
        // A 30 by 30 bitmap filled with one opaque colour, so any pixel sampled later, the centre
        // included, must match that colour.
        Bitmap picture = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(saved)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // main -> my pictures -> tap the picture -> share screen
        BPCM_MainActivity main = Robolectric.buildActivity(BPCM_MainActivity.class).setup().get();
        main.findViewById(R.id.btn_mypic).performClick();
        // Each next screen is built from the intent the previous one started, read from its
        // shadow, rather than being launched by the system.
        BPCM_GalleryActivity gallery = Robolectric.buildActivity(BPCM_GalleryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((GridView) gallery.findViewById(R.id.gallery_grid)).performItemClick(null, 0, 0);
        BPCM_ShareImageActivity share = Robolectric.buildActivity(BPCM_ShareImageActivity.class, shadowOf(gallery).getNextStartedActivity()).setup().get();
        // The picture shows.
        View image = share.findViewById(R.id.share_image);
        // Samples the centre of the share screen's image view, where the single-colour picture
        // must show.
        int x = image.getWidth() / 2, y = image.getHeight() / 2;
        assertEquals(0xFF3366CC, PickerTest.drawn(image, x, y, 0xFF3366CC).getPixel(x, y));

        // Share runs on its own thread; wait for the chooser it starts.
        share.findViewById(R.id.btn_share).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        Intent chooser = null;
        // Polls up to 500 times at 20 ms, about 10 seconds in all, because the chooser is started
        // from another thread and may not have arrived when the click returns.
        for (int i = 0; i < 500 && chooser == null; i++) {
            Thread.sleep(20);
            chooser = shadowOf(share).getNextStartedActivity();
        }
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(share.getString(R.string.shareusing), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The stream extra must be the file Uri of exactly the saved PNG, which ties the share
        // screen back to the gallery item that was tapped.
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(share.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the end of the text is checked: it must finish with id= followed by this package's
        // name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + share.getPackageName()));
        // Runs pending main-looper work so that whatever the share thread posted back has happened
        // before the progress dialog captured at the click is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());

        // Home returns to the main screen and closes the share screen.
        share.findViewById(R.id.btn_home).performClick();
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(BPCM_MainActivity.class.getName(), home.getComponent().getClassName());
        // Masks the flags down to the two that matter, so any other flags on the intent don't fail
        // the comparison.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP,
                home.getFlags() & (Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        assertTrue(share.isFinishing());
    }
}
