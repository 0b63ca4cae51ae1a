/*
 * Checks ViewUtils.getResampleImageBitmap against PNG files written to temporary storage. The
 * longer side is brought down to the given size with the aspect ratio kept, and smaller pictures
 * keep their size. A file that is not an image gives null, and a Uri that cannot be opened throws
 * IOException.
 */
package com.evvobex.babyphotocollagemaker.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Writes a w by h all-blue PNG to a new temp file and returns its file Uri, so pixel checks
     * after resampling can expect Color.BLUE anywhere.
     */
    private static Uri png(int w, int h) throws IOException {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void resamplesTheLongerSideDownToTheGivenSize() throws IOException {
        // 1000 by 500 with limit 320: the width goes to 320 and the height by the same factor to
        // 160, and the centre (160, 80) is still blue.
        Bitmap big = ViewUtils.getResampleImageBitmap(png(1000, 500), context, 320);
        assertEquals(320, big.getWidth());
        assertEquals(160, big.getHeight());
        assertEquals(Color.BLUE, big.getPixel(160, 80));
        // For a tall 300 by 1300 picture the height is the longer side, so it is the height that
        // becomes 320.
        Bitmap tall = ViewUtils.getResampleImageBitmap(png(300, 1300), context, 320);
        assertEquals(320, tall.getHeight());
        // 100 by 50 is already under 320 on both sides and comes back unchanged, not enlarged.
        Bitmap small = ViewUtils.getResampleImageBitmap(png(100, 50), context, 320);
        assertEquals(100, small.getWidth());
        assertEquals(50, small.getHeight());
    }

    @Test
    public void rejectsWhatIsNoImageAndThrowsWhenTheUriCannotBeOpened() throws IOException {
        // Plain text under a .png name: the file opens but cannot be decoded, which yields null
        // rather than an exception.
        File text = File.createTempFile("notes", ".png");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not a picture".getBytes("UTF-8"));
        }
        assertNull(ViewUtils.getResampleImageBitmap(Uri.fromFile(text), context, 320));
        // The nanoTime suffix gives a name that should not exist yet, so opening it fails.
        final Uri missing = Uri.fromFile(new File(text.getParentFile(), "missing-" + System.nanoTime() + ".png"));
        assertThrows(IOException.class, new ThrowingRunnable() {
            @Override
            public void run() throws Throwable {
                ViewUtils.getResampleImageBitmap(missing, context, 320);
            }
        });
    }
}
