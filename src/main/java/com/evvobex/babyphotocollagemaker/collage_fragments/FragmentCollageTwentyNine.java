/*
 * Runs a collage screen with five photo cells, img1 to img5, each inside a frame fl1 to fl5, laid
 * over six regions rl1 to rl6 that four draggable dividers resize. onViewCreated binds the views
 * and fills the cells in order from the shared BPCM_ImageGalleryActivity.selectedBitmaps list. For
 * each filled cell it adds an ImageGLSurfaceView, and SurfaceReadyCallback later binds that
 * surface to the cell. A tap on a cell records it in focusedView and opens a picker, and
 * onActivityResult writes the result into the list slot that matches that cell. Filter, padding
 * and corner-radius setters apply one value to all five cells, and in show-off mode no listeners
 * are attached and no GL views are created.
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

/**
 * Acts as click listener for the cells, touch listener for the dividers and callback target for
 * the cells' gesture listeners, so all of them share the view fields below.
 */
public class FragmentCollageTwentyNine extends Fragment implements View.OnClickListener, TouchCallbackListener, View.OnTouchListener, OnTouchCallbackListener {

    View view;
    /**
     * Touch-down position inside the divider. Moves are measured against it, and it is not updated
     * during a drag, because the divider itself moves with the finger.
     */
    private float tX = 0, tY = 0;
    /**
     * Dragging div1 moves width between rl1 and rl2. Dragging div2, div3 and div4 moves height
     * between rl3/rl4, rl4/rl5 and rl5/rl6.
     */
    private View div1, div2, div3, div4;
    FrameLayout fl1, fl2, fl3, fl4, fl5;
    PopupWindow mPopupWindow;
    /**
     * Cell that picker and editor results are written to. It is set by onClick and by
     * onTouchCallback.
     */
    View focusedView;
    /**
     * Gesture detection.
     */
    private GestureDetector gdetector;

    /**
     * Left package-private because GlImageSetupTask reads its current filter config and gives it
     * to each newly bound cell.
     */
    GLFilterImageView img1;
    private GLFilterImageView img2;
    private GLFilterImageView img3;
    private GLFilterImageView img4;
    private GLFilterImageView img5;
    /**
     * Regions whose sizes the divider drags change directly through their LayoutParams.
     */
    private RelativeLayout rl1;
    private RelativeLayout rl2;
    private RelativeLayout rl3;
    private RelativeLayout rl4;
    private RelativeLayout rl5;
    private RelativeLayout rl6;

    /**
     * Creates a new instance of this pane.
     *
     * @param shouldShowOffOnly Whether this pane is for show off only.
     * @return The instance of this pane.
     */
    public static FragmentCollageTwentyNine newInstance(boolean shouldShowOffOnly) {
        // The flag goes into the arguments Bundle, so onViewCreated can read it back even after
        // the fragment is re-created.
        final FragmentCollageTwentyNine f = new FragmentCollageTwentyNine();
        final Bundle args = new Bundle();
        args.putBoolean("forShowOffOnly", shouldShowOffOnly);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bpcm_fragment_collage_29, container, false);
    }

    /**
     * When true the fragment is a static preview: nothing reacts to touch and no GL surfaces are
     * built.
     */
    private boolean forShowOffOnly;
    /**
     * curPadding holds the last padding in pixels, after the divider minimum in setGridPadding is
     * applied. curRadius holds the last corner radius.
     */
    int curPadding = 0, curRadius = 0;

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {

        this.view = view;
        curPadding = getActivity().getResources().getInteger(R.integer.default_padding);
        curRadius = getActivity().getResources().getInteger(R.integer.default_radus);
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

        // Only the editable collage wires divider drags and cell taps.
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

        // Sizing is posted so that it runs on a later pass of the UI thread, after the view is
        // attached.
        view.post(new OptimizeLayoutRunnable16(this, view));

        // Create the gesture detector.
        initGd();

        // List index i always goes to cell i+1, and getStoredBitmap and storeBitmap depend on
        // this. With three selected photos, for example, img4 and img5 stay empty.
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

        // Built last; its action listeners receive this fragment.
        initPopupWindow();
    }

    /**
     * Adds a GL surface to glview_container for one cell. The cell is bound to it only later, when
     * SurfaceReadyCallback hears that the surface exists. In show-off mode nothing is added, so
     * the cell keeps the plain bitmap set by setImageBitmap.
     */
    private void createGLViewForImage(final View view, final GLFilterImageView img, final Bitmap bitmap) {

        if (!forShowOffOnly) {

            final ImageGLSurfaceView glSurfaceView = new ImageGLSurfaceView(getActivity(), null);
            // The cast keeps the low 32 bits of the clock. Adding the growing extraCount gives
            // surfaces created within the same millisecond different ids.
            glSurfaceView.setId((int) System.currentTimeMillis() + extraCount);
            extraCount++;
            glSurfaceView.setSurfaceCreatedCallback(new SurfaceReadyCallback(this, img, glSurfaceView, bitmap));

            RelativeLayout container = (RelativeLayout) view.findViewById(R.id.glview_container);
            container.addView(glSurfaceView);
        }


    }

    /**
     * Starts at 1 and grows by one for each GL surface created.
     */
    int extraCount = 1;

    /**
     * The same filter string goes to every cell, so all five always show one filter.
     */
    @Override
    public void setFilterConfig(String fc) {
        img1.setFilterConfig(fc);
        img2.setFilterConfig(fc);
        img3.setFilterConfig(fc);
        img4.setFilterConfig(fc);
        img5.setFilterConfig(fc);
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
     * Edges on the collage border get the full padding and inner edges get half. Two neighbouring
     * cells therefore leave one full gap: with padding p, fl1 gets p on the left and top and p/2
     * on the right and bottom.
     */
    @Override
    public void setGridPadding(int padding) {
        curPadding = ViewUtils.dpToPx(getActivity(), padding);
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) fl1.getLayoutParams();
        lp1.setMargins(curPadding, curPadding, curPadding / 2, curPadding / 2);

        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) fl2.getLayoutParams();
        lp2.setMargins(curPadding, curPadding / 2, curPadding / 2, curPadding / 2);

        RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) fl3.getLayoutParams();
        lp3.setMargins(curPadding, curPadding / 2, curPadding / 2, curPadding / 2);

        RelativeLayout.LayoutParams lp4 = (RelativeLayout.LayoutParams) fl4.getLayoutParams();
        lp4.setMargins(curPadding, curPadding / 2, curPadding / 2, curPadding);

        RelativeLayout.LayoutParams lp5 = (RelativeLayout.LayoutParams) fl5.getLayoutParams();
        lp5.setMargins(curPadding / 2, curPadding, curPadding, curPadding);

        fl1.setLayoutParams(lp1);
        fl2.setLayoutParams(lp2);
        fl3.setLayoutParams(lp3);
        fl4.setLayoutParams(lp4);
        fl5.setLayoutParams(lp5);

        // Runs after the margins are set, so only the dividers get the 20dp minimum and stay wide
        // enough to grab. Asking for 8dp gives 8dp gaps but 20dp dividers, and curPadding keeps
        // the 20dp value afterwards.
        if (padding < 20) {
            padding = 20;
            curPadding = ViewUtils.dpToPx(getActivity(), padding);
        }

        div1.getLayoutParams().width = curPadding;
        div2.getLayoutParams().height = curPadding;
        div3.getLayoutParams().height = curPadding;
        div4.getLayoutParams().height = curPadding;

        // Each divider is centred on its boundary. div1 sits at rl1's right edge minus half its
        // thickness, and each horizontal divider sits at the bottom of the region above it.
        div1.setX(rl1.getWidth() - curPadding / 2);
        div2.setY(rl3.getY() + rl3.getHeight() - curPadding / 2);
        div3.setY(rl4.getY() + rl4.getHeight() - curPadding / 2);
        div4.setY(rl5.getY() + rl5.getHeight() - curPadding / 2);

    }

    /**
     * Effects are not applied in this collage. setEffectConfigIndex hands back the index
     * unchanged.
     */
    @Override
    public void setEffectProgress(int progress, int lookupResId) {
    }

    @Override
    public int setEffectConfigIndex(int index) {
        return index;
    }

    @Override
    public void setCornerRadius(int radius) {
        // Recorded before the casts, so the value is kept even when a frame is not a
        // RoundCornerFrameLayout and the remaining frames are skipped.
        curRadius = radius;
        try {
            ((RoundCornerFrameLayout) fl1).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl2).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl3).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl4).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl5).setCornerRadius(radius);
        } catch (Exception es) {
        }
    }

    /**
     * Drags a divider. On down it brings the divider to front, highlights it and records the
     * anchor. On each move, dx is the anchor minus the current position. Dragging div1 right by
     * 5px gives dx = -5, so rl1 grows 5px wider, rl2 shrinks by 5px and shifts 5px right, and the
     * divider follows.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        float x;
        float y;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                v.bringToFront();

                v.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divColor));
                tX = event.getX();
                tY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:

                x = event.getX();
                y = event.getY();

                // The fractional part is dropped, so moves under one pixel have no effect.
                int dx = (int) (tX - x);
                int dy = (int) (tY - y);

                Log.i("movetest", "tX : " + tX + "  x : " + x + "  dx : " + dx);

                v.bringToFront();

                if (v.getId() == R.id.div1) {

                    // A step that would push div1 past rl2's right edge or left of 0 is ignored by
                    // the empty branch.
                    if ((v.getX() - dx + v.getWidth() > rl2.getX() + rl2.getWidth()) || (v.getX() - dx < 0)) {

                    } else {

                        rl1.getLayoutParams().width -= dx;
                        // A region whose width falls below zero is hidden instead of being laid
                        // out with that width.
                        if (rl1.getLayoutParams().width >= 0) {
                            rl1.setVisibility(View.VISIBLE);
                        } else {
                            rl1.setVisibility(View.GONE);
                        }

                        rl2.getLayoutParams().width += dx;

                        if (rl2.getLayoutParams().width >= 0) {
                            rl2.setVisibility(View.VISIBLE);
                        } else {
                            rl2.setVisibility(View.GONE);
                        }

                        Log.i("movetest", "rl1 : " + rl1.getLayoutParams().width + "  rl2 : " + rl2.getLayoutParams().width);
                        // rl2 shifts by the same amount it shrinks, so its right edge stays fixed
                        // while its left edge follows the divider.
                        rl2.setX(rl2.getX() - dx);
                        rl2.requestLayout();
                        rl2.postInvalidate();
                        v.setX(v.getX() - dx);
                    }
                } else if (v.getId() == R.id.div2) {

                    // div2 stays between the top of the collage and the bottom edge of div3.
                    if ((v.getY() - dy + v.getHeight() > div3.getY() + div3.getHeight()) || (v.getY() - dy < 0)) {

                    } else {

                        rl3.getLayoutParams().height -= dy;
                        if (rl3.getLayoutParams().height >= 0) {
                            rl3.setVisibility(View.VISIBLE);
                        } else {
                            rl3.setVisibility(View.GONE);
                        }

                        rl4.getLayoutParams().height += dy;

                        if (rl4.getLayoutParams().height >= 0) {
                            rl4.setVisibility(View.VISIBLE);
                        } else {
                            rl4.setVisibility(View.GONE);
                        }

                        Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                        // rl4 moves by the same amount its height changes, so only its top edge
                        // follows the divider.
                        rl4.setY(rl4.getY() - dy);

                        v.setY(v.getY() - dy);
                    }
                } else if (v.getId() == R.id.div3) {

                    // div3 is held between div2 and the bottom edge of div4, so the horizontal
                    // dividers never pass one another.
                    if ((v.getY() - dy + v.getHeight() > div4.getY() + div4.getHeight()) || (v.getY() - dy < div2.getY())) {

                    } else {

                        rl4.getLayoutParams().height -= dy;
                        if (rl4.getLayoutParams().height >= 0) {
                            rl4.setVisibility(View.VISIBLE);
                        } else {
                            rl4.setVisibility(View.GONE);
                        }

                        rl5.getLayoutParams().height += dy;

                        if (rl5.getLayoutParams().height >= 0) {
                            rl5.setVisibility(View.VISIBLE);
                        } else {
                            rl5.setVisibility(View.GONE);
                        }

                        Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                        rl5.setY(rl5.getY() - dy);

                        v.setY(v.getY() - dy);
                    }
                } else if (v.getId() == R.id.div4) {

                    // div4 is bounded above by div3 and below by the bottom edge of rl6.
                    if ((v.getY() - dy + v.getHeight() > rl6.getY() + rl6.getHeight()) || (v.getY() - dy < div3.getY())) {

                    } else {

                        rl5.getLayoutParams().height -= dy;
                        if (rl5.getLayoutParams().height >= 0) {
                            rl5.setVisibility(View.VISIBLE);
                        } else {
                            rl5.setVisibility(View.GONE);
                        }

                        rl6.getLayoutParams().height += dy;

                        if (rl6.getLayoutParams().height >= 0) {
                            rl6.setVisibility(View.VISIBLE);
                        } else {
                            rl6.setVisibility(View.GONE);
                        }

                        Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                        rl6.setY(rl6.getY() - dy);

                        v.setY(v.getY() - dy);
                    }
                }

                // Makes the changed LayoutParams take effect.
                v.requestLayout();
                v.postInvalidate();
                break;
            case MotionEvent.ACTION_UP:

                // Clears the highlight set on ACTION_DOWN.
                v.setBackgroundColor(0);
                break;
        }

        // Returns true for every event, so the divider keeps receiving the later move and up
        // events of the same gesture.
        return true;
    }

    /**
     * Makes main_rel a square as wide as the screen, then places the regions. rl1 and rl2 both get
     * width S_2P, and rl2's second argument is S_2P. rl3 to rl6 each get S_4P as the last
     * argument, and their third argument steps 0, S_4P, 2·S_4P and 3·S_4P. GridPaddingRunnable12
     * is posted only after this sizing.
     */
    final void optimizeLayout(View view) {

        RelativeLayout rl_main = (RelativeLayout) view.findViewById(R.id.main_rel);
        rl_main.getLayoutParams().width = BPCM_MainActivity.screenWidth;
        rl_main.getLayoutParams().height = BPCM_MainActivity.screenWidth;
        rl_main.invalidate();

        ViewUtils.optimizeView(rl1, 0, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl2, LayoutConstants.S_2P, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl3, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_4P);
        ViewUtils.optimizeView(rl4, 0, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_4P);
        ViewUtils.optimizeView(rl5, 0, 2 * LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_4P);
        ViewUtils.optimizeView(rl6, 0, 3 * LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_4P);

        view.post(new GridPaddingRunnable12(this));
    }

    /**
     * The request codes are distinct, so onActivityResult can tell a new photo apart from a
     * replaced or edited one.
     */
    private static final int GALLERY_PICTURE_SINGLE = 533;
    static final int CHANGE_PICTURE = 633;
    static final int PHOTO_EDITOR = 733;

    /**
     * Records which cell was tapped before the picker opens, because the result is written to
     * focusedView.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.img1:
                focusedView = img1;
                onGalleryButtonClick(GALLERY_PICTURE_SINGLE);
                break;
            case R.id.img2:
                focusedView = img2;
                onGalleryButtonClick(GALLERY_PICTURE_SINGLE);
                break;
            case R.id.img3:
                focusedView = img3;
                onGalleryButtonClick(GALLERY_PICTURE_SINGLE);
                break;
            case R.id.img4:
                focusedView = img4;
                onGalleryButtonClick(GALLERY_PICTURE_SINGLE);
                break;
            case R.id.img5:
                focusedView = img5;
                onGalleryButtonClick(GALLERY_PICTURE_SINGLE);
                break;

        }

    }

    /**
     * Wraps an ACTION_PICK intent for any image type in a chooser. Because the fragment starts it,
     * the result comes back to this fragment's onActivityResult with the given code.
     */
    final void onGalleryButtonClick(int code) {
        Intent i = new Intent();
        i.setType("image/*");
        i.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(i, getResources().getString(R.string.select_picture)), code);
    }

    /**
     * Only RESULT_OK is handled, so a cancelled pick leaves the cell unchanged. Results go to
     * focusedView, which must still be the cell chosen before the launch. A single pick appends to
     * the shared list and goes to the first empty cell, while replace and edit overwrite the
     * focused cell's slot.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == GALLERY_PICTURE_SINGLE) {
                try {
                    // The picked image is resampled against the screen width before it is stored.
                    Bitmap bitmap = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    // The appended photo goes to the first empty cell, so its slot matches the list index.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, BPCM_ImageGalleryActivity.selectedBitmaps.size(),
                            img1, img2, img3, img4, img5);
                    BPCM_ImageGalleryActivity.selectedBitmaps.add(bitmap);
                    setImageBitmap(bitmap, (ImageView) focusedView);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);

                } catch (IOException e) {
                    // A decode failure happens before the add, so both the list and the cell stay
                    // unchanged.
                    e.printStackTrace();
                }
            }

            if (requestCode == CHANGE_PICTURE) {

                try {
                    Bitmap b = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    // Overwrites the list slot of the focused cell, then binds a new GL surface
                    // with the new bitmap.
                    storeBitmap(focusedView, b);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, b);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (requestCode == PHOTO_EDITOR) {

                // The editor's result is stored as a new mutable copy, so the list slot does not
                // share that bitmap object.
                Bitmap b = BPCM_PhotoEditorActivity.resultBitmap.copy(BPCM_PhotoEditorActivity.resultBitmap.getConfig(), true);
                storeBitmap(focusedView, b);
                createGLViewForImage(view, (GLFilterImageView) focusedView, b);
            }


        }
    }

    /**
     * Maps the cell to list index 0 to 4 and returns a mutable copy, so callers can change it
     * without touching the stored entry. The list must already hold a bitmap at that index.
     */
    final Bitmap getStoredBitmap(View v) {

        Bitmap b = null;
        if (v == img1) {
            b = BPCM_ImageGalleryActivity.selectedBitmaps.get(0);
        }
        if (v == img2) {
            b = BPCM_ImageGalleryActivity.selectedBitmaps.get(1);
        }
        if (v == img3) {
            b = BPCM_ImageGalleryActivity.selectedBitmaps.get(2);
        }
        if (v == img4) {
            b = BPCM_ImageGalleryActivity.selectedBitmaps.get(3);
        }
        if (v == img5) {
            b = BPCM_ImageGalleryActivity.selectedBitmaps.get(4);
        }

        return b.copy(b.getConfig(), true);
    }

    /**
     * List.set needs the slot to exist already. Because cells are filled in index order, a filled
     * cell always has its slot.
     */
    private void storeBitmap(View v, Bitmap b) {

        if (v == img1) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(0, b);
        }
        if (v == img2) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(1, b);
        }
        if (v == img3) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(2, b);
        }
        if (v == img4) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(3, b);
        }
        if (v == img5) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(4, b);
        }
    }

    /**
     * The bitmap fills the cell's frame. The preview crops it to fill the cell, while the editor
     * fits the whole image and adds a rotatable gesture listener that reports touches through
     * onTouchCallback and passes gestures to gdetector.
     */
    private void setImageBitmap(Bitmap b, ImageView v) {

        v.setImageBitmap(b);
        v.getLayoutParams().width = LayoutConstants.MATCH_PARENT;
        v.getLayoutParams().height = LayoutConstants.MATCH_PARENT;
        if (forShowOffOnly) {
            v.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            v.setScaleType(ImageView.ScaleType.FIT_CENTER);

            v.setOnTouchListener(new GestureTouchListener().enableRotation(true).setOnTouchCallbackListener(this).setGestureListener(gdetector));
        }
    }

    /**
     * The cell last touched becomes the target of later popup actions and results.
     */
    @Override
    public void onTouchCallback(View v) {
        focusedView = v;
    }

    @Override
    public void onTouchUpCallback(View v) {

    }

    /**
     * Builds the action popup once, sized to its content, but does not show it. Elevation is set
     * only from Lollipop on, since PopupWindow.setElevation first exists there. The open, delete
     * and cancel entries each get a listener that holds this fragment.
     */
    private void initPopupWindow() {

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_dialog, null);
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }

        TextView tv_clear = (TextView) popupView.findViewById(R.id.delete);
        TextView tv_cancel = (TextView) popupView.findViewById(R.id.cancel);
        TextView tv_open = (TextView) popupView.findViewById(R.id.open);

        tv_open.setOnClickListener(new OpenGalleryClickListener5(this));

        tv_clear.setOnClickListener(new EditPhotoClickListener10(this));

        tv_cancel.setOnClickListener(new CancelClickListener8(this));
    }

    /**
     * The gesture events this detector handles are delivered to DoubleTapPopupListener4.
     */
    private void initGd() {

        gdetector = new GestureDetector(getActivity(), new DoubleTapPopupListener4(this));
    }

}
