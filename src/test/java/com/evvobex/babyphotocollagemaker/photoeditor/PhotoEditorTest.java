/*
 * Tests the editor's own screen as the collage uses it. Save must finish with RESULT_OK and a copy
 * of the picture. Back must finish with RESULT_CANCELED and leave the photo untouched. The compare
 * button must show the unedited photo only while it is held down.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import static com.evvobex.babyphotocollagemaker.photoeditor.CollageHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;

import com.evvobex.babyphotocollagemaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorTest {

    @Before
    public void clearStatics() {
        // Cleared before each test because Back must be shown to leave this static empty, and a
        // value from another test would otherwise decide that assertion.
        BPCM_PhotoEditorActivity.resultBitmap = null;
        // A previous edit left behind: the editor must not start from it.
        BPCM_PhotoEditorActivity.edBitmap = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void saveReturnsThePictureWithResultOk() {
        Bitmap photo = photo();
        ActivityController<BPCM_PhotoEditorActivity> editor = openEditor(photo);
        // The editor is expected to display the very bitmap it was given, not a copy.
        assertSame(photo, ((BitmapDrawable) editor.get().image.getDrawable()).getBitmap());

        Bitmap result = save(editor);
        assertTrue(editor.get().isFinishing());
        // Save must hand back a different object whose size, config and pixels match, which is
        // what sameAs compares.
        assertNotSame(photo, result);
        assertTrue(result.sameAs(photo));
    }

    @Test
    public void backReturnsCanceledAndLeavesThePhoto() {
        Bitmap photo = photo();
        BPCM_PhotoEditorActivity editor = openEditor(photo).get();
        editor.findViewById(R.id.back).performClick();

        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
        assertNull(BPCM_PhotoEditorActivity.resultBitmap);
        // A freshly built quadrant photo is the reference, showing that Back drew nothing onto the
        // original.
        assertTrue(photo.sameAs(photo()));
    }

    @Test
    public void compareShowsTheOriginalWhilePressed() {
        Bitmap photo = photo();
        ActivityController<BPCM_PhotoEditorActivity> editor = openEditor(photo);
        BPCM_FramesActivity frames = openTool(editor.get(), R.id.frames, BPCM_FramesActivity.class);
        // The frame gives the editor an edited bitmap besides the original, so the two drawables
        // below can be told apart.
        frames.findViewById(R.id.frame_f1).performClick();
        frames.findViewById(R.id.done).performClick();
        editor.pause().resume();

        BPCM_PhotoEditorActivity screen = editor.get();
        touch(screen.findViewById(R.id.compare), MotionEvent.ACTION_DOWN);
        // While pressed, the screen shows the original object; once released, it goes back to the
        // bitmap the frames tool produced.
        assertSame(photo, ((BitmapDrawable) screen.image.getDrawable()).getBitmap());
        touch(screen.findViewById(R.id.compare), MotionEvent.ACTION_UP);
        assertSame(frames.bit, ((BitmapDrawable) screen.image.getDrawable()).getBitmap());
    }
}
