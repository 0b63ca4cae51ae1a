/*
 * Builds a square collage of four full-width bands stacked top to bottom, each holding one image,
 * filled from the shared static list BPCM_ImageGalleryActivity.selectedBitmaps so that list index
 * i goes to img(i+1). In show-off mode the cells are static previews. In edit mode tapping,
 * touching, dragging dividers and a popup let the user pick, replace or edit the focused cell.
 * Each result comes back through onActivityResult, keyed by request code, and is written into the
 * shared list. Every image loaded in edit mode gets a fresh ImageGLSurfaceView, and
 * GlSurfaceReadyListener then GlRenderRunnable bind it to its cell once the surface exists.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.annotation.SuppressLint;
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
import android.view.WindowManager;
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

public class FragmentCollageEleven extends Fragment implements View.OnClickListener, View.OnTouchListener, OnTouchCallbackListener, TouchCallbackListener {

    /**
     * The flag travels in the fragment arguments, so it is restored when the fragment is
     * recreated; onViewCreated reads it back under the same key.
     */
    public static FragmentCollageEleven newInstance(boolean forShowOff) {
        FragmentCollageEleven frag11 = new FragmentCollageEleven();
        Bundle bundle = new Bundle();
        bundle.putBoolean("forShowOffOnly", forShowOff);
        frag11.setArguments(bundle);
        return frag11;
    }

    /**
     * Starts as the default_padding resource value. After setGridPadding it holds the divider
     * thickness in pixels, which may differ from the margin actually applied.
     */
    int curPadding = 0;
    int curRadius = 0;
    /**
     * Added to the current time when each GL view gets its id and incremented each time, so two
     * views created in the same millisecond still get different ids.
     */
    int extraCount = 1;

    PopupWindow mPopupWindow;
    private GestureDetector gdetector;
    /**
     * view is the root view, kept for onActivityResult. focusedView is the image cell that the
     * popup actions and activity results apply to.
     */
    View view, focusedView;
    private RelativeLayout rl1, rl2, rl3, rl4;
    FrameLayout fl1, fl2, fl3, fl4;
    GLFilterImageView img1;
    private GLFilterImageView img2, img3, img4;
    private View div1, div2, div3;
    private boolean forShowOffOnly;

    /**
     * Set on ACTION_DOWN in the divider's own coordinates. Because the divider is moved by each
     * dy, the finger's local y drifts back toward this value, so each MOVE yields roughly the step
     * since the last move rather than the total drag.
     */
    private float touchStartY = 0;

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        view = rootView;
        curPadding = getActivity().getResources().getInteger(R.integer.default_padding);
        curRadius  = getActivity().getResources().getInteger(R.integer.default_radus);
        forShowOffOnly = getArguments().getBoolean("forShowOffOnly");
        rl1 = rootView.findViewById(R.id.rl1);
        rl2 = rootView.findViewById(R.id.rl2);
        rl3 = rootView.findViewById(R.id.rl3);
        rl4 = rootView.findViewById(R.id.rl4);

        fl1 = rootView.findViewById(R.id.fl1);
        fl2 = rootView.findViewById(R.id.fl2);
        fl3 = rootView.findViewById(R.id.fl3);
        fl4 = rootView.findViewById(R.id.fl4);

        img1 = rootView.findViewById(R.id.img1);
        img2 = rootView.findViewById(R.id.img2);
        img3 = rootView.findViewById(R.id.img3);
        img4 = rootView.findViewById(R.id.img4);
        div1 = rootView.findViewById(R.id.div1);
        div2 = rootView.findViewById(R.id.div2);
        div3 = rootView.findViewById(R.id.div3);

        // In show-off mode no divider or click listeners are attached, so the preview cannot be
        // changed.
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
        super.onViewCreated(rootView, savedInstanceState);
        // Queued on the view's message queue, so the layout sizing runs after onViewCreated
        // returns.
        rootView.post(new OptimizeLayoutRunnable2(this, rootView));

        // Must run before setImageBitmap, which passes gdetector to each image's
        // GestureTouchListener; if it ran later those listeners would receive null.
        initGd();
        // Cells fill in order and the rest stay empty; with two photos only img1 and img2 get
        // bitmaps and GL views.
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(0), img1);
            createGLViewForImage(rootView, img1, BPCM_ImageGalleryActivity.selectedBitmaps.get(0));
        }
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 1) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(1), img2);
            createGLViewForImage(rootView, img2, BPCM_ImageGalleryActivity.selectedBitmaps.get(1));
        }
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 2) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(2), img3);
            createGLViewForImage(rootView, img3, BPCM_ImageGalleryActivity.selectedBitmaps.get(2));
        }
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 3) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(3), img4);
            createGLViewForImage(rootView, img4, BPCM_ImageGalleryActivity.selectedBitmaps.get(3));
        }

        initPopupWindow();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bpcm_fragment_collage_11, container, false);
    }


    /**
     * The open button re-picks the focused image (code 633). The view with id delete, held as
     * edit, sends a copy of the focused image to the photo editor (code 733). The cancel button
     * only dismisses the popup.
     */
    private void initPopupWindow() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View popupView = inflater.inflate(R.layout.popup_dialog, null);

        mPopupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }

        TextView edit = (TextView) popupView.findViewById(R.id.delete);
        TextView clear = (TextView) popupView.findViewById(R.id.cancel);
        TextView open = (TextView) popupView.findViewById(R.id.open);

        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                onGalleryButtonClick(633);
            }
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                Bitmap bitmap1 = getStoredBitmap(focusedView);
                // The editor receives its input through a static field and returns its output
                // through BPCM_PhotoEditorActivity.resultBitmap, which onActivityResult reads
                // under 733.
                BPCM_PhotoEditorActivity.bitmap = bitmap1.copy(bitmap1.getConfig(), true);
                Intent myIntent = new Intent(getActivity(), BPCM_PhotoEditorActivity.class);
                myIntent.setAction(Intent.ACTION_MAIN);
                startActivityForResult(myIntent, 733);
            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
    }

    private void initGd() {
        gdetector = new GestureDetector(getActivity(), new DoubleTapListener2(this));
    }

    /**
     * Opens a chooser for ACTION_PICK on any image type. The code tells onActivityResult whether
     * to append the result to the list (533) or replace the focused cell (633).
     */
    final void onGalleryButtonClick(int code) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), code);
    }

    /**
     * Maps a cell to its list index by object identity and returns a mutable copy. The view must
     * be one of the four cells, and that index must already exist in the list.
     */
    final Bitmap getStoredBitmap(View view) {
        Bitmap b = null;
        if (view == img1) {
            b = BPCM_ImageGalleryActivity.selectedBitmaps.get(0);
        }
        if (view == img2) {
            b = BPCM_ImageGalleryActivity.selectedBitmaps.get(1);
        }
        if (view == img3) {
            b = BPCM_ImageGalleryActivity.selectedBitmaps.get(2);
        }
        if (view == img4) {
            b = BPCM_ImageGalleryActivity.selectedBitmaps.get(3);
        }
        return b.copy(b.getConfig(), true);
    }

    /**
     * Overwrites the entry in place at the cell's index, so the entry must already exist. Views
     * other than the four cells change nothing.
     */
    private void storeBitmap(View view, Bitmap b) {
        if (view == img1) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(0, b);
        }
        if (view == img2) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(1, b);
        }
        if (view == img3) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(2, b);
        }
        if (view == img4) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(3, b);
        }
    }

    /**
     * Makes main_rel a square with the screen width as its side, then places the bands at y
     * offsets 0, S_4P, 2·S_4P and 3·S_4P, each S_4P tall. Padding is posted again so it applies
     * after this relayout.
     */
    final void optimizeLayout(View rootView) {
        RelativeLayout mainRel = (RelativeLayout) rootView.findViewById(R.id.main_rel);
        mainRel.getLayoutParams().width = BPCM_MainActivity.screenWidth;
        mainRel.getLayoutParams().height = BPCM_MainActivity.screenWidth;
        mainRel.invalidate();
        ViewUtils.optimizeView(rl1, 0f, 0f, LayoutConstants.MATCH_PARENT, LayoutConstants.S_4P);
        ViewUtils.optimizeView(rl2, 0f, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_4P);
        ViewUtils.optimizeView(rl3, 0f, LayoutConstants.S_4P * 2, LayoutConstants.MATCH_PARENT, LayoutConstants.S_4P);
        ViewUtils.optimizeView(rl4, 0f, LayoutConstants.S_4P * 3, LayoutConstants.MATCH_PARENT, LayoutConstants.S_4P);
        rootView.post(new GridPaddingRunnable2(this));
    }

    /**
     * The effect hooks do nothing here; only the filter config and progress are forwarded, to all
     * four cells alike.
     */
    @Override
    public int setEffectConfigIndex(int index) {
        return 0;
    }

    @Override
    public void setEffectProgress(int progress, int new_progress) {

    }

    @Override
    public void setFilterConfig(String currentConfig) {
        img1.setFilterConfig(currentConfig);
        img2.setFilterConfig(currentConfig);
        img3.setFilterConfig(currentConfig);
        img4.setFilterConfig(currentConfig);
    }

    @Override
    public void setFilterProgress(float progress) {
        img1.setFilterProgress(progress);
        img2.setFilterProgress(progress);
        img3.setFilterProgress(progress);
        img4.setFilterProgress(progress);
    }

    /**
     * Outer edges get the full padding and shared edges get half from each side, so the gap
     * between bands equals the outer margin. For example, with p px, fl1's bottom p/2 plus fl2's
     * top p/2 gives a gap of p.
     */
    @Override
    public void setGridPadding(int padding) {
        curPadding = ViewUtils.dpToPx(getActivity(), padding);
        RelativeLayout.LayoutParams llpt = (RelativeLayout.LayoutParams) fl1.getLayoutParams();
        llpt.setMargins(curPadding, curPadding, curPadding, (curPadding / 2));
        RelativeLayout.LayoutParams llpm = (RelativeLayout.LayoutParams) fl2.getLayoutParams();
        llpm.setMargins(curPadding, (curPadding / 2), curPadding, (curPadding / 2));
        RelativeLayout.LayoutParams llpm1 = (RelativeLayout.LayoutParams) fl3.getLayoutParams();
        llpm1.setMargins(curPadding, (curPadding / 2), curPadding, (curPadding / 2));
        RelativeLayout.LayoutParams llpb = (RelativeLayout.LayoutParams) fl4.getLayoutParams();
        llpb.setMargins(curPadding, (curPadding / 2), curPadding, curPadding);
        fl1.setLayoutParams(llpt);
        fl2.setLayoutParams(llpm);
        fl3.setLayoutParams(llpm1);
        fl4.setLayoutParams(llpb);
        // The check uses the dp argument. Below 20 dp the dividers are widened to 20 dp so they
        // can still be grabbed, even though the margins stay smaller.
        if (padding < 20) {
            curPadding = ViewUtils.dpToPx(getActivity(), 20);
        }

        div1.getLayoutParams().height = (curPadding);
        div2.getLayoutParams().height = (curPadding);
        div3.getLayoutParams().height = (curPadding);

        // Each divider is centred on its band's bottom edge. div1 needs no getY because rl1 sits
        // at the top. For example, with curPadding 40 px and rl1 300 px tall, div1 goes to y 280.
        div1.setY(rl1.getHeight() - curPadding / 2);
        div2.setY(rl2.getY() + rl2.getHeight() - curPadding / 2);
        div3.setY(rl3.getY() + rl3.getHeight() - curPadding / 2);
    }

    /**
     * curRadius is updated even if the casts fail. Any exception is swallowed, and frames after a
     * failing one are left unchanged.
     */
    @Override
    public void setCornerRadius(int value) {
        curRadius = value;
        try {
            ((RoundCornerFrameLayout) fl1).setCornerRadius(value);
            ((RoundCornerFrameLayout) fl2).setCornerRadius(value);
            ((RoundCornerFrameLayout) fl3).setCornerRadius(value);
            ((RoundCornerFrameLayout) fl4).setCornerRadius(value);
        }catch (Exception ignored){}
    }

    /**
     * A new surface is created for every load, including replacements, and added to
     * glview_container. Its callback later binds the surface and bitmap to ivFilter. In show-off
     * mode nothing is created, so cells keep their plain bitmaps.
     */
    private void createGLViewForImage(View rootView, GLFilterImageView ivFilter, final Bitmap bitmapToLoad) {
        if (!forShowOffOnly) {
            ImageGLSurfaceView gLView = new ImageGLSurfaceView(getActivity(), null);
            // The millisecond time is truncated to int, and extraCount keeps ids apart when calls
            // happen in the same millisecond.
            gLView.setId((int) System.currentTimeMillis() + extraCount);
            extraCount++;
            gLView.setSurfaceCreatedCallback(new GlSurfaceReadyListener(this, ivFilter, gLView, bitmapToLoad));
            rootView.<RelativeLayout>findViewById(R.id.glview_container).addView(gLView);
        }
    }

    /**
     * Show-off cells use CENTER_CROP to fill the frame. Edit cells use FIT_CENTER plus a rotating
     * gesture listener that reports touches to onTouchCallback, which sets focusedView.
     */
    private void setImageBitmap(Bitmap bitmap, ImageView iv) {
        iv.setImageBitmap(bitmap);
        iv.getLayoutParams().width = LayoutConstants.MATCH_PARENT;
        iv.getLayoutParams().height = LayoutConstants.MATCH_PARENT;
        if (forShowOffOnly) {
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv.setOnTouchListener(new GestureTouchListener().enableRotation(true).setOnTouchCallbackListener(this).setGestureListener(gdetector));
        }
    }

    /**
     * Only the four image ids set the focus and open the picker with code 533; any other id
     * returns without action.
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
            case R.id.img4:
                focusedView = img4;
                break;
            default:
                return;
        }
        onGalleryButtonClick(533);
    }

    @SuppressLint("WrongConstant")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raising the divider keeps it drawn and touchable above the bands it overlaps.
                v.bringToFront();
                v.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divColor));
                touchStartY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                v.setBackgroundColor(Color.TRANSPARENT);
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // dy is positive when the finger moves up. For example, touchStartY 30 and y 22
                // give dy 8: the band above shrinks by 8, the band below grows by 8 and moves up
                // 8, and the divider moves up 8.
                int dy = (int) (touchStartY - y);
                Log.i("movetest", "tY : " + touchStartY + "  y : " + y + "  dy : " + dy);

                v.bringToFront();
                // Only a div2 drag resizes rl2 and rl3; out-of-range div1 or div3 drags do nothing
                if (v.getId() == R.id.div1 && v.getY() - dy + v.getHeight() <= div2.getY() + div2.getHeight() && v.getY() - dy >= 0) {

                    // A height may drop below zero; the band is then set to GONE and becomes
                    // visible again once the height returns to zero or more.
                    rl1.getLayoutParams().height -= dy;
                    if (rl1.getLayoutParams().height >= 0)
                        rl1.setVisibility(View.VISIBLE);
                    else rl1.setVisibility(View.GONE);

                    rl2.getLayoutParams().height += dy;
                    if (rl2.getLayoutParams().height >= 0)
                        rl2.setVisibility(View.VISIBLE);
                    else rl2.setVisibility(View.GONE);

                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                    // Moving rl2 up by the same dy it grew keeps its bottom edge fixed, so only
                    // the shared boundary moves.
                    rl2.setY(rl2.getY() - dy);
                    v.setY(v.getY() - dy);
                } else if (v.getId() == R.id.div3 && v.getY() - dy + v.getHeight() <= rl4.getY() + rl4.getHeight() && v.getY() - dy >= div2.getY()) {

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
                } else if (v.getId() == R.id.div2) {

                    rl2.getLayoutParams().height -= dy;
                    if (rl2.getLayoutParams().height >= 0)
                        rl2.setVisibility(View.VISIBLE);
                    else rl2.setVisibility(View.GONE);

                    rl3.getLayoutParams().height += dy;
                    if (rl3.getLayoutParams().height >= 0)
                        rl3.setVisibility(View.VISIBLE);
                    else rl3.setVisibility(View.GONE);

                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                    rl3.setY(rl3.getY() - dy);
                    v.setY(v.getY() - dy);
                }
                break;
        }
        // Every event is consumed, so the divider keeps receiving the MOVE and UP events of the
        // gesture.
        return true;
    }

    /**
     * Results other than RESULT_OK are ignored. 533 appends a new photo, 633 replaces the focused
     * cell's entry, and 733 stores the editor's result. Each creates a new GL view for the cell,
     * and a failed decode is only printed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 533) {
                try {
                    Bitmap b = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    // The appended photo goes to the first empty cell, so its slot matches the list index.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, BPCM_ImageGalleryActivity.selectedBitmaps.size(),
                            img1, img2, img3, img4);
                    BPCM_ImageGalleryActivity.selectedBitmaps.add(b);
                    setImageBitmap(b, (ImageView) focusedView);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, b);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 633) {
                try {
                    Bitmap b = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    // No setImageBitmap call is made here; GlRenderRunnable sets the bitmap on the
                    // cell once the new surface is ready.
                    storeBitmap(focusedView, b);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, b);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 733) {
                // The editor's static result is copied, so the list entry does not share a bitmap
                // with BPCM_PhotoEditorActivity.
                Bitmap b = BPCM_PhotoEditorActivity.resultBitmap.copy(BPCM_PhotoEditorActivity.resultBitmap.getConfig(), true);
                storeBitmap(focusedView, b);
                createGLViewForImage(view, (GLFilterImageView) focusedView, b);
            }
        }

    }

    /**
     * Any touch on an image makes it the focused cell, so the popup actions target the image
     * touched last.
     */
    @Override
    public void onTouchCallback(View v) {
        focusedView = v;
    }

    @Override
    public void onTouchUpCallback(View v) {

    }
}
