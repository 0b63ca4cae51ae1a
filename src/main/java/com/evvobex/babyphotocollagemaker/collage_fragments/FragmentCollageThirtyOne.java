/*
 * Shows a square collage of five photo cells whose split lines can be dragged, and lets the user
 * fill, replace, edit and filter the photos. onViewCreated binds the views, wires touch and click
 * handlers unless the fragment is in show-off mode, and loads the first five entries of
 * BPCM_ImageGalleryActivity.selectedBitmaps into img1 to img5 in order, so list index i belongs to
 * cell i+1. optimizeLayout sizes the strips and then posts RefreshCornerRunnable, which reapplies
 * padding and radius once the sizes exist. Picker and editor results come back through
 * onActivityResult and are written into that shared list, with focusedView naming the target cell.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvobex.babyphotocollagemaker.BPCM_ImageGalleryActivity;
import com.evvobex.babyphotocollagemaker.BPCM_MainActivity;
import com.evvobex.babyphotocollagemaker.R;
import com.evvobex.babyphotocollagemaker.Utils.TouchCallbackListener;
import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;
import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;
import com.evvobex.babyphotocollagemaker.Utils.OnTouchCallbackListener;
import com.evvobex.babyphotocollagemaker.Utils.LayoutConstants;
import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;
import com.evvobex.babyphotocollagemaker.Utils.GestureTouchListener;
import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

import java.io.IOException;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * Acts as the click handler for the cells, the drag handler for the four dividers, and the
 * receiver of filter, padding and radius settings and of image touch callbacks.
 */
public class FragmentCollageThirtyOne extends Fragment implements View.OnClickListener, View.OnTouchListener, TouchCallbackListener, OnTouchCallbackListener {

    /**
     * Layout strips: rl1 to rl3 are side-by-side columns and rl4 to rl6 are stacked rows, each
     * sized in optimizeLayout and resized by divider drags.
     */
    private RelativeLayout rl1, rl2, rl3, rl4, rl5, rl6;
    GLFilterImageView img1;
    private GLFilterImageView img2, img3, img4, img5;
    View rootView;
    /**
     * When true the collage is display-only: no listeners, no GL views, and images are cropped to
     * fill their cells.
     */
    private boolean forShowOffOnly;
    private View div1, div2, div3, div4;
    /**
     * Cell the next picker or editor result is written to; set by onClick, by onTouchCallback, and
     * by onActivityResult for request code 533.
     */
    View focusedView;
    FrameLayout fl1, fl2, fl3, fl4, fl5;

    /**
     * The flag goes into the arguments bundle rather than a field so that it is still present when
     * the system recreates the fragment.
     */
    public static FragmentCollageThirtyOne newInstance(boolean forShowOffOnly) {
        FragmentCollageThirtyOne fragment = new FragmentCollageThirtyOne();
        Bundle args = new Bundle();
        args.putBoolean("forShowOffOnly", forShowOffOnly);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.bpcm_fragment_collage_31, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable final Bundle savedInstanceState) {

        rootView = view;
        // Padding and radius start from integer resources; RefreshCornerRunnable later passes
        // these stored values to setGridPadding and the frames.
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
        fl5 = view.findViewById(R.id.fl5);
        img1 = view.findViewById(R.id.img1);
        img2 = view.findViewById(R.id.img2);
        img3 = view.findViewById(R.id.img3);
        img4 = view.findViewById(R.id.img4);
        img5 = view.findViewById(R.id.img5);
        div1 = view.findViewById(R.id.div1);
        div2 = view.findViewById(R.id.div2);
        div3 = view.findViewById(R.id.div3);
        div4 = view.findViewById(R.id.div4);
        // In show-off mode no handlers are attached, so the dividers cannot be dragged and cells
        // cannot be tapped.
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
        // The runnable is posted so that it runs after the view has been attached and measured.
        view.post(new OptimizeLayoutRunnable11(this, view));
        // Must run before the setImageBitmap calls below, because setImageBitmap hands gdetector
        // to each image's GestureTouchListener; called earlier, the listeners would receive null.
        initGd();
        // Each check loads one cell only if the shared list has that many entries, so with three
        // photos img4 and img5 stay empty and are later filled through onClick.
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
        initPopupWindow();
    }

    /**
     * Makes the collage a square as wide as the screen, then lays the columns at x = 0, S_3P and
     * 2*S_3P and the rows at y = 0, S_3P and 2*S_3P.
     */
    final void optimizeLayout(View view) {
        RelativeLayout main_rel = view.findViewById(R.id.main_rel);
        main_rel.getLayoutParams().width = BPCM_MainActivity.screenWidth;
        main_rel.getLayoutParams().height = BPCM_MainActivity.screenWidth;
        main_rel.invalidate();
        ViewUtils.optimizeView(rl1, 0, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl2, LayoutConstants.S_3P, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl3, LayoutConstants.S_3P*2, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl4, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);
        ViewUtils.optimizeView(rl5, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);
        ViewUtils.optimizeView(rl6, 0, LayoutConstants.S_3P*2, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);
        // Posted so that setGridPadding, which reads the strips' laid-out widths and positions to
        // place the dividers, sees the sizes set here instead of the old ones.
        view.post(new RefreshCornerRunnable(this));
    }

    /**
     * Cropping fills the cell for display-only use; the editable mode fits the whole photo and
     * adds pan, zoom and rotation gestures that report back through onTouchCallback.
     */
    private void setImageBitmap(Bitmap bitmap, ImageView imageView) {
        imageView.setImageBitmap(bitmap);
        imageView.getLayoutParams().width = LayoutConstants.MATCH_PARENT;
        imageView.getLayoutParams().height = LayoutConstants.MATCH_PARENT;
        if (forShowOffOnly) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnTouchListener(new GestureTouchListener()
                    .enableRotation(true)
                    .setOnTouchCallbackListener(this)
                    .setGestureListener(gdetector));
        }
    }

    /**
     * Each editable image gets its own offscreen GL surface in glview_container; the callback
     * receives the target image, the surface and the bitmap once the surface exists.
     */
    private void createGLViewForImage(View v, GLFilterImageView glimg, Bitmap bitmap) {
        if (!forShowOffOnly) {
            ImageGLSurfaceView glv = new ImageGLSurfaceView(getActivity(), null);
            // The id is the low 32 bits of the current time plus a running counter, so surfaces
            // created within the same millisecond still get distinct ids.
            glv.setId((int) System.currentTimeMillis() + extraCount);
            extraCount++;
            glv.setSurfaceCreatedCallback(new GLSurfaceCreatedCallback5(this, glimg, glv, bitmap));
            ((RelativeLayout) v.findViewById(R.id.glview_container)).addView(glv);
        }
    }

    /**
     * Maps the tapped image to its field, remembers it as the target and opens the picker; taps on
     * any other view return before the picker opens.
     */
    @Override
    public void onClick(View view) {
        GLFilterImageView selected_imageView;
        switch (view.getId()) {
            case R.id.img1:
                selected_imageView = img1;
                break;
            case R.id.img2:
                selected_imageView = img2;
                break;
            case R.id.img3:
                selected_imageView = img3;
                break;
            case R.id.img4:
                selected_imageView = img4;
                break;
            case R.id.img5:
                selected_imageView = img5;
                break;
            default:
                return;
        }
        focusedView = selected_imageView;
        // 533: pick an image for an empty cell
        onGalleryButtonClick(533);
    }

    private GestureDetector gdetector;
    /**
     * Touch point recorded on ACTION_DOWN, in the divider's own coordinates.
     */
    private float tX = 0, tY = 0;

    /**
     * Drags a divider and resizes the two strips on either side of it by the same amount, so their
     * total stays constant.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raised to the top so the divider is drawn over the strips it sits between, and
                // highlighted while held.
                v.bringToFront();
                v.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divColor));
                tX = event.getX();
                tY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The divider is shifted by the full delta on each move, so the finger stays near
                // the same point inside it and the ACTION_DOWN point remains the reference; tX and
                // tY are never updated. Example: down at x = 10, now at x = 25 gives dx = -15, so
                // rl1 grows by 15, rl2 shrinks by 15, and rl2 and the divider both move 15 to the
                // right.
                float tX1 = event.getX();
                float tY1 = event.getY();
                int dy = (int) (tY - tY1);
                int dx = (int) (tX - tX1);
                v.bringToFront();
                if (v.getId() == R.id.div1) {
                    // The move is refused if it would push the divider's right edge past div2's
                    // right edge or its left edge past 0.
                    if ((v.getX() - dx) + v.getWidth() > div2.getX() + div2.getWidth() || v.getX() - dx < 0)
                        break;
                    rl1.getLayoutParams().width = rl1.getLayoutParams().width - dx;
                    // A width that has gone negative hides the strip instead of handing the layout
                    // a negative size.
                    if (rl1.getLayoutParams().width >= 0)
                        rl1.setVisibility(View.VISIBLE);
                    else
                        rl1.setVisibility(View.GONE);
                    rl2.getLayoutParams().width = rl2.getLayoutParams().width + dx;
                    if (rl2.getLayoutParams().width >= 0)
                        rl2.setVisibility(View.VISIBLE);
                    else
                        rl2.setVisibility(View.GONE);
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().width + "  rl2 : " + rl2.getLayoutParams().width);
                    rl2.setX(rl2.getX() - dx);
                    v.setX(v.getX() - dx);
                    break;

                } else if (v.getId() == R.id.div2) {
                    // div2 is kept between div1's left edge and rl3's right edge.
                    if ((v.getX() - dx) + v.getWidth() > rl3.getX() + rl3.getWidth() || v.getX() - dx < div1.getX())
                        break;
                    rl2.getLayoutParams().width = rl2.getLayoutParams().width - dx;
                    if (rl2.getLayoutParams().width >= 0)
                        rl2.setVisibility(View.VISIBLE);
                    else
                        rl2.setVisibility(View.GONE);
                    rl3.getLayoutParams().width = rl3.getLayoutParams().width + dx;
                    if (rl3.getLayoutParams().width >= 0)
                        rl3.setVisibility(View.VISIBLE);
                    else
                        rl3.setVisibility(View.GONE);
                    rl3.setX(rl3.getX() - dx);
                    v.setX(v.getX() - dx);

                } else if (v.getId() == R.id.div4) {
                    // div4 moves rows rl5 and rl6 vertically and is kept between div3's top and
                    // rl6's bottom.
                    if ((v.getY() - dy) + v.getHeight() > rl6.getY() + rl6.getHeight() || v.getY() - dy < div3.getY())
                        break;
                    rl5.getLayoutParams().height = rl5.getLayoutParams().height - dy;
                    if (rl5.getLayoutParams().height >= 0)
                        rl5.setVisibility(View.VISIBLE);
                    else
                        rl5.setVisibility(View.GONE);
                    rl6.getLayoutParams().height = rl6.getLayoutParams().height + dy;
                    if (rl6.getLayoutParams().height >= 0)
                        rl6.setVisibility(View.VISIBLE);
                    else
                        rl6.setVisibility(View.GONE);
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                    rl6.setY(rl6.getY() - dy);
                    v.setY(v.getY() - dy);
                } else {
                    if (v.getId() == R.id.div3
                            && ((v.getY() - dy) + v.getHeight() > div4.getY() + div4.getHeight() || v.getY() - dy < 0))
                        break;
                    rl4.getLayoutParams().height = rl4.getLayoutParams().height - dy;
                    if (rl4.getLayoutParams().height >= 0)
                        rl4.setVisibility(View.VISIBLE);
                    else
                        rl4.setVisibility(View.GONE);
                    rl5.getLayoutParams().height = rl5.getLayoutParams().height + dy;
                    if (rl5.getLayoutParams().height >= 0)
                        rl5.setVisibility(View.VISIBLE);
                    else
                        rl5.setVisibility(View.GONE);
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                    rl5.setY(rl5.getY() - dy);
                    v.setY(v.getY() - dy);
                }
                v.requestLayout();
                v.postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
                v.setBackgroundColor(0);
                break;
        }

        // Every event is consumed; returning false on ACTION_DOWN would stop the MOVE and UP
        // events of the gesture from reaching this listener.
        return true;
    }

    private void initGd() {
        gdetector = new GestureDetector(getActivity(), new DoubleTapListener3(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // image picked for an empty cell
            if (requestCode == 533) {
                try {
                    // The picked image is resampled against the screen width; if it cannot be
                    // read, the IOException is printed and no cell changes.
                    Bitmap bitmap = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    // The appended photo goes to the first empty cell, so its slot matches the list index.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, BPCM_ImageGalleryActivity.selectedBitmaps.size(),
                            img1, img2, img3, img4, img5);
                    BPCM_ImageGalleryActivity.selectedBitmaps.add(bitmap);
                    setImageBitmap(bitmap, (ImageView) focusedView);
                    createGLViewForImage(rootView, (GLFilterImageView) focusedView, bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // image picked to replace the focused cell's image
            if (requestCode == 633) {
                try {
                    Bitmap bitmap = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    // Replaces the list entry for the focused cell in place, so the cell keeps its
                    // index.
                    storeBitmap(focusedView, bitmap);
                    createGLViewForImage(rootView, (GLFilterImageView) focusedView, bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // result of the photo editor
            if (requestCode == 733) {
                // A mutable copy is stored, so later changes to the editor's result bitmap do not
                // alter the collage entry.
                Bitmap bitmap = BPCM_PhotoEditorActivity.resultBitmap.copy(BPCM_PhotoEditorActivity.resultBitmap.getConfig(), true);
                storeBitmap(focusedView, bitmap);
                createGLViewForImage(rootView, (GLFilterImageView) focusedView, bitmap);
            }
        }
    }

    /**
     * Opens a chooser over ACTION_PICK for any image type; the given id comes back as requestCode
     * in onActivityResult and selects the branch there.
     */
    final void onGalleryButtonClick(int id) {

        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), id);
    }

    PopupWindow mPopupWindow;

    /**
     * Starts at 1 and is increased after each GL surface is created, so it differs between calls
     * made within the same millisecond.
     */
    int extraCount = 1;
    int curPadding = 0;
    int curRadius = 0;

    /**
     * Builds the cell popup once per view creation; its three entries get listeners that hold this
     * fragment.
     */
    private void initPopupWindow() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_dialog, null);
        mPopupWindow = new PopupWindow(
                popupView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        // setElevation exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }
        TextView open = (TextView) popupView.findViewById(R.id.open);
        TextView edit = (TextView) popupView.findViewById(R.id.delete);
        TextView cancel = (TextView) popupView.findViewById(R.id.cancel);

        open.setOnClickListener(new OpenClickListener3(this));

        edit.setOnClickListener(new EditClickListener6(this));

        cancel.setOnClickListener(new CancelClickListener6(this));
    }

    /**
     * Returns a mutable copy of the cell's stored bitmap, so edits to it do not change the shared
     * list. If the view is none of the five images, bitmap stays null and the copy call throws a
     * NullPointerException.
     */
    final Bitmap getStoredBitmap(View view) {
        Bitmap bitmap = null;
        if (view == img1) {
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(0);
        }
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

    /**
     * Needs the list to already hold an entry at the cell's index; a view that is none of the five
     * images changes nothing.
     */
    private void storeBitmap(View view, Bitmap bitmap) {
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
     * The same filter setting goes to all five images; there is no per-cell filter.
     */
    @Override
    public void setFilterConfig(String config) {
        img1.setFilterConfig(config);
        img2.setFilterConfig(config);
        img3.setFilterConfig(config);
        img4.setFilterConfig(config);
        img5.setFilterConfig(config);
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
     * Intentionally empty: this collage has no per-effect settings.
     */
    @Override
    public void setEffectProgress(int effectIndex, int progress) {
    }

    @Override
    public int setEffectConfigIndex(int index) {
        return index;
    }

    /**
     * Outer edges of the collage get the full padding and inner edges half of it, so two
     * neighbouring frames add up to one full gap. With curPadding = 20 px, fl1 gets margins 20,
     * 20, 10, 20 and fl2 gets 10, 20, 10, 10.
     */
    @Override
    public void setGridPadding(int padding) {
        curPadding = ViewUtils.dpToPx(getActivity(), padding);
        RelativeLayout.LayoutParams fl1_params = (RelativeLayout.LayoutParams) fl1.getLayoutParams();
        fl1_params.setMargins(curPadding, curPadding, curPadding / 2, curPadding);
        RelativeLayout.LayoutParams fl2_params = (RelativeLayout.LayoutParams) fl2.getLayoutParams();
        fl2_params.setMargins(curPadding / 2, curPadding, curPadding / 2, curPadding / 2);
        RelativeLayout.LayoutParams fl3_params = (RelativeLayout.LayoutParams) fl3.getLayoutParams();
        fl3_params.setMargins(curPadding / 2, curPadding / 2, curPadding / 2, curPadding / 2);
        RelativeLayout.LayoutParams fl4_params = (RelativeLayout.LayoutParams) fl4.getLayoutParams();
        fl4_params.setMargins(curPadding / 2, curPadding / 2, curPadding / 2, curPadding);
        RelativeLayout.LayoutParams fl5_params = (RelativeLayout.LayoutParams) fl5.getLayoutParams();
        fl5_params.setMargins(curPadding / 2, curPadding, curPadding, curPadding);
        fl1.setLayoutParams(fl1_params);
        fl2.setLayoutParams(fl2_params);
        fl3.setLayoutParams(fl3_params);
        fl4.setLayoutParams(fl4_params);
        fl5.setLayoutParams(fl5_params);
        // Dividers are kept at least 20 dp thick so they stay easy to grab at small paddings; from
        // here on curPadding holds the divider thickness, not the margin.
        if (padding < 20)
            curPadding = ViewUtils.dpToPx(getActivity(), 20);
        div1.getLayoutParams().width = curPadding;
        div2.getLayoutParams().width = curPadding;
        div3.getLayoutParams().height = curPadding;
        div4.getLayoutParams().height = curPadding;
        // Each divider is centred on its strip boundary by subtracting half its thickness from the
        // boundary position.
        div1.setX(rl1.getWidth() - curPadding / 2);
        div2.setX(rl2.getX() + rl2.getWidth() - curPadding / 2);
        div3.setY(rl4.getHeight() - curPadding / 2);
        div4.setY(rl5.getY() + rl5.getHeight() - curPadding / 2);
    }

    /**
     * The radius is stored first so RefreshCornerRunnable can reapply it; an exception at any
     * frame stops the remaining frames and is ignored.
     */
    @Override
    public void setCornerRadius(int cornerRadius) {
        curRadius = cornerRadius;
        try {
            ((RoundCornerFrameLayout) fl1).setCornerRadius(cornerRadius);
            ((RoundCornerFrameLayout) fl2).setCornerRadius(cornerRadius);
            ((RoundCornerFrameLayout) fl3).setCornerRadius(cornerRadius);
            ((RoundCornerFrameLayout) fl4).setCornerRadius(cornerRadius);
            ((RoundCornerFrameLayout) fl5).setCornerRadius(cornerRadius);
        } catch (Exception e) {
        }
    }

    /**
     * Called by the images' GestureTouchListener, so the last touched image becomes the target of
     * later replace and edit results.
     */
    @Override
    public void onTouchCallback(View v) {
        focusedView = v;
    }

    @Override
    public void onTouchUpCallback(View v) {
    }
}
