/*
 * Shows a four-cell photo collage filled from the shared BPCM_ImageGalleryActivity.selectedBitmaps
 * list; unless built with forShowOffOnly, the user can drag three dividers to resize cells, tap a
 * cell to add a photo and double-tap for a popup to replace or edit one. onViewCreated wires the
 * views, posts the layout work and then fills the cells; each filled cell gets its own
 * ImageGLSurfaceView, whose creation callback hands the bitmap to that cell. focusedView tells
 * onActivityResult which cell and list slot a picked or edited bitmap belongs to. Filter, padding
 * and radius calls from the host apply to all four cells.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.app.ActionBar;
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

public class FragmentCollageFifty extends Fragment implements View.OnClickListener, View.OnTouchListener, TouchCallbackListener, OnTouchCallbackListener {

    View view;
    /**
     * True for a read-only preview: no touch handling, no GL surfaces, and images are
     * center-cropped.
     */
    private boolean forShowOffOnly;
    /**
     * The cell that the next picker or editor result is written into; set by cell clicks and by
     * gesture touch callbacks.
     */
    View focusedView;
    /**
     * Start from resource defaults; setGridPadding and setCornerRadius overwrite them, and
     * GridLayoutRunnable reapplies them.
     */
    int curPadding = 0, curRadius = 0;
    PopupWindow mPopupWindow;

    /**
     * The flag travels in the arguments Bundle, so onViewCreated reads it back from there.
     */
    public static FragmentCollageFifty newInstance(boolean forShowOffOnly) {
        FragmentCollageFifty fragment = new FragmentCollageFifty();
        Bundle args = new Bundle();
        args.putBoolean("forShowOffOnly", forShowOffOnly);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * div1 trades width between rl1 and rl2, div2 trades height between rl3 and rl4, and div3
     * trades height between rl5 and rl6.
     */
    private RelativeLayout rl1, rl2, rl3, rl4, rl5, rl6;
    private View div1, div2, div3;
    /**
     * img1 is package-visible because ApplyBitmapRunnable copies its current filter config to
     * every newly bound cell.
     */
    GLFilterImageView img1;
    private GLFilterImageView img2, img3, img4;
    /**
     * The margins of these frames form the visible padding; setCornerRadius casts them to
     * RoundCornerFrameLayout.
     */
    FrameLayout fl1, fl2, fl3, fl4;
    /**
     * Added to the timestamp in createGLViewForImage so that surfaces created in the same
     * millisecond still get distinct ids.
     */
    int extraCount = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bpcm_fragment_collage_50, container, false);
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        view = v;
        curPadding = getActivity().getResources().getInteger(R.integer.default_padding);
        curRadius = getActivity().getResources().getInteger(R.integer.default_radus);
        forShowOffOnly = getArguments().getBoolean("forShowOffOnly");
        rl1 = view.findViewById(R.id.rl1);
        rl2 = view.findViewById(R.id.rl2);
        rl3 = view.findViewById(R.id.rl3);
        rl4 = view.findViewById(R.id.rl4);
        rl5 = view.findViewById(R.id.rl5);
        rl6 = view.findViewById(R.id.rl6);
        fl1 = view.findViewById(R.id.fl1);
        fl2 = view.findViewById(R.id.fl2);
        fl3 = view.findViewById(R.id.fl3);
        fl4 = view.findViewById(R.id.fl4);
        img1 = view.findViewById(R.id.img1);
        img2 = view.findViewById(R.id.img2);
        img3 = view.findViewById(R.id.img3);
        img4 = view.findViewById(R.id.img4);
        div1 = view.findViewById(R.id.div1);
        div2 = view.findViewById(R.id.div2);
        div3 = view.findViewById(R.id.div3);

        // Dividers and cell clicks respond only in edit mode, so a preview stays static.
        if (!forShowOffOnly) {
            div1.setOnTouchListener(this);
            div2.setOnTouchListener(this);
            div3.setOnTouchListener(this);
            img1.setOnClickListener(this);
            img2.setOnClickListener(this);
            img3.setOnClickListener(this);
            img4.setOnClickListener(this);
            ViewUtils.blinkMe(getActivity(), div1);
        }
        super.onViewCreated(view, savedInstanceState);
        // Posting defers the layout work until the view is attached to the window.
        view.post(new OptimizeLayoutRunnable4(this, view));

        // Must run before setImageBitmap, which hands mGdetector to each cell's touch listener;
        // called later, the listeners would get null.
        initGd();

        // List index i fills cell i+1 only when that many bitmaps exist. Example: with 2 bitmaps,
        // img1 and img2 are filled and img3 and img4 stay empty.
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
        initPopupWindow();
    }

    @Override
    public void onClick(View v) {
        // Any other id returns early, so only the four cells open the picker.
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
            default:
                return;
        }
        // Request 533 means "add a new photo" in onActivityResult.
        onGalleryButtonClick(533);
    }

    private void initGd() {
        mGdetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // An open popup is dismissed first so that it reappears at the new tap.
                if (mPopupWindow != null) {
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                    int screenPosX = (int) e.getRawX();
                    int screenPosY = (int) e.getRawY();
                    RelativeLayout mainRel = view.findViewById(R.id.main_rel);
                    // The raw tap is already in screen coordinates. Example: a tap at
                    // (300, 500) places the popup at (300, 500).
                    mPopupWindow.showAtLocation(mainRel, Gravity.TOP | Gravity.LEFT, screenPosX, screenPosY);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
            }
        });
    }

    private void initPopupWindow() {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup_dialog, null);
        // WRAP_CONTENT sizes the popup to its three text actions.
        mPopupWindow = new PopupWindow(popupView, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);

        // setElevation exists only from API 21 on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }

        TextView delete = popupView.findViewById(R.id.delete);
        TextView cancel = (TextView) popupView.findViewById(R.id.cancel);
        TextView open = popupView.findViewById(R.id.open);

        // Picks a replacement image for focusedView (request 633).
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                onGalleryButtonClick(633);
            }
        });

        // Sends a mutable copy of the focused cell's bitmap to the photo editor through a static
        // field; the result returns as request 733.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                Bitmap bitmap = getStoredBitmap(focusedView);
                BPCM_PhotoEditorActivity.bitmap = bitmap.copy(bitmap.getConfig(), true);
                Intent mainIntent = new Intent(getActivity(), BPCM_PhotoEditorActivity.class);
                mainIntent.setAction(Intent.ACTION_MAIN);
                startActivityForResult(mainIntent, 733);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }


    /**
     * Makes the collage area a square of screen width and sets the starting size of the six
     * containers.
     */
    final void optimizeLayout(View view) {
        RelativeLayout mainRel = view.findViewById(R.id.main_rel);
        mainRel.getLayoutParams().width = BPCM_MainActivity.screenWidth;
        mainRel.getLayoutParams().height = BPCM_MainActivity.screenWidth;
        mainRel.invalidate();

        ViewUtils.optimizeView(rl1, 0, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl2, LayoutConstants.S_2P, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl3, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);
        ViewUtils.optimizeView(rl4, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);
        ViewUtils.optimizeView(rl5, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);
        ViewUtils.optimizeView(rl6, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);

        // Posted so setGridPadding runs after this layout pass, when rl1, rl3 and rl5 report the
        // measured sizes it uses to place the dividers.
        view.post(new GridLayoutRunnable(this));
    }

    /**
     * The request code passes through the chooser unchanged and selects the branch in
     * onActivityResult.
     */
    final void onGalleryButtonClick(int galleryButtonID) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), galleryButtonID);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and focusedView keeps its value.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 533) {
                try {
                    // The picked image is resampled against screen width before use; a read
                    // failure is only printed and leaves the cell unchanged.
                    Bitmap bitmap = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    // The appended photo goes to the first empty cell, so its slot matches the list index.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, BPCM_ImageGalleryActivity.selectedBitmaps.size(),
                            img1, img2, img3, img4);
                    BPCM_ImageGalleryActivity.selectedBitmaps.add(bitmap);
                    setImageBitmap(bitmap, (ImageView) focusedView);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Replaces the bitmap in focusedView's list slot and rebuilds its GL surface.
            if (requestCode == 633) {
                try {
                    Bitmap bitmap = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    storeBitmap(focusedView, bitmap);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 733) {
                // A mutable copy is stored, so the cell does not share the editor's static
                // resultBitmap.
                Bitmap bm = BPCM_PhotoEditorActivity.resultBitmap.copy(BPCM_PhotoEditorActivity.resultBitmap.getConfig(), true);
                storeBitmap(focusedView, bm);
                createGLViewForImage(view, (GLFilterImageView) focusedView, bm);
            }
        }
    }

    /**
     * Maps a cell to its list slot (img1 to 0 through img4 to 3) and returns a mutable copy, so
     * edits never touch the stored bitmap. The view must be one of the four cells and its slot
     * must exist in the list.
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

        return bitmap.copy(bitmap.getConfig(), true);
    }

    /**
     * Stretches the image to its frame; the preview crops to fill, while edit mode fits the whole
     * image and adds rotate and drag gestures plus the shared double-tap detector.
     */
    private void setImageBitmap(Bitmap bitmap, ImageView img) {
        img.setImageBitmap(bitmap);
        img.getLayoutParams().width = LayoutConstants.MATCH_PARENT;
        img.getLayoutParams().height = LayoutConstants.MATCH_PARENT;
        if (forShowOffOnly) {
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Passing this as the callback lets onTouchCallback move focusedView to whichever cell
            // was touched.
            img.setOnTouchListener(new GestureTouchListener().enableRotation(true).setOnTouchCallbackListener(this).setGestureListener(mGdetector));
        }
    }

    /**
     * Shared by all four cells' touch listeners, so a double tap on any cell opens the same popup.
     */
    private GestureDetector mGdetector;

    /**
     * Each call adds a new surface to glview_container; once it exists, GLSurfaceCreatedCallback
     * binds the bitmap to the cell. Nothing happens in preview mode.
     */
    private void createGLViewForImage(View rootView, GLFilterImageView img, Bitmap bitmap) {
        if (!forShowOffOnly) {
            ImageGLSurfaceView mainImageView = new ImageGLSurfaceView(getActivity(), null);
            // The int cast keeps the low 32 bits of the time; adding the counter separates ids
            // made within one millisecond.
            final int id = (int) System.currentTimeMillis() + extraCount;
            extraCount++;
            mainImageView.setId(id);
            mainImageView.setSurfaceCreatedCallback(new GLSurfaceCreatedCallback(this, img, mainImageView, bitmap));
            ((RelativeLayout) rootView.findViewById(R.id.glview_container)).addView(mainImageView);
        }
    }

    /**
     * The value arrives in dp and is converted to pixels before use.
     */
    @Override
    public void setGridPadding(int pad) {
        curPadding = ViewUtils.dpToPx(getActivity(), pad);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) fl1.getLayoutParams();
        // Outer edges get the full padding P and inner edges P/2, so two neighbours together leave
        // P between them. Example: P=30 px gives 30 at the border and 15+15=30 between cells.
        lp.setMargins(curPadding, curPadding, curPadding / 2, curPadding / 2);
        fl1.setLayoutParams(lp);
        lp = (RelativeLayout.LayoutParams) fl2.getLayoutParams();
        lp.setMargins(curPadding, curPadding / 2, curPadding / 2, curPadding);
        fl2.setLayoutParams(lp);
        lp = (RelativeLayout.LayoutParams) fl3.getLayoutParams();
        lp.setMargins(curPadding / 2, curPadding, curPadding, curPadding / 2);
        fl3.setLayoutParams(lp);
        lp = (RelativeLayout.LayoutParams) fl4.getLayoutParams();
        lp.setMargins(curPadding / 2, curPadding / 2, curPadding, curPadding);
        fl4.setLayoutParams(lp);

        // Below 20 dp the dividers are given 20 dp of thickness, so curPadding then holds the
        // divider thickness rather than the margin.
        if (pad < 20)
            curPadding = ViewUtils.dpToPx(getActivity(), 20);
        div1.getLayoutParams().width = curPadding;
        // Centres the divider on the edge of rl1. Example: rl1 width 540 and thickness 60 put it
        // at x=510.
        div1.setX(rl1.getWidth() - curPadding / 2);
        div2.getLayoutParams().height = curPadding;
        div2.setY(rl3.getHeight() - curPadding / 2);
        div3.getLayoutParams().height = curPadding;
        div3.setY(rl5.getHeight() - curPadding / 2);
    }

    /**
     * The touch point within the divider at ACTION_DOWN.
     */
    private float tX = 0, tY = 0;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.bringToFront();
                view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divColor));
                tX = event.getX();
                tY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Coordinates are relative to the divider, which moves with the finger, so tX
                // needs no update. Example: dragging 12 px right gives getX()=tX+12 and dx=-12, so
                // rl1 grows by 12, rl2 shrinks by 12, and both rl2 and the divider shift right by
                // 12.
                int dx = (int) (tX - event.getX());
                int dy = (int) (tY - event.getY());
                view.bringToFront();
                // The move is applied only if the divider would stay between 0 and the far edge of
                // rl2; otherwise the step is dropped.
                if (view.getId() == R.id.div1 && !((view.getX() - dx + view.getWidth() > rl2.getX() + rl2.getWidth()) || (view.getX() - dx < 0))) {
                    rl1.getLayoutParams().width -= dx;
                    // A negative size hides the side (GONE); zero or more shows it again.
                    if (rl1.getLayoutParams().width >= 0)
                        rl1.setVisibility(View.VISIBLE);
                    else
                        rl1.setVisibility(View.GONE);
                    rl2.getLayoutParams().width += dx;
                    if (rl2.getLayoutParams().width >= 0)
                        rl2.setVisibility(View.VISIBLE);
                    else
                        rl2.setVisibility(View.GONE);
                    rl2.setX(rl2.getX() - dx);
                    rl2.requestLayout();
                    rl2.postInvalidate();

                    view.setX(view.getX() - dx);
                } else if (view.getId() == R.id.div2 && !(view.getY() - dy + view.getHeight() > rl4.getY() + rl4.getHeight() || view.getY() - dy < 0)) {
                    rl3.getLayoutParams().height -= dy;
                    if (rl3.getLayoutParams().height >= 0)
                        rl3.setVisibility(View.VISIBLE);
                    else
                        rl3.setVisibility(View.GONE);
                    rl4.getLayoutParams().height += dy;
                    if (rl4.getLayoutParams().height >= 0)
                        rl4.setVisibility(View.VISIBLE);
                    else
                        rl4.setVisibility(View.GONE);
                    rl4.setY(rl4.getY() - dy);
                    view.setY(view.getY() - dy);


                } else if (view.getId() == R.id.div3 && !(view.getY() - dy + view.getHeight() > rl6.getY() + rl6.getHeight() || view.getY() - dy < 0)) {
                    rl5.getLayoutParams().height -= dy;
                    if (rl5.getLayoutParams().height >= 0)
                        rl5.setVisibility(View.VISIBLE);
                    else
                        rl5.setVisibility(View.GONE);
                    rl6.getLayoutParams().height += dy;
                    if (rl6.getLayoutParams().height >= 0)
                        rl6.setVisibility(View.VISIBLE);
                    else
                        rl6.setVisibility(View.GONE);
                    rl6.setY(rl6.getY() - dy);

                    view.setY(view.getY() - dy);
                }
                // The divider is relaid out on every move event, even when the bounds check
                // rejects the step.
                view.requestLayout();
                view.postInvalidate();
                break;
            // Restores the transparent look that ACTION_DOWN replaced with the highlight colour.
            case MotionEvent.ACTION_UP:
                view.setBackgroundColor(Color.TRANSPARENT);
                break;
        }
        // Consuming every event keeps the whole gesture on this divider.
        return true;
    }

    /**
     * Returns the index unchanged and changes nothing in the fragment.
     */
    @Override
    public int setEffectConfigIndex(int index) {
        return index;
    }

    /**
     * The same config goes to all four cells, so the collage keeps one filter.
     */
    @Override
    public void setFilterConfig(String Config) {
        img1.setFilterConfig(Config);
        img2.setFilterConfig(Config);
        img3.setFilterConfig(Config);
        img4.setFilterConfig(Config);
    }

    @Override
    public void setFilterProgress(float progress) {
        img1.setFilterProgress(progress);
        img2.setFilterProgress(progress);
        img3.setFilterProgress(progress);
        img4.setFilterProgress(progress);
    }

    /**
     * Left empty; effect progress has no effect in this layout.
     */
    @Override
    public void setEffectProgress(int progress, int index) {
    }

    /**
     * Makes the touched cell the target of a later double-tap popup action.
     */
    @Override
    public void onTouchCallback(View view) {
        focusedView = view;
    }

    /**
     * The radius is stored first so GridLayoutRunnable can reapply it; if a cast or call throws,
     * the frames after it are skipped silently.
     */
    @Override
    public void setCornerRadius(int radius) {
        curRadius = radius;
        try {
            ((RoundCornerFrameLayout) fl1).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl2).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl3).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl4).setCornerRadius(radius);
        } catch (Exception e) {

        }
    }

    /**
     * Left empty; lifting a finger off a cell changes no state.
     */
    @Override
    public void onTouchUpCallback(View view) {

    }

    /**
     * Writes into slot 0 to 3 for img1 to img4; List.set needs that slot to exist already, unlike
     * the append used for request 533.
     */
    private void storeBitmap(View imageView, Bitmap bitmap) {
        if (imageView == img1)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(0, bitmap);
        if (imageView == img2)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(1, bitmap);
        if (imageView == img3)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(2, bitmap);
        if (imageView == img4)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(3, bitmap);
    }

}
