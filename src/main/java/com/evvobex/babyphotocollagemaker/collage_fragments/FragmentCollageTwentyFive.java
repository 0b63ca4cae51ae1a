/*
 * Hosts a five-photo collage with GL-filtered image cells and four draggable dividers that resize
 * seven panels, loading its bitmaps from the shared selectedBitmaps list. When forShowOffOnly is
 * set, the cells only display center-cropped images, with no listeners and no GL surfaces.
 * Otherwise a tap on a cell records it in focusedView and opens a gallery pick; a touch on an
 * image also updates focusedView. Results come back through onActivityResult, keyed by request
 * code, and update both selectedBitmaps and the cell's GL surface. Padding, corner radius and
 * filter settings are applied to all five cells together.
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

import com.evvobex.babyphotocollagemaker.R;
import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;
import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;
import com.evvobex.babyphotocollagemaker.Utils.OnTouchCallbackListener;
import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;
import com.evvobex.babyphotocollagemaker.Utils.GestureTouchListener;
import com.evvobex.babyphotocollagemaker.Utils.TouchCallbackListener;
import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

import java.io.IOException;

import org.wysaid.view.ImageGLSurfaceView;

import static com.evvobex.babyphotocollagemaker.BPCM_ImageGalleryActivity.selectedBitmaps;
import static com.evvobex.babyphotocollagemaker.BPCM_MainActivity.screenWidth;
import static com.evvobex.babyphotocollagemaker.Utils.LayoutConstants.MATCH_PARENT;
import static com.evvobex.babyphotocollagemaker.Utils.LayoutConstants.S_2P;
import static com.evvobex.babyphotocollagemaker.Utils.LayoutConstants.S_3P;
import static com.evvobex.babyphotocollagemaker.Utils.ViewUtils.getResampleImageBitmap;

public class FragmentCollageTwentyFive extends Fragment implements View.OnClickListener, View.OnTouchListener, OnTouchCallbackListener, TouchCallbackListener {
    View rootView;

    /**
     * Package-visible so ApplyGridLayoutTask can reach them; the corner-radius code casts each one
     * to RoundCornerFrameLayout.
     */
    FrameLayout frame1, frame2, frame3, frame4, frame5;
    private RelativeLayout panel1, panel2, panel3, panel4, panel5, panel6, panel7;

    /**
     * Package-visible because SurfaceSetupTask copies img1's current filter config into each newly
     * created cell.
     */
    GLFilterImageView img1;
    private GLFilterImageView img2,img3,img4,img5;
    private View div1, div2, div3, div4;

    private boolean forShowOffOnly;
    /*Padding Tracker*/
    int curPadding = 0;
    /**
     * Kept so ApplyGridLayoutTask can reapply the radius after layout; setCornerRadius updates it.
     */
    int curRadius = 0;

    /**
     * Added to the millisecond clock when ids are made for GL surfaces, so surfaces created within
     * the same millisecond still get different ids.
     */
    int extraCount = 1;


    public FragmentCollageTwentyFive() {
        // Required empty public constructor
    }

    public static FragmentCollageTwentyFive newInstance(boolean forShowOffOnly) {
        FragmentCollageTwentyFive fragment = new FragmentCollageTwentyFive();
        Bundle args = new Bundle();
        args.putBoolean("forShowOffOnly", forShowOffOnly);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Makes main_rel a square of screenWidth per side and places the panels. Panels 1 to 3 are
     * stacked at y = 0, S_3P and 2*S_3P, each S_3P tall. Panels 4/5 and panels 6/7 are pairs of
     * S_2P-wide columns at x = 0 and x = S_2P.
     */
    final void optimizeLayout(View rootView) {
        RelativeLayout mainView = (RelativeLayout) rootView.findViewById(R.id.main_rel);
        mainView.getLayoutParams().width = screenWidth;
        mainView.getLayoutParams().height = screenWidth;
        mainView.invalidate();

        ViewUtils.optimizeView(panel1, 0, 0, MATCH_PARENT, S_3P);
        ViewUtils.optimizeView(panel2, 0, S_3P, MATCH_PARENT, S_3P);
        ViewUtils.optimizeView(panel3, 0, S_3P * 2, MATCH_PARENT, S_3P);

        ViewUtils.optimizeView(panel4, 0, 0, S_2P, MATCH_PARENT);
        ViewUtils.optimizeView(panel5, S_2P, 0, S_2P, MATCH_PARENT);

        ViewUtils.optimizeView(panel6, 0, 0, S_2P, MATCH_PARENT);
        ViewUtils.optimizeView(panel7, S_2P, 0, S_2P, MATCH_PARENT);

        // Padding and radius are queued rather than applied now, so they run after the new sizes
        // set above have been requested.
        rootView.post(new ApplyGridLayoutTask(this));


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.bpcm_fragment_collage_25, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        rootView = view;
        // Defaults come from integer resources and are stored before any queued
        // ApplyGridLayoutTask reads them.
        curPadding = getActivity().getResources().getInteger(R.integer.default_padding);
        curRadius = getActivity().getResources().getInteger(R.integer.default_radus);
        forShowOffOnly = getArguments().getBoolean("forShowOffOnly");
        panel1 = (RelativeLayout) view.findViewById(R.id.rl1);
        panel2 = (RelativeLayout) view.findViewById(R.id.rl2);
        panel3 = (RelativeLayout) view.findViewById(R.id.rl3);
        panel4 = (RelativeLayout) view.findViewById(R.id.rl4);
        panel5 = (RelativeLayout) view.findViewById(R.id.rl5);
        panel6 = (RelativeLayout) view.findViewById(R.id.rl6);
        panel7 = (RelativeLayout) view.findViewById(R.id.rl7);

        /*
        * Frames
        * */

        frame1 = (FrameLayout) view.findViewById(R.id.fl1);
        frame2 = (FrameLayout) view.findViewById(R.id.fl2);
        frame3 = (FrameLayout) view.findViewById(R.id.fl3);
        frame4 = (FrameLayout) view.findViewById(R.id.fl4);
        frame5 = (FrameLayout) view.findViewById(R.id.fl5);

        /*Image Views*/
        img1 = (GLFilterImageView) view.findViewById(R.id.img1);
        img2 = (GLFilterImageView) view.findViewById(R.id.img2);
        img3 = (GLFilterImageView) view.findViewById(R.id.img3);
        img4 = (GLFilterImageView) view.findViewById(R.id.img4);
        img5 = (GLFilterImageView) view.findViewById(R.id.img5);


        /*Divs*/
        div1 = (View) view.findViewById(R.id.div1);
        div2 = (View) view.findViewById(R.id.div2);
        div3 = (View) view.findViewById(R.id.div3);
        div4 = (View) view.findViewById(R.id.div4);

        // In display-only mode the dividers and images get no listeners, so nothing can be dragged
        // or picked.
        if (!forShowOffOnly) {
            /*Adding touch listeners*/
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
        // Queued so it runs after this callback returns and the view is in the hierarchy.
        view.post(new OptimizeLayoutTask2(this, view));
        // Must come before the images are set, because setImageBitmap passes gdetector into each
        // cell's GestureTouchListener.
        initGd();

        // Bitmap i goes to cell i+1 for as many bitmaps as are selected; anything past the fifth
        // is not shown.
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
        if (selectedBitmaps.size() > 4) {
            setImageBitmap(selectedBitmaps.get(4), img5);
            createGLViewForImage(view, img5, selectedBitmaps.get(4));
        }
        initPopupWindow();

    }

    /**
     * Builds the popup once per view creation and keeps it in mPopupWindow. Elevation is set only
     * on API 21 and above, where PopupWindow.setElevation exists.
     */
    @SuppressLint({"NewApi", "InflateParams"})
    private void initPopupWindow() {

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = inflater.inflate(R.layout.popup_dialog, null);

        mPopupWindow = new PopupWindow(mView, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }


        TextView mDeleteButton = (TextView) mView.findViewById(R.id.delete);
        TextView mCancelButton = (TextView) mView.findViewById(R.id.cancel);
        TextView mOpenButton = (TextView) mView.findViewById(R.id.open);

        mOpenButton.setOnClickListener(new GalleryPickClickListener5(this));

        mDeleteButton.setOnClickListener(new EditPhotoClickListener9(this));

        mCancelButton.setOnClickListener(new DismissPopupClickListener7(this));

    }

    final void onGalleryButtonClick(int CodeToCheck) {
        Intent intentBrowseLocal = new Intent();
        intentBrowseLocal.setType("image/*");
        intentBrowseLocal.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(intentBrowseLocal, getResources().getString(R.string.select_picture)), CodeToCheck);
    }

    final Bitmap getStoredBitmap(View focusedView) {
        Bitmap bitmapToReturn = null;
        // Cells img1 to img5 map to list indices 0 to 4, the same mapping used by storeBitmap and
        // onViewCreated.
        if (focusedView == img1)
            bitmapToReturn = selectedBitmaps.get(0);
        if (focusedView == img2)
            bitmapToReturn = selectedBitmaps.get(1);
        if (focusedView == img3)
            bitmapToReturn = selectedBitmaps.get(2);
        if (focusedView == img4)
            bitmapToReturn = selectedBitmaps.get(3);
        if (focusedView == img5)
            bitmapToReturn = selectedBitmaps.get(4);

        // Callers get a mutable copy, so changes to it leave selectedBitmaps untouched until
        // storeBitmap writes a result back.
        return bitmapToReturn.copy(bitmapToReturn.getConfig(), true);
    }

    /**
     * Replaces the list entry for the focused cell in place; the list length does not change.
     */
    private void storeBitmap(View focusedView, Bitmap bitmap) {
        if (focusedView == img1)
            selectedBitmaps.set(0, bitmap);
        if (focusedView == img2)
            selectedBitmaps.set(1, bitmap);
        if (focusedView == img3)
            selectedBitmaps.set(2, bitmap);
        if (focusedView == img4)
            selectedBitmaps.set(3, bitmap);
        if (focusedView == img5)
            selectedBitmaps.set(4, bitmap);

    }

    /*Popup Window variables*/
    View focusedView;
    /**
     * focusedView is the cell that later gallery and editor results apply to; onClick and
     * onTouchCallback set it.
     */
    PopupWindow mPopupWindow;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks fall through, leaving every cell as it was.
        if (resultCode == Activity.RESULT_OK) {

            // 533 comes from tapping a cell and appends a new photo to the list.
            if (requestCode == 533) {
                try {
                    Bitmap bitmapToSend = getResampleImageBitmap(data.getData(), getActivity(), screenWidth);
                    // The appended photo goes to the first empty cell, so its slot matches the list index.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, selectedBitmaps.size(),
                            img1, img2, img3, img4, img5);
                    selectedBitmaps.add(bitmapToSend);
                    setImageBitmap(bitmapToSend, (ImageView) focusedView);
                    createGLViewForImage(rootView, (GLFilterImageView) focusedView, bitmapToSend);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // 633 replaces the focused cell's photo in its existing list slot. The image view
            // itself is refreshed by SurfaceSetupTask once the new surface is created.
            if (requestCode == 633) {
                try {
                    Bitmap bitmapToSend = getResampleImageBitmap(data.getData(), getActivity(), screenWidth);
                    storeBitmap(focusedView, bitmapToSend);
                    createGLViewForImage(rootView, (GLFilterImageView) focusedView, bitmapToSend);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // 733 takes the result from BPCM_PhotoEditorActivity.resultBitmap and stores a mutable
            // copy rather than the editor's static instance.
            if (requestCode == 733) {
                Bitmap bitmapComingFromEdit = BPCM_PhotoEditorActivity.resultBitmap.copy(BPCM_PhotoEditorActivity.resultBitmap.getConfig(), true);
                storeBitmap(focusedView, bitmapComingFromEdit);
                createGLViewForImage(rootView, (GLFilterImageView) focusedView, bitmapComingFromEdit);
            }
        }
    }


    /**
     * Gestures are handled by DoubleTapListener4 and fed in through each cell's
     * GestureTouchListener.
     */
    private GestureDetector gdetector;

    private void initGd() {
        gdetector = new GestureDetector(getActivity(), new DoubleTapListener4(this));
    }

    @Override
    public void onClick(View v) {

        // Only the five image views start a pick; any other id returns before the gallery is
        // opened.
        switch (v.getId()) {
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
                focusedView = img5;
                break;
            default:
                return;
        }
        onGalleryButtonClick(533);

    }

    /**
     * In edit mode the image fits inside the cell and gets a gesture listener that allows
     * rotation. In display-only mode it is center-cropped to fill the cell.
     */
    private void setImageBitmap(Bitmap imageToSet, ImageView focusedView) {
        focusedView.setImageBitmap(imageToSet);
        focusedView.getLayoutParams().width = MATCH_PARENT;
        focusedView.getLayoutParams().height = MATCH_PARENT;
        if (!forShowOffOnly) {
            focusedView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            focusedView.setOnTouchListener(new GestureTouchListener()
                    .enableRotation(true)
                    .setOnTouchCallbackListener(this)
                    .setGestureListener(gdetector));
        } else focusedView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }


    /**
     * Grab point recorded on ACTION_DOWN, in the divider's own coordinates.
     */
    private float touchX = 0, touchY = 0;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Handles only the divider views. The four branches differ only in the axis they use and
        // in which pair of panels is resized.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.bringToFront();
                v.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divColor));
                touchX = event.getX();
                touchY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();

                // The divider moves with the finger, so this is the finger's drift from the grab
                // point; e.g. touchY 50 and y 60 give dy = -10, a 10 px move down.
                int dy = (int) (touchY - y);
                int deltaX = (int) (touchX - x);

                Log.i("movetest", "tX : " + touchX + "  x : " + x + "  dx : " + deltaX);


                v.bringToFront();

                if (v.getId() == R.id.div1) {
                    // The move is rejected if it would lift div1 above the top of the grid or push
                    // its bottom edge past div2's bottom edge.
                    if (((v.getY() - dy) + v.getHeight()) > (div2.getY() + div2.getHeight()) || (v.getY() - dy) < 0)
                        break;
                    panel1.getLayoutParams().height = panel1.getLayoutParams().height - dy;
                    // A panel whose layout size goes negative is hidden instead of drawn.
                    if (panel1.getLayoutParams().height >= 0)
                        panel1.setVisibility(View.VISIBLE);
                    else
                        panel1.setVisibility(View.GONE);

                    panel2.getLayoutParams().height = panel2.getLayoutParams().height + dy;
                    if (panel2.getLayoutParams().height >= 0)
                        panel2.setVisibility(View.VISIBLE);
                    else
                        panel2.setVisibility(View.GONE);
                    Log.i("movetest", "rl1 : " + panel1.getLayoutParams().height + "  rl2 : " + panel2.getLayoutParams().height);
                    // panel2's height changed by +dy and its Y by -dy, so its bottom edge stays
                    // put; e.g. dy = -10 shrinks it by 10 and moves its top down 10.
                    panel2.setY(panel2.getY() - dy);
                    v.setY(v.getY() - dy);
                } else {
                    if (v.getId() == R.id.div2) {
                        // div2 may move between div1's top and panel3's bottom edge.
                        if (((v.getY() - dy) + v.getHeight()) > (panel3.getY() + panel3.getHeight()) || (v.getY() - dy) < div1.getY())
                            break;
                        panel2.getLayoutParams().height = panel2.getLayoutParams().height - dy;
                        if (panel2.getLayoutParams().height >= 0)
                            panel2.setVisibility(View.VISIBLE);
                        else
                            panel2.setVisibility(View.GONE);

                        panel3.getLayoutParams().height = panel3.getLayoutParams().height + dy;
                        if (panel3.getLayoutParams().height >= 0)
                            panel3.setVisibility(View.VISIBLE);
                        else
                            panel3.setVisibility(View.GONE);
                        Log.i("movetest", "rl1 : " + panel1.getLayoutParams().height + "  rl2 : " + panel2.getLayoutParams().height);
                        panel3.setY(panel3.getY() - dy);
                        v.setY(v.getY() - dy);
                    } else {
                        if (v.getId() == R.id.div3) {
                            // The vertical divider div3 uses deltaX and trades width between
                            // panel4 and panel5, staying inside x = 0 and panel5's right edge.
                            if (((v.getX() - deltaX) + v.getWidth()) > (panel5.getX() + panel5.getWidth()) || (v.getX() - deltaX) < 0)
                                break;
                            panel4.getLayoutParams().width = panel4.getLayoutParams().width - deltaX;
                            if (panel4.getLayoutParams().width >= 0)
                                panel4.setVisibility(View.VISIBLE);
                            else
                                panel4.setVisibility(View.GONE);

                            panel5.getLayoutParams().width = panel5.getLayoutParams().width + deltaX;
                            if (panel5.getLayoutParams().width >= 0)
                                panel5.setVisibility(View.VISIBLE);
                            else
                                panel5.setVisibility(View.GONE);
                            Log.i("movetest", "rl1 : " + panel1.getLayoutParams().width + "  rl2 : " + panel2.getLayoutParams().width);
                            panel5.setX(panel5.getX() - deltaX);
                            // The width change needs a new layout pass, which moving the X
                            // position alone does not trigger.
                            panel5.requestLayout();
                            panel5.postInvalidate();
                            v.setX(v.getX() - deltaX);
                        } else {
                            if (v.getId() == R.id.div4) {
                                // div4 does the same for panel6 and panel7.
                                if (((v.getX() - deltaX) + v.getWidth()) > (panel7.getX() + panel7.getWidth()) || (v.getX() - deltaX) < 0)
                                    break;
                                panel6.getLayoutParams().width = panel6.getLayoutParams().width - deltaX;
                                if (panel6.getLayoutParams().width >= 0)
                                    panel6.setVisibility(View.VISIBLE);
                                else
                                    panel6.setVisibility(View.GONE);

                                panel7.getLayoutParams().width = panel7.getLayoutParams().width + deltaX;
                                if (panel7.getLayoutParams().width >= 0)
                                    panel7.setVisibility(View.VISIBLE);
                                else
                                    panel7.setVisibility(View.GONE);
                                Log.i("movetest", "rl1 : " + panel1.getLayoutParams().width + "  rl2 : " + panel2.getLayoutParams().width);
                                panel7.setX(panel7.getX() - deltaX);
                                panel7.requestLayout();
                                panel7.postInvalidate();
                                v.setX(v.getX() - deltaX);
                            }
                        }
                    }
                }


                v.requestLayout();
                v.postInvalidate();
                break;
            case MotionEvent.ACTION_UP:

                v.setBackgroundColor(Color.TRANSPARENT);
                break;
        }
        // Consumes every event, so the divider keeps receiving the moves of its gesture.
        return true;
    }

    /**
     * Sets each frame's margins from p = dpToPx(paddingInDp). Outer edges get p and edges shared
     * with a neighbour get p/2, so two touching halves add up to one full gap. E.g. p = 15 gives
     * frame1 the margins 15, 15, 15, 7 by integer division. Afterwards curPadding holds the
     * divider thickness in pixels, not the dp value.
     */
    @Override
    public void setGridPadding(int paddingInDp) {

        curPadding = ViewUtils.dpToPx(getActivity(), paddingInDp);
        RelativeLayout.LayoutParams params = ((RelativeLayout.LayoutParams) frame1.getLayoutParams());
        params.setMargins(curPadding, curPadding, curPadding, curPadding / 2);

        RelativeLayout.LayoutParams params1 = ((RelativeLayout.LayoutParams) frame2.getLayoutParams());
        params1.setMargins(curPadding, curPadding / 2, curPadding / 2, curPadding / 2);

        RelativeLayout.LayoutParams params2 = ((RelativeLayout.LayoutParams) frame3.getLayoutParams());
        params2.setMargins(curPadding / 2, curPadding / 2, curPadding, curPadding / 2);

        RelativeLayout.LayoutParams params3 = ((RelativeLayout.LayoutParams) frame4.getLayoutParams());
        params3.setMargins(curPadding, curPadding / 2, curPadding / 2, curPadding);

        RelativeLayout.LayoutParams params4 = ((RelativeLayout.LayoutParams) frame5.getLayoutParams());
        params4.setMargins(curPadding / 2, curPadding / 2, curPadding, curPadding);

        frame1.setLayoutParams(params);
        frame2.setLayoutParams(params1);
        frame3.setLayoutParams(params2);
        frame4.setLayoutParams(params3);
        frame5.setLayoutParams(params4);

        // Below 20 dp the dividers take the 20 dp value instead of the cell gap.
        if (paddingInDp < 20) {
            curPadding = ViewUtils.dpToPx(getActivity(), 20);
        }
        div1.getLayoutParams().height = curPadding;
        div2.getLayoutParams().height = curPadding;
        div3.getLayoutParams().width = curPadding;
        div4.getLayoutParams().width = curPadding;
        // Each divider is centred on its panel edge; e.g. thickness 40 and a panel1 height of 300
        // place div1 from y = 280 to 320.
        div1.setY(panel1.getHeight() - curPadding / 2);
        div2.setY((panel2.getY() + panel2.getHeight()) - curPadding / 2);
        div3.setX(panel4.getWidth() - curPadding / 2);
        div4.setX(panel6.getWidth() - curPadding / 2);


    }

    /**
     * Applies the same config to all five cells; new cells copy img1's config, which keeps them in
     * step.
     */
    @Override
    public void setFilterConfig(String config) {
        img1.setFilterConfig(config);
        img2.setFilterConfig(config);
        img3.setFilterConfig(config);
        img4.setFilterConfig(config);
        img5.setFilterConfig(config);

    }

    @Override
    public void setFilterProgress(float progress) {
        img1.setFilterProgress(progress);
        img2.setFilterProgress(progress);
        img3.setFilterProgress(progress);
        img4.setFilterProgress(progress);
        img5.setFilterProgress(progress);

    }

    /**
     * Returns the index unchanged; effect progress is ignored here.
     */
    @Override
    public int setEffectConfigIndex(int id) {
        return id;
    }

    @Override
    public void setEffectProgress(int position, int progress) {
    }


    /**
     * Called by each cell's GestureTouchListener, so the last image touched becomes the target for
     * later results.
     */
    @Override
    public void onTouchCallback(View v) {
        focusedView = v;
    }

    @Override
    public void onTouchUpCallback(View view) {

    }

    /**
     * Stored first so ApplyGridLayoutTask can reapply it after a later layout pass.
     */
    @Override
    public void setCornerRadius(int cornerRadius) {
        curRadius = cornerRadius;
        try {
            ((RoundCornerFrameLayout) frame1).setCornerRadius(cornerRadius);
            ((RoundCornerFrameLayout) frame2).setCornerRadius(cornerRadius);
            ((RoundCornerFrameLayout) frame3).setCornerRadius(cornerRadius);
            ((RoundCornerFrameLayout) frame4).setCornerRadius(cornerRadius);
            ((RoundCornerFrameLayout) frame5).setCornerRadius(cornerRadius);
        } catch (Exception e) {
        }


    }

    /**
     * Each call adds a new GL surface to glview_container. The image is set up only once the surface
     * reports it was created, and then the cell's previous surface is removed.
     */
    private void createGLViewForImage(View rootView, GLFilterImageView imageView, Bitmap bitmap) {
        // No surface is created in display-only mode, so the image stays the plain bitmap set by
        // setImageBitmap.
        if (!forShowOffOnly) {
            /*GL STUFF*/
            final ImageGLSurfaceView glSurfaceView = new ImageGLSurfaceView(getActivity(), null);
            // The long millisecond clock is truncated to an int, and the counter keeps ids apart
            // within a millisecond.
            glSurfaceView.setId((int) (System.currentTimeMillis()) + extraCount);
            extraCount++;
            glSurfaceView.setSurfaceCreatedCallback(new SurfaceCreatedCallback7(this, imageView, glSurfaceView, bitmap));
            RelativeLayout ghostFrame = (RelativeLayout) rootView.findViewById(R.id.glview_container);
            ghostFrame.addView(glSurfaceView);
        }

    }
}
