/*
 * Builds a square six-photo collage screen as a fragment: three horizontal bands (rl1–rl3), each
 * split into a left and right column (rl4–rl9), hold six framed image cells img1–img6, with five
 * draggable dividers that resize neighbouring containers. Photos live in the shared static list
 * BPCM_ImageGalleryActivity.selectedBitmaps, where index 0–5 maps to img1–img6; onViewCreated
 * fills cells from it, and picking, replacing or editing a photo writes back through add or
 * storeBitmap. A tap on a cell starts a picker (533), and a double tap opens a popup that replaces
 * (633) or edits (733); onActivityResult handles all three codes against focusedView. Sizes,
 * padding and corner radius are applied in view.post runs so they can read laid-out sizes. With
 * forShowOffOnly set, no listeners are attached, no GL surfaces are created and images are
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
import com.evvobex.babyphotocollagemaker.Utils.GestureTouchListener;
import com.evvobex.babyphotocollagemaker.Utils.LayoutConstants;
import com.evvobex.babyphotocollagemaker.Utils.OnTouchCallbackListener;
import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;
import com.evvobex.babyphotocollagemaker.Utils.TouchCallbackListener;
import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;
import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

import java.io.IOException;

import org.wysaid.view.ImageGLSurfaceView;

public class FragmentCollageThirtyFour extends Fragment implements View.OnClickListener,View.OnTouchListener,OnTouchCallbackListener,TouchCallbackListener {
    /**
     * Frames wrapping each image cell; they are cast to RoundCornerFrameLayout for the radius and
     * given margins in setGridPadding.
     */
    FrameLayout fl1,fl2,fl3,fl4,fl5,fl6;
    /**
     * rl1–rl3 are the stacked bands and rl4–rl9 the column pairs; optimizeLayout sizes them and
     * divider drags change their layout params.
     */
    private RelativeLayout rl1, rl2, rl3, rl4, rl5, rl6, rl7, rl8, rl9;
    /**
     * Root view saved in onViewCreated; createGLViewForImage looks up glview_container in it and
     * the double-tap popup is anchored to its main_rel.
     */
    View view;
    /**
     * Starts as the dp value from resources; setGridPadding overwrites it with pixels and then
     * with the divider thickness.
     */
    int curPadding = 0;
    /**
     * Kept so optimizeLayout's deferred run can reapply the last radius after layout.
     */
    int curRadius = 0;
    /**
     * Image cell that the next picker, editor or popup action targets; set by onClick or
     * onTouchCallback.
     */
    View focusedView;
    /**
     * div1 and div2 move vertically between bands; div3, div4 and div5 move horizontally inside
     * the column pairs.
     */
    private View div1,div2,div3,div4,div5;
    /**
     * Created by initPopupWindow at the end of onViewCreated; onDoubleTap checks it for null
     * before use.
     */
    PopupWindow mPopupWindow;
    /**
     * Built by initGd before setImageBitmap runs in onViewCreated, because setImageBitmap hands it
     * to each cell's GestureTouchListener; reversing the order would pass a null detector.
     */
    private GestureDetector gdetector;

    private GLFilterImageView img1, img2, img3, img4,img5, img6;
    /**
     * Added to the truncated timestamp so GL views created in the same millisecond still get
     * different ids; it only ever grows.
     */
    int extraCount = 1;
    private boolean forShowOffOnly;

    /**
     * Touch position inside the divider recorded at ACTION_DOWN; each ACTION_MOVE measures the
     * step from this point.
     */
    private float tX = 0, tY=0;

    public FragmentCollageThirtyFour() {
        // Required empty public constructor
    }

    /**
     * Creates an ImageGLSurfaceView inside glview_container of the given root and, once its
     * surface exists, binds it and the bitmap to the cell; in show-off mode it does nothing.
     */
    private void createGLViewForImage(final View view, final GLFilterImageView img, final Bitmap bitmap) {
        if (!forShowOffOnly){
            final ImageGLSurfaceView mainImageView = new ImageGLSurfaceView(getActivity(), null);
            // The long millisecond count is cast to int and extraCount added, e.g. two calls at
            // time t give ids t+1 and t+2.
            mainImageView.setId((int) (System.currentTimeMillis()) + extraCount);
            extraCount++;
            mainImageView.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {
                @Override
                public void surfaceCreated() {
                    // The list is checked when the surface is created, not when this method runs.
                    if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {
                        // The view changes are posted with runOnUiThread so they happen on the UI
                        // thread whatever thread delivers the surface callback.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                img.setImageGLSurfaceView(mainImageView);
                                img.setGLBitmap(bitmap);
                                // Each cell copies img1's current filter config, so a newly loaded
                                // photo matches the filter already applied to the first cell.
                                img.setFilterConfig(img1.getmCurConfig());

                                FrameLayout parent = (FrameLayout) img.getParent();
                                int pW = parent.getWidth();
                                int pH = parent.getHeight();

                                // bitmapDimensions[0] and [1] become the cell's width and height
                                // below.
                                int[] bitmapDimensions = ViewUtils.getResizeDim(bitmap.getWidth(), bitmap.getHeight(), pW, pH);

                                img.setImageBitmap(bitmap);
                                img.getLayoutParams().width = bitmapDimensions[0];
                                img.getLayoutParams().height = bitmapDimensions[1];

                                // Uses the larger of the two parent-to-cell ratios so the scaled
                                // cell covers the frame both ways: for a 300x200 frame and a
                                // 300x150 cell the ratios are 1.0 and 1.333, so scale 1.333 gives
                                // 400x200.
                                float scale1;
                                if (((float) pW / bitmapDimensions[0]) > ((float) pH / bitmapDimensions[1])) {
                                    scale1 = (float) pW / (float) bitmapDimensions[0];
                                } else {
                                    scale1 = (float) pH / (float) bitmapDimensions[1];
                                }
                                img.setScaleX(scale1);
                                img.setScaleY(scale1);
                            }
                        });
                    }
                }
            });
            ((RelativeLayout)view.findViewById(R.id.glview_container)).addView(mainImageView);
        }
    }

    /**
     * Maps a cell to its list slot (img1 to 0 through img6 to 5) and returns a mutable copy, so
     * callers can edit it without changing the stored bitmap.
     */
    final Bitmap getStoredBitmap(
            View actualView){
        Bitmap thisBitmap= null;
        if (actualView == img1){
            thisBitmap = BPCM_ImageGalleryActivity
                    .selectedBitmaps.get(0);
        }
        if (actualView == img2){
            thisBitmap = BPCM_ImageGalleryActivity
                    .selectedBitmaps.get(1);
        }
        if (actualView == img3){
            thisBitmap = BPCM_ImageGalleryActivity
                    .selectedBitmaps.get(2);
        }
        if (actualView == img4){
            thisBitmap = BPCM_ImageGalleryActivity
                    .selectedBitmaps.get(3);
        }
        if (actualView == img5){
            thisBitmap = BPCM_ImageGalleryActivity
                    .selectedBitmaps.get(4);
        }
        if (actualView == img6){
            thisBitmap = BPCM_ImageGalleryActivity
                    .selectedBitmaps.get(5);
        }
        return thisBitmap.copy(thisBitmap.getConfig(), true);
    }

    /**
     * Builds the detector shared by all cells; onDown and onDoubleTapEvent return true to report
     * those events as handled.
     */
    private void initGd(){
        gdetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener(){
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
            }

            @Override
            public boolean onDown(MotionEvent event) {
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return true;
            }

            // A showing popup is dismissed first, then shown again at the tap's raw screen
            // coordinates, measured from the window's top-left because of TOP|LEFT gravity.
            @Override
            public boolean onDoubleTap(MotionEvent event) {
                if (mPopupWindow != null){
                    if (mPopupWindow.isShowing()){
                        mPopupWindow.dismiss();
                    }

                    int rawX = (int) event.getRawX();
                    int rawY = (int) event.getRawY();

                    RelativeLayout containerLay = (RelativeLayout) view.findViewById(R.id.main_rel);

                    mPopupWindow.showAtLocation(containerLay, Gravity.TOP | Gravity.LEFT,
                            rawX, rawY);
                }
                return true;
            }
        });
    }

    /**
     * Inflates popup_dialog and wires its three actions; elevation is only set on Lollipop and
     * later, where PopupWindow.setElevation exists.
     */
    private void initPopupWindow(){
        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity()
                .getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE);

        View mCustomView = mLayoutInflater.inflate(R.layout.popup_dialog, null);
        mPopupWindow = new PopupWindow(
                mCustomView,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            mPopupWindow.setElevation(5.0f);
        }

        TextView open = (TextView)mCustomView.findViewById(R.id.open);
        TextView del = (TextView)mCustomView.findViewById(R.id.delete);
        TextView cancel = (TextView)mCustomView.findViewById(R.id.cancel);

        // Picker result code 633 replaces the focused cell's slot in place instead of appending.
        open.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                onGalleryButtonClick(633);
            }
        });

        // opens the photo editor with a copy of the focused image
        del.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                final Bitmap thisBitmap = getStoredBitmap(focusedView);
                BPCM_PhotoEditorActivity.bitmap = thisBitmap.copy(thisBitmap.getConfig(), true);
                Intent intent= new Intent(getActivity(),BPCM_PhotoEditorActivity.class);
                intent.setAction(Intent.ACTION_MAIN);
                // The edited image comes back through the static
                // BPCM_PhotoEditorActivity.resultBitmap, read under code 733 in onActivityResult,
                // not through the result intent.
                startActivityForResult(intent,733);
            }
        });

        // Cancel only closes the popup; focusedView and the list stay unchanged.
        cancel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * The flag goes into the arguments bundle so it survives the fragment being recreated through
     * the empty constructor; onViewCreated reads it back.
     */
    public static FragmentCollageThirtyFour newInstance(boolean forShowOffOnly) {
        FragmentCollageThirtyFour fragment = new FragmentCollageThirtyFour();
        Bundle args = new Bundle();
        args.putBoolean("forShowOffOnly", forShowOffOnly);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens a chooser over an ACTION_PICK for any image type; the request code tells
     * onActivityResult whether to append (533) or replace (633).
     */
    final void onGalleryButtonClick(int requestcode) {
        Intent photoPicker = new Intent();
        photoPicker.setType("image/*");
        photoPicker.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(
                photoPicker,
                getResources().getString(R.string.select_picture)),
                requestcode);
    }

    /**
     * Makes main_rel a square of screen width, then places the containers: rl1–rl3 full width at
     * offsets 0, S_3P and S_3P*2, and each column pair split at S_2P.
     */
    final void optimizeLayout(View view){
        RelativeLayout rLayout = (RelativeLayout) view.findViewById(R.id.main_rel);
        rLayout.getLayoutParams().width = BPCM_MainActivity.screenWidth;
        rLayout.getLayoutParams().height = BPCM_MainActivity.screenWidth;
        rLayout.invalidate();

        ViewUtils.optimizeView(rl1, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);
        ViewUtils.optimizeView(rl2, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);
        ViewUtils.optimizeView(rl3, 0, LayoutConstants.S_3P * 2, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);

        ViewUtils.optimizeView(rl4, 0,0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl5, LayoutConstants.S_2P,0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);

        ViewUtils.optimizeView(rl6, 0,0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl7, LayoutConstants.S_2P,0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);

        ViewUtils.optimizeView(rl8, 0,0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl9, LayoutConstants.S_2P,0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);

        // Deferred with post because setGridPadding places the dividers from the containers'
        // getHeight and getWidth, which are only meaningful after layout.
        view.post(new Runnable() {
            @Override
            public void run() {
                setGridPadding(curPadding);

                // Any exception from these casts or calls is caught and ignored, and frames after
                // the failing one keep their old radius.
                try {
                    ((RoundCornerFrameLayout)fl1).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout)fl2).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout)fl3).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout)fl4).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout)fl5).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout)fl6).setCornerRadius(curRadius);
                }catch (Exception e){
                }
            }
        });
    }

    /**
     * Fills a cell to its parent: show-off mode uses CENTER_CROP with no touch handling, and edit
     * mode uses FIT_CENTER plus a rotating GestureTouchListener that reports touches to
     * onTouchCallback and forwards them to gdetector for double taps.
     */
    private void setImageBitmap(Bitmap bmp, ImageView view){
        view.setImageBitmap(bmp);
        view.getLayoutParams().width = LayoutConstants.MATCH_PARENT;
        view.getLayoutParams().height = LayoutConstants.MATCH_PARENT;
        if (forShowOffOnly) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }else{
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            view.setOnTouchListener(new GestureTouchListener().
                    enableRotation(true).setOnTouchCallbackListener(this).setGestureListener(gdetector));
        }
    }

    /**
     * Reverse of getStoredBitmap: writes the bitmap into the cell's slot with set, so that index
     * must already exist; a view that matches no cell leaves the list unchanged.
     */
    private void storeBitmap(
            final View view,
            final Bitmap bmp) {
        if (view == img1){
            BPCM_ImageGalleryActivity
                    .selectedBitmaps.set(0, bmp);
        }
        if (view == img2){
            BPCM_ImageGalleryActivity
                    .selectedBitmaps.set(1, bmp);
        }
        if (view == img3){
            BPCM_ImageGalleryActivity
                    .selectedBitmaps.set(2, bmp);
        }
        if (view == img4){
            BPCM_ImageGalleryActivity
                    .selectedBitmaps.set(3, bmp);
        }
        if (view == img5){
            BPCM_ImageGalleryActivity
                    .selectedBitmaps.set(4, bmp);
        }
        if (view == img6){
            BPCM_ImageGalleryActivity
                    .selectedBitmaps.set(5, bmp);
        }
    }

    /**
     * Only RESULT_OK is handled, so a cancelled picker or editor leaves the cells and list as they
     * were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 533 appends to the list rather than setting a slot.
            if (requestCode == 533) {
                try {
                    // The picked image is loaded and resampled against the screen width; on
                    // IOException the trace is printed and nothing changes.
                    Bitmap bmp= ViewUtils.getResampleImageBitmap(data.getData(),getActivity(),
                            BPCM_MainActivity.screenWidth);
                    // The appended photo goes to the first empty cell, so its slot matches the list index.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, BPCM_ImageGalleryActivity.selectedBitmaps.size(),
                            img1, img2, img3, img4, img5, img6);
                    // size() was read for firstEmptyCell before this add, so it equals the index
                    // the new bitmap receives.
                    BPCM_ImageGalleryActivity.selectedBitmaps.add(bmp);
                    setImageBitmap(bmp,((ImageView)focusedView));
                    createGLViewForImage(view, (GLFilterImageView) focusedView, bmp);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 633) {
                try {
                    Bitmap bmp= ViewUtils.getResampleImageBitmap(data.getData(),getActivity(),
                            BPCM_MainActivity.screenWidth);
                    // The cell's visible image is replaced later, when createGLViewForImage's
                    // surface callback calls setImageBitmap.
                    storeBitmap(focusedView,bmp);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, bmp);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (requestCode == 733) {

                // A mutable copy of the editor's static result is stored, so the list does not
                // share that bitmap object.
                final Bitmap bmp= BPCM_PhotoEditorActivity.resultBitmap.
                copy(BPCM_PhotoEditorActivity.resultBitmap.getConfig(), true);
                storeBitmap(focusedView,bmp);
                createGLViewForImage(view, (GLFilterImageView) focusedView, bmp);
            }

        }
    }

    /**
     * Maps the clicked cell's id to focusedView; any other id returns before the picker opens.
     */
    @Override
    public void onClick(final View view) {
        switch (view.getId()){
            case R.id.img1:
                focusedView = img1;
                break;
            case R.id.img2:
                focusedView = img2;
                break;
            case R.id.img3:
                focusedView = img3;
                break;
            case R.id.img4:
                focusedView = img4;
                break;
            case R.id.img5:
                focusedView =img5;
                break;
            case R.id.img6:
                focusedView = img6;
                break;
            default:
                return;
        }

        // 533 = first call = add image
        onGalleryButtonClick(533);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.bpcm_fragment_collage_34, container, false);
    }

    /**
     * Drives the divider drags: DOWN raises and highlights the divider and records the touch
     * point, MOVE shifts it and resizes its two neighbours, UP clears the highlight; returning
     * true keeps the gesture's later events coming.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {

                v.bringToFront();
                v.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divColor));

                tX = event.getX();
                tY = event.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float X = event.getX();
                float Y = event.getY();

                // dY is positive when the finger moves up. The divider moves by the same step, so
                // the finger stays near tX,tY inside it and the stored point needs no update: with
                // tY=10 and Y=25, dY=-15, rl1 grows by 15, rl2 shrinks by 15 and both rl2 and div1
                // move down 15.
                int dY = (int) (tY - Y);
                int dX = (int) (tX - X);

                v.bringToFront();
                // div1 may not go above the top or push its bottom past div2's bottom.
                if (v.getId() == R.id.div1 &&
                        !(v.getY() - dY + v.getHeight() > div2.getY() + div2.getHeight()) &&
                        !(v.getY() - dY < 0)){
                    rl1.getLayoutParams().height = rl1.getLayoutParams().height - dY;
                    // A negative size hides the container with GONE; exactly 0 still counts as
                    // VISIBLE.
                    if (rl1.getLayoutParams().height >= 0){
                        rl1.setVisibility(View.VISIBLE);}else{
                        rl1.setVisibility(View.GONE);}
                    rl2.getLayoutParams().height = rl2.getLayoutParams().height + dY;
                    if (rl2.getLayoutParams().height >= 0){
                        rl2.setVisibility(View.VISIBLE);}else{
                        rl2.setVisibility(View.GONE);}
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " +
                            rl2.getLayoutParams().height);
                    rl2.setY(rl2.getY() - dY);
                    v.setY(v.getY() - dY);
                } else

                if (v.getId() == R.id.div2 &&
                        !(v.getY() - dY + v.getHeight() > rl3.getY() + rl3.getHeight()) &&
                        !(v.getY() - dY < div1.getY())){
                    rl2.getLayoutParams().height = rl2.getLayoutParams().height - dY;
                    if (rl2.getLayoutParams().height >= 0){
                        rl2.setVisibility(View.VISIBLE);}else{
                        rl2.setVisibility(View.GONE);}
                    rl3.getLayoutParams().height = rl3.getLayoutParams().height + dY;
                    if (rl3.getLayoutParams().height >= 0){
                        rl3.setVisibility(View.VISIBLE);}else{
                        rl3.setVisibility(View.GONE);}
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " +
                            rl2.getLayoutParams().height);
                    rl3.setY(rl3.getY() - dY);
                    v.setY(v.getY() - dY);

                } else

                if (v.getId() == R.id.div3 &&
                        !(v.getX() - dX + v.getWidth() > rl5.getX() + rl5.getWidth()) &&
                        !(v.getX() - dX < 0)){
                    rl4.getLayoutParams().width = rl4.getLayoutParams().width - dX;
                    if (rl4.getLayoutParams().width >= 0){
                        rl4.setVisibility(View.VISIBLE);}else{
                        rl4.setVisibility(View.GONE);}
                    rl5.getLayoutParams().width = rl5.getLayoutParams().width + dX;
                    if (rl5.getLayoutParams().width >= 0){
                        rl5.setVisibility(View.VISIBLE);}else{
                        rl5.setVisibility(View.GONE);}
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().width + "  rl2 : " +
                            rl2.getLayoutParams().width);
                    rl5.setX(rl5.getX() - dX);
                    // The right column is both moved and resized, so it is relaid out and redrawn.
                    rl5.requestLayout();
                    rl5.postInvalidate();
                    v.setX(v.getX() - dX);
                } else

                if (v.getId() == R.id.div5 &&
                        !(v.getX() - dX + v.getWidth() > rl9.getX() + rl9.getWidth()) &&
                        !(v.getX() - dX < 0)){
                    rl8.getLayoutParams().width = rl8.getLayoutParams().width - dX;
                    if (rl8.getLayoutParams().width >= 0){
                        rl8.setVisibility(View.VISIBLE);}else{
                        rl8.setVisibility(View.GONE);}
                    rl9.getLayoutParams().width = rl9.getLayoutParams().width + dX;
                    if (rl9.getLayoutParams().width >= 0){
                        rl9.setVisibility(View.VISIBLE);}else{
                        rl9.setVisibility(View.GONE);}
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().width + "  rl2 : " +
                            rl2.getLayoutParams().width);
                    rl9.setX(rl9.getX() - dX);
                    rl9.requestLayout();
                    rl9.postInvalidate();
                    v.setX(v.getX() - dX);
                } else if (v.getId() == R.id.div4 &&
                        !(v.getX() - dX + v.getWidth() > rl7.getX() + rl7.getWidth()) &&
                        !(v.getX() - dX < 0)) {
                    rl6.getLayoutParams().width = rl6.getLayoutParams().width - dX;
                    if (rl6.getLayoutParams().width >= 0){
                        rl6.setVisibility(View.VISIBLE);}else{
                        rl6.setVisibility(View.GONE);}
                    rl7.getLayoutParams().width = rl7.getLayoutParams().width + dX;
                    if (rl7.getLayoutParams().width >= 0){
                        rl7.setVisibility(View.VISIBLE);}else{
                        rl7.setVisibility(View.GONE);}
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().width + "  rl2 : " +
                            rl2.getLayoutParams().width);
                    rl7.setX(rl7.getX() - dX);
                    rl7.requestLayout();
                    rl7.postInvalidate();
                    v.setX(v.getX() - dX);
                }

                // The divider itself is relaid out and redrawn after any move, including a move
                // refused by the bounds.
                v.requestLayout();
                v.postInvalidate();

                break;
            }
            // Only the highlight is undone; container sizes keep the values set while dragging.
            case MotionEvent.ACTION_UP: {
                v.setBackgroundColor(Color.TRANSPARENT);

                break;
            }
        }
        return true;
    }

    @Override
    public void onTouchCallback(View view) {
        focusedView = view;
    }

    @Override
    public void onTouchUpCallback(View view) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        this.view = view;
        // default_padding is a dp value; setGridPadding converts it to pixels.
        curPadding = getActivity().getResources().getInteger(R.integer.default_padding);
        curRadius = getActivity().getResources().getInteger(R.integer.default_radus);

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

        fl1 = (FrameLayout) view.findViewById(R.id.fl1);
        fl2 = (FrameLayout) view.findViewById(R.id.fl2);
        fl3 = (FrameLayout) view.findViewById(R.id.fl3);
        fl4 = (FrameLayout) view.findViewById(R.id.fl4);
        fl5 = (FrameLayout) view.findViewById(R.id.fl5);
        fl6 = (FrameLayout) view.findViewById(R.id.fl6);

        img1 = (GLFilterImageView) view.findViewById(R.id.img1);
        img2 = (GLFilterImageView) view.findViewById(R.id.img2);
        img3 = (GLFilterImageView) view.findViewById(R.id.img3);
        img4 = (GLFilterImageView) view.findViewById(R.id.img4);
        img5 = (GLFilterImageView) view.findViewById(R.id.img5);
        img6 = (GLFilterImageView) view.findViewById(R.id.img6);

        div1 = view.findViewById(R.id.div1);
        div2 = view.findViewById(R.id.div2);
        div3 = view.findViewById(R.id.div3);
        div4 = view.findViewById(R.id.div4);
        div5 = view.findViewById(R.id.div5);

        if (!forShowOffOnly) {
            div1.setOnTouchListener(this);
            div2.setOnTouchListener(this);
            div3.setOnTouchListener(this);
            div4.setOnTouchListener(this);
            div5.setOnTouchListener(this);

            img1.setOnClickListener(this);
            img2.setOnClickListener(this);
            img3.setOnClickListener(this);
            img4.setOnClickListener(this);
            img5.setOnClickListener(this);
            img6.setOnClickListener(this);

            ViewUtils.blinkMe(getActivity(), div1);
        }

        super.onViewCreated(view, savedInstanceState);

        final View rootView = view;
        // Sizing waits for a posted run so the root is attached and its children can be measured.
        view.post(new Runnable() {
            @Override
            public void run() {
                optimizeLayout(rootView);
            }
        });

        initGd();

        // Each cell is filled only if its index exists, so a list of three bitmaps fills img1–img3
        // and leaves img4–img6 empty; entries past six are not shown.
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

        initPopupWindow();
    }

    /**
     * Saves the radius for optimizeLayout's deferred run and applies it to all six frames;
     * exceptions are swallowed as in optimizeLayout.
     */
    @Override
    public void setCornerRadius(int radius) {
        curRadius = radius;

        try {
            ((RoundCornerFrameLayout)fl1).setCornerRadius(radius);
            ((RoundCornerFrameLayout)fl2).setCornerRadius(radius);
            ((RoundCornerFrameLayout)fl3).setCornerRadius(radius);
            ((RoundCornerFrameLayout)fl4).setCornerRadius(radius);
            ((RoundCornerFrameLayout)fl5).setCornerRadius(radius);
            ((RoundCornerFrameLayout)fl6).setCornerRadius(radius);
        }catch (Exception e){
        }
    }

    /**
     * Returns the index unchanged; this collage keeps no effect state.
     */
    @Override
    public int setEffectConfigIndex(int index) {
        return index;
    }

    /**
     * Effect progress has no effect on this collage.
     */
    @Override
    public void setEffectProgress(int index, int value) {
    }

    /**
     * Applies the same filter to all six cells; createGLViewForImage also copies img1's config to
     * cells loaded later.
     */
    @Override
    public void setFilterConfig(String config) {
        img1.setFilterConfig(config);
        img2.setFilterConfig(config);
        img3.setFilterConfig(config);
        img4.setFilterConfig(config);
        img5.setFilterConfig(config);
        img6.setFilterConfig(config);
    }

    /**
     * Sets the same filter strength on all six cells.
     */
    @Override
    public void setFilterProgress(float value) {
        img1.setFilterProgress(value);
        img2.setFilterProgress(value);
        img3.setFilterProgress(value);
        img4.setFilterProgress(value);
        img5.setFilterProgress(value);
        img6.setFilterProgress(value);
    }

    /**
     * Outer edges get the full padding and inner edges half, so neighbouring frames end up one
     * full padding apart: at 20px, fl1 has margins 20,20,10,10 and fl2 has 10,20,20,10, a 20px gap
     * between them.
     */
    @Override
    public void setGridPadding(int padding) {
        curPadding = ViewUtils.dpToPx(getActivity(), padding);

        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) fl1.getLayoutParams();
        params1.setMargins(curPadding, curPadding, curPadding/2, curPadding/2);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) fl2.getLayoutParams();
        params2.setMargins(curPadding/2, curPadding, curPadding, curPadding/2);

        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) fl3.getLayoutParams();
        params3.setMargins(curPadding, curPadding/2, curPadding/2, curPadding/2);

        RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fl4.getLayoutParams();
        params4.setMargins(curPadding/2, curPadding/2, curPadding, curPadding/2);

        RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fl5.getLayoutParams();
        params5.setMargins(curPadding, curPadding/2, curPadding/2, curPadding);

        RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) fl6.getLayoutParams();
        params6.setMargins(curPadding/2, curPadding/2, curPadding, curPadding);

        fl1.setLayoutParams(params1);
        fl2.setLayoutParams(params2);
        fl3.setLayoutParams(params3);
        fl4.setLayoutParams(params4);
        fl5.setLayoutParams(params5);
        fl6.setLayoutParams(params6);

        // The raw dp argument is compared, and curPadding is reused as divider thickness with a
        // 20dp floor: padding 5 keeps 5dp margins but gives 20dp dividers.
        if (padding < 20){
            curPadding = ViewUtils.dpToPx(getActivity(), 20);
        }

        div1.getLayoutParams().height = curPadding;
        div2.getLayoutParams().height = curPadding;
        div3.getLayoutParams().width = curPadding;
        div4.getLayoutParams().width = curPadding;
        div5.getLayoutParams().width = curPadding;

        // Each divider is centred on its boundary by subtracting half its thickness, using the
        // containers' current laid-out sizes and positions.
        div1.setY(rl1.getHeight() - curPadding/2);
        div2.setY(rl2.getY() + rl2.getHeight() - curPadding/2);
        div3.setX(rl4.getWidth() - curPadding/2);
        div4.setX(rl6.getWidth() - curPadding/2);
        div5.setX(rl8.getWidth() - curPadding/2);
    }
}
