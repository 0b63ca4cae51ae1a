/*
 * Runs a five-photo collage screen: one cell in a left column and four cells stacked in a right
 * column, with four draggable dividers between them. Photos live in the shared static list
 * BPCM_ImageGalleryActivity.selectedBitmaps, and index i always maps to img(i+1) in both
 * getStoredBitmap and storeBitmap. Picker and editor results come back through onActivityResult
 * and are written to the slot held in focusedView. Each placed bitmap also gets its own
 * ImageGLSurfaceView, which SurfaceReadyRunnable binds once its surface exists. In forShowOffOnly
 * mode, no listeners or GL surfaces are set up and photos are only displayed.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.evvobex.babyphotocollagemaker.Utils.GestureTouchListener;
import com.evvobex.babyphotocollagemaker.Utils.LayoutConstants;
import com.evvobex.babyphotocollagemaker.Utils.OnTouchCallbackListener;
import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;
import com.evvobex.babyphotocollagemaker.Utils.TouchCallbackListener;
import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;
import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

import java.io.IOException;

import org.wysaid.view.ImageGLSurfaceView;

public class FragmentCollageTwentyEight extends Fragment implements View.OnClickListener, View.OnTouchListener,
        OnTouchCallbackListener, TouchCallbackListener {


    /**
     * The flag is stored in the arguments Bundle rather than in a field, so it is still there when
     * the framework recreates the fragment. onViewCreated reads it back from there.
     */
    public static FragmentCollageTwentyEight newInstance(boolean forShowOffOnly) {
        FragmentCollageTwentyEight fragmentFirst = new FragmentCollageTwentyEight();
        Bundle args = new Bundle();
        args.putBoolean("forShowOffOnly", forShowOffOnly);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }
    /**
     * Package-private so that EditImageClickListener can dismiss the popup before it opens the
     * editor.
     */
    PopupWindow mPopupWindow;
    View view;
    /**
     * When true, the screen is display-only: cells use CENTER_CROP and get no touch or click
     * listeners, no dividers respond, and no GL surfaces are created.
     */
    private boolean forShowOffOnly = false;

    /**
     * rl1 and rl2 are the left and right columns sized in optimizeLayout. rl3 to rl6 are the four
     * stacked rows whose heights the horizontal dividers trade between neighbours.
     */
    private RelativeLayout rl1, rl2, rl3, rl4, rl5, rl6;
    FrameLayout fl1, fl2, fl3, fl4, fl5;

    private GestureDetector gdetector;
    /**
     * Holds the divider-local touch point from ACTION_DOWN. It is not updated on move: each move
     * shifts the divider by the same delta, so the finger stays near this point in the view's own
     * coordinates, and each dx or dy is effectively a per-event step.
     */
    private float tX = 0, tY = 0;

    /**
     * img1 is package-private because SurfaceReadyRunnable copies its current filter config onto
     * each newly bound cell, making img1 the reference for the shared filter.
     */
    GLFilterImageView img1;
    private GLFilterImageView img2, img3, img4, img5;

    private View div1, div2, div3, div4;
    /**
     * Both start from integer resources and are overwritten by setGridPadding and setCornerRadius.
     * After setGridPadding, curPadding holds the divider thickness in pixels, not the margin.
     */
    int curPadding = 0, curRadius = 0;

    /**
     * The cell that the next picker or editor result is written to. It is set by onClick, by
     * onTouchCallback when a photo is touched, and by the 533 result handler.
     */
    View focusedView;
    /**
     * Added to the millisecond-based id in createGLViewForImage, so that surfaces created within
     * the same millisecond still get distinct ids.
     */
    int extraCount = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bpcm_fragment_collage_28, container, false);
        return v;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        this.view = view;
        curPadding = getActivity().getResources().getInteger(R.integer.default_padding);
        curRadius = getActivity().getResources().getInteger(R.integer.default_radus);
        // Requires the fragment to have been created through newInstance, because the flag is read
        // from the arguments it sets.
        forShowOffOnly = getArguments().getBoolean("forShowOffOnly");

        rl1 = (RelativeLayout) view.findViewById(R.id.rl1);
        rl2 = (RelativeLayout) view.findViewById(R.id.rl2);
        rl3 = (RelativeLayout) view.findViewById(R.id.rl3);
        rl4 = (RelativeLayout) view.findViewById(R.id.rl4);
        rl5 = (RelativeLayout) view.findViewById(R.id.rl5);
        rl6 = (RelativeLayout) view.findViewById(R.id.rl6);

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

        // Only interactive mode wires the dividers for dragging and the cells for tap-to-pick. In
        // preview mode, none of them react to input.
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

        // Deferred with post so that sizing runs after this callback returns and the view is
        // attached, instead of during view creation.
        view.post(new Runnable() {
            @Override
            public void run() {
                optimizeLayout(view);
            }
        });

        // Must run before the setImageBitmap calls below, because setImageBitmap hands gdetector
        // to each cell's GestureTouchListener. If it ran later, those listeners would receive a
        // null detector.
        initGd();

        // Cells are filled from the shared list in order, so with three bitmaps, img1 to img3 get
        // photos and img4 and img5 stay empty until the user taps them.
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
        // Built last; its three button listeners each keep a reference to this fragment.
        initPopupWindow();
    }

    /**
     * In preview mode this does nothing and the cell keeps the plain bitmap set by setImageBitmap.
     * Otherwise, it adds a new surface to glview_container and defers binding until the surface
     * reports it was created.
     */
    private void createGLViewForImage(final View view, final GLFilterImageView img, final Bitmap bitmap) {

        if (!forShowOffOnly) {
            final ImageGLSurfaceView mainImageView = new ImageGLSurfaceView(getActivity(), null);
            mainImageView.setId((int) System.currentTimeMillis() + extraCount++);
            mainImageView.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {

                @Override
                public void surfaceCreated() {
                    // Binding is posted to the UI thread because SurfaceReadyRunnable changes
                    // layout params, bitmap and scale of a view.
                    if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {
                        getActivity().runOnUiThread(new SurfaceReadyRunnable(FragmentCollageTwentyEight.this, img, mainImageView, bitmap));
                    }
                }
            });
            ((RelativeLayout) view.findViewById(R.id.glview_container)).addView(mainImageView);
        }
    }

    /**
     * Finds the list index by identity comparison with the five cells and returns a mutable copy,
     * so the caller's edits never touch the stored entry. If the view is none of the five,
     * mainBitmap stays null and the copy call throws. If the slot index is beyond the list size,
     * get throws.
     */
    final Bitmap getStoredBitmap(View focusedView) {
        Bitmap mainBitmap = null;
        if (focusedView == img1) {
            mainBitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(0);
        }
        if (focusedView == img2) {
            mainBitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(1);
        }
        if (focusedView == img3) {
            mainBitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(2);
        }
        if (focusedView == img4) {
            mainBitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(3);
        }
        if (focusedView == img5) {
            mainBitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(4);
        }
        return mainBitmap.copy(mainBitmap.getConfig(), true);
    }

    private void initGd() {
        gdetector = new GestureDetector(getActivity(), new PopupGestureListener11(this));
    }

    private void initPopupWindow() {

        LayoutInflater inflater = (LayoutInflater)
                getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflate the custom layout/view
        View customView = inflater.inflate(R.layout.popup_dialog, null);
        // Popup is sized to its content; it is shown elsewhere and dismissed by its buttons.
        mPopupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // setElevation exists only from API 21 (Lollipop), so older devices get a flat popup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }

        // The view under R.id.delete is wired as the edit action, cancel dismisses, and open picks
        // from the gallery.
        TextView editButton = (TextView) customView.findViewById(R.id.delete);
        TextView dismissButton = (TextView) customView.findViewById(R.id.cancel);
        TextView galleryPickButton = (TextView) customView.findViewById(R.id.open);

        galleryPickButton.setOnClickListener(new GalleryPickClickListener4(this));
        editButton.setOnClickListener(new EditImageClickListener(this));
        dismissButton.setOnClickListener(new DismissPopupClickListener6(this));
    }

    final void onGalleryButtonClick(int requestCode) {
        Intent photoPicker = new Intent();
        photoPicker.setType("image/*");
        photoPicker.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(photoPicker, getResources()
                .getString(R.string.select_picture)), requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 533) {
                Bitmap bitmap = null;
                try {
                    // Decoding through ViewUtils with the screen width happens before any state
                    // changes, so a failure here skips the cell assignment and the append below.
                    bitmap = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    // The appended photo goes to the first empty cell, so its slot matches the list index.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, BPCM_ImageGalleryActivity.selectedBitmaps.size(),
                            img1, img2, img3, img4, img5);
                    // Appended after firstEmptyCell has seen the old size, so the chosen cell and
                    // the new entry's index agree. With two photos, the new bitmap becomes index 2
                    // and goes to img3.
                    BPCM_ImageGalleryActivity.selectedBitmaps.add(bitmap);
                    setImageBitmap(bitmap, (ImageView) focusedView);
                    // The cast assumes focusedView is one of the five GLFilterImageView cells.
                    createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 633) {
                Bitmap bitmap = null;

                try {
                    bitmap = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    // Replaces the list entry for the focused slot. The cell's visible bitmap is
                    // not set here; SurfaceReadyRunnable sets it once the new GL surface is ready.
                    storeBitmap(focusedView, bitmap);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 733) {
                // Copied so that the list holds its own bitmap, separate from the editor's static
                // result field.
                Bitmap bitmap = BPCM_PhotoEditorActivity.resultBitmap.copy(BPCM_PhotoEditorActivity.resultBitmap.getConfig(), true);
                storeBitmap(focusedView, bitmap);
                createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);
            }

        }
    }

    /**
     * Both modes make the image fill its cell. Preview mode crops to fill and returns early, while
     * interactive mode fits the whole photo and attaches a rotatable gesture listener that reports
     * touches to onTouchCallback and feeds gdetector.
     */
    private void setImageBitmap(Bitmap bitmap, ImageView imageView) {
        imageView.setImageBitmap(bitmap);
        imageView.getLayoutParams().width = LayoutConstants.MATCH_PARENT;
        imageView.getLayoutParams().height = LayoutConstants.MATCH_PARENT;

        if (forShowOffOnly) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return;
        } else {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        imageView.setOnTouchListener(new GestureTouchListener().enableRotation(true).setOnTouchCallbackListener(this).setGestureListener(gdetector));
    }

    /**
     * Overwrites an existing slot only; the index must already be in the list or set throws. A
     * view that is none of the five cells changes nothing.
     */
    private void storeBitmap(View focusedView, Bitmap mainBitmap) {
        if (focusedView == img1) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(0, mainBitmap);
        }
        if (focusedView == img2) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(1, mainBitmap);
        }
        if (focusedView == img3) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(2, mainBitmap);
        }
        if (focusedView == img4) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(3, mainBitmap);
        }
        if (focusedView == img5) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(4, mainBitmap);
        }
    }

    /**
     * Makes the collage a square whose side is the screen width. It places the two columns side by
     * side and the four rows at multiples of S_4P so they stack top to bottom, then posts
     * LayoutRefreshTask2 to run after this pass.
     */
    final void optimizeLayout(View view) {
        RelativeLayout main_rel = (RelativeLayout) view.findViewById(R.id.main_rel);
        main_rel.getLayoutParams().width = BPCM_MainActivity.screenWidth;
        main_rel.getLayoutParams().height = BPCM_MainActivity.screenWidth;
        main_rel.invalidate();

        ViewUtils.optimizeView(rl1, 0.0F, 0.0F, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl2, LayoutConstants.S_2P, 0.0F, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);

        ViewUtils.optimizeView(rl3, 0.0F, 0.0F, LayoutConstants.MATCH_PARENT, LayoutConstants.S_4P);
        ViewUtils.optimizeView(rl4, 0.0F, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_4P);
        ViewUtils.optimizeView(rl5, 0.0F, LayoutConstants.S_4P * 2, LayoutConstants.MATCH_PARENT, LayoutConstants.S_4P);
        ViewUtils.optimizeView(rl6, 0.0F, LayoutConstants.S_4P * 3, LayoutConstants.MATCH_PARENT, LayoutConstants.S_4P);

        view.post(new LayoutRefreshTask2(this));
    }

    @Override
    public int setEffectConfigIndex(int filterIndex) {
        return filterIndex;
    }

    @Override
    public void setFilterConfig(String colorConfig) {
        img1.setFilterConfig(colorConfig);
        img2.setFilterConfig(colorConfig);
        img3.setFilterConfig(colorConfig);
        img4.setFilterConfig(colorConfig);
        img5.setFilterConfig(colorConfig);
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
    public void setEffectProgress(int filterIndex, int progress) {
    }

    @Override
    public void setGridPadding(int padding) {
        curPadding = ViewUtils.dpToPx(getActivity(), padding);

        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) fl1.getLayoutParams();
        params1.setMargins(curPadding, curPadding, curPadding / 2, curPadding);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) fl2.getLayoutParams();
        params2.setMargins(curPadding / 2, curPadding, curPadding, curPadding / 2);

        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) fl3.getLayoutParams();
        params3.setMargins(curPadding / 2, curPadding / 2, curPadding, curPadding / 2);

        RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fl4.getLayoutParams();
        params4.setMargins(curPadding / 2, curPadding / 2, curPadding, curPadding / 2);

        RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fl5.getLayoutParams();
        params5.setMargins(curPadding / 2, curPadding / 2, curPadding, curPadding);

        fl1.setLayoutParams(params1);
        fl2.setLayoutParams(params2);
        fl3.setLayoutParams(params3);
        fl4.setLayoutParams(params4);
        fl5.setLayoutParams(params5);

        // Dividers are kept at least 20 dp thick so they stay easy to grab when the padding is
        // small. Because curPadding is overwritten, a padding of 5 gives 5 dp margins but 20 dp
        // dividers.
        if (padding < 20) {
            curPadding = ViewUtils.dpToPx(getActivity(), 20);
        }

        div1.getLayoutParams().width = curPadding;
        div2.getLayoutParams().height = curPadding;
        div3.getLayoutParams().height = curPadding;
        div4.getLayoutParams().height = curPadding;

        // Centres each divider on its seam by subtracting half its thickness from the edge it sits
        // on. Positions are read from the current sizes, so seams that were already dragged are
        // kept.
        div1.setX(rl1.getWidth() - curPadding / 2);
        div2.setY(rl3.getY() + rl3.getHeight() - curPadding / 2);
        div3.setY(rl4.getY() + rl4.getHeight() - curPadding / 2);
        div4.setY(rl5.getY() + rl5.getHeight() - curPadding / 2);
    }

    @Override
    public void setCornerRadius(int ratio) {
        // The radius is recorded even if a cast fails. A failed cast is swallowed, leaving that
        // frame and those after it unrounded.
        curRadius = ratio;
        try {
            ((RoundCornerFrameLayout) fl1).setCornerRadius(ratio);
            ((RoundCornerFrameLayout) fl2).setCornerRadius(ratio);
            ((RoundCornerFrameLayout) fl3).setCornerRadius(ratio);
            ((RoundCornerFrameLayout) fl4).setCornerRadius(ratio);
            ((RoundCornerFrameLayout) fl5).setCornerRadius(ratio);
        } catch (Exception e) {
        }
    }


    @Override
    public void onClick(View view) {
        View v = null;
        switch (view.getId()) {
            case R.id.img1:
                v = img1;
                break;
            case R.id.img2:
                v = img2;
                break;
            case R.id.img3:
                v = img3;
                break;
            case R.id.img4:
                v = img4;
                break;
            case R.id.img5:
                v = img5;
                break;
            default:
                return;
        }
        focusedView = v;
        onGalleryButtonClick(533);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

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
                v.setBackgroundColor(0);
                break;

            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // The deltas are positive when the finger moves left or up. If tX is 10 and the
                // finger is at x = 14, dx is -4, which moves the divider 4 px right.
                int dx = (int) (tX - x);
                int dy = (int) (tY - y);

                Log.i("movetest", "tX : " + tX + "  x : " + x + "  dx : " + dx);

                v.bringToFront();

                if (v.getId() == R.id.div1) {

                    // Stop dragging once the divider would leave the layout
                    if (v.getX() - dx + v.getWidth() > (rl2.getX() + rl2.getWidth()) || v.getX() - dx < 0) {
                        return true;
                    }

                    // rl1 gains what rl2 loses, so their total width stays constant. rl2 is
                    // shifted by the same amount so its right edge stays fixed. With dx = -4, rl1
                    // grows by 4, rl2 shrinks by 4 and moves 4 px right.
                    rl1.getLayoutParams().width -= dx;
                    // A pane whose width goes negative is hidden rather than laid out with an
                    // invalid size.
                    if (rl1.getLayoutParams().width >= 0)
                        rl1.setVisibility(View.VISIBLE);
                    else rl1.setVisibility(View.GONE);

                    rl2.getLayoutParams().width += dx;
                    if (rl2.getLayoutParams().width >= 0)
                        rl2.setVisibility(View.VISIBLE);
                    else rl2.setVisibility(View.GONE);

                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().width + "  rl2 : " + rl2.getLayoutParams().width);

                    rl2.setX(rl2.getX() - dx);

                    rl2.requestLayout();
                    rl2.postInvalidate();
                    v.setX(v.getX() - dx);
                }

                else if (v.getId() == R.id.div2) {
                    // div2 is kept between the top of the layout and the bottom of div3, so it
                    // cannot cross the next divider.
                    if (v.getY() - dy + v.getHeight() > (div3.getY() + div3.getHeight())
                            || v.getY() - dy < 0) {
                        return true;
                    }

                    // rl3 and rl4 trade height, and rl4 moves by dy so its bottom edge stays where
                    // it was.
                    rl3.getLayoutParams().height -= dy;
                    if (rl3.getLayoutParams().height >= 0)
                        rl3.setVisibility(View.VISIBLE);
                    else rl3.setVisibility(View.GONE);

                    rl4.getLayoutParams().height += dy;
                    if (rl4.getLayoutParams().height >= 0)
                        rl4.setVisibility(View.VISIBLE);
                    else rl4.setVisibility(View.GONE);

                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);

                    rl4.setY(rl4.getY() - dy);
                    v.setY(v.getY() - dy);
                }

                else if (v.getId() == R.id.div3) {
                    // div3 is bounded above by div2's position and below by the bottom of div4.
                    if (v.getY() - dy + v.getHeight() > (div4.getY() + div4.getHeight())
                            || v.getY() - dy < div2.getY()) {
                        return true;
                    }

                    // rl4 and rl5 trade height in the same way, with rl5 shifted to keep its
                    // bottom edge fixed.
                    rl4.getLayoutParams().height -= dy;
                    if (rl4.getLayoutParams().height >= 0)
                        rl4.setVisibility(View.VISIBLE);
                    else rl4.setVisibility(View.GONE);

                    rl5.getLayoutParams().height += dy;
                    if (rl5.getLayoutParams().height >= 0)
                        rl5.setVisibility(View.VISIBLE);
                    else rl5.setVisibility(View.GONE);

                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);

                    rl5.setY(rl5.getY() - dy);
                    v.setY(v.getY() - dy);

                }

                else if (v.getId() == R.id.div4) {
                    // div4 is bounded above by div3 and below by the bottom of rl6.
                    if (v.getY() - dy + v.getHeight() > (rl6.getY() + rl6.getHeight())
                            || v.getY() - dy < div3.getY()) {
                        return true;
                    }

                    // rl5 and rl6 trade height, and rl6 moves by dy so its bottom edge stays
                    // fixed.
                    rl5.getLayoutParams().height -= dy;
                    if (rl5.getLayoutParams().height >= 0)
                        rl5.setVisibility(View.VISIBLE);
                    else rl5.setVisibility(View.GONE);

                    rl6.getLayoutParams().height += dy;
                    if (rl6.getLayoutParams().height >= 0)
                        rl6.setVisibility(View.VISIBLE);
                    else rl6.setVisibility(View.GONE);

                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);

                    rl6.setY(rl6.getY() - dy);
                    v.setY(v.getY() - dy);
                }

                // Applies the changed layout params; a drag outside the bounds returned earlier
                // and skipped this.
                v.requestLayout();
                v.postInvalidate();
                break;
        }

        // Every event is consumed, so the divider keeps receiving the MOVE and UP events that
        // follow its DOWN.
        return true;
    }

    @Override
    public void onTouchCallback(View v) {
        focusedView = v;
    }

    @Override
    public void onTouchUpCallback(View v) {

    }
}
