/*
 * Runs a five-cell photo collage on a square board, filling the cells in order from the shared
 * BPCM_ImageGalleryActivity.selectedBitmaps list. In edit mode, four dividers can be dragged to
 * resize the columns and rows. Tapping a cell opens a picker, and a double tap opens a popup, and
 * both picker and editor results come back through onActivityResult. focusedView is set by clicks
 * and by the image touch callback, and it decides which cell and which list slot each result
 * changes. The filter, padding and radius setters apply one value to all five cells.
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
import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;
import com.evvobex.babyphotocollagemaker.Utils.GestureTouchListener;
import com.evvobex.babyphotocollagemaker.Utils.LayoutConstants;
import com.evvobex.babyphotocollagemaker.Utils.OnTouchCallbackListener;
import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;
import com.evvobex.babyphotocollagemaker.Utils.TouchCallbackListener;
import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

import java.io.IOException;

import org.wysaid.view.ImageGLSurfaceView;

public class FragmentCollageTwentyFour extends Fragment implements View.OnClickListener, View.OnTouchListener, OnTouchCallbackListener, TouchCallbackListener {

    /**
     * Package-visible. SurfaceCreatedUiUpdate copies img1's current filter config into each newly
     * loaded cell, so every cell shows the same filter.
     */
    GLFilterImageView img1;
    private GLFilterImageView img2, img3, img4, img5;
    /**
     * The cell that picker, editor and popup results apply to. It is set by onClick, by
     * onTouchCallback and, for request 533, by the first-empty-cell lookup.
     */
    View focusedView;
    /**
     * True for a read-only preview: cells use CENTER_CROP with no gesture listener, dividers and
     * cells get no listeners, and no GL surfaces are created.
     */
    private boolean forShowOffOnly;
    private RelativeLayout rl1, rl2, rl3, rl4, rl5, rl6, rl7;
    private View div1, div2, div3, div4;
    FrameLayout fl1, fl2, fl3, fl4, fl5;
    View view;
    PopupWindow mPopupWindow;
    private GestureDetector gdetector;
    /**
     * After setGridPadding this holds the divider thickness in pixels, not the cell margin,
     * because the value is raised to at least 20 dp once the margins are set.
     */
    int curPadding = 0;
    int curRadius = 0;
    /**
     * Touch-down position inside the divider being dragged. Each MOVE measures its offset from
     * this point.
     */
    private float tX = 0;
    private float tY = 0;
    /**
     * Added to the millisecond clock so that GL surfaces created within the same millisecond still
     * get different ids.
     */
    int extraCount = 1;

    /**
     * The flag goes into the arguments bundle so that onViewCreated can read it back, including
     * when the fragment is recreated.
     */
    public static FragmentCollageTwentyFour newInstance(boolean forShowOffOnly) {
        FragmentCollageTwentyFour fragment = new FragmentCollageTwentyFour();
        Bundle args = new Bundle();
        args.putBoolean("forShowOffOnly", forShowOffOnly);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens a chooser for any image type. The requestCode tells onActivityResult whether to append
     * a photo (533) or replace one (633).
     */
    final void onGalleryButtonClick(int requestCode) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), requestCode);
    }

    /**
     * Makes main_rel a square with side screenWidth. rl1 to rl3 step by S_3P in the first position
     * argument, and the rl4/rl5 and rl6/rl7 pairs each step by S_2P in the second.
     */
    final void optimizeLayout(View view) {
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.main_rel);
        relativeLayout.getLayoutParams().width = BPCM_MainActivity.screenWidth;
        relativeLayout.getLayoutParams().height = BPCM_MainActivity.screenWidth;
        relativeLayout.invalidate();
        ViewUtils.optimizeView(rl1, 0.0f, 0.0f, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl2, LayoutConstants.S_3P, 0.0f, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl3, LayoutConstants.S_3P*2, 0.0f, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl4, 0.0f, 0.0f, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);
        ViewUtils.optimizeView(rl5, 0.0f, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);
        ViewUtils.optimizeView(rl6, 0.0f, 0.0f, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);
        ViewUtils.optimizeView(rl7, 0.0f, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);
        // Queued on the UI thread so that the padding runnable runs after the size changes above
        // have been requested.
        view.post(new GridPaddingRunnable11(this));
    }

    /**
     * Edit mode shows the whole photo with FIT_CENTER and attaches a rotatable gesture listener
     * that reports back through onTouchCallback. Preview mode crops to fill the cell and returns
     * with no listener.
     */
    private void setImageBitmap(Bitmap bitmap, ImageView imageView) {
        imageView.setImageBitmap(bitmap);
        imageView.getLayoutParams().width = LayoutConstants.MATCH_PARENT;
        imageView.getLayoutParams().height = LayoutConstants.MATCH_PARENT;
        if (forShowOffOnly) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return;
        }
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // gdetector must already exist here. onViewCreated calls initGd before any cell is filled.
        imageView.setOnTouchListener(new GestureTouchListener().enableRotation(true).setOnTouchCallbackListener(this).setGestureListener(gdetector));
    }

    /**
     * Maps the cell to its list slot by identity: img1 is slot 0, up to img5 at slot 4. A view
     * that is none of the five stores nothing, and the slot must already exist because set does
     * not append.
     */
    private void storeBitmap(View view, Bitmap bitmap) {
        if (view == img1) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(0, bitmap);
        }
        if (view == img2) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(1, bitmap);
        }
        if (view == img3) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(2, bitmap);
        }
        if (view == img4) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(3, bitmap);
        }
        if (view == img5) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(4, bitmap);
        }
    }

    /**
     * Uses the same cell-to-slot mapping as storeBitmap and returns a mutable copy, so the caller
     * can edit the bitmap without changing the stored entry.
     */
    final Bitmap getStoredBitmap(View view) {
        Bitmap bitmap = null;
        if (view == img1) {
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(0);
        }
        if (view == img2) {
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(1);
        }
        if (view == img3) {
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(2);
        }
        if (view == img4) {
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(3);
        }
        if (view == img5) {
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(4);
        }
        return bitmap.copy(bitmap.getConfig(), true);
    }

    /**
     * The new surface goes into glview_container. SurfaceCreatedCallback8 receives the target
     * cell, the surface and the bitmap, which are the fields SurfaceCreatedUiUpdate later reads
     * from the callback.
     */
    private void createGLViewForImage(View view, GLFilterImageView img, Bitmap bitmap) {
        if (!forShowOffOnly) {
            ImageGLSurfaceView imageGLSurfaceView = new ImageGLSurfaceView(getActivity(), null);
            // For example, two calls in the same millisecond T get ids T+1 and T+2, because
            // extraCount is incremented after each use.
            imageGLSurfaceView.setId(((int) System.currentTimeMillis()) + this.extraCount);
            this.extraCount++;
            imageGLSurfaceView.setSurfaceCreatedCallback(new SurfaceCreatedCallback8(this,img,imageGLSurfaceView,bitmap));
            ((RelativeLayout) view.findViewById(R.id.glview_container)).addView(imageGLSurfaceView);
        }
    }

    /**
     * GestureListener shows the popup on a double tap. The detector is passed to each cell's
     * GestureTouchListener in setImageBitmap.
     */
    private void initGd() {
        this.gdetector = new GestureDetector(getActivity(), new GestureListener(this));
    }

    /**
     * Popup shown on double tap. "open" replaces the focused photo, "delete" sends it to the
     * editor and "cancel" only closes.
     */
    private void initPopupWindow() {
        View contentView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_dialog, null);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setElevation exists only from API 21, so older devices show the popup without a shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }
        TextView delete = (TextView) contentView.findViewById(R.id.delete);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        ((TextView) contentView.findViewById(R.id.open)).setOnClickListener(new ReplacePhotoClickListener2(this));
        delete.setOnClickListener(new EditInEditorClickListener(this));
        cancel.setOnClickListener(new CancelClickListener7(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled picker or editor changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            // Request 533 comes from tapping a cell. The photo is appended to the list and gets
            // both the image bitmap and a new GL surface.
            if (requestCode == 533) {
                try {
                    Bitmap resampleImageBitmap = ViewUtils.getResampleImageBitmap(intent.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    // The appended photo goes to the first empty cell, so its slot matches the list index.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, BPCM_ImageGalleryActivity.selectedBitmaps.size(),
                            img1, img2, img3, img4, img5);
                    BPCM_ImageGalleryActivity.selectedBitmaps.add(resampleImageBitmap);
                    setImageBitmap(resampleImageBitmap, (ImageView) focusedView);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, resampleImageBitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Request 633 overwrites the focused slot in place and rebuilds only the GL surface.
            // setImageBitmap is not called again, so the cell keeps its existing touch listener.
            if (requestCode == 633) {
                try {
                    Bitmap resampleImageBitmap = ViewUtils.getResampleImageBitmap(intent.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    storeBitmap(focusedView, resampleImageBitmap);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, resampleImageBitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 733) {
                // The editor hands its output back through a static field, and a copy is stored so
                // the list entry does not share that object with the editor.
                Bitmap copy = BPCM_PhotoEditorActivity.resultBitmap.copy(BPCM_PhotoEditorActivity.resultBitmap.getConfig(), true);
                storeBitmap(focusedView, copy);
                createGLViewForImage(view, (GLFilterImageView) focusedView, copy);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the five cell ids set focus and open the picker. Any other id returns before the
        // picker is opened.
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
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.bpcm_fragment_collage_24, viewGroup, false);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Drag handler for the four dividers. It returns true in every case, so the divider
        // consumes the whole gesture.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.bringToFront();
                view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divColor));
                // Recorded in the divider's own coordinates. Because the divider moves with the
                // finger, each MOVE's offset is roughly the step since the previous event.
                tX = motionEvent.getX();
                tY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                // dx and dy are positive when the finger moves left or up. For example, a touch
                // down at x=10 followed by a move to x=25 gives dx=-15, which later widens the
                // left or top cell by 15.
                int dy = (int) (tY - y);
                int dx = (int) (tX - x);
                Log.i("movetest", "tX : " + tX + "  x : " + x + "  dx : " + dx);
                view.bringToFront();
                // A move that would push a divider outside its allowed range is dropped. div1
                // stays between 0 and the right edge of div2, div2 between div1 and the right edge
                // of rl3, and div3 and div4 between 0 and the bottom of rl5 or rl7.
                if (view.getId() == R.id.div1 && (view.getX() - dx + view.getWidth() > div2.getX() + div2.getWidth() || view.getX() - dx < 0.0f)) {
                    return true;
                }
                if (view.getId() == R.id.div2 && (view.getX() - dx + view.getWidth() > rl3.getX() + rl3.getWidth() || view.getX() - dx < div1.getX())) {
                    return true;
                }
                if (view.getId() == R.id.div3 && (view.getY() - dy + view.getHeight() > rl5.getY() + rl5.getHeight() || view.getY() - dy < 0.0f)) {
                    return true;
                }
                if (view.getId() == R.id.div4 && (view.getY() - dy + view.getHeight() > rl7.getY() + rl7.getHeight() || view.getY() - dy < 0.0f)) {
                    return true;
                }
                // One cell grows by the amount the other shrinks, so the total width stays the
                // same. rl2 and the divider then shift by the same offset so that they follow the
                // boundary.
                if (view.getId() == R.id.div1) {
                    rl1.getLayoutParams().width -= dx;
                    if (rl1.getLayoutParams().width >= 0) {
                        rl1.setVisibility(View.VISIBLE);
                    } else {
                        // A width below zero hides the cell rather than giving it a negative size.
                        rl1.setVisibility(View.GONE);
                    }
                    rl2.getLayoutParams().width += dx;
                    if (rl2.getLayoutParams().width >= 0) {
                        rl2.setVisibility(View.VISIBLE);
                    } else {
                        rl2.setVisibility(View.GONE);
                    }
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().width + "  rl2 : " + rl2.getLayoutParams().width);
                    rl2.setX(rl2.getX() - dx);
                    view.setX(view.getX() - dx);
                    return true;
                }
                // div2 moves the boundary between rl2 and rl3 in the same way that div1 moves the
                // boundary between rl1 and rl2.
                if (view.getId() == R.id.div2) {
                    rl2.getLayoutParams().width -= dx;
                    if (rl2.getLayoutParams().width >= 0) {
                        rl2.setVisibility(View.VISIBLE);
                    } else {
                        rl2.setVisibility(View.GONE);
                    }
                    rl3.getLayoutParams().width += dx;
                    if (rl3.getLayoutParams().width >= 0) {
                        rl3.setVisibility(View.VISIBLE);
                    } else {
                        rl3.setVisibility(View.GONE);
                    }
                    rl3.setX(rl3.getX() - dx);
                    view.setX(view.getX() - dx);
                } else if (view.getId() == R.id.div4) {
                    rl6.getLayoutParams().height -= dy;
                    if (rl6.getLayoutParams().height >= 0) {
                        rl6.setVisibility(View.VISIBLE);
                    } else {
                        rl6.setVisibility(View.GONE);
                    }
                    rl7.getLayoutParams().height += dy;
                    if (rl7.getLayoutParams().height >= 0) {
                        rl7.setVisibility(View.VISIBLE);
                    } else {
                        rl7.setVisibility(View.GONE);
                    }
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                    rl7.setY(rl7.getY() - dy);
                    view.setY(view.getY() - dy);
                } else {
                    // div3 and any other view resize the rl4/rl5 rows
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
                    view.setY(view.getY() - dy);
                }
                // Asks for a new layout so the changed width or height takes effect. The div1
                // branch above returns before reaching this point.
                view.requestLayout();
                view.postInvalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Clears the highlight colour that was set on touch-down.
                view.setBackgroundColor(0);
                break;
        }
        return true;
    }

    @Override
    public void onTouchCallback(View view) {
        // GestureTouchListener reports the touched cell, which then becomes the target of the
        // popup's open and edit actions.
        focusedView = view;
    }

    @Override
    public void onTouchUpCallback(View view) {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        this.view = view;
        // The starting padding and radius come from integer resources until the setters change
        // them.
        curPadding = getActivity().getResources().getInteger(R.integer.default_padding);
        curRadius = getActivity().getResources().getInteger(R.integer.default_radus);
        // Read before any listener is attached, because both the wiring below and setImageBitmap
        // depend on this flag.
        this.forShowOffOnly = getArguments().getBoolean("forShowOffOnly");
        this.rl1 = (RelativeLayout) view.findViewById(R.id.rl1);
        this.rl2 = (RelativeLayout) view.findViewById(R.id.rl2);
        this.rl3 = (RelativeLayout) view.findViewById(R.id.rl3);
        this.rl4 = (RelativeLayout) view.findViewById(R.id.rl4);
        this.rl5 = (RelativeLayout) view.findViewById(R.id.rl5);
        this.rl6 = (RelativeLayout) view.findViewById(R.id.rl6);
        this.rl7 = (RelativeLayout) view.findViewById(R.id.rl7);
        fl1 = (FrameLayout) view.findViewById(R.id.fl1);
        fl2 = (FrameLayout) view.findViewById(R.id.fl2);
        fl3 = (FrameLayout) view.findViewById(R.id.fl3);
        fl4 = (FrameLayout) view.findViewById(R.id.fl4);
        fl5 = (FrameLayout) view.findViewById(R.id.fl5);
        this.img1 = (GLFilterImageView) view.findViewById(R.id.img1);
        this.img2 = (GLFilterImageView) view.findViewById(R.id.img2);
        this.img3 = (GLFilterImageView) view.findViewById(R.id.img3);
        this.img4 = (GLFilterImageView) view.findViewById(R.id.img4);
        this.img5 = (GLFilterImageView) view.findViewById(R.id.img5);
        this.div1 = view.findViewById(R.id.div1);
        this.div2 = view.findViewById(R.id.div2);
        this.div3 = view.findViewById(R.id.div3);
        this.div4 = view.findViewById(R.id.div4);
        // Dividers and cell taps are wired only in edit mode, so a preview cannot be resized or
        // refilled.
        if (!this.forShowOffOnly) {
            this.div1.setOnTouchListener(this);
            this.div2.setOnTouchListener(this);
            this.div3.setOnTouchListener(this);
            this.div4.setOnTouchListener(this);
            this.img1.setOnClickListener(this);
            this.img2.setOnClickListener(this);
            this.img3.setOnClickListener(this);
            this.img4.setOnClickListener(this);
            this.img5.setOnClickListener(this);
            ViewUtils.blinkMe(getActivity(), this.div1);
        }
        super.onViewCreated(view, bundle);
        // Posted so that the resizing runs from the UI thread's queue after onViewCreated has
        // returned.
        view.post(new OptimizeLayoutRunnable15(this, view));
        // Must come before the cells are filled, because setImageBitmap hands gdetector to each
        // cell's touch listener.
        initGd();
        // Each cell i is filled only if the list has more than i entries. For example, a list of
        // size 3 fills img1 to img3 and leaves img4 and img5 empty for later taps.
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(0), this.img1);
            createGLViewForImage(view, this.img1, BPCM_ImageGalleryActivity.selectedBitmaps.get(0));
        }
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 1) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(1), this.img2);
            createGLViewForImage(view, this.img2, BPCM_ImageGalleryActivity.selectedBitmaps.get(1));
        }
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 2) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(2), this.img3);
            createGLViewForImage(view, this.img3, BPCM_ImageGalleryActivity.selectedBitmaps.get(2));
        }
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 3) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(3), this.img4);
            createGLViewForImage(view, this.img4, BPCM_ImageGalleryActivity.selectedBitmaps.get(3));
        }
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 4) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(4), this.img5);
            createGLViewForImage(view, this.img5, BPCM_ImageGalleryActivity.selectedBitmaps.get(4));
        }
        // Created last. GestureListener skips the double tap while mPopupWindow is still null.
        initPopupWindow();
    }

    @Override
    public void setCornerRadius(int radius) {
        // Stored before the frames are updated, so curRadius holds the new value even if the
        // update below throws.
        curRadius =  radius;
        // Any exception, such as a frame that is not a RoundCornerFrameLayout, is ignored, and the
        // frames after the failing one keep their old radius.
        try {
            ((RoundCornerFrameLayout) fl1).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl2).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl3).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl4).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl5).setCornerRadius(radius);
        } catch (Exception e) {
        }
    }

    @Override
    public int setEffectConfigIndex(int index) {
        return index;
    }

    @Override
    public void setEffectProgress(int index, int progress) {
    }

    @Override
    public void setFilterConfig(String config) {
        // Applies the same filter to all five cells. Cells loaded later copy img1's config through
        // SurfaceCreatedUiUpdate.
        this.img1.setFilterConfig(config);
        this.img2.setFilterConfig(config);
        this.img3.setFilterConfig(config);
        this.img4.setFilterConfig(config);
        this.img5.setFilterConfig(config);
    }

    @Override
    public void setFilterProgress(float progress) {
        this.img1.setFilterProgress(progress);
        this.img2.setFilterProgress(progress);
        this.img3.setFilterProgress(progress);
        this.img4.setFilterProgress(progress);
        this.img5.setFilterProgress(progress);
    }

    @Override
    public void setGridPadding(int padding) {
        // The padding is given in dp and converted to pixels for the margins.
        curPadding = ViewUtils.dpToPx(getActivity(), padding);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fl1.getLayoutParams();
        // Outer edges get the full padding and inner edges get half, so two neighbouring cells add
        // up to one full gap. For example, with 10 px, fl1's right margin of 5 plus fl2's left
        // margin of 5 make a 10 px gap.
        layoutParams.setMargins(curPadding, curPadding, curPadding/2, curPadding);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) fl2.getLayoutParams();
        layoutParams2.setMargins(curPadding/2, curPadding, curPadding/2, curPadding/2);
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) fl3.getLayoutParams();
        layoutParams3.setMargins(curPadding/2, curPadding/2, curPadding/2, curPadding);
        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) fl4.getLayoutParams();
        layoutParams4.setMargins(curPadding/2, curPadding, curPadding, curPadding/2);
        RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) fl5.getLayoutParams();
        layoutParams5.setMargins(curPadding/2, curPadding/2, curPadding, curPadding);
        fl1.setLayoutParams(layoutParams);
        fl2.setLayoutParams(layoutParams2);
        fl3.setLayoutParams(layoutParams3);
        fl4.setLayoutParams(layoutParams4);
        fl5.setLayoutParams(layoutParams5);
        // The divider stays at least 20 dp thick so it can still be grabbed. For example, a
        // padding of 8 dp sets 8 dp margins but 20 dp dividers.
        if (padding < 20) {
            curPadding = ViewUtils.dpToPx(getActivity(), 20);
        }
        this.div1.getLayoutParams().width = curPadding;
        this.div2.getLayoutParams().width = curPadding;
        this.div3.getLayoutParams().height = curPadding;
        this.div4.getLayoutParams().height = curPadding;
        // Each divider is centred on its boundary by offsetting it by half its thickness from the
        // edge of the cell next to it.
        this.div1.setX(this.rl1.getWidth() - (curPadding / 2));
        this.div2.setX(this.rl2.getX() + this.rl2.getWidth() - (curPadding / 2));
        this.div3.setY((this.rl4.getHeight() - (curPadding / 2)));
        this.div4.setY((this.rl6.getHeight() - (curPadding / 2)));
    }
}
