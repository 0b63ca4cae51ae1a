/*
 * Runs each editing tool end to end against the quadrant photo. A test opens the tool from the
 * editor's button, picks an option and finishes with Done or Save. Where the edit reaches the
 * collage, it checks the saved result pixel by pixel. Expected pixels come from the photo's
 * quadrants, the tool's drawable resources, or values the tool exposes, such as its border size
 * and colour. Filter tools are checked through their filter settings instead.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import static com.evvobex.babyphotocollagemaker.photoeditor.CollageHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.evvobex.babyphotocollagemaker.R;

import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

/** Each tool as the editor opens it: pick, Done, then the editor's Save returns the edit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorToolsTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own photo and a freshly
     * opened editor.
     */
    private final Bitmap photo = photo();
    private final ActivityController<BPCM_PhotoEditorActivity> editor = openEditor(photo);

    @Test
    public void effectsFilterWithStrength() {
        BPCM_EffectsActivity effects = openTool(editor.get(), R.id.effects, BPCM_EffectsActivity.class);
        SeekBar seek = effects.findViewById(R.id.seek);
        // The strength bar stays hidden until an adjustable filter is picked.
        assertEquals(View.GONE, seek.getVisibility());
        effects.findViewById(R.id.filter_emboss).performClick();
        assertEquals(View.VISIBLE, seek.getVisibility());
        GPUImageEmbossFilter emboss = (GPUImageEmbossFilter) effects.image.getFilter();
        seek.setProgress(100);
        // A full bar of 100 is expected to set the emboss intensity to 2.
        assertEquals(2f, emboss.getIntensity(), 0.001f);
        effects.findViewById(R.id.save).performClick();

        assertTrue(effects.isFinishing());
    }

    @Test
    public void overlayWithAlpha() {
        BPCM_OverlaysActivity overlays = openTool(editor.get(), R.id.overlays, BPCM_OverlaysActivity.class);
        overlays.findViewById(R.id.overlay_o9).performClick();
        SeekBar seek = overlays.findViewById(R.id.seek);
        assertEquals(View.VISIBLE, seek.getVisibility());
        // Pixel (24, 24) of the overlay resource is the colour expected over photo pixel (12, 10)
        // at full alpha; at alpha 0 the red quadrant shows through.
        int overlayColour = BitmapFactory.decodeResource(overlays.getResources(), R.drawable.editor_o9).getPixel(24, 24);
        seek.setProgress(255);
        assertEquals(overlayColour, overlays.bit.getPixel(12, 10));
        seek.setProgress(0);
        assertEquals(RED, overlays.bit.getPixel(12, 10));
        // A middle alpha is left set, so the saved result must differ from red at (12, 10) while
        // (1, 1) stays red.
        seek.setProgress(200);
        overlays.findViewById(R.id.save).performClick();

        Bitmap result = save(editor);
        assertTrue(result.sameAs(overlays.bit));
        assertNotEquals(RED, result.getPixel(12, 10));
        assertEquals(RED, result.getPixel(1, 1));
    }

    @Test
    public void frame() {
        BPCM_FramesActivity frames = openTool(editor.get(), R.id.frames, BPCM_FramesActivity.class);
        frames.findViewById(R.id.frame_f30).performClick();
        frames.findViewById(R.id.done).performClick();

        Bitmap result = save(editor);
        // The frame's top-left resource pixel is expected at both corners, (0, 0) and (39, 29).
        // Inside, (12, 10) and (28, 20) keep the red and yellow quadrants.
        int frameColour = BitmapFactory.decodeResource(frames.getResources(), R.drawable.editor_f30).getPixel(0, 0);
        assertEquals(frameColour, result.getPixel(0, 0));
        assertEquals(frameColour, result.getPixel(39, 29));
        assertEquals(RED, result.getPixel(12, 10));
        assertEquals(YELLOW, result.getPixel(28, 20));
    }

    @Test
    public void orientationTurnsAndFlips() {
        BPCM_OrientationActivity orientation = openTool(editor.get(), R.id.orientation, BPCM_OrientationActivity.class);
        orientation.findViewById(R.id.rotate_right).performClick();
        // A right turn of the 40x30 photo makes it 30 wide, and its top-left pixel now comes from
        // the old bottom-left, which is blue.
        assertEquals(30, orientation.bitmap.getWidth());
        assertEquals(BLUE, orientation.bitmap.getPixel(2, 2));
        orientation.findViewById(R.id.rotate_left).performClick();
        orientation.findViewById(R.id.rotate_left).performClick();
        // Two left turns after one right turn leave a net left turn, so the top-left pixel comes
        // from the old top-right, which is green.
        assertEquals(GREEN, orientation.bitmap.getPixel(2, 2));
        orientation.findViewById(R.id.rotate_right).performClick();
        orientation.findViewById(R.id.flip_h).performClick();
        // After the last right turn the picture is back to the original, and a horizontal flip
        // brings the green top-right to (2, 2).
        assertEquals(GREEN, orientation.bitmap.getPixel(2, 2));
        orientation.findViewById(R.id.flip_v).performClick();
        orientation.findViewById(R.id.done).performClick();

        Bitmap result = save(editor);
        assertEquals(40, result.getWidth());
        assertEquals(30, result.getHeight());
        // With the vertical flip as well, the picture is turned half round. (2, 2) holds the old
        // bottom-right yellow, (37, 27) holds the old top-left red, and the size is back to 40x30.
        assertEquals(YELLOW, result.getPixel(2, 2));
        assertEquals(RED, result.getPixel(37, 27));
    }

    @Test
    public void borderInThePickedColour() {
        BPCM_BorderActivity border = openTool(editor.get(), R.id.border, BPCM_BorderActivity.class);
        border.findViewById(R.id.color).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Full saturation and brightness at hue 0: red.
        touch(dialog.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri), MotionEvent.ACTION_DOWN);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Checked within a margin rather than as exactly Color.RED, since the touch lands one
        // pixel inside the square's right edge.
        assertTrue(Color.red(border.color) > 250 && Color.green(border.color) < 5);
        border.findViewById(R.id.done).performClick();

        Bitmap result = save(editor);
        // The border adds size pixels on every side, so the width is 40 + 2 * size.
        assertEquals(40 + 2 * border.size, result.getWidth());
        assertEquals(30 + 2 * border.size, result.getHeight());
        assertEquals(border.color, result.getPixel(0, 0));
        // Photo pixel (39, 0), in the green quadrant, shifts by size in both directions; with a
        // size of 5 it would be read at (44, 5).
        assertEquals(GREEN, result.getPixel(border.size + 39, border.size));
    }

    @Test
    public void contrastBrightnessSaturationSharpness() throws Exception {
        BPCM_CBSSActivity cbss = openTool(editor.get(), R.id.cbss, BPCM_CBSSActivity.class);
        // The group's filters are read by position, so their order must stay contrast, brightness,
        // saturation, sharpness.
        List<GPUImageFilter> filters = ((GPUImageFilterGroup) cbss.image.getFilter()).getFilters();
        for (int bar : new int[]{R.id.contrast, R.id.brightness, R.id.saturation, R.id.sharpness}) {
            ((SeekBar) cbss.findViewById(bar)).setProgress(80);
        }
        // With every bar at 80, the expected values are 1.6, 0.3, 1.6 and 2.4.
        assertEquals(1.6f, value(filters.get(0), "mContrast"), 0.001f);
        assertEquals(0.3f, value(filters.get(1), "mBrightness"), 0.001f);
        assertEquals(1.6f, value(filters.get(2), "mSaturation"), 0.001f);
        assertEquals(2.4f, value(filters.get(3), "mSharpness"), 0.001f);
        cbss.findViewById(R.id.done).performClick();

        assertTrue(cbss.isFinishing());
    }

    /** A filter's private value: GPUImage 1.4.0 has no getter for these. */
    private static float value(GPUImageFilter filter, String field) throws Exception {
        // getDeclaredField looks only at the filter's exact class, so the field must be declared
        // there and not in a superclass. A missing field throws NoSuchFieldException and fails the
        // test.
        Field f = filter.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.getFloat(filter);
    }

    @Test
    public void cropGivesTheCroppedPicture() {
        BPCM_CropActivity crop = openTool(editor.get(), R.id.crop, BPCM_CropActivity.class);
        // The crop view must take the height of the editor's forcalrel area, which has to be laid
        // out first; hence the positive check.
        int forcal = editor.get().forcalrel.getHeight();
        assertTrue(forcal > 0);
        assertEquals(forcal, crop.cropImageView.getHeight());
        crop.findViewById(R.id.done).performClick();

        Bitmap result = save(editor);
        // The default crop is expected to be smaller than the photo on each side, with its corners
        // in the red and yellow quadrants.
        assertTrue(result.getWidth() < 40 && result.getWidth() > 20);
        assertTrue(result.getHeight() < 30 && result.getHeight() > 15);
        assertEquals(RED, result.getPixel(0, 0));
        assertEquals(YELLOW, result.getPixel(result.getWidth() - 1, result.getHeight() - 1));
    }
}
