/*
 * Shows a square collage of up to seven photo cells separated by draggable dividers, backed by the
 * shared list BPCM_ImageGalleryActivity.selectedBitmaps, where cell imgN always maps to list index
 * N-1. onViewCreated finds the views, fills cells from the list and posts OptimizeLayoutTask,
 * which sizes the grid and then posts LayoutRefreshTask to apply padding and corner radius.
 * Tapping an empty cell opens an image picker, and the popup actions open the picker or the photo
 * editor. onActivityResult writes the returned bitmap into the list and attaches a GL surface
 * whose GLSurfaceReadyCallback finishes the cell on the UI thread. When created with
 * forShowOffOnly, no touch handling, popup actions or GL views are set up.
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

/**
 * Acts both as the divider touch handler and the image click handler, and receives grid padding,
 * corner radius and filter changes through the two callback interfaces.
 */
public class FragmentCollageExtraTwo extends Fragment implements View.OnTouchListener, View.OnClickListener, TouchCallbackListener, OnTouchCallbackListener {

    /**
     * The three request codes tell onActivityResult which flow returned. 533 fills an empty slot,
     * 633 replaces a slot from the popup, and 733 is the photo editor result.
     */
    static final int REQUEST_CODE_GALLERY_FOR_PHOTO_EDITOR = 733;
    static final int REQUEST_CODE_GALLERY_FREE_SWAP_NEW = 633;
    /**
     * Root view saved in onViewCreated; createGLViewForImage looks up glview_container in it after
     * picker or editor results.
     */
    View view;
    FrameLayout fl1, fl2, fl3, fl4, fl5, fl6, fl7;
    GLFilterImageView img1;
    private GLFilterImageView img2, img3, img4, img5, img6, img7;
    private View div1, div2, div3, div4, div5, div6;
    private RelativeLayout rl1, rl2, rl3, rl4, rl5, rl6, rl7, rl8, rl9, rl10;
    /**
     * Starts as the resource default, then after setGridPadding holds the divider thickness in
     * pixels, which is at least 20dp.
     */
    int curPadding = 0;
    /**
     * Last radius applied; LayoutRefreshTask reapplies it to all seven cells after layout.
     */
    int curRadius = 0;
    /**
     * Touch position inside the divider at ACTION_DOWN; each move measures the drag against it.
     */
    private float tX = 0, tY = 0;
    /**
     * Cell that picker, popup and editor results are written to; set by a tap in onClick or by a
     * gesture touch in onTouchCallback.
     */
    View focusedView;
    /**
     * Read from the fragment arguments; when true the collage is display only, with cropped images
     * and no listeners or GL views.
     */
    private boolean forShowOffOnly;
    private final static int REQUEST_CODE_GALLERY = 533;
    PopupWindow mPopupWindow;

    /**
     * Must exist before setImageBitmap runs, because each image's GestureTouchListener is given
     * this detector.
     */
    private GestureDetector gdetector;
    /**
     * Added to the time based id so GL views created in the same millisecond still get different
     * ids.
     */
    private int extraCount = 1;

    /**
     * Wraps the bitmap in a new ImageGLSurfaceView inside the root's glview_container; the cell
     * itself is configured later by GLSurfaceReadyCallback once the GL surface exists.
     */
    private void createGLViewForImage(View v, final GLFilterImageView img, final Bitmap bitmap) {
        if (!forShowOffOnly) {
            ImageGLSurfaceView glView = new ImageGLSurfaceView(getActivity(), null);
            // The millisecond clock is truncated to int and then offset by the counter, e.g. time
            // 1000 with extraCount 3 gives id 1003.
            glView.setId((int) System.currentTimeMillis() + extraCount);
            extraCount++;
            glView.setSurfaceCreatedCallback(new GLSurfaceReadyCallback(this, img, glView, bitmap));
            ((RelativeLayout) v.findViewById(R.id.glview_container)).addView(glView);
        }
    }

    /**
     * Returns a mutable copy of the list entry for the given cell, so callers may edit it freely.
     * The view must be one of img1 to img7 and the list must hold that index; for any other view
     * bitmap stays null and the copy call throws.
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

        if (view == img6)
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(5);

        if (view == img7)
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(6);

        return bitmap.copy(bitmap.getConfig(), true);

    }

    /**
     * PopupGestureListener2 receives the gestures from every image touch listener.
     */
    private void initGd() {
        gdetector = new GestureDetector(getActivity(), new PopupGestureListener2(this));
    }

    /**
     * Builds the popup once per view creation; all three actions act on focusedView and first
     * dismiss this window.
     */
    private void initPopupWindow() {
        // Inflate the popup layout

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.popup_dialog, null);

        // Creating the PopupWindow
        mPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setElevation exists only from API 21, so older devices get a flat popup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            mPopupWindow.setElevation(5.0f);

        TextView delete = (TextView) layout.findViewById(R.id.delete);
        TextView cancel = (TextView) layout.findViewById(R.id.cancel);
        TextView open = (TextView) layout.findViewById(R.id.open);

        open.setOnClickListener(new OpenGalleryClickListener(this));
        // The entry with id delete is wired to the editor action, not to removal.
        delete.setOnClickListener(new EditClickListener(this));
        cancel.setOnClickListener(new CancelClickListener(this));
    }

    /**
     * The forPost flag is stored under the key forShowOffOnly, which onViewCreated reads back, so
     * the factory must be used for getArguments to be non-null.
     */
    public static FragmentCollageExtraTwo newInstance(boolean forPost) {
        FragmentCollageExtraTwo f = new FragmentCollageExtraTwo();
        Bundle args = new Bundle();
        args.putBoolean("forShowOffOnly", forPost);
        f.setArguments(args);
        return f;
    }

    /**
     * The request code passed in decides which branch of onActivityResult handles the chosen
     * image: 533 appends, 633 replaces.
     */
    final void onGalleryButtonClick(int code) {
        Intent photoPickerIntent = new Intent();
        photoPickerIntent.setType("image/*");
        photoPickerIntent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(photoPickerIntent, getResources().getString(R.string.select_picture)), code);
    }

    /**
     * Makes main_rel a square with the screen width as both sides, then lays out the ten row and
     * column containers using LayoutConstants.S_3P and S_2P steps.
     */
    final void optimizeLayout(View view) {
        RelativeLayout main_rel = (RelativeLayout) view.findViewById(R.id.main_rel);
        main_rel.getLayoutParams().width = BPCM_MainActivity.screenWidth;
        main_rel.getLayoutParams().height = BPCM_MainActivity.screenWidth;
        main_rel.invalidate();
        // rl1 to rl3 get 0, S_3P and twice S_3P in the second argument, and rl4 to rl6 the same
        // steps in the first, so each trio tiles one dimension in thirds of the same unit.
        ViewUtils.optimizeView(rl1, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);
        ViewUtils.optimizeView(rl2, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);
        ViewUtils.optimizeView(rl3, 0, LayoutConstants.S_3P * 2, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);
        ViewUtils.optimizeView(rl4, 0, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl5, LayoutConstants.S_3P, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl6, LayoutConstants.S_3P * 2, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl7, 0, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl8, LayoutConstants.S_2P, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl9, 0, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl10, LayoutConstants.S_2P, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);

        // Posted so padding, radius and divider positions are applied after these layout parameter
        // changes, since setGridPadding reads the containers' current sizes.
        view.post(new LayoutRefreshTask(this));
    }

    /**
     * Every cell fills its parent. Display only mode crops to fill the cell; edit mode fits the
     * whole photo and adds a rotating, pinch and drag touch listener that reports back through
     * onTouchCallback.
     */
    private void setImageBitmap(Bitmap bitmap, ImageView img) {
        img.setImageBitmap(bitmap);
        img.getLayoutParams().width = LayoutConstants.MATCH_PARENT;
        img.getLayoutParams().height = LayoutConstants.MATCH_PARENT;
        if (forShowOffOnly) {
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
            img.setOnTouchListener(new GestureTouchListener().enableRotation(true).setOnTouchCallbackListener(this).setGestureListener(gdetector));
        }

    }

    /**
     * Replaces the list entry for the given cell so the list index keeps matching the cell; a view
     * that is none of the seven images changes nothing.
     */
    private void storeBitmap(View view, Bitmap img) {

        if (view == img1)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(0, img);

        if (view == img2)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(1, img);

        if (view == img3)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(2, img);

        if (view == img4)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(3, img);

        if (view == img5)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(4, img);

        if (view == img6)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(5, img);

        if (view == img7)
            BPCM_ImageGalleryActivity.selectedBitmaps.set(6, img);
    }

    /**
     * Handles the three flows only on RESULT_OK; a cancelled picker or editor leaves the list and
     * cells unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == REQUEST_CODE_GALLERY) {
                try {
                    // Decodes the picked image resampled to the screen width; a failed read is
                    // only logged and no cell changes.
                    Bitmap resampleImageBitmap = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    // The appended photo goes to the first empty cell, so its slot matches the list index.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, BPCM_ImageGalleryActivity.selectedBitmaps.size(),
                            img1, img2, img3, img4, img5, img6, img7);
                    // Appended rather than set, so the list grows by one, e.g. from 3 to 4 entries
                    // with the new photo landing at index 3 in img4.
                    BPCM_ImageGalleryActivity.selectedBitmaps.add(resampleImageBitmap);
                    setImageBitmap(resampleImageBitmap, (ImageView) focusedView);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, resampleImageBitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            // The replacement path sets the list entry and builds a new GL view; the visible image
            // is set later by ImageSetupTask when that surface is ready.
            if (requestCode == REQUEST_CODE_GALLERY_FREE_SWAP_NEW) {
                try {
                    Bitmap resampleImageBitmap = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    storeBitmap(focusedView, resampleImageBitmap);
                    createGLViewForImage(view, ((GLFilterImageView) focusedView), resampleImageBitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            if (requestCode == REQUEST_CODE_GALLERY_FOR_PHOTO_EDITOR) {
                // The editor's result is copied so the list does not share the bitmap object kept
                // in the editor's static field.
                Bitmap resampleImageBitmap = BPCM_PhotoEditorActivity.resultBitmap.copy(BPCM_PhotoEditorActivity.resultBitmap.getConfig(), true);
                storeBitmap(focusedView, resampleImageBitmap);
                createGLViewForImage(view, ((GLFilterImageView) focusedView), resampleImageBitmap);

            }
        }
    }

    /**
     * Only taps on the seven image views start the picker; any other id returns early and
     * focusedView stays unchanged.
     */
    @Override
    public void onClick(View view) {

        GLFilterImageView img = null;
        switch (view.getId()) {
            case R.id.img1:
                img = img1;
                break;
            case R.id.img2:
                img = img2;
                break;
            case R.id.img3:
                img = img3;
                break;
            case R.id.img4:
                img = img4;
                break;
            case R.id.img5:
                img = img5;
                break;
            case R.id.img6:
                img = img6;
                break;
            case R.id.img7:
                img = img7;
                break;
            default:
                return;
        }
        // Recorded before launching the picker so onActivityResult knows which cell was tapped.
        focusedView = img;
        onGalleryButtonClick(REQUEST_CODE_GALLERY);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.bpcm_fragment_collage_e2, viewGroup, false);
    }

    /**
     * Drags one divider and resizes the two containers on its sides by the same amount, so their
     * total size stays constant.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // The mask strips the pointer index bits so multi-touch down and up variants still match
        // these cases.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                view.bringToFront();
                view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divColor));
                // getX and getY are relative to the divider, and the divider moves with the
                // finger, so later moves compare against this same inner point and give the step
                // since the last move.
                tX = motionEvent.getX();
                tY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currX = motionEvent.getX();
                float currY = motionEvent.getY();

                // Positive when the finger moves up or left. Example: tY 10 and currY 25 give y
                // -15, so rl1 grows by 15, rl2 shrinks by 15 and both rl2 and the divider move
                // down 15.
                int y = (int) (tY - currY);
                int x = (int) (tX - currX);

                view.bringToFront();

                // div1 may only move while its bottom stays at or above div2's bottom and its top
                // stays at or above 0.
                if (view.getId() == R.id.div1 && (view.getY() - y + view.getHeight()) <= (div2.getY() + div2.getHeight()) && !(view.getY() - y < 0)) {
                    rl1.getLayoutParams().height -= y;

                    // A container whose size drops below zero is hidden, and shown again once the
                    // size is back at zero or above.
                    if (rl1.getLayoutParams().height >= 0) {
                        rl1.setVisibility(View.VISIBLE);
                    } else {
                        rl1.setVisibility(View.GONE);
                    }
                    rl2.getLayoutParams().height += y;

                    if (rl2.getLayoutParams().height >= 0) {
                        rl2.setVisibility(View.VISIBLE);
                    } else {
                        rl2.setVisibility(View.GONE);
                    }
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                    rl2.setY(rl2.getY() - y);
                    view.setY(view.getY() - y);
                } else {
                    // div2 is kept between div1's top and the bottom of rl3, the same way div1 is
                    // kept between 0 and div2.
                    if (view.getId() == R.id.div2 && (view.getY() - y + view.getHeight()) <= (rl3.getY() + rl3.getHeight()) && !(view.getY() - y < div1.getY())) {
                        rl2.getLayoutParams().height -= y;

                        if (rl2.getLayoutParams().height >= 0) {
                            rl2.setVisibility(View.VISIBLE);
                        } else {
                            rl2.setVisibility(View.GONE);
                        }

                        rl3.getLayoutParams().height += y;

                        if (rl3.getLayoutParams().height >= 0) {
                            rl3.setVisibility(View.VISIBLE);
                        } else {
                            rl3.setVisibility(View.GONE);
                        }
                        Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                        rl3.setY(rl3.getY() - y);
                        view.setY(view.getY() - y);

                    } else {

                        // Vertical divider: the same rule on the x axis, moving div3 between 0 and
                        // div4 while trading width between rl4 and rl5.
                        if (view.getId() == R.id.div3 && (view.getX() - x + view.getWidth()) <= (div4.getX() + div4.getWidth()) && !(view.getX() - x < 0)) {
                            rl4.getLayoutParams().width -= x;

                            if (rl4.getLayoutParams().width >= 0) {
                                rl4.setVisibility(View.VISIBLE);
                            } else {
                                rl4.setVisibility(View.GONE);
                            }

                            rl5.getLayoutParams().width += x;

                            if (rl5.getLayoutParams().width >= 0) {
                                rl5.setVisibility(View.VISIBLE);
                            } else {
                                rl5.setVisibility(View.GONE);
                            }
                            Log.i("movetest", "rl1 : " + rl1.getLayoutParams().width + "  rl2 : " + rl2.getLayoutParams().width);
                            rl5.setX(rl5.getX() - x);
                            view.setX(view.getX() - x);
                            // This divider leaves without requesting a new layout
                            break;
                        } else {
                            // div4 stays between div3's left edge and rl6's right edge, trading
                            // width between rl5 and rl6.
                            if (view.getId() == R.id.div4 && (view.getX() - x + view.getWidth()) <= (rl6.getX() + rl6.getWidth()) && !(view.getX() - x < div3.getX())) {
                                rl5.getLayoutParams().width -= x;

                                if (rl5.getLayoutParams().width >= 0) {
                                    rl5.setVisibility(View.VISIBLE);
                                } else {
                                    rl5.setVisibility(View.GONE);
                                }

                                rl6.getLayoutParams().width += x;

                                if (rl6.getLayoutParams().width >= 0) {
                                    rl6.setVisibility(View.VISIBLE);
                                } else {
                                    rl6.setVisibility(View.GONE);
                                }

                                rl6.setX(rl6.getX() - x);
                                view.setX(view.getX() - x);
                            } else {
                                // div6 stays between 0 and rl10's right edge, and rl10 is relaid
                                // out right away because its width and position both changed.
                                if (view.getId() == R.id.div6 && (view.getX() - x + view.getWidth()) <= (rl10.getX() + rl10.getWidth()) && !(view.getX() - x < 0)) {
                                    rl9.getLayoutParams().width -= x;

                                    if (rl9.getLayoutParams().width >= 0) {
                                        rl9.setVisibility(View.VISIBLE);
                                    } else {
                                        rl9.setVisibility(View.GONE);
                                    }

                                    rl10.getLayoutParams().width += x;

                                    if (rl10.getLayoutParams().width >= 0) {
                                        rl10.setVisibility(View.VISIBLE);
                                    } else {
                                        rl10.setVisibility(View.GONE);
                                    }

                                    rl10.setX(rl10.getX() - x);
                                    rl10.requestLayout();
                                    rl10.postInvalidate();
                                    view.setX(view.getX() - x);
                                } else if (view.getId() == R.id.div5) {
                                    rl7.getLayoutParams().width -= x;

                                    if (rl7.getLayoutParams().width >= 0) {
                                        rl7.setVisibility(View.VISIBLE);
                                    } else {
                                        rl7.setVisibility(View.GONE);
                                    }

                                    rl8.getLayoutParams().width += x;

                                    if (rl8.getLayoutParams().width >= 0) {
                                        rl8.setVisibility(View.VISIBLE);
                                    } else {
                                        rl8.setVisibility(View.GONE);
                                    }

                                    rl8.setX(rl8.getX() - x);
                                    rl8.requestLayout();
                                    rl8.postInvalidate();
                                    view.setX(view.getX() - x);
                                }


                            }
                        }
                    }

                }
                // Forces the moved divider and its parent to lay out again with the new container
                // sizes.
                view.requestLayout();
                view.postInvalidate();

                break;
            // Restores the transparent divider that ACTION_DOWN highlighted with divColor.
            case MotionEvent.ACTION_UP:
                view.setBackgroundColor(Color.TRANSPARENT);
                break;
        }
        // Always consumes the event so the divider keeps getting the move and up events of the
        // gesture.
        return true;
    }

    /**
     * A touch on any image through its GestureTouchListener makes it the target of later popup and
     * editor actions.
     */
    @Override
    public void onTouchCallback(View view) {
        focusedView = view;
    }

    @Override
    public void onTouchUpCallback(View view) {
    }

    /**
     * Order matters here: views are looked up first, initGd runs before setImageBitmap needs the
     * detector, and the popup is built last.
     */
    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        this.view = view;

        curPadding = getActivity().getResources().getInteger(R.integer.default_padding);
        curRadius = getActivity().getResources().getInteger(R.integer.default_radus);
        // getArguments is non-null only when the fragment was made through newInstance.
        forShowOffOnly = getArguments().getBoolean("forShowOffOnly");
        rl1 = (RelativeLayout) view.findViewById(R.id.rl1);
        rl2 = (RelativeLayout) view.findViewById(R.id.rl2);
        rl3 = (RelativeLayout) view.findViewById(R.id.rl3);
        rl4 = (RelativeLayout) view.findViewById(R.id.rl4);
        rl5 = (RelativeLayout) view.findViewById(R.id.rl5);
        rl6 = (RelativeLayout) view.findViewById(R.id.rl6);
        rl7 = (RelativeLayout) view.findViewById(R.id.rl7);
        rl8 = (RelativeLayout) view.findViewById(R.id.rl8);
        rl9 = (RelativeLayout) view.findViewById(R.id.rl9);
        rl10 = (RelativeLayout) view.findViewById(R.id.rl10);

        fl1 = (FrameLayout) view.findViewById(R.id.fl1);
        fl2 = (FrameLayout) view.findViewById(R.id.fl2);
        fl3 = (FrameLayout) view.findViewById(R.id.fl3);
        fl4 = (FrameLayout) view.findViewById(R.id.fl4);
        fl5 = (FrameLayout) view.findViewById(R.id.fl5);
        fl6 = (FrameLayout) view.findViewById(R.id.fl6);
        fl7 = (FrameLayout) view.findViewById(R.id.fl7);

        img1 = (GLFilterImageView) view.findViewById(R.id.img1);
        img2 = (GLFilterImageView) view.findViewById(R.id.img2);
        img3 = (GLFilterImageView) view.findViewById(R.id.img3);
        img4 = (GLFilterImageView) view.findViewById(R.id.img4);
        img5 = (GLFilterImageView) view.findViewById(R.id.img5);
        img6 = (GLFilterImageView) view.findViewById(R.id.img6);
        img7 = (GLFilterImageView) view.findViewById(R.id.img7);

        div1 = view.findViewById(R.id.div1);
        div2 = view.findViewById(R.id.div2);
        div3 = view.findViewById(R.id.div3);
        div4 = view.findViewById(R.id.div4);
        div5 = view.findViewById(R.id.div5);
        div6 = view.findViewById(R.id.div6);

        // Dividers and taps are wired only in edit mode; display only mode shows fixed cells.
        if (!forShowOffOnly) {
            div1.setOnTouchListener(this);
            div2.setOnTouchListener(this);
            div3.setOnTouchListener(this);
            div4.setOnTouchListener(this);
            div5.setOnTouchListener(this);
            div6.setOnTouchListener(this);

            img1.setOnClickListener(this);
            img2.setOnClickListener(this);
            img3.setOnClickListener(this);
            img4.setOnClickListener(this);
            img5.setOnClickListener(this);
            img6.setOnClickListener(this);
            img7.setOnClickListener(this);

            ViewUtils.blinkMe(getActivity(), div1);
        }

        super.onViewCreated(view, savedInstanceState);
        // Deferred with post so the grid is sized after this view has been attached.
        view.post(new OptimizeLayoutTask(this, view));
        initGd();

        // Fills cells in order from the shared list; with 3 bitmaps only img1 to img3 get images
        // and the rest stay empty for tapping.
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

        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 5) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(5), img6);
            createGLViewForImage(view, img6, BPCM_ImageGalleryActivity.selectedBitmaps.get(5));
        }

        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 6) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(6), img7);
            createGLViewForImage(view, img7, BPCM_ImageGalleryActivity.selectedBitmaps.get(6));
        }

        initPopupWindow();
    }

    /**
     * If a cell is not a RoundCornerFrameLayout the cast throws and is swallowed, leaving that
     * cell and the ones after it unchanged.
     */
    @Override
    public void setCornerRadius(int rad) {
        curRadius = rad;
        try {
            ((RoundCornerFrameLayout) fl1).setCornerRadius(rad);
            ((RoundCornerFrameLayout) fl2).setCornerRadius(rad);
            ((RoundCornerFrameLayout) fl3).setCornerRadius(rad);
            ((RoundCornerFrameLayout) fl4).setCornerRadius(rad);
            ((RoundCornerFrameLayout) fl5).setCornerRadius(rad);
            ((RoundCornerFrameLayout) fl6).setCornerRadius(rad);
            ((RoundCornerFrameLayout) fl7).setCornerRadius(rad);
        } catch (Exception ex) {

        }
    }

    /**
     * Returns the index unchanged; effect settings are not used by this collage.
     */
    @Override
    public int setEffectConfigIndex(int index) {
        return index;
    }

    /**
     * Effect progress has no effect on this collage.
     */
    @Override
    public void setEffectProgress(int index, int progress) {

    }

    /**
     * Every cell gets the same filter; new GL cells later copy img1's current config in
     * ImageSetupTask, so they match.
     */
    @Override
    public void setFilterConfig(String config) {
        img1.setFilterConfig(config);
        img2.setFilterConfig(config);
        img3.setFilterConfig(config);
        img4.setFilterConfig(config);
        img5.setFilterConfig(config);
        img6.setFilterConfig(config);
        img7.setFilterConfig(config);
    }

    /**
     * The same strength goes to all seven cells.
     */
    @Override
    public void setFilterProgress(float progress) {
        img1.setFilterProgress(progress);
        img2.setFilterProgress(progress);
        img3.setFilterProgress(progress);
        img4.setFilterProgress(progress);
        img5.setFilterProgress(progress);
        img6.setFilterProgress(progress);
        img7.setFilterProgress(progress);
    }


    /**
     * Takes padding in dp, sets cell margins with outer edges at the full value and inner edges at
     * half, then sizes and centres the dividers on the cell borders.
     */
    @Override
    public void setGridPadding(int padding) {
        // Converted to pixels with ViewUtils.dpToPx; e.g. 10dp at density 2 gives 20px.
        curPadding = ViewUtils.dpToPx(getActivity(), padding);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fl1.getLayoutParams();
        // Two neighbouring half margins add up to one full margin, so with 20px outer edges get
        // 20px and the gap between fl1 and fl2 is 10 + 10 = 20px.
        layoutParams.setMargins(curPadding, curPadding, curPadding / 2, curPadding / 2);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) fl2.getLayoutParams();
        layoutParams2.setMargins(curPadding / 2, curPadding, curPadding, curPadding / 2);
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) fl3.getLayoutParams();
        layoutParams3.setMargins(curPadding, curPadding / 2, curPadding / 2, curPadding / 2);
        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) fl4.getLayoutParams();
        layoutParams4.setMargins(curPadding / 2, curPadding / 2, curPadding / 2, curPadding / 2);
        RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) fl5.getLayoutParams();
        layoutParams5.setMargins(curPadding / 2, curPadding / 2, curPadding, curPadding / 2);
        RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) fl6.getLayoutParams();
        layoutParams6.setMargins(curPadding, curPadding / 2, curPadding / 2, curPadding);
        RelativeLayout.LayoutParams layoutParams7 = (RelativeLayout.LayoutParams) fl7.getLayoutParams();
        layoutParams7.setMargins(curPadding / 2, curPadding / 2, curPadding, curPadding);

        fl1.setLayoutParams(layoutParams);
        fl2.setLayoutParams(layoutParams2);
        fl3.setLayoutParams(layoutParams3);
        fl4.setLayoutParams(layoutParams4);
        fl5.setLayoutParams(layoutParams5);
        fl6.setLayoutParams(layoutParams6);
        fl7.setLayoutParams(layoutParams7);

        // Dividers stay at least 20dp thick so they remain easy to grab even with small or zero
        // padding; the margins above keep the smaller value.
        if (padding < 20)
            curPadding = ViewUtils.dpToPx(getActivity(), 20);

        div1.getLayoutParams().height = curPadding;
        div2.getLayoutParams().height = curPadding;
        div3.getLayoutParams().width = curPadding;
        div4.getLayoutParams().width = curPadding;
        div5.getLayoutParams().width = curPadding;
        div6.getLayoutParams().width = curPadding;

        // Each divider is placed half its thickness before the border, so it straddles it; e.g.
        // rl1 height 300 and thickness 40 put div1 at y 280.
        div1.setY(rl1.getHeight() - curPadding / 2);
        div2.setY(rl2.getY() + rl2.getHeight() - curPadding / 2);
        div3.setX(rl4.getWidth() - curPadding / 2);
        div4.setX(rl5.getX() + rl5.getWidth() - curPadding / 2);
        div5.setX(rl7.getX() + rl7.getWidth() - curPadding / 2);
        div6.setX(rl9.getX() + rl9.getWidth() - curPadding / 2);
    }
}
