/*
 * Builds a sticker in code from an inset image, a border and three corner handles, then moves,
 * turns and resizes it from raw touch positions. Dragging the body shifts its margins, while the
 * rotate and scale handles share one listener class that keeps the turn centre and angle offset in
 * the outer fields. The body and the handle listeners both write lastX and lastY, so each step's
 * delta is measured from the last event either of them saw. Each touch step is passed on to the
 * listener when one is set.
 */
package com.evvobex.babyphotocollagemaker.customview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evvobex.babyphotocollagemaker.R;
import com.evvobex.babyphotocollagemaker.texteditor.AutofitTextListener;

/**
 * A sticker on the collage: an image with a border and delete, rotate and scale handles that
 * show only while the border does. It moves by its RelativeLayout margins, so its parent must be
 * a RelativeLayout. Its touches are reported through the text box's AutofitTextListener.
 */
public class ResizableStickerView extends RelativeLayout {
    private AutofitTextListener listener;
    private final ImageView image;
    private final View border, delete, rotate, scale;
    private final int minSize;
    private String colorType;
    private boolean borderVisible;
    // Raw position of the last touch; centre and angle offset of a rotation.
    private int lastX, lastY;
    private float cX, cY;
    private double dAngle;

    public ResizableStickerView(Context context) {
        super(context);
        // The handle size is 24dp in pixels, and the smallest allowed side is three handles; at
        // density 2 that is 48px and 144px.
        int handle = (int) (24 * getResources().getDisplayMetrics().density);
        minSize = handle * 3;
        LayoutParams inset = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The image and border are inset by half a handle, so each 48px corner handle has its
        // centre on the border's corner.
        inset.setMargins(handle / 2, handle / 2, handle / 2, handle / 2);
        image = new ImageView(context);
        addView(image, inset);
        border = new View(context);
        border.setBackgroundResource(R.drawable.handle_border);
        // The border gets its own copy of the inset params rather than sharing the same object
        // with the image.
        addView(border, new LayoutParams(inset));
        // The handles are added after the image and border, so they are drawn above them.
        delete = handle(R.drawable.handle_delete, handle, ALIGN_PARENT_LEFT, ALIGN_PARENT_TOP);
        rotate = handle(R.drawable.handle_rotate, handle, ALIGN_PARENT_RIGHT, ALIGN_PARENT_TOP);
        scale = handle(R.drawable.handle_scale, handle, ALIGN_PARENT_RIGHT, ALIGN_PARENT_BOTTOM);
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(ResizableStickerView.this);
                if (listener != null) {
                    listener.onDelete(ResizableStickerView.this);
                }
            }
        });
        rotate.setOnTouchListener(new HandleTouchListener(true));
        scale.setOnTouchListener(new HandleTouchListener(false));
        // The sticker starts unselected with all handles hidden.
        setBorderVisibility(false);
    }

    private View handle(int drawable, int size, int horizontalRule, int verticalRule) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(drawable);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(horizontalRule);
        params.addRule(verticalRule);
        addView(view, params);
        return view;
    }

    /**
     * colorType "white" marks tintable white art.
     */
    public void setSticker(int drawableId, String colorType) {
        // Only getColorType reads colorType back; the image just takes the new drawable.
        this.colorType = colorType;
        image.setImageResource(drawableId);
    }

    public String getColorType() {
        return colorType;
    }

    public boolean getBorderVisbilty() {
        return borderVisible;
    }

    public void setBorderVisibility(boolean visible) {
        borderVisible = visible;
        // Handles set to GONE get no touches, so rotating and scaling only work while the border
        // shows.
        int visibility = visible ? View.VISIBLE : View.GONE;
        border.setVisibility(visibility);
        delete.setVisibility(visibility);
        rotate.setVisibility(visibility);
        scale.setVisibility(visibility);
    }

    /**
     * 0..255
     */
    public void setAlphaProg(int alpha) {
        image.setImageAlpha(alpha);
    }

    public void setColor(int color) {
        // SRC_ATOP paints the colour over the drawable's opaque pixels only, so its transparent
        // parts stay clear.
        image.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    public void setOnTouchCallbackListener(AutofitTextListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates are used because the view moves during a drag, and view-relative
        // positions would shift with each margin change.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onTouchDown(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                LayoutParams params = (LayoutParams) getLayoutParams();
                // The margins follow the finger's delta; with lastX 100 and x 112 the left margin
                // grows by 12.
                params.leftMargin += x - lastX;
                params.topMargin += y - lastY;
                setLayoutParams(params);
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
        // These are stored on every action, including down, so the first move is measured from the
        // touch-down point.
        lastX = x;
        lastY = y;
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * The rotate handle turns the sticker about its centre after the finger; the scale handle
     * grows or shrinks it about its centre by the drag, keeping its aspect.
     */
    private class HandleTouchListener implements OnTouchListener {
        private final boolean rotates;

        HandleTouchListener(boolean rotates) {
            this.rotates = rotates;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            ResizableStickerView view = ResizableStickerView.this;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Rect rect = new Rect();
                    getGlobalVisibleRect(rect);
                    cX = rect.exactCenterX();
                    cY = rect.exactCenterY();
                    // The offset keeps the sticker from jumping on touch-down: with rotation 30
                    // and the finger at 90 degrees it is -60, so a finger at 100 degrees gives
                    // rotation 40.
                    dAngle = getRotation() - Math.toDegrees(Math.atan2(y - cY, x - cX));
                    if (listener != null) {
                        if (rotates) listener.onRotateDown(view);
                        else listener.onScaleDown(view);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (rotates) {
                        setRotation((float) (Math.toDegrees(Math.atan2(y - cY, x - cX)) + dAngle));
                    } else {
                        LayoutParams params = (LayoutParams) getLayoutParams();
                        // The x and y deltas are added, so dragging right and down grows the
                        // sticker; +10 and +6 give 16, the sides grow by 16 and each margin drops
                        // by 8 to keep the centre.
                        int grow = (x - lastX) + (y - lastY);
                        // A step that would bring the smaller side to minSize or below is skipped
                        // whole, not clamped.
                        if (Math.min(params.width, params.height) + grow > minSize) {
                            params.width += grow;
                            params.height += grow;
                            // For an odd step such as 15 the margins drop by 7, so the centre
                            // drifts by half a pixel.
                            params.leftMargin -= grow / 2;
                            params.topMargin -= grow / 2;
                            setLayoutParams(params);
                        }
                    }
                    if (listener != null) {
                        if (rotates) listener.onRotateMove(view);
                        else listener.onScaleMove(view);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (listener != null) {
                        if (rotates) listener.onRotateUp(view);
                        else listener.onScaleUp(view);
                    }
                    break;
            }
            // These are the same fields the body's drag uses.
            lastX = x;
            lastY = y;
            return true;
        }
    }
}
