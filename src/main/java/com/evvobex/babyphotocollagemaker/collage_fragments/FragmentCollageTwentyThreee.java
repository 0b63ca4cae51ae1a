/*
 * Runs a five-photo collage in a square as wide as the screen, with three cells across the top and
 * two below. Each cell's bitmap lives in BPCM_ImageGalleryActivity.selectedBitmaps at index cell
 * number minus one. onViewCreated binds the views and fills a cell for each bitmap already in the
 * list. Unless the fragment is preview-only, it also attaches divider dragging, per-photo gestures
 * and a GL surface per photo. Pick, replace and edit results come back in onActivityResult as
 * codes 533, 633 and 733, and each writes the slot of focusedView. curPadding and curRadius hold
 * the current styling so that LayoutApplier can reapply it after optimizeLayout resizes the
 * panels.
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
 * Acts as the click listener for the five cells and the touch listener for the four dividers. It
 * is also the callback target of each cell's GestureTouchListener.
 */
public class FragmentCollageTwentyThreee extends Fragment implements View.OnClickListener, View.OnTouchListener, OnTouchCallbackListener, TouchCallbackListener {
    /**
     * Package-private so DoublePopupGestureListener can show it; it stays null until
     * initPopupWindow runs.
     */
    PopupWindow mPopupWindow;
    /**
     * Root view saved in onViewCreated, later used to find main_rel and the GL container.
     */
    View view;
    private GestureDetector gdetector;
    private RelativeLayout rl1;
    private RelativeLayout rl2;
    private RelativeLayout rl3;
    private RelativeLayout rl4;
    private RelativeLayout rl5;
    private RelativeLayout rl6;
    private RelativeLayout rl7;
    /**
     * fl1 to fl5 frame the photos in row order, three on top and two below. They carry the padding
     * margins and corner radius, and LayoutApplier reads them.
     */
    FrameLayout fl1;
    FrameLayout fl2;
    FrameLayout fl3;
    FrameLayout fl4;
    FrameLayout fl5;
    GLFilterImageView img1;
    private GLFilterImageView img2;
    private GLFilterImageView img3;
    private GLFilterImageView img4;
    private GLFilterImageView img5;
    /**
     * Starts as the resource value in dp and becomes pixels after setGridPadding. It may then be
     * raised to the 20 dp divider minimum.
     */
    int curPadding = 0;
    int curRadius = 0;
    /**
     * Cell that the next activity result applies to; onClick, onTouchCallback and the empty-cell
     * lookup set it.
     */
    View focusedView;
    /**
     * Added to the clock when giving GL surfaces their ids.
     */
    int extraCount = 1;
    private boolean forShowOffOnly;
    private View div1, div2, div3, div4;
    /**
     * Touch-down point inside the dragged divider, in the divider's own coordinates.
     */
    private float tX = 0, tY = 0;

    /**
     * The flag travels in the arguments Bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static FragmentCollageTwentyThreee newInstance(boolean forShowOff) {

        FragmentCollageTwentyThreee fragment = new FragmentCollageTwentyThreee();
        Bundle args = new Bundle();
        args.putBoolean("forShowOffOnly", forShowOff);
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
        return inflater.inflate(R.layout.bpcm_fragment_collage_23, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        this.view = view;
        // Both resource values are in dp; padding is converted to pixels when setGridPadding
        // receives it.
        curPadding = getActivity().getResources().getInteger(R.integer.default_padding);
        curRadius = getActivity().getResources().getInteger(R.integer.default_radus);
        // When true, the fragment only previews the layout: there are no divider or cell listeners
        // and no GL surfaces, and photos are cropped to fill.
        forShowOffOnly = getArguments().getBoolean("forShowOffOnly");
        // References must be bound before setTouchListener, which dereferences every one of them.
        initReference(view);
        if (!forShowOffOnly) {
            setTouchListener();
            ViewUtils.blinkMe(getActivity(), div1);
        }

        super.onViewCreated(view, savedInstanceState);
        // Posted so that it runs after onViewCreated returns rather than inside it.
        view.post(new OptimizeLayoutRunnable18(this, view));
        // The detector must exist before setImageBitmap, which hands it to each cell's touch
        // listener.
        initGd();
        // Cells fill only for bitmaps present. For example, with three selected, img4 and img5
        // stay empty.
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
        initGd();
    }

    private void setTouchListener() {
        div1.setOnTouchListener(this);
        div2.setOnTouchListener(this);
        div3.setOnTouchListener(this);
        div4.setOnTouchListener(this);
        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        img3.setOnClickListener(this);
        img4.setOnClickListener(this);
        img5.setOnClickListener(this);
    }

    /**
     * Stretches the image view to fill its cell. In edit mode it fits the whole photo and gets a
     * rotatable GestureTouchListener that reports touches back here and is given gdetector.
     */
    private void setImageBitmap(Bitmap bitmap, ImageView imageView) {
        imageView.setImageBitmap(bitmap);
        imageView.getLayoutParams().width = LayoutConstants.MATCH_PARENT;
        imageView.getLayoutParams().height = LayoutConstants.MATCH_PARENT;
        if (forShowOffOnly) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnTouchListener(new GestureTouchListener().enableRotation(true)
                    .setOnTouchCallbackListener(FragmentCollageTwentyThreee.this)
                    .setGestureListener(gdetector));
        }
    }

    private void createGLViewForImage(View view, final GLFilterImageView img, final Bitmap bitmap) {
        // Preview mode draws only the plain image views.
        if (!forShowOffOnly) {
            ImageGLSurfaceView mainImageView = new ImageGLSurfaceView(getActivity(), null);
            // Casting the long to int keeps its low 32 bits. The counter separates surfaces made
            // in the same millisecond: extraCount 1 and then 2 give consecutive ids.
            mainImageView.setId((int) (System.currentTimeMillis() + extraCount));
            extraCount++;
            // The callback receives the cell, the surface and the bitmap, and runs once the GL
            // surface has been created.
            mainImageView.setSurfaceCreatedCallback(new GlSurfaceCreatedCallback6(this, img, mainImageView, bitmap));
            final RelativeLayout glContainer = (RelativeLayout) view.findViewById(R.id.glview_container);
            glContainer.addView(mainImageView);
        }
    }

    final void optimizeLayout(View view) {


        RelativeLayout main_rel = (RelativeLayout) view.findViewById(R.id.main_rel);
        // Both sides are set to the screen width, so a 1080 px screen gives a 1080×1080 canvas.
        main_rel.getLayoutParams().width = BPCM_MainActivity.screenWidth;
        main_rel.getLayoutParams().height = BPCM_MainActivity.screenWidth;
        main_rel.invalidate();

        // Offsets step by the panel sizes: rl2 starts at S_2P after rl1's S_2P, and rl3 to rl5 sit
        // at 0, S_3P and 2×S_3P, each S_3P wide. rl6 and rl7 sit at 0 and S_2P.
        ViewUtils.optimizeView(rl1, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);
        ViewUtils.optimizeView(rl2, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);
        ViewUtils.optimizeView(rl3, 0, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl4, LayoutConstants.S_3P, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl5, LayoutConstants.S_3P * 2, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl6, 0, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl7, LayoutConstants.S_2P, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);

        // setGridPadding places the dividers from the panels' sizes and positions, so the padding
        // and radius pass is posted after these size changes instead of running inline.
        view.post(new LayoutApplier(this));
    }

    private void initGd() {
        // Each call builds a new detector; cell touch listeners keep whichever instance they were
        // given.
        gdetector = new GestureDetector(getActivity(), new DoublePopupGestureListener(this));
    }

    private void initReference(View view) {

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
    }

    @Override
    public void onClick(View v) {
        // Only the five cells reach the picker; any other view returns before focusedView changes.
        GLFilterImageView select = null;
        switch (v.getId()) {
            case R.id.img1:
                select = img1;
                break;
            case R.id.img2:
                select = img2;
                break;
            case R.id.img3:
                select = img3;
                break;
            case R.id.img4:
                select = img4;
                break;
            case R.id.img5:
                select = img5;
                break;
            default:
                return;
        }
        focusedView = select;
        // Code 533 means the result is added as a new photo in the first empty cell.
        onGalleryButtonClick(533);
    }

    /**
     * Builds the popup that DoublePopupGestureListener shows, sized to its content, and wires its
     * open, delete and cancel entries to their listeners.
     */
    private void initPopupWindow() {
        LayoutInflater inflater = (LayoutInflater)
                getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.popup_dialog, null);


        mPopupWindow = new PopupWindow(
                layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // setElevation exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }
        TextView deleteView = (TextView) layout.findViewById(R.id.delete);
        TextView cancel = (TextView) layout.findViewById(R.id.cancel);
        TextView open = (TextView) layout.findViewById(R.id.open);


        open.setOnClickListener(new OpenGalleryClickListener6(this));
        deleteView.setOnClickListener(new EditPhotoClickListener11(this));
        cancel.setOnClickListener(new DismissPopupClickListener9(this));
    }

    /**
     * Package-visible and final so that classes in this package can start a pick. The request code
     * comes back unchanged in onActivityResult.
     */
    final void onGalleryButtonClick(int request_pick_edit_image) {
        Intent photoPickerIntent = new Intent();
        photoPickerIntent.setType("image/*");
        photoPickerIntent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(photoPickerIntent, getResources().getString(R.string.select_picture)), request_pick_edit_image);
    }

    /**
     * Maps the cell to its slot (img1 to 0, through img5 to 4) and returns a mutable copy, so
     * changes to the result leave the stored bitmap as is. focusedView must be one of the five
     * cells with a filled slot. Otherwise bitmap stays null and copy throws NullPointerException,
     * or get throws IndexOutOfBoundsException.
     */
    final Bitmap getStoredBitmap(View focusedView) {
        Bitmap bitmap = null;

        if (focusedView == img1) {
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(0);
        }

        if (focusedView == img2) {
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(1);
        }
        if (focusedView == img3) {
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(2);
        }
        if (focusedView == img4) {
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(3);
        }

        if (focusedView == img5) {
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(4);
        }
        return bitmap.copy(bitmap.getConfig(), true);
    }

    @Override
    public void setGridPadding(int padding) {
        // padding is in dp; for example, 10 dp on a density-2 screen gives curPadding 20 px.
        curPadding = ViewUtils.dpToPx(getActivity(), padding);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fl1.getLayoutParams();
        // Outer edges take full padding and inner edges half, so neighbouring cells add up to one
        // full gap. With 20 px, fl1 gets 20 left and top and 10 right and bottom, and its right 10
        // plus fl2's left 10 make 20.
        layoutParams.setMargins(curPadding, curPadding, curPadding / 2, curPadding / 2);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) fl2.getLayoutParams();
        layoutParams2.setMargins(curPadding / 2, curPadding, curPadding / 2, curPadding / 2);
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) fl3.getLayoutParams();
        layoutParams3.setMargins(curPadding / 2, curPadding, curPadding, curPadding / 2);
        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) fl4.getLayoutParams();
        layoutParams4.setMargins(curPadding, curPadding / 2, curPadding / 2, curPadding);
        RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) fl5.getLayoutParams();
        layoutParams5.setMargins(curPadding / 2, curPadding / 2, curPadding, curPadding);

        fl1.setLayoutParams(layoutParams);
        fl2.setLayoutParams(layoutParams2);
        fl3.setLayoutParams(layoutParams3);
        fl4.setLayoutParams(layoutParams4);
        fl5.setLayoutParams(layoutParams5);

        // The margins are already set, so this only thickens the dividers to at least 20 dp. For
        // example, padding 4 keeps 4 dp gaps but gives 20 dp dividers, and curPadding keeps the
        // raised value afterwards.
        if (padding < 20)
            curPadding = ViewUtils.dpToPx(getActivity(), 20);


        // div1 is the horizontal seam between top and bottom; div2 and div3 split the top columns
        // and div4 splits the bottom.
        div1.getLayoutParams().height = curPadding;
        div2.getLayoutParams().width = curPadding;
        div3.getLayoutParams().width = curPadding;
        div4.getLayoutParams().width = curPadding;


        // Each divider is centred on its seam. With rl1 540 px high and curPadding 40, div1 sits
        // at y 520 and spans 520 to 560. div3 uses rl4's right edge because rl4 does not start at
        // 0.
        div1.setY(rl1.getHeight() - (curPadding / 2));
        div2.setX(rl3.getWidth() - (curPadding / 2));
        div3.setX(rl4.getX() + rl4.getWidth() - (curPadding / 2));
        div4.setX(rl6.getWidth() - (curPadding / 2));
    }

    @Override
    public void setCornerRadius(int radius) {
        // Stored so that LayoutApplier can reapply it. A failed cast is swallowed and leaves the
        // cells after it unchanged.
        curRadius = radius;
        try {
            ((RoundCornerFrameLayout) fl1).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl2).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl3).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl4).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl5).setCornerRadius(radius);
        } catch (Exception ex) {

        }
    }

    @Override
    public void setEffectProgress(int effectPosition, int effectValue) {

    }

    @Override
    public int setEffectConfigIndex(int index) {
        return index;
    }

    @Override
    public void setFilterProgress(float value) {
        // Every cell gets the same filter strength.
        img1.setFilterProgress(value);
        img2.setFilterProgress(value);
        img3.setFilterProgress(value);
        img4.setFilterProgress(value);
        img5.setFilterProgress(value);
    }

    @Override
    public void setFilterConfig(String config) {
        // One filter configuration string is shared by all five cells.
        img1.setFilterConfig(config);
        img2.setFilterConfig(config);
        img3.setFilterConfig(config);
        img4.setFilterConfig(config);
        img5.setFilterConfig(config);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 533) {
                try {
                    Bitmap bitmap = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    // The appended photo goes to the first empty cell, so its slot matches the list index.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, BPCM_ImageGalleryActivity.selectedBitmaps.size(),
                            img1, img2, img3, img4, img5);
                    // Appending puts the bitmap at the old list size. With two stored, it becomes
                    // index 2, the slot that getStoredBitmap and storeBitmap use for img3.
                    BPCM_ImageGalleryActivity.selectedBitmaps.add(bitmap);
                    setImageBitmap(bitmap, (ImageView) focusedView);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 633) {
                try {
                    Bitmap bitmap = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    // Replaces the focused cell's slot, which must already exist in the list.
                    storeBitmap(focusedView, bitmap);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 733) {
                // Copies the editor's static result into a new mutable bitmap, so the list entry
                // stays independent of that field.
                Bitmap bitmap = BPCM_PhotoEditorActivity.resultBitmap.copy(BPCM_PhotoEditorActivity.resultBitmap.getConfig(), true);
                storeBitmap(focusedView, bitmap);
                createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);
            }
        }
    }

    /**
     * Writes into an existing slot by cell (img1 to 0, through img5 to 4). A view that is none of
     * the cells stores nothing, and a slot past the list size makes List.set throw
     * IndexOutOfBoundsException.
     */
    private void storeBitmap(View focusedView, Bitmap bitmap) {
        if (focusedView == img1) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(0, bitmap);
        }

        if (focusedView == img2) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(1, bitmap);
        }
        if (focusedView == img3) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(2, bitmap);
        }
        if (focusedView == img4) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(3, bitmap);
        }
        if (focusedView == img5) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(4, bitmap);
        }
    }

    // Dragging a divider resizes the panels on both sides of it, within bounds.
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The divider is brought to front so it draws over the panels it straddles, and it
                // is highlighted while held.
                v.bringToFront();
                v.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divColor));
                // These are not updated on moves. The divider shifts along with the finger, so
                // each move's distance from this point is the step since the previous event.
                tX = event.getX();
                tY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // Positive dy means the finger moved up. For example, touching at y 10 and moving
                // to y 15 gives dy −5: rl1 grows by 5, rl2 shrinks by 5, and rl2 and the divider
                // move down 5.
                int dy = (int) (tY - y);
                int dx = (int) (tX - x);
                Log.i("movetest", "tX : " + tX + "  x : " + x + "  dx : " + dx);
                v.bringToFront();
                // div1 moves only while its new top stays at 0 or more and its new bottom stays
                // within rl2's bottom edge. A step out of range changes no panel.
                if ((v.getId() == R.id.div1 && (!((v.getY() - dy) + (v.getHeight()) > rl2.getY() + rl2.getHeight() ||
                        (v.getY() - dy) < 0)))) {
                    rl1.getLayoutParams().height -= dy;
                    // A panel whose size goes negative is hidden with GONE and shows again once
                    // the size is back at zero or more.
                    if (rl1.getLayoutParams().height >= 0) {
                        rl1.setVisibility(View.VISIBLE);
                    } else {
                        rl1.setVisibility(View.GONE);

                    }
                    rl2.getLayoutParams().height += dy;
                    if (rl2.getLayoutParams().height >= 0) {
                        rl2.setVisibility(View.VISIBLE);
                    } else
                        rl2.setVisibility(View.GONE);
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);


                    // rl2 is moved as well as resized so that its top edge follows the divider.
                    rl2.setY(rl2.getY() - dy);


                    v.setY(v.getY() - dy);
                } else if ((v.getId() == R.id.div2 && (!((v.getX() - dx) + (v.getWidth()) > div3.getX() + div3.getWidth() ||
                        (v.getX() - dx) < 0)))) {
                    // div2 moves between 0 and div3's right edge, trading width between rl3 and
                    // rl4, and rl4 shifts with it.
                    rl3.getLayoutParams().width -= dx;
                    if (rl3.getLayoutParams().width >= 0) {
                        rl3.setVisibility(View.VISIBLE);
                    } else {
                        rl3.setVisibility(View.GONE);

                    }
                    rl4.getLayoutParams().width += dx;
                    if (rl4.getLayoutParams().width >= 0) {
                        rl4.setVisibility(View.VISIBLE);
                    } else
                        rl4.setVisibility(View.GONE);
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().width + "  rl2 : " + rl2.getLayoutParams().width);


                    rl4.setX(rl4.getX() - dx);


                    v.setX(v.getX() - dx);
                    break;
                } else if ((v.getId() == R.id.div3 && (!((v.getX() - dx) + (v.getWidth()) > rl5.getX() + rl5.getWidth() ||
                        (v.getX() - dx) < div2.getX())))) {
                    // div3 is bounded by div2's position on the left and rl5's right edge on the
                    // right, trading width between rl4 and rl5.
                    rl4.getLayoutParams().width -= dx;
                    if (rl4.getLayoutParams().width >= 0) {
                        rl4.setVisibility(View.VISIBLE);
                    } else {
                        rl4.setVisibility(View.GONE);

                    }
                    rl5.getLayoutParams().width += dx;
                    if (rl5.getLayoutParams().width >= 0) {
                        rl5.setVisibility(View.VISIBLE);
                    } else
                        rl5.setVisibility(View.GONE);
                    rl5.setX(rl5.getX() - dx);


                    v.setX(v.getX() - dx);
                } else if ((v.getId() == R.id.div4 && (!((v.getX() - dx) + (v.getWidth()) > rl7.getX() + rl7.getWidth() ||
                        (v.getX() - dx) < 0)))) {
                    // div4 trades width between rl6 and rl7 within 0 and rl7's right edge.
                    rl6.getLayoutParams().width -= dx;
                    if (rl6.getLayoutParams().width >= 0) {
                        rl6.setVisibility(View.VISIBLE);
                    } else {
                        rl6.setVisibility(View.GONE);

                    }
                    rl7.getLayoutParams().width += dx;
                    if (rl7.getLayoutParams().width >= 0) {
                        rl7.setVisibility(View.VISIBLE);
                    } else
                        rl7.setVisibility(View.GONE);
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().width + "  rl2 : " + rl2.getLayoutParams().width);


                    rl7.setX(rl7.getX() - dx);
                    rl7.requestLayout();
                    rl7.postInvalidate();

                    v.setX(v.getX() - dx);
                }
                // requestLayout also flags the divider's ancestors, so the next layout pass picks
                // up the changed panel params.
                v.requestLayout();
                v.postInvalidate();
                break;

            case MotionEvent.ACTION_UP:
                // Clears the highlight set on touch-down.
                v.setBackgroundColor(Color.TRANSPARENT);
                break;
        }

        // Returning true keeps the divider receiving the rest of the gesture after ACTION_DOWN.
        return true;

    }

    @Override
    public void onTouchCallback(View focusedView) {
        // The last cell the gesture listener touched becomes the target of the next 633 or 733
        // result.
        this.focusedView = focusedView;
    }

    @Override
    public void onTouchUpCallback(View focusedView) {

    }
}
