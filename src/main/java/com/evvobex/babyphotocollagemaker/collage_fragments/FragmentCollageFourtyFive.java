/*
 * Shows a ten-photo collage in a square area whose panes the user resizes by dragging nine
 * dividers, and routes picked or edited photos into its image slots. Photos live in the shared
 * BPCM_ImageGalleryActivity.selectedBitmaps list, where list index n-1 belongs to slot n;
 * onViewCreated fills the slots from it, and onActivityResult appends or replaces entries.
 * focusedView carries the target slot from a click, an image touch or a popup action to the later
 * activity result. Divider drags in onTouch shift the layout params of paired RelativeLayouts,
 * while setGridPadding and setCornerRadius restyle the frames and recentre the dividers. With the
 * forShowOffOnly argument set, no click or touch listeners or GL views are created, and images are
 * center-cropped.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvobex.babyphotocollagemaker.BPCM_ImageGalleryActivity;
import com.evvobex.babyphotocollagemaker.BPCM_MainActivity;
import com.evvobex.babyphotocollagemaker.R;
import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;
import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;
import com.evvobex.babyphotocollagemaker.Utils.OnTouchCallbackListener;
import com.evvobex.babyphotocollagemaker.Utils.LayoutConstants;
import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;
import com.evvobex.babyphotocollagemaker.Utils.GestureTouchListener;
import com.evvobex.babyphotocollagemaker.Utils.TouchCallbackListener;
import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

import java.io.IOException;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * Serves as the click listener for the image slots and the touch listener for the dividers,
 * receives image touch callbacks, and takes the collage settings calls (radius, filters, padding)
 * through the overrides at the end.
 */
public class FragmentCollageFourtyFive extends Fragment implements View.OnClickListener, View.OnTouchListener, TouchCallbackListener, OnTouchCallbackListener {

    /**
     * img1 to img10 are the ten photo slots; slot n shows list entry n-1, a mapping that
     * getStoredBitmap, storeBitmap and onViewCreated each spell out.
     */
    GLFilterImageView img1;
    private GLFilterImageView img2, img3, img4, img5, img6, img7, img8, img9, img10;
    /**
     * Frames around the slots; setGridPadding sets their margins and setCornerRadius rounds them.
     */
    FrameLayout fl1, fl2, fl3, fl4, fl5, fl6, fl7, fl8, fl9, fl10;
    /**
     * Root view kept from onViewCreated, because onActivityResult and the double-tap popup need it
     * later.
     */
    View view;
    /**
     * Slot that the next gallery or editor result targets; onClick sets it, and so does
     * onTouchCallback when an image is touched.
     */
    View focusedView;
    /**
     * curPadding starts as a resource integer and, after setGridPadding, holds pixels; extraCount
     * keeps GL view ids apart when two are created in the same millisecond.
     */
    int curPadding = 0, curRadius = 0, extraCount = 1;
    /**
     * Resizable panes: div1 splits rl1/rl2 vertically, div2 splits rl3/rl4 horizontally, div3 to
     * div5 split rl5 to rl8, and div6 to div9 split the vertical pairs rl9/rl10, rl11/rl12,
     * rl13/rl14 and rl15/rl16.
     */
    private RelativeLayout rl1, rl2, rl3, rl4, rl5, rl6, rl7, rl8, rl9, rl10, rl11, rl12, rl13, rl14, rl15, rl16;

    private View div1, div2, div3, div4, div5, div6, div7, div8, div9;
    /**
     * Touch offset inside the divider, recorded on ACTION_DOWN; every move is measured against it.
     */
    private float tX = 0.0f, tY = 0.0f;
    /**
     * Preview-only mode, read from the fragment arguments in onViewCreated.
     */
    private boolean forShowOffOnly;
    /**
     * Double-tap detector shared by every image's GestureTouchListener; a double tap opens the
     * popup.
     */
    private GestureDetector gdetector;
    /**
     * Popup with open, delete and cancel actions; it is created at the end of onViewCreated and is
     * null before that.
     */
    PopupWindow mPopupWindow;

    /**
     * The flag goes into the arguments bundle, which the fragment keeps when it is recreated;
     * onViewCreated reads it back under the same key.
     */
    public static FragmentCollageFourtyFive newInstance(boolean showOffOnly) {
        FragmentCollageFourtyFive fragment = new FragmentCollageFourtyFive();
        Bundle bundle = new Bundle();
        bundle.putBoolean("forShowOffOnly", showOffOnly);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Acts only on RESULT_OK, so a cancelled pick changes nothing. Code 533 appends a new photo,
     * 633 replaces the focused slot's photo from the gallery, and 733 replaces it with the photo
     * editor's result; each path updates the list and then builds a GL view for the slot.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 533) {
                try {
                    // An IOException while loading leaves the list and the slot untouched and only
                    // prints the trace.
                    Bitmap bitmap = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    // The appended photo goes to the first empty cell, so its slot matches the list index.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, BPCM_ImageGalleryActivity.selectedBitmaps.size(),
                            img1, img2, img3, img4, img5, img6, img7, img8, img9, img10);
                    // The list grows by one here, so the next 533 result sees a size one larger.
                    BPCM_ImageGalleryActivity.selectedBitmaps.add(bitmap);
                    setImageBitmap(bitmap, (ImageView) focusedView);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 633) {
                try {
                    Bitmap bitmap = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    // Only the list entry for focusedView is replaced; unlike the 533 path,
                    // setImageBitmap is not called here.
                    storeBitmap(focusedView, bitmap);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 733) {
                // Makes a mutable copy with the same config, so the stored entry is a separate
                // bitmap from the editor's shared resultBitmap.
                Bitmap bitmap = BPCM_PhotoEditorActivity.resultBitmap.copy(BPCM_PhotoEditorActivity.resultBitmap.getConfig(), true);
                storeBitmap(focusedView, bitmap);
                createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);
            }
        }
    }

    /**
     * Each call adds a new ImageGLSurfaceView to glview_container and hands the slot, the surface
     * and the bitmap to GlSurfaceCreatedCallback3, which is registered as the surface-created
     * callback. Preview mode creates nothing.
     */
    private void createGLViewForImage(View view, GLFilterImageView targetImageView, Bitmap bitmap) {
        if (forShowOffOnly) return;

        final ImageGLSurfaceView mainImageView = new ImageGLSurfaceView(getActivity(), null);
        // The truncated time plus a counter only has to differ between calls: if the time part is
        // 5000 and extraCount is 1 the id is 5001, and a second call in the same millisecond gets
        // 5002 because extraCount was incremented.
        mainImageView.setId((int) System.currentTimeMillis() + extraCount);
        extraCount++;
        mainImageView.setSurfaceCreatedCallback(new GlSurfaceCreatedCallback3(this, targetImageView, mainImageView, bitmap));
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.glview_container);
        relativeLayout.addView(mainImageView);
    }

    /**
     * Returns a mutable copy of the list entry for slot v, so edits to the result leave the stored
     * bitmap alone. v must be one of the ten slots, and the list must hold an entry at that slot's
     * index.
     */
    final Bitmap getStoredBitmap(View v) {
        Bitmap bitmap = null;
        if (v == img1) bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(0);
        if (v == img2) bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(1);
        if (v == img3) bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(2);
        if (v == img4) bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(3);
        if (v == img5) bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(4);
        if (v == img6) bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(5);
        if (v == img7) bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(6);
        if (v == img8) bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(7);
        if (v == img9) bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(8);
        if (v == img10) bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(9);
        return bitmap.copy(bitmap.getConfig(), true);
    }

    /**
     * Must run before any setImageBitmap call, because each image's GestureTouchListener receives
     * gdetector at that point; onViewCreated calls it before filling the slots.
     */
    private void initGd() {
        gdetector = new GestureDetector(getActivity(), new PopupDoubleTapListener(this));
    }

    /**
     * Builds the popup that a double tap on an image shows. Open dismisses it and picks a
     * replacement for focusedView with code 633; delete and cancel go to EditPhotoClickListener4
     * and DismissPopupClickListener3.
     */
    private void initPopupWindow() {

        LayoutInflater inflater = (LayoutInflater)
                getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflate the custom layout/view
        View customView = inflater.inflate(R.layout.popup_dialog, null);

        mPopupWindow = new PopupWindow(
                customView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        // setElevation exists only from API 21, so older devices show the popup without elevation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }
        TextView deleteTv = (TextView) customView.findViewById(R.id.delete);
        TextView cancelTv = (TextView) customView.findViewById(R.id.cancel);
        TextView openTv = (TextView) customView.findViewById(R.id.open);

        openTv.setOnClickListener(new GalleryPopupClickListener(this));
        deleteTv.setOnClickListener(new EditPhotoClickListener4(this));
        cancelTv.setOnClickListener(new DismissPopupClickListener3(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.bpcm_fragment_collage_45, container, false);
    }

    /**
     * Starts an image pick wrapped in a chooser. The result returns to onActivityResult with the
     * same requestCode, which selects append (533) or replace (633).
     */
    final void onGalleryButtonClick(int requestCode) {
        Intent getIntent = new Intent();
        getIntent.setType("image/*");
        getIntent.setAction(Intent.ACTION_PICK);
        Intent chooser = Intent.createChooser(getIntent, getResources().getString(R.string.select_picture));
        startActivityForResult(chooser, requestCode);
    }

    /**
     * Sizes main_rel to a square of screenWidth on each side and gives each pane its starting
     * size, then posts PostLayoutRunnable so padding and radius are applied after this layout is
     * measured.
     */
    final void optimizeLayout(View view) {

        RelativeLayout rel = (RelativeLayout) view.findViewById(R.id.main_rel);
        rel.getLayoutParams().width = BPCM_MainActivity.screenWidth;
        rel.getLayoutParams().height = BPCM_MainActivity.screenWidth;
        rel.invalidate();
        // rl2 is offset by rl1's S_2P height, rl4 by rl3's S_2P width, and rl6 to rl8 by one, two
        // and three S_4P widths, so every pair or row of panes starts edge to edge.
        ViewUtils.optimizeView(rl1, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);
        ViewUtils.optimizeView(rl2, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);
        ViewUtils.optimizeView(rl3, 0, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl4, LayoutConstants.S_2P, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl5, 0, 0, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl6, LayoutConstants.S_4P, 0, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl7, 2 * LayoutConstants.S_4P, 0, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl8, 3 * LayoutConstants.S_4P, 0, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl9, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_4P);
        ViewUtils.optimizeView(rl10, 0, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_4P);
        ViewUtils.optimizeView(rl11, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_4P);
        ViewUtils.optimizeView(rl12, 0, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_4P);
        ViewUtils.optimizeView(rl13, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_4P);
        ViewUtils.optimizeView(rl14, 0, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_4P);
        ViewUtils.optimizeView(rl15, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_4P);
        ViewUtils.optimizeView(rl16, 0, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_4P);


        // Posted rather than called directly, so setGridPadding reads the pane sizes after the
        // params above take effect.
        view.post(new PostLayoutRunnable(this));

    }

    @Override
    public void onClick(View v) {
        // Reached only outside preview mode, the only mode in which the slots get this click
        // listener.
        switch (v.getId()) {
            // Every slot records itself as focusedView before the picker opens, so the 533 result
            // fills it, or the first empty slot before it.
            case R.id.img1:
                focusedView = img1;
                onGalleryButtonClick(533);
                break;
            case R.id.img2:
                focusedView = img2;
                onGalleryButtonClick(533);
                break;
            case R.id.img3:
                focusedView = img3;
                onGalleryButtonClick(533);
                break;
            case R.id.img4:
                focusedView = img4;
                onGalleryButtonClick(533);
                break;
            case R.id.img5:
                focusedView = img5;
                onGalleryButtonClick(533);
                break;
            case R.id.img6:
                focusedView = img6;
                onGalleryButtonClick(533);
                break;
            case R.id.img7:
                focusedView = img7;
                onGalleryButtonClick(533);
                break;
            case R.id.img8:
                focusedView = img8;
                onGalleryButtonClick(533);
                break;
            case R.id.img9:
                focusedView = img9;
                onGalleryButtonClick(533);
                break;
            case R.id.img10:
                focusedView = img10;
                onGalleryButtonClick(533);
                break;
        }

    }

    /**
     * Drags one of the nine dividers. Each move changes the two panes on either side of it by the
     * same amount in opposite directions, keeping their total fixed, and moves the divider and the
     * second pane with the finger. Returning true keeps MOVE and UP events coming to this view
     * after DOWN.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float tempX = 0.0f, tempY = 0.0f;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // bringToFront draws the divider over the panes it overlaps; the colour marks it
                // as held until ACTION_UP.
                v.bringToFront();
                v.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divColor));
                // Event coordinates are relative to v. Because v moves by the same distance on
                // each move, the finger comes back to this offset, so tY minus the new y is the
                // motion since the previous event, and tY never needs updating.
                tY = event.getY();
                tX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                tempX = event.getX();
                tempY = event.getY();
                // Positive dy or dx means the finger moved up or left. Example: down at y 30 and a
                // move to y 40 give dy = -10, so rl1 grows by 10, rl2 shrinks by 10, and rl2 and
                // the divider both move down 10.
                int dy = (int) (tY - tempY);
                int dx = (int) (tX - tempX);
                v.bringToFront();
                if (v.getId() == R.id.div1) {
                    // The move is rejected if the divider's bottom would pass rl2's bottom or its
                    // top would go above 0; the panes then keep their sizes.
                    if (((v.getY() - dy + v.getHeight()) > (rl2.getY() + rl2.getHeight()) || (v.getY() - dy < 0))) {
                        // out of bounds
                    } else {
                        rl1.getLayoutParams().height -= dy;
                        // A negative height hides the pane with GONE; a height of zero still
                        // counts as visible.
                        if (rl1.getLayoutParams().height >= 0)
                            rl1.setVisibility(View.VISIBLE);
                        else rl1.setVisibility(View.GONE);
                        rl2.getLayoutParams().height += dy;
                        if (rl2.getLayoutParams().height >= 0) rl2.setVisibility(View.VISIBLE);
                        else rl2.setVisibility(View.GONE);

                        // The lower pane of each vertical pair takes up the change in rl1's
                        // height, so each pair keeps filling rl1. Example: rl1 becomes 550 with
                        // rl9 at 270, so rl10 becomes 280. When rl1 is not taller than the upper
                        // pane, the lower pane keeps its old height.
                        if (rl1.getLayoutParams().height > rl9.getLayoutParams().height)
                            rl10.getLayoutParams().height = rl1.getLayoutParams().height - rl9.getLayoutParams().height;
                        if (rl1.getLayoutParams().height > rl11.getLayoutParams().height)
                            rl12.getLayoutParams().height = rl1.getLayoutParams().height - rl11.getLayoutParams().height;
                        if (rl1.getLayoutParams().height > rl13.getLayoutParams().height)
                            rl14.getLayoutParams().height = rl1.getLayoutParams().height - rl13.getLayoutParams().height;
                        if (rl1.getLayoutParams().height > rl15.getLayoutParams().height)
                            rl16.getLayoutParams().height = rl1.getLayoutParams().height - rl15.getLayoutParams().height;

                        // Only the lower pane and the divider are moved; rl1 keeps its top and
                        // changes only its height.
                        rl2.setY(rl2.getY() - dy);
                        v.setY(v.getY() - dy);
                    }
                } else if (v.getId() == R.id.div2) {
                    // div2 stays between the left edge and rl4's right edge.
                    if (((v.getX() - dx + v.getWidth()) > (rl4.getX() + rl4.getWidth()) || (v.getX() - dx < 0))) {
                        // out of bounds
                    } else {
                        rl3.getLayoutParams().width -= dx;
                        if (rl3.getLayoutParams().width >= 0) rl3.setVisibility(View.VISIBLE);
                        else rl3.setVisibility(View.GONE);
                        rl4.getLayoutParams().width += dx;
                        if (rl4.getLayoutParams().width >= 0) rl4.setVisibility(View.VISIBLE);
                        else rl4.setVisibility(View.GONE);
                        Log.i("movetest", "rl1 : " + rl1.getLayoutParams().width + "  rl2 : " + rl2.getLayoutParams().width);
                        // requestLayout on rl4 applies its new width now; the call after the
                        // branches covers only the divider.
                        rl4.setX(rl4.getX() - dx);
                        rl4.requestLayout();
                        rl4.postInvalidate();
                        v.setX(v.getX() - dx);
                    }
                } else if (v.getId() == R.id.div3) {
                    // div3 is limited to the span from 0 to div4's right edge.
                    if (((v.getX() - dx + v.getWidth()) > (div4.getX() + div4.getWidth()) || (v.getX() - dx < 0))) {
                        // out of bounds
                    } else {
                        rl5.getLayoutParams().width -= dx;
                        if (rl5.getLayoutParams().width >= 0) rl5.setVisibility(View.VISIBLE);
                        else rl5.setVisibility(View.GONE);
                        rl6.getLayoutParams().width += dx;
                        if (rl6.getLayoutParams().width >= 0) rl6.setVisibility(View.VISIBLE);
                        else rl6.setVisibility(View.GONE);

                        rl6.setX(rl6.getX() - dx);
                        v.setX(v.getX() - dx);
                        // leaves the switch without requestLayout()
                        break;
                    }
                } else if (v.getId() == R.id.div4) {
                    // div4 is limited to the span from div3's x to div5's right edge, so
                    // neighbouring dividers bound each other.
                    if (((v.getX() - dx + v.getWidth()) > (div5.getX() + div5.getWidth()) || (v.getX() - dx < div3.getX()))) {
                        // out of bounds
                    } else {
                        rl6.getLayoutParams().width -= dx;
                        if (rl6.getLayoutParams().width >= 0) rl6.setVisibility(View.VISIBLE);
                        else rl6.setVisibility(View.GONE);
                        rl7.getLayoutParams().width += dx;
                        if (rl7.getLayoutParams().width >= 0) rl7.setVisibility(View.VISIBLE);
                        else rl7.setVisibility(View.GONE);
                        rl7.setX(rl7.getX() - dx);
                        v.setX(v.getX() - dx);
                    }
                } else if (v.getId() == R.id.div5) {
                    // div5 moves between div4's x and rl8's right edge.
                    if (((v.getX() - dx + v.getWidth()) > (rl8.getX() + rl8.getWidth()) || (v.getX() - dx < div4.getX()))) {
                        // out of bounds
                    } else {
                        rl7.getLayoutParams().width -= dx;
                        if (rl7.getLayoutParams().width >= 0) rl7.setVisibility(View.VISIBLE);
                        else rl7.setVisibility(View.GONE);
                        rl8.getLayoutParams().width += dx;
                        if (rl8.getLayoutParams().width >= 0) rl8.setVisibility(View.VISIBLE);
                        else rl8.setVisibility(View.GONE);
                        rl8.setX(rl8.getX() - dx);
                        v.setX(v.getX() - dx);
                    }
                } else if (v.getId() == R.id.div6) {
                    // div6 to div9 each split one vertical pair the way div1 splits rl1/rl2: they
                    // are bounded by 0 and the lower pane's bottom, and other panes are not
                    // touched.
                    if (((v.getY() - dy + v.getHeight()) > (rl10.getY() + rl10.getHeight()) || (v.getY() - dy < 0))) {
                        // out of bounds
                    } else {
                        rl9.getLayoutParams().height -= dy;
                        if (rl9.getLayoutParams().height >= 0) rl9.setVisibility(View.VISIBLE);
                        else rl9.setVisibility(View.GONE);
                        rl10.getLayoutParams().height += dy;
                        if (rl10.getLayoutParams().height >= 0) rl10.setVisibility(View.VISIBLE);
                        else rl10.setVisibility(View.GONE);
                        rl10.setY(rl10.getY() - dy);
                        v.setY(v.getY() - dy);
                    }
                } else if (v.getId() == R.id.div7) {
                    if (((v.getY() - dy + v.getHeight()) > (rl12.getY() + rl12.getHeight()) || (v.getY() - dy < 0))) {
                        // out of bounds
                    } else {
                        rl11.getLayoutParams().height -= dy;
                        if (rl11.getLayoutParams().height >= 0) rl11.setVisibility(View.VISIBLE);
                        else rl11.setVisibility(View.GONE);
                        rl12.getLayoutParams().height += dy;
                        if (rl12.getLayoutParams().height >= 0) rl12.setVisibility(View.VISIBLE);
                        else rl12.setVisibility(View.GONE);
                        Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                        rl12.setY(rl12.getY() - dy);
                        v.setY(v.getY() - dy);
                    }
                } else if (v.getId() == R.id.div8) {
                    if (((v.getY() - dy + v.getHeight()) > (rl14.getY() + rl14.getHeight()) || (v.getY() - dy < 0))) {
                        // out of bounds
                    } else {
                        rl13.getLayoutParams().height -= dy;
                        if (rl13.getLayoutParams().height >= 0) rl13.setVisibility(View.VISIBLE);
                        else rl13.setVisibility(View.GONE);
                        rl14.getLayoutParams().height += dy;
                        if (rl14.getLayoutParams().height >= 0) rl14.setVisibility(View.VISIBLE);
                        else rl14.setVisibility(View.GONE);
                        rl14.setY(rl14.getY() - dy);
                        v.setY(v.getY() - dy);
                    }
                } else if (v.getId() == R.id.div9) {
                    if (((v.getY() - dy + v.getHeight()) > (rl16.getY() + rl16.getHeight()) || (v.getY() - dy < 0))) {
                        // out of bounds
                    } else {
                        rl15.getLayoutParams().height -= dy;
                        if (rl15.getLayoutParams().height >= 0) rl15.setVisibility(View.VISIBLE);
                        else rl15.setVisibility(View.GONE);
                        rl16.getLayoutParams().height += dy;
                        if (rl16.getLayoutParams().height >= 0) rl16.setVisibility(View.VISIBLE);
                        else rl16.setVisibility(View.GONE);
                        rl16.setY(rl16.getY() - dy);
                        v.setY(v.getY() - dy);
                    }
                }
                // Reached by every branch except an accepted div3 move, including moves that were
                // rejected as out of bounds.
                v.requestLayout();
                v.postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
                v.setBackgroundColor(Color.TRANSPARENT);
                break;
        }


        return true;
    }

    /**
     * Shows the bitmap filling the slot. In preview mode it is center-cropped and gets no touch
     * handling; otherwise it is fitted inside and gets a GestureTouchListener with rotation, with
     * this fragment as callback (so a touch sets focusedView) and gdetector for the double-tap
     * popup.
     */
    private void setImageBitmap(Bitmap bitmap, ImageView img) {
        img.setImageBitmap(bitmap);
        img.getLayoutParams().width = LayoutConstants.MATCH_PARENT;
        img.getLayoutParams().height = LayoutConstants.MATCH_PARENT;
        if (forShowOffOnly) {
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return;
        }
        img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        img.setOnTouchListener(new GestureTouchListener().enableRotation(true).setOnTouchCallbackListener(this).setGestureListener(gdetector));
    }

    /**
     * Replaces the list entry mapped to view (slot n to index n-1); any other view leaves the list
     * unchanged. An entry must already exist at that index.
     */
    private void storeBitmap(View view, Bitmap bitmap) {
        if (view == img1)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(0, bitmap);
        if (view == img2)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(1, bitmap);
        if (view == img3)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(2, bitmap);
        if (view == img4)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(3, bitmap);
        if (view == img5)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(4, bitmap);
        if (view == img6)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(5, bitmap);
        if (view == img7)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(6, bitmap);
        if (view == img8)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(7, bitmap);
        if (view == img9)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(8, bitmap);
        if (view == img10)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(9, bitmap);
    }

    /**
     * Records the touched image as the target for later popup and activity-result actions.
     */
    @Override
    public void onTouchCallback(View view) {
        this.focusedView = view;
    }

    /**
     * Nothing happens when the touch ends; focusedView stays on the last touched image.
     */
    @Override
    public void onTouchUpCallback(View view) {

    }

    /**
     * Binds all views, wires listeners unless in preview mode, posts OptimizeLayoutRunnable7,
     * fills the slots from the shared list and builds the popup last.
     */
    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        this.view = view;
        // These resource integers seed padding and radius, which PostLayoutRunnable later applies.
        curPadding = getActivity().getResources().getInteger(R.integer.default_padding);
        curRadius = getActivity().getResources().getInteger(R.integer.default_radus);
        // Read before the listener block below, which depends on it.
        forShowOffOnly = getArguments().getBoolean("forShowOffOnly");
        rl1 = (RelativeLayout) view.findViewById(R.id.rl1);
        rl2 = (RelativeLayout) view.findViewById(R.id.rl2);
        rl3 = (RelativeLayout) view.findViewById(R.id.rl3);
        rl4 = (RelativeLayout) view.findViewById(R.id.rl4);
        rl5 = (RelativeLayout) view.findViewById(R.id.rl5);
        rl6 = (RelativeLayout) view.findViewById(R.id.rl6);
        rl7 = (RelativeLayout) view.findViewById(R.id.rl7);
        rl8 = (RelativeLayout) view.findViewById(R.id.rl8);
        rl9 = (RelativeLayout) view.findViewById(R.id.rl9);
        rl10 = (RelativeLayout) view.findViewById(R.id.rl10);
        rl11 = (RelativeLayout) view.findViewById(R.id.rl11);
        rl12 = (RelativeLayout) view.findViewById(R.id.rl12);
        rl13 = (RelativeLayout) view.findViewById(R.id.rl13);
        rl14 = (RelativeLayout) view.findViewById(R.id.rl14);
        rl15 = (RelativeLayout) view.findViewById(R.id.rl15);
        rl16 = (RelativeLayout) view.findViewById(R.id.rl16);

        fl1 = (FrameLayout) view.findViewById(R.id.fl1);
        fl2 = (FrameLayout) view.findViewById(R.id.fl2);
        fl3 = (FrameLayout) view.findViewById(R.id.fl3);
        fl4 = (FrameLayout) view.findViewById(R.id.fl4);
        fl5 = (FrameLayout) view.findViewById(R.id.fl5);
        fl6 = (FrameLayout) view.findViewById(R.id.fl6);
        fl7 = (FrameLayout) view.findViewById(R.id.fl7);
        fl8 = (FrameLayout) view.findViewById(R.id.fl8);
        fl9 = (FrameLayout) view.findViewById(R.id.fl9);
        fl10 = (FrameLayout) view.findViewById(R.id.fl10);

        img1 = (GLFilterImageView) view.findViewById(R.id.img1);
        img2 = (GLFilterImageView) view.findViewById(R.id.img2);
        img3 = (GLFilterImageView) view.findViewById(R.id.img3);
        img4 = (GLFilterImageView) view.findViewById(R.id.img4);
        img5 = (GLFilterImageView) view.findViewById(R.id.img5);
        img6 = (GLFilterImageView) view.findViewById(R.id.img6);
        img7 = (GLFilterImageView) view.findViewById(R.id.img7);
        img8 = (GLFilterImageView) view.findViewById(R.id.img8);
        img9 = (GLFilterImageView) view.findViewById(R.id.img9);
        img10 = (GLFilterImageView) view.findViewById(R.id.img10);

        div1 = view.findViewById(R.id.div1);
        div2 = view.findViewById(R.id.div2);
        div3 = view.findViewById(R.id.div3);
        div4 = view.findViewById(R.id.div4);
        div5 = view.findViewById(R.id.div5);
        div6 = view.findViewById(R.id.div6);
        div7 = view.findViewById(R.id.div7);
        div8 = view.findViewById(R.id.div8);
        div9 = view.findViewById(R.id.div9);
        if (!forShowOffOnly) {
            div1.setOnTouchListener(this);
            div2.setOnTouchListener(this);
            div3.setOnTouchListener(this);
            div4.setOnTouchListener(this);
            div5.setOnTouchListener(this);
            div6.setOnTouchListener(this);
            div7.setOnTouchListener(this);
            div8.setOnTouchListener(this);
            div9.setOnTouchListener(this);

            img1.setOnClickListener(this);
            img2.setOnClickListener(this);
            img3.setOnClickListener(this);
            img4.setOnClickListener(this);
            img5.setOnClickListener(this);
            img6.setOnClickListener(this);
            img7.setOnClickListener(this);
            img8.setOnClickListener(this);
            img9.setOnClickListener(this);
            img10.setOnClickListener(this);
            ViewUtils.blinkMe(getActivity(), div1);
        }
        super.onViewCreated(view, savedInstanceState);

        // A posted runnable runs only after the view has been attached and laid out.
        view.post(new OptimizeLayoutRunnable7(this, view));

        // Placed before the slot-filling blocks, because setImageBitmap passes gdetector to each
        // image.
        initGd();

        // 1 bitmap
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {
            // Slots fill in list order: with 3 entries, img1 to img3 get photos and img4 to img10
            // stay empty. Entries past the tenth are ignored.
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(0), img1);
            Bitmap bitmap1 = BPCM_ImageGalleryActivity.selectedBitmaps.get(0);
            // Each filled slot also gets its own GL surface.
            createGLViewForImage(view, img1, bitmap1);
        }

        //2 bitmap
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 1) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(1), img2);
            Bitmap bitmap2 = BPCM_ImageGalleryActivity.selectedBitmaps.get(1);
            createGLViewForImage(view, img2, bitmap2);
        }
        //3 bitmap
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 2) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(2), img3);
            Bitmap bitmap3 = BPCM_ImageGalleryActivity.selectedBitmaps.get(2);
            createGLViewForImage(view, img3, bitmap3);
        }
        //4 bitmap
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 3) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(3), img4);
            Bitmap bitmap4 = BPCM_ImageGalleryActivity.selectedBitmaps.get(3);
            createGLViewForImage(view, img4, bitmap4);
        }
        //5 bitmap
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 4) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(4), img5);
            Bitmap bitmap5 = BPCM_ImageGalleryActivity.selectedBitmaps.get(4);
            createGLViewForImage(view, img5, bitmap5);
        }
        //6 bitmap
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 5) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(5), img6);
            Bitmap bitmap6 = BPCM_ImageGalleryActivity.selectedBitmaps.get(5);
            createGLViewForImage(view, img6, bitmap6);
        }
        //7 bitmap
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 6) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(6), img7);
            Bitmap bitmap7 = BPCM_ImageGalleryActivity.selectedBitmaps.get(6);
            createGLViewForImage(view, img7, bitmap7);
        }
        //8 bitmap
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 7) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(7), img8);
            Bitmap bitmap8 = BPCM_ImageGalleryActivity.selectedBitmaps.get(7);
            createGLViewForImage(view, img8, bitmap8);
        }

        //9 bitmap
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 8) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(8), img9);
            Bitmap bitmap9 = BPCM_ImageGalleryActivity.selectedBitmaps.get(8);
            createGLViewForImage(view, img9, bitmap9);
        }

        //10 bitmap
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 9) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(9), img10);
            Bitmap bitmap10 = BPCM_ImageGalleryActivity.selectedBitmaps.get(9);
            createGLViewForImage(view, img10, bitmap10);
        }
        // Until this runs, a double tap finds mPopupWindow null and does nothing.
        initPopupWindow();
    }

    /**
     * Stores the radius and applies it to all ten frames; an exception part way through stops the
     * remaining frames and is ignored.
     */
    @Override
    public void setCornerRadius(int radius) {
        curRadius = radius;
        try {
            ((RoundCornerFrameLayout) fl1).setCornerRadius(curRadius);
            ((RoundCornerFrameLayout) fl2).setCornerRadius(curRadius);
            ((RoundCornerFrameLayout) fl3).setCornerRadius(curRadius);
            ((RoundCornerFrameLayout) fl4).setCornerRadius(curRadius);
            ((RoundCornerFrameLayout) fl5).setCornerRadius(curRadius);
            ((RoundCornerFrameLayout) fl6).setCornerRadius(curRadius);
            ((RoundCornerFrameLayout) fl7).setCornerRadius(curRadius);
            ((RoundCornerFrameLayout) fl8).setCornerRadius(curRadius);
            ((RoundCornerFrameLayout) fl9).setCornerRadius(curRadius);
            ((RoundCornerFrameLayout) fl10).setCornerRadius(curRadius);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the index unchanged and keeps no state.
     */
    @Override
    public int setEffectConfigIndex(int index) {
        return index;
    }

    /**
     * Has no effect in this layout.
     */
    @Override
    public void setEffectProgress(int index, int progress) {
    }

    /**
     * Applies the same filter config to all ten slots, whether filled or not.
     */
    @Override
    public void setFilterConfig(String config) {
        img1.setFilterConfig(config);
        img2.setFilterConfig(config);
        img3.setFilterConfig(config);
        img4.setFilterConfig(config);
        img5.setFilterConfig(config);
        img6.setFilterConfig(config);
        img7.setFilterConfig(config);
        img8.setFilterConfig(config);
        img9.setFilterConfig(config);
        img10.setFilterConfig(config);
    }

    /**
     * Applies the same filter strength to all ten slots.
     */
    @Override
    public void setFilterProgress(float progress) {
        img1.setFilterProgress(progress);
        img2.setFilterProgress(progress);
        img3.setFilterProgress(progress);
        img4.setFilterProgress(progress);
        img5.setFilterProgress(progress);
        img6.setFilterProgress(progress);
        img7.setFilterProgress(progress);
        img8.setFilterProgress(progress);
        img9.setFilterProgress(progress);
        img10.setFilterProgress(progress);
    }

    /**
     * Converts progress to pixels, p, and gives each frame a margin of p on the collage's outer
     * edges and p/2 on inner edges, so neighbouring frames end up p apart like the outer border.
     * It then sizes the dividers and centres them on the pane boundaries. Example, p = 20: fl1
     * gets left 20, top 20, right 10, bottom 10.
     */
    @Override
    public void setGridPadding(int progress) {
        curPadding = ViewUtils.dpToPx(getActivity(), progress);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fl1.getLayoutParams();
        params.setMargins(curPadding, curPadding, curPadding / 2, curPadding / 2);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) fl2.getLayoutParams();
        params1.setMargins(curPadding, curPadding / 2, curPadding / 2, curPadding / 2);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) fl3.getLayoutParams();
        params2.setMargins(curPadding / 2, curPadding, curPadding / 2, curPadding / 2);
        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) fl4.getLayoutParams();
        params3.setMargins(curPadding / 2, curPadding / 2, curPadding / 2, curPadding / 2);

        RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fl5.getLayoutParams();
        params4.setMargins(curPadding / 2, curPadding, curPadding / 2, curPadding / 2);
        RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fl6.getLayoutParams();
        params5.setMargins(curPadding / 2, curPadding / 2, curPadding / 2, curPadding / 2);

        RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) fl7.getLayoutParams();
        params6.setMargins(curPadding / 2, curPadding, curPadding, curPadding / 2);
        RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) fl8.getLayoutParams();
        params7.setMargins(curPadding / 2, curPadding / 2, curPadding, curPadding / 2);

        RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) fl9.getLayoutParams();
        params8.setMargins(curPadding, curPadding / 2, curPadding / 2, curPadding);
        RelativeLayout.LayoutParams params9 = (RelativeLayout.LayoutParams) fl10.getLayoutParams();
        params9.setMargins(curPadding / 2, curPadding / 2, curPadding, curPadding);

        // Setting the params back requests a new layout that uses the new margins.
        fl1.setLayoutParams(params);
        fl2.setLayoutParams(params1);
        fl3.setLayoutParams(params2);
        fl4.setLayoutParams(params3);
        fl5.setLayoutParams(params4);
        fl6.setLayoutParams(params5);
        fl7.setLayoutParams(params6);
        fl8.setLayoutParams(params7);
        fl9.setLayoutParams(params8);
        fl10.setLayoutParams(params9);
        // Below 20, the dividers take the thickness that 20 gives, so the handles stay at least
        // that thick while the gaps can be narrower; curPadding keeps this larger value.
        if (progress < 20) curPadding = ViewUtils.dpToPx(getActivity(), 20);
        div1.getLayoutParams().height = curPadding;
        div2.getLayoutParams().width = curPadding;
        div3.getLayoutParams().width = curPadding;
        div4.getLayoutParams().width = curPadding;
        div5.getLayoutParams().width = curPadding;
        div6.getLayoutParams().height = curPadding;
        div7.getLayoutParams().height = curPadding;
        div8.getLayoutParams().height = curPadding;
        div9.getLayoutParams().height = curPadding;

        // Subtracting half the thickness centres each divider on its boundary. Example: rl1 height
        // 540 and thickness 40 put div1 at 520, spanning 520 to 560.
        div1.setY(rl1.getHeight() - curPadding / 2);

        div2.setX(rl3.getWidth() - curPadding / 2);

        div3.setX(rl5.getWidth() - curPadding / 2);
        // div4 and div5 add the pane's x because those panes do not start at 0.
        div4.setX(rl6.getX() + rl6.getWidth() - curPadding / 2);
        div5.setX(rl7.getX() + rl7.getWidth() - curPadding / 2);

        div6.setY(rl9.getHeight() - curPadding / 2);

        div7.setY(rl11.getHeight() - curPadding / 2);

        div8.setY(rl13.getHeight() - curPadding / 2);

        div9.setY(rl15.getHeight() - curPadding / 2);
    }

}
