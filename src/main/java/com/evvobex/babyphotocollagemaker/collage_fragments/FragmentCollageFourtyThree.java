/*
 * Shows eight photos in a square collage whose block sizes the user changes by dragging seven
 * dividers, and lets each photo be picked, replaced or edited. onViewCreated binds the views,
 * fills img1 to img8 by index from the shared static list
 * BPCM_ImageGalleryActivity.selectedBitmaps, posts optimizeLayout to size the blocks and then
 * apply margins, radii and divider positions, and builds the double-tap popup. onTouch moves a
 * divider and trades size between the two blocks it separates. Image clicks, popup buttons and
 * onActivityResult use focusedView to choose which slot of the shared list to add to, replace or
 * send to the photo editor. createGLViewForImage binds each new bitmap to a filterable GL surface,
 * and in show-only mode none of the listeners or GL surfaces are set up.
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
 * Handles divider drags, image clicks and callbacks from GestureTouchListener; the filter, effect,
 * padding and radius setters come from the implemented interfaces and act on all eight cells.
 */
public class FragmentCollageFourtyThree extends Fragment implements View.OnTouchListener,OnTouchCallbackListener,
        View.OnClickListener,TouchCallbackListener{

    /**
     * rl1 to rl4 are stacked blocks resized against each other by div1 to div3; rl5 to rl12 form
     * the pairs 5/6, 7/8, 9/10 and 11/12, whose widths div4 to div7 trade.
     */
    private RelativeLayout rl1,rl2,rl3,rl4,rl5,rl6,rl7,rl8,rl9,rl10,rl11,rl12;
    /**
     * div1 to div3 are dragged vertically and their height is the divider thickness; div4 to div7
     * are dragged horizontally and their width is the thickness.
     */
    private View div1,div2,div3,div4,div5,div6,div7;
    GLFilterImageView img1;
    private GLFilterImageView img2,img3,img4,img5,img6,img7,img8;
    /**
     * Read from the fragment arguments in onViewCreated; when true the collage is display only,
     * with no touch, click or GL setup and with center-cropped images.
     */
    private boolean forShowOffOnly = false;
    /**
     * Built by initPopupWindow and shown on double tap; the static click listeners reach it
     * through their fragment reference.
     */
    PopupWindow mPopupWindow;
    /**
     * view is the root saved in onViewCreated and used for popup placement and for finding
     * glview_container; focusedView is the image cell that gallery results and popup actions work
     * on.
     */
    View view,focusedView;
    FrameLayout fl1,fl2,fl3,fl4,fl5,fl6,fl7,fl8;
    /**
     * curPadding starts as the default padding resource value and, once setGridPadding runs, holds
     * the divider thickness in pixels; curRadius is the last corner radius applied to the frames.
     */
    int curPadding = 0,curRadius = 0;
    /**
     * Added to the current time to build ids for GL surface views and incremented after each use,
     * so two surfaces created in the same millisecond still get distinct ids.
     */
    int extraCount = 1;

    private GestureDetector gdetector;

    /**
     * Touch point inside the divider, recorded on ACTION_DOWN; each ACTION_MOVE measures the drag
     * step from it.
     */
    private float touchX = 0, touchY = 0;

    public FragmentCollageFourtyThree () {
    }

    // Gesture listener that opens the popup window on double tap
    static class GridGestureListener extends GestureDetector.SimpleOnGestureListener{

        /**
         * Lets this static listener reach the fragment's popup and root view.
         */
        FragmentCollageFourtyThree fragment;

        GridGestureListener(FragmentCollageFourtyThree reference ){
            fragment = reference;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return true;
        }

        // Show the Popup Window at the double tap location
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Does nothing until initPopupWindow has run; a popup that is already showing is
            // dismissed first so it reopens at the new tap.
            if(fragment.mPopupWindow != null) {
                if(fragment.mPopupWindow.isShowing())
                    fragment.mPopupWindow.dismiss();
                // The popup is placed at the raw tap position, which is already in screen
                // coordinates. A tap at (300,500) gives (300,500).
                int xpos = (int)e.getRawX() ;
                int ypos = (int)e.getRawY();
                // The parent view only supplies the window token for the popup; the position comes
                // from the LEFT|TOP gravity and the offsets.
                RelativeLayout mainRel = (RelativeLayout)fragment.view.findViewById(R.id.main_rel);
                fragment.mPopupWindow.showAtLocation(mainRel,(Gravity.LEFT | Gravity.TOP),xpos,ypos);
            }
            return true;
        }
    };

    private void initGd() {
         // gdetector must exist before any image is loaded, because setImageBitmap hands it to
         // each image's GestureTouchListener; onViewCreated therefore calls this before the
         // selectedBitmaps loop.
         gdetector = new GestureDetector(getActivity(),new GridGestureListener(this));
    }

    // create Popup Window for take content from Grid
    private void initPopupWindow() {
        // Inflated without a parent because the popup window owns the view; the window wraps its
        // content in both directions.
        final View popupView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_dialog, null);
        mPopupWindow = new PopupWindow(popupView,LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // setElevation exists only from API 21, so older devices show the popup without a shadow.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            mPopupWindow.setElevation(5.0f);
        }
        TextView dlt = (TextView)popupView.findViewById(R.id.delete);
        TextView cancel = (TextView)popupView.findViewById(R.id.cancel);
        // The view with id open starts a gallery pick that replaces the focused image (request
        // 633), the view with id delete opens the photo editor on the focused image (request 733),
        // and cancel only dismisses.
        TextView reRplce = (TextView)popupView.findViewById(R.id.open);
        reRplce.setOnClickListener(new ReplaceImageClickListener(this) );
        dlt.setOnClickListener( new EditPhotoClickListener(this) );
        cancel.setOnClickListener( new DismissPopupClickListener(this) );


    }
    /**
     * The flag is stored under the key forShowOffOnly, which onViewCreated reads back, so the
     * fragment must be created here to have its arguments.
     */
    public static FragmentCollageFourtyThree newInstance(boolean forShowOnly) {
        FragmentCollageFourtyThree frag = new FragmentCollageFourtyThree();
        Bundle arg = new Bundle();
        arg.putBoolean("forShowOffOnly",forShowOnly);
        frag.setArguments(arg);
        return frag;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.bpcm_fragment_collage_43, container, false);

    }

    /* Initialise All View and Image When View get created finally
     * @param View and Bundle Information
     */
    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        this.view =  view;
        // Both values come from integer resources; setGridPadding later treats the padding as dp.
        curPadding = getActivity().getResources().getInteger(R.integer.default_padding);
        curRadius = getActivity().getResources().getInteger(R.integer.default_radus);
        // getArguments needs the bundle set by newInstance.
        forShowOffOnly = getArguments().getBoolean("forShowOffOnly");
        rl1 = (RelativeLayout)view.findViewById(R.id.rl1);
        rl2 = (RelativeLayout)view.findViewById(R.id.rl2);
        rl3 = (RelativeLayout)view.findViewById(R.id.rl3);
        rl4 = (RelativeLayout)view.findViewById(R.id.rl4);
        rl5 = (RelativeLayout)view.findViewById(R.id.rl5);
        rl6 = (RelativeLayout)view.findViewById(R.id.rl6);
        rl7 = (RelativeLayout)view.findViewById(R.id.rl7);
        rl8 = (RelativeLayout)view.findViewById(R.id.rl8);
        rl9 = (RelativeLayout)view.findViewById(R.id.rl9);
        rl10 = (RelativeLayout)view.findViewById(R.id.rl10);
        rl11 = (RelativeLayout)view.findViewById(R.id.rl11);
        rl12 = (RelativeLayout)view.findViewById(R.id.rl12);
        fl1 = (FrameLayout)view.findViewById(R.id.fl1);
        fl2 = (FrameLayout)view.findViewById(R.id.fl2);
        fl3 = (FrameLayout)view.findViewById(R.id.fl3);
        fl4 = (FrameLayout)view.findViewById(R.id.fl4);
        fl5 = (FrameLayout)view.findViewById(R.id.fl5);
        fl6 = (FrameLayout)view.findViewById(R.id.fl6);
        fl7 = (FrameLayout)view.findViewById(R.id.fl7);
        fl8 = (FrameLayout)view.findViewById(R.id.fl8);
        img1 = (GLFilterImageView)view.findViewById(R.id.img1);
        img2 = (GLFilterImageView)view.findViewById(R.id.img2);
        img3 = (GLFilterImageView)view.findViewById(R.id.img3);
        img4 = (GLFilterImageView)view.findViewById(R.id.img4);
        img5 = (GLFilterImageView)view.findViewById(R.id.img5);
        img6 = (GLFilterImageView)view.findViewById(R.id.img6);
        img7 = (GLFilterImageView)view.findViewById(R.id.img7);
        img8 = (GLFilterImageView)view.findViewById(R.id.img8);
        div1 = (View)view.findViewById(R.id.div1);
        div2 = (View)view.findViewById(R.id.div2);
        div3 = (View)view.findViewById(R.id.div3);
        div4 = (View)view.findViewById(R.id.div4);
        div5 = (View)view.findViewById(R.id.div5);
        div6 = (View)view.findViewById(R.id.div6);
        div7 = (View)view.findViewById(R.id.div7);

        // Only the editable collage gets divider dragging and tap-to-pick on images; div1 alone
        // also gets the blinkMe call.
        if (!forShowOffOnly) {
            div1.setOnTouchListener(this);
            div2.setOnTouchListener(this);
            div3.setOnTouchListener(this);
            div4.setOnTouchListener(this);
            div5.setOnTouchListener(this);
            div6.setOnTouchListener(this);
            div7.setOnTouchListener(this);
            img1.setOnClickListener(this);
            img2.setOnClickListener(this);
            img3.setOnClickListener(this);
            img4.setOnClickListener(this);
            img5.setOnClickListener(this);
            img6.setOnClickListener(this);
            img7.setOnClickListener(this);
            img8.setOnClickListener(this);
            ViewUtils.blinkMe(getActivity(), div1);
        }
        super.onViewCreated(view, savedInstanceState);
        // Posted so optimizeLayout runs after the view is attached; it sizes the blocks from
        // BPCM_MainActivity.screenWidth and then defers padding and radius once more.
        view.post(new Runnable() {
            @Override
            public void run() {
                optimizeLayout(view);
            }
        });

        initGd();

        // Slot i of the shared list goes to image i+1: with three selected bitmaps only img1 to
        // img3 are filled and the rest stay empty. Each filled image is shown at once and also
        // given a GL surface.
        if( BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0  ) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(0),img1);
            createGLViewForImage(view,img1,BPCM_ImageGalleryActivity.selectedBitmaps.get(0));
        }
        if( BPCM_ImageGalleryActivity.selectedBitmaps.size() > 1  ) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(1),img2);
            createGLViewForImage(view,img2,BPCM_ImageGalleryActivity.selectedBitmaps.get(1));
        }
        if( BPCM_ImageGalleryActivity.selectedBitmaps.size() > 2  ) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(2),img3);
            createGLViewForImage(view,img3,BPCM_ImageGalleryActivity.selectedBitmaps.get(2));
        }
        if( BPCM_ImageGalleryActivity.selectedBitmaps.size() > 3  ) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(3),img4);
            createGLViewForImage(view,img4,BPCM_ImageGalleryActivity.selectedBitmaps.get(3));
        }
        if( BPCM_ImageGalleryActivity.selectedBitmaps.size() > 4  ) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(4),img5);
            createGLViewForImage(view,img5,BPCM_ImageGalleryActivity.selectedBitmaps.get(4));
        }
        if( BPCM_ImageGalleryActivity.selectedBitmaps.size() > 5  ) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(5),img6);
            createGLViewForImage(view,img6,BPCM_ImageGalleryActivity.selectedBitmaps.get(5));
        }
        if( BPCM_ImageGalleryActivity.selectedBitmaps.size() > 6  ) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(6),img7);
            createGLViewForImage(view,img7,BPCM_ImageGalleryActivity.selectedBitmaps.get(6));
        }
        if( BPCM_ImageGalleryActivity.selectedBitmaps.size() > 7  ) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(7),img8);
            createGLViewForImage(view,img8,BPCM_ImageGalleryActivity.selectedBitmaps.get(7));
        }
        initPopupWindow();
    }


    // create the child ImageGLSurfaceView for the image and bind it once its surface is created
    private void createGLViewForImage(View view,final GLFilterImageView img, final Bitmap bitmap) {
        // Show-only collages get no GL surface, so their images keep the plain bitmap set by
        // setImageBitmap.
        if(!forShowOffOnly) {
            final ImageGLSurfaceView imgGlView = new ImageGLSurfaceView(getActivity(), null);
            // Casting the millisecond clock to int keeps only its low 32 bits; extraCount
            // separates ids made within one millisecond.
            imgGlView.setId(((int) System.currentTimeMillis()) + extraCount);
            extraCount++;
            // The surface is added to glview_container at the end of this method; this callback
            // fires later, once the GL surface exists, and only then is the image bound to it.
            // Each call adds one more surface to the container.
            imgGlView.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {
                @Override
                public void surfaceCreated() {
                    if( BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0  ) {
                        // The callback touches views, so the work is moved onto the UI thread.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                img.setImageGLSurfaceView(imgGlView);
                                img.setGLBitmap(bitmap);
                                // Each newly bound image copies img1's current filter, so a
                                // replaced photo matches the filter already chosen for the
                                // collage.
                                img.setFilterConfig(img1.getmCurConfig());
                                FrameLayout fl = (FrameLayout)img.getParent();
                                int pWid = fl.getWidth();
                                int pHei = fl.getHeight();
                                // The frame is measured here, after layout has run, so its size is
                                // not zero; getResizeDim returns the width and height given to the
                                // image view.
                                int dim[] = ViewUtils.getResizeDim(bitmap.getWidth(),bitmap.getHeight(),pWid,pHei);
                                img.setImageBitmap(bitmap);
                                img.getLayoutParams().width = dim[0];
                                img.getLayoutParams().height = dim[1];
                                float scaleX = 1.0f,scaleY = 1.0f;
                                // The larger of the two ratios wins, so the scaled image reaches
                                // at least the frame's size on both axes. Example: a 400x300 frame
                                // and dim 400x200 give ratios 1.0 and 1.5, so both scales become
                                // 1.5 and the view covers 600x300.
                                if( ((float)pWid/dim[0]) > ((float)pHei/dim[1]) )
                                    scaleY = scaleX = ((float)pWid/dim[0]);
                                else scaleX = scaleY = ((float)pHei/dim[1]);
                                img.setScaleX(scaleX);
                                img.setScaleY(scaleY);
                            }
                        });
                    }
                }
            });
            ((RelativeLayout)view.findViewById(R.id.glview_container)).addView(imgGlView);
        }
    }


    /* Handles all User Touch Events for dragging the dividers and resizing the blocks
     * @param View and MotionEvent
     */
    public boolean onTouch(View v, MotionEvent event) {
        // Coordinates are relative to the divider itself; because the divider moves by the same
        // step as the finger, the finger stays at the recorded point and each move yields only the
        // newest step.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raised above the blocks so the highlighted divider draws on top of the blocks it
                // overlaps.
                v.bringToFront();
                v.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divColor));
                touchY = event.getY();
                touchX = event.getX();
                break;

            case MotionEvent.ACTION_UP:
                // Clears the highlight set on ACTION_DOWN.
                v.setBackgroundColor(Color.TRANSPARENT);
                break;

            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                // A positive yf means the finger moved up and a positive xf means left. Example:
                // touchY 10 and a move reading y=25 give yf=-15, so the upper block grows by 15,
                // the lower block shrinks by 15 and moves down 15, and the divider moves down 15.
                float y = touchY - event.getY();
                x = touchX - x;
                int xf = (int)x;
                int yf = (int)y;

                v.bringToFront();

                /*Drag First div up to down and vice versa and resize child View of that divison */

                if(v.getId()==R.id.div1)
                {

                    // Rejects a step that would lift div1 above the top or push its bottom edge
                    // past div2's bottom edge; returning true keeps the gesture but leaves
                    // everything in place.
                    if((v.getY()-yf)+v.getHeight() > div2.getY()+div2.getHeight() || (v.getY()-yf)< 0)
                        return true;


                    // The two blocks change by opposite amounts, so their combined height stays
                    // the same.
                    rl1.getLayoutParams().height-=yf;

                    // A height that goes negative hides the block with GONE; it shows again once
                    // the height is back at zero or more.
                    if(rl1.getLayoutParams().height>=0){
                        rl1.setVisibility(View.VISIBLE);
                    }
                    else {
                        rl1.setVisibility(View.GONE);
                    }

                    rl2.getLayoutParams().height=rl2.getLayoutParams().height+yf;

                    if(rl2.getLayoutParams().height>=0){
                        rl2.setVisibility(View.VISIBLE);
                    }
                    else {
                        rl2.setVisibility(View.GONE);
                    }

                    Log.i("movetest","rl1 : "+rl1.getLayoutParams().height +"  rl2 : "+rl2.getLayoutParams().height);

                    // Only the lower block and the divider move; the upper block keeps its top and
                    // changes height only.
                    rl2.setY(rl2.getY()-yf);
                    v.setY(v.getY()-yf);
                }
                else if(v.getId()==R.id.div2)
                {

                    // div2 stays between div1's top and div3's bottom edge.
                    if((v.getY()-yf)+v.getHeight() > div3.getY()+div3.getHeight() || (v.getY()-yf)< div1.getY())
                        return true;

                    rl2.getLayoutParams().height-=yf;
                    if(rl2.getLayoutParams().height>=0){
                        rl2.setVisibility(View.VISIBLE);
                    }
                    else {
                        rl2.setVisibility(View.GONE);
                    }

                    rl3.getLayoutParams().height=rl3.getLayoutParams().height+yf;

                    if(rl3.getLayoutParams().height>=0){
                        rl3.setVisibility(View.VISIBLE);
                    }
                    else {
                        rl3.setVisibility(View.GONE);
                    }



                    Log.i("movetest","rl1 : "+rl1.getLayoutParams().height +"  rl2 : "+rl2.getLayoutParams().height);

                    rl3.setY(rl3.getY()-yf);
                    v.setY(v.getY()-yf);
                }
                else if(v.getId()==R.id.div3)
                {
                    // div3 is bounded by div2 above and by the bottom edge of rl4 below.
                    if((v.getY()-yf)+v.getHeight() > rl4.getY()+rl4.getHeight() ||(v.getY()-yf)< div2.getY())
                        return true;

                    rl3.getLayoutParams().height-=yf;
                    if(rl3.getLayoutParams().height>=0){
                        rl3.setVisibility(View.VISIBLE);
                    }
                    else {
                        rl3.setVisibility(View.GONE);
                    }

                    rl4.getLayoutParams().height=rl4.getLayoutParams().height+yf;

                    if(rl4.getLayoutParams().height>=0){
                        rl4.setVisibility(View.VISIBLE);
                    }
                    else {
                        rl4.setVisibility(View.GONE);
                    }

                    Log.i("movetest","rl1 : "+rl1.getLayoutParams().height +"  rl2 : "+rl2.getLayoutParams().height);

                    rl4.setY(rl4.getY()-yf);
                    v.setY(v.getY()-yf);
                }

                 /*Drag 4th, 5th, 6th, 7th  div left to right and vice versa and resize child View of that links
                 * divison */


                else if(v.getId()==R.id.div4)
                {

                    // A vertical divider keeps its left edge at zero or more and its right edge
                    // within the right edge of the right-hand block of its pair.
                    if((v.getX()-xf)+v.getWidth() > rl6.getX()+rl6.getWidth() ||(v.getX()-xf)< 0)
                        return true;

                    // Same trade as for the horizontal dividers but on widths: the left block
                    // shrinks by xf, while the right block grows by xf and shifts left by xf.
                    rl5.getLayoutParams().width-=xf;
                    if(rl5.getLayoutParams().width>=0){
                        rl5.setVisibility(View.VISIBLE);
                    }
                    else {
                        rl5.setVisibility(View.GONE);
                    }
                    rl6.getLayoutParams().width+=xf;
                    if(rl6.getLayoutParams().width>=0){
                        rl6.setVisibility(View.VISIBLE);
                    }
                    else {
                        rl6.setVisibility(View.GONE);
                    }


                    Log.i("movetest","rl1 : "+rl1.getLayoutParams().width +"  rl2 : "+rl2.getLayoutParams().width);

                    rl6.setX(rl6.getX()-xf);
                    // requestLayout makes the new width take effect and postInvalidate schedules a
                    // redraw.
                    rl6.requestLayout();
                    rl6.postInvalidate();
                    v.setX(v.getX()-xf);
                    v.requestLayout();
                    v.postInvalidate();

                }

                else if(v.getId()==R.id.div5)
                {
                    // div5, div6 and div7 repeat this logic for the pairs rl7/rl8, rl9/rl10 and
                    // rl11/rl12.
                    if((v.getX()-xf)+v.getWidth() > rl8.getX()+rl8.getWidth() ||(v.getX()-xf)< 0)
                        return true;

                    rl7.getLayoutParams().width-=xf;
                    if(rl7.getLayoutParams().width>=0){
                        rl7.setVisibility(View.VISIBLE);
                    }
                    else {
                        rl7.setVisibility(View.GONE);
                    }
                    rl8.getLayoutParams().width+=xf;
                    if(rl8.getLayoutParams().width>=0){
                        rl8.setVisibility(View.VISIBLE);
                    }
                    else {
                        rl8.setVisibility(View.GONE);
                    }

                    Log.i("movetest","rl1 : "+rl1.getLayoutParams().width +"  rl2 : "+rl2.getLayoutParams().width);

                    rl8.setX(rl8.getX()-xf);
                    rl8.requestLayout();
                    rl8.postInvalidate();

                    v.setX(v.getX()-xf);
                    v.requestLayout();
                    v.postInvalidate();
                }
                else if(v.getId()==R.id.div6)
                {
                    if((v.getX()-xf)+v.getWidth() > rl10.getX()+rl10.getWidth() ||(v.getX()-xf)< 0)
                        return true;

                    rl9.getLayoutParams().width-=xf;
                    if(rl9.getLayoutParams().width>=0){
                        rl9.setVisibility(View.VISIBLE);
                    }
                    else {
                        rl9.setVisibility(View.GONE);
                    }
                    rl10.getLayoutParams().width+=xf;
                    if(rl10.getLayoutParams().width>=0){
                        rl10.setVisibility(View.VISIBLE);
                    }
                    else {
                        rl10.setVisibility(View.GONE);
                    }

                    Log.i("movetest","rl1 : "+rl1.getLayoutParams().width +"  rl2 : "+rl2.getLayoutParams().width);

                    rl10.setX(rl10.getX()-xf);
                    rl10.requestLayout();
                    rl10.postInvalidate();

                    v.setX(v.getX()-xf);
                    v.requestLayout();
                    v.postInvalidate();
                }
                else if(v.getId()==R.id.div7)
                {
                    if((v.getX()-xf)+v.getWidth() > rl12.getX()+rl12.getWidth() ||(v.getX()-xf)< 0)
                        return true;

                    rl11.getLayoutParams().width-=xf;
                    if(rl11.getLayoutParams().width>=0){
                        rl11.setVisibility(View.VISIBLE);
                    }
                    else {
                        rl11.setVisibility(View.GONE);
                    }
                    rl12.getLayoutParams().width+=xf;
                    if(rl12.getLayoutParams().width>=0){
                        rl12.setVisibility(View.VISIBLE);
                    }
                    else {
                        rl12.setVisibility(View.GONE);
                    }

                    Log.i("movetest","rl1 : "+rl1.getLayoutParams().width +"  rl2 : "+rl2.getLayoutParams().width);

                    rl12.setX(rl12.getX()-xf);
                    rl12.requestLayout();
                    rl12.postInvalidate();

                    v.setX(v.getX()-xf);
                    v.requestLayout();
                    v.postInvalidate();
                }
                // Every move is consumed, whether or not it was within the limits.
                return true;
        }
        // Returning true on ACTION_DOWN is what lets the later MOVE and UP events of the same
        // gesture reach this listener.
        return true;
    }


    // optimize size for child view and also for grid relative layout
    final void optimizeLayout(View view) {

        // The collage root becomes a square with the screen width as its side.
        RelativeLayout mainLayout = (RelativeLayout)view.findViewById(R.id.main_rel);
        mainLayout.getLayoutParams().width = BPCM_MainActivity.screenWidth;
        mainLayout.getLayoutParams().height = BPCM_MainActivity.screenWidth;
        mainLayout.invalidate();
        // rl1 to rl4 get an offset argument stepping by S_4P with S_4P as their size; each
        // left/right pair below gets offsets 0 and S_2P with S_2P as its size.
        ViewUtils.optimizeView(rl1,0,0,LayoutConstants.MATCH_PARENT,LayoutConstants.S_4P );
        ViewUtils.optimizeView(rl2,0,LayoutConstants.S_4P,LayoutConstants.MATCH_PARENT,LayoutConstants.S_4P );
        ViewUtils.optimizeView(rl3,0,LayoutConstants.S_4P*2,LayoutConstants.MATCH_PARENT,LayoutConstants.S_4P );
        ViewUtils.optimizeView(rl4,0,LayoutConstants.S_4P*3,LayoutConstants.MATCH_PARENT,LayoutConstants.S_4P );

        ViewUtils.optimizeView(rl5,0,0,LayoutConstants.S_2P,LayoutConstants.MATCH_PARENT );
        ViewUtils.optimizeView(rl6,LayoutConstants.S_2P,0,LayoutConstants.S_2P,LayoutConstants.MATCH_PARENT );

        ViewUtils.optimizeView(rl7,0,0,LayoutConstants.S_2P,LayoutConstants.MATCH_PARENT );
        ViewUtils.optimizeView(rl8,LayoutConstants.S_2P,0,LayoutConstants.S_2P,LayoutConstants.MATCH_PARENT );

        ViewUtils.optimizeView(rl9,0,0,LayoutConstants.S_2P,LayoutConstants.MATCH_PARENT );
        ViewUtils.optimizeView(rl10,LayoutConstants.S_2P,0,LayoutConstants.S_2P,LayoutConstants.MATCH_PARENT );

        ViewUtils.optimizeView(rl11,0,0,LayoutConstants.S_2P,LayoutConstants.MATCH_PARENT );
        ViewUtils.optimizeView(rl12,LayoutConstants.S_2P,0,LayoutConstants.S_2P,LayoutConstants.MATCH_PARENT );

        // Deferred again so the new block sizes have been laid out before setGridPadding places
        // the dividers from rl heights and widths. If a frame is not a RoundCornerFrameLayout, the
        // cast throws, the frames after it keep their old radius and the exception is dropped.
        view.post( new Runnable(){ public void run(){
            // curPadding still holds the resource value here and is passed as dp; setGridPadding
            // then replaces it with a pixel value.
            setGridPadding(curPadding);
            try {
                ((RoundCornerFrameLayout)fl1).setCornerRadius(curRadius);
                ((RoundCornerFrameLayout)fl2).setCornerRadius(curRadius);
                ((RoundCornerFrameLayout)fl3).setCornerRadius(curRadius);
                ((RoundCornerFrameLayout)fl4).setCornerRadius(curRadius);
                ((RoundCornerFrameLayout)fl5).setCornerRadius(curRadius);
                ((RoundCornerFrameLayout)fl6).setCornerRadius(curRadius);
                ((RoundCornerFrameLayout)fl7).setCornerRadius(curRadius);
                ((RoundCornerFrameLayout)fl8).setCornerRadius(curRadius);
            } catch (Exception e ){

            }
        }} );

    }

    //Set Image From Bitmap on Image view When Selected Bitmap Finish Decoding
    private void setImageBitmap(Bitmap bitmap,ImageView imageView) {
        // MATCH_PARENT makes the image fill its frame; createGLViewForImage later overwrites width
        // and height for editable collages.
        imageView.setImageBitmap(bitmap);
        imageView.getLayoutParams().width = LayoutConstants.MATCH_PARENT;
        imageView.getLayoutParams().height = LayoutConstants.MATCH_PARENT;
        // Show-only collages crop each image to fill its frame; editable ones fit the whole
        // picture and get a rotating GestureTouchListener that reports touches through
        // onTouchCallback and feeds gestures to gdetector.
        if(forShowOffOnly) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        else {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnTouchListener( new GestureTouchListener().enableRotation(true).
                    setOnTouchCallbackListener(FragmentCollageFourtyThree.this).setGestureListener(gdetector) );
        }
    }

    //Process of Getting Gallery Image Again from System
    final void onGalleryButtonClick(int REQUEST_CODE) {
        // A pick for any image type, wrapped in a chooser; the result returns to onActivityResult
        // with the same request code.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)),
                REQUEST_CODE);
    }

    // Applies the padding as block margins and as divider size, then repositions the dividers
    @Override
    public void setGridPadding(int padding) {
        // padding is in dp and its pixel value drives the margins. Example: if dpToPx returns 20,
        // fl1 gets margins 20, 20, 10, 10 and fl2 gets 10, 20, 20, 10.
        curPadding = ViewUtils.dpToPx(getActivity(), padding);
        RelativeLayout.LayoutParams innerParams1 = (RelativeLayout.LayoutParams) fl1.getLayoutParams();
        // Outer edges get the full padding and inner edges half, so two neighbouring frames
        // together leave a full padding between them, the same as at the border.
        innerParams1.setMargins(curPadding, curPadding, curPadding/2, curPadding/2);

        RelativeLayout.LayoutParams innerParams2 = (RelativeLayout.LayoutParams) fl2.getLayoutParams();
        innerParams2.setMargins(curPadding/2, curPadding, curPadding, curPadding/2);

        RelativeLayout.LayoutParams innerParams3 = (RelativeLayout.LayoutParams) fl3.getLayoutParams();
        innerParams3.setMargins(curPadding, curPadding/2, curPadding/2, curPadding/2);

        RelativeLayout.LayoutParams innerParams4 = (RelativeLayout.LayoutParams) fl4.getLayoutParams();
        innerParams4.setMargins(curPadding/2, curPadding/2, curPadding, curPadding/2);

        RelativeLayout.LayoutParams innerParams5 = (RelativeLayout.LayoutParams) fl5.getLayoutParams();
        innerParams5.setMargins(curPadding, curPadding/2, curPadding/2, curPadding/2);

        RelativeLayout.LayoutParams innerParams6 = (RelativeLayout.LayoutParams) fl6.getLayoutParams();
        innerParams6.setMargins(curPadding/2, curPadding/2, curPadding, curPadding/2);

        RelativeLayout.LayoutParams innerParams7 = (RelativeLayout.LayoutParams) fl7.getLayoutParams();
        // fl7 and fl8 sit along the bottom, hence their full bottom margin, just as fl1 and fl2
        // get a full top margin.
        innerParams7.setMargins(curPadding, curPadding/2, curPadding/2, curPadding);

        RelativeLayout.LayoutParams innerParams8 = (RelativeLayout.LayoutParams) fl8.getLayoutParams();
        innerParams8.setMargins(curPadding/2, curPadding/2, curPadding, curPadding);

        // Setting the params back triggers a new layout with the changed margins.
        fl1.setLayoutParams(innerParams1);
        fl2.setLayoutParams(innerParams2);
        fl3.setLayoutParams(innerParams3);
        fl4.setLayoutParams(innerParams4);
        fl5.setLayoutParams(innerParams5);
        fl6.setLayoutParams(innerParams6);
        fl7.setLayoutParams(innerParams7);
        fl8.setLayoutParams(innerParams8);


        // Dividers are never thinner than 20dp, so they stay easy to grab even when the margins
        // are smaller; from here on curPadding holds this thickness.
        if ( padding < 20 )
            curPadding = ViewUtils.dpToPx(getActivity(), 20);

        div1.getLayoutParams().height=curPadding;
        div2.getLayoutParams().height=curPadding;
        div3.getLayoutParams().height=curPadding;
        div4.getLayoutParams().width=curPadding;
        div5.getLayoutParams().width=curPadding;
        div6.getLayoutParams().width=curPadding;
        div7.getLayoutParams().width=curPadding;

        // Each divider is centred on its block boundary. Example: an rl1 height of 300 and a
        // thickness of 40 put div1 at y=280, covering 280 to 320. The horizontal dividers add the
        // block's Y; the vertical ones use only the left block's width.
        div1.setY(rl1.getHeight()-(curPadding/2));
        div2.setY(rl2.getY()+rl2.getHeight()-(curPadding/2));
        div3.setY(rl3.getY()+rl3.getHeight()-(curPadding/2));

        div4.setX(rl5.getWidth()-(curPadding/2));
        div5.setX(rl7.getWidth()-(curPadding/2));
        div6.setX(rl9.getWidth()-(curPadding/2));
        div7.setX(rl11.getWidth()-(curPadding/2));
    }

    // Touch callbacks from GestureTouchListener: remember the touched view as focused
    @Override
    public void onTouchCallback(View v) {
        // The image touched last becomes the target of the popup's replace and edit actions.
        focusedView =  v;
    }

    @Override
    public void onTouchUpCallback(View v) {
    }


    // From Interface of Activity Operation on Image
    @Override
    public void setFilterProgress(float fltTo) {
        // The same strength goes to all eight images.
        img1.setFilterProgress(fltTo);
        img2.setFilterProgress(fltTo);
        img3.setFilterProgress(fltTo);
        img4.setFilterProgress(fltTo);
        img5.setFilterProgress(fltTo);
        img6.setFilterProgress(fltTo);
        img7.setFilterProgress(fltTo);
        img8.setFilterProgress(fltTo);
    }

    @Override
    public void setEffectProgress(int idx, int progress) {
    }

    @Override
    public void setFilterConfig(String config) {
        // All eight images share one filter config; createGLViewForImage copies img1's config to
        // images bound later.
        img1.setFilterConfig(config);
        img2.setFilterConfig(config);
        img3.setFilterConfig(config);
        img4.setFilterConfig(config);
        img5.setFilterConfig(config);
        img6.setFilterConfig(config);
        img7.setFilterConfig(config);
        img8.setFilterConfig(config);
    }

    @Override
    public int setEffectConfigIndex(int index) {
        // Returns the index unchanged.
        return index;
    }

    @Override
    public void setCornerRadius(int radius) {
        // Stored so the deferred setup in optimizeLayout uses the latest radius; a failing cast
        // stops the remaining frames and is ignored.
        curRadius = radius;
        try {
            ((RoundCornerFrameLayout) fl1).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl2).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl3).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl4).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl5).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl6).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl7).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl8).setCornerRadius(radius);
        } catch (Exception ex) {
        }
    }

    // Get Image from System gallery and store into its focused view
    static public class ReplaceImageClickListener implements View.OnClickListener {
        /**
         * Used to dismiss the popup and to start the gallery pick.
         */
        FragmentCollageFourtyThree fragment;
        ReplaceImageClickListener(FragmentCollageFourtyThree fragment) {
            this.fragment = fragment;
        }
        @Override
        public void onClick(View v) {
            // The popup closes before the chooser opens; 633 marks the result as a replacement in
            // onActivityResult.
            fragment.mPopupWindow.dismiss();
            fragment.onGalleryButtonClick(633);
        }
    }

    // Go to PhotoEditorActivity
    static public class EditPhotoClickListener implements View.OnClickListener {
        FragmentCollageFourtyThree fragment;
        EditPhotoClickListener(FragmentCollageFourtyThree fragment) {
            this.fragment = fragment;
        }
        @Override
        public void onClick(View v) {
            fragment.mPopupWindow.dismiss();
            // focusedView must be an image whose slot is filled. getStoredBitmap already returns a
            // copy, and a further mutable copy goes to the editor through the static
            // BPCM_PhotoEditorActivity.bitmap field rather than the intent; the edited result
            // returns as request 733.
            Bitmap bmp = fragment.getStoredBitmap(fragment.focusedView);
            BPCM_PhotoEditorActivity.bitmap = bmp.copy( bmp.getConfig(), true);
            Intent intent = new Intent(fragment.getActivity(), BPCM_PhotoEditorActivity.class);
            intent.setAction(Intent.ACTION_MAIN);
            fragment.startActivityForResult(intent, 733);
        }
    }

    /**
     * Closes the popup without changing anything.
     */
    static public class DismissPopupClickListener implements View.OnClickListener {
        FragmentCollageFourtyThree fragment;
        DismissPopupClickListener(FragmentCollageFourtyThree fragment) {
            this.fragment = fragment;
        }
        @Override
        public void onClick(View v) {
            fragment.mPopupWindow.dismiss();
        }
    }

    // on Activity Result When Image Get From Gallery or Photo Edit  To Start from PopUpWindow
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results other than RESULT_OK, such as a cancelled pick, change nothing.
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            // 533 comes from an image click: the picked photo is appended to the shared list, so
            // it adds a slot rather than replacing one.
            if (requestCode == 533){
                Bitmap bitmap = null;
                try {
                    // The picked image is decoded and resampled against the screen width; on
                    // IOException the trace is printed and the collage is left as it was.
                    bitmap =  ViewUtils.getResampleImageBitmap(intent.getData(),getActivity(),BPCM_MainActivity.screenWidth);
                    // The appended photo goes to the first empty cell, so its slot matches the list index.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, BPCM_ImageGalleryActivity.selectedBitmaps.size(),
                            img1, img2, img3, img4, img5, img6, img7, img8);
                    BPCM_ImageGalleryActivity.selectedBitmaps.add(bitmap);
                    setImageBitmap(bitmap,(ImageView)focusedView);
                    createGLViewForImage(view,(GLFilterImageView)focusedView,bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // 633 comes from the popup: the photo overwrites the focused image's slot, and a fresh
            // GL surface shows it.
            if (requestCode == 633) {
                Bitmap bitmap = null;
                try {
                    bitmap =  ViewUtils.getResampleImageBitmap(intent.getData(),getActivity(),BPCM_MainActivity.screenWidth);
                    // The image view itself gets the new bitmap only when the new surface's
                    // callback runs.
                    storeBitmap(focusedView,bitmap);
                    createGLViewForImage(view,(GLFilterImageView)focusedView,bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 733){
                // The editor's result is copied as a mutable bitmap before it is stored, so the
                // list does not hold the editor's static bitmap.
                Bitmap bitmap = BPCM_PhotoEditorActivity.resultBitmap.copy( BPCM_PhotoEditorActivity.resultBitmap.getConfig(),true);
                storeBitmap(focusedView,bitmap);
                createGLViewForImage(view,(GLFilterImageView)focusedView,bitmap);
            }
        }
    }

    // Store Bitmap for the given image view
    private void storeBitmap(View focusedView, Bitmap bitmap) {
        // Maps img1 to index 0 through img8 to index 7 and replaces that entry, so a slot can be
        // replaced only after it has been filled; any other view stores nothing.
        if(focusedView == img1)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(0,bitmap);

        if(focusedView == img2)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(1,bitmap);

        if(focusedView == img3)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(2,bitmap);

        if(focusedView == img4)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(3,bitmap);

        if(focusedView == img5)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(4,bitmap);

        if(focusedView == img6)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(5,bitmap);

        if(focusedView == img7)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(6,bitmap);

        if(focusedView == img8)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(7,bitmap);
    }

    @Override
    public void onClick(View v) {
        // Each image sets itself as the target and opens the gallery with request 533; any other
        // view id returns without launching.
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
            case R.id.img6:
                focusedView = img6;
                break;
            case R.id.img7:
                focusedView = img7;
                break;
            case R.id.img8:
                focusedView = img8;
                break;
            default:
                return;
        }
        onGalleryButtonClick(533);
    }

    // Retrieve Copy of stored bitmap for the given image view
    final Bitmap getStoredBitmap(View v) {
        // Uses the same index mapping as storeBitmap; v must be one of the eight images with a
        // filled slot, and the caller gets a mutable copy, so editing it leaves the stored bitmap
        // untouched.
        Bitmap bmp = null;
        if(v == img1)
            bmp = BPCM_ImageGalleryActivity.selectedBitmaps.get(0);
        if(v == img2)
            bmp = BPCM_ImageGalleryActivity.selectedBitmaps.get(1);
        if(v == img3)
            bmp = BPCM_ImageGalleryActivity.selectedBitmaps.get(2);
        if(v == img4)
            bmp = BPCM_ImageGalleryActivity.selectedBitmaps.get(3);
        if(v == img5)
            bmp = BPCM_ImageGalleryActivity.selectedBitmaps.get(4);
        if(v == img6)
            bmp = BPCM_ImageGalleryActivity.selectedBitmaps.get(5);
        if(v == img7)
            bmp = BPCM_ImageGalleryActivity.selectedBitmaps.get(6);
        if(v == img8)
            bmp = BPCM_ImageGalleryActivity.selectedBitmaps.get(7);
        return bmp.copy(bmp.getConfig(),true);
    }
}
