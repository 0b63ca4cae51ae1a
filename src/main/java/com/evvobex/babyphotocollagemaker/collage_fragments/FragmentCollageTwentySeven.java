/*
 * Shows a five-cell photo collage whose cells take their bitmaps, by position, from the shared
 * BPCM_ImageGalleryActivity.selectedBitmaps list. In editable mode it also lets the user pick,
 * replace and filter photos and drag four dividers to resize the strips. onViewCreated finds the
 * views, wires listeners only when forShowOffOnly is false, loads the existing bitmaps and queues
 * layout work. Picks come back through onActivityResult, keyed by request code, with focusedView
 * naming the target cell. Each photo also gets an ImageGLSurfaceView whose creation callback binds
 * it to its GLFilterImageView and scales the image to cover its frame. Padding and radius are kept
 * in curPadding and curRadius so ApplyPaddingRunnable can reapply them after layout.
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
import com.evvobex.babyphotocollagemaker.Utils.TouchCallbackListener;
import com.evvobex.babyphotocollagemaker.Utils.LayoutConstants;
import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;
import com.evvobex.babyphotocollagemaker.Utils.GestureTouchListener;
import com.evvobex.babyphotocollagemaker.Utils.OnTouchCallbackListener;
import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

import java.io.IOException;

import org.wysaid.view.ImageGLSurfaceView;

public class FragmentCollageTwentySeven extends Fragment implements View.OnClickListener, View.OnTouchListener, TouchCallbackListener, OnTouchCallbackListener {


    /**
     * Cell 1's image; every GL view created later copies img1's current filter config, so img1
     * acts as the reference filter for the grid.
     */
    GLFilterImageView img1;
    private GLFilterImageView img2, img3, img4, img5;
    /**
     * Cell frames, package-visible for ApplyPaddingRunnable; their margins carry the grid padding
     * and their corners the radius.
     */
    FrameLayout fl1,fl2,fl3,fl4,fl5;
    /**
     * rl1–rl3 are stacked full-width strips and rl4–rl6 side-by-side full-height columns, each
     * S_3P thick in its stacking direction; divider drags trade size between neighbours.
     */
    private RelativeLayout rl1, rl2, rl3, rl4, rl5, rl6;
    /**
     * div1 and div2 sit on the horizontal seams between rl1/rl2/rl3, div3 and div4 on the vertical
     * seams between rl4/rl5/rl6.
     */
    private View div1, div2, div3, div4;
    private GestureDetector gdetector;
    View view;
    /**
     * Cell that pick, replace and edit results are written to; set by onClick and onTouchCallback,
     * and reassigned by ViewUtils.firstEmptyCell for appended photos.
     */
    View focusedView;
    PopupWindow mPopupWindow;
    /**
     * Last padding in pixels from setGridPadding; when the requested padding is under 20 it ends
     * up holding the divider thickness rather than the cell margin.
     */
    int curPadding=0;
    int curRadius=0;
    /**
     * Read from the arguments in onViewCreated; when true the collage is a static preview with no
     * GL views, no click or touch listeners, and centre-cropped images.
     */
    private boolean forShowOffOnly;

    /**
     * Added to the time-based id of each new GL view and then incremented, so views created within
     * the same millisecond still get distinct ids.
     */
    int extraCount = 1;

    private void createGLViewForImage(View mainView, final GLFilterImageView img, final Bitmap bitmap) {

        if (!forShowOffOnly) {
            final ImageGLSurfaceView mainImageView = new ImageGLSurfaceView(getActivity(), null);
            // Two calls in millisecond t get (int)t+1 and (int)t+2; the long-to-int cast keeps
            // only the low 32 bits, so the id can be negative.
            mainImageView.setId((int) System.currentTimeMillis() + extraCount);
            extraCount++;
            mainImageView.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {
                @Override
                public void surfaceCreated() {
                    // Binds only while the shared list has photos; the view changes are posted to
                    // the UI thread because they touch the view hierarchy from the surface
                    // callback.
                    if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                img.setImageGLSurfaceView(mainImageView);
                                img.setGLBitmap(bitmap);
                                // New cells inherit img1's filter so every cell shows the same
                                // one.
                                img.setFilterConfig(img1.getmCurConfig());

                                FrameLayout imgParent = (FrameLayout) img.getParent();
                                int parentWidth = imgParent.getWidth();
                                int parentHeight = imgParent.getHeight();

                                // The image view is given the size ViewUtils.getResizeDim returns
                                // for this bitmap in this frame, then scaled up below.
                                int[] resizeDims = ViewUtils.getResizeDim(bitmap.getWidth(), bitmap.getHeight(), parentWidth, parentHeight);

                                img.setImageBitmap(bitmap);

                                img.getLayoutParams().width = resizeDims[0];
                                img.getLayoutParams().height = resizeDims[1];

                                float scale;
                                // Takes the larger of the two frame/image ratios so the scaled
                                // image covers the whole frame: a 300x200 frame with a 300x150
                                // image gives ratios 1.0 and 1.33, so scale 1.33 makes it 400x200
                                // and the extra width is cropped.
                                if (((float) parentWidth / (float) resizeDims[0]) > ((float) parentHeight / (float) resizeDims[1])) {
                                    scale = (float) parentWidth / (float) resizeDims[0];
                                } else {
                                    scale = (float) parentHeight / (float) resizeDims[1];
                                }

                                img.setScaleX(scale);
                                img.setScaleY(scale);
                            }
                        });
                    }
                }
            });

            // Each call adds another GL view to glview_container, so replacing a photo adds a new
            // one rather than reusing the old.
            RelativeLayout mainLayout = (RelativeLayout) mainView.findViewById(R.id.glview_container);
            mainLayout.addView(mainImageView);
        }
    }

    /**
     * Returns a mutable copy of the shared bitmap behind one of the five image views, matched by
     * identity; the view must be one of them, or getBitmap stays null and copy throws, and the
     * list must hold that index.
     */
    final Bitmap getStoredBitmap(View view) {
        Bitmap getBitmap=null;

        if (view == img1) {
            getBitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(0);
        }
        if (view == img2) {
            getBitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(1);
        }
        if (view == img3) {
            getBitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(2);
        }
        if (view == img4) {
            getBitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(3);
        }
        if (view == img5) {
            getBitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(4);
        }

        return getBitmap.copy(getBitmap.getConfig(),true);
    }
    private void initGd() {
        gdetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap opens the cell popup at the tap's raw screen point; mPopupWindow is
                // null until initPopupWindow runs at the end of onViewCreated, hence the guard,
                // and dismissing first lets a later double tap move an open popup.
                if (null != mPopupWindow) {
                    // dismiss the popup window if it is already opened
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }

                    int OFFSET_X = (int) e.getRawX();
                    int OFFSET_Y = (int) e.getRawY();

                    RelativeLayout anchorView = (RelativeLayout) view.findViewById(R.id.main_rel);

                    // With TOP|LEFT gravity the raw x and y become the popup's top-left position
                    // in the window.
                    mPopupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.LEFT, OFFSET_X, OFFSET_Y);
                }

                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDown(MotionEvent event) {
                return true;
            }

        });

    }


    /**
     * Builds the popup once per view creation; each of its three buttons gets a listener holding
     * this fragment, and the open button's listener starts a replacement pick.
     */
    private void initPopupWindow() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflate the popup layout
        View layout = inflater.inflate(R.layout.popup_dialog, null);

        // Creating the PopupWindow
        mPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // PopupWindow.setElevation exists only from API 21, so older devices get no elevation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }
        // Getting references to the popup buttons
        TextView deleteBtn = (TextView) layout.findViewById(R.id.delete);
        TextView closePopupBtn = (TextView) layout.findViewById(R.id.cancel);
        TextView editSelButton = (TextView) layout.findViewById(R.id.open);


        // initializing popup buttons with listener
        editSelButton.setOnClickListener(new ReplaceImageClickListener(this));
        deleteBtn.setOnClickListener(new EditImageClickListener2(this));
        closePopupBtn.setOnClickListener(new DismissPopupClickListener8(this));
    }

    /**
     * Stores the preview flag in the arguments bundle, which onViewCreated reads back as
     * forShowOffOnly; arguments survive fragment re-creation, unlike constructor fields.
     */
    public static FragmentCollageTwentySeven newInstance(boolean state) {
        FragmentCollageTwentySeven myFragment = new FragmentCollageTwentySeven();
        Bundle arguments = new Bundle();
        arguments.putBoolean("forShowOffOnly", state);
        myFragment.setArguments(arguments);
        return myFragment;
    }

    /**
     * Opens a chooser for ACTION_PICK images; the result returns to onActivityResult under the
     * given request code.
     */
    final void onGalleryButtonClick(int pickRequest) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), pickRequest);
    }

    /**
     * Sizes the grid as a screenWidth square and places the six strips: rl1–rl3 stacked at y 0,
     * S_3P and 2·S_3P, and rl4–rl6 side by side at the same x offsets.
     */
    final void optimizeLayout(View view) {

        RelativeLayout mainRel = (RelativeLayout) view.findViewById(R.id.main_rel);
        mainRel.getLayoutParams().width = BPCM_MainActivity.screenWidth;
        mainRel.getLayoutParams().height = BPCM_MainActivity.screenWidth;
        mainRel.invalidate();

        ViewUtils.optimizeView(rl1, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);
        ViewUtils.optimizeView(rl2, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);
        ViewUtils.optimizeView(rl3, 0, LayoutConstants.S_3P * 2, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);


        ViewUtils.optimizeView(rl4, 0, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl5, LayoutConstants.S_3P, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl6, LayoutConstants.S_3P * 2, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);


        // Padding and radius are applied on a later message-loop turn, because setGridPadding
        // positions the dividers from the strip sizes and offsets set here.
        view.post(new ApplyPaddingRunnable(this));
    }


    /**
     * Fills the cell frame with the bitmap. Editable cells fit-centre the image and get a rotating
     * gesture listener that reports touches back here and uses gdetector, so initGd must run
     * first; preview cells are centre-cropped and static.
     */
    private void setImageBitmap(final Bitmap bitmap, final ImageView img) {

        img.setImageBitmap(bitmap);
        img.getLayoutParams().width = LayoutConstants.MATCH_PARENT;
        img.getLayoutParams().height = LayoutConstants.MATCH_PARENT;

        if (!forShowOffOnly) {
            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
            img.setOnTouchListener(new GestureTouchListener().enableRotation(true)
                    .setOnTouchCallbackListener(this)
                    .setGestureListener(gdetector));
        } else {
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }


    /**
     * Writes the bitmap into the shared list at the slot of the matching image view; set does not
     * grow the list, so the slot must already exist, and an unknown view leaves the list
     * unchanged.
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


    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as a cancelled pick, are ignored. Request 533 appends
        // a new photo, 633 replaces the focused cell's photo, and 733 takes the photo editor's
        // static resultBitmap.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 533) {

                try {

                    // Loads the picked image resampled against the screen width; an IOException is
                    // only printed, and the list and cell stay unchanged.
                    final Bitmap mBitmap = ViewUtils.getResampleImageBitmap(data.getData(),getActivity(),BPCM_MainActivity.screenWidth);
                    // The appended photo goes to the first empty cell, so its slot matches the list index.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, BPCM_ImageGalleryActivity.selectedBitmaps.size(),
                            img1, img2, img3, img4, img5);
                    BPCM_ImageGalleryActivity.selectedBitmaps.add(mBitmap);
                    setImageBitmap(mBitmap, (ImageView) focusedView);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, mBitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            if (requestCode == 633) {

                try {

                    final Bitmap replaceBitmap = ViewUtils.getResampleImageBitmap(data.getData(),getActivity(),BPCM_MainActivity.screenWidth);
                    storeBitmap(focusedView, replaceBitmap);
                    // Only the shared list and a new GL view are updated here; the image view gets
                    // the new bitmap in the GL surface callback.
                    createGLViewForImage(view, (GLFilterImageView) focusedView, replaceBitmap);

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            if (requestCode == 733) {

                // Copied as mutable so later changes to the editor's static bitmap do not reach
                // the stored slot.
                final Bitmap editBitmap = BPCM_PhotoEditorActivity.resultBitmap.copy(BPCM_PhotoEditorActivity.resultBitmap.getConfig(),true);
                storeBitmap(focusedView, editBitmap);
                createGLViewForImage(view, (GLFilterImageView) focusedView, editBitmap);


            }

        }

    }

    /**
     * Records which slot receives the picked image (or the first empty slot before it) before
     * opening the picker. These listeners are attached only in editable mode.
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

            case R.id.img5:

                focusedView = img5;
                onGalleryButtonClick(533);
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching; the fragment framework adds the returned view to the
        // container.
        View view1 = inflater.inflate(R.layout.bpcm_fragment_collage_27, container, false);

        return view1;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // Drags whichever divider this listener is attached to, resizing the strips on either
        // side; every event is consumed.
        switch (motionEvent.getAction()) {

            // Highlights the divider and records the touch point in the divider's own coordinates.
            case MotionEvent.ACTION_DOWN:
                view.bringToFront();
                view.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.divColor));
                tX = motionEvent.getX();
                tY = motionEvent.getY();

                break;

            case MotionEvent.ACTION_MOVE:

                float x = motionEvent.getX();

                // tX and tY are not updated on move: the divider shifts by the delta each time, so
                // the finger's local position falls back near the down point and each delta is the
                // step since the last event; dragging down 10px gives deltaY -10.
                int deltaY = (int) (tY - motionEvent.getY());

                int deltaX = (int) (tX - x);
                Log.i("movetest", "tX : " + tX + "  x : " + x + "  dx : " + deltaX);

                view.bringToFront();

                // div1 moves only while it stays between the grid top and the bottom of div2. With
                // deltaY -10, rl1 grows by 10 and rl2 shrinks by 10 and moves down 10, so rl2's
                // bottom edge stays put; a negative height hides the strip.
                if (view.getId() == R.id.div1 && !(view.getY() - deltaY + view.getHeight() > div2.getY() + div2.getHeight()) && !(view.getY() - deltaY < 0)) {
                    rl1.getLayoutParams().height = rl1.getLayoutParams().height - deltaY;
                    if(rl1.getLayoutParams().height>=0){
                        rl1.setVisibility(View.VISIBLE);
                    }else{
                        rl1.setVisibility(View.GONE);
                    }
                    rl2.getLayoutParams().height = rl2.getLayoutParams().height + deltaY;
                    if(rl2.getLayoutParams().height>=0){
                        rl2.setVisibility(View.VISIBLE);
                    }else{
                        rl2.setVisibility(View.GONE);
                    }

                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                    rl2.setY(rl2.getY() - deltaY);
                    view.setY(view.getY() - deltaY);
                } else if (view.getId() == R.id.div2 && !(view.getY() - deltaY + view.getHeight() > rl3.getY() + rl3.getHeight()) && !(view.getY() - deltaY < div1.getY())) {
                    // div2 follows the same rule between div1's top and rl3's bottom, trading
                    // height between rl2 and rl3.
                    rl2.getLayoutParams().height = rl2.getLayoutParams().height - deltaY;
                    if(rl2.getLayoutParams().height>=0){
                        rl2.setVisibility(View.VISIBLE);
                    }else{
                        rl2.setVisibility(View.GONE);
                    }
                    rl3.getLayoutParams().height = rl3.getLayoutParams().height + deltaY;
                    if(rl3.getLayoutParams().height>=0){
                        rl3.setVisibility(View.VISIBLE);
                    }else{
                        rl3.setVisibility(View.GONE);
                    }

                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                    rl3.setY(rl3.getY() - deltaY);
                    view.setY(view.getY() - deltaY);
                } else if (view.getId() == R.id.div4 && view.getX() - deltaX + view.getWidth() <= rl6.getX() + rl6.getWidth() && view.getX() - deltaX >= div3.getX()) {
                    // div4 stays between div3's left edge and rl6's right edge; rl5 and rl6 trade
                    // width, and rl6 shifts so its right edge stays fixed.
                    rl5.getLayoutParams().width = rl5.getLayoutParams().width - deltaX;
                    if(rl5.getLayoutParams().width>=0){
                        rl5.setVisibility(View.VISIBLE);
                    }else{
                        rl5.setVisibility(View.GONE);
                    }
                    rl6.getLayoutParams().width = rl6.getLayoutParams().width + deltaX;
                    if(rl6.getLayoutParams().width>=0){
                        rl6.setVisibility(View.VISIBLE);
                    }else{
                        rl6.setVisibility(View.GONE);
                    }
                    rl6.setX(rl6.getX() - deltaX);
                    view.setX(view.getX() - deltaX);
                } else if (view.getId() == R.id.div3) {
                    // div3 drags move the rl4/rl5 split without a relayout
                    rl4.getLayoutParams().width = rl4.getLayoutParams().width - deltaX;
                    if(rl4.getLayoutParams().width>=0){
                        rl4.setVisibility(View.VISIBLE);
                    }else{
                        rl4.setVisibility(View.GONE);
                    }
                    rl5.getLayoutParams().width = rl5.getLayoutParams().width + deltaX;
                    if(rl5.getLayoutParams().width>=0){
                        rl5.setVisibility(View.VISIBLE);
                    }else{
                        rl5.setVisibility(View.GONE);
                    }
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().width + "  rl2 : " + rl2.getLayoutParams().width);
                    rl5.setX(rl5.getX() - deltaX);
                    view.setX(view.getX() - deltaX);
                    break;
                }


                // Reached by div1, div2 and div4 moves, including those refused at their bounds.
                view.requestLayout();
                view.postInvalidate();

                break;
            // Clears the drag highlight.
            case MotionEvent.ACTION_UP:
                view.setBackgroundColor(Color.TRANSPARENT);
                break;
        }

        return true;
    }

    /**
     * Touch-down point inside the dragged divider, set on ACTION_DOWN and read on ACTION_MOVE.
     */
    private float tX = 0, tY = 0;

    /**
     * Applies the same filter to all five cells; img1 keeps it too, so cells created later copy
     * it.
     */
    @Override
    public void setFilterConfig(String config) {

        img1.setFilterConfig(config);
        img2.setFilterConfig(config);
        img3.setFilterConfig(config);
        img4.setFilterConfig(config);
        img5.setFilterConfig(config);
    }

    /**
     * Sets the same filter strength on all five cells.
     */
    @Override
    public void setFilterProgress(float val) {

        img1.setFilterProgress(val);
        img2.setFilterProgress(val);
        img3.setFilterProgress(val);
        img4.setFilterProgress(val);
        img5.setFilterProgress(val);
    }

    /**
     * Returns the index unchanged; this collage keeps no effect state, and setEffectProgress below
     * does nothing.
     */
    @Override
    public int setEffectConfigIndex(int value) {
        return value;
    }

    @Override
    public void setEffectProgress(int effectIndex, int progress) {

    }

    /**
     * Converts the dp padding to pixels p and gives outer edges a margin of p and shared inner
     * edges p/2, so two neighbours leave a gap of about p: p = 15 gives 7 + 7 = 14 because of
     * integer division.
     */
    @Override
    public void setGridPadding(int padding) {

        curPadding= ViewUtils.dpToPx(getActivity(),padding);

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) fl1.getLayoutParams();
        layoutParams1.setMargins(curPadding, curPadding, curPadding, curPadding/2);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) fl2.getLayoutParams();
        layoutParams2.setMargins(curPadding, curPadding/2, curPadding, curPadding/2);

        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) fl3.getLayoutParams();
        layoutParams3.setMargins(curPadding, curPadding/2, curPadding/2, curPadding);

        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) fl4.getLayoutParams();
        layoutParams4.setMargins(curPadding/2, curPadding/2, curPadding/2, curPadding);

        RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) fl5.getLayoutParams();
        layoutParams5.setMargins(curPadding/2, curPadding/2, curPadding, curPadding);

        fl1.setLayoutParams(layoutParams1);
        fl2.setLayoutParams(layoutParams2);
        fl3.setLayoutParams(layoutParams3);
        fl4.setLayoutParams(layoutParams4);
        fl5.setLayoutParams(layoutParams5);



        // dividers stay at least 20dp thick so they can still be dragged

        if(padding<20){
            padding=20;
            curPadding= ViewUtils.dpToPx(getActivity(),padding);
        }

        // Dividers take the clamped thickness and are centred on the strip seams: with rl1 height
        // 300 and curPadding 40, div1.y is 280 and it spans 280–320.
        div1.getLayoutParams().height=curPadding;
        div2.getLayoutParams().height=curPadding;
        div3.getLayoutParams().width=curPadding;
        div4.getLayoutParams().width=curPadding;

        div1.setY((rl1.getHeight()-(curPadding/2)));
        div2.setY((rl2.getY()+rl2.getHeight()-(curPadding/2)));
        div3.setX((rl4.getWidth()-(curPadding/2)));
        div4.setX(rl5.getX()+rl5.getWidth()-(curPadding/2));
    }

    /**
     * Stores the radius for ApplyPaddingRunnable, then rounds each frame; the casts need
     * RoundCornerFrameLayout frames, and any exception stops at that frame, leaving the rest
     * unchanged.
     */
    @Override
    public void setCornerRadius(int radius) {
        curRadius=radius;

        try{
            ((RoundCornerFrameLayout) fl1).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl2).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl3).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl4).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl5).setCornerRadius(radius);

        }catch (Exception e){

        }

    }

    @Override
    public void onTouchUpCallback(View view) {

    }

    /**
     * A gesture touch on an image makes that cell the target of popup actions and later results.
     */
    @Override
    public void onTouchCallback(View view) {
        focusedView=view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {

        this.view = view;
        // Defaults come from integer resources; setGridPadding later converts the value it is
        // given from dp.
        curPadding = getActivity().getResources().getInteger(R.integer.default_padding);
        curRadius = getActivity().getResources().getInteger(R.integer.default_radus);

        forShowOffOnly = getArguments().getBoolean("forShowOffOnly");

        rl1 = (RelativeLayout) view.findViewById(R.id.rl1);
        rl2 = (RelativeLayout) view.findViewById(R.id.rl2);
        rl3 = (RelativeLayout) view.findViewById(R.id.rl3);
        rl4 = (RelativeLayout) view.findViewById(R.id.rl4);
        rl5 = (RelativeLayout) view.findViewById(R.id.rl5);
        rl6 = (RelativeLayout) view.findViewById(R.id.rl6);

        fl1 = (FrameLayout)view.findViewById(R.id.fl1);
        fl2 = (FrameLayout)view.findViewById(R.id.fl2);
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


        // Divider drags and cell picks are wired only in editable mode.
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

            ViewUtils.blinkMe(getActivity(),div1);

        }

        super.onViewCreated(view, savedInstanceState);

        // Queues OptimizeLayoutRunnable17 with this fragment and the root view; gdetector is built
        // right after because setImageBitmap hands it to each cell's gesture listener.
        view.post(new OptimizeLayoutRunnable17(this, view));

        initGd();

        // Cells fill in list order: a list of three photos fills img1–img3 and leaves img4 and
        // img5 empty for later picks.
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

        // Built last; a double tap before this finds mPopupWindow null and does nothing.
        initPopupWindow();
    }

}
