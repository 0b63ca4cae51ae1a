/*
 * Shows four photos as side-by-side columns of a square collage, with draggable dividers between
 * the columns and a popup for replacing or editing a photo. Photos live in the shared
 * selectedBitmaps list, where indexes 0 to 3 belong to img1 to img4. onViewCreated fills the cells
 * from that list, and gallery and editor results in onActivityResult either append to it or
 * overwrite a slot; each change also attaches a GL surface view that renders the cell with the
 * current filter. The focusedView field links gestures to results: taps and touch callbacks set
 * it, and every result is written to it. Created with forShowOffOnly true, the collage is static,
 * with no touch or click listeners, no GL views and cropped photos.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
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

import static com.evvobex.babyphotocollagemaker.BPCM_ImageGalleryActivity.selectedBitmaps;

/**
 * Handles divider dragging itself and implements the callback interfaces whose methods set focus,
 * filters, padding and corner radius on the four cells.
 */
public class FragmentCollageTen extends Fragment implements View.OnClickListener, View.OnTouchListener, OnTouchCallbackListener, TouchCallbackListener {

    View view;
    private View div1;
    private View div2;
    private View div3;
    /**
     * Shared with the listener classes in this package, which dismiss it; it is built in
     * initPopupWindow and shown on double tap.
     */
    PopupWindow mPopupWindow;
    /**
     * Added to the time-based id of each GL surface view so two views made in the same millisecond
     * still get different ids; it grows by one per view.
     */
    int extraCount = 1;
    FrameLayout fl3;
    FrameLayout fl1;
    FrameLayout fl2;
    FrameLayout fl4;

    private RelativeLayout rl1;
    private RelativeLayout rl2;
    private RelativeLayout rl3;
    private RelativeLayout rl4;

    /**
     * Read from the arguments in onViewCreated; when true, the collage is display-only.
     */
    private boolean forShowOffOnly;
    private GLFilterImageView img4;

    private GLFilterImageView img3;

    private GLFilterImageView img2;

    GLFilterImageView img1;
    /**
     * Last padding and corner radius, which the runnable posted by optimizeLayout applies again.
     */
    int curPadding = 0;
    int curRadius = 0;
    private GestureDetector gdetector;

    /**
     * X of the ACTION_DOWN on a divider, in that divider's own coordinates; each move measures its
     * offset from this value.
     */
    private float tX = 0.0f;
    /**
     * Attaches a new GL surface view for one cell and, once its surface exists, binds the cell to
     * it on the UI thread. The cell takes img1's filter config so all cells match. It is sized by
     * getResizeDim and then scaled by the larger of the parent-to-size ratios so it covers its
     * parent; for example, a 300x600 parent and a 300x300 result give max(1.0, 2.0) = 2.0. Does
     * nothing for display-only collages.
     */
    private void createGLViewForImage(View v, final GLFilterImageView currentImg, final Bitmap bitmap) {
        if (!forShowOffOnly) {
            final ImageGLSurfaceView mainImageView = new ImageGLSurfaceView(getActivity(), null);
            mainImageView.setId((int) System.currentTimeMillis() + extraCount);
            extraCount++;
            mainImageView.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {
                @Override
                public void surfaceCreated() {
                    // Checked when the surface is ready, which happens after this method has
                    // returned; an empty list then leaves the cell unbound.
                    if (selectedBitmaps.size() > 0) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                currentImg.setImageGLSurfaceView(mainImageView);
                                currentImg.setGLBitmap(bitmap);
                                currentImg.setFilterConfig(img1.getmCurConfig());
                                FrameLayout parent = (FrameLayout) currentImg.getParent();
                                int W = parent.getWidth();
                                int H = parent.getHeight();
                                int[] getAr = ViewUtils.getResizeDim(bitmap.getWidth(), bitmap.getHeight(), W, H);
                                currentImg.setImageBitmap(bitmap);
                                currentImg.getLayoutParams().width = getAr[0];
                                currentImg.getLayoutParams().height = getAr[1];
                                float scaleFactor = W / (float) getAr[0] > H / (float) getAr[1] ? W / (float) getAr[0] : H / (float) getAr[1];
                                currentImg.setScaleX(scaleFactor);
                                currentImg.setScaleY(scaleFactor);
                            }
                        });
                    }
                }
            });
            RelativeLayout container = ((RelativeLayout) v.findViewById(R.id.glview_container));
            container.addView(mainImageView);
        }
    }

    /**
     * Maps a cell to its slot by identity (img1 is 0 through img4 is 3) and returns a mutable
     * copy, so the caller can change it without altering the list. The view must be one of the
     * four cells, and its slot must be filled.
     */
    final Bitmap getStoredBitmap(final View v) {
        Bitmap bitmap = null;

        if (v == img1) {
            bitmap = selectedBitmaps.get(0);
        }
        if (v == img2) {
            bitmap = selectedBitmaps.get(1);
        }
        if (v == img3) {
            bitmap = selectedBitmaps.get(2);
        }
        if (v == img4) {
            bitmap = selectedBitmaps.get(3);
        }


        return bitmap.copy(bitmap.getConfig(), true);
    }

    /**
     * Builds the detector that the cells' touch listeners feed; it must exist before
     * setImageBitmap runs, because that method hands it to each listener.
     */
    private void initGd() {
        gdetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

            // Returning true claims the down event, which GestureDetector needs in order to go on
            // and report double taps.
            @Override
            public boolean onDown(MotionEvent e) {

                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent ev) {
                // A double tap before initPopupWindow has run does nothing. Otherwise any open
                // popup is closed first and then reopened at the tap's screen coordinates.
                if (mPopupWindow != null) {
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }

                    int x = (int) ev.getRawX();
                    int y = (int) ev.getRawY();
                    RelativeLayout main_rel = (RelativeLayout) view.findViewById(R.id.main_rel);
                    mPopupWindow.showAtLocation(main_rel, Gravity.TOP | Gravity.LEFT, x, y);
                }
                return true;
            }


            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return true;
            }

        });
    }

    /**
     * Wires the three popup entries: open picks a replacement photo (633), delete starts the
     * editor (733), and cancel only dismisses. Each acts on focusedView, so that field must point
     * at a filled cell before the popup is used.
     */
    private void initPopupWindow() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        // Inflate the custom layout/view
        View customView = inflater.inflate(R.layout.popup_dialog, null);

        /*
         * public PopupWindow (View contentView, int width, int height)
         * Create a new non focusable popup window which can display the
         * contentView. The dimension of the window must be passed to this
         * constructor.
         *
         * The popup does not provide any background. This should be handled by
         * the content view.
         *
         * Parameters contentView : the popup's content width : the
         * popup's width height : the popup's height
         */
        mPopupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Set an elevation value for popup window
        // Call requires API level 21
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }

        // Get references to the popup's buttons
        final TextView delete = (TextView) customView.findViewById(R.id.delete);
        final TextView cancel = (TextView) customView.findViewById(R.id.cancel);
        final TextView open = (TextView) customView.findViewById(R.id.open);
        open.setOnClickListener(new OpenButtonListener(this));


        delete.setOnClickListener(new EditPhotoListener(this));


        cancel.setOnClickListener(new CancelButtonListener(this));

    }

    /**
     * The flag travels in the arguments bundle, which the framework keeps when it recreates the
     * fragment; onViewCreated reads it back.
     */
    public static FragmentCollageTen newInstance(boolean forShowOffOnly) {

        FragmentCollageTen fragment = new FragmentCollageTen();
        Bundle bundle = new Bundle();
        bundle.putBoolean("forShowOffOnly", forShowOffOnly);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Cell that the next picker or editor result is written to; it is set by cell taps, by the
     * gesture listener's touch callback and, for appended photos, by firstEmptyCell.
     */
    View focusedView;

    /**
     * Opens a chooser for picking an image; requestCode decides in onActivityResult whether the
     * result is appended (533) or replaces the focused cell (633).
     */
    final void onGalleryButtonClick(int requestCode) {
        Intent i = new Intent();
        i.setType("image/*");
        i.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(i, getResources().getString(R.string.select_picture)), requestCode);
    }

    /**
     * Makes the collage a square of screen width and lays the four columns out left to right, each
     * S_4P wide, at x offsets 0, S_4P, 2×S_4P and 3×S_4P.
     */
    final void optimizeLayout(View view) {

        RelativeLayout main_rel = (RelativeLayout) view.findViewById(R.id.main_rel);

        main_rel.getLayoutParams().width = BPCM_MainActivity.screenWidth;
        main_rel.getLayoutParams().height = BPCM_MainActivity.screenWidth;
        main_rel.invalidate();

        ViewUtils.optimizeView(rl1, 0, 0, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl2, LayoutConstants.S_4P, 0, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl3, LayoutConstants.S_4P * 2, 0, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl4, LayoutConstants.S_4P * 3, 0, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT);

        // Padding and radius are applied after layout because setGridPadding places the dividers
        // from the columns' measured widths and positions.
        view.post(new Runnable() {
            @Override
            public void run() {
                setGridPadding(curPadding);

                try {
                    ((RoundCornerFrameLayout) fl1).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl2).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl3).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl4).setCornerRadius(curRadius);
                } catch (Exception e) {

                }
            }
        });

    }

    /**
     * Display-only cells crop to fill. Editable cells fit the whole photo and get a gesture
     * listener with rotation that reports focus to this fragment and passes taps to gdetector.
     */
    private void setImageBitmap(Bitmap bitmap, ImageView img) {
        img.setImageBitmap(bitmap);
        img.getLayoutParams().width = LayoutConstants.MATCH_PARENT;
        img.getLayoutParams().height = LayoutConstants.MATCH_PARENT;
        if (forShowOffOnly) {
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
            img.setOnTouchListener(new GestureTouchListener().enableRotation(true).setOnTouchCallbackListener(this).setGestureListener(gdetector));
        }
    }

    /**
     * Overwrites the slot that matches the cell. List.set needs that index to exist already, so
     * this only replaces photos, and a view that is not one of the four cells changes nothing.
     */
    private void storeBitmap(final View v, final Bitmap bitmap) {
        if (v == img1) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(0, bitmap);
        }
        if (v == img2) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(1, bitmap);
        }
        if (v == img3) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(2, bitmap);
        }
        if (v == img4) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(3, bitmap);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // Code 533 comes from tapping a cell: the photo is resampled against the screen width,
            // appended to the list, shown and given a GL view.
            if (requestCode == 533) {
                try {
                    final Bitmap bitmap = ViewUtils.getResampleImageBitmap(imageReturnedIntent.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    // The appended photo goes to the first empty cell, so its slot matches the list index.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, BPCM_ImageGalleryActivity.selectedBitmaps.size(),
                            img1, img2, img3, img4);
                    BPCM_ImageGalleryActivity.selectedBitmaps.add(bitmap);
                    setImageBitmap(bitmap, (ImageView) focusedView);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }


            }
            // Code 633 comes from the popup's open entry and replaces the focused cell's photo;
            // the cell is redrawn by the new GL view's surface callback, which sets its bitmap.
            if (requestCode == 633) {
                try {
                    final Bitmap bitmap = ViewUtils.getResampleImageBitmap(imageReturnedIntent.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    storeBitmap(focusedView, bitmap);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Code 733 returns from the editor, which leaves its output in a static field; a
            // mutable copy of that output replaces the focused cell's photo.
            if (requestCode == 733) {
                final Bitmap bitmap = BPCM_PhotoEditorActivity.resultBitmap.copy(BPCM_PhotoEditorActivity.resultBitmap.getConfig(), true);
                storeBitmap(focusedView, bitmap);
                createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);
            }
        }
    }

    /**
     * Attached only in editable mode. Tapping a cell focuses it and starts a pick under code 533,
     * which appends the photo.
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

        return inflater.inflate(R.layout.bpcm_fragment_collage_10, container, false);
    }

    /**
     * Drags a divider. Each move shifts it by dx, shrinks the column on one side, and widens and
     * shifts the other by the same amount, so their combined width stays fixed.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {

        float x;
        int action = event.getAction();
        switch (action) {
            // Highlights the divider and records where the finger came down.
            case MotionEvent.ACTION_DOWN:
                view.bringToFront();
                view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divColor));
                tX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                x = event.getX();
                // dx is positive when the finger is left of the down point. With tX 10 and x 4, dx
                // is 6, so the left column loses 6px and the right one gains 6px and moves 6px
                // left.
                int dx = (int) (tX - x);
                Log.i("movetest", "tX : " + tX + "  x : " + x + "  dx : " + dx);
                view.bringToFront();
                // Dragging a divider moves it and resizes the panels beside it
                if (view.getId() == R.id.div1) {

                    // div1 stays between the left edge and div2's right edge. A move past that is
                    // dropped.
                    if (!(view.getX() - dx + view.getWidth() > div2.getX() + div2.getWidth()) && !(view.getX() - dx < 0)) {

                        rl1.getLayoutParams().width = rl1.getLayoutParams().width - dx;
                        // A column driven below zero width is hidden, and it is shown again once
                        // dragging brings it back to zero or more.
                        if(rl1.getLayoutParams().width  >= 0){
                            rl1.setVisibility(View.VISIBLE);
                        }else {
                            rl1.setVisibility(View.GONE);
                        }
                        rl2.getLayoutParams().width = rl2.getLayoutParams().width + dx;
                        if(rl2.getLayoutParams().width  >= 0){
                            rl2.setVisibility(View.VISIBLE);
                        }else {
                            rl2.setVisibility(View.GONE);
                        }
                        Log.i("movetest", "rl1 : " + rl1.getLayoutParams().width + "  rl2 : " + rl2.getLayoutParams().width);

                        rl2.setX(rl2.getX() - dx);
                        view.setX(view.getX() - dx);
                        break;
                    }

                } else if (view.getId() == R.id.div2) {
                    // The middle divider moves rl2's right edge and rl3's left edge in the same
                    // way that div1 moves rl1 and rl2.
                    rl2.getLayoutParams().width = rl2.getLayoutParams().width - dx;
                    if(rl2.getLayoutParams().width  >= 0){
                        rl2.setVisibility(View.VISIBLE);
                    }else {
                        rl2.setVisibility(View.GONE);
                    }
                    rl3.getLayoutParams().width = rl3.getLayoutParams().width + dx;
                    if(rl3.getLayoutParams().width  >= 0){
                        rl3.setVisibility(View.VISIBLE);
                    }else {
                        rl3.setVisibility(View.GONE);
                    }
                    rl3.setX(rl3.getX() - dx);
                    view.setX(view.getX() - dx);

                } else if (view.getId() == R.id.div3) {

                    // div3 stays between div2 and rl4's right edge. A move past that is dropped.
                    if (!(view.getX() - dx + view.getWidth() > rl4.getX() + rl4.getWidth() || view.getX() - dx < div2.getX())) {
                        rl3.getLayoutParams().width = rl3.getLayoutParams().width - dx;
                        if(rl3.getLayoutParams().width  >= 0){
                            rl3.setVisibility(View.VISIBLE);
                        }else {
                            rl3.setVisibility(View.GONE);
                        }
                        rl4.getLayoutParams().width = rl4.getLayoutParams().width + dx;
                        if(rl4.getLayoutParams().width  >= 0){
                            rl4.setVisibility(View.VISIBLE);
                        }else {
                            rl4.setVisibility(View.GONE);
                        }
                        rl4.setX(rl4.getX() - dx);
                        view.setX(view.getX() - dx);
                    }

                }
                // Asks for a new layout pass so the changed column widths take effect.
                view.requestLayout();
                view.postInvalidate();
                break;
            // Removes the highlight when the finger lifts.
            case MotionEvent.ACTION_UP:
                view.setBackgroundColor(Color.TRANSPARENT);
                break;

            default:
                break;
        }

        // Consuming every event keeps the move and up events coming to this divider.
        return true;
    }

    /**
     * Called by the cells' gesture listener on touch; records the cell that popup actions and
     * picker results target.
     */
    @Override
    public void onTouchCallback(View focusView) {
        focusedView = focusView;
    }

    @Override
    public void onTouchUpCallback(View focusView) {

    }

    /**
     * Order matters here: views are looked up before listeners and layout use them, initGd runs
     * before setImageBitmap hands gdetector to the cells, and cells fill in list order so that
     * each cell shows its own slot. The popup is built last.
     */
    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        this.view = view;
        // Defaults come from integer resources; setGridPadding treats the padding as dp.
        curPadding = getActivity().getResources().getInteger(R.integer.default_padding);
        curRadius = getActivity().getResources().getInteger(R.integer.default_radus);
        forShowOffOnly = getArguments().getBoolean("forShowOffOnly");
        rl1 = (RelativeLayout) view.findViewById(R.id.rl1);
        rl2 = (RelativeLayout) view.findViewById(R.id.rl2);
        rl3 = (RelativeLayout) view.findViewById(R.id.rl3);
        rl4 = (RelativeLayout) view.findViewById(R.id.rl4);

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

        // Divider dragging, cell taps and the blink hint on div1 exist only in editable mode.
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
        // Runs optimizeLayout once the posted runnable executes after the view is attached.
        view.post(new LayoutRunnable(this,view));

        initGd();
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

    /**
     * Stores the radius so a later optimizeLayout pass applies it again, then sets it on all four
     * frames.
     */
    @Override
    public void setCornerRadius(final int r) {
        curRadius = r;
        try {

            ((RoundCornerFrameLayout) fl1).setCornerRadius(r);
            ((RoundCornerFrameLayout) fl2).setCornerRadius(r);
            ((RoundCornerFrameLayout) fl3).setCornerRadius(r);
            ((RoundCornerFrameLayout) fl4).setCornerRadius(r);
        } catch (Exception e) {

        }
    }

    @Override
    public int setEffectConfigIndex(int ecc) {

        return ecc;
    }

    @Override
    public void setEffectProgress(int start, int end) {
    }

    /**
     * Applies one filter to all four cells; cells that get a GL view later copy img1's config in
     * createGLViewForImage, so they stay in step.
     */
    @Override
    public void setFilterConfig(String path) {
        img1.setFilterConfig(path);
        img2.setFilterConfig(path);
        img3.setFilterConfig(path);
        img4.setFilterConfig(path);
    }

    /**
     * Sets the same filter strength on every cell.
     */
    @Override
    public void setFilterProgress(final float progress) {
        img1.setFilterProgress(progress);
        img2.setFilterProgress(progress);
        img3.setFilterProgress(progress);
        img4.setFilterProgress(progress);
    }

    /**
     * Takes padding in dp. Outer edges get the full pixel value and the sides between columns get
     * half of it, so two neighbours together leave one full gap: with pix 20, fl1's right margin
     * of 10 plus fl2's left margin of 10 make 20.
     */
    @Override
    public void setGridPadding(final int p) {
        int pix = ViewUtils.dpToPx(getActivity(), p);
        curPadding = pix;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fl1.getLayoutParams();
        params.setMargins(pix, pix, pix/2, pix);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) fl2.getLayoutParams();
        params1.setMargins(pix/2, pix, pix/2, pix);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) fl3.getLayoutParams();
        params2.setMargins(pix/2, pix, pix/2, pix);
        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) fl4.getLayoutParams();
        params3.setMargins(pix/2, pix, pix, pix);

        fl1.setLayoutParams(params);
        fl2.setLayoutParams(params1);
        fl3.setLayoutParams(params2);
        fl4.setLayoutParams(params3);

        // Dividers are never narrower than 20dp
        if(p < 20) {
            pix = ViewUtils.dpToPx(getActivity(), 20);
            curPadding = pix;
        }

        // Each divider is centred on a column boundary by placing its left edge half a divider
        // width before that boundary; for example, a 300px rl1 and a 40px divider put div1 at x
        // 280.
        div1.getLayoutParams().width = pix;
        div2.getLayoutParams().width = pix;
        div3.getLayoutParams().width = pix;

        div1.setX(rl1.getWidth() - pix/2);
        div2.setX(rl2.getX() + rl2.getWidth() - pix/2);
        div3.setX(rl3.getX() + rl3.getWidth() - pix/2);


    }
}
