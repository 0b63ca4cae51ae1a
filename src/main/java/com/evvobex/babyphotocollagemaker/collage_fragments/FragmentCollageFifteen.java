/*
 * Runs an editable five-photo collage made of three columns and two pairs of stacked rows, whose
 * sizes the user changes by dragging four divider views. Photos come from the static
 * BPCM_ImageGalleryActivity.selectedBitmaps list, where index 0 to 4 maps to img1 to img5, and
 * adding, replacing or editing a photo writes back into that list. Each shown photo also gets an
 * ImageGLSurfaceView, which SurfaceCreatedCallback and ImageLayoutRunnable later attach to the
 * cell once its surface exists. In show-off mode the cells only show cropped photos, and the
 * dividers, taps and gestures are not wired. Filter, padding and corner-radius calls from the host
 * apply to all five cells.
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

public class FragmentCollageFifteen extends Fragment implements OnTouchCallbackListener, View.OnClickListener, View.OnTouchListener, TouchCallbackListener {
    /**
     * rl1 to rl3 are the side-by-side columns resized by div1 and div2. The pairs rl4/rl5 and
     * rl6/rl7 are the stacked rows resized by div3 and div4.
     */
    private RelativeLayout rl1, rl2, rl3, rl4, rl5, rl6, rl7;
    /**
     * Starts from the default_padding resource. In setGridPadding it first holds the margin in px
     * and afterwards the divider thickness.
     */
    int curPadding = 0;
    int curRadius = 0;
    View view;
    GLFilterImageView img1;
    private GLFilterImageView img2, img3, img4, img5;
    private View div1;
    private View div2;
    private View div3;
    private View div4;
    /**
     * Added to each new GL view's time-based id and then incremented, so views created in the same
     * millisecond still get different ids.
     */
    int extraCount = 1;
    /**
     * The cell that the next picked photo goes into; set by onClick, by the gesture callback and
     * in onActivityResult.
     */
    View focusedView;
    private GestureDetector gdetector;
    FrameLayout fl1, fl2, fl3, fl4, fl5;
    PopupWindow mPopupWindow;
    /**
     * Read from the fragment arguments; when true, the collage only displays photos.
     */
    private boolean forShowOffOnly;
    /**
     * Touch position inside the divider at ACTION_DOWN, used as the reference point for every
     * later MOVE.
     */
    private float tX = 0, tY = 0;

    @Override
    public void onTouchUpCallback(View p_View) {
    }

    @Override
    public void onClick(View view) {
        // Records the tapped cell and opens the picker with code 533, the add-photo path; a tap on
        // any other view does nothing.
        switch (view.getId()) {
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
    public void onTouchCallback(View p_View) {
        // Called by each photo's GestureTouchListener, so touching a photo makes it the target of
        // the popup's replace action.
        focusedView = p_View;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The divider is raised and tinted while dragged, and ACTION_UP clears the tint.
                view.bringToFront();
                view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divColor));
                tX = event.getX();
                tY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float XVal = event.getX();
                // The change is the grab point minus the current point. If the finger moves 10px
                // right, XChange is -10, so rl1 grows by 10, rl2 shrinks by 10 and shifts right
                // 10, and the divider follows. getX is relative to the divider, which moves along
                // with the finger, so tX never needs updating.
                int XChange = (int) (tX - XVal);
                int YChange = (int) (tY - event.getY());
                Log.i("movetest", "tX : " + tX + "  x : " + XVal + "  dx : " + XChange);
                view.bringToFront();
                if (view.getId() == div1.getId()) {
                    // The empty branch rejects any step that would put div1 left of 0 or past
                    // div2's right edge.
                    if (view.getX() - XChange + view.getWidth() > div2.getX() + div2.getWidth() || view.getX() - XChange < 0) ;
                    else {
                        rl1.getLayoutParams().width -= XChange;
                        // A width pushed below zero hides the cell instead of laying it out.
                        if (rl1.getLayoutParams().width >= 0)
                            rl1.setVisibility(View.VISIBLE);
                        else
                            rl1.setVisibility(View.GONE);
                        rl2.getLayoutParams().width += XChange;
                        if (rl2.getLayoutParams().width >= 0)
                            rl2.setVisibility(View.VISIBLE);
                        else
                            rl2.setVisibility(View.GONE);
                        Log.i("movetest", "rl1 : " + rl1.getLayoutParams().width + "  rl2 : " + rl2.getLayoutParams().width);
                        rl2.setX(rl2.getX() - XChange);
                        view.setX(view.getX() - XChange);
                        // This break ends the MOVE case right away, so for div1 the later checks
                        // and the requestLayout call are not reached.
                        break;
                    }
                }
                if (view.getId() == div2.getId()) {
                    // div2 stays between div1's left edge and rl3's right edge, and it trades
                    // width between rl2 and rl3.
                    if (view.getX() - XChange + view.getWidth() > rl3.getX() + rl3.getWidth() || view.getX() - XChange < div1.getX()) ;
                    else {
                        rl2.getLayoutParams().width -= XChange;
                        if (rl2.getLayoutParams().width >= 0)
                            rl2.setVisibility(View.VISIBLE);
                        else
                            rl2.setVisibility(View.GONE);
                        rl3.getLayoutParams().width += XChange;
                        if (rl3.getLayoutParams().width >= 0)
                            rl3.setVisibility(View.VISIBLE);
                        else
                            rl3.setVisibility(View.GONE);
                        rl3.setX(rl3.getX() - XChange);
                        view.setX(view.getX() - XChange);
                    }
                }
                if (view.getId() == div3.getId()) {
                    // This is the vertical form: div3 trades height between rl4 above and rl5
                    // below and stays between 0 and rl5's bottom. YChange works the same way as
                    // XChange.
                    if (view.getY() - YChange + view.getHeight() > rl5.getY() + rl5.getHeight() || view.getY() - YChange < 0) ;
                    else {
                        rl4.getLayoutParams().height -= YChange;
                        if (rl4.getLayoutParams().height >= 0)
                            rl4.setVisibility(View.VISIBLE);
                        else
                            rl4.setVisibility(View.GONE);
                        rl5.getLayoutParams().height += YChange;
                        if (rl5.getLayoutParams().height >= 0)
                            rl5.setVisibility(View.VISIBLE);
                        else
                            rl5.setVisibility(View.GONE);
                        Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                        rl5.setY(rl5.getY() - YChange);
                        view.setY(view.getY() - YChange);
                    }
                }
                if (view.getId() == div4.getId()) {
                    // div4 does the same for rl6 and rl7.
                    if (view.getY() - YChange + view.getHeight() > rl7.getY() + rl7.getHeight() || view.getY() - YChange < 0) ;
                    else {
                        rl6.getLayoutParams().height -= YChange;
                        if (rl6.getLayoutParams().height >= 0)
                            rl6.setVisibility(View.VISIBLE);
                        else
                            rl6.setVisibility(View.GONE);
                        rl7.getLayoutParams().height += YChange;
                        if (rl7.getLayoutParams().height >= 0)
                            rl7.setVisibility(View.VISIBLE);
                        else
                            rl7.setVisibility(View.GONE);
                        Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                        rl7.setY(rl7.getY() - YChange);
                        view.setY(view.getY() - YChange);
                    }
                }
                // Changing a LayoutParams size does not take effect until a layout pass is
                // requested.
                view.requestLayout();
                view.postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
                view.setBackgroundColor(Color.TRANSPARENT);
                break;
        }
        // Consuming every event makes sure MOVE and UP keep reaching this listener.
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bpcm_fragment_collage_15, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        this.view = view;
        curPadding = getActivity().getResources().getInteger(R.integer.default_padding);
        curRadius = getActivity().getResources().getInteger(R.integer.default_radus);
        // The mode flag comes from the arguments that newInstance sets.
        forShowOffOnly = getArguments().getBoolean("forShowOffOnly");

        rl1 = (RelativeLayout) view.findViewById(R.id.rl1);
        rl2 = (RelativeLayout) view.findViewById(R.id.rl2);
        rl3 = (RelativeLayout) view.findViewById(R.id.rl3);
        rl4 = (RelativeLayout) view.findViewById(R.id.rl4);
        rl5 = (RelativeLayout) view.findViewById(R.id.rl5);
        rl6 = (RelativeLayout) view.findViewById(R.id.rl6);
        rl7 = (RelativeLayout) view.findViewById(R.id.rl7);

        fl1 = (FrameLayout) view.findViewById(R.id.fl1);
        fl2 = (FrameLayout) view.findViewById(R.id.fl2);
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

        // Dividers and photo taps are wired only in edit mode, and div1 also gets
        // ViewUtils.blinkMe.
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

            ViewUtils.blinkMe(getActivity(), div1);
        }

        super.onViewCreated(view, savedInstanceState);
        // OptimizeLayoutRunnable3 is queued on the view, so the square sizing runs after
        // onViewCreated returns.
        view.post(new OptimizeLayoutRunnable3(this, view));
        // initGd must run before setImageBitmap, which passes gdetector to each photo's
        // GestureTouchListener.
        initGd();

        // Cells are filled from the shared list, with index i going to img(i+1). When there are
        // fewer than five photos, the remaining cells stay empty.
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

        // The popup is built last, and DoubleTapGestureListener checks it for null.
        initPopupWindow();
    }


    /**
     * The flag is kept in the arguments bundle, so onViewCreated reads it back and it survives
     * when the system recreates the fragment.
     */
    public static FragmentCollageFifteen newInstance(boolean forShowOffOnly) {
        FragmentCollageFifteen fragment1 = new FragmentCollageFifteen();
        Bundle bundle = new Bundle();
        bundle.putBoolean("forShowOffOnly", forShowOffOnly);
        fragment1.setArguments(bundle);
        return fragment1;
    }

    @Override
    public void setGridPadding(int padding) {
        // padding arrives in dp. Outer edges get the full value and inner edges half, so two
        // neighbouring cells add up to one full gap; with 10dp, fl1 gets 10dp top and left and 5dp
        // right and bottom.
        curPadding = ViewUtils.dpToPx(getActivity(), padding);
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) fl1.getLayoutParams();
        lp1.setMargins(curPadding, curPadding, curPadding / 2, curPadding / 2);

        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) fl2.getLayoutParams();
        lp2.setMargins(curPadding, curPadding / 2, curPadding / 2, curPadding);

        RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) fl3.getLayoutParams();
        lp3.setMargins(curPadding / 2, curPadding, curPadding / 2, curPadding);

        RelativeLayout.LayoutParams lp4 = (RelativeLayout.LayoutParams) fl4.getLayoutParams();
        lp4.setMargins(curPadding / 2, curPadding, curPadding, curPadding / 2);

        RelativeLayout.LayoutParams lp5 = (RelativeLayout.LayoutParams) fl5.getLayoutParams();
        lp5.setMargins(curPadding / 2, curPadding / 2, curPadding, curPadding);

        fl1.setLayoutParams(lp1);
        fl2.setLayoutParams(lp2);
        fl3.setLayoutParams(lp3);
        fl4.setLayoutParams(lp4);
        fl5.setLayoutParams(lp5);

        // From here on, curPadding is the divider thickness, at least 20dp. The margins above keep
        // the requested padding.
        if (padding < 20)
            curPadding = ViewUtils.dpToPx(getActivity(), 20);

        div1.getLayoutParams().width = curPadding;
        div2.getLayoutParams().width = curPadding;
        div3.getLayoutParams().height = curPadding;
        div4.getLayoutParams().height = curPadding;

        // Each divider is centred on its cell edge. For example, if rl1 is 600px wide and the
        // divider is 40px, div1 sits at x 580 and spans 580 to 620.
        div1.setX(rl1.getWidth() - curPadding / 2);
        div2.setX(rl2.getX() + rl2.getWidth() - curPadding / 2);
        div3.setY(rl4.getHeight() - curPadding / 2);
        div4.setY(rl6.getHeight() - curPadding / 2);
    }

    @Override
    public int setEffectConfigIndex(int position) {
        // The index is returned unchanged.
        return position;
    }

    @Override
    public void setFilterConfig(String filterConfig) {
        img1.setFilterConfig(filterConfig);
        img2.setFilterConfig(filterConfig);
        img3.setFilterConfig(filterConfig);
        img4.setFilterConfig(filterConfig);
        img5.setFilterConfig(filterConfig);
    }

    @Override
    public void setFilterProgress(float progress) {
        img1.setFilterProgress(progress);
        img2.setFilterProgress(progress);
        img3.setFilterProgress(progress);
        img4.setFilterProgress(progress);
        img5.setFilterProgress(progress);
    }

    @Override
    public void setEffectProgress(int shaderIndex, int effectIndex) {

    }

    @Override
    public void setCornerRadius(int rad) {
        // The radius is recorded before the casts. Any exception, such as a cell that is not a
        // RoundCornerFrameLayout, is ignored, and the cells after the failing one are left
        // unchanged.
        curRadius = rad;
        try {
            ((RoundCornerFrameLayout) fl1).setCornerRadius(rad);
            ((RoundCornerFrameLayout) fl2).setCornerRadius(rad);
            ((RoundCornerFrameLayout) fl3).setCornerRadius(rad);
            ((RoundCornerFrameLayout) fl4).setCornerRadius(rad);
            ((RoundCornerFrameLayout) fl5).setCornerRadius(rad);
        } catch (Exception e) {
        }
    }

    /**
     * Opens an image picker wrapped in a chooser. requestCode comes back to onActivityResult,
     * where 533 adds a photo and 633 replaces the focused one.
     */
    final void onGalleryButtonClick(final int requestCode) {
        final Intent i = new Intent();
        i.setType("image/*");
        i.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(i, getResources().getString(R.string.select_picture)), requestCode);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 533) {
                try {
                    // The picked image is resampled against the screen width before use.
                    final Bitmap bitmap1 = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    // The appended photo goes to the first empty cell, so its slot matches the list index.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, BPCM_ImageGalleryActivity.selectedBitmaps.size(),
                            img1, img2, img3, img4, img5);
                    BPCM_ImageGalleryActivity.selectedBitmaps.add(bitmap1);
                    setImageBitmap(bitmap1, (ImageView) focusedView);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 633) {
                try {
                    final Bitmap bitmap1 = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    // Code 633 overwrites the focused cell's entry in the shared list and gives
                    // the cell a new GL view.
                    storeBitmap(focusedView, bitmap1);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 733) {
                // Code 733 takes the photo editor's result as a mutable copy, so the list entry is
                // a separate bitmap from that static one.
                final Bitmap bitmap1 = BPCM_PhotoEditorActivity.resultBitmap.copy(BPCM_PhotoEditorActivity.resultBitmap.getConfig(), true);
                storeBitmap(focusedView, bitmap1);
                createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap1);
            }
        }
    }

    private void setImageBitmap(Bitmap bitmap, ImageView imageV) {
        imageV.setImageBitmap(bitmap);
        // The image fills its frame until ImageLayoutRunnable sets an exact size.
        imageV.getLayoutParams().width = LayoutConstants.MATCH_PARENT;
        imageV.getLayoutParams().height = LayoutConstants.MATCH_PARENT;
        // Show-off cells are cropped to fill and have no gestures. Edit cells show the whole photo
        // and can be dragged and rotated.
        if (forShowOffOnly)
            imageV.setScaleType(ImageView.ScaleType.CENTER_CROP);
        else {
            imageV.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The callback makes this cell the focused one, and gdetector handles double taps.
            imageV.setOnTouchListener(new GestureTouchListener().enableRotation(true).setOnTouchCallbackListener(this)
                    .setGestureListener(gdetector));
        }
    }

    private void createGLViewForImage(View view, GLFilterImageView img, final Bitmap bitmap) {
        if (!forShowOffOnly) {
            // GL views are created only in edit mode. Each gets an id from the time plus
            // extraCount and is added to glview_container, and its SurfaceCreatedCallback attaches
            // it to img once the surface exists.
            final ImageGLSurfaceView glView = new ImageGLSurfaceView(getActivity(), null);
            glView.setId((int) System.currentTimeMillis() + extraCount);
            extraCount++;
            glView.setSurfaceCreatedCallback(new SurfaceCreatedCallback(this, img, glView, bitmap));
            ((RelativeLayout) view.findViewById(R.id.glview_container)).addView(glView);
        }
    }

    private void storeBitmap(View view, Bitmap bitmap) {
        // Maps img1 to img5 onto list indices 0 to 4, and the index must already exist in the
        // list. A view that matches none of them leaves the list unchanged.
        if (view == img1)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(0, bitmap);
        if (view == img2)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(1, bitmap);
        if (view == img3)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(2, bitmap);
        if (view == img4)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(3, bitmap);
        if (view == img5)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(4, bitmap);
    }

    /**
     * Uses the same index mapping as storeBitmap and returns a mutable copy, so editing the result
     * does not change the stored bitmap.
     */
    final Bitmap getStoredBitmap(View view) {
        Bitmap bitmap = null;
        if (view == img1)
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(0);
        if (view == img2)
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(1);
        if (view == img3)
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(2);
        if (view == img4)
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(3);
        if (view == img5)
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(4);
        return bitmap.copy(bitmap.getConfig(), true);
    }

    final void optimizeLayout(View view) {
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.main_rel);
        // The collage is a square with screenWidth on each side.
        relativeLayout.getLayoutParams().width = BPCM_MainActivity.screenWidth;
        relativeLayout.getLayoutParams().height = BPCM_MainActivity.screenWidth;
        relativeLayout.invalidate();
        // For the columns, rl2 starts at S_3P and rl3 at twice S_3P, each S_3P wide and full
        // height. For the rows, rl5 and rl7 start S_2P below their partners, each S_2P high.
        ViewUtils.optimizeView(rl1, 0, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl2, LayoutConstants.S_3P, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl3, LayoutConstants.S_3P * 2, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);

        ViewUtils.optimizeView(rl4, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);
        ViewUtils.optimizeView(rl5, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);
        ViewUtils.optimizeView(rl6, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);
        ViewUtils.optimizeView(rl7, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);

        // Padding is applied by GridPaddingRunnable3, queued on the view after these size changes.
        view.post(new GridPaddingRunnable3(this));
    }


    private void initGd() {
        gdetector = new GestureDetector(getActivity(), new DoubleTapGestureListener(this));
    }

    private void initPopupWindow() {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = layoutInflater.inflate(R.layout.popup_dialog, null);
        mPopupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setElevation exists only from API 21 on, so older devices show the popup without a
        // shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }
        TextView delete = (TextView) customView.findViewById(R.id.delete);
        TextView cancel = (TextView) customView.findViewById(R.id.cancel);
        TextView editPhoto = (TextView) customView.findViewById(R.id.open);
        // The open entry replaces the focused photo through code 633.
        editPhoto.setOnClickListener(new AddPhotoClickListener(this));
        delete.setOnClickListener(new EditPhotoClickListener2(this));
        cancel.setOnClickListener(new CancelClickListener2(this));

    }
}
