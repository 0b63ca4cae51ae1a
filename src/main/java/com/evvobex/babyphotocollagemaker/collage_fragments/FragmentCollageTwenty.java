/*
 * Builds a square collage of four photo cells split by three draggable dividers, filling the cells
 * in order from the shared selectedBitmaps list. onViewCreated binds the views, loads any existing
 * bitmaps and posts the layout sizing. Tapping a cell stores it in focusedView and launches a
 * picker whose request code routes the result in onActivityResult. focusedView is shared state:
 * cell touches also set it and popup actions read it. The filter, padding and radius setters
 * restyle all four cells at once, and with forShowOffOnly the collage is drawn with no touch
 * handling and no GL surfaces.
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

import com.evvobex.babyphotocollagemaker.BPCM_MainActivity;
import com.evvobex.babyphotocollagemaker.R;
import com.evvobex.babyphotocollagemaker.Utils.TouchCallbackListener;
import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;
import com.evvobex.babyphotocollagemaker.Utils.GestureTouchListener;
import com.evvobex.babyphotocollagemaker.Utils.LayoutConstants;
import com.evvobex.babyphotocollagemaker.Utils.OnTouchCallbackListener;
import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;
import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;

import java.io.IOException;

import org.wysaid.view.ImageGLSurfaceView;

import static com.evvobex.babyphotocollagemaker.BPCM_ImageGalleryActivity.selectedBitmaps;
import static com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity.resultBitmap;

public class FragmentCollageTwenty extends Fragment implements View.OnClickListener, View.OnTouchListener,
        TouchCallbackListener, OnTouchCallbackListener {
    /**
     * Root view kept from onViewCreated; onActivityResult and GridGestureListener read it to find
     * the GL container and main_rel.
     */
    View                    view;

    /**
     * Request codes passed to startActivityForResult; onActivityResult compares requestCode
     * against each one to decide whether to fill a new cell, replace a cell's bitmap or take the
     * effect result.
     */
    int                     MODE_GALLERY    = 533, MODE_EDIT = 633, MODE_EFFECT = 733;
    /**
     * extraCount is added to each GL surface id and bumped after use, so two surfaces created in
     * the same millisecond still get different ids.
     */
    int                     curPadding      = 0, curRadius = 0, extraCount = 1;
    private boolean         forShowOffOnly;
    /**
     * Touch point recorded on ACTION_DOWN; every ACTION_MOVE measures its offset from this fixed
     * point.
     */
    private float           tX              = 0.0F;
    private float           tY              = 0.0F;

    private View            div1;
    private View            div2;
    private View            div3;
    private RelativeLayout  rl1;
    private RelativeLayout  rl2;
    private RelativeLayout  rl3;
    private RelativeLayout  rl4;
    private RelativeLayout  rl5;
    FrameLayout             fl1;
    FrameLayout             fl2;
    FrameLayout             fl3;
    FrameLayout             fl4;
    GLFilterImageView       img1;
    private GLFilterImageView img2;
    private GLFilterImageView img3;
    private GLFilterImageView img4;

    // PopupWindow variables
    private GestureDetector gdetector;
    /**
     * Package-visible so GridGestureListener can show and dismiss it on double tap.
     */
    PopupWindow             mPopupWindow;
    // focused view in gridlayout
    View                    focusedView;

    /**
     * The flag goes into the arguments bundle, which the framework keeps when it recreates the
     * fragment, and onViewCreated reads it back from there.
     */
    public static FragmentCollageTwenty newInstance(boolean forShowOff) {
        FragmentCollageTwenty fragment = new FragmentCollageTwenty();
        Bundle args = new Bundle();
        args.putBoolean("forShowOffOnly", forShowOff);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds a new ImageGLSurfaceView to glview_container and hands the cell and bitmap to
     * SurfaceCreatedCallback6 to run once the surface exists. In show-off mode no surface is made.
     */
    private void createGLViewForImage(View view, final GLFilterImageView img,
                                      final Bitmap bitmap) {
        if (!forShowOffOnly) {
            ImageGLSurfaceView mainImageView;
            mainImageView = new ImageGLSurfaceView(getActivity(), null);
            mainImageView.setId((int) System.currentTimeMillis() + extraCount);
            ++extraCount;
            mainImageView.setSurfaceCreatedCallback(new SurfaceCreatedCallback6(this, img, mainImageView, bitmap));
            ((RelativeLayout) view.findViewById(R.id.glview_container)).addView(mainImageView);
        }
    }

    /**
     * Maps img1..img4 to list slots 0..3 and returns a mutable copy, so editing the result leaves
     * the stored list entry unchanged.
     */
    final Bitmap getStoredBitmap(View view) {
        Bitmap bitmap = null;
        if (view == img1) {
            bitmap = selectedBitmaps.get(0);
        }
        if (view == img2) {
            bitmap = selectedBitmaps.get(1);
        }
        if (view == img3) {
            bitmap = selectedBitmaps.get(2);
        }
        if (view == img4) {
            bitmap = selectedBitmaps.get(3);
        }
        return bitmap.copy(bitmap.getConfig(), true);
    }

    /**
     * Must run before setImageBitmap, which passes gdetector to each cell's touch listener.
     */
    private void initGd() {
        gdetector = new GestureDetector(getActivity(), new GridGestureListener(this));
    }

    /**
     * Builds the double-tap menu once: "open" goes to GalleryClickListener3, "delete" to
     * EditClickListener8 and "cancel" to DismissClickListener4, each holding this fragment.
     */
    private void initPopupWindow() {
        View popupView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popup_dialog, null);
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // setElevation only exists from Lollipop on, so older devices get the popup without a
        // shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            mPopupWindow.setElevation(5.0f);
        TextView deleteTV = (TextView) popupView.findViewById(R.id.delete);
        TextView cancelTV = (TextView) popupView.findViewById(R.id.cancel);
        TextView galleryTV = (TextView) popupView.findViewById(R.id.open);
        galleryTV.setOnClickListener(new GalleryClickListener3(this));
        deleteTV.setOnClickListener(new EditClickListener8(this));
        cancelTV.setOnClickListener(new DismissClickListener4(this));
    }

    /**
     * purpose doubles as the request code, so it decides which branch of onActivityResult handles
     * the picked image.
     */
    final void onGalleryButtonClick(int purpose) {
        Intent localIntent = new Intent();
        localIntent.setType("image/*");
        localIntent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(localIntent,
                getResources().getString(R.string.select_picture)), purpose);
    }

    /**
     * Makes main_rel a square as wide as the screen, then places rl1 at the top and rl2 below it
     * at offset S_2P, and rl3, rl4 and rl5 as columns at x 0, S_3P and 2 × S_3P.
     */
    final void optimizeLayout(View view) {
        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.main_rel);
        rl.getLayoutParams().width = BPCM_MainActivity.screenWidth;
        rl.getLayoutParams().height = BPCM_MainActivity.screenWidth;
        rl.invalidate();

        ViewUtils.optimizeView(rl1, 0f, 0f, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);
        ViewUtils.optimizeView(rl2, 0f, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT,
                LayoutConstants.S_2P);
        ViewUtils.optimizeView(rl3, 0f, 0f, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl4, LayoutConstants.S_3P, 0f, LayoutConstants.S_3P,
                LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl5, LayoutConstants.S_3P * 2, 0f, LayoutConstants.S_3P,
                LayoutConstants.MATCH_PARENT);
        // Posted so the padding is applied after the sizes above have gone through a layout pass.
        view.post(new GridPaddingRunnable10(this));
    }

    /**
     * In show-off mode the image fills its cell with CENTER_CROP and takes no touches. Otherwise
     * it fits inside the cell and gets a gesture listener that allows rotation, reports touches to
     * onTouchCallback and forwards double taps to gdetector.
     */
    private void setImageBitmap(Bitmap bitmap, ImageView imageView) {
        imageView.setImageBitmap(bitmap);
        imageView.getLayoutParams().width = LayoutConstants.MATCH_PARENT;
        imageView.getLayoutParams().height = LayoutConstants.MATCH_PARENT;
        if (forShowOffOnly) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return;
        }
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnTouchListener(new GestureTouchListener().enableRotation(true)
                .setOnTouchCallbackListener(this).setGestureListener(gdetector));
    }

    /**
     * Writes into slots 0..3 for img1..img4; a view that is none of the four changes nothing.
     */
    private void storeBitmap(View view, Bitmap bitmap) {
        if (view == img1) {
            selectedBitmaps.set(0, bitmap);
        }
        if (view == img2) {
            selectedBitmaps.set(1, bitmap);
        }
        if (view == img3) {
            selectedBitmaps.set(2, bitmap);
        }
        if (view == img4) {
            selectedBitmaps.set(3, bitmap);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Make sure the request was successful
        if (resultCode == Activity.RESULT_OK) {

            // A first pick appends to the shared list and goes to the next empty cell in order.
            if (requestCode == MODE_GALLERY) {
                try {
                    Bitmap bm = ViewUtils.getResampleImageBitmap(data.getData(),
                            getActivity(), BPCM_MainActivity.screenWidth);
                    // The slot count decides which cell comes next, and add() then appends the
                    // bitmap, so list order follows cell order.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, selectedBitmaps.size(),
                            img1, img2, img3, img4);
                    selectedBitmaps.add(bm);
                    setImageBitmap(bm, (ImageView) focusedView);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, bm);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == MODE_EDIT) {
                try {
                    Bitmap bm = ViewUtils.getResampleImageBitmap(data.getData(),
                            getActivity(), BPCM_MainActivity.screenWidth);
                    // Replaces the bitmap in the focused cell's slot, keeping its list position,
                    // and builds a fresh GL surface for it.
                    storeBitmap(focusedView, bm);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, bm);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == MODE_EFFECT) {
                // Copies the shared editor result so later edits to resultBitmap don't change the
                // stored cell bitmap.
                Bitmap bm = resultBitmap.copy(resultBitmap.getConfig(), true);
                storeBitmap(focusedView, bm);
                createGLViewForImage(view, (GLFilterImageView) focusedView, bm);
            }

        }
    }

    @Override
    public void onClick(View view) {
        View cell = null;
        switch (view.getId()) {
            case R.id.img1:
                cell = img1;
                break;
            case R.id.img2:
                cell = img2;
                break;
            case R.id.img3:
                cell = img3;
                break;
            case R.id.img4:
                cell = img4;
                break;
            default:
                return;
        }
        // Focus is set before launching, so the result lands in the clicked cell, or in the first
        // empty cell before it.
        focusedView = cell;
        onGalleryButtonClick(MODE_GALLERY);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup,
                             Bundle paramBundle) {
        return paramLayoutInflater.inflate(R.layout.bpcm_fragment_collage_20, paramViewGroup, false);
    }

    /**
     * Drags the three dividers. On each move the neighbouring panels are resized by the finger
     * offset, and a move that would push a divider past its bounds is ignored. Returning true
     * consumes every event, so the divider keeps getting MOVE and UP.
     */
    @Override
    @SuppressLint("WrongConstant")
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int dy;
        int dx;
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN :
                // Raised above the cells and highlighted while held; ACTION_UP clears the
                // highlight.
                view.bringToFront();
                view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divColor));
                tX = motionEvent.getX();
                tY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_MOVE :
                float x = motionEvent.getX();
                // dy and dx are positive when the finger moves up or left from where it went down.
                dy = (int) (tY - motionEvent.getY());
                dx = (int) (tX - x);
                Log.i("movetest", "tX : " + tX + "  x : " + x + "  dx : " + dx);
                view.bringToFront();

                // For example, moving up 10 px gives dy = 10: rl1 loses 10 px of height, rl2 gains
                // 10 px and moves up 10 px, and the divider follows. The move is allowed only
                // while the divider's top stays at or below 0 and its bottom stays above rl2's
                // bottom.
                if (view.getId() == R.id.div1
                        && (view.getY() - dy) + view.getHeight() <= rl2.getY() + rl2.getHeight()
                        && view.getY() - dy >= 0) {
                    // vert divider 1
                    rl1.getLayoutParams().height -= dy;
                    // A negative size hides the panel; a size of exactly zero leaves it visible.
                    if (rl1.getLayoutParams().height >= 0)
                        rl1.setVisibility(View.VISIBLE);
                    else
                        rl1.setVisibility(View.GONE);
                    rl2.getLayoutParams().height += dy;
                    if (rl2.getLayoutParams().height >= 0)
                        rl2.setVisibility(View.VISIBLE);
                    else
                        rl2.setVisibility(View.GONE);
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height +
                            "  rl2 : " + rl2.getLayoutParams().height);
                    rl2.setY(rl2.getY() - dy);
                    view.setY(view.getY() - dy);
                    view.requestLayout();
                    view.postInvalidate();
                    break;
                }
                // div3 moves between div2's x position and rl5's right edge, shrinking rl4 and
                // growing and shifting rl5 by dx. For example, moving left 8 px narrows rl4 by 8
                // and widens rl5 by 8.
                if (view.getId() == R.id.div3
                        && (view.getX() - dx) + view.getWidth() <= rl5.getX() + rl5.getWidth()
                        && view.getX() - dx >= div2.getX()) {
                    // hor divider 3
                    rl4.getLayoutParams().width -= dx;
                    if (rl4.getLayoutParams().width >= 0)
                        rl4.setVisibility(View.VISIBLE);
                    else
                        rl4.setVisibility(View.GONE);
                    rl5.getLayoutParams().width += dx;
                    if (rl5.getLayoutParams().width >= 0)
                        rl5.setVisibility(View.VISIBLE);
                    else
                        rl5.setVisibility(View.GONE);
                    rl5.setX(rl5.getX() - dx);
                    view.setX(view.getX() - dx);
                    view.requestLayout();
                    view.postInvalidate();
                    break;
                }
                // div2 stays between rl3's left edge and div3's left edge.
                if (view.getId() != R.id.div2
                        || view.getX() - dx < 0
                        || view.getX() - dx > div3.getX())
                    break;
                // hor divider 2
                rl3.getLayoutParams().width -= dx;
                if (rl3.getLayoutParams().width >= 0)
                    rl3.setVisibility(View.VISIBLE);
                else
                    rl3.setVisibility(View.GONE);
                rl4.getLayoutParams().width += dx;
                if (rl4.getLayoutParams().width >= 0)
                    rl4.setVisibility(View.VISIBLE);
                else
                    rl4.setVisibility(View.GONE);
                Log.i("movetest", "rl1 : " + rl1.getLayoutParams().width +
                        "  rl2 : " + rl2.getLayoutParams().width);
                rl4.setX(rl4.getX() - dx);
                view.setX(view.getX() - dx);
                break;
            case MotionEvent.ACTION_UP :
                view.setBackgroundColor(Color.TRANSPARENT);
                break;
        }
        return true;
    }

    @Override
    public void onTouchCallback(View v) {
        focusedView = v;
    }

    @Override
    public void onTouchUpCallback(View v) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        this.view = view;
        // Defaults loaded from resources before any setter changes them.
        curPadding = getActivity().getResources().getInteger(R.integer.default_padding);
        curRadius = getActivity().getResources().getInteger(R.integer.default_radus);

        // Expects the arguments bundle set by newInstance.
        forShowOffOnly = getArguments().getBoolean("forShowOffOnly");

        rl1 = (RelativeLayout) view.findViewById(R.id.rl1);
        rl2 = (RelativeLayout) view.findViewById(R.id.rl2);
        rl3 = (RelativeLayout) view.findViewById(R.id.rl3);
        rl4 = (RelativeLayout) view.findViewById(R.id.rl4);
        rl5 = (RelativeLayout) view.findViewById(R.id.rl5);

        fl1 = (FrameLayout) view.findViewById(R.id.fl1);
        fl2 = (FrameLayout) view.findViewById(R.id.fl2);
        fl3 = (FrameLayout) view.findViewById(R.id.fl3);
        fl4 = (FrameLayout) view.findViewById(R.id.fl4);

        img1 = (GLFilterImageView) view.findViewById(R.id.img1);
        img2 = (GLFilterImageView) view.findViewById(R.id.img2);
        img3 = (GLFilterImageView) view.findViewById(R.id.img3);
        img4 = (GLFilterImageView) view.findViewById(R.id.img4);

        div1 = view.findViewById(R.id.div1);
        div2 = view.findViewById(R.id.div2);
        div3 = view.findViewById(R.id.div3);

        // Only the interactive collage gets divider dragging and cell taps.
        if (!forShowOffOnly) {
            div1.setOnTouchListener(this);
            div2.setOnTouchListener(this);
            div3.setOnTouchListener(this);

            img1.setOnClickListener(this);
            img2.setOnClickListener(this);
            img3.setOnClickListener(this);
            img4.setOnClickListener(this);

            ViewUtils.blinkMe(getActivity(), div1);
        }

        super.onViewCreated(view, savedInstanceState);
        // Posted so the sizing runs once the view is attached; initGd follows before any cell gets
        // its touch listener.
        view.post(new OptimizeLayoutRunnable14(this, view));
        initGd();
        // Cells fill from the start of the list: with two bitmaps only img1 and img2 get images
        // and GL surfaces, and img3 and img4 stay empty.
        if (selectedBitmaps.size() > 0) {
            setImageBitmap(selectedBitmaps.get(0), img1);
            createGLViewForImage(view, img1, selectedBitmaps.get(0));
        }
        if (selectedBitmaps.size() > 1) {
            setImageBitmap(selectedBitmaps.get(1), img2);
            createGLViewForImage(view, img2, selectedBitmaps.get(1));
        }
        if (selectedBitmaps.size() > 2) {
            setImageBitmap(selectedBitmaps.get(2), img3);
            createGLViewForImage(view, img3, selectedBitmaps.get(2));
        }
        if (selectedBitmaps.size() > 3) {
            setImageBitmap(selectedBitmaps.get(3), img4);
            createGLViewForImage(view, img4, selectedBitmaps.get(3));
        }
        initPopupWindow();
    }

    @Override
    public void setCornerRadius(int rad) {
        curRadius = rad;
        try {
            ((RoundCornerFrameLayout) fl1).setCornerRadius(rad);
            ((RoundCornerFrameLayout) fl2).setCornerRadius(rad);
            ((RoundCornerFrameLayout) fl3).setCornerRadius(rad);
            ((RoundCornerFrameLayout) fl4).setCornerRadius(rad);
        } catch (Exception e) {
        }
    }

    @Override
    public int setEffectConfigIndex(int index) {
        return index;
    }

    @Override
    public void setEffectProgress(int progress, int defaultProgress) {

    }

    @Override
    public void setFilterConfig(String config) {
        img1.setFilterConfig(config);
        img2.setFilterConfig(config);
        img3.setFilterConfig(config);
        img4.setFilterConfig(config);
    }

    @Override
    public void setFilterProgress(float progress) {
        img1.setFilterProgress(progress);
        img2.setFilterProgress(progress);
        img3.setFilterProgress(progress);
        img4.setFilterProgress(progress);
    }

    @Override
    public void setGridPadding(int padding) {
        curPadding = ViewUtils.dpToPx(getActivity(), padding);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) fl1.getLayoutParams();
        lp.setMargins(curPadding, curPadding, curPadding / 2, curPadding / 2);
        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) fl2.getLayoutParams();
        lp2.setMargins(curPadding / 2, curPadding, curPadding / 2, curPadding / 2);
        RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) fl3.getLayoutParams();
        lp3.setMargins(curPadding / 2, curPadding, curPadding, curPadding / 2);
        RelativeLayout.LayoutParams lp4 = (RelativeLayout.LayoutParams) fl4.getLayoutParams();
        lp4.setMargins(curPadding, curPadding / 2, curPadding, curPadding);

        fl1.setLayoutParams(lp);
        fl2.setLayoutParams(lp2);
        fl3.setLayoutParams(lp3);
        fl4.setLayoutParams(lp4);

        // dividers stay at least 20dp thick so they can be dragged
        if (padding < 20)
            curPadding = ViewUtils.dpToPx(getActivity(), 20);
        // From here curPadding holds the divider thickness, not the cell margin. Each divider is
        // centred on its seam: if rl1 is 400 px tall and the thickness is 40, div1 sits at y = 380
        // and spans 380 to 420.
        div1.getLayoutParams().height = curPadding;
        div2.getLayoutParams().width = curPadding;
        div3.getLayoutParams().width = curPadding;
        div1.setY(rl1.getHeight() - curPadding / 2);
        div2.setX(rl3.getWidth() - curPadding / 2);
        div3.setX(rl4.getX() + rl4.getWidth() - curPadding / 2);
    }
}
