/*
 * Shows four photos in a square collage whose panes are resized by dragging three dividers, with
 * photos taken from the shared BPCM_ImageGalleryActivity.selectedBitmaps list and filled into img1
 * to img4 in list order when the view is created. Picker and photo-editor results come back
 * through onActivityResult and either append to that list or overwrite the slot of focusedView.
 * focusedView is the shared state here: it is set by image taps, by the gesture listener's touch
 * callback and by the append path, and it is read when a result arrives. In edit mode each loaded
 * image also gets a GL surface view whose creation callback fits and filters it. Show-off mode
 * skips every listener and GL view and only center-crops the images. The padding, radius and
 * filter setters let the host restyle all cells at once.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.app.Activity;
import android.app.Fragment;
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
import com.evvobex.babyphotocollagemaker.Utils.GestureTouchListener;
import com.evvobex.babyphotocollagemaker.Utils.LayoutConstants;
import com.evvobex.babyphotocollagemaker.Utils.OnTouchCallbackListener;
import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;
import com.evvobex.babyphotocollagemaker.Utils.TouchCallbackListener;
import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;
import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

import java.io.IOException;

import org.wysaid.view.ImageGLSurfaceView;

public class FragmentCollageTwelve extends Fragment implements View.OnClickListener, View.OnTouchListener, OnTouchCallbackListener, TouchCallbackListener {
    /**
     * Root view kept from onViewCreated; onActivityResult reuses it to find the GL container for
     * new images.
     */
    View view;
    /**
     * The image that picker and editor results are written to; onClick, onTouchCallback and the
     * 533 branch set it.
     */
    View focusedView;
    /**
     * When true the collage is display-only: no divider or click listeners, no GL views, and
     * images are center-cropped.
     */
    private boolean forShowOffOnly;
    int curPadding = 0;
    int curRadius = 0;
    /**
     * Added to the timestamp for each new GL view id, so views created within the same millisecond
     * still get different ids.
     */
    int extraCount = 1;
    PopupWindow mPopupWindow;
    private GestureDetector gdetector;
    GLFilterImageView img1;
    private GLFilterImageView img2, img3, img4;
    private View div1, div2, div3;
    /**
     * Touch position stored at ACTION_DOWN, relative to the divider being dragged.
     */
    private float tX = 0;
    private float tY = 0;
    FrameLayout fl1, fl2, fl3, fl4;
    private RelativeLayout rl1, rl2, rl3, rl4, rl5, rl6;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap;
        if (resultCode == Activity.RESULT_OK) {
            // 533 is the request code that onClick sends for a tapped image.
            if (requestCode == 533) {
                try {
                    bitmap = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    // Unlike 633 and 733, this appends to the shared list instead of overwriting
                    // the focused image's slot.
                    // The appended photo goes to the first empty cell, so its slot matches the list index.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, BPCM_ImageGalleryActivity.selectedBitmaps.size(),
                            img1, img2, img3, img4);
                    BPCM_ImageGalleryActivity.selectedBitmaps.add(bitmap);
                    setImageBitmap(bitmap, (ImageView) focusedView);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);
                } catch (IOException e) {
                    // A failed decode throws before the list or the image is touched, so the cell
                    // keeps its old content.
                    e.printStackTrace();
                }
            }
            // 633 overwrites the focused image's list entry instead of appending.
            if (requestCode == 633) {
                try {
                    bitmap = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    storeBitmap(focusedView, bitmap);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 733) {
                // A mutable copy is taken so later edits here leave the editor's static result as
                // it was.
                bitmap = BPCM_PhotoEditorActivity.resultBitmap.copy(BPCM_PhotoEditorActivity.resultBitmap.getConfig(), true);
                storeBitmap(focusedView, bitmap);
                createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);
            }
        }
    }

    /**
     * The tapped image becomes focusedView before the picker opens, so the result lands on it, or
     * on the first empty image before it. Any other id returns without changing focus.
     */
    public void onClick(View view) {
        GLFilterImageView glFilterImageView = null;
        switch (view.getId()) {
            case R.id.img1:
                glFilterImageView = img1;
                break;
            case R.id.img2:
                glFilterImageView = img2;
                break;
            case R.id.img3:
                glFilterImageView = img3;
                break;
            case R.id.img4:
                glFilterImageView = img4;
                break;
            default:
                return;
        }
        focusedView = glFilterImageView;
        // Every tap uses 533, so tapping an image appends a photo rather than replacing one.
        onGalleryButtonClick(533);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bpcm_fragment_collage_12, container, false);
    }

    // Dragging a divider resizes the two panes on either side of it.
    public boolean onTouch(View v, MotionEvent event) {
        int dy;

        // ACTION_DOWN highlights the divider and stores the grab point, ACTION_UP clears the
        // highlight, and ACTION_MOVE resizes the panes.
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
                // Deltas are the grab point minus the current point, so dragging down or right
                // gives negative values. The divider is moved by the same delta, so the next
                // position measured relative to it comes back near the grab point, which is why tX
                // and tY are not updated here.
                int dx = (int) (tX - x);
                dy = (int) (tY - y);

                Log.i("movetest", "tX : " + tX + "  x : " + x + "  dx : " + dx);

                v.bringToFront();

                // A move is applied only while the divider's new top stays at or above 0 and its
                // bottom does not pass rl2's bottom edge. Example: a grab at tY 100 moved to y 110
                // gives dy −10, so rl1 grows by 10 px, rl2 shrinks by 10 px and shifts down 10 px,
                // and the divider follows it.
                if (v.getId() == R.id.div1 && !((v.getY() - dy) + v.getHeight() > rl2.getY() + rl2.getHeight()) && !(v.getY() - dy < 0)) {
                    rl1.getLayoutParams().height -= dy;
                    // A pane pushed below zero height is hidden with GONE rather than shown.
                    if (rl1.getLayoutParams().height >= 0) {
                        rl1.setVisibility(View.VISIBLE);
                    } else {
                        rl1.setVisibility(View.GONE);
                    }
                    rl2.getLayoutParams().height += dy;
                    if (rl2.getLayoutParams().height >= 0) {
                        rl2.setVisibility(View.VISIBLE);
                    } else {
                        rl2.setVisibility(View.GONE);
                    }
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                    rl2.setY(rl2.getY() - dy);
                    v.setY(v.getY() - dy);
                } else if (v.getId() == R.id.div2 && !(v.getX() - dx + v.getWidth() > rl4.getX() + rl4.getWidth()) && !(v.getX() - dx < 0)) {
                    rl3.getLayoutParams().width -= dx;
                    if (rl3.getLayoutParams().width >= 0) {
                        rl3.setVisibility(View.VISIBLE);
                    } else {
                        rl3.setVisibility(View.GONE);
                    }
                    rl4.getLayoutParams().width += dx;
                    if (rl4.getLayoutParams().width >= 0) {
                        rl4.setVisibility(View.VISIBLE);
                    } else {
                        rl4.setVisibility(View.GONE);
                    }
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().width + "  rl2 : " + rl2.getLayoutParams().width);
                    rl4.setX(rl4.getX() - dx);
                    v.setX(v.getX() - dx);
                } else if (v.getId() == R.id.div3 && !(v.getX() - dx + v.getWidth() > rl6.getX() + rl6.getWidth()) && !(v.getX() - dx < 0)) {
                    rl5.getLayoutParams().width -= dx;
                    if (rl5.getLayoutParams().width >= 0) {
                        rl5.setVisibility(View.VISIBLE);
                    } else {
                        rl5.setVisibility(View.GONE);
                    }
                    rl6.getLayoutParams().width += dx;
                    if (rl6.getLayoutParams().width >= 0) {
                        rl6.setVisibility(View.VISIBLE);
                    } else {
                        rl6.setVisibility(View.GONE);
                    }
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().width + "  rl2 : " + rl2.getLayoutParams().width);
                    rl6.setX(rl6.getX() - dx);
                    v.setX(v.getX() - dx);
                }
                break;
        }
        // Returning true consumes every event, so the divider keeps receiving the whole drag.
        return true;
    }

    /**
     * Called by the GestureTouchListener attached in setImageBitmap, so touching an image makes it
     * the target of later results.
     */
    public void onTouchCallback(View view) {
        focusedView = view;
    }

    public void onTouchUpCallback(View view) {
    }

    /**
     * The flag travels in the argument bundle, which survives fragment re-creation; onViewCreated
     * reads it back under the same key.
     */
    public static FragmentCollageTwelve newInstance(boolean forShowOffOnly) {
        FragmentCollageTwelve fragment = new FragmentCollageTwelve();
        Bundle extras = new Bundle();
        extras.putBoolean("forShowOffOnly", forShowOffOnly);
        fragment.setArguments(extras);
        return fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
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
        img1 = (GLFilterImageView) view.findViewById(R.id.img1);
        img2 = (GLFilterImageView) view.findViewById(R.id.img2);
        img3 = (GLFilterImageView) view.findViewById(R.id.img3);
        img4 = (GLFilterImageView) view.findViewById(R.id.img4);
        div1 = view.findViewById(R.id.div1);
        div2 = view.findViewById(R.id.div2);
        div3 = view.findViewById(R.id.div3);
        // Only edit mode makes the dividers draggable and the images tappable.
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
        // Posted, so the layout work runs on the UI thread after this method has returned.
        view.post(new OptimizeLayoutRunnable13(this, view));
        // gdetector must exist before setImageBitmap runs, because each image's touch listener is
        // handed it there.
        initGd();
        // Up to four shared bitmaps fill img1 to img4 in list order; entries past the fourth are
        // not shown, and an empty list leaves every cell blank.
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

    private void createGLViewForImage(View view, GLFilterImageView iv, Bitmap bitmap) {
        if (!forShowOffOnly) {
            ImageGLSurfaceView mainImageView = new ImageGLSurfaceView(getActivity(), null);
            // The cast to int truncates the millisecond time; the counter keeps ids apart for
            // views made in quick succession.
            mainImageView.setId((int) System.currentTimeMillis() + extraCount++);
            // The callback keeps the image, surface and bitmap together so ImageFitRunnable can
            // bind and fit them once the surface exists.
            mainImageView.setSurfaceCreatedCallback(new SurfaceCreatedCallback5(this, iv, mainImageView, bitmap));
            ((RelativeLayout) view.findViewById(R.id.glview_container)).addView(mainImageView);
        }
    }

    final void optimizeLayout(View view) {
        RelativeLayout r = (RelativeLayout) view.findViewById(R.id.main_rel);
        // The collage is a square whose side is the screen width.
        r.getLayoutParams().width = BPCM_MainActivity.screenWidth;
        r.getLayoutParams().height = BPCM_MainActivity.screenWidth;
        r.invalidate();

        // rl1 and rl2 stack vertically with rl2 offset by S_2P; rl3 and rl4, and rl5 and rl6, each
        // sit side by side with the second one offset by S_2P.
        ViewUtils.optimizeView(rl1, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);
        ViewUtils.optimizeView(rl2, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);

        ViewUtils.optimizeView(rl3, 0, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl4, LayoutConstants.S_2P, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);

        ViewUtils.optimizeView(rl5, 0, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl6, LayoutConstants.S_2P, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);

        // Padding goes in a further post, so it runs after these size changes have been queued.
        view.post(new GridPaddingRunnable9(this));
    }

    private void setImageBitmap(Bitmap bitmap, ImageView imageView) {
        imageView.setImageBitmap(bitmap);
        imageView.getLayoutParams().width = LayoutConstants.MATCH_PARENT;
        imageView.getLayoutParams().height = LayoutConstants.MATCH_PARENT;
        // Show-off mode crops to fill the cell; edit mode fits the whole image and adds a gesture
        // listener with rotation enabled that uses gdetector and reports touches back to this
        // fragment.
        if (forShowOffOnly) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnTouchListener(new GestureTouchListener().enableRotation(true).setOnTouchCallbackListener(this).setGestureListener(gdetector));
        }
    }

    private void initGd() {
        // One detector is shared by the touch listeners of all four images.
        gdetector = new GestureDetector(getActivity(), new PopupGestureListener10(this));
    }

    /**
     * Elevation is set only on API 21 and above. The
     * view with id delete opens the photo editor.
     */
    private void initPopupWindow() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_dialog, null);
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }
        TextView delete = (TextView) popupView.findViewById(R.id.delete);
        TextView cancel = (TextView) popupView.findViewById(R.id.cancel);
        popupView.findViewById(R.id.open).setOnClickListener(new OpenGalleryClickListener4(this));
        delete.setOnClickListener(new EditPhotoClickListener8(this));
        cancel.setOnClickListener(new DismissPopupClickListener5(this));
    }

    final void onGalleryButtonClick(int requestCode) {
        Intent i = new Intent();
        i.setType("image/*");
        i.setAction(Intent.ACTION_PICK);
        // The chooser result returns to onActivityResult with this request code, which decides
        // whether the photo is appended or replaces a slot.
        startActivityForResult(Intent.createChooser(i, getResources().getString(R.string.select_picture)), requestCode);
    }

    /**
     * Maps an image to its fixed list index (img1 to 0 through img4 to 3) and overwrites that
     * entry; List.set throws IndexOutOfBoundsException if the list has no entry at that index yet,
     * and a view that is none of the four changes nothing.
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
    }

    /**
     * Returns a mutable copy of the image's stored bitmap, so callers can edit it without changing
     * the shared list.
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
        return bitmap.copy(bitmap.getConfig(), true);
    }

    public void setGridPadding(int padding) {
        // padding is given in dp, while curPadding holds pixels.
        curPadding = ViewUtils.dpToPx(getActivity(), padding);
        RelativeLayout.LayoutParams p1 = (RelativeLayout.LayoutParams) fl1.getLayoutParams();
        // Outer edges get the full padding and inner edges half, so two neighbouring cells leave
        // one full padding between them. Example: a curPadding of 30 px gives fl1 a right margin
        // of 15 and fl2 a left margin of 15, a 30 px gap, with 30 px at the outer border.
        p1.setMargins(curPadding, curPadding, curPadding / 2, curPadding / 2);
        fl1.setLayoutParams(p1);
        RelativeLayout.LayoutParams p2 = (RelativeLayout.LayoutParams) fl2.getLayoutParams();
        p2.setMargins(curPadding / 2, curPadding, curPadding, curPadding / 2);
        fl2.setLayoutParams(p2);
        RelativeLayout.LayoutParams p3 = (RelativeLayout.LayoutParams) fl3.getLayoutParams();
        p3.setMargins(curPadding, curPadding / 2, curPadding / 2, curPadding);
        fl3.setLayoutParams(p3);
        RelativeLayout.LayoutParams p4 = (RelativeLayout.LayoutParams) fl4.getLayoutParams();
        p4.setMargins(curPadding / 2, curPadding / 2, curPadding, curPadding);
        fl4.setLayoutParams(p4);
        // Dividers keep a minimum touch size even for small paddings
        if (padding < 20) {
            curPadding = ViewUtils.dpToPx(getActivity(), 20);
        }
        // From here curPadding holds the divider thickness, not the margin. Each divider is
        // centred on its pane's edge: with rl1 600 px tall and a 60 px divider, div1 sits at y
        // 570.
        div1.getLayoutParams().height = curPadding;
        div1.setY((float) (rl1.getHeight() - (curPadding / 2)));
        div2.getLayoutParams().width = curPadding;
        div2.setX((float) (rl3.getWidth() - (curPadding / 2)));
        div3.getLayoutParams().width = curPadding;
        div3.setX((float) (rl5.getWidth() - (curPadding / 2)));
    }

    public int setEffectConfigIndex(int index) {
        return index;
    }

    /**
     * All four images share one filter config, and ImageFitRunnable copies img1's current config
     * to images loaded later.
     */
    public void setFilterConfig(String filterConfig) {
        img1.setFilterConfig(filterConfig);
        img2.setFilterConfig(filterConfig);
        img3.setFilterConfig(filterConfig);
        img4.setFilterConfig(filterConfig);
    }

    /**
     * The same filter strength is applied to every cell.
     */
    public void setFilterProgress(float progress) {
        img1.setFilterProgress(progress);
        img2.setFilterProgress(progress);
        img3.setFilterProgress(progress);
        img4.setFilterProgress(progress);
    }

    /**
     * Does nothing in this layout.
     */
    public void setEffectProgress(int progress, int total) {
    }

    public void setCornerRadius(int radius) {
        curRadius = radius;
        // curRadius is already updated; any exception from the casts or calls is swallowed, so the
        // corners may stay unchanged.
        try {
            ((RoundCornerFrameLayout) fl1).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl2).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl3).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl4).setCornerRadius(radius);
        } catch (Exception e) {
        }
    }
}
