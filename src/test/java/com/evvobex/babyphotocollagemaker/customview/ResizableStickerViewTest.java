package com.evvobex.babyphotocollagemaker.customview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.evvobex.babyphotocollagemaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResizableStickerViewTest {

    /** The colour the sticker draws at its centre. */
    private static int centre(ResizableStickerView sticker) {
        sticker.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        sticker.layout(0, 0, 120, 120);
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(bitmap));
        return bitmap.getPixel(60, 60);
    }

    @Test
    public void colourAndOpacityChangeWhatItDraws() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ResizableStickerView sticker = new ResizableStickerView(activity);
        sticker.setSticker(R.drawable.sticker1, "white");
        assertEquals(Color.parseColor("#F44336"), centre(sticker));

        sticker.setColor(Color.BLUE);
        assertEquals(Color.BLUE, centre(sticker));

        sticker.setAlphaProg(100);
        int faded = centre(sticker);
        assertEquals(100, Color.alpha(faded), 1);
        assertEquals(255, Color.blue(faded));
    }
}
