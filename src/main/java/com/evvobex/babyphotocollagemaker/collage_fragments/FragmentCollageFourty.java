/*
 * Builds a collage screen of five image cells stacked vertically, fills them from the shared
 * selectedBitmaps list, and lets the user drag four dividers to move height from one cell to its
 * neighbour. Unless the fragment is display-only, each filled cell also gets an
 * ImageGLSurfaceView. When that surface is created, its callback hands the GL view, the bitmap and
 * img1's current filter config to the cell's GLFilterImageView. Tapping a cell picks a new
 * picture, and a double tap opens a popup that can replace the picture or send a copy to
 * BPCM_PhotoEditorActivity. onActivityResult writes each result into selectedBitmaps at the
 * focused cell's index, and curPadding and curRadius let optimizeLayout reapply spacing after
 * layout.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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

import static com.evvobex.babyphotocollagemaker.BPCM_ImageGalleryActivity.selectedBitmaps;

/**
 * The TouchCallbackListener setters below apply one filter, padding or radius value to all five
 * cells at once.
 */
public class FragmentCollageFourty extends Fragment implements View.OnClickListener, View.OnTouchListener, OnTouchCallbackListener, TouchCallbackListener {

    /**
     * Read from the arguments in onViewCreated. When true, no GL views are created, no touch or
     * click listeners are attached, and images are center-cropped.
     */
    private boolean forShowOffOnly;
    /**
     * Package-private. Its current filter config is copied into every cell whose GL surface is
     * created, so all cells share img1's filter.
     */
    GLFilterImageView img1;
    private GLFilterImageView img2;
    private GLFilterImageView img3;
    private GLFilterImageView img4;
    private GLFilterImageView img5;
    /**
     * The five rows from top to bottom. optimizeLayout places them at multiples of S_5P, and
     * dragging a divider changes the heights of the two rows it separates.
     */
    private RelativeLayout rl1,rl2,rl3,rl4,rl5;
    FrameLayout fl1,fl2,fl3,fl4,fl5;
    /**
     * Drag handles between neighbouring rows: div1 sits between rl1 and rl2, div2 between rl2 and
     * rl3, and so on down to div4 between rl4 and rl5.
     */
    private View div1,div2,div3,div4;
    View view;
    /**
     * Starts as the resource default and is passed to setGridPadding as a dp value. setGridPadding
     * then overwrites it with a pixel value that is also used as the divider height.
     */
    int curPadding = 0;
    int curRadius = 0;
    ////popwindow
    PopupWindow mPopupWindow;
    /**
     * The cell that the next picker or editor result is written to. It is set by onClick, by
     * onTouchCallback, and by firstEmptyCell when a picture is added.
     */
    View focusedView;
    private GestureDetector gdetector;

    /**
     * Does nothing in display-only mode. Otherwise the cell is wired up only once the GL surface
     * exists, and the work is posted to the UI thread because it changes views. The cell is sized
     * to getResizeDim and then scaled by the larger of the two frame-to-image ratios, so the image
     * covers the frame. For example, with a 400x300 frame and dims of 400x200, the ratios are 1.0
     * and 1.5, so the scale is 1.5 and the image becomes 600x300.
     */
    private void createGLViewForImage(View view, final GLFilterImageView img, final Bitmap bitmap) {
        if (!forShowOffOnly) {

            final ImageGLSurfaceView glView = new ImageGLSurfaceView(getActivity(), null);
            // The id comes from the current time plus a counter. Because the counter grows on each
            // call, two views created in the same millisecond still get different ids.
            glView.setId((int)System.currentTimeMillis()+extraCount);
            extraCount++;
            glView.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {
                @Override
                public void surfaceCreated() {
                    // If selectedBitmaps is empty when the surface appears, the cell is left
                    // unwired.
                    if(selectedBitmaps.size()>0){
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                img.setImageGLSurfaceView(glView);
                                img.setGLBitmap(bitmap);
                                img.setFilterConfig(img1.getmCurConfig());
                                FrameLayout fl = ((FrameLayout) img.getParent());
                                int vWidth = fl.getWidth();
                                int vHeight = fl.getHeight();
                                int[] dims = ViewUtils.getResizeDim(bitmap.getWidth(), bitmap.getHeight(), vWidth, vHeight);

                                img.setImageBitmap(bitmap);
                                img.getLayoutParams().width = dims[0];
                                img.getLayoutParams().height = dims[1];
                                float tempScale;
                                if (((float) vWidth / dims[0]) > ((float) vHeight / dims[1])) {
                                    tempScale = (float) vWidth / dims[0];
                                } else {
                                    tempScale = (float) vHeight / dims[1];
                                }
                                img.setScaleX(tempScale);
                                img.setScaleY(tempScale);
                            }
                        });
                    }
                }
            });

            ((RelativeLayout) view.findViewById(R.id.glview_container)).addView(glView);
        }
    }

    int extraCount = 1;
    
    /**
     * Maps the cell to its list index (img1 to 0 up to img5 to 4) and returns a mutable copy, so
     * the caller never edits the stored bitmap. If view is none of the five cells, temp stays null
     * and the copy call throws NullPointerException.
     */
    final Bitmap getStoredBitmap(View view) {
        Bitmap temp = null;
        if (view == this.img1)
            temp = selectedBitmaps.get(0);
        else
            temp = null;

        if (view == this.img2)
            temp = selectedBitmaps.get(1);

        if (view == this.img3)
            temp = selectedBitmaps.get(2);

        if (view == this.img4)
            temp = selectedBitmaps.get(3);

        if (view == this.img5)
            temp = selectedBitmaps.get(4);
        return temp.copy(temp.getConfig(), true);
    }

    /**
     * Builds the detector that setImageBitmap attaches to every cell's GestureTouchListener, so it
     * must run before any cell is filled. onDown returns true so the detector keeps getting the
     * events it needs to recognise a double tap.
     */
    private void initGd() {
        this.gdetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            public boolean onDown(MotionEvent e) {
                return true;
            }

            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
            }

            public boolean onDoubleTapEvent(MotionEvent e) {
                return true;
            }

            // Any popup already showing is dismissed first, so a second double tap moves the popup
            // to the new touch point instead of leaving two popups open.
            public boolean onDoubleTap(MotionEvent event) {
                if (mPopupWindow != null) {
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                    int x = (int) event.getRawX();
                    int y = (int) event.getRawY();
                    RelativeLayout ll = (RelativeLayout) view.findViewById(R.id.main_rel);
                    // The raw touch coordinates are already screen coordinates and are used as they are.
                    mPopupWindow.showAtLocation(ll, Gravity.TOP | Gravity.LEFT, x, y);
                }
                return true;
            }
        });
    }

    /**
     * Inflates the three-action popup used after a double tap. The open action starts the picker
     * with request 633, which replaces the focused cell's picture. The view with id delete copies
     * the focused cell's bitmap into the editor's static field and starts BPCM_PhotoEditorActivity
     * with request 733.
     */
    private void initPopupWindow() {
        LayoutInflater layoutInflater
                = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup_dialog, null);
        mPopupWindow = new PopupWindow(
                popupView, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // setElevation is only available from Lollipop on, so older devices show the popup without
        // a shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }
        TextView delete = (TextView) popupView.findViewById(R.id.delete);
        TextView cancel = (TextView) popupView.findViewById(R.id.cancel);
        TextView open = (TextView) popupView.findViewById(R.id.open);

        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                onGalleryButtonClick(633);
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                Bitmap storedBitmap = getStoredBitmap(focusedView);
                BPCM_PhotoEditorActivity.bitmap = storedBitmap.copy(storedBitmap.getConfig(), true);
                Intent photoEditActivtyIntent = new Intent(getActivity(), BPCM_PhotoEditorActivity.class);
                photoEditActivtyIntent.setAction(Intent.ACTION_MAIN);
                startActivityForResult(photoEditActivtyIntent, 733);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
    }



    /**
     * The flag travels in the arguments Bundle, which Android keeps when it recreates the
     * fragment. onViewCreated reads it back under the same key.
     */
    public static FragmentCollageFourty newInstance(boolean forShowOffOnly) {
        FragmentCollageFourty fragment = new FragmentCollageFourty();
        Bundle args = new Bundle();
        args.putBoolean("forShowOffOnly", forShowOffOnly);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Opens a chooser for an ACTION_PICK of any image type. typeId becomes the request code that
     * onActivityResult uses to decide whether the picture is appended (533) or replaces one (633).
     */
    final void onGalleryButtonClick(int typeId) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(
                Intent.createChooser(intent, getResources().getString(R.string.select_picture)), typeId);
    }

    /**
     * Makes main_rel a square as wide as the screen and places the rows at y offsets of 0, S_5P,
     * 2·S_5P, 3·S_5P and 4·S_5P, each S_5P tall. Padding and radius are applied in a posted
     * runnable because setGridPadding reads row heights and positions that only exist after the
     * new layout pass. Any exception from the corner-radius casts or calls is caught and ignored.
     */
    final void optimizeLayout(View view) {
        RelativeLayout main_rel = (RelativeLayout) view.findViewById(R.id.main_rel);
        main_rel.getLayoutParams().width = BPCM_MainActivity.screenWidth;
        main_rel.getLayoutParams().height = BPCM_MainActivity.screenWidth;
        main_rel.invalidate();
        ViewUtils.optimizeView(rl1, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_5P);
        ViewUtils.optimizeView(rl2, 0, LayoutConstants.S_5P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_5P);
        ViewUtils.optimizeView(rl3, 0, LayoutConstants.S_5P*2, LayoutConstants.MATCH_PARENT, LayoutConstants.S_5P);
        ViewUtils.optimizeView(rl4, 0, LayoutConstants.S_5P*3, LayoutConstants.MATCH_PARENT, LayoutConstants.S_5P);
        ViewUtils.optimizeView(rl5, 0, LayoutConstants.S_5P*4, LayoutConstants.MATCH_PARENT, LayoutConstants.S_5P);
        view.post(new Runnable() {
            @Override
            public void run() {
                setGridPadding(curPadding);
                try {
                    ((RoundCornerFrameLayout) fl1).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl2).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl3).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl4).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl5).setCornerRadius(curRadius);
                }catch (Exception e){

                }
            }
        });
    }

    /**
     * In display-only mode the image is cropped to fill its cell. In edit mode it is fitted inside
     * the cell and given a GestureTouchListener with rotation on, reporting touches back to this
     * fragment and passing double taps to gdetector.
     */
    private void setImageBitmap(Bitmap bitmap,ImageView img) {
        img.setImageBitmap(bitmap);
        img.getLayoutParams().width = LayoutConstants.MATCH_PARENT;
        img.getLayoutParams().height = LayoutConstants.MATCH_PARENT;
        if (forShowOffOnly) {
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
            img.setOnTouchListener(new GestureTouchListener().enableRotation(true).setOnTouchCallbackListener(this).setGestureListener(this.gdetector));
        }
    }

    /**
     * Replaces the entry at the focused cell's index, keeping selectedBitmaps in the same order as
     * img1 to img5. A view that matches no cell changes nothing.
     */
    private void storeBitmap(View view,Bitmap bitmap) {
        if (view == this.img1)
            selectedBitmaps.set(0, bitmap);

        if (view == this.img2)
            selectedBitmaps.set(1, bitmap);

        if (view == this.img3)
            selectedBitmaps.set(2, bitmap);

        if (view == this.img4)
            selectedBitmaps.set(3, bitmap);

        if (view == this.img5)
            selectedBitmaps.set(4, bitmap);
    }

    /**
     * Results other than RESULT_OK are ignored. Request 533 comes from tapping a cell and adds a
     * new picture. Request 633 comes from the popup and replaces the focused cell's picture.
     * Request 733 comes from the editor and stores a copy of its resultBitmap. The 633 and 733
     * paths do not call setImageBitmap; the cell's image is updated in the GL surface callback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 533) {
                try {
                    Uri selectedImage = intent.getData();
                    Bitmap bitmap = ViewUtils.getResampleImageBitmap(selectedImage, getActivity(), BPCM_MainActivity.screenWidth);
                    // The picked image is appended to the end of selectedBitmaps, so it goes to
                    // the first empty slot, whose index matches the end of the list.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, selectedBitmaps.size(),
                            img1, img2, img3, img4, img5);
                    selectedBitmaps.add(bitmap);
                    setImageBitmap(bitmap,(ImageView)focusedView);
                    createGLViewForImage(view,(GLFilterImageView)focusedView,bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 633) {
                try {
                    Uri selectedImage = intent.getData();
                    Bitmap bitmap = ViewUtils.getResampleImageBitmap(selectedImage, getActivity(), BPCM_MainActivity.screenWidth);
                    storeBitmap(focusedView,bitmap);
                    createGLViewForImage(view,(GLFilterImageView)focusedView,bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(requestCode == 733){
                // The editor's static result is copied, so later changes to that shared field do
                // not reach the stored cell.
                Bitmap resultBmp = BPCM_PhotoEditorActivity.resultBitmap.copy(BPCM_PhotoEditorActivity.resultBitmap.getConfig(),true);
                storeBitmap(focusedView, resultBmp);
                createGLViewForImage(view, (GLFilterImageView) focusedView, resultBmp);
            }
        }
    }

    /**
     * Tapping a cell makes it the target and opens the picker with request 533. A click from any
     * other view returns before the picker opens.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, and all child lookups happen
        // in onViewCreated.
        View view = inflater.inflate(R.layout.bpcm_fragment_collage_40, container, false);
        return view;
    }

    /**
     * The finger's y offset inside the divider at ACTION_DOWN. Because the divider follows the
     * finger, each move compares the current y to this fixed offset instead of to the previous
     * event.
     */
    private float touchY = 0;
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.bringToFront();
                v.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divColor));
                touchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float yy = event.getY();
                // A positive dy means the finger moved up. For example, with touchY 10 and a new y
                // of 4, dy is 6: the upper row shrinks by 6, the lower row grows by 6, and both
                // the lower row and the divider move up 6 pixels.
                int dy = (int)(touchY - yy);
                Log.i("movetest", "tY : " + touchY + "  y : " +yy+"  dy : "+dy);
                v.bringToFront();
                // A divider moves only while its bottom stays at or above the next divider's
                // bottom and its top stays at or below the previous divider's top. For div1 the
                // upper limit is 0, and for div4 the lower limit is the bottom of rl5.
                if(v.getId() ==  R.id.div1 && (v.getY()-dy + v.getHeight())<=div2.getY()+div2.getHeight() && (v.getY()-dy)>=0) {
                    rl1.getLayoutParams().height -= dy;
                    // A row whose height has gone negative is hidden with GONE instead of being
                    // laid out with a negative size.
                    if(rl1.getLayoutParams().height>=0)
                        rl1.setVisibility(View.VISIBLE);
                    else
                        rl1.setVisibility(View.GONE);
                    rl2.getLayoutParams().height += dy;
                    if(rl2.getLayoutParams().height>=0)
                        rl2.setVisibility(View.VISIBLE);
                    else
                        rl2.setVisibility(View.GONE);
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                    rl2.setY(rl2.getY() - dy);
                    v.setY(v.getY() - dy);
                }else if(v.getId() ==  R.id.div2 && (v.getY()-dy + v.getHeight())<=div3.getY()+div3.getHeight() && (v.getY()-dy)>=div1.getY()){
                    rl2.getLayoutParams().height -= dy;
                    if(rl2.getLayoutParams().height>=0)
                        rl2.setVisibility(View.VISIBLE);
                    else
                        rl2.setVisibility(View.GONE);
                    rl3.getLayoutParams().height += dy;
                    if(rl3.getLayoutParams().height>=0)
                        rl3.setVisibility(View.VISIBLE);
                    else
                        rl3.setVisibility(View.GONE);
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                    rl3.setY(rl3.getY() - dy);
                    v.setY(v.getY() - dy);
                }else if(v.getId() ==  R.id.div3 && (v.getY()-dy + v.getHeight())<=div4.getY()+div4.getHeight() && (v.getY()-dy)>=div2.getY()){
                    rl3.getLayoutParams().height -= dy;
                    if(rl3.getLayoutParams().height>=0)
                        rl3.setVisibility(View.VISIBLE);
                    else
                        rl3.setVisibility(View.GONE);
                    rl4.getLayoutParams().height += dy;
                    if(rl4.getLayoutParams().height>=0)
                        rl4.setVisibility(View.VISIBLE);
                    else
                        rl4.setVisibility(View.GONE);
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                    rl4.setY(rl4.getY() - dy);
                    v.setY(v.getY() - dy);
                }else if(v.getId() ==  R.id.div4 && (v.getY()-dy + v.getHeight())<=rl5.getY()+rl5.getHeight() && (v.getY()-dy)>=div3.getY()){
                    rl4.getLayoutParams().height -= dy;
                    if(rl4.getLayoutParams().height>=0)
                        rl4.setVisibility(View.VISIBLE);
                    else
                        rl4.setVisibility(View.GONE);
                    rl5.getLayoutParams().height += dy;
                    if(rl5.getLayoutParams().height>=0)
                        rl5.setVisibility(View.VISIBLE);
                    else
                        rl5.setVisibility(View.GONE);
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                    rl5.setY(rl5.getY() - dy);
                    v.setY(v.getY() - dy);
                }

                break;
            case MotionEvent.ACTION_UP:
                // touch up code
                v.setBackgroundColor(0x00000000);
                break;
        }
        // Every event is consumed, so the divider keeps receiving MOVE and UP after DOWN.
        return true;
    }

    /**
     * The steps run in a set order. Fields and the display-only flag are set first, then listeners
     * are attached. Layout is posted so optimizeLayout sees measured sizes. initGd runs before any
     * cell is filled, because setImageBitmap uses the detector. The popup is built last, and the
     * double-tap handler checks that it exists.
     */
    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        this.view = view;
        curPadding = getActivity().getResources().getInteger(R.integer.default_padding);
        curRadius =  getActivity().getResources().getInteger(R.integer.default_radus);
        this.forShowOffOnly = getArguments().getBoolean("forShowOffOnly");
        this.rl1 = (RelativeLayout) view.findViewById(R.id.rl1);
        this.rl2 = (RelativeLayout) view.findViewById(R.id.rl2);
        this.rl3 = (RelativeLayout) view.findViewById(R.id.rl3);
        this.rl4 = (RelativeLayout) view.findViewById(R.id.rl4);
        this.rl5 = (RelativeLayout) view.findViewById(R.id.rl5);
        this.fl1 = (FrameLayout) view.findViewById(R.id.fl1);
        this.fl2 = (FrameLayout) view.findViewById(R.id.fl2);
        this.fl3 = (FrameLayout) view.findViewById(R.id.fl3);
        this.fl4 = (FrameLayout) view.findViewById(R.id.fl4);
        this.fl5 = (FrameLayout) view.findViewById(R.id.fl5);
        this.img1 = (GLFilterImageView) view.findViewById(R.id.img1);
        this.img2 = (GLFilterImageView) view.findViewById(R.id.img2);
        this.img3 = (GLFilterImageView) view.findViewById(R.id.img3);
        this.img4 = (GLFilterImageView) view.findViewById(R.id.img4);
        this.img5 = (GLFilterImageView) view.findViewById(R.id.img5);
        div1 = view.findViewById(R.id.div1);
        div2 = view.findViewById(R.id.div2);
        div3 = view.findViewById(R.id.div3);
        div4 = view.findViewById(R.id.div4);
        if(!forShowOffOnly){
            div1.setOnTouchListener(this);
            div2.setOnTouchListener(this);
            div3.setOnTouchListener(this);
            div4.setOnTouchListener(this);
            this.img1.setOnClickListener(this);
            this.img2.setOnClickListener(this);
            this.img3.setOnClickListener(this);
            this.img4.setOnClickListener(this);
            this.img5.setOnClickListener(this);
            ViewUtils.blinkMe(getActivity(),div1);
        }
        super.onViewCreated(view, savedInstanceState);
        view.post(new Runnable() {
            @Override
            public void run() {
                optimizeLayout(view);
            }
        });
        this.initGd();
        // Cells are filled in order from the start of the list. With three bitmaps, img1 to img3
        // get pictures and img4 and img5 stay empty.
        if(selectedBitmaps.size()>0) {
            setImageBitmap(selectedBitmaps.get(0), img1);
            createGLViewForImage(view,img1,selectedBitmaps.get(0));
        }
        if(selectedBitmaps.size()>1) {
            setImageBitmap(selectedBitmaps.get(1), img2);
            createGLViewForImage(view,img2,selectedBitmaps.get(1));
        }
        if(selectedBitmaps.size()>2) {
            setImageBitmap(selectedBitmaps.get(2), img3);
            createGLViewForImage(view,img3,selectedBitmaps.get(2));
        }
        if(selectedBitmaps.size()>3) {
            setImageBitmap(selectedBitmaps.get(3), img4);
            createGLViewForImage(view,img4,selectedBitmaps.get(3));
        }
        if(selectedBitmaps.size()>4) {
            setImageBitmap(selectedBitmaps.get(4), img5);
            createGLViewForImage(view,img5,selectedBitmaps.get(4));
        }
        this.initPopupWindow();
    }

    @Override
    public void onTouchCallback(View focusView) {
        this.focusedView = focusView;
    }

    @Override
    public void onTouchUpCallback(View focusView) {

    }

    /**
     * Hands back the given index unchanged.
     */
    @Override
    public int setEffectConfigIndex(int curIndex) {
        return curIndex;
    }

    /**
     * The same filter strength goes to all five cells.
     */
    @Override
    public void setFilterProgress(float progress) {
        this.img1.setFilterProgress(progress);
        this.img2.setFilterProgress(progress);
        this.img3.setFilterProgress(progress);
        this.img4.setFilterProgress(progress);
        this.img5.setFilterProgress(progress);
    }

    @Override
    public void setFilterConfig(String config) {
        this.img1.setFilterConfig(config);
        this.img2.setFilterConfig(config);
        this.img3.setFilterConfig(config);
        this.img4.setFilterConfig(config);
        this.img5.setFilterConfig(config);
    }

    @Override
    public void setEffectProgress(int curProgress, int effectIndex) {

    }

    /**
     * progress is in dp and is converted to pixels. Outer edges get the full padding and inner
     * edges get half, so the gap between two cells equals one padding. For example, with 10px,
     * fl1's bottom margin is 5 and fl2's top margin is 5, giving a 10px gap.
     */
    @Override
    public void setGridPadding(int progress) {
        curPadding = ViewUtils.dpToPx(getActivity(),progress);
        RelativeLayout.LayoutParams params =((RelativeLayout.LayoutParams) fl1.getLayoutParams());
        params.setMargins(curPadding,curPadding,curPadding,curPadding/2);
        RelativeLayout.LayoutParams params1 =((RelativeLayout.LayoutParams) fl2.getLayoutParams());
        params1.setMargins(curPadding,curPadding/2,curPadding,curPadding/2);
        RelativeLayout.LayoutParams params2 =((RelativeLayout.LayoutParams) fl3.getLayoutParams());
        params2.setMargins(curPadding,curPadding/2,curPadding,curPadding/2);
        RelativeLayout.LayoutParams params3 =((RelativeLayout.LayoutParams) fl4.getLayoutParams());
        params3.setMargins(curPadding,curPadding/2,curPadding,curPadding/2);
        RelativeLayout.LayoutParams params4 =((RelativeLayout.LayoutParams) fl5.getLayoutParams());
        params4.setMargins(curPadding,curPadding/2,curPadding,curPadding);
        fl1.setLayoutParams(params);
        fl2.setLayoutParams(params1);
        fl3.setLayoutParams(params2);
        fl4.setLayoutParams(params3);
        fl5.setLayoutParams(params4);
        // The check uses the dp value, so dividers are at least 20dp tall and stay easy to grab
        // even when the padding is small.
        if(progress<20)
            curPadding = ViewUtils.dpToPx(getActivity(),20);
        div1.getLayoutParams().height = curPadding;
        div2.getLayoutParams().height = curPadding;
        div3.getLayoutParams().height = curPadding;
        div4.getLayoutParams().height = curPadding;
        // Each divider is centred on the bottom edge of the row above it. For example, with a 40px
        // divider and a 200px rl1, div1's y is 180, so it covers 180 to 220.
        div1.setY(rl1.getHeight() - curPadding/2);
        div2.setY(rl2.getY()+rl2.getHeight() - curPadding/2);
        div3.setY(rl3.getY()+rl3.getHeight() - curPadding/2);
        div4.setY(rl4.getY()+rl4.getHeight() - curPadding/2);
    }

    /**
     * The value is stored so optimizeLayout can apply it again after layout. Errors from the casts
     * or calls are caught and ignored, as in optimizeLayout.
     */
    @Override
    public void setCornerRadius(int progress) {
        curRadius = progress;
        try {
            ((RoundCornerFrameLayout) fl1).setCornerRadius(progress);
            ((RoundCornerFrameLayout) fl2).setCornerRadius(progress);
            ((RoundCornerFrameLayout) fl3).setCornerRadius(progress);
            ((RoundCornerFrameLayout) fl4).setCornerRadius(progress);
            ((RoundCornerFrameLayout) fl5).setCornerRadius(progress);
        }catch (Exception e){

        }
    }

}
