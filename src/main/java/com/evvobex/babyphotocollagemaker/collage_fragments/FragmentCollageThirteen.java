/*
 * Shows a four-cell photo collage whose images live in the shared static list
 * BPCM_ImageGalleryActivity.selectedBitmaps, with list index 0 to 3 tied to img1 to img4.
 * onViewCreated binds the views, fills one cell per stored bitmap, gives each filled cell a GL
 * surface for filtering, and posts optimizeLayout so sizes, padding and corner radius are applied
 * once the root has been measured. Clicking a cell picks a new image (533); a double tap opens a
 * popup that replaces the image (633) or opens the photo editor (733), and onActivityResult writes
 * each result back into the list. Dragging the three dividers resizes neighbouring cells, and the
 * callback setters apply padding, radius and filters to all four cells. With forShowOffOnly set,
 * no touch handling is attached and no GL views are created.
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

public class FragmentCollageThirteen extends Fragment implements View.OnClickListener, View.OnTouchListener, OnTouchCallbackListener, TouchCallbackListener {

    /**
     * Built in initGd and handed to each cell's GestureTouchListener by setImageBitmap, so initGd
     * must run before any cell is filled.
     */
    private GestureDetector gdetector;
    /**
     * Created last in onViewCreated by initPopupWindow; the double-tap handler checks it for null
     * in case a tap comes earlier.
     */
    PopupWindow mPopupWindow;
    private boolean forShowOffOnly;

    GLFilterImageView img1;
    private GLFilterImageView img2,img3,img4;

    /**
     * Cell that popup actions and picker results apply to, set by onClick, by onTouchCallback and,
     * for request 533, by ViewUtils.firstEmptyCell.
     */
    View focusedView;
    FrameLayout fl1,fl2,fl3,fl4;
    /**
     * Starts as the resource value in dp; setGridPadding then replaces it with the divider
     * thickness in pixels.
     */
    int curPadding = 0;
    int curRadius = 0;
    private RelativeLayout rl1,rl2,rl3,rl4,rl5;
    private View div1,div2,div3;
    /**
     * Touch-down position inside the dragged divider, used as the reference for every ACTION_MOVE
     * delta.
     */
    private float tX=0f,tY=0f;
    /**
     * Root view saved in onViewCreated; the GL container and the popup anchor are looked up from
     * it.
     */
    View view;
    /**
     * Added to the millisecond time so two GL views created in the same millisecond still get
     * different ids; it grows by one for each view.
     */
    int extraCount = 1;

    /**
     * Does nothing in show-off mode. Otherwise it adds a new ImageGLSurfaceView to the
     * glview_container of glRoot and, once its surface exists, binds it to imageView on the UI
     * thread, because that step changes views.
     */
    private void createGLViewForImage(View glRoot,final GLFilterImageView imageView,final Bitmap rawBitmap){
        if(forShowOffOnly) return;
        final ImageGLSurfaceView glView = new ImageGLSurfaceView(getActivity(),null);
        glView.setId((int) System.currentTimeMillis() + extraCount);
        extraCount++;
        glView.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {
            @Override
            public void surfaceCreated() {
                // The list is checked when the surface appears, not when the view is created, so
                // an emptied list skips the binding.
                if(BPCM_ImageGalleryActivity.selectedBitmaps.size()>0){
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageGLSurfaceView(glView);
                            imageView.setGLBitmap(rawBitmap);
                            // The new cell takes img1's current filter config, so a replaced or
                            // added image matches the filter already on the collage.
                            imageView.setFilterConfig(img1.getmCurConfig());
                            FrameLayout frameLayout = (FrameLayout) imageView.getParent();

                            int pw = frameLayout.getWidth();
                            int ph = frameLayout.getHeight();

                            int[] size = ViewUtils.getResizeDim(rawBitmap.getWidth(), rawBitmap.getHeight(), pw, ph);

                            imageView.setImageBitmap(rawBitmap);
                            imageView.getLayoutParams().width = size[0];
                            imageView.getLayoutParams().height = size[1];
                            // Uses the larger of the two frame-to-image ratios, so the scaled
                            // image covers the frame in both directions. Example: frame 300x200,
                            // resized image 300x150, ratios 1.0 and 1.333, scale 1.333 gives
                            // 400x200.
                            float scaleVar = pw / (float) size[0] > ph / (float) size[1] ?
                                    pw / (float) size[0] : ph / (float) size[1];

                            imageView.setScaleX(scaleVar);
                            imageView.setScaleY(scaleVar);
                        }
                    });
                }

            }});

        ((RelativeLayout)glRoot.findViewById(R.id.glview_container)).addView(glView);
    }

    /**
     * Maps a cell to its list index by identity and returns a mutable copy, leaving the stored
     * bitmap untouched. The view must be one of the four cells and its slot must exist in the
     * list; otherwise rBitmap stays null or get throws.
     */
    final Bitmap getStoredBitmap(View imageView){
        Bitmap rBitmap = null;
        if(imageView==img1) rBitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(0);
        if(imageView==img2) rBitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(1);
        if(imageView==img3) rBitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(2);
        if(imageView==img4) rBitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(3);

        return rBitmap.copy(rBitmap.getConfig(), true);
    }

    private void initGd(){
        // onDown returns true so the detector keeps receiving the rest of the gesture, which
        // double-tap detection needs.
        gdetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);

            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A popup that is already showing is dismissed and shown again at the raw screen
                // point of the new tap, offset from the top-left through Gravity.TOP |
                // Gravity.LEFT.
                if(mPopupWindow!=null){
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                    int xAxis = (int) (e.getRawX());
                    int yAxis = (int) (e.getRawY());

                    RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.main_rel);

                    mPopupWindow.showAtLocation(rl, Gravity.TOP | Gravity.LEFT, xAxis, yAxis);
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
     * Builds the cell popup once; each of its three entries dismisses the popup before acting on
     * focusedView.
     */
    private void initPopupWindow(){
        //popup window
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup_dialog, null);
        mPopupWindow = new PopupWindow(popupView, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Elevation is for showing a shadow around the popup
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            mPopupWindow.setElevation(5.0f);
        }

        TextView open = (TextView) popupView.findViewById(R.id.open);
        TextView delete = (TextView) popupView.findViewById(R.id.delete);
        TextView cancel = (TextView) popupView.findViewById(R.id.cancel);

        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                // Request code 633 makes onActivityResult replace the focused cell's stored bitmap
                // instead of appending.
                onGalleryButtonClick(633);
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                Bitmap rBitmap = getStoredBitmap(focusedView);
                // The focused cell's bitmap is copied into the editor's static bitmap field before
                // the editor starts; its result comes back under code 733.
                BPCM_PhotoEditorActivity.bitmap = rBitmap.copy(rBitmap.getConfig(), true);

                Intent photoEditIntent = new Intent(getActivity(), BPCM_PhotoEditorActivity.class);
                photoEditIntent.setAction(Intent.ACTION_MAIN);
                startActivityForResult(photoEditIntent, 733);

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
    }

    public FragmentCollageThirteen() {
        // Required empty public constructor
    }

    /**
     * The flag is stored under the key "forShowOffOnly", which onViewCreated reads back; true
     * gives a display-only collage with no touch handling.
     */
    public static FragmentCollageThirteen newInstance(boolean forWallPaper) {
        FragmentCollageThirteen fragment = new FragmentCollageThirteen();
        Bundle args = new Bundle();
        args.putBoolean("forShowOffOnly", forWallPaper);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens a chooser for any image type; the request code tells onActivityResult whether to
     * append (533) or replace (633).
     */
    final void onGalleryButtonClick(int requestCode) {
        Intent i = new Intent();
        i.setType("image/*");
        i.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(i, getResources().getString(R.string.select_picture)), requestCode);
    }

    /**
     * Makes main_rel a square with the screen width as its side, then places rl1 to rl3 side by
     * side at offsets 0, S_3P and 2*S_3P, and rl4 and rl5 stacked at 0 and S_2P.
     */
    final void optimizeLayout(View rootView) {
        RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(R.id.main_rel);
        relativeLayout.getLayoutParams().width = BPCM_MainActivity.screenWidth;
        relativeLayout.getLayoutParams().height = BPCM_MainActivity.screenWidth;
        relativeLayout.invalidate();

        ViewUtils.optimizeView(rl1,0f,0f, LayoutConstants.S_3P,LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl2,LayoutConstants.S_3P,0f, LayoutConstants.S_3P,LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl3, LayoutConstants.S_3P * 2, 0f, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl4, 0f, 0f, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);
        ViewUtils.optimizeView(rl5,0f,LayoutConstants.S_2P,LayoutConstants.MATCH_PARENT,LayoutConstants.S_2P);

        // Padding and radius are posted so that setGridPadding reads the new rl widths and heights
        // after layout when it places the dividers.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                setGridPadding(curPadding);

                // Any exception from the casts or calls is ignored, leaving the corners as they
                // were.
                try {
                    ((RoundCornerFrameLayout) fl1).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl2).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl3).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl4).setCornerRadius(curRadius);
                } catch (Exception c) {

                }
            }
        });
    }

    /**
     * Makes the image fill its frame. Show-off mode center-crops with no touch; edit mode fits the
     * whole image and attaches a rotatable gesture listener that reports touches to this fragment
     * and gets gdetector for double taps.
     */
    private void setImageBitmap(Bitmap bitmap,ImageView imageView){

        imageView.setImageBitmap(bitmap);
        imageView.getLayoutParams().width = LayoutConstants.MATCH_PARENT;
        imageView.getLayoutParams().height = LayoutConstants.MATCH_PARENT;
        if(forShowOffOnly){
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }else{
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnTouchListener(new GestureTouchListener()
                    .enableRotation(true).setOnTouchCallbackListener(this).setGestureListener(gdetector));
        }
    }

    /**
     * Uses List.set, so the cell's slot must already hold a bitmap; replace and edit results
     * therefore apply only to filled cells.
     */
    private void storeBitmap(View imageView,Bitmap rBitmap){
        if(imageView==img1) BPCM_ImageGalleryActivity.selectedBitmaps.set(0,rBitmap);
        if(imageView==img2) BPCM_ImageGalleryActivity.selectedBitmaps.set(1,rBitmap);
        if(imageView==img3) BPCM_ImageGalleryActivity.selectedBitmaps.set(2,rBitmap);
        if(imageView==img4) BPCM_ImageGalleryActivity.selectedBitmaps.set(3,rBitmap);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing. An IOException while resampling is logged
        // and the cell keeps its previous image.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 533) {
                try {
                    // Resampled against the screen width so the stored bitmap fits the collage,
                    // whatever the picked file's size.
                    Bitmap bitmap = ViewUtils.getResampleImageBitmap(data.getData(),getActivity(),BPCM_MainActivity.screenWidth);
                    // The appended photo goes to the first empty cell, so its slot matches the list index.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, BPCM_ImageGalleryActivity.selectedBitmaps.size(),
                            img1, img2, img3, img4);
                    BPCM_ImageGalleryActivity.selectedBitmaps.add(bitmap);
                    setImageBitmap(bitmap, (ImageView)focusedView);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 633) {
                try {
                    Bitmap bitmap = ViewUtils.getResampleImageBitmap(data.getData(),getActivity(),BPCM_MainActivity.screenWidth);
                    storeBitmap(focusedView,bitmap);
                    // setImageBitmap is not called here; the new GL surface's callback sets the
                    // bitmap and size on the cell.
                    createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 733) {
                // A copy is stored, so a later run of the editor that changes resultBitmap cannot
                // change this cell.
                Bitmap rBitmap = BPCM_PhotoEditorActivity.resultBitmap.copy(BPCM_PhotoEditorActivity.resultBitmap.getConfig(), true);
                storeBitmap(focusedView, rBitmap);
                createGLViewForImage(view, (GLFilterImageView) focusedView, rBitmap);
            }
        }
    }



    @Override
    public void onClick(View v) {
        View imageContainer = null;
        // Ids other than the four cells return early, leaving focusedView unchanged.
        switch (v.getId()){
            case R.id.img1:imageContainer=img1;break;
            case R.id.img2:imageContainer=img2;break;
            case R.id.img3:imageContainer=img3;break;
            case R.id.img4:imageContainer=img4;break;
            default:return;
        }
        focusedView = imageContainer;
        onGalleryButtonClick(533);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.bpcm_fragment_collage_13, container, false);
    }

    // Dragging a divider resizes the cells on both sides of it
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN brings the divider to the front so it draws above the cells, highlights it
        // and records the start point; ACTION_UP clears the highlight to transparent.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                v.bringToFront();
                v.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divColor));
                tX = event.getX();
                tY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                v.setBackgroundColor(0);
                break;
            case MotionEvent.ACTION_MOVE:
                float cX = event.getX();
                // tX is never updated, but the divider moves by the same delta, so the finger
                // returns near tX in view coordinates and each event applies only the newest step.
                // Example: tX 10, finger now at 4, dX 6: rl1 shrinks by 6, rl2 grows by 6 and
                // shifts left 6, and the divider shifts left 6.
                int dX = (int)(tX-cX);

                float cY = event.getY();
                int dY = (int)(tY-cY);

                Log.i("movetest","tX : "+tX+"  x : "+cX+"  dx : "+dX);
                v.bringToFront();
                if(v.getId()==R.id.div1){
                    // The move is applied only while div1 stays between x 0 and the right edge of
                    // div2. Otherwise control falls through the other id checks to the final
                    // break.
                    if(!(v.getX()-dX+v.getWidth()>div2.getX()+div2.getWidth()) && !(v.getX()-dX<0)){
                        rl1.getLayoutParams().width -= dX;
                        // A width below zero hides the cell with GONE; zero or more shows it
                        // again.
                        if (rl1.getLayoutParams().width >= 0)
                            rl1.setVisibility(View.VISIBLE);
                        else
                            rl1.setVisibility(View.GONE);
                        rl2.getLayoutParams().width += dX;
                        if (rl2.getLayoutParams().width >= 0)
                            rl2.setVisibility(View.VISIBLE);
                        else
                            rl2.setVisibility(View.GONE);
                        Log.i("movetest","rl1 : "+rl1.getLayoutParams().width+"  rl2 : "+rl2.getLayoutParams().width);
                        rl2.setX(rl2.getX() - dX);
                        v.setX(v.getX() - dX);
                        break;
                    }
                }
                if(v.getId()==R.id.div2){
                    // div2 is held between div1's x and the right edge of rl3, and it trades width
                    // between rl2 and rl3.
                    if(!(v.getX()-dX+v.getWidth()>rl3.getX()+rl3.getWidth()) && !(v.getX()-dX<div1.getX())){
                        rl2.getLayoutParams().width -= dX;
                        if (rl2.getLayoutParams().width >= 0)
                            rl2.setVisibility(View.VISIBLE);
                        else
                            rl2.setVisibility(View.GONE);
                        rl3.getLayoutParams().width += dX;
                        if (rl3.getLayoutParams().width >= 0)
                            rl3.setVisibility(View.VISIBLE);
                        else
                            rl3.setVisibility(View.GONE);
                        rl3.setX(rl3.getX() - dX);
                        v.setX(v.getX() - dX);
                        break;
                    }
                }
                if(v.getId()==R.id.div3){
                    // div3 works on the vertical axis: it trades height between rl4 and rl5 while
                    // staying between y 0 and the bottom of rl5.
                    if(v.getY()-dY+v.getHeight()<=rl5.getY()+rl5.getHeight() && v.getY()-dY>=0){
                        rl4.getLayoutParams().height -= dY;
                        if (rl4.getLayoutParams().height >= 0)
                            rl4.setVisibility(View.VISIBLE);
                        else
                            rl4.setVisibility(View.GONE);
                        rl5.getLayoutParams().height += dY;
                        if (rl5.getLayoutParams().height >= 0)
                            rl5.setVisibility(View.VISIBLE);
                        else
                            rl5.setVisibility(View.GONE);
                        Log.i("movetest","rl1 : "+rl1.getLayoutParams().height+"  rl2 : "+rl2.getLayoutParams().height);
                        rl5.setY(rl5.getY()-dY);
                        v.setY(v.getY()-dY);
                        break;
                    }
                }
                break;
        }
        // Returning true for every action keeps the rest of the gesture on the divider.
        return true;
    }





    @Override
    public void setEffectProgress(int currentMode,int progress) {
    }



    @Override
    public void onTouchCallback(View imageView) {
        focusedView = imageView;
    }

    @Override
    public void onTouchUpCallback(View imageView) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        this.view = view;
        curPadding = getActivity().getResources().getInteger(R.integer.default_padding);
        curRadius  = getActivity().getResources().getInteger(R.integer.default_radus);
        // getArguments must be non-null, so the fragment has to be created through newInstance.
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

        if(!forShowOffOnly){
            div1.setOnTouchListener(this);
            div2.setOnTouchListener(this);
            div3.setOnTouchListener(this);

            img1.setOnClickListener(this);
            img2.setOnClickListener(this);
            img3.setOnClickListener(this);
            img4.setOnClickListener(this);

            // Only div1 gets the blink, and only in edit mode.
            ViewUtils.blinkMe(getActivity(), div1);

        }

        super.onViewCreated(view, savedInstanceState);

        view.post(new Runnable() {
            @Override
            public void run() {
                optimizeLayout(view);
            }
        });

        initGd();

        if(BPCM_ImageGalleryActivity.selectedBitmaps.size()>0){
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(0), img1);
            createGLViewForImage(view, img1, BPCM_ImageGalleryActivity.selectedBitmaps.get(0));
        }
        if(BPCM_ImageGalleryActivity.selectedBitmaps.size()>1){
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(1), img2);
            createGLViewForImage(view, img2, BPCM_ImageGalleryActivity.selectedBitmaps.get(1));
        }
        if(BPCM_ImageGalleryActivity.selectedBitmaps.size()>2){
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(2), img3);
            createGLViewForImage(view, img3, BPCM_ImageGalleryActivity.selectedBitmaps.get(2));
        }
        if(BPCM_ImageGalleryActivity.selectedBitmaps.size()>3){
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(3), img4);
            createGLViewForImage(view, img4, BPCM_ImageGalleryActivity.selectedBitmaps.get(3));
        }

        initPopupWindow();
    }

    @Override
    public void setGridPadding(int paddingFactor) {
        curPadding = ViewUtils.dpToPx(getActivity(), paddingFactor);
        RelativeLayout.LayoutParams lp1 = ((RelativeLayout.LayoutParams)fl1.getLayoutParams());
        lp1.setMargins(curPadding, curPadding, curPadding / 2, curPadding);

        RelativeLayout.LayoutParams lp2 = ((RelativeLayout.LayoutParams)fl2.getLayoutParams());
        lp2.setMargins(curPadding / 2, curPadding, curPadding / 2, curPadding / 2);

        RelativeLayout.LayoutParams lp3 = ((RelativeLayout.LayoutParams)fl3.getLayoutParams());
        lp3.setMargins(curPadding / 2, curPadding / 2, curPadding / 2, curPadding);

        RelativeLayout.LayoutParams lp4 = ((RelativeLayout.LayoutParams)fl4.getLayoutParams());
        lp4.setMargins(curPadding / 2, curPadding, curPadding, curPadding);

        fl1.setLayoutParams(lp1);
        fl2.setLayoutParams(lp2);
        fl3.setLayoutParams(lp3);
        fl4.setLayoutParams(lp4);

        // Divider thickness never drops below the pixel value for 20 dp, even when the cell
        // margins are thinner.
        if(paddingFactor<20){
            curPadding = ViewUtils.dpToPx(getActivity(), 20);
        }
        div1.getLayoutParams().width = curPadding;
        div2.getLayoutParams().width = curPadding;
        div3.getLayoutParams().height = curPadding;

        // Dividers are centred on the cell boundaries by subtracting half their thickness, so the
        // rl sizes must already be laid out.
        div1.setX((rl1.getWidth()) - curPadding/2);
        div2.setX(rl2.getX()+(rl2.getWidth()) - curPadding/2);
        div3.setY((rl4.getHeight()) - curPadding/2);


    }

    @Override
    public void setCornerRadius(int radius) {
        // Stored so the runnable posted by optimizeLayout applies the same radius; exceptions from
        // the casts are ignored.
        this.curRadius = radius;

        try {
        ((RoundCornerFrameLayout)fl1).setCornerRadius(radius);
        ((RoundCornerFrameLayout)fl2).setCornerRadius(radius);
        ((RoundCornerFrameLayout)fl3).setCornerRadius(radius);
        ((RoundCornerFrameLayout)fl4).setCornerRadius(radius);
            }catch (Exception c){}

    }

    @Override
    public int setEffectConfigIndex(int currentMode) {
        return currentMode;
    }

    @Override
    public void setFilterProgress(float progress) {
        img1.setFilterProgress(progress);
        img2.setFilterProgress(progress);
        img3.setFilterProgress(progress);
        img4.setFilterProgress(progress);
    }

    @Override
    public void setFilterConfig(String config) {
        img1.setFilterConfig(config);
        img2.setFilterConfig(config);
        img3.setFilterConfig(config);
        img4.setFilterConfig(config);

    }
}
