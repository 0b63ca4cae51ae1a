/*
 * Shows a square collage of three side-by-side photo cells. Unless it is built for a preview, the
 * user can drag two dividers to resize the cells, pick or replace photos, and apply GL filters.
 * Photos come from the shared static list BPCM_ImageGalleryActivity.selectedBitmaps, where cells
 * img1, img2 and img3 match indices 0, 1 and 2, and every add or replace writes back to that list.
 * onViewCreated fills the cells, posts optimizeLayout so sizing runs after layout, and creates one
 * ImageGLSurfaceView per photo, which binds to its cell once its surface exists. focusedView
 * routes picker and editor results (request codes 533, 633 and 733) to the right cell.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvobex.babyphotocollagemaker.BPCM_ImageGalleryActivity;
import com.evvobex.babyphotocollagemaker.BPCM_MainActivity;
import com.evvobex.babyphotocollagemaker.R;
import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;
import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;
import com.evvobex.babyphotocollagemaker.Utils.TouchCallbackListener;
import com.evvobex.babyphotocollagemaker.Utils.OnTouchCallbackListener;
import com.evvobex.babyphotocollagemaker.Utils.LayoutConstants;
import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;
import com.evvobex.babyphotocollagemaker.Utils.GestureTouchListener;
import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

import java.io.IOException;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * Acts as its own divider touch handler, image click handler and receiver of the filter, padding
 * and radius calls that come in through the two callback interfaces.
 */
public class FragmentCollageEight extends Fragment implements View.OnClickListener, View.OnTouchListener, TouchCallbackListener, OnTouchCallbackListener {

    private View div1, div2;
    private RelativeLayout rl1, rl2, rl3;
    /**
     * When true the fragment is a read-only preview: no listeners, no GL views, and photos are
     * center-cropped.
     */
    private boolean forShowOffOnly;
    GLFilterImageView img1;
    private GLFilterImageView img2, img3;

    View view;
    /**
     * The cell that the next picker or editor result is written to. Touches report it through
     * onTouchCallback, and onClick sets it directly.
     */
    View focusedView;

    FrameLayout fl1, fl2, fl3;

    PopupWindow mPopupWindow;
    private GestureDetector gdetector;
    /**
     * Start as resource defaults. setGridPadding later overwrites curPadding with a pixel value.
     */
    int curPadding = 0, curRadius = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bpcm_fragment_collage_8, container, false);
    }

    /**
     * Added to the timestamp-based id of each new GL view and incremented, so two views created in
     * the same millisecond still get different ids.
     */
    int extraCount = 1;

    @Override
    public void onViewCreated(final View v, @Nullable Bundle savedInstanceState) {
        view = v;
        // Read here so the posted optimizeLayout can apply them once the cells have real sizes.
        curPadding = getActivity().getResources().getInteger(R.integer.default_padding);
        curRadius = getActivity().getResources().getInteger(R.integer.default_radus);

        forShowOffOnly = getArguments().getBoolean("forShowOffOnly");
        rl1 = view.findViewById(R.id.rl1);
        rl2 = view.findViewById(R.id.rl2);
        rl3 = view.findViewById(R.id.rl3);

        fl1 = view.findViewById(R.id.fl1);
        fl2 = view.findViewById(R.id.fl2);
        fl3 = view.findViewById(R.id.fl3);

        img1 = view.findViewById(R.id.img1);
        img2 = view.findViewById(R.id.img2);
        img3 = view.findViewById(R.id.img3);
        div1 = view.findViewById(R.id.div1);
        div2 = view.findViewById(R.id.div2);
        // In preview mode no divider, click or touch wiring is installed, so the collage stays
        // static.
        if (!forShowOffOnly) {
            div1.setOnTouchListener(this);
            div2.setOnTouchListener(this);
            img1.setOnClickListener(this);
            img2.setOnClickListener(this);
            img3.setOnClickListener(this);
            ViewUtils.blinkMe(getActivity(), div1);
        }

        super.onViewCreated(view, savedInstanceState);
        // Posted so optimizeLayout runs after the first layout pass, when the cells and dividers
        // can be measured.
        view.post(new Runnable() {
            @Override
            public void run() {
                optimizeLayout(v);
            }
        });


        // Must run before setImageBitmap, because each editable image's touch listener is handed
        // gdetector.
        initGd();
        // Fills only as many cells as there are selected photos, in list order. Cells beyond the
        // list size stay empty.
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(0), img1);
            createGLViewForImage(view, img1, BPCM_ImageGalleryActivity.selectedBitmaps.get(0));
        }
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 1) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(1), img2);
            createGLViewForImage(view, img2, BPCM_ImageGalleryActivity.selectedBitmaps.get(1));
        }
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 2) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(2), img3);
            createGLViewForImage(view, img3, BPCM_ImageGalleryActivity.selectedBitmaps.get(2));

        }
        // Builds the popup here so the double-tap listener finds mPopupWindow ready.
        initPopupWindow();
    }

    /**
     * Creates an offscreen GL surface for a cell's photo and, once the surface exists, binds it to
     * the image, loads the bitmap and applies the filter currently set on img1, so a new photo
     * matches the others.
     */
    private void createGLViewForImage(View view, final GLFilterImageView img, final Bitmap bitmap) {
        if (!forShowOffOnly) {
            RelativeLayout gl_container = view.findViewById(R.id.glview_container);
            final ImageGLSurfaceView glView = new ImageGLSurfaceView(getActivity(), null);
            // The millisecond timestamp is cast to int, and extraCount separates views made in the
            // same millisecond.
            glView.setId((int) System.currentTimeMillis() + extraCount);
            extraCount++;
            glView.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {
                @Override
                public void surfaceCreated() {
                    // This is checked when the surface callback fires, not when the view was
                    // created.
                    if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {
                        // The surface callback may arrive off the UI thread, so the view changes
                        // are posted to the UI thread.
                        getActivity().runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                img.setImageGLSurfaceView(glView);
                                img.setGLBitmap(bitmap);
                                img.setFilterConfig(img1.getmCurConfig());
                                FrameLayout containerFL = (FrameLayout) img.getParent();
                                int cWidth = containerFL.getWidth();
                                int cHeight = containerFL.getHeight();
                                int[] dim = ViewUtils.getResizeDim(bitmap.getWidth(), bitmap.getHeight(), cWidth, cHeight);

                                img.setImageBitmap(bitmap);
                                img.getLayoutParams().width = dim[0];
                                img.getLayoutParams().height = dim[1];

                                // Picks the larger of the two container-to-image ratios, so the
                                // scaled image covers the whole cell. For example, a 300x300 cell
                                // with dim 300x200 gives ratios 1 and 1.5, so scaleF is 1.5 and
                                // the image becomes 450x300.
                                float scaleF;
                                if (((float) cWidth / (float) dim[0]) > ((float) cHeight / (float) dim[1]))
                                    scaleF = (float) cWidth / (float) dim[0];
                                else
                                    scaleF = (float) cHeight / (float) dim[1];

                                img.setScaleX(scaleF);
                                img.setScaleY(scaleF);
                            }
                        });
                    }
                }
            });

            // The view must be attached to the window, or its surface is never created and the
            // callback never runs.
            gl_container.addView(glView);
        }
    }

    private void initGd() {
        gdetector = new GestureDetector(getActivity(), new PopupGestureListener(this));
    }

    /**
     * The X of ACTION_DOWN in the divider's own coordinates. The divider moves with the finger, so
     * later event X values stay close to it.
     */
    private float tX = 0;

    @Override
    @SuppressLint("WrongConstant")
    public boolean onTouch(View v, MotionEvent event) {

        // Handles divider drags. dx is positive when the finger moves left, and it moves width
        // from the left cell to the right cell. For example, a down at x=10 and a move at x=4 give
        // dx=6: rl1 shrinks by 6, rl2 grows by 6 and shifts 6 left, and the divider shifts 6 left.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.bringToFront();
                // Highlights the divider while it is held. ACTION_UP clears the highlight.
                v.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divColor));
                tX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                int dx = (int) (tX - x);
                Log.i("movetest", "tX : "+tX+"  x : "+x+"  dx : "+dx);
                v.bringToFront();
                // A divider only moves while it stays within its neighbours
                if (v.getId() == R.id.div1 && !((v.getX() - dx + v.getWidth()) > div2.getX() + div2.getWidth() || v.getX() - dx < 0)) {
                    // div1 may move only while its left edge stays at or right of 0 and its right
                    // edge stays at or left of div2's right edge. Otherwise the whole move is
                    // ignored.
                    rl1.getLayoutParams().width -= dx;
                    // A cell whose width goes negative is hidden instead of laid out.
                    if (rl1.getLayoutParams().width >= 0) {
                        rl1.setVisibility(View.VISIBLE);
                    } else {
                        rl1.setVisibility(View.GONE);
                    }

                    rl2.getLayoutParams().width += dx;
                    if (rl2.getLayoutParams().width >= 0) {
                        rl2.setVisibility(View.VISIBLE);
                    } else {
                        rl2.setVisibility(View.GONE);
                    }
                    Log.i("movetest", "rl1 : "+rl1.getLayoutParams().width+"  rl2 : "+rl2.getLayoutParams().width);
                    // rl2 is moved left by dx as it grows, so its right edge, which borders div2,
                    // stays in place.
                    rl2.setX(rl2.getX() - dx);
                    v.setX(v.getX() - dx);
                } else if (v.getId() == R.id.div2 && (v.getX() - dx + v.getWidth()) <= (rl3.getX() + rl3.getWidth()) && (v.getX() - dx) >= (div1.getX())) {
                    rl2.getLayoutParams().width -= dx;
                    if (rl2.getLayoutParams().width >= 0) {
                        rl2.setVisibility(View.VISIBLE);
                    } else {
                        rl2.setVisibility(View.GONE);
                    }

                    rl3.getLayoutParams().width += dx;
                    if (rl3.getLayoutParams().width >= 0) {
                        rl3.setVisibility(View.VISIBLE);
                    } else {
                        rl3.setVisibility(View.GONE);
                    }
                    // rl3 shifts with the divider so its right edge stays on the collage's edge.
                    rl3.setX(rl3.getX() - dx);
                    v.setX(v.getX() - dx);
                    // Requests layout so the width changes made through layout params take effect.
                    v.requestLayout();
                    v.postInvalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                v.setBackgroundColor(Color.TRANSPARENT);
        }
        // Returning true consumes ACTION_DOWN, which is needed for the MOVE and UP events of the
        // same gesture to reach this listener.
        return true;
    }


    /**
     * Makes the collage a square of screen width and splits it into three equal columns at offsets
     * 0, S_3P and 2·S_3P.
     */
    final void optimizeLayout(View v) {
        View mainView = v.findViewById(R.id.main_rel);
        mainView.getLayoutParams().width = BPCM_MainActivity.screenWidth;
        mainView.getLayoutParams().height = BPCM_MainActivity.screenWidth;
        mainView.invalidate();

        ViewUtils.optimizeView(rl1, 0, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl2, LayoutConstants.S_3P, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl3, LayoutConstants.S_3P * 2, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);

        // Posted again so padding and divider positions are computed from cell widths after the
        // new layout params are applied.
        v.post(new Runnable() {
            @Override
            public void run() {
                setGridPadding(curPadding);
                // If the cast or the call throws, the radius stays as it was and nothing is
                // reported.
                try {
                    ((RoundCornerFrameLayout) fl1).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl2).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl3).setCornerRadius(curRadius);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Sets a cell's photo to fill its cell. Preview cells crop to fill. Editable cells fit the
     * photo and get a gesture listener that drags and rotates it, reports touches through
     * onTouchCallback, and passes events to gdetector for double taps.
     */
    private void setImageBitmap(Bitmap bitmap, ImageView img) {
        img.setImageBitmap(bitmap);
        img.getLayoutParams().width = LayoutConstants.MATCH_PARENT;
        img.getLayoutParams().height = LayoutConstants.MATCH_PARENT;
        if (forShowOffOnly)
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        else {
            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
            img.setOnTouchListener(new GestureTouchListener()
                    .enableRotation(true)
                    .setOnTouchCallbackListener(this)
                    .setGestureListener(gdetector));
        }
    }


    /**
     * Applies one filter config to all three cells so the collage stays uniform.
     */
    @Override
    public void setFilterConfig(final String config) {
        img1.setFilterConfig(config);
        img2.setFilterConfig(config);
        img3.setFilterConfig(config);
    }

    @Override
    public void setFilterProgress(float progress) {
        img1.setFilterProgress(progress);
        img2.setFilterProgress(progress);
        img3.setFilterProgress(progress);
    }

    /**
     * Returns the given index unchanged. No effect is applied here.
     */
    @Override
    public int setEffectConfigIndex(int effectIndex) {
        return effectIndex;
    }

    @Override
    public void setEffectProgress(int effectIndex, int progress) {

    }

    /**
     * Converts padding from dp to px. Outer edges get the full margin and inner edges half, so
     * neighbouring cells end up one padding apart. For example, at 20px, fl1 has a right margin of
     * 10 and fl2 a left margin of 10, giving a 20px gap.
     */
    @Override
    public void setGridPadding(int padding) {
        curPadding = ViewUtils.dpToPx(getActivity(), padding);
        RelativeLayout.LayoutParams p1 = (RelativeLayout.LayoutParams) fl1.getLayoutParams();
        p1.setMargins(curPadding, curPadding, curPadding / 2, curPadding);

        RelativeLayout.LayoutParams p2 = (RelativeLayout.LayoutParams) fl2.getLayoutParams();
        p2.setMargins(curPadding / 2, curPadding, curPadding / 2, curPadding);

        RelativeLayout.LayoutParams p3 = (RelativeLayout.LayoutParams) fl3.getLayoutParams();
        p3.setMargins(curPadding / 2, curPadding, curPadding, curPadding);

        fl1.setLayoutParams(p1);
        fl2.setLayoutParams(p2);
        fl3.setLayoutParams(p3);

        // Dividers are kept at least 15dp wide, even when the gap is thinner, so they stay easy to
        // grab.
        if (padding < 15) {
            curPadding = ViewUtils.dpToPx(getActivity(), 15);
        }

        div1.getLayoutParams().width = curPadding;
        div2.getLayoutParams().width = curPadding;

        // Each divider is centred on its cell boundary: the boundary X minus half the divider
        // width.
        div1.setX(rl1.getWidth() - curPadding / 2);
        div2.setX(rl2.getX() + rl2.getWidth() - curPadding / 2);
    }

    @Override
    public void setCornerRadius(int radius) {
        // Stored so the posted step in optimizeLayout can reapply it after layout.
        curRadius = radius;
        try {
            ((RoundCornerFrameLayout) fl1).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl2).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl3).setCornerRadius(radius);
        } catch (Exception e) {
        }
    }

    @Override
    public void onTouchUpCallback(View v) {

    }

    @Override
    public void onTouchCallback(View v) {
        focusedView = v;
    }

    /**
     * A tap on an image selects it as the target and opens the picker with request code 533, which
     * adds a new photo.
     */
    @Override
    public void onClick(View v) {
        GLFilterImageView img = null;
        switch (v.getId()) {
            case R.id.img1:
                img = img1;
                break;
            case R.id.img2:
                img = img2;
                break;
            case R.id.img3:
                img = img3;
                break;
            default:
                return;
        }
        // focusedView is set before the picker opens, because onActivityResult uses it to choose
        // the cell.
        focusedView = img;
        onGalleryButtonClick(533);
    }

    public static FragmentCollageEight newInstance(boolean forShowOffOnly) {
        FragmentCollageEight instance = new FragmentCollageEight();
        Bundle args = new Bundle();
        args.putBoolean("forShowOffOnly", forShowOffOnly);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Opens a system chooser for any image app that handles ACTION_PICK. The result comes back to
     * onActivityResult under the given request code.
     */
    final void onGalleryButtonClick(int requestCode) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), requestCode);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks change nothing.
        if (resultCode == Activity.RESULT_OK) {
            // 533 appends a newly picked photo. The photo is resampled to screen width before it
            // is stored or shown.
            if (requestCode == 533) {
                try {
                    Bitmap rUBitmap = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    // The appended photo goes to the first empty cell, so its slot matches the list index.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, BPCM_ImageGalleryActivity.selectedBitmaps.size(),
                            img1, img2, img3);
                    // The photo is appended after firstEmptyCell is called, because the current
                    // list size is passed to it.
                    BPCM_ImageGalleryActivity.selectedBitmaps.add(rUBitmap);
                    setImageBitmap(rUBitmap, (ImageView) focusedView);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, rUBitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // 633 replaces the photo in the focused cell at its list index, instead of appending.
            if (requestCode == 633) {
                try {
                    Bitmap rUBitmap = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    storeBitmap(focusedView, rUBitmap);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, rUBitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // 733 takes the photo editor's result from its static field. A mutable copy is stored
            // in the list, not the shared instance.
            if (requestCode == 733) {
                Bitmap rUBitmap = BPCM_PhotoEditorActivity.resultBitmap.copy(BPCM_PhotoEditorActivity.resultBitmap.getConfig(), true);
                storeBitmap(focusedView, rUBitmap);
                createGLViewForImage(view, (GLFilterImageView) focusedView, rUBitmap);
            }
        }
    }

    /**
     * Maps a cell to its list index (img1 to 0, img2 to 1, img3 to 2) and returns a mutable copy,
     * so editing the copy leaves the list entry unchanged.
     */
    final Bitmap getStoredBitmap(View focusedView) {
        Bitmap bit = null;
        if (focusedView == img1) {
            bit = BPCM_ImageGalleryActivity.selectedBitmaps.get(0);
        }
        if (focusedView == img2) {
            bit = BPCM_ImageGalleryActivity.selectedBitmaps.get(1);
        }
        if (focusedView == img3) {
            bit = BPCM_ImageGalleryActivity.selectedBitmaps.get(2);
        }
        return bit.copy(bit.getConfig(), true);
    }

    /**
     * Uses the same cell-to-index mapping as getStoredBitmap. A view that is none of the three
     * cells leaves the list unchanged.
     */
    private void storeBitmap(View focusedView, Bitmap rUBitmap) {
        if (focusedView == img1) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(0, rUBitmap);
        }
        if (focusedView == img2) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(1, rUBitmap);
        }
        if (focusedView == img3) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(2, rUBitmap);
        }
    }

    /**
     * Builds the popup that a double tap on a cell shows. The open view picks a replacement photo,
     * the delete view opens the photo editor, and the cancel view closes the popup.
     */
    private void initPopupWindow() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_dialog, null);
        final int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        final int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Initialize a new instance of popup window
        mPopupWindow = new PopupWindow(popupView, width, height);
        // setElevation exists only on Lollipop and later, so older devices show the popup without
        // a shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            mPopupWindow.setElevation(5.0f);

        TextView delete = popupView.findViewById(R.id.delete);
        TextView cancel = popupView.findViewById(R.id.cancel);
        TextView open = popupView.findViewById(R.id.open);

        open.setOnClickListener(new PopupGalleryListener(this));

        delete.setOnClickListener(new PopupEditListener(this));

        cancel.setOnClickListener(new PopupCancelListener(this));

    }

}
