package com.evvobex.babyphotocollagemaker.photoeditor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.evvobex.babyphotocollagemaker.R;
import com.facebook.ads.InterstitialAd;

/**
 * Border: a solid border of a picked colour round edBitmap.
 */
public class BPCM_BorderActivity extends AppCompatActivity {
    // The picker's start colour, then the chosen one.
    int color = Color.WHITE;
    // Border width in px.
    int size = 20;
    Bitmap bitmap;
    Bitmap bit;
    ImageView image;
    InterstitialAd fb_full;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bpcm_activity_border);
        bitmap = BPCM_PhotoEditorActivity.edBitmap;
        // Done before any pick hands back the photo unchanged.
        bit = bitmap;
        image = (ImageView) findViewById(R.id.image);
        image.setImageBitmap(bit);

        findViewById(R.id.color).setOnClickListener(new BorderColorPickListener(this));
        findViewById(R.id.close).setOnClickListener(new BorderCloseListener(this));
        findViewById(R.id.done).setOnClickListener(new BitmapSaveAdHandler(this));

        fb_full = new InterstitialAd(this, getString(R.string.fb_full));
        fb_full.loadAd();
    }

    @Override
    protected void onDestroy() {
        if (fb_full != null) {
            fb_full.destroy();
        }
        super.onDestroy();
    }

    /**
     * A new bitmap, size px larger on each side, filled with color, with src in the middle.
     */
    Bitmap addBorder(Bitmap src, int size, int color) {
        Bitmap result = Bitmap.createBitmap(src.getWidth() + 2 * size, src.getHeight() + 2 * size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(color);
        canvas.drawBitmap(src, size, size, null);
        return result;
    }
}
