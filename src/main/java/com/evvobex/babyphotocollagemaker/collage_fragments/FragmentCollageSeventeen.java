/*
 * Shows a square, screen-width collage of four photo cells: one cell on the left and three stacked
 * on the right, separated by three draggable dividers that resize the neighbouring areas. Each
 * cell maps by position to index 0 to 3 of the shared static
 * BPCM_ImageGalleryActivity.selectedBitmaps list, which is read when the view is created and
 * written back when the picker or editor returns (request codes 533, 633 and 733). For each photo
 * placed in a non-preview fragment, an ImageGLSurfaceView is added, and ResizeRunnable later binds
 * it to the cell. The host drives padding, corner radius and filters through the setter callbacks,
 * which use views looked up in onViewCreated and so must come after it.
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

public class FragmentCollageSeventeen extends Fragment implements View.OnClickListener, View.OnTouchListener, OnTouchCallbackListener, TouchCallbackListener {

    /**
     * Kept so that results arriving later in onActivityResult can still reach the glview_container
     * for new GL views.
     */
    View rootView;
    /**
     * Holds the raw resource integer until setGridPadding stores a pixel value in it.
     */
    int curPadding = 0;
    int curRadius = 0;
    /**
     * Added to the clock value for each new GL view id, so two views created in the same
     * millisecond still get different ids.
     */
    int extraCount = 1;
    FrameLayout fl1, fl2, fl3, fl4;
    /**
     * The cell that the next picker or editor result is written to; set by a cell click or by the
     * gesture touch callback.
     */
    View focusedView;
    PopupWindow mPopupWindow;
    private RelativeLayout rl1, rl2, rl3, rl4, rl5;
    private View div1, div2, div3;
    GLFilterImageView img1;
    private GLFilterImageView img2, img3, img4;

    private GestureDetector gdetector;
    /**
     * Preview mode: read from the arguments in onViewCreated, and disables dragging, clicks and GL
     * views.
     */
    private boolean forShowOffOnly;
    /**
     * Touch-down point inside the divider being dragged, used as the reference for each move
     * delta.
     */
    private float tX = 0, tY = 0;

    public FragmentCollageSeventeen() {
    }

    /**
     * The flag travels in the arguments bundle, so onViewCreated can read it back when the
     * framework recreates the fragment.
     */
    public static FragmentCollageSeventeen newInstance(boolean forShowOffOnly) {
        FragmentCollageSeventeen mScreenSlidePageFragment = new FragmentCollageSeventeen();
        Bundle bundle = new Bundle();
        bundle.putBoolean("forShowOffOnly", forShowOffOnly);
        mScreenSlidePageFragment.setArguments(bundle);
        return mScreenSlidePageFragment;
    }

    /**
     * Does nothing in preview mode; otherwise it queues a GL surface whose creation callback later
     * hands the view, cell and bitmap on for binding.
     */
    private void createGLViewForImage(View v, GLFilterImageView img, Bitmap bitmap) {
        if (forShowOffOnly)
            return;
        final ImageGLSurfaceView mainImageView = new ImageGLSurfaceView(getActivity(), null);
        mainImageView.setId((int) System.currentTimeMillis() + extraCount);
        extraCount++;
        mainImageView.setSurfaceCreatedCallback(new SurfaceCreatedCallback3(this, img, mainImageView, bitmap));
        RelativeLayout layout = (RelativeLayout) v.findViewById(R.id.glview_container);
        layout.addView(mainImageView);
    }

    /**
     * Expects v to be one of the four cells and returns a mutable copy of that cell's photo, so
     * edits do not touch the shared list entry.
     */
    final Bitmap getStoredBitmap(View v) {
        Bitmap bmp = null;
        if (v == img1)
            bmp = BPCM_ImageGalleryActivity.selectedBitmaps.get(0);
        if (v == img2)
            bmp = BPCM_ImageGalleryActivity.selectedBitmaps.get(1);
        if (v == img3)
            bmp = BPCM_ImageGalleryActivity.selectedBitmaps.get(2);
        if (v == img4)
            bmp = BPCM_ImageGalleryActivity.selectedBitmaps.get(3);
        return bmp.copy(bmp.getConfig(), true);
    }

    /**
     * Must run before setImageBitmap attaches GestureTouchListener, which receives this detector.
     */
    private void initGd() {
        gdetector = new GestureDetector(getActivity(), new PopupGestureListener6(this));
    }

    /**
     * Builds the cell popup once; its open entry reuses the picker with code 633, and the other
     * two entries get their own listeners.
     */
    private void initPopupWindow() {
        View popupView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_dialog, null);
        mPopupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }
        TextView tvEdit = (TextView) popupView.findViewById(R.id.delete);
        TextView tvRemove = (TextView) popupView.findViewById(R.id.cancel);
        ((TextView) popupView.findViewById(R.id.open)).setOnClickListener(new OpenClickListener(this));
        tvEdit.setOnClickListener(new EditClickListener4(this));
        tvRemove.setOnClickListener(new DismissClickListener2(this));
    }

    /**
     * The request code alone decides in onActivityResult whether the picked image fills a cell or
     * replaces one.
     */
    final void onGalleryButtonClick(int requestCode) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), requestCode);
    }

    /**
     * Records the clicked cell before opening the picker, because onActivityResult places the
     * result in focusedView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bpcm_fragment_collage_17, container, false);
        return rootView;
    }

    /**
     * Forces the root to a screenWidth square, places the left and right columns and the three
     * equal rows, then defers the remaining grid work to a posted runnable.
     */
    final void optimizeLayout(View v) {
        RelativeLayout main = (RelativeLayout) v.findViewById(R.id.main_rel);
        main.getLayoutParams().width = BPCM_MainActivity.screenWidth;
        main.getLayoutParams().height = BPCM_MainActivity.screenWidth;
        main.invalidate();
        ViewUtils.optimizeView(rl1, 0, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl2, LayoutConstants.S_2P, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl3, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);
        ViewUtils.optimizeView(rl4, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);
        ViewUtils.optimizeView(rl5, 0, 2 * LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);
        v.post(new GridLayoutRunnable5(this));
    }

    /**
     * Drags a divider by resizing the two areas on either side of it and shifting the second area
     * and the divider by the same delta.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Raises the divider above the cells and tints it while it is held; the tint is
            // cleared on ACTION_UP.
            case MotionEvent.ACTION_DOWN:
                v.bringToFront();
                v.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divColor));
                tX = event.getX();
                tY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // The delta is measured against the down point and not reset, because event
                // coordinates are relative to the divider, which moves with the finger. A move is
                // ignored if it would push div1 left of 0 or past rl2's right edge, push div2
                // above 0 or below div3, or push div3 above div2 or below rl5.
                int dY = (int) (tY - y);
                int dX = (int) (tX - x);
                Log.i("movetest", "tX : " + tX + "  x : " + x + "  dx : " + dX);
                v.bringToFront();
                // A divider that would leave its allowed range is not moved
                if (v.getId() == R.id.div1 && (v.getX() - dX + v.getWidth() > rl2.getX() + rl2.getWidth() || v.getX() - dX < 0)) {

                } else if (v.getId() == R.id.div2 && (v.getY() - dY + v.getHeight() > div3.getY() + div3.getHeight() || v.getY() - dY < 0)) {

                } else if (v.getId() == R.id.div3 && (((v.getY() - dY + v.getHeight()) > (rl5.getY() + rl5.getHeight())) || v.getY() - dY < div2.getY())) {

                } else {
                    if (v.getId() == R.id.div1) {

                        // Dragging right by 10 px gives x = tX + 10 and dX = -10, so rl1 grows by
                        // 10, rl2 shrinks by 10, and both rl2 and the divider move 10 to the
                        // right.
                        rl1.getLayoutParams().width = (rl1.getLayoutParams().width - dX);
                        // Only a negative width hides the area; a width of exactly 0 keeps it
                        // visible.
                        if ((rl1.getLayoutParams().width) >= 0)
                            rl1.setVisibility(View.VISIBLE);
                        else rl1.setVisibility(View.GONE);
                        rl2.getLayoutParams().width = (rl2.getLayoutParams().width + dX);
                        if ((rl2.getLayoutParams().width) >= 0)
                            rl2.setVisibility(View.VISIBLE);
                        else rl2.setVisibility(View.GONE);
                        Log.i("movetest", "rl1 : " + rl1.getLayoutParams().width + "  rl2 : " + rl2.getLayoutParams().width);
                        rl2.setX(rl2.getX() - dX);
                        rl2.requestLayout();
                        rl2.postInvalidate();
                        v.setX(v.getX() - dX);

                    } else if (v.getId() == R.id.div2) {
                        // Dragging down gives a negative dY, which makes rl3 taller and rl4
                        // shorter and moves rl4 and div2 down by the same amount.
                        rl3.getLayoutParams().height = (rl3.getLayoutParams().height - dY);
                        if ((rl3.getLayoutParams().height) >= 0)
                            rl3.setVisibility(View.VISIBLE);
                        else rl3.setVisibility(View.GONE);
                        rl4.getLayoutParams().height = (rl4.getLayoutParams().height + dY);
                        if ((rl4.getLayoutParams().height) >= 0)
                            rl4.setVisibility(View.VISIBLE);
                        else rl4.setVisibility(View.GONE);
                        Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                        rl4.setY(rl4.getY() - dY);
                        v.setY(v.getY() - dY);

                    } else if (v.getId() == R.id.div3) {
                        // Same scheme one row lower: rl4 and rl5 trade height, and rl5 moves with
                        // div3.
                        rl4.getLayoutParams().height = (rl4.getLayoutParams().height - dY);
                        if ((rl4.getLayoutParams().height) >= 0)
                            rl4.setVisibility(View.VISIBLE);
                        else rl4.setVisibility(View.GONE);
                        rl5.getLayoutParams().height = (rl5.getLayoutParams().height + dY);
                        if ((rl5.getLayoutParams().height) >= 0)
                            rl5.setVisibility(View.VISIBLE);
                        else rl5.setVisibility(View.GONE);
                        Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                        rl5.setY(rl5.getY() - dY);
                        v.setY(v.getY() - dY);

                    }

                }

                v.requestLayout();
                v.postInvalidate();


                break;
            case MotionEvent.ACTION_UP:
                v.setBackgroundColor(Color.TRANSPARENT);
                break;
            default:
        }
        // Consuming every event keeps the MOVE and UP events coming to this divider.
        return true;

    }

    /**
     * Called by GestureTouchListener when a cell is touched, so popup actions and later results
     * target that cell.
     */
    @Override
    public void onTouchCallback(View v) {
        focusedView = v;
    }

    @Override
    public void onTouchUpCallback(View v) {
    }

    /**
     * Reads the preview flag before deciding whether to attach listeners, then fills the cells
     * from the shared list.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        rootView = view;
        curPadding = getActivity().getResources().getInteger(R.integer.default_padding);
        curRadius = getActivity().getResources().getInteger(R.integer.default_radus);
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

        // Only editable fragments get draggable dividers and clickable cells.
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
        // Posting defers layout sizing until the view is attached and can be measured.
        view.post(new OptimizeLayoutRunnable9(this, view));
        // Created before the cells are filled below, since setImageBitmap passes this detector on.
        initGd();
        // Each cell is filled only if its index exists; with two selected photos, img1 and img2
        // are filled and img3 and img4 stay empty.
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
        // Built last; the popup listeners reach mPopupWindow through the fragment.
        initPopupWindow();

    }

    /**
     * Preview cells crop to fill their frame; editable cells show the whole photo and can be
     * moved, scaled and rotated by gesture.
     */
    private void setImageBitmap(Bitmap bitmap, ImageView img) {
        img.setImageBitmap(bitmap);
        img.getLayoutParams().width = LayoutConstants.MATCH_PARENT;
        img.getLayoutParams().height = LayoutConstants.MATCH_PARENT;
        if (forShowOffOnly) {
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
            img.setOnTouchListener(new GestureTouchListener()
                    .enableRotation(true)
                    .setOnTouchCallbackListener(this)
                    .setGestureListener(gdetector));
        }
    }

    /**
     * Replaces the list entry at the cell's index; a view that is none of the four cells changes
     * nothing.
     */
    private void storeBitmap(View v, Bitmap bitmap) {
        if (v == img1)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(0, bitmap);
        if (v == img2)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(1, bitmap);
        if (v == img3)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(2, bitmap);
        if (v == img4)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(3, bitmap);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and cancelled edits leave the cells unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 533) {
                try {

                    Bitmap bitmap = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    // The appended photo goes to the first empty cell, so its slot matches the list index.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, BPCM_ImageGalleryActivity.selectedBitmaps.size(),
                            img1, img2, img3, img4);
                    BPCM_ImageGalleryActivity.selectedBitmaps.add(bitmap);
                    setImageBitmap(bitmap, (ImageView) focusedView);
                    createGLViewForImage(rootView, (GLFilterImageView) focusedView, bitmap);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            // A replacement from the popup overwrites the focused cell's slot and adds a fresh GL
            // view for it.
            if (requestCode == 633) {
                try {
                    Bitmap bitmap = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    storeBitmap(focusedView, bitmap);
                    createGLViewForImage(rootView, (GLFilterImageView) focusedView, bitmap);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (requestCode == 733) {
                // Copies the editor's static result so the stored bitmap is a separate, mutable
                // bitmap.
                Bitmap photoEditedBitmap = BPCM_PhotoEditorActivity.resultBitmap.copy(BPCM_PhotoEditorActivity.resultBitmap.getConfig(), true);
                storeBitmap(focusedView, photoEditedBitmap);
                createGLViewForImage(rootView, (GLFilterImageView) focusedView, photoEditedBitmap);
            }
        }
    }

    /**
     * Converts dp to px; outer edges get the full gap and inner edges half, so adjacent cells add
     * up to one full gap.
     */
    @Override
    public void setGridPadding(int padding) {
        curPadding = ViewUtils.dpToPx(getActivity(), padding);
        RelativeLayout.LayoutParams rllp1 = (RelativeLayout.LayoutParams) fl1.getLayoutParams();
        rllp1.setMargins(curPadding, curPadding, curPadding / 2, curPadding);

        RelativeLayout.LayoutParams rllp2 = (RelativeLayout.LayoutParams) fl2.getLayoutParams();
        rllp2.setMargins(curPadding / 2, curPadding, curPadding, curPadding / 2);

        RelativeLayout.LayoutParams rllp3 = (RelativeLayout.LayoutParams) fl3.getLayoutParams();
        rllp3.setMargins(curPadding / 2, curPadding / 2, curPadding, curPadding / 2);

        RelativeLayout.LayoutParams rllp4 = (RelativeLayout.LayoutParams) fl4.getLayoutParams();
        rllp4.setMargins(curPadding / 2, curPadding / 2, curPadding, curPadding);

        fl1.setLayoutParams(rllp1);
        fl2.setLayoutParams(rllp2);
        fl3.setLayoutParams(rllp3);
        fl4.setLayoutParams(rllp4);

        // Keeps dividers grabbable: with padding 4 dp, margins use 4 dp but divider thickness
        // becomes 20 dp in pixels.
        if (padding < 20)
            curPadding = ViewUtils.dpToPx(getActivity(), 20);

        div1.getLayoutParams().width = curPadding;
        div2.getLayoutParams().height = curPadding;
        div3.getLayoutParams().height = curPadding;

        // Centres each divider on its boundary by stepping back half its thickness from the area's
        // edge.
        div1.setX(rl1.getWidth() - curPadding / 2);
        div2.setY(rl3.getHeight() - curPadding / 2);
        div3.setY(rl4.getY() + rl4.getHeight() - curPadding / 2);
    }

    /**
     * Frames are updated in order, and any exception is caught here, so a failure on one frame
     * leaves the later frames at their old radius.
     */
    @Override
    public void setCornerRadius(int radius) {
        curRadius = radius;
        try {
            ((RoundCornerFrameLayout) fl1).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl2).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl3).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl4).setCornerRadius(radius);
        } catch (Exception ex) {
        }
    }

    /**
     * The same filter goes to all four cells so the collage looks uniform.
     */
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

    /**
     * This layout ignores effect progress.
     */
    @Override
    public void setEffectProgress(int id, int progress) {

    }

    /**
     * Returns the index unchanged.
     */
    @Override
    public int setEffectConfigIndex(int configIndex) {
        return configIndex;

    }

}
