/*
 * Shows six photos in a square collage of three bands: one cell on top, two in the middle and
 * three at the bottom, with five draggable dividers between them. Photos come from the shared
 * BPCM_ImageGalleryActivity.selectedBitmaps list, where index 0 to 5 maps to img1 to img6, and
 * each cell gets an ImageGLSurfaceView so the host can filter all six at once. Tapping a cell
 * picks a new photo; double tapping opens a popup that replaces the photo or sends it to
 * BPCM_PhotoEditorActivity, and onActivityResult writes the result back into the shared list. The
 * host drives padding, corner radius and filters through setGridPadding, setCornerRadius,
 * setFilterConfig and setFilterProgress. In preview mode (forShowOffOnly) nothing is editable and
 * no GL views are created.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public class FragmentCollageThirtySix extends Fragment implements OnClickListener, OnTouchListener, OnTouchCallbackListener, TouchCallbackListener {

    /**
     * Read from the fragment arguments in onViewCreated; when true, cells are center-cropped and
     * no touch, click, gesture or GL setup is done.
     */
    private boolean forShowOffOnly;
    private View div1;
    private View div2;
    private View div3;
    private View div4;
    private View div5;
    private RelativeLayout rl1;
    private RelativeLayout rl2;
    private RelativeLayout rl3;
    private RelativeLayout rl4;
    private RelativeLayout rl5;
    private RelativeLayout rl6;
    private RelativeLayout rl7;
    private RelativeLayout rl8;
    /**
     * Holds the dp value from resources until setGridPadding runs, then the divider thickness in
     * pixels (at least 20dp), which the posted call in optimizeLayout passes back in as its
     * argument.
     */
    int curPadding = 0;
    /**
     * Last corner radius, applied again to all six frames after each layout pass in
     * optimizeLayout.
     */
    int curRadius = 0;
    FrameLayout fl1;
    FrameLayout fl2;
    FrameLayout fl3;
    FrameLayout fl4;
    FrameLayout fl5;
    FrameLayout fl6;
    GLFilterImageView img1;
    private GLFilterImageView img2;
    private GLFilterImageView img3;
    private GLFilterImageView img4;
    private GLFilterImageView img5;
    private GLFilterImageView img6;
    /**
     * Touch-down position inside the dragged divider. It is never updated while moving, because
     * each move shifts the divider by the same delta and puts the finger back at this local point.
     */
    private float tX = 0;
    private float tY = 0;
    /**
     * Built once in initPopupWindow, which runs at the end of onViewCreated, so a double tap
     * before then does nothing.
     */
    PopupWindow mPopupWindow;

    private GestureDetector gdetector;
    /**
     * The fragment's root view, kept so the gesture callbacks and onActivityResult can find
     * main_rel and glview_container.
     */
    View view;
    /**
     * Cell that picker, popup and editor results apply to; set by onClick or by the gesture
     * listener's touch callback.
     */
    View focusedView;
    /**
     * Offset added to the time-based GL view id so views created in the same millisecond still get
     * different ids.
     */
    int extraCount = 1;


    /**
     * Adds a GL surface to the root's glview_container and, once that surface exists, binds it to
     * the given image view. The binding runs on the UI thread because the surface callback may
     * arrive on another thread, and it only runs while the shared list is non-empty.
     */
    private void createGLViewForImage(final View view, final GLFilterImageView img, final Bitmap bitmap) {
        if (!forShowOffOnly) {
            final ImageGLSurfaceView glView = new ImageGLSurfaceView(getActivity(), null);
            // Truncating the millisecond clock to int can give any value; adding extraCount keeps
            // ids unique within one run.
            glView.setId((int) (System.currentTimeMillis()) + extraCount);
            extraCount++;
            glView.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {
                @Override
                public void surfaceCreated() {
                    if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                img.setImageGLSurfaceView(glView);
                                img.setGLBitmap(bitmap);
                                // Every new cell copies img1's current filter, so all cells show
                                // the same filter even when photos are swapped later.
                                img.setFilterConfig(img1.getmCurConfig());


                                FrameLayout fl = (FrameLayout) img.getParent();
                                int imgViewWidth = fl.getWidth(), imgViewHeight = fl.getHeight();

                                // Sizes the bitmap to fit the parent frame; the scale below then
                                // enlarges it so the frame is covered. Example: frame 400x300 and
                                // dims 400x200 give ratios 1.0 and 1.5, so the scale is 1.5 and
                                // the image becomes 600x300, cropped by the frame.
                                int[] dims = ViewUtils.getResizeDim(bitmap.getWidth(), bitmap.getHeight(), imgViewWidth, imgViewHeight);


                                img.setImageBitmap(bitmap);

                                img.getLayoutParams().width = dims[0];
                                img.getLayoutParams().height = dims[1];

                                float scale;

                                // scale up so the image covers its frame
                                if (imgViewWidth / (float) dims[0] > imgViewHeight / (float) dims[1]) {
                                    scale = imgViewWidth / (float) dims[0];
                                } else {
                                    scale = imgViewHeight / (float) dims[1];
                                }

                                img.setScaleX(scale);
                                img.setScaleY(scale);
                            }
                        });
                    }
                }
            });

            // The GL view lives in the root container, not inside the cell; the cell only holds a
            // reference through setImageGLSurfaceView.
            RelativeLayout tmp = (RelativeLayout) view.findViewById(R.id.glview_container);
            tmp.addView(glView);
        }
    }

    /**
     * Maps an image view to its index in the shared list (img1 to 0 through img6 to 5) and returns
     * a mutable copy, so editing never changes the stored bitmap. The list must already contain
     * that index.
     */
    final Bitmap getStoredBitmap(View view) {
        Bitmap bitmapModify = null;

        if (view == img1) {
            bitmapModify = BPCM_ImageGalleryActivity.selectedBitmaps.get(0);
        }

        if (view == img2) {
            bitmapModify = BPCM_ImageGalleryActivity.selectedBitmaps.get(1);
        }

        if (view == img3) {
            bitmapModify = BPCM_ImageGalleryActivity.selectedBitmaps.get(2);
        }

        if (view == img4) {
            bitmapModify = BPCM_ImageGalleryActivity.selectedBitmaps.get(3);
        }

        if (view == img5) {
            bitmapModify = BPCM_ImageGalleryActivity.selectedBitmaps.get(4);
        }

        if (view == img6) {
            bitmapModify = BPCM_ImageGalleryActivity.selectedBitmaps.get(5);
        }


        // A view that is none of the six leaves bitmapModify null, so callers must pass one of
        // img1 to img6.
        return bitmapModify.copy(bitmapModify.getConfig(), true);
    }


    /**
     * Builds the gesture detector that the touch listener of every editable image uses. It must
     * run before setImageBitmap, which hands gdetector to each GestureTouchListener.
     */
    private void initGd() {

        gdetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return true;
            }

            // Replaces any open popup with a new one at the raw screen position of the second tap,
            // anchored to main_rel so the offsets count from the screen's top left.
            @Override
            public boolean onDoubleTap(MotionEvent e) {

                if (mPopupWindow != null) {

                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }

                    int x = (int) e.getRawX();
                    int y = (int) e.getRawY();
                    RelativeLayout mainRel = (RelativeLayout) view.findViewById(R.id.main_rel);
                    mPopupWindow.showAtLocation(mainRel, Gravity.TOP | Gravity.LEFT, x, y);
                }
                return true;
            }

            // Returning true from onDown and onDoubleTapEvent reports those events as handled to
            // the detector.
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }
        });
    }


    /**
     * Inflates the three-action popup shown on double tap. Each action dismisses the popup first
     * and then works on focusedView.
     */
    private void initPopupWindow() {


        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mPopupView = mLayoutInflater.inflate(R.layout.popup_dialog, null);

        mPopupWindow = new PopupWindow(mPopupView,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }

        TextView delete_img = (TextView) mPopupView.findViewById(R.id.delete);
        TextView cancel = (TextView) mPopupView.findViewById(R.id.cancel);
        TextView open_img = (TextView) mPopupView.findViewById(R.id.open);


        // Reuses the gallery picker with request code 633, which onActivityResult handles as
        // replacing focusedView's photo in place instead of appending.
        open_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                mPopupWindow.dismiss();
                onGalleryButtonClick(633);

            }
        });

        // Hands a copy of focusedView's stored bitmap to the editor through its static field and
        // starts it with request code 733; onActivityResult then reads the editor's static
        // resultBitmap.
        delete_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                mPopupWindow.dismiss();
                Bitmap bitmap = getStoredBitmap(focusedView);
                BPCM_PhotoEditorActivity.bitmap = bitmap.copy(bitmap.getConfig(), true);
                Intent in1 = new Intent(getActivity(), BPCM_PhotoEditorActivity.class);
                in1.setAction(Intent.ACTION_MAIN);
                startActivityForResult(in1, 733);

            }
        });

        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                mPopupWindow.dismiss();
            }
        });
    }


    /**
     * The argument key must match the one onViewCreated reads; a fragment built without these
     * arguments has no Bundle to read from there.
     */
    public static FragmentCollageThirtySix newInstance(boolean forShowOfOnly) {

        FragmentCollageThirtySix frg = new FragmentCollageThirtySix();
        Bundle args = new Bundle();
        args.putBoolean("forShowOffOnly", forShowOfOnly);
        frg.setArguments(args);

        return frg;

    }

    /**
     * Opens a chooser for any image picker; the request code (533 to add, 633 to replace) decides
     * what onActivityResult does with the pick.
     */
    final void onGalleryButtonClick(int requestCode) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)),
                requestCode);

    }

    /**
     * Makes main_rel a square as wide as the screen and places the three rows and the columns
     * inside them at fixed offsets. Padding and radius are applied in a posted step so they can
     * use the measured sizes.
     */
    final void optimizeLayout(View v) {
        RelativeLayout rel = (RelativeLayout) v.findViewById(R.id.main_rel);


        rel.getLayoutParams().width = BPCM_MainActivity.screenWidth;
        rel.getLayoutParams().height = BPCM_MainActivity.screenWidth;
        rel.invalidate();

        // Rows rl1 to rl3 are stacked at offsets 0, S_3P and 2*S_3P, each S_3P high.
        ViewUtils.optimizeView(rl1, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);
        ViewUtils.optimizeView(rl2, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);
        ViewUtils.optimizeView(rl3, 0, LayoutConstants.S_3P * 2, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);


        // rl4 and rl5 split the width into two S_2P columns, and rl6 to rl8 into three S_3P
        // columns at 0, S_3P and 2*S_3P.
        ViewUtils.optimizeView(rl4, 0, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl5, LayoutConstants.S_2P, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);

        ViewUtils.optimizeView(rl6, 0, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl7, LayoutConstants.S_3P, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl8, LayoutConstants.S_3P * 2, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);


        // Posted so that setGridPadding reads real row heights and column widths when it places
        // the dividers. Any exception from the frame casts or radius calls is swallowed, leaving
        // the radius as it was.
        v.post(new Runnable() {
            @Override
            public void run() {
                setGridPadding(curPadding);
                try {

                    ((RoundCornerFrameLayout) fl1).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl2).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl3).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl4).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl5).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl6).setCornerRadius(curRadius);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Fills the cell with the bitmap. In preview the image is center-cropped and static; otherwise
     * it is fit-centered and gets a rotating gesture listener that reports touches back to this
     * fragment.
     */
    private void setImageBitmap(Bitmap bitmap, ImageView img) {

        img.setImageBitmap(bitmap);
        img.getLayoutParams().width = LayoutConstants.MATCH_PARENT;
        img.getLayoutParams().height = LayoutConstants.MATCH_PARENT;

        if (forShowOffOnly) {
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
            img.setOnTouchListener(new GestureTouchListener()
                    .enableRotation(true)
                    .setOnTouchCallbackListener(this)
                    .setGestureListener(gdetector));

        }
    }

    /**
     * Overwrites the shared list entry for the given cell (img1 to index 0 through img6 to index
     * 5); it does not grow the list, so that index must already exist. A view that is none of the
     * six stores nothing.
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

        if (view == img6) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(5, bitmap);
        }

    }

    /**
     * Applies a finished pick or edit to focusedView. Cancelled results are ignored, and picker
     * IOExceptions are only logged, which leaves the cell unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Bitmap bitmap;

        if (resultCode == getActivity().RESULT_OK) {

            // Request 533 comes from tapping a cell in onClick and adds a new photo.
            if (requestCode == 533) {

                try {
                    bitmap = ViewUtils.getResampleImageBitmap(data.getData(),
                            getActivity(),
                            BPCM_MainActivity.screenWidth);

                    // The new image is appended to the shared list, not placed at the slot's
                    // index.
                    // The appended photo goes to the first empty cell, so its slot matches the list index.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, BPCM_ImageGalleryActivity.selectedBitmaps.size(),
                            img1, img2, img3, img4, img5, img6);
                    BPCM_ImageGalleryActivity.selectedBitmaps.add(bitmap);

                    // The GL view is attached to the root view field, not to an argument, so this
                    // also works after the view was recreated.
                    setImageBitmap(bitmap, (ImageView) focusedView);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);

                } catch (IOException e) {
                    e.printStackTrace();
                }


            }
            // Request 633 comes from the popup's open action and replaces the stored photo at the
            // cell's index. Only the GL view is rebuilt here; its callback sets the image bitmap.
            if (requestCode == 633) {
                try {
                    bitmap = ViewUtils.getResampleImageBitmap(data.getData(),
                            getActivity(),
                            BPCM_MainActivity.screenWidth);
                    storeBitmap(focusedView, bitmap);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);

                } catch (IOException e) {
                    e.printStackTrace();
                }


            }

            // Request 733 returns from the photo editor; copying keeps the editor's static bitmap
            // apart from the one stored in the list.
            if (requestCode == 733) {
                bitmap = BPCM_PhotoEditorActivity.resultBitmap.copy(BPCM_PhotoEditorActivity.resultBitmap.getConfig(), true);
                storeBitmap(focusedView, bitmap);
                createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);

            }

        }
    }

    /**
     * Sets focusedView from the tapped image's id and opens the picker with request 533.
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

            // Clicks from any other view return before the picker opens.
            default:
                return;

        }
        onGalleryButtonClick(533);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bpcm_fragment_collage_36, container, false);
    }

    /**
     * Drags a divider and resizes the two neighbors it separates: horizontal dividers (div1, div2)
     * change heights, vertical ones (div3 to div5) change widths. Returning true keeps the rest of
     * the gesture coming to this view.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // On press the divider is raised above the cells and tinted; on release the tint is
            // cleared.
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

                float curX = event.getX();
                float curY = event.getY();

                // Positive diff means the finger moved up or left. Example: down at y=10, move to
                // y=15 gives diffY=-5, so rl1 grows by 5 and rl2 shrinks by 5 and moves down by 5.
                int diffY = (int) (tY - curY);
                int diffX = (int) (tX - curX);

                v.bringToFront();

                // The move is applied only if the divider stays between the top of the collage and
                // the bottom of div2.
                if (v.getId() == R.id.div1
                        && !((v.getY() - diffY + v.getHeight()) > (div2.getY() + div2.getHeight()) || v.getY() - diffY < 0)) {
                    rl1.getLayoutParams().height -= diffY;

                    // A size driven below zero hides the row instead of giving it a negative size.
                    if (rl1.getLayoutParams().height >= 0) {
                        rl1.setVisibility(View.VISIBLE);
                    } else {
                        rl1.setVisibility(View.GONE);
                    }

                    rl2.getLayoutParams().height += diffY;

                    if (rl2.getLayoutParams().height >= 0) {
                        rl2.setVisibility(View.VISIBLE);
                    } else {
                        rl2.setVisibility(View.GONE);
                    }

                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);

                    // Moving the lower row by the same delta keeps its bottom edge fixed, so the
                    // total height is unchanged.
                    rl2.setY(rl2.getY() - diffY);
                    v.setY(v.getY() - diffY);

                } else if (v.getId() == R.id.div2
                        && !((v.getY() - diffY + v.getHeight()) > (rl3.getY() + rl3.getHeight()) || v.getY() - diffY < div1.getY())) {
                    // div2 is bounded by div1 above and by the bottom of rl3 below, and trades
                    // height between rl2 and rl3.
                    rl2.getLayoutParams().height -= diffY;

                    if (rl2.getLayoutParams().height >= 0) {
                        rl2.setVisibility(View.VISIBLE);
                    } else {
                        rl2.setVisibility(View.GONE);
                    }

                    rl3.getLayoutParams().height += diffY;

                    if (rl3.getLayoutParams().height >= 0) {
                        rl3.setVisibility(View.VISIBLE);
                    } else {
                        rl3.setVisibility(View.GONE);
                    }

                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);


                    rl3.setY(rl3.getY() - diffY);
                    v.setY(v.getY() - diffY);

                } else if (v.getId() == R.id.div3
                        && !((v.getX() - diffX + v.getWidth()) > (rl5.getX() + rl5.getWidth()) || v.getX() - diffX < 0)) {

                    // div3 stays between the left edge and rl5's right edge and trades width
                    // between rl4 and rl5, with rl5 shifted so its right edge stays put.
                    rl4.getLayoutParams().width -= diffX;

                    if (rl4.getLayoutParams().width >= 0) {
                        rl4.setVisibility(View.VISIBLE);
                    } else {
                        rl4.setVisibility(View.GONE);
                    }

                    rl5.getLayoutParams().width += diffX;

                    if (rl5.getLayoutParams().width >= 0) {
                        rl5.setVisibility(View.VISIBLE);
                    } else {
                        rl5.setVisibility(View.GONE);
                    }

                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().width + "  rl2 : " + rl2.getLayoutParams().width);

                    rl5.setX(rl5.getX() - diffX);

                    rl5.requestLayout();
                    rl5.postInvalidate();
                    v.setX(v.getX() - diffX);

                } else if (v.getId() == R.id.div5
                        && (v.getX() - diffX + v.getWidth()) <= (rl8.getX() + rl8.getWidth()) && v.getX() - diffX >= div4.getX()) {
                    // div5 stays between div4 and rl8's right edge and trades width between rl7
                    // and rl8.
                    rl7.getLayoutParams().width -= diffX;

                    if (rl7.getLayoutParams().width >= 0) {
                        rl7.setVisibility(View.VISIBLE);
                    } else {
                        rl7.setVisibility(View.GONE);
                    }

                    rl8.getLayoutParams().width += diffX;

                    if (rl8.getLayoutParams().width >= 0) {
                        rl8.setVisibility(View.VISIBLE);
                    } else {
                        rl8.setVisibility(View.GONE);
                    }

                    rl8.setX(rl8.getX() - diffX);
                    v.setX(v.getX() - diffX);

                } else if (v.getId() == R.id.div4) {
                    // div4 drags resize rl6 and rl7
                    rl6.getLayoutParams().width -= diffX;

                    if (rl6.getLayoutParams().width >= 0) {
                        rl6.setVisibility(View.VISIBLE);
                    } else {
                        rl6.setVisibility(View.GONE);
                    }

                    rl7.getLayoutParams().width += diffX;

                    if (rl7.getLayoutParams().width >= 0) {
                        rl7.setVisibility(View.VISIBLE);
                    } else {
                        rl7.setVisibility(View.GONE);
                    }

                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().width + "  rl2 : " + rl2.getLayoutParams().width);

                    // This branch has no bounds check, and its break leaves the switch before the
                    // relayout lines below, which therefore run only for the other dividers.
                    rl7.setX(rl7.getX() - diffX);
                    v.setX(v.getX() - diffX);
                    break;
                }

                v.requestLayout();
                v.postInvalidate();
                break;

        }
        return true;
    }

    /**
     * Turns padding (in dp) into cell margins and divider thickness, then centers each divider on
     * the edge it controls. Outer edges get the full padding and inner edges half, so two
     * neighbors add up to one full gap.
     */
    @Override
    public void setGridPadding(int padding) {
        // Example: if dpToPx maps 10dp to 30px, fl2 gets a right margin of 15 and fl3 a left
        // margin of 15, a 30px gap between them.
        curPadding = ViewUtils.dpToPx(getActivity(), padding);
        LayoutParams params1 = (LayoutParams) fl1.getLayoutParams();
        params1.setMargins(curPadding, curPadding, curPadding,
                curPadding / 2);

        LayoutParams params2 = (LayoutParams) fl2.getLayoutParams();
        params2.setMargins(curPadding, curPadding / 2, curPadding / 2,
                curPadding / 2);

        LayoutParams params3 = (LayoutParams) fl3.getLayoutParams();
        params3.setMargins(curPadding / 2, curPadding / 2, curPadding,
                curPadding / 2);

        LayoutParams params4 = (LayoutParams) fl4.getLayoutParams();
        params4.setMargins(curPadding, curPadding / 2, curPadding / 2
                , curPadding);

        LayoutParams params5 = (LayoutParams) fl5.getLayoutParams();
        params5.setMargins(curPadding / 2, curPadding / 2, curPadding / 2
                , curPadding);

        LayoutParams params6 = (LayoutParams) fl6.getLayoutParams();
        params6.setMargins(curPadding / 2, curPadding / 2, curPadding
                , curPadding);


        fl1.setLayoutParams(params1);
        fl2.setLayoutParams(params2);
        fl3.setLayoutParams(params3);
        fl4.setLayoutParams(params4);
        fl5.setLayoutParams(params5);
        fl6.setLayoutParams(params6);

        // Dividers are at least 20dp thick so they stay easy to grab; this overrides curPadding
        // after the margins were set.
        if (padding < 20) {
            curPadding = ViewUtils.dpToPx(getActivity(), 20);
        }

        div1.getLayoutParams().height = curPadding;
        div2.getLayoutParams().height = curPadding;
        div3.getLayoutParams().width = curPadding;
        div4.getLayoutParams().width = curPadding;
        div5.getLayoutParams().width = curPadding;

        // Centers each divider on a boundary. Example: rl1 height 360 and thickness 60 put div1 at
        // y=330, spanning 330 to 390 across the edge.
        div1.setY(rl1.getHeight() - curPadding / 2);
        div2.setY(rl2.getY() + rl2.getHeight() - curPadding / 2);
        div3.setX(rl4.getWidth() - curPadding / 2);
        div4.setX(rl6.getWidth() - curPadding / 2);
        div5.setX(rl7.getX() + rl7.getWidth() - curPadding / 2);

    }

    /**
     * One filter setting applies to all six cells; new cells copy img1's setting in
     * createGLViewForImage.
     */
    @Override
    public void setFilterConfig(String config) {
        img1.setFilterConfig(config);
        img2.setFilterConfig(config);
        img3.setFilterConfig(config);
        img4.setFilterConfig(config);
        img5.setFilterConfig(config);
        img6.setFilterConfig(config);
    }

    @Override
    public void setFilterProgress(float progress) {
        img1.setFilterProgress(progress);
        img2.setFilterProgress(progress);
        img3.setFilterProgress(progress);
        img4.setFilterProgress(progress);
        img5.setFilterProgress(progress);
        img6.setFilterProgress(progress);

    }

    /**
     * Returns the index it is given.
     */
    @Override
    public int setEffectConfigIndex(int index) {
        return index;
    }

    @Override
    public void setEffectProgress(int tag, int progress) {

    }

    /**
     * Sets up the views in an order that later steps need: view and flag first, listeners only in
     * edit mode, initGd before any setImageBitmap, and the popup last.
     */
    @Override
    public void onViewCreated(final View v, @Nullable Bundle savedInstanceState) {
        view = v;
        // These are dp values; setGridPadding later replaces curPadding with pixels.
        curPadding = getActivity().getResources().getInteger(R.integer.default_padding);
        curRadius = getActivity().getResources().getInteger(R.integer.default_radus);

        // getArguments is null unless the fragment was made through newInstance.
        forShowOffOnly = getArguments().getBoolean("forShowOffOnly");

        rl1 = (RelativeLayout) v.findViewById(R.id.rl1);
        rl2 = (RelativeLayout) v.findViewById(R.id.rl2);
        rl3 = (RelativeLayout) v.findViewById(R.id.rl3);

        rl4 = (RelativeLayout) v.findViewById(R.id.rl4);
        rl5 = (RelativeLayout) v.findViewById(R.id.rl5);

        rl6 = (RelativeLayout) v.findViewById(R.id.rl6);
        rl7 = (RelativeLayout) v.findViewById(R.id.rl7);
        rl8 = (RelativeLayout) v.findViewById(R.id.rl8);

        fl1 = (FrameLayout) v.findViewById(R.id.fl1);
        fl2 = (FrameLayout) v.findViewById(R.id.fl2);
        fl3 = (FrameLayout) v.findViewById(R.id.fl3);
        fl4 = (FrameLayout) v.findViewById(R.id.fl4);
        fl5 = (FrameLayout) v.findViewById(R.id.fl5);
        fl6 = (FrameLayout) v.findViewById(R.id.fl6);

        img1 = (GLFilterImageView) v.findViewById(R.id.img1);
        img2 = (GLFilterImageView) v.findViewById(R.id.img2);
        img3 = (GLFilterImageView) v.findViewById(R.id.img3);
        img4 = (GLFilterImageView) v.findViewById(R.id.img4);
        img5 = (GLFilterImageView) v.findViewById(R.id.img5);
        img6 = (GLFilterImageView) v.findViewById(R.id.img6);

        div1 = v.findViewById(R.id.div1);
        div2 = v.findViewById(R.id.div2);
        div3 = v.findViewById(R.id.div3);
        div4 = v.findViewById(R.id.div4);
        div5 = v.findViewById(R.id.div5);

        if (!forShowOffOnly) {
            div1.setOnTouchListener(this);
            div2.setOnTouchListener(this);
            div3.setOnTouchListener(this);
            div4.setOnTouchListener(this);
            div5.setOnTouchListener(this);

            img1.setOnClickListener(this);
            img2.setOnClickListener(this);
            img3.setOnClickListener(this);
            img4.setOnClickListener(this);
            img5.setOnClickListener(this);
            img6.setOnClickListener(this);
            ViewUtils.blinkMe(getActivity(), div1);
        }

        super.onViewCreated(v, savedInstanceState);

        // Posted so the size changes run after the first measure and layout.
        v.post(new Runnable() {
            @Override
            public void run() {
                optimizeLayout(v);

            }
        });


        initGd();
        // Fills cells in list order; with fewer than six photos the rest stay empty until a tap
        // adds one.
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(0), img1);
            createGLViewForImage(v, img1, BPCM_ImageGalleryActivity.selectedBitmaps.get(0));
        }
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 1) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(1), img2);
            createGLViewForImage(v, img2, BPCM_ImageGalleryActivity.selectedBitmaps.get(1));
        }
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 2) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(2), img3);
            createGLViewForImage(v, img3, BPCM_ImageGalleryActivity.selectedBitmaps.get(2));
        }
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 3) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(3), img4);
            createGLViewForImage(v, img4, BPCM_ImageGalleryActivity.selectedBitmaps.get(3));
        }
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 4) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(4), img5);
            createGLViewForImage(v, img5, BPCM_ImageGalleryActivity.selectedBitmaps.get(4));
        }
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 5) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(5), img6);
            createGLViewForImage(v, img6, BPCM_ImageGalleryActivity.selectedBitmaps.get(5));
        }


        initPopupWindow();

    }

    /**
     * Keeps the radius for later layout passes and applies it now; failed casts or calls are
     * ignored silently.
     */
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
        } catch (Exception e) {

        }
    }

    /**
     * The gesture listener reports the touched image here, so a following double tap acts on that
     * cell.
     */
    @Override
    public void onTouchCallback(View v) {
        focusedView = v;
    }

    @Override
    public void onTouchUpCallback(View v) {

    }

}
