/*
 * Builds a movable text box for the collage out of stacked children: a background image, an
 * auto-sizing text and a border, all inset by half a handle, plus three corner handles. Styling
 * setters keep each value in a field and push it to the matching child, so getTextInfo can read
 * the whole state back. setTextInfo applies a TextInfo in order: text style, then layout margins
 * and size, then background. Dragging changes the RelativeLayout margins directly, and the
 * attached listener hears of each touch step.
 */
package com.evvobex.babyphotocollagemaker.texteditor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvobex.babyphotocollagemaker.R;

/**
 * A text box on the collage: a background image and an auto-sizing text, with a border and
 * delete, rotate and scale handles that show only while the border does. It moves by its
 * RelativeLayout margins, so its parent must be a RelativeLayout.
 */
public class AutofitTextRel extends RelativeLayout {
    AutofitTextListener listener;
    Animation zoomInScale;
    TextView text_iv;
    ImageView background_iv;
    ImageView border_iv, delete_iv, rotate_iv, scale_iv;
    float cX, cY;
    double vAngle, tAngle, dAngle, angle;
    int basex, basey, basew, baseh, margl, margt;
    int wi, he;
    int minSize;
    /**
     * "0" means no texture, so only bgColor shows; any other value is a drawable name tiled by
     * setBgDrawable.
     */
    String bgDrawable = "0";
    private String fontName;
    /**
     * textColor is stored as given and textAlpha separately; setTextColor joins the two when it
     * draws.
     */
    private int textColor = Color.BLACK, textAlpha = 255, shadowColor, shadowProg;
    private int bgColor, bgAlpha = 255;
    private String gravity = "C";
    private boolean borderVisible;
    // Raw position of the last touch and the time of the last touch down, for drag and double tap.
    private int lastX, lastY;
    /**
     * -1 means no earlier down is waiting to pair into a double tap.
     */
    private long lastDownTime = -1;

    public AutofitTextRel(Context context) {
        super(context);
        // One handle is 24 dp in pixels. At density 2 that is 48 px, which makes minSize 144, the
        // room the three handles need.
        int handle = (int) (24 * getResources().getDisplayMetrics().density);
        minSize = handle * 3;

        background_iv = new ImageView(context);
        background_iv.setScaleType(ImageView.ScaleType.FIT_XY);
        // The inset is half a handle on each side, so each corner handle sits centred on a corner
        // of the border.
        addView(background_iv, insetParams(handle));
        AppCompatTextView textView = new AppCompatTextView(context);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        text_iv = textView;
        addView(text_iv, insetParams(handle));
        border_iv = new ImageView(context);
        border_iv.setBackgroundResource(R.drawable.handle_border);
        addView(border_iv, insetParams(handle));

        // The handles are added after the text and border, so they are drawn on top and get
        // touches before the views under them.
        delete_iv = handle(R.drawable.handle_delete, handle, ALIGN_PARENT_LEFT, ALIGN_PARENT_TOP);
        rotate_iv = handle(R.drawable.handle_rotate, handle, ALIGN_PARENT_RIGHT, ALIGN_PARENT_TOP);
        scale_iv = handle(R.drawable.handle_scale, handle, ALIGN_PARENT_RIGHT, ALIGN_PARENT_BOTTOM);
        delete_iv.setOnClickListener(new DeleteClickListener(this));
        rotate_iv.setOnTouchListener(new RotateTouchListener(this));
        scale_iv.setOnTouchListener(new ScaleTouchListener(this));

        // Shrinks from full size to nothing about the box's centre over 300 ms.
        zoomInScale = new ScaleAnimation(1f, 0f, 1f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        zoomInScale.setDuration(300);
        // A new box starts with its border and handles hidden.
        setBorderVisibility(false);
    }

    private static LayoutParams insetParams(int handle) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.setMargins(handle / 2, handle / 2, handle / 2, handle / 2);
        return params;
    }

    /**
     * Builds a square handle of the given size and pins it to two parent edges; for example, right
     * plus top puts it in the top-right corner.
     */
    private ImageView handle(int drawable, int size, int horizontalRule, int verticalRule) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(drawable);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(horizontalRule);
        params.addRule(verticalRule);
        addView(view, params);
        return view;
    }

    public boolean getBorderVisibility() {
        return borderVisible;
    }

    public void setBorderVisibility(boolean visible) {
        borderVisible = visible;
        // GONE rather than INVISIBLE, so hidden handles take no touches.
        int visibility = visible ? View.VISIBLE : View.GONE;
        border_iv.setVisibility(visibility);
        delete_iv.setVisibility(visibility);
        rotate_iv.setVisibility(visibility);
        scale_iv.setVisibility(visibility);
    }

    public void setTextColor(int color) {
        textColor = color;
        // The colour's own alpha is dropped and textAlpha is used instead. For example, 0xFF112233
        // with textAlpha 128 gives 0x80112233.
        text_iv.setTextColor(Color.argb(textAlpha, Color.red(color), Color.green(color), Color.blue(color)));
    }

    /**
     * 0..255
     */
    public void setTextAlpha(int alpha) {
        textAlpha = alpha;
        // Re-applies the stored colour so the new alpha takes effect at once.
        setTextColor(textColor);
    }

    /**
     * The shadow radius; 0 removes the shadow.
     */
    public void setTextShadowProg(int prog) {
        shadowProg = prog;
        // The zero offsets centre the shadow under the glyphs as a halo. It uses the current
        // shadowColor, so that colour must be set before this is called.
        text_iv.setShadowLayer(prog, 0, 0, shadowColor);
    }

    /**
     * 0..255, for a colour or a texture background alike.
     */
    public void setBgAlpha(int alpha) {
        bgAlpha = alpha;
        // The alpha covers the whole ImageView, so it fades the background colour and the tiled
        // bitmap alike. For example, 128 gives about 0.5.
        background_iv.setAlpha(alpha / 255f);
    }

    /**
     * Tiles drawable name ("btxtN") over the box at wi x he, or at the current size while those
     * are 0.
     */
    public void setBgDrawable(String name) {
        bgDrawable = name;
        int id = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
        // wi and he come from setTextInfo. They matter because getWidth and getHeight are still 0
        // before the first layout.
        int w = wi > 0 ? wi : getWidth();
        int h = he > 0 ? he : getHeight();
        background_iv.setImageBitmap(BPCM_TextActivity.getTiledBitmap(getContext(), id, w, h));
    }

    public TextInfo getTextInfo() {
        TextInfo info = new TextInfo();
        info.text = text_iv.getText().toString();
        info.fontName = fontName;
        info.textColor = textColor;
        info.textAlpha = textAlpha;
        info.shadowColor = shadowColor;
        info.shadowProg = shadowProg;
        info.bgDrawable = bgDrawable;
        info.bgColor = bgColor;
        info.bgAlpha = bgAlpha;
        info.gravity = gravity;
        // Before the box is added to a RelativeLayout, x, y, width and height stay 0, which reads
        // back as not placed.
        if (getLayoutParams() instanceof LayoutParams) {
            LayoutParams params = (LayoutParams) getLayoutParams();
            info.x = params.leftMargin;
            info.y = params.topMargin;
            info.width = params.width;
            info.height = params.height;
        }
        info.rotation = getRotation();
        return info;
    }

    /**
     * Applies text, style, place and rotation. A TextInfo not placed yet (x, y, width and height
     * all 0) gets half the parent's width, centred in the parent.
     */
    public void setTextInfo(TextInfo info) {
        text_iv.setText(info.text);
        fontName = info.fontName;
        if (fontName != null && fontName.length() > 0) {
            text_iv.setTypeface(Typeface.createFromAsset(getContext().getAssets(), fontName));
        }
        // textAlpha must be stored before setTextColor, which reads it. Likewise shadowColor must
        // be set before setTextShadowProg.
        textAlpha = info.textAlpha;
        setTextColor(info.textColor);
        shadowColor = info.shadowColor;
        setTextShadowProg(info.shadowProg);
        gravity = info.gravity;
        // "L" and "R" align to that side and centre vertically. Any other value, null included,
        // centres both ways.
        text_iv.setGravity("L".equals(gravity) ? Gravity.LEFT | Gravity.CENTER_VERTICAL
                : "R".equals(gravity) ? Gravity.RIGHT | Gravity.CENTER_VERTICAL : Gravity.CENTER);

        LayoutParams params = getLayoutParams() instanceof LayoutParams
                ? (LayoutParams) getLayoutParams() : new LayoutParams(0, 0);
        // For example, a parent of 1080 x 1600 with minSize 144 gives width max(540, 145) = 540,
        // height max(270, 145) = 270, left (1080 - 540) / 2 = 270 and top (1600 - 270) / 2 = 665.
        if (info.x == 0 && info.y == 0 && info.width == 0 && info.height == 0) {
            View parent = (View) getParent();
            int parentW = parent != null && parent.getWidth() > 0
                    ? parent.getWidth() : getResources().getDisplayMetrics().widthPixels;
            int parentH = parent != null && parent.getHeight() > 0 ? parent.getHeight() : parentW;
            params.width = Math.max(parentW / 2, minSize + 1);
            params.height = Math.max(params.width / 2, minSize + 1);
            params.leftMargin = (parentW - params.width) / 2;
            params.topMargin = (parentH - params.height) / 2;
        } else {
            params.width = info.width;
            params.height = info.height;
            params.leftMargin = info.x;
            params.topMargin = info.y;
        }
        setLayoutParams(params);
        // Remembered so setBgDrawable can size its tiles before layout.
        wi = params.width;
        he = params.height;
        setRotation(info.rotation);

        bgColor = info.bgColor;
        // The colour sits behind the ImageView's bitmap, so with "0" the bitmap is cleared and
        // only the colour shows.
        background_iv.setBackgroundColor(bgColor);
        if ("0".equals(info.bgDrawable)) {
            bgDrawable = "0";
            background_iv.setImageBitmap(null);
        } else {
            setBgDrawable(info.bgDrawable);
        }
        setBgAlpha(info.bgAlpha);
    }

    public void setOnTouchCallbackListener(AutofitTextListener listener) {
        this.listener = listener;
    }

    /**
     * Drags the box by its margins, in raw screen coordinates as ScaleTouchListener uses; two
     * downs within the double-tap timeout report a double tap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates stay fixed while the box moves or rotates under the finger;
        // view-local ones would shift with it and skew the deltas.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                if (listener != null) {
                    // onTouchDown fires on every down, including the second down of a double tap.
                    listener.onTouchDown(this);
                }
                // Only downs are timed. After a double tap the stamp resets to -1, so a third
                // quick tap starts a new pair rather than reporting another double tap.
                if (lastDownTime >= 0 && event.getEventTime() - lastDownTime <= ViewConfiguration.getDoubleTapTimeout()) {
                    lastDownTime = -1;
                    if (listener != null) {
                        listener.onDoubleTap(this);
                    }
                } else {
                    lastDownTime = event.getEventTime();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (getLayoutParams() instanceof LayoutParams) {
                    LayoutParams params = (LayoutParams) getLayoutParams();
                    // For example, lastX/lastY 100,200 and a move to 110,190 shift the margins by
                    // +10 and -10.
                    params.leftMargin += x - lastX;
                    params.topMargin += y - lastY;
                    setLayoutParams(params);
                }
                lastX = x;
                lastY = y;
                if (listener != null) {
                    listener.onTouchMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onTouchUp(this);
                }
                break;
        }
        // Every action is consumed, so this box keeps the whole gesture once it gets the down.
        return true;
    }
}
