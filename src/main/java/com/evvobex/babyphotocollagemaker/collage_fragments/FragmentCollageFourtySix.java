/*
 * Shows up to ten photos from the shared BPCM_ImageGalleryActivity.selectedBitmaps list in a
 * square collage, where list index i belongs to cell img(i+1) for every read and write in this
 * class. Unless the fragment is built for display only, the user can drag nine dividers to resize
 * the regions, tap a cell to pick a new photo, and take picker or editor results for the last
 * touched cell. onViewCreated fills the cells, posts the layout sizing, and builds the gesture
 * detector and popup; onActivityResult routes each result by its request code (533, 633 or 733).
 * In edit mode each filled cell gets its own ImageGLSurfaceView, and the filter, padding and
 * radius setters act on all ten cells at once.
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
 * The two callback interfaces supply the filter, effect, padding and corner-radius setters and the
 * touch-focus callbacks implemented near the end of the class; View.OnClickListener serves the
 * cells and View.OnTouchListener serves the dividers.
 */
public class FragmentCollageFourtySix extends Fragment implements View.OnClickListener, View.OnTouchListener, TouchCallbackListener, OnTouchCallbackListener {

    /**
     * view keeps the inflated root so onActivityResult can still reach glview_container;
     * focusedView is the cell the next picker or editor result targets, set by a tap in onClick or
     * by the gesture listener's onTouchCallback.
     */
    View view, focusedView;
    /**
     * Built once in initPopupWindow; GalleryPickClickListener dismisses it before starting a
     * replacement pick.
     */
    PopupWindow mPopupWindow;

    /**
     * Regions paired by the dividers: rl1/rl2 share a width, rl3/rl4 and rl5 to rl8 share heights,
     * and rl9 to rl16 form four left/right pairs whose right members track rl2's width.
     */
    private RelativeLayout rl1, rl2, rl3, rl4, rl5, rl6, rl7, rl8, rl9, rl10, rl11, rl12, rl13, rl14, rl15, rl16;
    /**
     * Cell frames whose margins make up the grid padding; setCornerRadius casts each one to
     * RoundCornerFrameLayout.
     */
    FrameLayout fl1, fl2, fl3, fl4, fl5, fl6, fl7, fl8, fl9, fl10;
    /**
     * img1 is also read by SetupGLImageRunnable, which copies its current filter config to each
     * newly set up cell, so the first cell's config acts as the collage's filter.
     */
    GLFilterImageView img1;
    private GLFilterImageView img2, img3, img4, img5, img6, img7, img8, img9, img10;
    /**
     * Draggable dividers; onTouch moves each along one axis and resizes the two regions on either
     * side of it.
     */
    private View div1, div2, div3, div4, div5, div6, div7, div8, div9;

    /**
     * Touch point from ACTION_DOWN in the divider's own coordinates; it is not updated during the
     * drag.
     */
    private float tX, tY;

    /**
     * curPadding starts from a resource, but after setGridPadding it holds the divider thickness
     * in px rather than the margin; extraCount keeps GL view ids apart.
     */
    int curPadding = 0;
    int curRadius = 0;
    int extraCount = 1;

    /**
     * True means display only: no divider drags, taps, gestures or GL surfaces, and photos are
     * drawn CENTER_CROP.
     */
    private boolean forShowOffOnly;

    /**
     * Built by initGd and handed to every cell's GestureTouchListener in setImageBitmap, so it
     * must exist before any cell is filled.
     */
    private GestureDetector gdetector;

    /**
     * The framework recreates fragments through a no-argument constructor, so the display-only
     * flag travels in the arguments bundle instead of a constructor parameter.
     */
    public FragmentCollageFourtySix() {
        tX = 0f;
        tY = 0f;
    }

    /**
     * Storing the flag in the arguments keeps it across fragment recreation; onViewCreated reads
     * it back with the same key.
     */
    public static FragmentCollageFourtySix newInstance(boolean forShowOffOnly) {
        FragmentCollageFourtySix fragment = new FragmentCollageFourtySix();
        Bundle args = new Bundle();
        args.putBoolean("forShowOffOnly", forShowOffOnly);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must provide every id looked up later, including main_rel and
        // glview_container, which optimizeLayout and createGLViewForImage find on demand.
        return inflater.inflate(R.layout.bpcm_fragment_collage_46, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        this.view = view;

        // Defaults come from integer resources; setGridPadding and setCornerRadius overwrite them
        // later.
        curPadding = getActivity().getResources().getInteger(R.integer.default_padding);
        curRadius = getActivity().getResources().getInteger(R.integer.default_radus);
        forShowOffOnly = getArguments().getBoolean("forShowOffOnly");

        rl1 = view.findViewById(R.id.rl1);
        rl2 = view.findViewById(R.id.rl2);
        rl3 = view.findViewById(R.id.rl3);
        rl4 = view.findViewById(R.id.rl4);
        rl5 = view.findViewById(R.id.rl5);
        rl6 = view.findViewById(R.id.rl6);
        rl7 = view.findViewById(R.id.rl7);
        rl8 = view.findViewById(R.id.rl8);
        rl9 = view.findViewById(R.id.rl9);
        rl10 = view.findViewById(R.id.rl10);
        rl11 = view.findViewById(R.id.rl11);
        rl12 = view.findViewById(R.id.rl12);
        rl13 = view.findViewById(R.id.rl13);
        rl14 = view.findViewById(R.id.rl14);
        rl15 = view.findViewById(R.id.rl15);
        rl16 = view.findViewById(R.id.rl16);

        fl1 = view.findViewById(R.id.fl1);
        fl2 = view.findViewById(R.id.fl2);
        fl3 = view.findViewById(R.id.fl3);
        fl4 = view.findViewById(R.id.fl4);
        fl5 = view.findViewById(R.id.fl5);
        fl6 = view.findViewById(R.id.fl6);
        fl7 = view.findViewById(R.id.fl7);
        fl8 = view.findViewById(R.id.fl8);
        fl9 = view.findViewById(R.id.fl9);
        fl10 = view.findViewById(R.id.fl10);
        img1 = view.findViewById(R.id.img1);
        img2 = view.findViewById(R.id.img2);
        img3 = view.findViewById(R.id.img3);
        img4 = view.findViewById(R.id.img4);
        img5 = view.findViewById(R.id.img5);
        img6 = view.findViewById(R.id.img6);
        img7 = view.findViewById(R.id.img7);
        img8 = view.findViewById(R.id.img8);
        img9 = view.findViewById(R.id.img9);
        img10 = view.findViewById(R.id.img10);
        div1 = view.findViewById(R.id.div1);
        div2 = view.findViewById(R.id.div2);
        div3 = view.findViewById(R.id.div3);
        div4 = view.findViewById(R.id.div4);
        div5 = view.findViewById(R.id.div5);
        div6 = view.findViewById(R.id.div6);
        div7 = view.findViewById(R.id.div7);
        div8 = view.findViewById(R.id.div8);
        div9 = view.findViewById(R.id.div9);
        // Listeners are attached only in edit mode, so a display-only collage ignores drags and
        // taps; only div1 gets the blink hint.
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
        // Posted so the resize runs after onViewCreated returns; optimizeLayout then posts the
        // padding step behind it.
        view.post(new Runnable() {
            @Override
            public void run() {
                optimizeLayout(view);
            }
        });
        // Must come before the cells are filled below, because setImageBitmap passes gdetector to
        // each cell's touch listener; moved later, the cells would receive a null detector.
        initGd();
        // Each guard fills cell i+1 from index i only when the list is long enough: with three
        // photos, img1 to img3 are filled and img4 to img10 stay empty until a tap adds one.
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

        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 3) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(3), img4);
            createGLViewForImage(view, img4, BPCM_ImageGalleryActivity.selectedBitmaps.get(3));
        }

        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 4) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(4), img5);
            createGLViewForImage(view, img5, BPCM_ImageGalleryActivity.selectedBitmaps.get(4));
        }

        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 5) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(5), img6);
            createGLViewForImage(view, img6, BPCM_ImageGalleryActivity.selectedBitmaps.get(5));
        }

        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 6) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(6), img7);
            createGLViewForImage(view, img7, BPCM_ImageGalleryActivity.selectedBitmaps.get(6));
        }

        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 7) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(7), img8);
            createGLViewForImage(view, img8, BPCM_ImageGalleryActivity.selectedBitmaps.get(7));
        }

        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 8) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(8), img9);
            createGLViewForImage(view, img9, BPCM_ImageGalleryActivity.selectedBitmaps.get(8));
        }

        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 9) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(9), img10);
            createGLViewForImage(view, img10, BPCM_ImageGalleryActivity.selectedBitmaps.get(9));
        }
        initPopupWindow();
    }

    private void initGd() {
        // A single detector instance is shared by every cell's touch listener.
        gdetector = new GestureDetector(getActivity(), new PopupGestureListener4(this));
    }

    /**
     * In display-only mode nothing is created; otherwise each call adds one more surface to
     * glview_container, and earlier surfaces stay, so replacing a cell's photo adds a surface
     * instead of reusing one.
     */
    private void createGLViewForImage(View view, final GLFilterImageView img, final Bitmap bmp) {
        if (!forShowOffOnly) {
            ImageGLSurfaceView glView = new ImageGLSurfaceView(getActivity(), null);
            // The id combines the truncated clock with a running counter so two views made in the
            // same millisecond still differ: if (int) currentTimeMillis() is T, two calls in that
            // millisecond give T+1 and T+2.
            glView.setId((int) System.currentTimeMillis() + extraCount);
            extraCount++;
            // SetupGLImageRunnable later reads img, glView, bitmap and fragment from this
            // callback.
            glView.setSurfaceCreatedCallback(new SurfaceCreatedCallback2(this, img, glView, bmp));
            ((RelativeLayout) view.findViewById(R.id.glview_container)).addView(glView);
        }
    }

    /**
     * Precondition: view is one of the ten cells and its index exists in selectedBitmaps; any
     * other view leaves bitmap null, and a short list makes get throw. The result is a mutable
     * copy, so edits to it leave the list entry unchanged.
     */
    final Bitmap getStoredBitmap(View view) {
        Bitmap bitmap = null;
        if (view == img1) {
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(0);
        }
        if (view == img2) {
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(1);
        }
        if (view == img3) {
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(2);
        }
        if (view == img4) {
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(3);
        }
        if (view == img5) {
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(4);
        }
        if (view == img6) {
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(5);
        }
        if (view == img7) {
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(6);
        }
        if (view == img8) {
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(7);
        }
        if (view == img9) {
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(8);
        }
        if (view == img10) {
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(9);
        }
        return bitmap.copy(bitmap.getConfig(), true);

    }

    /**
     * The popup offers three actions: open starts a 633 replacement pick through
     * GalleryPickClickListener, and delete and cancel go to EditPhotoClickListener5 and
     * DismissPopupClickListener4.
     */
    private void initPopupWindow() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = mLayoutInflater.inflate(R.layout.popup_dialog,null);
        mPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Elevation exists only from API 21, so older devices get a popup without a shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }
        TextView delete = (TextView) layout.findViewById(R.id.delete);
        TextView cancel = (TextView) layout.findViewById(R.id.cancel);
        TextView open = (TextView) layout.findViewById(R.id.open);
        open.setOnClickListener(new GalleryPickClickListener(this));
        delete.setOnClickListener(new EditPhotoClickListener5(this));
        cancel.setOnClickListener(new DismissPopupClickListener4(this));
    }

    /**
     * buttonId becomes the request code, which lets onActivityResult tell an empty-cell fill (533)
     * from a replacement (633); the chooser wraps an image-only ACTION_PICK.
     */
    final void onGalleryButtonClick(final int buttonId) {
        Intent intent_gal = new Intent();
        intent_gal.setType("image/*");
        intent_gal.setAction(Intent.ACTION_PICK);
        startActivityForResult(
                Intent.createChooser(intent_gal, getResources().getString(R.string.select_picture)),
                buttonId);
    }

    /**
     * Forces main_rel to a square one screen width on each side, then places each region with
     * ViewUtils.optimizeView and LayoutConstants sizes before the padding step.
     */
    final void optimizeLayout(final View view) {
        RelativeLayout main_rel = (RelativeLayout) view.findViewById(R.id.main_rel);
        main_rel.getLayoutParams().width = BPCM_MainActivity.screenWidth;
        main_rel.getLayoutParams().height = BPCM_MainActivity.screenWidth;
        main_rel.invalidate();
        // By their argument pattern, rl5 to rl8 get the same height constant with offsets 0, S_4P,
        // 2·S_4P and 3·S_4P, and rl9 to rl16 form four pairs whose right member is offset by S_4P.
        ViewUtils.optimizeView(rl1, 0f, 0f, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl2, LayoutConstants.S_2P, 0f, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl3, 0f, 0f, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);
        ViewUtils.optimizeView(rl4, 0f, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);
        ViewUtils.optimizeView(rl5, 0f, 0f, LayoutConstants.MATCH_PARENT, LayoutConstants.S_4P);
        ViewUtils.optimizeView(rl6, 0f, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_4P);
        ViewUtils.optimizeView(rl7, 0f, LayoutConstants.S_4P * 2, LayoutConstants.MATCH_PARENT, LayoutConstants.S_4P);
        ViewUtils.optimizeView(rl8, 0f, LayoutConstants.S_4P * 3, LayoutConstants.MATCH_PARENT, LayoutConstants.S_4P);
        ViewUtils.optimizeView(rl9, 0f, 0f, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl10, LayoutConstants.S_4P, 0f, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl11, 0f, 0f, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl12, LayoutConstants.S_4P, 0f, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl13, 0f, 0f, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl14, LayoutConstants.S_4P, 0f, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl15, 0f, 0f, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl16, LayoutConstants.S_4P, 0f, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT);
        // Posted, not called, so it runs after this method returns, on a later turn of the
        // main-thread queue.
        view.post(new GridPaddingRunnable5(this));
    }

    /**
     * Shows the bitmap filling its frame; edit mode uses FIT_CENTER plus a rotating
     * GestureTouchListener that reports this fragment as its OnTouchCallbackListener, while
     * display-only mode uses CENTER_CROP with no gestures.
     */
    private void setImageBitmap(final Bitmap bitmap, ImageView img) {
        img.setImageBitmap(bitmap);
        img.getLayoutParams().width = LayoutConstants.MATCH_PARENT;
        img.getLayoutParams().height = LayoutConstants.MATCH_PARENT;
        if (!forShowOffOnly) {
            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
            img.setOnTouchListener(new GestureTouchListener().enableRotation(true).setOnTouchCallbackListener(this).setGestureListener(gdetector));
        } else {
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    /**
     * Writes by the same fixed index as getStoredBitmap; set needs the slot to exist, so a cell
     * past the end of the list throws IndexOutOfBoundsException, and a view that is not a cell
     * changes nothing.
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
        if (view == img6) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(5, bitmap);
        }
        if (view == img7) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(6, bitmap);
        }
        if (view == img8) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(7, bitmap);
        }
        if (view == img9) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(8, bitmap);
        }
        if (view == img10) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(9, bitmap);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        if (resultCode == Activity.RESULT_OK) {
            // A pick for an empty cell is appended to the end of the list.
            if (requestCode == 533) {
                try {
                    // Resampled against the screen width, which is also the collage's side; an
                    // IOException is printed and no cell changes.
                    Bitmap img = ViewUtils.getResampleImageBitmap(imageReturnedIntent.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    // The appended photo goes to the first empty cell, so its slot matches the list index.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, BPCM_ImageGalleryActivity.selectedBitmaps.size(),
                            img1, img2, img3, img4, img5, img6, img7, img8, img9, img10);
                    BPCM_ImageGalleryActivity.selectedBitmaps.add(img);
                    setImageBitmap(img, (ImageView) focusedView);
                    // In display-only mode this adds nothing, so setImageBitmap above is the only
                    // display update.
                    createGLViewForImage(view, (GLFilterImageView) focusedView, img);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 633) {
                try {
                    Bitmap img = ViewUtils.getResampleImageBitmap(imageReturnedIntent.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    // Only the list entry is replaced here; no setImageBitmap call follows, so the
                    // cell receives the new bitmap only through the surface created next.
                    storeBitmap(this.focusedView, img);
                    createGLViewForImage(view, (GLFilterImageView) this.focusedView, img);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 733) {
                // A mutable copy of the editor's static result, so the list entry does not share
                // that object with the editor; resultBitmap must be non-null when this result
                // arrives.
                Bitmap img = BPCM_PhotoEditorActivity.resultBitmap.copy(BPCM_PhotoEditorActivity.resultBitmap.getConfig(), true);
                storeBitmap(this.focusedView, img);
                createGLViewForImage(view, (GLFilterImageView) this.focusedView, img);
            }
        }
    }

    @Override
    public void onClick(View v) {
        View img = null;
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
            case R.id.img4:
                img = img4;
                break;
            case R.id.img5:
                img = img5;
                break;
            case R.id.img6:
                img = img6;
                break;
            case R.id.img7:
                img = img7;
                break;
            case R.id.img8:
                img = img8;
                break;
            case R.id.img9:
                img = img9;
                break;
            case R.id.img10:
                img = img10;
                break;
            default:
                return;
        }
        this.focusedView = img;
        onGalleryButtonClick(533);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                v.bringToFront();
                v.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divColor));
                // Because every move shifts the divider by the same delta the finger moved, the
                // finger returns to this point in the divider's frame, so tX and tY stay valid for
                // the whole drag.
                tY = event.getY();
                tX = event.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                float curX = event.getX();
                float curY = event.getY();
                // A positive value means the finger moved up or left. Example: down at x=10, move
                // to x=15 gives diffX=-5; for div1, rl1 grows by 5, rl2 shrinks by 5, rl2 and the
                // divider shift 5 to the right, and the next event reads x near 10 again.
                int diff = (int) (tY - curY);
                int diffX = (int) (tX - curX);
                v.bringToFront();
                // The move is applied only if the divider's new right edge stays within rl2's
                // right edge and its new x is not negative; otherwise the chain falls through and
                // nothing is resized.
                if (v.getId() == R.id.div1 && !(v.getX() - diffX + v.getWidth() > rl2.getX() + rl2.getWidth()) && !(v.getX() - diffX < 0)) {

                    // A negative width hides the region with GONE; rl1 and rl2 change by opposite
                    // amounts, so their sum stays fixed.
                    rl1.getLayoutParams().width -= diffX;
                    if (rl1.getLayoutParams().width >= 0) {
                        rl1.setVisibility(View.VISIBLE);
                    } else {
                        rl1.setVisibility(View.GONE);
                    }

                    rl2.getLayoutParams().width += diffX;
                    if (rl2.getLayoutParams().width >= 0) {
                        rl2.setVisibility(View.VISIBLE);
                    } else {
                        rl2.setVisibility(View.GONE);
                    }

                    // Each left partner keeps its width and the right partner absorbs rl2's
                    // change, so the inner dividers' regions stay consistent with the new rl2
                    // width.
                    rl10.getLayoutParams().width = rl2.getLayoutParams().width - rl9.getLayoutParams().width;
                    rl12.getLayoutParams().width = rl2.getLayoutParams().width - rl11.getLayoutParams().width;
                    rl14.getLayoutParams().width = rl2.getLayoutParams().width - rl13.getLayoutParams().width;
                    rl16.getLayoutParams().width = rl2.getLayoutParams().width - rl15.getLayoutParams().width;

                    // Shifting rl2 right by the amount its width shrank keeps its right edge where
                    // it was.
                    rl2.setX(rl2.getX() - diffX);
                    rl2.requestLayout();
                    rl2.postInvalidate();
                    v.setX(v.getX() - diffX);

                } else if (v.getId() == R.id.div2 && !(v.getY() - diff + v.getHeight() > rl4.getY() + rl4.getHeight()) && !(v.getY() - diff < 0)) {

                    // div2 follows the div1 pattern on the vertical axis between rl3 and rl4,
                    // bounded by rl4's bottom edge and by 0.
                    rl3.getLayoutParams().height -= diff;
                    if (rl3.getLayoutParams().height >= 0) {
                        rl3.setVisibility(View.VISIBLE);
                    } else {
                        rl3.setVisibility(View.GONE);
                    }

                    rl4.getLayoutParams().height += diff;
                    if (rl4.getLayoutParams().height >= 0) {
                        rl4.setVisibility(View.VISIBLE);
                    } else {
                        rl4.setVisibility(View.GONE);
                    }

                    rl4.setY(rl4.getY() - diff);
                    v.setY(v.getY() - diff);

                } else if (v.getId() == R.id.div3 && !(v.getY() - diff + v.getHeight() > div4.getY() + div4.getHeight()) && !(v.getY() - diff < 0)) {

                    // div3 is bounded by div4's bottom edge and by 0, so it cannot pass the next
                    // divider; rl5 and rl6 trade height.
                    rl5.getLayoutParams().height -= diff;
                    if (rl5.getLayoutParams().height >= 0) {
                        rl5.setVisibility(View.VISIBLE);
                    } else {
                        rl5.setVisibility(View.GONE);
                    }

                    rl6.getLayoutParams().height += diff;
                    if (rl6.getLayoutParams().height >= 0) {
                        rl6.setVisibility(View.VISIBLE);
                    } else {
                        rl6.setVisibility(View.GONE);
                    }

                    rl6.setY(rl6.getY() - diff);
                    v.setY(v.getY() - diff);
                    // the inner horizontal dividers skip the final relayout of the divider
                    break;

                } else if (v.getId() == R.id.div4 && !(v.getY() - diff + v.getHeight() > div5.getY() + div5.getHeight()) && !(v.getY() - diff < div3.getY())) {

                    // div4 ranges between div3's y and div5's bottom edge, keeping the three
                    // horizontal dividers in order.
                    rl6.getLayoutParams().height -= diff;
                    if (rl6.getLayoutParams().height >= 0) {
                        rl6.setVisibility(View.VISIBLE);
                    } else {
                        rl6.setVisibility(View.GONE);
                    }

                    rl7.getLayoutParams().height += diff;
                    if (rl7.getLayoutParams().height >= 0) {
                        rl7.setVisibility(View.VISIBLE);
                    } else {
                        rl7.setVisibility(View.GONE);
                    }

                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                    rl7.setY(rl7.getY() - diff);
                    v.setY(v.getY() - diff);
                    break;

                } else if (v.getId() == R.id.div5 && !(v.getY() - diff + v.getHeight() > rl8.getY() + rl8.getHeight()) && !(v.getY() - diff < div4.getY())) {

                    // div5 is limited by rl8's bottom edge and by div4's y.
                    rl7.getLayoutParams().height -= diff;
                    if (rl7.getLayoutParams().height >= 0) {
                        rl7.setVisibility(View.VISIBLE);
                    } else {
                        rl7.setVisibility(View.GONE);
                    }

                    rl8.getLayoutParams().height += diff;
                    if (rl8.getLayoutParams().height >= 0) {
                        rl8.setVisibility(View.VISIBLE);
                    } else {
                        rl8.setVisibility(View.GONE);
                    }

                    rl8.setY(rl8.getY() - diff);
                    v.setY(v.getY() - diff);
                    break;

                } else if (v.getId() == R.id.div6 && !(v.getX() - diffX + v.getWidth() > rl10.getX() + rl10.getWidth()) && !(v.getX() - diffX < 0)) {

                    // div6 to div9 repeat the div1 pattern for rl9/rl10, rl11/rl12, rl13/rl14 and
                    // rl15/rl16, each kept between x 0 and the right edge of its right partner.
                    rl9.getLayoutParams().width -= diffX;
                    if (rl9.getLayoutParams().width >= 0) {
                        rl9.setVisibility(View.VISIBLE);
                    } else {
                        rl9.setVisibility(View.GONE);
                    }

                    rl10.getLayoutParams().width += diffX;
                    if (rl10.getLayoutParams().width >= 0) {
                        rl10.setVisibility(View.VISIBLE);
                    } else {
                        rl10.setVisibility(View.GONE);
                    }

                    rl10.setX(rl10.getX() - diffX);
                    rl10.requestLayout();
                    rl10.postInvalidate();
                    v.setX(v.getX() - diffX);

                } else if (v.getId() == R.id.div7 && !(v.getX() - diffX + v.getWidth() > rl12.getX() + rl12.getWidth()) && !(v.getX() - diffX < 0)) {

                    rl11.getLayoutParams().width -= diffX;
                    if (rl11.getLayoutParams().width >= 0) {
                        rl11.setVisibility(View.VISIBLE);
                    } else {
                        rl11.setVisibility(View.GONE);
                    }

                    rl12.getLayoutParams().width += diffX;
                    if (rl12.getLayoutParams().width >= 0) {
                        rl12.setVisibility(View.VISIBLE);
                    } else {
                        rl12.setVisibility(View.GONE);
                    }

                    rl12.setX(rl12.getX() - diffX);
                    rl12.requestLayout();
                    rl12.postInvalidate();
                    v.setX(v.getX() - diffX);

                } else if (v.getId() == R.id.div8 && !(v.getX() - diffX + v.getWidth() > rl14.getX() + rl14.getWidth()) && !(v.getX() - diffX < 0)) {

                    rl13.getLayoutParams().width -= diffX;
                    if (rl13.getLayoutParams().width >= 0) {
                        rl13.setVisibility(View.VISIBLE);
                    } else {
                        rl13.setVisibility(View.GONE);
                    }

                    rl14.getLayoutParams().width += diffX;
                    if (rl14.getLayoutParams().width >= 0) {
                        rl14.setVisibility(View.VISIBLE);
                    } else {
                        rl14.setVisibility(View.GONE);
                    }

                    rl14.setX(rl14.getX() - diffX);
                    rl14.requestLayout();
                    rl14.postInvalidate();
                    v.setX(v.getX() - diffX);


                } else if (v.getId() == R.id.div9 && !(v.getX() - diffX + v.getWidth() > rl16.getX() + rl16.getWidth()) && !(v.getX() - diffX < 0)) {

                    rl15.getLayoutParams().width -= diffX;
                    if (rl15.getLayoutParams().width >= 0) {
                        rl15.setVisibility(View.VISIBLE);
                    } else {
                        rl15.setVisibility(View.GONE);
                    }

                    rl16.getLayoutParams().width += diffX;
                    if (rl16.getLayoutParams().width >= 0) {
                        rl16.setVisibility(View.VISIBLE);
                    } else {
                        rl16.setVisibility(View.GONE);
                    }

                    rl16.setX(rl16.getX() - diffX);
                    rl16.requestLayout();
                    rl16.postInvalidate();
                    v.setX(v.getX() - diffX);
                }

                // Reached by div1, div2 and div6 to div9, and also by any divider whose bounds
                // check failed.
                v.requestLayout();
                v.postInvalidate();
                break;

            case MotionEvent.ACTION_UP:
                // Colour 0 is fully transparent, which removes the ACTION_DOWN tint.
                v.setBackgroundColor(0);
                break;
        }
        // Returning true for every action keeps the divider as the target of the rest of the
        // gesture; without consuming ACTION_DOWN it would receive no moves.
        return true;
    }

    @Override
    public void setFilterConfig(String filterConfig) {
        // Applies the same config to all ten cells, filled or empty, which keeps img1's config
        // (copied into newly set up cells) equal to every other cell's.
        img1.setFilterConfig(filterConfig);
        img2.setFilterConfig(filterConfig);
        img3.setFilterConfig(filterConfig);
        img4.setFilterConfig(filterConfig);
        img5.setFilterConfig(filterConfig);
        img6.setFilterConfig(filterConfig);
        img7.setFilterConfig(filterConfig);
        img8.setFilterConfig(filterConfig);
        img9.setFilterConfig(filterConfig);
        img10.setFilterConfig(filterConfig);
    }

    @Override
    public void setFilterProgress(float progress) {
        // Same fan-out for the filter intensity.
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

    @Override
    public int setEffectConfigIndex(int index) {
        // Returns the index unchanged and applies no effect; setEffectProgress below ignores its
        // input.
        return index;
    }

    @Override
    public void setEffectProgress(int progress, int config) {
    }

    /**
     * padding is in dp. Outer edges get the full padding and shared edges half on each side, so
     * the gap between cells equals the border. Example: curPadding=20 px gives outer margins of 20,
     * inner margins of 10 and a gap of 20.
     */
    @Override
    public void setGridPadding(int padding) {
        // The margins below use this px value; with padding under 20 the value is then raised for
        // the dividers only.
        curPadding = ViewUtils.dpToPx(getActivity(), padding);
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) fl1.getLayoutParams();
        lp1.setMargins(curPadding, curPadding, curPadding / 2, curPadding / 2);
        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) fl2.getLayoutParams();
        lp2.setMargins(curPadding, curPadding / 2, curPadding / 2, curPadding);
        RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) fl3.getLayoutParams();
        lp3.setMargins(curPadding / 2, curPadding, curPadding / 2, curPadding / 2);
        RelativeLayout.LayoutParams lp4 = (RelativeLayout.LayoutParams) fl4.getLayoutParams();
        lp4.setMargins(curPadding / 2, curPadding, curPadding, curPadding / 2);
        RelativeLayout.LayoutParams lp5 = (RelativeLayout.LayoutParams) fl5.getLayoutParams();
        lp5.setMargins(curPadding / 2, curPadding / 2, curPadding / 2, curPadding / 2);
        RelativeLayout.LayoutParams lp6 = (RelativeLayout.LayoutParams) fl6.getLayoutParams();
        lp6.setMargins(curPadding / 2, curPadding / 2, curPadding, curPadding / 2);
        RelativeLayout.LayoutParams lp7 = (RelativeLayout.LayoutParams) fl7.getLayoutParams();
        lp7.setMargins(curPadding / 2, curPadding / 2, curPadding / 2, curPadding / 2);
        RelativeLayout.LayoutParams lp8 = (RelativeLayout.LayoutParams) fl8.getLayoutParams();
        lp8.setMargins(curPadding / 2, curPadding / 2, curPadding, curPadding / 2);
        RelativeLayout.LayoutParams lp9 = (RelativeLayout.LayoutParams) fl9.getLayoutParams();
        lp9.setMargins(curPadding / 2, curPadding / 2, curPadding / 2, curPadding);
        RelativeLayout.LayoutParams lp10 = (RelativeLayout.LayoutParams) fl10.getLayoutParams();
        lp10.setMargins(curPadding / 2, curPadding / 2, curPadding, curPadding);
        fl1.setLayoutParams(lp1);
        fl2.setLayoutParams(lp2);
        fl3.setLayoutParams(lp3);
        fl4.setLayoutParams(lp4);
        fl5.setLayoutParams(lp5);
        fl6.setLayoutParams(lp6);
        fl7.setLayoutParams(lp7);
        fl8.setLayoutParams(lp8);
        fl9.setLayoutParams(lp9);
        fl10.setLayoutParams(lp10);
        // Compares the dp argument, not px: padding 8 gives 8 dp margins but 20 dp dividers, so
        // dividers never get thinner than 20 dp even when the gap is small.
        if (padding < 20) {
            curPadding = ViewUtils.dpToPx(getActivity(), 20);
        }
        div1.getLayoutParams().width = curPadding;
        div2.getLayoutParams().height = curPadding;
        div3.getLayoutParams().height = curPadding;
        div4.getLayoutParams().height = curPadding;
        div5.getLayoutParams().height = curPadding;
        div6.getLayoutParams().width = curPadding;
        div7.getLayoutParams().width = curPadding;
        div8.getLayoutParams().width = curPadding;
        div9.getLayoutParams().width = curPadding;
        // Each divider is centred on the boundary it controls: with rl1 300 px wide and curPadding
        // 40 px, div1's x is 300 − 20 = 280. div4 and div5 add their upper band's y because those
        // bands do not start at the top; the reads need measured sizes, so this must run after
        // layout.
        div1.setX(rl1.getWidth() - curPadding / 2);
        div2.setY(rl3.getHeight() - curPadding / 2);
        div3.setY(rl5.getHeight() - curPadding / 2);
        div4.setY(rl6.getY() + rl6.getHeight() - curPadding / 2);
        div5.setY(rl7.getY() + rl7.getHeight() - curPadding / 2);
        div6.setX(rl9.getWidth() - curPadding / 2);
        div7.setX(rl11.getWidth() - curPadding / 2);
        div8.setX(rl13.getWidth() - curPadding / 2);
        div9.setX(rl15.getWidth() - curPadding / 2);
    }

    @Override
    public void setCornerRadius(int cornerRadius) {
        // The radius is stored first; an exception from any cast or call is swallowed and stops
        // the frames after it.
        curRadius = cornerRadius;
        try {
            ((RoundCornerFrameLayout) fl1).setCornerRadius(cornerRadius);
            ((RoundCornerFrameLayout) fl2).setCornerRadius(cornerRadius);
            ((RoundCornerFrameLayout) fl3).setCornerRadius(cornerRadius);
            ((RoundCornerFrameLayout) fl4).setCornerRadius(cornerRadius);
            ((RoundCornerFrameLayout) fl5).setCornerRadius(cornerRadius);
            ((RoundCornerFrameLayout) fl6).setCornerRadius(cornerRadius);
            ((RoundCornerFrameLayout) fl7).setCornerRadius(cornerRadius);
            ((RoundCornerFrameLayout) fl8).setCornerRadius(cornerRadius);
            ((RoundCornerFrameLayout) fl9).setCornerRadius(cornerRadius);
            ((RoundCornerFrameLayout) fl10).setCornerRadius(cornerRadius);
        } catch (Exception e) {

        }

    }

    @Override
    public void onTouchCallback(View view) {
        // Receives the cell reported by the gesture listeners registered in setImageBitmap; that
        // cell becomes the target of the next 633 or 733 result.
        focusedView = view;
    }

    @Override
    public void onTouchUpCallback(View view) {

    }

}
