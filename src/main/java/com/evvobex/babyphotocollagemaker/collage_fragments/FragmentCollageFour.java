/*
 * Runs a three-photo collage screen whose cells img1, img2 and img3 show entries 0, 1 and 2 of the
 * shared static BPCM_ImageGalleryActivity.selectedBitmaps list, each with its own
 * ImageGLSurfaceView for filtering. onViewCreated reads the forShowOffOnly argument, finds the
 * views, fills cells from the list and builds the gesture detector and popup. In editable mode,
 * tapping a cell sets focusedView and opens a picker, and onActivityResult writes results for
 * codes 533, 633 and 733 into the list and attaches a new GL view. Two dividers resize
 * neighbouring cell containers by dragging, and the listener methods push filter, radius and
 * padding changes to every cell.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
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
import com.evvobex.babyphotocollagemaker.Utils.GestureTouchListener;
import com.evvobex.babyphotocollagemaker.Utils.LayoutConstants;
import com.evvobex.babyphotocollagemaker.Utils.OnTouchCallbackListener;
import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;
import com.evvobex.babyphotocollagemaker.Utils.TouchCallbackListener;
import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;
import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

import java.io.IOException;

import org.wysaid.view.ImageGLSurfaceView;

public class FragmentCollageFour extends Fragment implements View.OnClickListener, View.OnTouchListener, OnTouchCallbackListener, TouchCallbackListener {
    /**
     * Cell that the next picker or editor result applies to; set by onClick, onTouchCallback and,
     * for request code 533, by ViewUtils.firstEmptyCell.
     */
    View focusedView;
    /**
     * Root view kept from onViewCreated; holds the GL view container and is read by
     * DoubleTapPopupListener to anchor the popup.
     */
    View view;
    FrameLayout fl1, fl2,fl3;
    GLFilterImageView img1;
    private GLFilterImageView img2, img3;
    private RelativeLayout rl1, rl2,rl3,rl4;
    private View div1, div2;
    /**
     * Starts as the raw default_padding integer; after setGridPadding it holds pixels, raised to
     * at least 20 dp for the divider size.
     */
    int curPadding = 0;
    int curRadius = 0;
    /**
     * Added to the millisecond clock for GL view ids, so two views created in the same millisecond
     * still get different ids.
     */
    int extraCount = 1;
    /**
     * Touch point, in the divider's own coordinates, recorded at ACTION_DOWN.
     */
    private float tX = 0, tY = 0;
    /**
     * When true the cells are static previews: no GL views, no touch or click listeners, and
     * CENTER_CROP scaling.
     */
    private boolean forShowOffOnly;
    private GestureDetector gdetector;
  /**
   * Built at the end of onViewCreated and shown by DoubleTapPopupListener.
   */
  PopupWindow mPopupWindow;
    /**
     * Adds one ImageGLSurfaceView per photo to glview_container; its GLSurfaceCreatedCallback2
     * carries the fragment, target image, GL view and bitmap, the fields ApplyGLImageRunnable
     * reads to attach them.
     */
    private void createGLViewForImage(View view, GLFilterImageView img, Bitmap bitmap) {
        if (!forShowOffOnly) {
            final ImageGLSurfaceView glView = new ImageGLSurfaceView(getActivity(), null);
            glView.setId((int) System.currentTimeMillis() + extraCount);
            extraCount = extraCount + 1;
            glView.setSurfaceCreatedCallback(new GLSurfaceCreatedCallback2(this, img, glView, bitmap));
            ((RelativeLayout) view.findViewById(R.id.glview_container)).addView(glView);
        }
    }
    /**
     * Returns a mutable copy of the list entry for img1, img2 or img3 (indices 0 to 2); the view
     * must be one of these and the list must already hold its index.
     */
    final Bitmap getStoredBitmap(View view){
        Bitmap temp = null;
        if(view==img1){
            temp = BPCM_ImageGalleryActivity.selectedBitmaps.get(0);
        }

        if(view==img2){
            temp = BPCM_ImageGalleryActivity.selectedBitmaps.get(1);
        }

        if(view==img3){
            temp = BPCM_ImageGalleryActivity.selectedBitmaps.get(2);
        }

        return temp.copy(temp.getConfig(),true);
    }



    /**
     * Must run before setImageBitmap, which hands gdetector to each cell's touch listener;
     * onViewCreated calls it before filling cells.
     */
    private void initGd() {
        gdetector = new GestureDetector(getActivity(), new DoubleTapPopupListener(this));
    }
    /**
     * Creates the popup without showing it; DoubleTapPopupListener shows it, and its open, delete
     * and cancel entries each get their own click listener.
     */
    private void initPopupWindow() {
        LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_dialog, null);
        // create the popup window
        int width = LinearLayout.LayoutParams.WRAP_CONTENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        mPopupWindow = new PopupWindow(popupView, width, height);
        // setElevation exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }

// get a reference to the views in the popup window
        TextView delete = (TextView) popupView.findViewById(R.id.delete);
        TextView cancel = (TextView) popupView.findViewById(R.id.cancel);
        TextView open = (TextView) popupView.findViewById(R.id.open);
// set click listener
        open.setOnClickListener(new OpenGalleryClickListener2(this));
        delete.setOnClickListener(new EditPhotoClickListener3(this));
        cancel.setOnClickListener(new DismissPopupClickListener2(this));

    }
    /**
     * The flag travels in the arguments bundle, which the framework keeps across fragment
     * recreation, and is read back in onViewCreated.
     */
    public static FragmentCollageFour newInstance(boolean forShowOffOnly) {
        FragmentCollageFour aboutFragment = new FragmentCollageFour();
        Bundle bundle = new Bundle();
        bundle.putBoolean("forShowOffOnly", forShowOffOnly);
        aboutFragment.setArguments(bundle);
        return aboutFragment;
    }
    /**
     * Opens an image chooser; id becomes the request code that onActivityResult switches on (533
     * appends a photo, 633 replaces the focused one).
     */
    final void onGalleryButtonClick(int id) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(intent,
                getResources().getString(R.string.select_picture)), id);
    }

    /**
     * Makes main_rel a square with screenWidth on each side, places the four cell containers with
     * ViewUtils.optimizeView, then queues GridLayoutRunnable2 to run on the UI thread afterwards.
     */
    final void optimizeLayout(View view) {
        RelativeLayout rlTemp = (RelativeLayout) view.findViewById(R.id.main_rel);
        rlTemp.getLayoutParams().width=BPCM_MainActivity.screenWidth;
        rlTemp.getLayoutParams().height=BPCM_MainActivity.screenWidth;
        rlTemp.invalidate();
        ViewUtils.optimizeView(rl1, 0, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);

        ViewUtils.optimizeView(rl2, LayoutConstants.S_2P, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);

        ViewUtils.optimizeView(rl3, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);

        ViewUtils.optimizeView(rl4, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);
        view.post(new GridLayoutRunnable2(this));
    }

    /**
     * Fills a cell; editable cells also get a rotation-enabled GestureTouchListener that reports
     * to this fragment and is given gdetector.
     */
    private void setImageBitmap(Bitmap bitmap, ImageView img) {
        img.setImageBitmap(bitmap);
        img.getLayoutParams().width = LayoutConstants.MATCH_PARENT;
        img.getLayoutParams().height = LayoutConstants.MATCH_PARENT;
        if (forShowOffOnly) {
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
            img.setOnTouchListener(new GestureTouchListener().enableRotation(true).setOnTouchCallbackListener(this)
                    .setGestureListener(gdetector));
        }
    }

    /**
     * Writes a bitmap into the list slot of img1, img2 or img3; List.set needs that index to exist
     * already, and any other view stores nothing.
     */
    private void storeBitmap(View view, Bitmap bitmap) {
        if(view==img1){
            BPCM_ImageGalleryActivity.selectedBitmaps.set(0,bitmap);
        }

        if(view==img2){
            BPCM_ImageGalleryActivity.selectedBitmaps.set(1,bitmap);
        }

        if(view==img3){
            BPCM_ImageGalleryActivity.selectedBitmaps.set(2,bitmap);
        }
    }

    /**
     * Each request code is handled only on RESULT_OK, so a cancelled pick changes nothing. 533
     * appends a new photo and shows it, while 633 and 733 overwrite the focused cell's slot and
     * attach a new GL view without calling setImageBitmap here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 533) {
                try {
                    Uri uri = data.getData();
                    Bitmap bitmap = ViewUtils.getResampleImageBitmap(uri, getActivity(), BPCM_MainActivity.screenWidth);
                    // The appended photo goes to the first empty cell, so its slot matches the list index.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, BPCM_ImageGalleryActivity.selectedBitmaps.size(),
                            img1, img2, img3);
                    BPCM_ImageGalleryActivity.selectedBitmaps.add(bitmap);
                    setImageBitmap(bitmap, (ImageView) focusedView);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);
                } catch (IOException e) {
                    // A failed decode is only logged, leaving the cell and the list unchanged.
                    e.printStackTrace();
                }

            }

            if (requestCode == 633) {
                try {
                    Uri uri = data.getData();
                    Bitmap bitmap = ViewUtils.getResampleImageBitmap(uri, getActivity(), BPCM_MainActivity.screenWidth);
                    storeBitmap(focusedView, bitmap);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            if(requestCode==733){
                // Copies the editor's static result so the stored bitmap is a separate, mutable
                // bitmap.
                Bitmap bitmap = BPCM_PhotoEditorActivity.resultBitmap.copy(BPCM_PhotoEditorActivity.resultBitmap.getConfig(),true);
                storeBitmap(focusedView, bitmap);
                createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);
            }
        }
    }

    /**
     * Tapping a cell records it as focused and opens the picker with code 533; any other id
     * returns before the picker starts.
     */
    @Override
    public void onClick(View v) {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bpcm_fragment_collage_4, container, false);
    }

    /**
     * Drag handler for the two dividers. dx = tX - x is positive when the finger moves left of the
     * down point; the divider is then shifted by -dx, so the finger lands near tX again and tX
     * needs no update. E.g. tX 10 and x 25 give dx -15: rl1 grows by 15 px, and rl2 shrinks by 15
     * and moves right by 15 along with the divider.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.bringToFront();
                v.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divColor));
                tX = event.getX();
                tY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                v.setBackgroundColor(Color.TRANSPARENT);

                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                int dx = (int) (tX - x);
                int dy = (int) (tY - y);
                Log.i("movetest", "tX : " + tX + "  x : " + x + "  dx : " + dx);
                v.bringToFront();
                // A move is dropped when div1 would pass 0 or the right edge of rl2, or when div2
                // would pass 0 or the bottom of rl4.
                if (v.getId() == R.id.div1 && (v.getX() - dx + v.getWidth() > rl2.getX() + rl2.getWidth() || v.getX() - dx < 0)) {
                    // the divider would leave the frame: ignore the move
                } else if(v.getId() == R.id.div2 && (v.getY() - dy + v.getHeight() > rl4.getY() + rl4.getHeight() || v.getY() - dy < 0) ){
                    // the divider would leave the frame: ignore the move
                } else if (v.getId() == R.id.div2) {
                    // div2 trades height between rl3 and rl4 by dy, keeping their sum; a cell
                    // whose height goes negative is hidden, while a height of zero stays visible.
                    rl3.getLayoutParams().height -= dy;
                    if (rl3.getLayoutParams().height >= 0){
                        rl3.setVisibility(View.VISIBLE);
                    } else {
                        rl3.setVisibility(View.GONE);
                    }
                    rl4.getLayoutParams().height += dy;
                    if (rl4.getLayoutParams().height >= 0){
                        rl4.setVisibility(View.VISIBLE);
                    } else {
                        rl4.setVisibility(View.GONE);
                    }
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);

                    // rl4's top and the divider move together by -dy, so rl4 starts where the
                    // divider is.
                    rl4.setY(rl4.getY()-dy);
                    v.setY(v.getY()-dy);

                } else {

                    // div1 trades width between rl1 and rl2 the same way, and a negative width
                    // hides the cell.
                    rl1.getLayoutParams().width -= dx;
                    if (rl1.getLayoutParams().width >= 0){
                        rl1.setVisibility(View.VISIBLE);
                    } else {
                        rl1.setVisibility(View.GONE);
                    }
                    rl2.getLayoutParams().width += dx;
                    if (rl2.getLayoutParams().width >= 0){
                        rl2.setVisibility(View.VISIBLE);
                    } else {
                        rl2.setVisibility(View.GONE);
                    }
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().width + "  rl2 : " + rl2.getLayoutParams().width);

                    rl2.setX(rl2.getX() - dx);
                    rl2.requestLayout();
                    rl2.postInvalidate();
                    v.setX(v.getX() - dx);
                }
                // Layout param changes take effect only after a new layout pass.
                v.requestLayout();
                v.postInvalidate();
                break;

        }
        // Returning true for ACTION_DOWN keeps the following move and up events coming to this
        // listener.
        return true;
    }

    /**
     * Records the touched image as focusedView, the target of later 633 and 733 results.
     */
    @Override
    public void onTouchCallback(View v) {
        focusedView = v;
    }

    @Override
    public void onTouchUpCallback(View v) {

    }

    /**
     * forShowOffOnly is read before listeners are wired and cells are filled, since both branch on
     * it, and initGd runs before setImageBitmap uses gdetector. Cells are filled only as far as
     * the list reaches, so with two photos img3 stays empty until tapped.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        this.view = view;
        curPadding =getActivity().getResources().getInteger(R.integer.default_padding);
        curRadius =getActivity().getResources().getInteger(R.integer.default_radus);
        forShowOffOnly = getArguments().getBoolean("forShowOffOnly");
        rl1 = (RelativeLayout) view.findViewById(R.id.rl1);
        rl2 = (RelativeLayout) view.findViewById(R.id.rl2);
        rl3 = (RelativeLayout) view.findViewById(R.id.rl3);
        rl4 = (RelativeLayout) view.findViewById(R.id.rl4);
        fl1 = (FrameLayout) view.findViewById(R.id.fl1);
        fl2 = (FrameLayout) view.findViewById(R.id.fl2);
        fl3 = (FrameLayout) view.findViewById(R.id.fl3);
        img1 = (GLFilterImageView) view.findViewById(R.id.img1);
        img2 = (GLFilterImageView) view.findViewById(R.id.img2);
        img3 = (GLFilterImageView) view.findViewById(R.id.img3);
        div1 = view.findViewById(R.id.div1);
        div2 = view.findViewById(R.id.div2);
        if (!forShowOffOnly) {
            div1.setOnTouchListener(this);
            div2.setOnTouchListener(this);
            img1.setOnClickListener(this);
            img2.setOnClickListener(this);
            img3.setOnClickListener(this);
            ViewUtils.blinkMe(getActivity(),div1);
        }
        super.onViewCreated(view, savedInstanceState);
        // Posted so the layout sizing runs on the UI thread after onViewCreated returns.
        view.post(new OptimizeLayoutRunnable5(this,view));
        initGd();
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size()>0){
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(0), img1);
            createGLViewForImage(view, img1, BPCM_ImageGalleryActivity.selectedBitmaps.get(0));
        }
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size()>1){
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(1), img2);
            createGLViewForImage(view, img2, BPCM_ImageGalleryActivity.selectedBitmaps.get(1));
        }
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size()>2){
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(2), img3);
            createGLViewForImage(view, img3, BPCM_ImageGalleryActivity.selectedBitmaps.get(2));
        }
        initPopupWindow();
    }

    /**
     * curRadius is stored first; if a frame is not a RoundCornerFrameLayout, the exception is
     * ignored and the frames after it keep their old radius.
     */
    @Override
    public void setCornerRadius(int radius) {
        curRadius = radius;
        try {
            ((RoundCornerFrameLayout) fl1).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl2).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl3).setCornerRadius( radius);
        } catch (Exception e) {
        }
    }

    /**
     * Effects are not used by this layout: the index comes back unchanged and progress is ignored.
     */
    @Override
    public int setEffectConfigIndex(int index) {
        return index;
    }

    @Override
    public void setEffectProgress(int progress, int config) {
    }

    /**
     * Every cell gets the same config; ApplyGLImageRunnable copies img1's current config to newly
     * attached images, so new photos match.
     */
    @Override
    public void setFilterConfig(final String config) {
        img1.setFilterConfig(config);
        img2.setFilterConfig(config);
        img3.setFilterConfig(config);
    }

    @Override
    public void setFilterProgress(float progress) {
        img1.setFilterProgress(progress);
        img2.setFilterProgress(progress);
        img3.setFilterProgress(progress);
    }

    /**
     * padding is in dp. Outer edges get the full margin and shared edges half, so neighbours sum
     * to one full gap; with curPadding 16 px, fl1 gets left 16, top 16, right 8 and bottom 8.
     */
    @Override
    public void setGridPadding(int padding) {
        curPadding = ViewUtils.dpToPx(getActivity(),padding);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) fl1.getLayoutParams();
        layoutParams1.setMargins(curPadding, curPadding, curPadding / 2, curPadding / 2);
        fl1.setLayoutParams(layoutParams1);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) fl2.getLayoutParams();
        layoutParams2.setMargins(curPadding, curPadding / 2, curPadding / 2, curPadding);
        fl2.setLayoutParams(layoutParams2);
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) fl3.getLayoutParams();
        layoutParams3.setMargins(curPadding / 2, curPadding, curPadding, curPadding);
        fl3.setLayoutParams(layoutParams3);
        // From here on curPadding is the divider thickness, at least the pixel size of 20 dp, not
        // the margin.
        if (padding < 20) curPadding = ViewUtils.dpToPx(getActivity(),20);
        div1.getLayoutParams().width = curPadding;
        // Centres each divider on its cell boundary; e.g. rl1 width 540 and thickness 40 put div1
        // at x 520, spanning 520 to 560.
        div1.setX(rl1.getWidth() - curPadding / 2);
        div2.getLayoutParams().height = curPadding;

        div2.setY(rl3.getHeight()  - curPadding / 2);
    }
}
