package com.evvobex.babyphotocollagemaker.Utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Sizing, decoding and bitmap helpers for the collage screens. Choices the callers leave open: a
 * picked image is decoded with a power-of-two sample and then scaled exactly, its EXIF rotation is
 * not applied; the divider blink lasts 2 x 300 ms; a texture tile is (tile / 100) of the output
 * width; a logo goes to the bottom-right corner.
 */
public class ViewUtils {

    /** Sets the raw size (so -1 still means match parent) and the position by X/Y. */
    public static void optimizeView(View v, float x, float y, int w, int h) {
        v.getLayoutParams().width = w;
        v.getLayoutParams().height = h;
        v.setX(x);
        v.setY(y);
        v.requestLayout();
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Decodes the image behind the Uri so that its longer side is at most maxSide. Returns null
     * when the data is not an image; a Uri that cannot be opened throws.
     */
    public static Bitmap getResampleImageBitmap(Uri uri, Context context, int maxSide) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        try {
            BitmapFactory.decodeStream(in, null, bounds);
        } finally {
            in.close();
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (maxSide > 0 && longSide / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        in = resolver.openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        if (bitmap == null) {
            return null;
        }
        float scale = maxSide / (float) Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxSide > 0 && scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        return bitmap;
    }

    /**
     * The image's size fitted inside the box, keeping its aspect ratio: a 2:1 image in a 400x300
     * box gives {400, 200}. Never 0 in either slot, as callers divide by it.
     */
    public static int[] getResizeDim(int imgW, int imgH, int boxW, int boxH) {
        float ratio = Math.min(boxW / (float) imgW, boxH / (float) imgH);
        return new int[]{Math.max(1, Math.round(imgW * ratio)), Math.max(1, Math.round(imgH * ratio))};
    }

    /** Shows the (transparent) divider for a moment, to tell that it can be dragged. */
    public static void blinkMe(Context context, final View v) {
        final Drawable before = v.getBackground();
        final ColorDrawable shown = new ColorDrawable(Color.GRAY);
        v.setBackground(shown);
        Animation blink = new AlphaAnimation(0f, 1f);
        blink.setDuration(300);
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(1);
        blink.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A drag may have tinted the divider meanwhile; that tint stays.
                if (v.getBackground() == shown) {
                    v.setBackground(before);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        v.startAnimation(blink);
    }

    /** A new bitmap: src with the logo in its bottom-right corner. */
    public static Bitmap mergelogo(Bitmap src, Bitmap logo) {
        Bitmap merged = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(merged);
        canvas.drawBitmap(src, 0, 0, null);
        canvas.drawBitmap(logo, src.getWidth() - logo.getWidth(), src.getHeight() - logo.getHeight(), null);
        return merged;
    }

    /** A new bitmap: src box-blurred by radius pixels (a copy when radius is 0 or less). */
    public Bitmap blur(Context context, Bitmap src, int radius) {
        Bitmap out = src.copy(Bitmap.Config.ARGB_8888, true);
        if (radius <= 0) {
            return out;
        }
        int w = out.getWidth();
        int h = out.getHeight();
        int[] pixels = new int[w * h];
        int[] pass = new int[w * h];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        boxBlur(pixels, pass, w, h, 1, w, radius);
        boxBlur(pass, pixels, h, w, w, 1, radius);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * Averages each pixel with up to radius neighbours on either side along one direction: lines
     * of len pixels, step apart inside a line, lineStep apart between lines.
     */
    private static void boxBlur(int[] in, int[] out, int len, int lines, int step, int lineStep, int radius) {
        int[][] sums = new int[4][len + 1];
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int p = in[base + i * step];
                for (int c = 0; c < 4; c++) {
                    sums[c][i + 1] = sums[c][i] + ((p >>> (24 - 8 * c)) & 0xff);
                }
            }
            for (int i = 0; i < len; i++) {
                int from = Math.max(0, i - radius);
                int to = Math.min(len - 1, i + radius);
                int n = to - from + 1;
                int p = 0;
                for (int c = 0; c < 4; c++) {
                    p |= ((sums[c][to + 1] - sums[c][from]) / n) << (24 - 8 * c);
                }
                out[base + i * step] = p;
            }
        }
    }

    /**
     * A new w x h bitmap covered with the drawable repeated. Each tile is (tile / 100) of w wide;
     * 0 or less counts as 10.
     */
    public static Bitmap getTiledBitmap(Context context, int resId, int w, int h, int tile) {
        if (tile <= 0) {
            tile = 10;
        }
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        int tileW = Math.max(1, w * tile / 100);
        int tileH = tileW;
        if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            tileH = Math.max(1, tileW * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
        }
        Bitmap tileBitmap = Bitmap.createBitmap(tileW, tileH, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, tileW, tileH);
        drawable.draw(new Canvas(tileBitmap));
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        new Canvas(result).drawRect(0, 0, w, h, paint);
        return result;
    }

    /**
     * The cell that a photo appended to a list of listSize photos belongs in. Cells fill in list
     * order, so a tap on an empty cell after the first empty one gives the first empty one.
     */
    public static View firstEmptyCell(View tapped, int listSize, View... cells) {
        if (listSize < cells.length && Arrays.asList(cells).indexOf(tapped) > listSize)
            return cells[listSize];
        return tapped;
    }
}
