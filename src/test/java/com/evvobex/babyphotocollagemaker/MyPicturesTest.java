/*
 * Saves small images into the app's folder under the public DCIM directory, opens My Pictures from
 * the main screen and checks the grid it lists. Files are given fixed modification times so the
 * order is known. The tests open pictures by tap and through the long-press dialog, and delete
 * them, including a file already removed from disk. Permissions are granted and the folder is
 * created before each test.
 */
package com.evvobex.babyphotocollagemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyPicturesTest {
    /**
     * Opaque blue in ARGB, used for the top half of each saved picture so that cropping can be
     * checked.
     */
    private static final int BLUE = 0xFF3366CC;
    private File dir;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The folder My Pictures reads is DCIM plus the app's name; mkdirs does nothing when the
        // folder already exists.
        dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
        dir.mkdirs();
    }

    /**
     * Writes a 60x40 picture, white with its top 20 rows blue, as PNG for a .png name and as JPEG
     * at quality 90 otherwise. It then sets the modification time so listing order can be forced.
     */
    private File save(String name, long modified) throws Exception {
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Canvas top = new Canvas(bitmap);
        top.clipRect(0, 0, 60, 20);
        top.drawColor(BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        file.setLastModified(modified);
        return file;
    }

    /**
     * Goes through the main screen's button so the gallery gets the same intent a user's tap
     * sends.
     */
    private static BPCM_GalleryActivity openMyPictures() {
        BPCM_MainActivity main = Robolectric.buildActivity(BPCM_MainActivity.class).setup().get();
        main.findViewById(R.id.btn_mypic).performClick();
        return Robolectric.buildActivity(BPCM_GalleryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Calls the long-press listener directly, with no item view and the position as id, then
     * returns the options dialog it opened.
     */
    private static Dialog longPress(BPCM_GalleryActivity gallery, int position) {
        GridView grid = gallery.findViewById(R.id.gallery_grid);
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, position, position);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsTheEmptyMessageWhenNothingIsSaved() {
        BPCM_GalleryActivity gallery = openMyPictures();
        assertEquals(0, ((GridView) gallery.findViewById(R.id.gallery_grid)).getAdapter().getCount());
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.txt_nopics).getVisibility());
    }

    @Test
    public void listsSavedImagesNewestFirstOpensAndDeletes() throws Exception {
        // Saved out of order, so only sorting by modification time gives newest, middle, oldest.
        File oldest = save("Photo_1.png", 1_000_000_000_000L);
        File newest = save("Photo_3.jpg", 3_000_000_000_000L);
        File middle = save("Photo_2.png", 2_000_000_000_000L);
        // Though newest and holding JPEG data, notes.txt stays out of the list.
        save("notes.txt", 4_000_000_000_000L);

        BPCM_GalleryActivity gallery = openMyPictures();
        GridView grid = gallery.findViewById(R.id.gallery_grid);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(Uri.fromFile(newest), grid.getAdapter().getItem(0));
        assertEquals(Uri.fromFile(middle), grid.getAdapter().getItem(1));
        assertEquals(Uri.fromFile(oldest), grid.getAdapter().getItem(2));
        assertEquals(View.GONE, gallery.findViewById(R.id.txt_nopics).getVisibility());
        // Each 60x40 picture, blue over white, fills its square cell centre-cropped.
        PickerTest.assertFilled(grid.getChildAt(1), BLUE, Color.WHITE);

        // A tap and the dialog's open both lead to the share screen with the file's path.
        grid.performItemClick(null, 0, 0);
        Intent tapped = shadowOf(gallery).getNextStartedActivity();
        assertEquals(BPCM_ShareImageActivity.class.getName(), tapped.getComponent().getClassName());
        // The share screen gets the file path in the uri extra, not a file Uri.
        assertEquals(newest.getPath(), tapped.getStringExtra("uri"));
        Dialog options = longPress(gallery, 1);
        options.findViewById(R.id.open).performClick();
        assertEquals(middle.getPath(), shadowOf(gallery).getNextStartedActivity().getStringExtra("uri"));
        // Open also closes the options dialog.
        assertFalse(options.isShowing());

        // Delete removes the file and its cell.
        longPress(gallery, 0).findViewById(R.id.delete).performClick();
        assertFalse(newest.exists());
        assertEquals(2, grid.getAdapter().getCount());
        // After position 0 is removed the list shifts, so the former middle picture comes first.
        assertEquals(Uri.fromFile(middle), grid.getAdapter().getItem(0));
        assertEquals(gallery.getString(R.string.deleted), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, gallery.findViewById(R.id.txt_nopics).getVisibility());

        // A file already gone cannot be deleted: the cell stays and an error shows.
        assertTrue(oldest.delete());
        longPress(gallery, 1).findViewById(R.id.delete).performClick();
        assertEquals(2, grid.getAdapter().getCount());
        // A failed delete keeps the cell and shows the error toast instead of the deleted one.
        assertEquals(gallery.getString(R.string.del_error_toast), ShadowToast.getTextOfLatestToast());

        // Deleting the last pictures brings back the empty message.
        save("Photo_1.png", 1_000_000_000_000L);
        // Photo_1 was written again just above, so position 1 points at an existing file and both
        // deletes succeed.
        longPress(gallery, 1).findViewById(R.id.delete).performClick();
        longPress(gallery, 0).findViewById(R.id.delete).performClick();
        assertFalse(oldest.exists() || middle.exists());
        assertEquals(0, grid.getAdapter().getCount());
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.txt_nopics).getVisibility());
    }

    @Test
    public void picturesSavedInTheSameMillisecondAreAllListed() throws Exception {
        // Equal modification times must not make one file hide the other.
        save("Photo_1.png", 1_000_000_000_000L);
        save("Photo_2.png", 1_000_000_000_000L);
        GridView grid = openMyPictures().findViewById(R.id.gallery_grid);
        assertEquals(2, grid.getAdapter().getCount());
    }
}
