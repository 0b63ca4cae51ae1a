/*
 * Shows a square, five-cell photo collage whose cells img1–img5 take their bitmaps by index from
 * the shared static list BPCM_ImageGalleryActivity.selectedBitmaps. Unless created in show-off
 * mode, four divider views can be dragged to resize the rows rl1–rl3 and the columns rl4–rl6, and
 * tapping a cell opens an image picker. Picker and editor results come back through
 * onActivityResult, which writes the list and redraws the focused cell with a new GL surface. The
 * host drives padding, corner radius and filter changes through the callback interface, and each
 * applies to all five cells. onViewCreated must create the gesture detector before it sets any
 * image, because each image's touch listener receives that detector.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.evvobex.babyphotocollagemaker.Utils.TouchCallbackListener;
import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;
import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;
import com.evvobex.babyphotocollagemaker.Utils.OnTouchCallbackListener;
import com.evvobex.babyphotocollagemaker.Utils.LayoutConstants;
import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;
import com.evvobex.babyphotocollagemaker.Utils.GestureTouchListener;
import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

import java.io.IOException;

import org.wysaid.view.ImageGLSurfaceView;

public class FragmentCollageThirtyTwo extends Fragment implements View.OnClickListener, View.OnTouchListener, TouchCallbackListener, OnTouchCallbackListener {


    /**
     * Starts as a dp count read from resources and becomes pixels once setGridPadding runs; after
     * that it may hold the divider thickness instead of the margin.
     */
    int curPadding = 0;

    int curRadius = 0;


    private RelativeLayout rl1, rl2, rl3, rl4, rl5, rl6;
    FrameLayout fl1, fl2, fl3, fl4, fl5;
    GLFilterImageView img1;
    private GLFilterImageView img2, img3, img4, img5;
    private View div1, div2, div3, div4;
    private boolean forShowOffOnly;
    /**
     * Touch-down point inside the dragged divider, used as the reference for each later move
     * event.
     */
    private float tX = 0f;
    private float tY = 0f;
    private GestureDetector gdetector;
    PopupWindow mPopupWindow;
    /**
     * Cell that picker and editor results are written to; set by onClick or by a touch on an
     * image.
     */
    View focusedView;
    /**
     * Added to the time-based id of each GL surface so two surfaces made in the same millisecond
     * still get different ids.
     */
    int extraCount = 1;
    /**
     * Root view kept so onActivityResult can reach the GL container after onViewCreated returns.
     */
    View view;

    public FragmentCollageThirtyTwo() {
    }

    private static final String FOR_SHOWOFF = "forShowOffOnly";

    /**
     * The flag travels in the arguments bundle, so it is still there when the system recreates the
     * fragment; onViewCreated reads it back.
     */
    public static FragmentCollageThirtyTwo newInstance(boolean forShowOffOnly) {
        FragmentCollageThirtyTwo fragment = new FragmentCollageThirtyTwo();
        Bundle args = new Bundle();
        args.putBoolean(FOR_SHOWOFF, forShowOffOnly);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every id looked up in onViewCreated and optimizeLayout must exist in this layout, or the
        // casts and listener calls fail.
        return inflater.inflate(R.layout.bpcm_fragment_collage_32, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        this.view = view;
        // Both values are plain numbers; setGridPadding later converts the padding from dp to
        // pixels.
        curPadding = getActivity().getResources().getInteger(R.integer.default_padding);
        curRadius = getActivity().getResources().getInteger(R.integer.default_radus);
        forShowOffOnly = getArguments().getBoolean(FOR_SHOWOFF);
        rl1 = (RelativeLayout) view.findViewById(R.id.rl1);
        rl2 = (RelativeLayout) view.findViewById(R.id.rl2);
        rl3 = (RelativeLayout) view.findViewById(R.id.rl3);
        rl4 = (RelativeLayout) view.findViewById(R.id.rl4);
        rl5 = (RelativeLayout) view.findViewById(R.id.rl5);
        rl6 = (RelativeLayout) view.findViewById(R.id.rl6);

        fl1 = (FrameLayout) view.findViewById(R.id.fl1);
        fl2 = (FrameLayout) view.findViewById(R.id.fl2);
        fl3 = (FrameLayout) view.findViewById(R.id.fl3);
        fl4 = (FrameLayout) view.findViewById(R.id.fl4);
        fl5 = (FrameLayout) view.findViewById(R.id.fl5);

        img1 = (GLFilterImageView) view.findViewById(R.id.img1);
        img2 = (GLFilterImageView) view.findViewById(R.id.img2);
        img3 = (GLFilterImageView) view.findViewById(R.id.img3);
        img4 = (GLFilterImageView) view.findViewById(R.id.img4);
        img5 = (GLFilterImageView) view.findViewById(R.id.img5);


        div1 = view.findViewById(R.id.div1);
        div2 = view.findViewById(R.id.div2);
        div3 = view.findViewById(R.id.div3);
        div4 = view.findViewById(R.id.div4);
        // In show-off mode no listeners are attached, so the collage is display-only.
        if (!forShowOffOnly) {
            div1.setOnTouchListener(this);
            div2.setOnTouchListener(this);
            div3.setOnTouchListener(this);
            div4.setOnTouchListener(this);
            img1.setOnClickListener(this);
            img2.setOnClickListener(this);
            img3.setOnClickListener(this);
            img4.setOnClickListener(this);
            img5.setOnClickListener(this);

            ViewUtils.blinkMe(getActivity(), div1);
        }
        super.onViewCreated(view, savedInstanceState);

        // Posted so the sizing runs after this callback returns and the view is attached.
        view.post(new Runnable() {
            @Override
            public void run() {
                optimizeLayout(view);
            }
        });

        // Must come before the setImageBitmap calls below, which pass gdetector to each image's
        // touch listener.
        initGd();


        // A cell is filled only when the list has an entry for it; with three bitmaps, img1–img3
        // are set and img4 and img5 stay empty.
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(0), img1);
            createGLViewForImage(view, img1,
                    BPCM_ImageGalleryActivity.selectedBitmaps.get(0));
        }
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 1) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(1), img2);
            createGLViewForImage(view, img2,
                    BPCM_ImageGalleryActivity.selectedBitmaps.get(1));
        }
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 2) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(2), img3);
            createGLViewForImage(view, img3,
                    BPCM_ImageGalleryActivity.selectedBitmaps.get(2));
        }
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 3) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(3), img4);
            createGLViewForImage(view, img4,
                    BPCM_ImageGalleryActivity.selectedBitmaps.get(3));
        }

        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 4) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(4), img5);
            createGLViewForImage(view, img5,
                    BPCM_ImageGalleryActivity.selectedBitmaps.get(4));
        }

        initPopupWindow();


    }

    final void optimizeLayout(View view) {
        // Width and height are both set to the screen width, so the collage is always square.
        RelativeLayout main_rel = (RelativeLayout) view.findViewById(R.id.main_rel);
        main_rel.getLayoutParams().width = BPCM_MainActivity.screenWidth;
        main_rel.getLayoutParams().height = BPCM_MainActivity.screenWidth;
        main_rel.invalidate();
        // The three rows share the same first and third arguments and step the second by S_3P; the
        // three columns below step the first argument the same way.
        ViewUtils.optimizeView(rl1, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);
        ViewUtils.optimizeView(rl2, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);
        ViewUtils.optimizeView(rl3, 0, LayoutConstants.S_3P * 2, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);

        ViewUtils.optimizeView(rl4, 0, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl5, LayoutConstants.S_3P, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl6, LayoutConstants.S_3P * 2, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);

        // Posted again because setGridPadding reads the rows' heights and positions, which are
        // only valid after the sizes above are laid out.
        view.post(new Runnable() {
            @Override
            public void run() {
                setGridPadding(curPadding);
                // The exception is dropped, so padding is still applied even if a frame isn't a
                // RoundCornerFrameLayout.
                try {
                    ((RoundCornerFrameLayout) fl1).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl2).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl3).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl4).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl5).setCornerRadius(curRadius);
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void setGridPadding(int padding) {
        // Outer edges get a full gap, and each edge shared with a neighbour gets half, so two
        // neighbours add up to one full gap. With padding 10 dp at density 2, curPadding is 20 px:
        // fl1 gets 20,20,20,10; fl3 gets 10 on every side; fl2 and fl4 get the full 20 on their
        // outer left or right edge.
        curPadding = ViewUtils.dpToPx(getActivity(), padding);


        RelativeLayout.LayoutParams outter1 = (RelativeLayout.LayoutParams) fl1.getLayoutParams();
        outter1.setMargins(curPadding, curPadding, curPadding, curPadding / 2);

        RelativeLayout.LayoutParams outter2 = (RelativeLayout.LayoutParams) fl2.getLayoutParams();
        outter2.setMargins(curPadding, curPadding / 2, curPadding / 2, curPadding / 2);

        RelativeLayout.LayoutParams outter3 = (RelativeLayout.LayoutParams) fl3.getLayoutParams();
        outter3.setMargins(curPadding / 2, curPadding / 2, curPadding / 2, curPadding / 2);

        RelativeLayout.LayoutParams outter4 = (RelativeLayout.LayoutParams) fl4.getLayoutParams();
        outter4.setMargins(curPadding / 2, curPadding / 2, curPadding, curPadding / 2);

        RelativeLayout.LayoutParams outter5 = (RelativeLayout.LayoutParams) fl5.getLayoutParams();
        outter5.setMargins(curPadding, curPadding / 2, curPadding, curPadding);


        fl1.setLayoutParams(outter1);
        fl2.setLayoutParams(outter2);
        fl3.setLayoutParams(outter3);
        fl4.setLayoutParams(outter4);
        fl5.setLayoutParams(outter5);

        // Dividers stay at least 20 dp thick so they can be grabbed. With padding 4, the margins
        // come from 4 dp but the dividers are 20 dp, and curPadding keeps that larger value.
        if (padding < 20) {
            curPadding = ViewUtils.dpToPx(getActivity(), 20);
        }
        div1.getLayoutParams().height = curPadding;
        div2.getLayoutParams().height = curPadding;
        div3.getLayoutParams().width = curPadding;
        div4.getLayoutParams().width = curPadding;

        // Each divider is centred on a boundary. div1 sits at rl1's bottom and div2 at rl2's
        // bottom, each minus half its thickness; div3 and div4 sit at the right edges of rl4 and
        // rl5.
        div1.setY(rl1.getHeight() - curPadding / 2);
        div2.setY(rl2.getY() + rl2.getHeight() - curPadding / 2);
        div3.setX(rl4.getWidth() - curPadding / 2);
        div4.setX(rl5.getX() + rl5.getWidth() - curPadding / 2);


    }

    @Override
    public void setCornerRadius(int pixels) {
        // Stored first so the posted runnable in optimizeLayout uses the latest radius if it runs
        // afterwards.
        curRadius = pixels;
        try {
            ((RoundCornerFrameLayout) fl1).setCornerRadius(pixels);
            ((RoundCornerFrameLayout) fl2).setCornerRadius(pixels);
            ((RoundCornerFrameLayout) fl3).setCornerRadius(pixels);
            ((RoundCornerFrameLayout) fl4).setCornerRadius(pixels);
            ((RoundCornerFrameLayout) fl5).setCornerRadius(pixels);
        } catch (Exception e) {
        }
    }

    @Override
    public void setFilterConfig(String config) {
        // All five cells get the same config; new GL surfaces copy img1's current config, so img1
        // is the reference cell.
        img1.setFilterConfig(config);
        img2.setFilterConfig(config);
        img3.setFilterConfig(config);
        img4.setFilterConfig(config);
        img5.setFilterConfig(config);
    }

    @Override
    public int setEffectConfigIndex(int index) {
        // Effects have no per-cell state here, so the index is returned unchanged.
        return index;
    }

    @Override
    public void setEffectProgress(int index, int process) {

    }

    @Override
    public void setFilterProgress(float value) {
        // The same strength goes to every cell, matching setFilterConfig.
        img1.setFilterProgress(value);
        img2.setFilterProgress(value);
        img3.setFilterProgress(value);
        img4.setFilterProgress(value);
        img5.setFilterProgress(value);
    }


    @Override
    public void onTouchUpCallback(View parentView) {

    }

    @Override
    public void onTouchCallback(View parentView) {
        // Called by each image's GestureTouchListener, so later picker or editor results target
        // the image touched last.
        focusedView = parentView;
    }

    @Override
    public void onClick(View view) {
        GLFilterImageView img;
        // Maps the clicked view to its cell field; any other id returns without opening the
        // picker.
        switch (view.getId()) {
            case R.id.img1:
                img = img1;
                break;
            case R.id.img2:
                img = img2;
                break;
            case R.id.img3:
                img = img3;
                break;
            case R.id.img4:
                img = img4;
                break;
            case R.id.img5:
                img = img5;
                break;
            default:
                return;
        }
        focusedView = img;
        // Request code 533 is the add-photo path: onActivityResult appends the picked image
        // instead of replacing a slot.
        onGalleryButtonClick(533);
    }

    private void setImageBitmap(Bitmap bitmap, ImageView img) {
        img.setImageBitmap(bitmap);
        img.getLayoutParams().width = LayoutConstants.MATCH_PARENT;
        img.getLayoutParams().height = LayoutConstants.MATCH_PARENT;
        // Show-off cells crop to fill and take no touches. Editable cells fit the whole image and
        // get a rotate-enabled gesture listener that reports touches back here and feeds the
        // shared gesture detector.
        if (forShowOffOnly) {
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
            img.setOnTouchListener(new GestureTouchListener().enableRotation(true)
                    .setOnTouchCallbackListener(this).setGestureListener(gdetector));
        }
    }

    private void createGLViewForImage(View view, final GLFilterImageView img, final Bitmap bitmap) {
        if (!forShowOffOnly) {
            // Each call adds one new surface to glview_container, so replacing a cell's photo adds
            // another surface rather than reusing the old one.
            final ImageGLSurfaceView mainImageView = new ImageGLSurfaceView(getActivity(), null);
            mainImageView.setId((int) System.currentTimeMillis() + extraCount++);
            mainImageView.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {
                @Override
                public void surfaceCreated() {
                    if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {
                        // The work is moved to the UI thread because it changes view properties
                        // and layout params.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                img.setImageGLSurfaceView(mainImageView);
                                img.setGLBitmap(bitmap);
                                img.setFilterConfig(img1.getmCurConfig());
                                FrameLayout parent = (FrameLayout) img.getParent();
                                int frameWidth = parent.getWidth();
                                int frameHeight = parent.getHeight();
                                // The cell is resized to dim, then scaled by the larger of the two
                                // frame-to-dim ratios so it covers the frame. With a 300x200 frame
                                // and dim 300x150, the ratios are 1.0 and 1.333; 1.333 wins,
                                // giving 400x200, which fills the frame's height and overflows its
                                // width.
                                int[] dim = ViewUtils.getResizeDim(bitmap.getWidth(), bitmap.getHeight(),
                                        frameWidth, frameHeight);
                                img.setImageBitmap(bitmap);
                                img.getLayoutParams().width = dim[0];
                                img.getLayoutParams().height = dim[1];
                                float curWidthScale, curHeightScale, finalScale;
                                curWidthScale = (float) frameWidth / dim[0];
                                curHeightScale = (float) frameHeight / dim[1];
                                if (curWidthScale > curHeightScale) {
                                    finalScale = (float) frameWidth / dim[0];
                                } else {
                                    finalScale = (float) frameHeight / dim[1];
                                }
                                img.setScaleX(finalScale);
                                img.setScaleY(finalScale);
                            }
                        });

                    }
                }
            });
            RelativeLayout container = (RelativeLayout) view.findViewById(R.id.glview_container);
            container.addView(mainImageView);
        }
    }

    //Gallery integration
    final void onGalleryButtonClick(int code) {
        // ACTION_PICK with an image MIME type is wrapped in a chooser; the result returns to this
        // fragment's onActivityResult with the given code.
        Intent getIntent = new Intent();
        getIntent.setType("image/*");
        getIntent.setAction(Intent.ACTION_PICK);

        Intent chooserIntent = Intent.createChooser(getIntent, getResources().getString(R.string.select_picture));
        startActivityForResult(chooserIntent, code);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 533) {
                try {
                    // The picked image is resampled against the screen width before it is stored.
                    Bitmap bitmap = ViewUtils.getResampleImageBitmap(intent.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    // The appended photo goes to the first empty cell, so its slot matches the list index.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, BPCM_ImageGalleryActivity.selectedBitmaps.size(),
                            img1, img2, img3, img4, img5);
                    BPCM_ImageGalleryActivity.selectedBitmaps.add(bitmap);
                    setImageBitmap(bitmap, (ImageView) focusedView);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Code 633 replaces the focused cell's existing slot in place.
            if (requestCode == 633) {
                try {
                    Bitmap bitmap = ViewUtils.getResampleImageBitmap(intent.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    storeBitmap(focusedView, bitmap);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 733) {
                // A mutable copy is taken so the cell and list do not share the editor's static
                // result bitmap.
                Bitmap bitmap = BPCM_PhotoEditorActivity.resultBitmap.copy(BPCM_PhotoEditorActivity.resultBitmap.getConfig(), true);
                storeBitmap(focusedView, bitmap);
                createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);
            }
        }
    }

    /**
     * Finds a cell's list slot by identity: img1 is index 0 through img5 at index 4. A view that
     * is not one of the cells changes nothing, and set needs the list to already hold that index.
     */
    private void storeBitmap(View view, Bitmap bitmap) {
        if (view == img1) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(0, bitmap);
        }
        if (view == img2) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(1, bitmap);
        }
        if (view == img3) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(2, bitmap);
        }
        if (view == img4) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(3, bitmap);
        }
        if (view == img5) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(4, bitmap);
        }
    }

    /**
     * Precondition: view must be one of img1–img5 with a filled slot. The caller gets a mutable
     * copy, so edits to it leave the stored bitmap untouched.
     */
    final Bitmap getStoredBitmap(View view) {
        Bitmap selectedBitmap = null;

        if (view == img1) {
            selectedBitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(0);
        }
        if (view == img2) {
            selectedBitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(1);
        }
        if (view == img3) {
            selectedBitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(2);
        }
        if (view == img4) {
            selectedBitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(3);
        }
        if (view == img5) {
            selectedBitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(4);
        }
        Bitmap bitmap = selectedBitmap.copy(selectedBitmap.getConfig(), true);
        return bitmap;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        switch (motionEvent.getAction()) {
            // Highlights the divider, brings it above the cells and records where inside it the
            // finger landed.
            case MotionEvent.ACTION_DOWN:
                float x0 = motionEvent.getX();
                float y0 = motionEvent.getY();
                view.bringToFront();
                view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divColor));
                tX = x0;
                tY = y0;
                break;
            case MotionEvent.ACTION_MOVE:
                float x11 = motionEvent.getX();
                float y11 = motionEvent.getY();
                // Positive h or w means the finger moved up or left. Because the divider follows
                // the finger, event coordinates stay near the down point. With a down point at
                // y=10 and a move to y=25, h=-15: rl1 grows by 15, rl2 shrinks by 15 and moves
                // down 15, and div1 moves down 15.
                int h = (int) (tY - y11);
                int w = (int) (tX - x11);
                view.bringToFront();
                // div1 may move only between the top edge and div2's bottom edge; a step that
                // would leave that range is ignored.
                if (view.getId() == R.id.div1
                        && !(view.getY() - h + view.getHeight() > div2.getY() + div2.getHeight())
                        && !(view.getY() - h < 0)) {
                    rl1.getLayoutParams().height -= h;
                    // A cell whose size goes negative is hidden instead of being drawn with a bad
                    // size.
                    if (rl1.getLayoutParams().height >= 0) {
                        rl1.setVisibility(View.VISIBLE);
                    } else {
                        rl1.setVisibility(View.GONE);
                    }
                    rl2.getLayoutParams().height += h;
                    if (rl2.getLayoutParams().height >= 0) {
                        rl2.setVisibility(View.VISIBLE);
                    } else {
                        rl2.setVisibility(View.GONE);
                    }
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                    rl2.setY(rl2.getY() - h);
                    view.setY(view.getY() - h);
                } else if (view.getId() == R.id.div2
                        && !(view.getY() - h + view.getHeight() > rl3.getY() + rl3.getHeight())
                        && !(view.getY() - h < div1.getY())) {
                    rl2.getLayoutParams().height -= h;
                    if (rl2.getLayoutParams().height >= 0) {
                        rl2.setVisibility(View.VISIBLE);
                    } else {
                        rl2.setVisibility(View.GONE);
                    }
                    rl3.getLayoutParams().height += h;
                    if (rl3.getLayoutParams().height >= 0) {
                        rl3.setVisibility(View.VISIBLE);
                    } else {
                        rl3.setVisibility(View.GONE);
                    }
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                    rl3.setY(rl3.getY() - h);
                    view.setY(view.getY() - h);
                } else if (view.getId() == R.id.div4
                        && view.getX() - w + view.getWidth() <= rl6.getX() + rl6.getWidth()
                        && view.getX() - w >= div3.getX()) {
                    rl5.getLayoutParams().width -= w;
                    if (rl5.getLayoutParams().width >= 0) {
                        rl5.setVisibility(View.VISIBLE);
                    } else {
                        rl5.setVisibility(View.GONE);
                    }
                    rl6.getLayoutParams().width += w;
                    if (rl6.getLayoutParams().width >= 0) {
                        rl6.setVisibility(View.VISIBLE);
                    } else {
                        rl6.setVisibility(View.GONE);
                    }
                    rl6.setX(rl6.getX() - w);
                    view.setX(view.getX() - w);
                } else if (view.getId() == R.id.div3) {
                    // div3 drags resize rl4 and rl5
                    rl4.getLayoutParams().width -= w;
                    if (rl4.getLayoutParams().width >= 0) {
                        rl4.setVisibility(View.VISIBLE);
                    } else {
                        rl4.setVisibility(View.GONE);
                    }
                    rl5.getLayoutParams().width += w;
                    if (rl5.getLayoutParams().width >= 0) {
                        rl5.setVisibility(View.VISIBLE);
                    } else {
                        rl5.setVisibility(View.GONE);
                    }
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().width + "  rl2 : " + rl2.getLayoutParams().width);
                    rl5.setX(rl5.getX() - w);
                    view.setX(view.getX() - w);
                    // leaves the switch without the requestLayout() below
                    break;
                }

                // Re-lays out the moved divider so its new params and position take effect.
                view.requestLayout();
                view.postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Clears the drag highlight.
                view.setBackgroundColor(0);
        }

        // Consuming every event keeps the later MOVE and UP events of the gesture coming to this
        // divider.
        return true;
    }

    private void initGd() {
        // The listener is given this fragment, and the detector receives events through each
        // image's GestureTouchListener.
        gdetector = new GestureDetector(getActivity(), new PopupGestureListener9(this));
    }

    private void initPopupWindow() {
        LayoutInflater mLayoutInflaterCombo = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customViewCombo = mLayoutInflaterCombo.inflate(R.layout.popup_dialog, null);

        // The popup sizes itself to the inflated popup_dialog content.
        mPopupWindow = new PopupWindow(
                customViewCombo, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // setElevation exists only from Lollipop, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }

        TextView delete = (TextView) customViewCombo.findViewById(R.id.delete);
        TextView cancel = (TextView) customViewCombo.findViewById(R.id.cancel);
        TextView open = (TextView) customViewCombo.findViewById(R.id.open);

        // Each of the open, delete and cancel actions gets a listener object holding this
        // fragment.
        open.setOnClickListener(new OpenClickListener4(this));
        delete.setOnClickListener(new EditClickListener7(this));
        cancel.setOnClickListener(new DismissClickListener3(this));
    }
}
