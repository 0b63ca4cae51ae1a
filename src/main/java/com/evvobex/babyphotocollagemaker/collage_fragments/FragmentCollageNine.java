/*
 * Shows a three-cell vertical collage: rows rl1, rl2 and rl3 are stacked in a square container,
 * each holding a framed GLFilterImageView, with two draggable dividers between them. Cell images
 * come from the static list BPCM_ImageGalleryActivity.selectedBitmaps, where index 0, 1 and 2 map
 * to img1, img2 and img3. Picking, replacing or editing a photo writes back into that list and
 * then rebinds the cell through a new ImageGLSurfaceView whose surface-created callback applies
 * the bitmap on the UI thread. Host code drives padding, corner radius and filters through the
 * interface setters. When created with forShowOffOnly true, no click, drag or gesture listeners
 * and no GL views are installed, and images are center-cropped.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.annotation.SuppressLint;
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
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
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
 * Serves as its own click listener for the cells, touch listener for the dividers, and callback
 * target for the host controls and for GestureTouchListener.
 */
public class FragmentCollageNine extends Fragment implements OnClickListener, OnTouchListener, TouchCallbackListener, OnTouchCallbackListener {
    FrameLayout fl1;
    FrameLayout fl2;
    FrameLayout fl3;
    /**
     * The cell that the next popup action or activity result applies to; set by onClick and by
     * onTouchCallback.
     */
    View focusedView;
    GLFilterImageView img1;
    PopupWindow mPopupWindow;
    private boolean forShowOffOnly;
    private View div1, div2;
    private GestureDetector gdetector;
    private GLFilterImageView img2, img3;
    private RelativeLayout rl1, rl2, rl3;
    View view;
    /**
     * curPadding starts as the raw integer resource and holds pixels once setGridPadding has run;
     * extraCount is added to generated view ids so that views created in the same millisecond
     * still get different ids.
     */
    int curPadding = 0, curRadius = 0, extraCount = 1;
    /**
     * The finger's y inside the divider at ACTION_DOWN, the reference point for each later
     * ACTION_MOVE delta.
     */
    private float tY = 0;

    /**
     * Adds a fresh ImageGLSurfaceView to glview_container and, once its surface exists, binds it
     * to img together with the bitmap. Does nothing in show-off mode, so show-off cells keep only
     * the plain bitmap from setImageBitmap.
     */
    private void createGLViewForImage(View view, final GLFilterImageView img, final Bitmap bitmap) {
        if (!forShowOffOnly) {
            final ImageGLSurfaceView mainImageView = new ImageGLSurfaceView(getActivity(), null);
            // The millisecond time is cast to int and offset by the counter, so two views made
            // within one millisecond do not share an id.
            mainImageView.setId((int) System.currentTimeMillis() + extraCount);
            extraCount++;
            mainImageView.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {
                @Override
                public void surfaceCreated() {
                    // The binding is skipped while the shared list is empty.
                    if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {
                        // The work is posted to the UI thread because it changes view bitmaps,
                        // layout params and scale.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                img.setImageGLSurfaceView(mainImageView);
                                img.setGLBitmap(bitmap);
                                // Copies img1's current filter so a newly loaded or replaced cell
                                // matches the filter already shown on the first cell.
                                img.setFilterConfig(img1.getmCurConfig());

                                FrameLayout frameLayout = (FrameLayout) img.getParent();
                                int width = frameLayout.getWidth();
                                int height = frameLayout.getHeight();
                                int[] resizeDim = ViewUtils.getResizeDim(bitmap.getWidth(), bitmap.getHeight(), width, height);
                                img.setImageBitmap(bitmap);
                                img.getLayoutParams().width = resizeDim[0];
                                img.getLayoutParams().height = resizeDim[1];
                                // scale up so the image covers its frame
                                float widthScale = ((float) width) / ((float) resizeDim[0]);
                                // The larger of the two ratios is kept. Example: frame 300x200,
                                // resized to 300x150, gives a width ratio of 1.0 and a height
                                // ratio of 1.333, so scale is 1.333; the height fills 200 and the
                                // 400-wide image overflows the frame.
                                float scale = ((float) height) / ((float) resizeDim[1]);
                                if (widthScale > scale) {
                                    scale = ((float) width) / ((float) resizeDim[0]);
                                }
                                img.setScaleX(scale);
                                img.setScaleY(scale);
                            }
                        });
                    }
                }
            });

            ((RelativeLayout) view.findViewById(R.id.glview_container)).addView(mainImageView);
        }
    }

    /**
     * Returns a mutable copy of the list entry whose cell is the same object as view, so callers
     * can alter it without touching the stored bitmap. view must be img1, img2 or img3, and the
     * list must hold that index.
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

        return bitmap.copy(bitmap.getConfig(), true);
    }

    /**
     * Builds the detector that setImageBitmap hands to every cell's GestureTouchListener, so it
     * must exist before setImageBitmap runs; onViewCreated calls it before loading images.
     */
    private void initGd() {
        this.gdetector = new GestureDetector(getActivity(), new SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent motionEvent) {
                // The popup is created at the end of onViewCreated, so double taps before that are
                // ignored. A popup that is already showing is dismissed and reopened at the new
                // tap.
                if (mPopupWindow != null) {
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                    int rawX = (int) motionEvent.getRawX();
                    int rawY = (int) motionEvent.getRawY();
                    RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.main_rel);

                    // The popup is placed at the touch point.
                    mPopupWindow.showAtLocation(relativeLayout, Gravity.TOP | Gravity.LEFT, rawX, rawY);
                }
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent motionEvent) {
                return true;
            }

            // Returning true reports each down event as handled by this listener.
            @Override
            public boolean onDown(MotionEvent motionEvent) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {
                super.onLongPress(motionEvent);
            }
        });
    }

    /**
     * Builds the cell popup shown on double tap. "open" picks a replacement image under request
     * 633, the view with id delete sends a copy of the focused cell's bitmap to the photo editor
     * under request 733, and "cancel" only dismisses.
     */
    @SuppressLint("InflateParams")
    private void initPopupWindow() {
        View popupView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_dialog, null);
        this.mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setElevation exists only from Lollipop, so older devices show the popup without
        // elevation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.mPopupWindow.setElevation(5.0f);
        }

        TextView popSwap = (TextView) popupView.findViewById(R.id.delete);
        TextView popCancel = (TextView) popupView.findViewById(R.id.cancel);
        ((TextView) popupView.findViewById(R.id.open)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                onGalleryButtonClick(633);
            }
        });

        popSwap.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                Bitmap storedBitmap = getStoredBitmap(focusedView);

                // The editor receives its bitmap through a static field rather than the intent,
                // and gets a second copy of the already copied bitmap.
                BPCM_PhotoEditorActivity.bitmap = storedBitmap.copy(storedBitmap.getConfig(), true);
                Intent intent = new Intent(getActivity(), BPCM_PhotoEditorActivity.class);
                intent.setAction(Intent.ACTION_MAIN);

                startActivityForResult(intent, 733);
            }
        });

        popCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * The flag is stored in the arguments bundle, which the framework keeps when it recreates the
     * fragment; onViewCreated reads it back from there.
     */
    public static FragmentCollageNine newInstance(boolean forShowOffOnly) {
        FragmentCollageNine fragment = new FragmentCollageNine();
        Bundle bundle = new Bundle();
        bundle.putBoolean("forShowOffOnly", forShowOffOnly);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Opens a chooser for any app that can pick an image; the request code tells onActivityResult
     * whether to append (533) or replace (633).
     */
    final void onGalleryButtonClick(int requestCode) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), requestCode);
    }

    /**
     * Makes main_rel a square with the screen's width and stacks the three rows using
     * LayoutConstants.S_3P as each row's size, with offsets 0, S_3P and twice S_3P.
     */
    final void optimizeLayout(View view) {
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.main_rel);
        relativeLayout.getLayoutParams().width = BPCM_MainActivity.screenWidth;
        relativeLayout.getLayoutParams().height = BPCM_MainActivity.screenWidth;
        relativeLayout.invalidate();
        ViewUtils.optimizeView(rl1, 0.0f, 0.0f, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);
        ViewUtils.optimizeView(rl2, 0.0f, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);
        ViewUtils.optimizeView(rl3, 0.0f, LayoutConstants.S_3P * 2, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);
        // Padding and radius are applied after a layout pass, because setGridPadding places the
        // dividers from the rows' measured heights and y positions.
        view.post(new Runnable() {
            @Override
            public void run() {
                setGridPadding(curPadding);
                // If a frame is not a RoundCornerFrameLayout, the cast throws and the exception is
                // swallowed, so no radius is applied from then on.
                try {
                    ((RoundCornerFrameLayout) fl1).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl2).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl3).setCornerRadius(curRadius);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Shows the bitmap filling the cell. Show-off mode uses CENTER_CROP and no gestures; edit mode
     * uses FIT_CENTER and a rotation-enabled GestureTouchListener that reports touches back here
     * and forwards taps to gdetector.
     */
    private void setImageBitmap(Bitmap bitmap, ImageView imageView) {
        imageView.setImageBitmap(bitmap);

        imageView.getLayoutParams().width = LayoutConstants.MATCH_PARENT;
        imageView.getLayoutParams().height = LayoutConstants.MATCH_PARENT;

        if (forShowOffOnly) {
            imageView.setScaleType(ScaleType.CENTER_CROP);
        } else {
            imageView.setScaleType(ScaleType.FIT_CENTER);
            imageView.setOnTouchListener(new GestureTouchListener().enableRotation(true).setOnTouchCallbackListener(this).setGestureListener(this.gdetector));
        }
    }

    /**
     * Replaces the list entry for the cell that is the same object as view; a view matching no
     * cell leaves the list unchanged. Only the list is updated, so callers redraw through
     * createGLViewForImage.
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
    }

    /**
     * Handles only RESULT_OK. 533 appends a new photo to the list, 633 replaces the focused cell's
     * photo with a picked image, and 733 stores the editor's result for the focused cell. A failed
     * image load is only logged, and the cell keeps its old bitmap.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 533) {
                try {
                    Bitmap resampleImageBitmap = ViewUtils.getResampleImageBitmap(intent.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    // The appended photo goes to the first empty cell, so its slot matches the list index.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, BPCM_ImageGalleryActivity.selectedBitmaps.size(),
                            img1, img2, img3);
                    // The photo is appended rather than set, so this path relies on the list being
                    // shorter than three and on the chosen cell's index equalling the list size.
                    BPCM_ImageGalleryActivity.selectedBitmaps.add(resampleImageBitmap);
                    // Unlike the replace paths, this call installs the gesture listener on a cell
                    // that was empty until now.
                    setImageBitmap(resampleImageBitmap, (ImageView) focusedView);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, resampleImageBitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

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
                // Copies the editor's static result so a later edit cannot change the bitmap
                // stored here.
                Bitmap editedBitmap = BPCM_PhotoEditorActivity.resultBitmap.copy(BPCM_PhotoEditorActivity.resultBitmap.getConfig(), true);
                storeBitmap(focusedView, editedBitmap);
                createGLViewForImage(view, (GLFilterImageView) focusedView, editedBitmap);
            }
        }
    }

    /**
     * Maps a tapped cell to its image view, focuses it and opens the gallery under request 533;
     * clicks from any other view are ignored. These listeners are attached only outside show-off
     * mode.
     */
    @Override
    public void onClick(View view) {
        ImageView imageView = null;

        switch (view.getId()) {
            case R.id.img1:
                imageView = img1;
                break;

            case R.id.img2:
                imageView = img2;
                break;

            case R.id.img3:
                imageView = img3;
                break;

            default:
                return;
        }

        focusedView = imageView;
        onGalleryButtonClick(533);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Passes false so the layout is not attached to the container; the fragment framework adds the
     * returned view itself.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.bpcm_fragment_collage_9, viewGroup, false);
    }

    /**
     * Drags a divider vertically and resizes the rows on either side. Returning true for every
     * event keeps the divider receiving the whole gesture. Down raises and highlights the divider,
     * and up clears its background to transparent.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        float newY;
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.bringToFront();
                view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divColor));
                tY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_UP:
                view.setBackgroundColor(0);
                break;
            case MotionEvent.ACTION_MOVE:
                float y = motionEvent.getY();
                // Positive when the finger moves up. Example: tY 10 and y -5 give 15, so the
                // divider moves up 15 px; because the view then sits under the finger again, the
                // next event at the same spot yields y 10 and a delta of 0, which makes each move
                // incremental.
                int diffPosition = (int) (this.tY - y);
                Log.i("movetest", "tY : " + tY + "  y : " + y + "  dy : " + diffPosition);
                view.bringToFront();
                // The lower divider moves the rl2/rl3 boundary: rl2 shrinks by the delta while rl3
                // grows by it and shifts up by the same amount, so its bottom edge stays in place.
                if (view.getId() == R.id.div2) {
                    // keep the lower divider between the upper divider and the bottom of rl3
                    if (view.getY() - diffPosition + view.getHeight() > rl3.getY() + rl3.getHeight()
                            || view.getY() - diffPosition < div1.getY()) {
                        break;
                    }
                    this.rl2.getLayoutParams().height -= diffPosition;
                    // A row whose height goes below zero is hidden rather than laid out with a
                    // negative size.
                    if (this.rl2.getLayoutParams().height >= 0) {
                        this.rl2.setVisibility(View.VISIBLE);
                    } else {
                        this.rl2.setVisibility(View.GONE);
                    }
                    this.rl3.getLayoutParams().height += diffPosition;
                    if (this.rl3.getLayoutParams().height >= 0) {
                        this.rl3.setVisibility(View.VISIBLE);
                    } else {
                        this.rl3.setVisibility(View.GONE);
                    }
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + (this.rl2.getLayoutParams().height));
                    this.rl3.setY(rl3.getY() - diffPosition);
                    newY = view.getY() - diffPosition;
                } else {
                    // keep the upper divider between the top and the lower divider
                    if (view.getId() == R.id.div1
                            && (view.getY() - diffPosition + view.getHeight() > div2.getY() + div2.getHeight()
                            || view.getY() - diffPosition < 0.0f)) {
                        break;
                    }
                    // Any divider other than div2, in practice div1, moves the rl1/rl2 boundary in
                    // the same way: rl1 shrinks while rl2 grows and shifts.
                    rl1.getLayoutParams().height -= diffPosition;
                    if (rl1.getLayoutParams().height >= 0) {
                        rl1.setVisibility(View.VISIBLE);
                    } else {
                        rl1.setVisibility(View.GONE);
                    }
                    this.rl2.getLayoutParams().height += diffPosition;
                    if (this.rl2.getLayoutParams().height >= 0) {
                        this.rl2.setVisibility(View.VISIBLE);
                    } else {
                        this.rl2.setVisibility(View.GONE);
                    }
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + (this.rl2.getLayoutParams().height));
                    this.rl2.setY(this.rl2.getY() - diffPosition);
                    newY = view.getY() - diffPosition;
                }
                // Moves the divider by the same delta already applied to the rows, so it stays on
                // the boundary it separates.
                view.setY(newY);
                view.requestLayout();
                view.postInvalidate();
                break;
        }


        return true;
    }

    /**
     * GestureTouchListener reports each touched cell here, making it the target of the next popup
     * action or activity result.
     */
    @Override
    public void onTouchCallback(View view) {
        this.focusedView = view;
    }

    @Override
    public void onTouchUpCallback(View view) {
    }

    /**
     * Order matters here: the flag is read before listeners are attached, the layout is posted
     * until sizes are known, the detector is built before setImageBitmap needs it, and the popup
     * is built last.
     */
    @Override
    public void onViewCreated(final View view, @Nullable Bundle bundle) {
        this.view = view;
        this.curPadding = getActivity().getResources().getInteger(R.integer.default_padding);
        this.curRadius = getActivity().getResources().getInteger(R.integer.default_radus);
        this.forShowOffOnly = getArguments().getBoolean("forShowOffOnly");
        this.rl1 = (RelativeLayout) view.findViewById(R.id.rl1);
        this.rl2 = (RelativeLayout) view.findViewById(R.id.rl2);
        this.rl3 = (RelativeLayout) view.findViewById(R.id.rl3);
        this.fl1 = (FrameLayout) view.findViewById(R.id.fl1);
        this.fl2 = (FrameLayout) view.findViewById(R.id.fl2);
        this.fl3 = (FrameLayout) view.findViewById(R.id.fl3);
        this.img1 = (GLFilterImageView) view.findViewById(R.id.img1);
        this.img2 = (GLFilterImageView) view.findViewById(R.id.img2);
        this.img3 = (GLFilterImageView) view.findViewById(R.id.img3);
        this.div1 = view.findViewById(R.id.div1);
        this.div2 = view.findViewById(R.id.div2);

        if (!this.forShowOffOnly) {
            this.div1.setOnTouchListener(this);
            this.div2.setOnTouchListener(this);
            this.img1.setOnClickListener(this);
            this.img2.setOnClickListener(this);
            this.img3.setOnClickListener(this);
            ViewUtils.blinkMe(getActivity(), this.div1);
        }
        super.onViewCreated(view, bundle);
        view.post(new Runnable() {
            @Override
            public void run() {
                optimizeLayout(view);
            }
        });
        initGd();

        // Fills as many cells as the shared list holds, up to three; cells beyond the list's size
        // stay empty until a user picks a photo.
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(0), img1);
            createGLViewForImage(view, this.img1, BPCM_ImageGalleryActivity.selectedBitmaps.get(0));
        }
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 1) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(1), img2);
            createGLViewForImage(view, this.img2, BPCM_ImageGalleryActivity.selectedBitmaps.get(1));
        }
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 2) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(2), this.img3);
            createGLViewForImage(view, this.img3, BPCM_ImageGalleryActivity.selectedBitmaps.get(2));
        }
        initPopupWindow();
    }

    /**
     * The radius is stored so the runnable posted by optimizeLayout applies the latest value; a
     * cast failure is swallowed as in optimizeLayout.
     */
    @Override
    public void setCornerRadius(int radius) {
        this.curRadius = radius;
        try {
            ((RoundCornerFrameLayout) fl1).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl2).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl3).setCornerRadius(radius);
        } catch (Exception e) {

        }
    }

    @Override
    public int setEffectConfigIndex(int index) {
        return index;
    }

    @Override
    public void setEffectProgress(int progress, int config) {
    }

    /**
     * Applies one filter to all three cells; createGLViewForImage copies img1's filter into cells
     * loaded later, so they stay the same.
     */
    @Override
    public void setFilterConfig(String config) {
        this.img1.setFilterConfig(config);
        this.img2.setFilterConfig(config);
        this.img3.setFilterConfig(config);
    }

    @Override
    public void setFilterProgress(float progress) {
        this.img1.setFilterProgress(progress);
        this.img2.setFilterProgress(progress);
        this.img3.setFilterProgress(progress);
    }

    /**
     * Converts the dp padding to pixels and sets each frame's margins: full padding on the outer
     * edges and half padding on edges shared between rows, so two neighbouring rows are spaced by
     * one full padding. Example: if dpToPx gives 20 px, fl1 gets 20,20,20,10 and fl2 gets
     * 20,10,20,10, a gap of 10 + 10 = 20 px.
     */
    @Override
    public void setGridPadding(int padding) {
        this.curPadding = ViewUtils.dpToPx(getActivity(), padding);
        LayoutParams params = (LayoutParams) fl1.getLayoutParams();
        params.setMargins(this.curPadding, this.curPadding, this.curPadding, this.curPadding / 2);
        LayoutParams params2 = (LayoutParams) fl2.getLayoutParams();
        params2.setMargins(this.curPadding, this.curPadding / 2, this.curPadding, this.curPadding / 2);
        LayoutParams params3 = (LayoutParams) fl3.getLayoutParams();
        params3.setMargins(this.curPadding, this.curPadding / 2, this.curPadding, this.curPadding);
        fl1.setLayoutParams(params);
        fl2.setLayoutParams(params2);
        fl3.setLayoutParams(params3);
        // Dividers are never thinner than 20 dp, so below that value curPadding ends up holding
        // the divider thickness, not the margin.
        if (padding < 20) {
            this.curPadding = ViewUtils.dpToPx(getActivity(), 20);
        }
        this.div1.getLayoutParams().height = this.curPadding;
        this.div2.getLayoutParams().height = this.curPadding;
        // Centres each divider on its row boundary. Example: rl1 of height 360 with a 40 px
        // divider puts div1 at 340, spanning 340 to 380 around the boundary at 360.
        this.div1.setY(rl1.getHeight() - this.curPadding / 2);
        this.div2.setY(rl2.getY() + rl2.getHeight() - this.curPadding / 2);
    }
}
