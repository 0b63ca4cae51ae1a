/*
 * Checks the photo picker against a fake image store. A content provider registered under the
 * media authority returns one row per file written here: eleven solid-colour photos in a Camera
 * folder, one in a Baby folder and a last file that is not an image. Background tasks run inline
 * and the main looper is idled by hand, while drawn cells are polled until image loading shows the
 * expected colour. Grid mode is checked for folders, selection, the ten-photo cap and the layout
 * preview strip, and free mode for Next and an undecodable file.
 */
package com.evvobex.babyphotocollagemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvobex.babyphotocollagemaker.collage_fragments.FragmentsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerTest {

    /** The device's image store as the picker queries it: one row (path, folder) per image file. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static so that the provider instance Robolectric creates and the test share one list; it
         * is cleared before each test.
         */
        static final List<Object[]> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        /**
         * Ignores projection, selection and sort order, and always returns both columns for every
         * row in the order the rows were added.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
            for (Object[] row : rows) cursor.addRow(row);
            return cursor;
        }

        /**
         * These return nothing and change nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private final List<Uri> camera = new ArrayList<>();
    private Uri broken;

    @Before
    public void storeImages() throws Exception {
        // Makes AsyncTask work run on the calling thread, so loading finishes inside settle rather
        // than on a pool.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // media is the MediaStore authority, so the picker's image queries reach this provider.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Cleared here because the list is static and would otherwise keep the previous test's
        // rows.
        MediaProvider.rows.clear();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Eleven photos, one more than the selection cap. Each colour is i times 0x151515, giving
        // grey steps: 0xFF151515 for photo 1 and 0xFFD2D2D2 for photo 10.
        for (int i = 0; i < 11; i++) {
            camera.add(add(new File(pictures, "Camera/photo" + i + ".png"), "Camera", 0xFF000000 | (i * 0x151515)));
        }
        add(new File(pictures, "Baby/baby.png"), "Baby", 0xFFFFC0CB);
        // Text bytes under a .jpg name, registered last so that it is the final grid item.
        File notAnImage = new File(pictures, "Baby/broken.jpg");
        try (FileOutputStream out = new FileOutputStream(notAnImage)) {
            out.write("not an image".getBytes());
        }
        MediaProvider.rows.add(new Object[]{notAnImage.getPath(), "Baby"});
        broken = Uri.fromFile(notAnImage);
    }

    /**
     * Undoes the executor override so it does not carry over into other test classes.
     */
    @After
    public void resetExecutor() {
        ShadowPausedAsyncTask.reset();
    }

    /**
     * Writes a 60x40 PNG filled with one colour, registers it under the given folder and returns
     * its file Uri; parent folders are created first.
     */
    private static Uri add(File file, String folder, int color) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaProvider.rows.add(new Object[]{file.getPath(), folder});
        return Uri.fromFile(file);
    }

    /**
     * Advances the main looper by 100 ms of scheduled time, running whatever was posted in that
     * span.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The view as drawn once Glide, which decodes on its own threads, shows colour at (x, y). */
    static Bitmap drawn(View view, int x, int y, int color) throws InterruptedException {
        // Starts blank, so if the wanted colour is 0 the loop never runs and an empty bitmap is
        // returned.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Runs up to 100 rounds with 20 ms of real sleep each, about two seconds. The last drawing
        // is returned either way, and the caller's assertion then fails.
        for (int i = 0; i < 100 && bitmap.getPixel(x, y) != color; i++) {
            Thread.sleep(20);
            settle();
            bitmap.eraseColor(0);
            view.draw(new Canvas(bitmap));
        }
        return bitmap;
    }

    /** A photo, top half one colour and bottom half another, fills the square cell inside its padding. */
    static void assertFilled(View cell, int top, int bottom) throws InterruptedException {
        assertEquals(cell.getWidth(), cell.getHeight());
        // Sits one pixel inside the left padding, and is used for all four sides. For a 100-wide
        // cell with padding 4, edge is 5 and far is 94.
        int edge = cell.getPaddingLeft() + 1;
        int far = cell.getWidth() - edge - 1;
        // Waits on the top-left corner first, then reads the other three corners from the same
        // drawing.
        Bitmap bitmap = drawn(cell, edge, edge, top);
        assertEquals(top, bitmap.getPixel(far, edge));
        assertEquals(bottom, bitmap.getPixel(edge, far));
        assertEquals(bottom, bitmap.getPixel(far, far));
    }

    /**
     * Starts the picker from the intent the chosen main button sends, so the button's extras pick
     * grid or free mode.
     */
    private static BPCM_ImageGalleryActivity openPicker(int button) {
        BPCM_MainActivity main = Robolectric.buildActivity(BPCM_MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        BPCM_ImageGalleryActivity picker = Robolectric.buildActivity(BPCM_ImageGalleryActivity.class, intent).setup().get();
        settle();
        return picker;
    }

    private static void tap(BPCM_ImageGalleryActivity picker, int position) {
        GridView grid = picker.findViewById(R.id.imagesGridView);
        // The position doubles as the item id; settle lets the selection's work run.
        grid.performItemClick(null, position, position);
        settle();
    }

    @Test
    public void gridModeFoldersSelectionWarningAndPreviewStrip() throws Exception {
        BPCM_ImageGalleryActivity picker = openPicker(R.id.btn_gridcollage);
        GridView grid = picker.findViewById(R.id.imagesGridView);
        // All 13 files: the 11 camera photos, the pink photo and the broken file.
        assertEquals(13, grid.getAdapter().getCount());
        assertEquals(View.GONE, picker.findViewById(R.id.done).getVisibility());

        // The folders list opens from the header and names each folder once.
        picker.findViewById(R.id.gallery_header).performClick();
        settle();
        RecyclerView folders = picker.findViewById(R.id.folder_recyclerview);
        assertEquals(View.VISIBLE, folders.getVisibility());
        Set<String> names = new HashSet<>();
        View cameraRow = null;
        // Reads only the attached rows, which is enough while both folders fit on screen.
        for (int i = 0; i < folders.getChildCount(); i++) {
            String name = ((TextView) folders.getChildAt(i).findViewById(R.id.ic_name)).getText().toString();
            names.add(name);
            if (name.equals("Camera")) cameraRow = folders.getChildAt(i);
        }
        assertEquals(new HashSet<>(java.util.Arrays.asList("Camera", "Baby")), names);

        // Choosing a folder shows its photos only.
        cameraRow.performClick();
        settle();
        assertEquals(View.GONE, folders.getVisibility());
        assertEquals("Camera", ((TextView) picker.findViewById(R.id.headertext)).getText().toString());
        assertEquals(11, grid.getAdapter().getCount());
        // Within a folder, photos keep the provider's order.
        assertEquals(camera.get(0), grid.getAdapter().getItem(0));
        // Each 60x40 photo fills its square cell.
        assertFilled(grid.getChildAt(1), 0xFF151515, 0xFF151515);

        // A tap selects, a second tap deselects.
        tap(picker, 0);
        // Selection is kept in static lists on BPCM_ImageGalleryActivity and is checked through
        // them.
        assertEquals(1, BPCM_ImageGalleryActivity.selectedUris.size());
        assertTrue(picker.containsImage(camera.get(0)));
        // A selected cell gets a foreground overlay, and deselecting removes it.
        assertNotNull(((FrameLayout) grid.getChildAt(0)).getForeground());
        tap(picker, 0);
        assertTrue(BPCM_ImageGalleryActivity.selectedUris.isEmpty());
        assertNull(((FrameLayout) grid.getChildAt(0)).getForeground());

        // The strip shows one preview per layout for the number picked.
        LinearLayout strip = picker.findViewById(R.id.collage_fragment_container);
        for (int i = 0; i < 3; i++) tap(picker, i);
        // The strip holds exactly as many previews as FragmentsManager gives for three photos, and
        // at least one.
        assertEquals(FragmentsManager.getFragmentsByCount(3).length, strip.getChildCount());
        assertTrue(strip.getChildCount() > 0);
        // The first preview's view id is 1.
        assertEquals(1, strip.getChildAt(0).getId());

        // Past the maximum of 10, the photo is refused with a warning.
        for (int i = 3; i < 10; i++) tap(picker, i);
        assertEquals(10, BPCM_ImageGalleryActivity.selectedBitmaps.size());
        assertEquals(FragmentsManager.getFragmentsByCount(10).length, strip.getChildCount());
        // The eleventh photo, index 10, is refused: the count stays at 10 and the warning toast
        // shows.
        tap(picker, 10);
        assertEquals(10, BPCM_ImageGalleryActivity.selectedUris.size());
        assertFalse(picker.containsImage(camera.get(10)));
        assertEquals(picker.getString(R.string.selection_warning), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void freeModeNextNeedsAPhotoThenOpensTheFreeCollage() {
        BPCM_ImageGalleryActivity picker = openPicker(R.id.btn_freecollage);
        View next = picker.findViewById(R.id.done);
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.collage_fragment_container).getVisibility());

        next.performClick();
        assertEquals(picker.getString(R.string.select_atleast), ShadowToast.getTextOfLatestToast());
        // With nothing selected, Next only warns and starts nothing.
        assertNull(shadowOf(picker).getNextStartedActivity());

        // A file that cannot be decoded is refused with the warning.
        GridView grid = picker.findViewById(R.id.imagesGridView);
        int last = grid.getAdapter().getCount() - 1;
        // The undecodable file is the last item because its row was added last.
        assertEquals(broken, grid.getAdapter().getItem(last));
        tap(picker, last);
        assertTrue(BPCM_ImageGalleryActivity.selectedUris.isEmpty());
        assertEquals(picker.getString(R.string.selection_warning), ShadowToast.getTextOfLatestToast());

        tap(picker, 0);
        next.performClick();
        ShadowActivity.IntentForResult started = shadowOf(picker).getNextStartedActivityForResult();
        // Next starts the free collage for a result with request code 195, with the one picked
        // bitmap in the static list.
        assertEquals(195, started.requestCode);
        assertEquals(BPCM_FreeCollageActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, BPCM_ImageGalleryActivity.selectedBitmaps.size());
    }
}
