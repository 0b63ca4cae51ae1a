/*
 * Builds an editable ten-photo collage inside a square area, with nine draggable dividers that
 * resize neighbouring cells and a GL filter surface behind each photo. Photos come from the shared
 * BPCM_ImageGalleryActivity.selectedBitmaps list, whose index i feeds cell img(i+1). onViewCreated
 * fills the cells from that list, and onActivityResult appends to it or replaces entries in it
 * after a picker or the editor returns. The focusedView field is set by cell clicks and by the
 * gesture callback, and it decides which cell popup actions and returned images apply to. Layout
 * sizes are applied in posted runnables, and setGridPadding then places margins and dividers from
 * the cells' laid-out sizes.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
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
 * Acts as click listener for the cells, touch listener for the dividers, and target for filter,
 * padding and radius changes through the two callback interfaces it implements.
 */
public class FragmentCollageFourtySeven extends Fragment implements View.OnClickListener, View.OnTouchListener, OnTouchCallbackListener, TouchCallbackListener {

    /**
     * Root view kept from onViewCreated; later lookups of main_rel and glview_container go through
     * it.
     */
    View view;
    /**
     * Holds the resource value in dp until setGridPadding runs, then pixels. After that call it
     * holds the divider thickness, which is raised to 20 dp's worth when the requested padding is
     * under 20.
     */
    int curPadding = 0;
    /**
     * Last radius applied to the frames, kept so the deferred runnable in optimizeLayout can apply
     * it once layout has run.
     */
    int curRadius = 0;
    /**
     * Read from the fragment arguments in onViewCreated; when true the collage only displays
     * photos, with no touch handling and no GL surfaces.
     */
    private boolean forShowOffOnly;
    /**
     * Added to the time-based id of each new GL surface and bumped after use, so two surfaces
     * created in the same millisecond still get different ids.
     */
    int extraCount = 1;

    /**
     * Creates one ImageGLSurfaceView per photo. Once its surface exists, it binds the surface to
     * the cell, loads the bitmap and scales the cell to cover its frame. It does nothing in
     * display-only mode.
     */
    private void createGLViewForImage(View view, final GLFilterImageView img, final Bitmap b) {
        if (!forShowOffOnly) {

            final ImageGLSurfaceView imageGLSurfaceView = new ImageGLSurfaceView(getActivity(), null);
            // The int cast keeps only the low 32 bits of the time; extraCount separates views made
            // within one millisecond.
            imageGLSurfaceView.setId((int) System.currentTimeMillis() + extraCount);
            extraCount++;

            imageGLSurfaceView.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {

                @Override
                public void surfaceCreated() {

                    // With an empty selection list the cell is left as it is.
                    if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {
                        // runOnUiThread makes the cell's view changes run on the UI thread, where
                        // Android requires view updates to happen.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                img.setImageGLSurfaceView(imageGLSurfaceView);
                                img.setGLBitmap(b);
                                // The new photo takes over img1's current filter config, so a
                                // filter already chosen through setFilterConfig also shows on
                                // newly loaded photos.
                                img.setFilterConfig(img1.getmCurConfig());

                                FrameLayout fl = (FrameLayout) img.getParent();
                                int w = fl.getWidth();
                                int h = fl.getHeight();
                                // The cell is sized by ViewUtils.getResizeDim against the parent
                                // frame's current width and height, so the frame must already be
                                // laid out for these to be non-zero.
                                int[] newDim = ViewUtils.getResizeDim(b.getWidth(), b.getHeight(), w, h);
                                img.setImageBitmap(b);
                                img.getLayoutParams().width = newDim[0];
                                img.getLayoutParams().height = newDim[1];
                                // Scale is the larger of the two frame-to-cell ratios, so the
                                // scaled cell covers the frame in both directions. For a 500x300
                                // frame and a 500x250 cell the ratios are 1.0 and 1.2, so scale is
                                // 1.2 and the cell shows as 600x300.
                                float scale = 1;
                                if ((float)w / (float)newDim[0] > (float)h / (float)newDim[1]) {
                                    scale = (float)w / (float)newDim[0];
                                } else {
                                    scale = (float)h / (float)newDim[1];
                                }
                                img.setScaleX(scale);
                                img.setScaleY(scale);
                            }
                        });
                    }
                }
            });

            // Every surface goes into the shared glview_container, so each call adds one more
            // child there.
            RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.glview_container);
            rl.addView(imageGLSurfaceView);
        }
    }

    /**
     * Cell containers. div1 moves the width boundary between rl1 and rl2, and div2 moves the
     * height boundary between rl3 and rl4. div3 to div5 move the boundaries between the stacked
     * rl5 to rl8. div6 to div9 split the pairs rl9/rl10 through rl15/rl16.
     */
    private RelativeLayout
            rl1, rl2, rl3, rl4, rl5, rl6, rl7, rl8, rl9, rl10, rl11, rl12, rl13, rl14, rl15, rl16;

    /**
     * Frames around each image; setGridPadding sets their margins, and the radius code casts them
     * to RoundCornerFrameLayout.
     */
    FrameLayout
            fl1,
            fl2,
            fl3,
            fl4,
            fl5,
            fl6,
            fl7,
            fl8,
            fl9,
            fl10;


    /**
     * Drag handles between cells, given touch listeners only in editing mode; setGridPadding sets
     * their thickness and position.
     */
    private View div1,
            div2,
            div3,
            div4,
            div5,
            div6,
            div7,
            div8,
            div9;


    /**
     * Built in initGd and handed to each cell's GestureTouchListener, so it must exist before
     * setImageBitmap runs in editing mode.
     */
    private GestureDetector gdetector;
    /**
     * Stays null until initPopupWindow runs at the end of onViewCreated; a double tap before that
     * shows nothing.
     */
    PopupWindow mPopupWindow;
    /**
     * Cell that popup actions and returned images apply to; set by onClick, by onTouchCallback and
     * by the 533 result path.
     */
    View focusedView;

    /**
     * Maps the focused cell to its list index, from img1 at 0 to img10 at 9, and returns a mutable
     * copy of that bitmap. focusedView must be one of the ten cells and its index must exist in
     * the list; otherwise b stays null or get throws before the copy.
     */
    final Bitmap getStoredBitmap(View focusedView) {
        Bitmap b = null;
        if (focusedView == img1) {
            b = BPCM_ImageGalleryActivity.selectedBitmaps.get(0);
        }
        if (focusedView == img2) {
            b = BPCM_ImageGalleryActivity.selectedBitmaps.get(1);
        }
        if (focusedView == img3) {
            b = BPCM_ImageGalleryActivity.selectedBitmaps.get(2);
        }
        if (focusedView == img4) {
            b = BPCM_ImageGalleryActivity.selectedBitmaps.get(3);
        }
        if (focusedView == img5) {
            b = BPCM_ImageGalleryActivity.selectedBitmaps.get(4);
        }

        if (focusedView == img6) {
            b = BPCM_ImageGalleryActivity.selectedBitmaps.get(5);
        }
        if (focusedView == img7) {
            b = BPCM_ImageGalleryActivity.selectedBitmaps.get(6);
        }
        if (focusedView == img8) {
            b = BPCM_ImageGalleryActivity.selectedBitmaps.get(7);
        }
        if (focusedView == img9) {
            b = BPCM_ImageGalleryActivity.selectedBitmaps.get(8);
        }
        if (focusedView == img10) {
            b = BPCM_ImageGalleryActivity.selectedBitmaps.get(9);
        }
        // Copying means later edits to the returned bitmap leave the one stored in the shared list
        // unchanged.
        b = b.copy(b.getConfig(), true);
        return b;
    }

    /**
     * Double tap opens the cell popup at the touch point; the other overrides keep the detector
     * receiving the full gesture.
     */
    private void initGd() {
        gdetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mPopupWindow != null) {
                    // Dismissing first makes a second double tap reopen the popup at the new
                    // point.
                    if (mPopupWindow.isShowing()) mPopupWindow.dismiss();
                    // Raw coordinates are screen-based, matching showAtLocation with TOP|LEFT
                    // gravity.
                    int x = (int) e.getRawX();
                    int y = (int) e.getRawY();
                    RelativeLayout main_rel = (RelativeLayout) view.findViewById(R.id.main_rel);
                    mPopupWindow.showAtLocation(main_rel, Gravity.TOP | Gravity.LEFT, x, y);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
            }

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown keeps the detector tracking the gesture so the second
                // tap can be recognized.
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return true;
            }
        });
    }

    /**
     * Builds the three-action popup: open picks a replacement photo with request 633, delete hands
     * the focused photo to the editor with request 733, and cancel only closes it.
     */
    private void initPopupWindow() {
        LayoutInflater inflater = (LayoutInflater)
                getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        View mView = inflater.inflate(R.layout.popup_dialog,
                null);
        mPopupWindow = new PopupWindow(
                mView,
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        // setElevation exists only from Lollipop on, so older devices show the popup without a
        // shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }

        TextView delete = (TextView) mView.findViewById(R.id.delete);
        TextView cancel = (TextView) mView.findViewById(R.id.cancel);
        TextView open = (TextView) mView.findViewById(R.id.open);
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // Request 633 makes onActivityResult replace the focused cell's photo rather than
                // append a new one.
                onGalleryButtonClick(633);
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // opens the focused image in the photo editor

                Bitmap bmp = getStoredBitmap(focusedView);
                // The image goes to the editor through a static field rather than the Intent;
                // getStoredBitmap already returned a copy, and this makes a second one.
                BPCM_PhotoEditorActivity.bitmap = bmp.copy(bmp.getConfig(), true);
                Intent intent = new Intent(getActivity(), BPCM_PhotoEditorActivity.class);
                intent.setAction(Intent.ACTION_MAIN);
                // Request 733 makes onActivityResult take the edited image from
                // BPCM_PhotoEditorActivity.resultBitmap.
                startActivityForResult(intent, 733);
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
     * Android recreates fragments through a public no-argument constructor, so configuration goes
     * through newInstance's arguments instead.
     */
    public FragmentCollageFourtySeven() {
    }

    /**
     * Storing the flag in the arguments Bundle keeps it available when the system recreates the
     * fragment; onViewCreated reads it back.
     */
    public static FragmentCollageFourtySeven newInstance(boolean forShowOffOnly) {
        FragmentCollageFourtySeven fragment = new FragmentCollageFourtySeven();
        Bundle args = new Bundle();
        args.putBoolean("forShowOffOnly", forShowOffOnly);

        fragment.setArguments(args);

        return fragment;
    }


    /**
     * Opens an image chooser. The requestCode, 533 to add or 633 to replace, selects the branch
     * that onActivityResult runs.
     */
    final void onGalleryButtonClick(int requestCode) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), requestCode);
    }

    /**
     * Sizes main_rel to a square of screen width and places each rl container, then defers padding
     * and radius so they are applied after these sizes.
     */
    final void optimizeLayout(View view) {
        RelativeLayout main_rel = (RelativeLayout) view.findViewById(R.id.main_rel);

        // Both sides use screenWidth, so the collage area is square.
        main_rel.getLayoutParams().width = BPCM_MainActivity.screenWidth;
        main_rel.getLayoutParams().height = BPCM_MainActivity.screenWidth;
        main_rel.invalidate();

        // rl5 to rl8 get second arguments 0, S_4P, 2×S_4P and 3×S_4P, one S_4P apart. The pairs
        // rl9/rl10 to rl15/rl16 repeat the same 0 and S_4P first arguments.
        ViewUtils.optimizeView(rl1, 0, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl2, LayoutConstants.S_2P, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl3, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);
        ViewUtils.optimizeView(rl4, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);
        ViewUtils.optimizeView(rl5, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_4P);
        ViewUtils.optimizeView(rl6, 0, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_4P);
        ViewUtils.optimizeView(rl7, 0, LayoutConstants.S_4P * 2, LayoutConstants.MATCH_PARENT, LayoutConstants.S_4P);
        ViewUtils.optimizeView(rl8, 0, LayoutConstants.S_4P * 3, LayoutConstants.MATCH_PARENT, LayoutConstants.S_4P);
        ViewUtils.optimizeView(rl9, 0, 0, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl10, LayoutConstants.S_4P, 0, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT);

        ViewUtils.optimizeView(rl11, 0, 0, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl12, LayoutConstants.S_4P, 0, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl13, 0, 0, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl14, LayoutConstants.S_4P, 0, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl15, 0, 0, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl16, LayoutConstants.S_4P, 0, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT);

        final View tvView = view;

        // Posted rather than run directly, so it runs in a later message than the size changes
        // above; setGridPadding places the dividers from the cells' widths and heights.
        tvView.post(new Runnable() {
            @Override
            public void run() {
                // curPadding still holds the dp value from resources here, and setGridPadding
                // converts it to pixels.
                setGridPadding(curPadding);
                // One failing cast ends the block, so the frames after it keep their old radius.
                try {
                    ((RoundCornerFrameLayout) fl1).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl2).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl3).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl4).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl5).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl6).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl7).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl8).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl9).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl10).setCornerRadius(curRadius);
                } catch (Exception e) {
                    // frames that are not RoundCornerFrameLayout are skipped
                }
            }
        });
    }


    /**
     * img1 has package visibility, unlike the other cells, and createGLViewForImage reads its
     * filter config for every new photo.
     */
    GLFilterImageView img1;
    private GLFilterImageView
            img2,
            img3,
            img4,
            img5,
            img6,
            img7,
            img8,
            img9,
            img10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.bpcm_fragment_collage_47, container, false);
    }


    /**
     * Shows bmp filling the cell. Display-only mode crops it to fill. Editing mode fits the whole
     * photo and adds a GestureTouchListener with rotation enabled, with this fragment as callback
     * and gdetector for double taps.
     */
    private void setImageBitmap(Bitmap bmp, ImageView img) {
        img.setImageBitmap(bmp);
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
     * Touch-down point inside the dragged divider, in the divider's own coordinates.
     */
    private float tX = 0, tY = 0;

    /**
     * Writes b into the list slot of the focused cell, img1 to index 0 through img10 to 9. A view
     * that is no cell changes nothing, and the slot must already exist because set does not grow
     * the list.
     */
    private void storeBitmap(View focusedView, Bitmap b) {
        if (focusedView == img1) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(0, b);
        }
        if (focusedView == img2) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(1, b);
        }
        if (focusedView == img3) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(2, b);
        }
        if (focusedView == img4) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(3, b);
        }
        if (focusedView == img5) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(4, b);
        }
        if (focusedView == img6) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(5, b);
        }
        if (focusedView == img7) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(6, b);
        }
        if (focusedView == img8) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(7, b);
        }
        if (focusedView == img9) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(8, b);
        }
        if (focusedView == img10) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(9, b);
        }
    }

    /**
     * Dispatches on request code: 533 appends a picked photo and fills a cell, 633 replaces the
     * focused cell's photo, and 733 takes the editor result. Results other than RESULT_OK are
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 533) {
                try {
                    // A read failure lands in the catch below and leaves the list and the cells
                    // unchanged.
                    Bitmap b = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    // The appended photo goes to the first empty cell, so its slot matches the list index.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, BPCM_ImageGalleryActivity.selectedBitmaps.size(),
                            img1, img2, img3, img4, img5, img6, img7, img8, img9, img10);
                    // Appended only after firstEmptyCell has read the old size; swapping the two
                    // lines would pass a size one larger.
                    BPCM_ImageGalleryActivity.selectedBitmaps.add(b);
                    // Unlike 633 and 733, this path sets the bitmap on the cell at once and
                    // attaches its touch listener.
                    setImageBitmap(b, (ImageView) focusedView);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, b);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 633) {
                try {
                    Bitmap b = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    // Only the list entry changes here; the cell's bitmap and size are updated
                    // when the new GL surface reports creation.
                    storeBitmap(focusedView, b);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, b);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 733) {
                // Copied so later changes to the editor's static result do not reach the stored
                // bitmap.
                Bitmap mbit = BPCM_PhotoEditorActivity.resultBitmap.copy(BPCM_PhotoEditorActivity.resultBitmap.getConfig(), true);
                storeBitmap(focusedView, mbit);
                createGLViewForImage(view, (GLFilterImageView) focusedView, mbit);
            }
        }
    }

    /**
     * Tapping a cell focuses it and always opens the picker with 533, so the picked photo is
     * appended and placed by firstEmptyCell.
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
            case R.id.img5:
                focusedView = img5;
                break;
            case R.id.img6:
                focusedView = img6;
                break;
            case R.id.img7:
                focusedView = img7;
                break;
            case R.id.img8:
                focusedView = img8;
                break;
            case R.id.img9:
                focusedView = img9;
                break;
            case R.id.img10:
                focusedView = img10;
                break;
            default:
                // Ids other than the ten cells return without opening the picker.
                return;
        }
        onGalleryButtonClick(533);
    }

    /**
     * Drags a divider: each move shifts it and resizes the two cells on either side by the same
     * amount, so their total stays the same. It returns true for every event so MOVE and UP keep
     * arriving.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int x, y;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // bringToFront keeps the divider drawn above the cells it overlaps while it is
                // dragged.
                v.bringToFront();
                v.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divColor));
                tY = event.getY();
                tX = event.getX();

                break;

            case MotionEvent.ACTION_MOVE:
                // The divider is moved by each step, so the finger stays near tX/tY in its
                // coordinates and x, y are the increment since the last move. Dragging 10 px right
                // gives y = -10.
                float x_cord2 = event.getX();
                float y_cord2 = event.getY();
                // x holds the vertical drag distance, y the horizontal one
                x = (int) (tY - y_cord2);
                y = (int) (tX - x_cord2);

                v.bringToFront();

                if (v.getId() == R.id.div1) {
                    // Moves only if the divider's new left edge stays at 0 or more and its right
                    // edge does not pass rl2's right edge. With y = -10, rl1 widens by 10, rl2
                    // narrows by 10, and rl2 and the divider shift 10 px right.
                    if (!((v.getX() - y) + v.getWidth() > rl2.getX() + rl2.getWidth() || v.getX() - y < 0)) {
                        rl1.getLayoutParams().width -= y;
                        // A width below zero hides the cell with GONE; it becomes visible again
                        // once the width is back at zero or above.
                        if (rl1.getLayoutParams().width >= 0) {
                            rl1.setVisibility(View.VISIBLE);
                        } else {
                            rl1.setVisibility(View.GONE);
                        }
                        rl2.getLayoutParams().width += y;
                        if (rl2.getLayoutParams().width >= 0) {
                            rl2.setVisibility(View.VISIBLE);
                        } else {
                            rl2.setVisibility(View.GONE);
                        }

                        // Each row pair rl9/rl10 to rl15/rl16 is kept as wide as rl1 by giving the
                        // right cell what rl1 has beyond the left one. With rl1 at 600 and rl9 at
                        // 250, rl10 becomes 350; if rl1 is not wider, the right cell keeps its
                        // width.
                        if (rl1.getLayoutParams().width > rl9.getLayoutParams().width) {
                            rl10.getLayoutParams().width = rl1.getLayoutParams().width - rl9.getLayoutParams().width;
                        }
                        if (rl1.getLayoutParams().width > rl11.getLayoutParams().width) {
                            rl12.getLayoutParams().width = rl1.getLayoutParams().width - rl11.getLayoutParams().width;
                        }
                        if (rl1.getLayoutParams().width > rl13.getLayoutParams().width) {
                            rl14.getLayoutParams().width = rl1.getLayoutParams().width - rl13.getLayoutParams().width;
                        }
                        if (rl1.getLayoutParams().width > rl15.getLayoutParams().width) {
                            rl16.getLayoutParams().width = rl1.getLayoutParams().width - rl15.getLayoutParams().width;
                        }

                        rl2.setX(rl2.getX() - y);
                        rl2.requestLayout();
                        rl2.postInvalidate();
                        v.setX(v.getX() - y);
                    }
                }
                if (v.getId() == R.id.div2) {
                    // Vertical version of div1 for rl3 above rl4: the divider's top must stay at 0
                    // or more, and its bottom must not pass rl4's bottom.
                    if (!((v.getY() - x) + v.getHeight() > rl4.getY() + rl4.getHeight() || (v.getY() - x) < 0)) {
                        rl3.getLayoutParams().height -= x;
                        if (rl3.getLayoutParams().height >= 0) {
                            rl3.setVisibility(View.VISIBLE);
                        } else {
                            rl3.setVisibility(View.GONE);
                        }
                        rl4.getLayoutParams().height += x;
                        if (rl4.getLayoutParams().height >= 0) {
                            rl4.setVisibility(View.VISIBLE);
                        } else {
                            rl4.setVisibility(View.GONE);
                        }

                        rl4.setY(rl4.getY() - x);
                        v.setY(v.getY() - x);
                    }
                }
                // div3 to div5 each move the boundary between two of the stacked cells rl5 to rl8.
                // An upward drag of 10 gives x = 10, which shrinks the upper cell by 10, grows the
                // lower one and moves it and the divider up.
                if (v.getId() == R.id.div3) {
                    if (!((v.getY() - x) + v.getHeight() > div4.getY() + div4.getHeight() || (v.getY() - x) < 0)) {
                        rl5.getLayoutParams().height -= x;
                        if (rl5.getLayoutParams().height >= 0) {
                            rl5.setVisibility(View.VISIBLE);
                        } else {
                            rl5.setVisibility(View.GONE);
                        }
                        rl6.getLayoutParams().height += x;
                        if (rl6.getLayoutParams().height >= 0) {
                            rl6.setVisibility(View.VISIBLE);
                        } else {
                            rl6.setVisibility(View.GONE);
                        }

                        rl6.setY(rl6.getY() - x);
                        v.setY(v.getY() - x);
                        // This break leaves the whole switch, so for div3 to div5 the
                        // requestLayout and postInvalidate after the if chain are not reached.
                        break;
                    }
                }
                if (v.getId() == R.id.div4) {
                    // div4 may not rise above div3's top, and its bottom may not pass div5's
                    // bottom.
                    if (!((v.getY() - x) + v.getHeight() > div5.getY() + div5.getHeight() || (v.getY() - x) < div3.getY())) {
                        rl6.getLayoutParams().height -= x;
                        if (rl6.getLayoutParams().height >= 0) {
                            rl6.setVisibility(View.VISIBLE);
                        } else {
                            rl6.setVisibility(View.GONE);
                        }
                        rl7.getLayoutParams().height += x;
                        if (rl7.getLayoutParams().height >= 0) {
                            rl7.setVisibility(View.VISIBLE);
                        } else {
                            rl7.setVisibility(View.GONE);
                        }


                        Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);

                        rl7.setY(rl7.getY() - x);
                        v.setY(v.getY() - x);
                        break;
                    }
                }
                if (v.getId() == R.id.div5) {
                    // div5 is held between div4's top and rl8's bottom.
                    if (!((v.getY() - x) + v.getHeight() > rl8.getY() + rl8.getHeight() || (v.getY() - x) < div4.getY())) {
                        rl7.getLayoutParams().height -= x;
                        if (rl7.getLayoutParams().height >= 0) {
                            rl7.setVisibility(View.VISIBLE);
                        } else {
                            rl7.setVisibility(View.GONE);
                        }
                        rl8.getLayoutParams().height += x;
                        if (rl8.getLayoutParams().height >= 0) {
                            rl8.setVisibility(View.VISIBLE);
                        } else {
                            rl8.setVisibility(View.GONE);
                        }

                        rl8.setY(rl8.getY() - x);
                        v.setY(v.getY() - x);
                        break;
                    }
                }
                // div6 to div9 repeat div1's horizontal logic within their row pair: the left cell
                // loses y in width, and the right cell gains it and shifts.
                if (v.getId() == R.id.div6) {
                    if (!((v.getX() - y) + v.getWidth() > rl10.getX() + rl10.getWidth() || v.getX() - y < 0)) {
                        rl9.getLayoutParams().width -= y;
                        if (rl9.getLayoutParams().width >= 0) {
                            rl9.setVisibility(View.VISIBLE);
                        } else {
                            rl9.setVisibility(View.GONE);
                        }
                        rl10.getLayoutParams().width += y;
                        if (rl10.getLayoutParams().width >= 0) {
                            rl10.setVisibility(View.VISIBLE);
                        } else {
                            rl10.setVisibility(View.GONE);
                        }

                        rl10.setX(rl10.getX() - y);
                        rl10.requestLayout();
                        rl10.postInvalidate();
                        v.setX(v.getX() - y);
                    }
                }
                if (v.getId() == R.id.div7) {
                    if (!((v.getX() - y) + v.getWidth() > rl12.getX() + rl12.getWidth() || v.getX() - y < 0)) {
                        rl11.getLayoutParams().width -= y;
                        if (rl11.getLayoutParams().width >= 0) {
                            rl11.setVisibility(View.VISIBLE);
                        } else {
                            rl11.setVisibility(View.GONE);
                        }
                        rl12.getLayoutParams().width += y;
                        if (rl12.getLayoutParams().width >= 0) {
                            rl12.setVisibility(View.VISIBLE);
                        } else {
                            rl12.setVisibility(View.GONE);
                        }

                        rl12.setX(rl12.getX() - y);
                        rl12.requestLayout();
                        rl12.postInvalidate();
                        v.setX(v.getX() - y);
                    }
                }
                if (v.getId() == R.id.div8) {
                    if (!((v.getX() - y) + v.getWidth() > rl14.getX() + rl14.getWidth() || v.getX() - y < 0)) {
                        rl13.getLayoutParams().width -= y;
                        if (rl13.getLayoutParams().width >= 0) {
                            rl13.setVisibility(View.VISIBLE);
                        } else {
                            rl13.setVisibility(View.GONE);
                        }
                        rl14.getLayoutParams().width += y;
                        if (rl14.getLayoutParams().width >= 0) {
                            rl14.setVisibility(View.VISIBLE);
                        } else {
                            rl14.setVisibility(View.GONE);
                        }

                        rl14.setX(rl14.getX() - y);
                        rl14.requestLayout();
                        rl14.postInvalidate();
                        v.setX(v.getX() - y);
                    }
                }
                if (v.getId() == R.id.div9) {
                    if (!((v.getX() - y) + v.getWidth() > rl16.getX() + rl16.getWidth() || v.getX() - y < 0)) {
                        rl15.getLayoutParams().width -= y;
                        if (rl15.getLayoutParams().width >= 0) {
                            rl15.setVisibility(View.VISIBLE);
                        } else {
                            rl15.setVisibility(View.GONE);
                        }
                        rl16.getLayoutParams().width += y;
                        if (rl16.getLayoutParams().width >= 0) {
                            rl16.setVisibility(View.VISIBLE);
                        } else {
                            rl16.setVisibility(View.GONE);
                        }

                        rl16.setX(rl16.getX() - y);
                        rl16.requestLayout();
                        rl16.postInvalidate();
                        v.setX(v.getX() - y);
                    }
                }
                // Reached by div1, div2 and div6 to div9, and by div3 to div5 moves that failed
                // their bound check.
                v.requestLayout();
                v.postInvalidate();
                break;

            case MotionEvent.ACTION_UP:
                // Clears the highlight set on ACTION_DOWN.
                v.setBackgroundColor(Color.TRANSPARENT);
                break;
        }

        return true;
    }

    /**
     * Finds all views, wires listeners in editing mode, defers layout, fills the cells from the
     * shared list, then builds the popup. initGd must run before the first setImageBitmap call,
     * which passes gdetector to each cell.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        this.view = view;

        // Both values are read as plain integers; curPadding stays in dp until setGridPadding
        // converts it.
        curPadding = getActivity().getResources().getInteger(R.integer.default_padding);
        curRadius = getActivity().getResources().getInteger(R.integer.default_radus);

        // Read before any listener is set, since display-only mode skips the divider, click and GL
        // setup.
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
        rl11 = (RelativeLayout) view.findViewById(R.id.rl11);
        rl12 = (RelativeLayout) view.findViewById(R.id.rl12);
        rl13 = (RelativeLayout) view.findViewById(R.id.rl13);
        rl14 = (RelativeLayout) view.findViewById(R.id.rl14);
        rl15 = (RelativeLayout) view.findViewById(R.id.rl15);
        rl16 = (RelativeLayout) view.findViewById(R.id.rl16);

        fl1 = (FrameLayout) view.findViewById(R.id.fl1);
        fl2 = (FrameLayout) view.findViewById(R.id.fl2);
        fl3 = (FrameLayout) view.findViewById(R.id.fl3);
        fl4 = (FrameLayout) view.findViewById(R.id.fl4);
        fl5 = (FrameLayout) view.findViewById(R.id.fl5);
        fl6 = (FrameLayout) view.findViewById(R.id.fl6);
        fl7 = (FrameLayout) view.findViewById(R.id.fl7);
        fl8 = (FrameLayout) view.findViewById(R.id.fl8);
        fl9 = (FrameLayout) view.findViewById(R.id.fl9);
        fl10 = (FrameLayout) view.findViewById(R.id.fl10);

        img1 = (GLFilterImageView) view.findViewById(R.id.img1);
        img2 = (GLFilterImageView) view.findViewById(R.id.img2);
        img3 = (GLFilterImageView) view.findViewById(R.id.img3);
        img4 = (GLFilterImageView) view.findViewById(R.id.img4);
        img5 = (GLFilterImageView) view.findViewById(R.id.img5);
        img6 = (GLFilterImageView) view.findViewById(R.id.img6);
        img7 = (GLFilterImageView) view.findViewById(R.id.img7);
        img8 = (GLFilterImageView) view.findViewById(R.id.img8);
        img9 = (GLFilterImageView) view.findViewById(R.id.img9);
        img10 = (GLFilterImageView) view.findViewById(R.id.img10);

        div1 = view.findViewById(R.id.div1);
        div2 = view.findViewById(R.id.div2);
        div3 = view.findViewById(R.id.div3);
        div4 = view.findViewById(R.id.div4);
        div5 = view.findViewById(R.id.div5);
        div6 = view.findViewById(R.id.div6);
        div7 = view.findViewById(R.id.div7);
        div8 = view.findViewById(R.id.div8);
        div9 = view.findViewById(R.id.div9);


        if (!forShowOffOnly) {

            div1.setOnTouchListener(this);
            div2.setOnTouchListener(this);
            div3.setOnTouchListener(this);
            div4.setOnTouchListener(this);
            div5.setOnTouchListener(this);
            div6.setOnTouchListener(this);
            div7.setOnTouchListener(this);
            div8.setOnTouchListener(this);
            div9.setOnTouchListener(this);

            img1.setOnClickListener(this);
            img2.setOnClickListener(this);
            img3.setOnClickListener(this);
            img4.setOnClickListener(this);
            img5.setOnClickListener(this);
            img6.setOnClickListener(this);
            img7.setOnClickListener(this);
            img8.setOnClickListener(this);
            img9.setOnClickListener(this);
            img10.setOnClickListener(this);
            ViewUtils.blinkMe(getActivity(), div1);
        }

        super.onViewCreated(view, savedInstanceState);
        final View lastCreatedView = view;
        // Posted so optimizeLayout runs in a later message than onViewCreated, with the view
        // already in the hierarchy.
        lastCreatedView.post(new Runnable() {
            @Override
            public void run() {
                optimizeLayout(lastCreatedView);
            }
        });

        initGd();

        // Cells are filled in list order, index i to img(i+1). A list shorter than ten leaves the
        // remaining cells empty, and entries past index 9 are not shown.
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
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 7) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(7), img8);
            createGLViewForImage(view, img8, BPCM_ImageGalleryActivity.selectedBitmaps.get(7));

        }
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 8) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(8), img9);
            createGLViewForImage(view, img9, BPCM_ImageGalleryActivity.selectedBitmaps.get(8));

        }
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 9) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(9), img10);
            createGLViewForImage(view, img10, BPCM_ImageGalleryActivity.selectedBitmaps.get(9));

        }
        // Built last, so mPopupWindow is still null during the cell setup above.
        initPopupWindow();
    }

    @Override
    public void onTouchCallback(View v) {
        focusedView = v;
    }

    @Override
    public void onTouchUpCallback(View v) {

    }

    /**
     * Returns the index unchanged; nothing is stored.
     */
    @Override
    public int setEffectConfigIndex(int index) {
        return index;
    }

    /**
     * The same progress goes to all ten cells, whether they hold a photo or not.
     */
    @Override
    public void setFilterProgress(float filterProgress) {
        img1.setFilterProgress(filterProgress);
        img2.setFilterProgress(filterProgress);
        img3.setFilterProgress(filterProgress);
        img4.setFilterProgress(filterProgress);
        img5.setFilterProgress(filterProgress);
        img6.setFilterProgress(filterProgress);
        img7.setFilterProgress(filterProgress);
        img8.setFilterProgress(filterProgress);
        img9.setFilterProgress(filterProgress);
        img10.setFilterProgress(filterProgress);
    }

    /**
     * Every cell gets the same config; createGLViewForImage later copies img1's config to new
     * photos.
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
        img8.setFilterConfig(config);
        img9.setFilterConfig(config);
        img10.setFilterConfig(config);
    }

    @Override
    public void setCornerRadius(int radius) {
        curRadius = radius;
        try {
            ((RoundCornerFrameLayout) fl1).setCornerRadius(curRadius);
            ((RoundCornerFrameLayout) fl2).setCornerRadius(curRadius);
            ((RoundCornerFrameLayout) fl3).setCornerRadius(curRadius);
            ((RoundCornerFrameLayout) fl4).setCornerRadius(curRadius);
            ((RoundCornerFrameLayout) fl5).setCornerRadius(curRadius);
            ((RoundCornerFrameLayout) fl6).setCornerRadius(curRadius);
            ((RoundCornerFrameLayout) fl7).setCornerRadius(curRadius);
            ((RoundCornerFrameLayout) fl8).setCornerRadius(curRadius);
            ((RoundCornerFrameLayout) fl9).setCornerRadius(curRadius);
            ((RoundCornerFrameLayout) fl10).setCornerRadius(curRadius);
        } catch (Exception e) {
            // frames that are not RoundCornerFrameLayout are skipped
        }
    }

    @Override
    public void setEffectProgress(int index, int progress) {

    }

    /**
     * Converts padding from dp to pixels and sets frame margins: full padding on outer edges, half
     * on inner ones. It then sizes the dividers and centers them on the cell boundaries.
     */
    @Override
    public void setGridPadding(int padding) {
        curPadding = ViewUtils.dpToPx(getActivity(), padding);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) fl1.getLayoutParams();
        // With 30 px, fl1 gets left 30, top 30, right 15 and bottom 15. The halves of two
        // neighbouring frames add up to 30, so inner gaps match outer ones.
        params1.setMargins(curPadding, curPadding, curPadding / 2, curPadding / 2);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) fl2.getLayoutParams();
        params2.setMargins(curPadding / 2, curPadding, curPadding / 2, curPadding / 2);

        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) fl3.getLayoutParams();
        params3.setMargins(curPadding, curPadding / 2, curPadding / 2, curPadding / 2);

        RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fl4.getLayoutParams();
        params4.setMargins(curPadding / 2, curPadding / 2, curPadding / 2, curPadding / 2);

        RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fl5.getLayoutParams();
        params5.setMargins(curPadding, curPadding / 2, curPadding / 2, curPadding / 2);

        RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) fl6.getLayoutParams();
        params6.setMargins(curPadding / 2, curPadding / 2, curPadding / 2, curPadding / 2);


        RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) fl7.getLayoutParams();
        params7.setMargins(curPadding, curPadding / 2, curPadding / 2, curPadding);

        RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) fl8.getLayoutParams();
        params8.setMargins(curPadding / 2, curPadding / 2, curPadding / 2, curPadding);

        RelativeLayout.LayoutParams params9 = (RelativeLayout.LayoutParams) fl9.getLayoutParams();
        // fl9 and fl10 take the full padding on the right, and fl7, fl8 and fl10 on the bottom, as
        // the collage's outer edges.
        params9.setMargins(curPadding / 2, curPadding, curPadding, curPadding / 2);

        RelativeLayout.LayoutParams params10 = (RelativeLayout.LayoutParams) fl10.getLayoutParams();
        params10.setMargins(curPadding / 2, curPadding / 2, curPadding, curPadding);

        fl1.setLayoutParams(params1);
        fl2.setLayoutParams(params2);
        fl3.setLayoutParams(params3);
        fl4.setLayoutParams(params4);
        fl5.setLayoutParams(params5);
        fl6.setLayoutParams(params6);

        fl7.setLayoutParams(params7);
        fl8.setLayoutParams(params8);
        fl9.setLayoutParams(params9);
        fl10.setLayoutParams(params10);

        // Dividers get at least 20 dp's worth of thickness even when the margin is thinner. This
        // overwrites curPadding, which from here on holds the divider thickness.
        if (padding < 20) {
            curPadding = ViewUtils.dpToPx(getActivity(), 20);
        }

        div1.getLayoutParams().width = curPadding;
        div2.getLayoutParams().height = curPadding;
        div3.getLayoutParams().height = curPadding;
        div4.getLayoutParams().height = curPadding;
        div5.getLayoutParams().height = curPadding;
        div6.getLayoutParams().width = curPadding;
        div7.getLayoutParams().width = curPadding;
        div8.getLayoutParams().width = curPadding;
        div9.getLayoutParams().width = curPadding;


        // Each divider is centered on its cell boundary. With rl1 540 px wide and a 60 px divider,
        // x = 510, so the divider spans 510 to 570.
        div1.setX(rl1.getWidth() - curPadding / 2);
        div2.setY(rl3.getHeight() - curPadding / 2);

        div3.setY(rl5.getHeight() - curPadding / 2);
        // div4 and div5 sit at the bottom edges of rl6 and rl7, so those cells' y positions are
        // added to their heights.
        div4.setY(rl6.getY() + rl6.getHeight() - curPadding / 2);
        div5.setY(rl7.getY() + rl7.getHeight() - curPadding / 2);


        div6.setX(rl9.getWidth() - curPadding / 2);
        div7.setX(rl11.getWidth() - curPadding / 2);
        div8.setX(rl13.getWidth() - curPadding / 2);
        div9.setX(rl15.getWidth() - curPadding / 2);

    }

}
