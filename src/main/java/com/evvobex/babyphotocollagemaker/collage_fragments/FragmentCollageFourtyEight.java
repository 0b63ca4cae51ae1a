/*
 * Shows a nine-cell photo grid whose cells are filled from the shared static list
 * BPCM_ImageGalleryActivity.selectedBitmaps, with list index 0 to 8 matching img1 to img9.
 * onViewCreated looks up the rows, column strips, cells and dividers, fills one cell for each
 * bitmap already in the list, and posts the square layout and padding passes. Unless the fragment
 * is display-only, dragging one of the eight dividers in onTouch moves the boundary between two
 * neighbouring rows or columns. Gallery picks and editor results return through onActivityResult
 * by request code, and go to the cell held in focusedView. Filter, padding and corner-radius
 * setters apply the same value to all nine cells.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
import android.widget.ImageView.ScaleType;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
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

/**=============================================
 * Collage grid of three rows with three resizable cells each
 */
public class FragmentCollageFourtyEight extends Fragment implements View.OnClickListener, View.OnTouchListener, OnTouchCallbackListener, TouchCallbackListener {


    /**
     * Read from the fragment arguments in onViewCreated; when true the grid is display-only, with
     * no divider drags, no cell clicks, no GL surfaces, and center-cropped images.
     */
    private boolean forShowOffOnly;
    /**
     * Built in initGd, which must run before setImageBitmap because each cell's
     * GestureTouchListener captures this detector when it is attached.
     */
    private GestureDetector gdetector;
    /**
     * Starts as a resource value, then setGridPadding stores pixels here and finally overwrites it
     * with the divider thickness, which has a 20dp floor, so after that call it is not the margin.
     */
    int curPadding = 0;
    int curRadius = 0;
    /**
     * Added to the time-based id of each new GL view and then incremented, so views created within
     * the same millisecond still get different ids.
     */
    int extraCount = 1;

    View view;
    PopupWindow mPopupWindow;
    /**
     * Cell containers whose margins form the gaps between photos; setCornerRadius treats them as
     * RoundCornerFrameLayout.
     */
    FrameLayout fl1, fl2, fl3, fl4, fl5, fl6, fl7, fl8, fl9;
    GLFilterImageView img1;
    private GLFilterImageView img2, img3, img4, img5, img6, img7, img8, img9;
    private View div1, div2, div3, div4, div5, div6, div7, div8;
    /**
     * rl1 to rl3 are the three rows; rl4 to rl6, rl7 to rl9 and rl10 to rl12 are three sets of
     * column strips, each set placed at x offsets of zero, one and two S_3P.
     */
    private RelativeLayout rl1, rl2, rl3, rl4, rl5, rl6, rl7, rl8, rl9, rl10, rl11, rl12;

    /**
     * Cell that the next picked or edited image goes to; set by onClick, by onTouchCallback, and
     * by firstEmptyCell when a photo is added.
     */
    View focusedView;

    /**
     * Does nothing in display-only mode. Otherwise it adds a new ImageGLSurfaceView to
     * glview_container, and once that surface exists and the list is not empty, it binds the view
     * to iv on the UI thread, gives iv the bitmap and img1's current filter, sizes iv to fit its
     * frame, and scales it up to cover the frame.
     */
    private void createGLViewForImage(View view, GLFilterImageView iv, final Bitmap bitmap) {

        if (!forShowOffOnly) {
            final ImageGLSurfaceView glview = new ImageGLSurfaceView(getActivity(), null);
            glview.setId((int) System.currentTimeMillis() + extraCount);
            extraCount++;
            glview.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {

                @Override
                public void surfaceCreated() {


                    if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {

                        // The surface callback can arrive off the UI thread, and view properties
                        // may only be changed on the UI thread.
                        getActivity().runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                iv.setImageGLSurfaceView(glview);
                                iv.setGLBitmap(bitmap);

                                // A newly filled cell copies the filter now on img1, so all cells
                                // keep showing the same filter.
                                iv.setFilterConfig(img1.getmCurConfig());

                                FrameLayout flayout = (FrameLayout) iv.getParent();
                                int fwidth = flayout.getWidth();
                                int fheight = flayout.getHeight();

                                // dim holds the fitted width in dim[0] and the fitted height in
                                // dim[1]; they become iv's layout size.
                                int[] dim = ViewUtils.getResizeDim(bitmap.getWidth(), bitmap.getHeight(), fwidth, fheight);

                                iv.setImageBitmap(bitmap);
                                iv.getLayoutParams().width = dim[0];
                                iv.getLayoutParams().height = dim[1];

                                float scale;
                                // The larger ratio is used so the image fills the frame both ways.
                                // For a 300x300 frame and a 300x200 fit the ratios are 1.0 and
                                // 1.5, so the scale is 1.5 and the image is 450x300, spilling over
                                // sideways.
                                if ((float) fwidth / (float) dim[0] > (float) fheight / (float) dim[1]) {
                                    scale = (float) fwidth / (float) dim[0];
                                } else {
                                    scale = (float) fheight / (float) dim[1];
                                }

                                iv.setScaleX(scale);
                                iv.setScaleY(scale);
                            }
                        });

                    }

                }


            });


            // The container is looked up in the fragment root that was passed in, not in iv's
            // parent.
            RelativeLayout container = (RelativeLayout) view.findViewById(R.id.glview_container);
            container.addView(glview);
        }

    }


    /**
     * Maps a cell to its list index and returns a mutable copy, so the caller can edit it without
     * changing the shared list. view must be one of the nine cells, and the list must reach that
     * cell's index.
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
        if (view == img5) {
            b = BPCM_ImageGalleryActivity.selectedBitmaps.get(4);
        }
        if (view == img6) {
            b = BPCM_ImageGalleryActivity.selectedBitmaps.get(5);
        }
        if (view == img7) {
            b = BPCM_ImageGalleryActivity.selectedBitmaps.get(6);
        }
        if (view == img8) {
            b = BPCM_ImageGalleryActivity.selectedBitmaps.get(7);
        }
        if (view == img9) {
            b = BPCM_ImageGalleryActivity.selectedBitmaps.get(8);
        }

        return b.copy(b.getConfig(), true);
    }

    /**
     * The detector's listener is given this fragment; setImageBitmap hands the detector to each
     * interactive cell.
     */
    private void initGd() {
        gdetector = new GestureDetector(getActivity(), new PopupGestureListener3(this));
    }

    /**
     * Inflates popup_dialog into the shared mPopupWindow. The open item starts a replacing gallery
     * pick (code 633); delete and cancel go to their own listener objects, each built with this
     * fragment.
     */
    private void initPopupWindow() {


        View popupView = ((LayoutInflater) getActivity().getSystemService(
                getActivity().LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.popup_dialog, null);


        mPopupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);


        // setElevation exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }


        TextView delete = (TextView) popupView.findViewById(R.id.delete);
        TextView cancel = (TextView) popupView.findViewById(R.id.cancel);

        TextView open = (TextView) popupView.findViewById(R.id.open);
        open.setOnClickListener(new GalleryClickListener(this));

        delete.setOnClickListener(new EditClickListener2(this));

        cancel.setOnClickListener(new CancelClickListener3(this));
    }

    /**
     * The flag is stored in the arguments Bundle rather than a field, so onViewCreated can read it
     * back; the fragment must be created here because that read is not guarded against missing
     * arguments.
     */
    public static FragmentCollageFourtyEight newInstance(boolean forShowOffOnly) {
        FragmentCollageFourtyEight fragment = new FragmentCollageFourtyEight();
        Bundle args = new Bundle();
        args.putBoolean("forShowOffOnly", forShowOffOnly);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * tag becomes the request code seen in onActivityResult: 533 adds a new photo, 633 replaces
     * the focused cell's photo.
     */
    final void onGalleryButtonClick(int tag) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), tag);
    }

    /**
     * Makes main_rel a square the width of the screen, places rows and column strips on thirds of
     * it, and then posts GridPaddingRunnable4 so it runs after this call, on a later pass of the
     * message queue.
     */
    final void optimizeLayout(View view) {

        RelativeLayout r = (RelativeLayout) view.findViewById(R.id.main_rel);
        r.getLayoutParams().width = BPCM_MainActivity.screenWidth;
        r.getLayoutParams().height = BPCM_MainActivity.screenWidth;
        r.invalidate();


        //HORIZONTAL ROWS OPTIMIZE
        ViewUtils.optimizeView(rl1, 0.0f, 0.0f, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);
        // Rows stack at y = 0, S_3P and 2 * S_3P, each S_3P high; the column sets below use the
        // same steps along x.
        ViewUtils.optimizeView(rl2, 0.0f, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);
        ViewUtils.optimizeView(rl3, 0.0f, LayoutConstants.S_3P * 2, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);


        //VERTICAL COLUMNS 1 OPTIMIZE
        ViewUtils.optimizeView(rl4, 0.0f, 0.0f, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl5, LayoutConstants.S_3P, 0.0f, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl6, LayoutConstants.S_3P * 2, 0.0f, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);


        //VERTICAL COLUMNS 2 OPTIMIZE
        ViewUtils.optimizeView(rl7, 0.0f, 0.0f, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl8, LayoutConstants.S_3P, 0.0f, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl9, LayoutConstants.S_3P * 2, 0.0f, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);


        //VERTICAL COLUMNS 3 OPTIMIZE
        ViewUtils.optimizeView(rl10, 0.0f, 0.0f, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl11, LayoutConstants.S_3P, 0.0f, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl12, LayoutConstants.S_3P * 2, 0.0f, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);

        view.post(new GridPaddingRunnable4(this));

    }

    /**
     * Cells fill their frame. Interactive cells use FIT_CENTER and a rotating gesture listener
     * that reports touches to onTouchCallback, which makes the touched cell the focused one.
     */
    private void setImageBitmap(Bitmap bitmap, ImageView iv) {
        iv.setImageBitmap(bitmap);
        iv.getLayoutParams().width = LayoutConstants.MATCH_PARENT;
        iv.getLayoutParams().height = LayoutConstants.MATCH_PARENT;

        if (forShowOffOnly) {
            iv.setScaleType(ScaleType.CENTER_CROP);
        } else {
            iv.setScaleType(ScaleType.FIT_CENTER);
            iv.setOnTouchListener(new GestureTouchListener().enableRotation(true).setOnTouchCallbackListener(FragmentCollageFourtyEight.this).setGestureListener(gdetector));
        }
    }

    /**
     * Replaces the list entry at the cell's index. A view that is not a cell changes nothing, and
     * the index must already exist because set does not grow the list.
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
        if (view == img7) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(6, bitmap);
        }
        if (view == img8) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(7, bitmap);
        }
        if (view == img9) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(8, bitmap);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            // 533: a cell was clicked. The picked image is appended to the shared list and shown
            // in the first empty cell.
            if (requestCode == 533) {
                try {

                    Uri uri = data.getData();

                    // The picked image is resampled against the screen width before use.
                    Bitmap bitmap = ViewUtils.getResampleImageBitmap(uri, getActivity(), BPCM_MainActivity.screenWidth);


                    // The appended photo goes to the first empty cell, so its slot matches the list index.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, BPCM_ImageGalleryActivity.selectedBitmaps.size(),
                            img1, img2, img3, img4, img5, img6, img7, img8, img9);
                    // Appending after firstEmptyCell has been given the old size places the photo
                    // at index size, matching the cell it was sent to.
                    BPCM_ImageGalleryActivity.selectedBitmaps.add(bitmap);
                    setImageBitmap(bitmap, (ImageView) focusedView);
                    // view is the fragment root saved in onViewCreated, which holds
                    // glview_container.
                    createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // 633 replaces the focused cell's photo. The list entry is overwritten, and the cell
            // shows the new image once the new GL view's surface callback calls setImageBitmap.
            if (requestCode == 633) {
                try {

                    Uri uri = data.getData();

                    Bitmap bitmap = ViewUtils.getResampleImageBitmap(uri, getActivity(), BPCM_MainActivity.screenWidth);

                    storeBitmap(focusedView, bitmap);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 733) {

                // resultBitmap is a static field of the editor activity; a mutable copy is stored
                // so later edits to that field do not reach the grid.
                Bitmap bitmap = BPCM_PhotoEditorActivity.resultBitmap.copy(BPCM_PhotoEditorActivity.resultBitmap.getConfig(), true);
                storeBitmap(focusedView, bitmap);
                createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the nine cell ids fall through to the picker; any other id returns at once without
        // starting it.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // The view is not attached here (false), because the fragment system adds it to container
        // itself.
        View v = inflater.inflate(R.layout.bpcm_fragment_collage_48, container, false);


        return v;
    }

    /**
     * Drag handler for the dividers. tX and tY are the down point in the divider's own
     * coordinates; because the divider moves with the finger, dx and dy are the step since the
     * last event and are positive when moving left or up. Dragging div1 down 10px gives dy = -10:
     * rl1 grows by 10, rl2 shrinks by 10 and moves down 10, and div1 moves down 10.
     */
    public boolean onTouch(View v, MotionEvent e) {

        float x1, y1;
        switch (e.getAction()) {

            case MotionEvent.ACTION_DOWN:

                // Brings the divider above the cells and highlights it while pressed; ACTION_UP
                // clears the highlight.
                v.bringToFront();
                v.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divColor));

                tY = e.getY();
                tX = e.getX();
                break;

            case MotionEvent.ACTION_MOVE: {

                x1 = e.getX();
                y1 = e.getY();
                // Casting to int truncates, so steps under one pixel are dropped.
                int dy = (int) (tY - y1);
                int dx = (int) (tX - x1);

                v.bringToFront();


                //HORIZONTAL ROWS MOVE

                if (v.getId() == R.id.div1 && v.getY() - dy + v.getHeight() <= div2.getY() + div2.getHeight() && v.getY() - dy >= 0) {

                    // div1 moves only while it stays below the top edge and no lower than the
                    // bottom of div2.
                    rl1.getLayoutParams().height -= dy;
                    // A negative height hides the row instead of drawing it.
                    if (rl1.getLayoutParams().height >= 0)
                        rl1.setVisibility(View.VISIBLE);
                    else
                        rl1.setVisibility(View.GONE);

                    rl2.getLayoutParams().height += dy;
                    if (rl2.getLayoutParams().height >= 0)
                        rl2.setVisibility(View.VISIBLE);
                    else
                        rl2.setVisibility(View.GONE);

                    // rl2 moves with the divider so its top follows the boundary while its bottom
                    // edge stays where it was.
                    rl2.setY(rl2.getY() - dy);
                    v.setY(v.getY() - dy);
                    v.requestLayout();
                    v.postInvalidate();
                } else if (v.getId() == R.id.div2 && v.getY() - dy + v.getHeight() <= rl3.getY() + rl3.getHeight() && v.getY() - dy >= div1.getY()) {

                    // div2 stays between div1 and the bottom of rl3; it trades height between rl2
                    // and rl3.
                    rl2.getLayoutParams().height -= dy;
                    if (rl2.getLayoutParams().height >= 0)
                        rl2.setVisibility(View.VISIBLE);
                    else
                        rl2.setVisibility(View.GONE);

                    rl3.getLayoutParams().height += dy;
                    if (rl3.getLayoutParams().height >= 0)
                        rl3.setVisibility(View.VISIBLE);
                    else
                        rl3.setVisibility(View.GONE);

                    rl3.setY(rl3.getY() - dy);
                    v.setY(v.getY() - dy);
                    v.requestLayout();
                    v.postInvalidate();
                }


                //VERTICAL COLUMNS 1 MOVE

                else if (v.getId() == R.id.div3 && v.getX() - dx + v.getWidth() <= div4.getX() + div4.getWidth() && v.getX() - dx >= 0) {

                    // div3 trades width between rl4 and rl5 and stays between the left edge and
                    // the right side of div4.
                    rl4.getLayoutParams().width -= dx;
                    if (rl4.getLayoutParams().width >= 0)
                        rl4.setVisibility(View.VISIBLE);
                    else
                        rl4.setVisibility(View.GONE);

                    rl5.getLayoutParams().width += dx;
                    if (rl5.getLayoutParams().width >= 0)
                        rl5.setVisibility(View.VISIBLE);
                    else
                        rl5.setVisibility(View.GONE);

                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().width + "  rl2 : " + rl2.getLayoutParams().width);
                    // rl5 moves with the divider so its right edge stays where it was.
                    rl5.setX(rl5.getX() - dx);
                    v.setX(v.getX() - dx);
                } else if (v.getId() == R.id.div4 && v.getX() - dx + v.getWidth() <= rl6.getX() + rl6.getWidth() && v.getX() - dx >= div3.getX()) {

                    // div4 trades width between rl5 and rl6 and stays between div3 and the right
                    // edge of rl6.
                    rl5.getLayoutParams().width -= dx;
                    if (rl5.getLayoutParams().width >= 0)
                        rl5.setVisibility(View.VISIBLE);
                    else
                        rl5.setVisibility(View.GONE);

                    rl6.getLayoutParams().width += dx;
                    if (rl6.getLayoutParams().width >= 0)
                        rl6.setVisibility(View.VISIBLE);
                    else
                        rl6.setVisibility(View.GONE);

                    rl6.setX(rl6.getX() - dx);
                    v.setX(v.getX() - dx);
                    v.requestLayout();
                    v.postInvalidate();

                }


                //VERTICAL COLUMNS 2 MOVE

                else if (v.getId() == R.id.div5 && v.getX() - dx + v.getWidth() <= div6.getX() + div6.getWidth() && v.getX() - dx >= 0) {

                    // div5 trades width between rl7 and rl8 and stays between the left edge and
                    // the right side of div6.
                    rl7.getLayoutParams().width -= dx;
                    if (rl7.getLayoutParams().width >= 0)
                        rl7.setVisibility(View.VISIBLE);
                    else
                        rl7.setVisibility(View.GONE);

                    rl8.getLayoutParams().width += dx;
                    if (rl8.getLayoutParams().width >= 0)
                        rl8.setVisibility(View.VISIBLE);
                    else
                        rl8.setVisibility(View.GONE);
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().width + "  rl2 : " + rl2.getLayoutParams().width);
                    rl8.setX(rl8.getX() - dx);
                    v.setX(v.getX() - dx);
                } else if (v.getId() == R.id.div6 && v.getX() - dx + v.getWidth() <= rl9.getX() + rl9.getWidth() && v.getX() - dx >= div5.getX()) {

                    // div6 trades width between rl8 and rl9 and stays between div5 and the right
                    // edge of rl9.
                    rl8.getLayoutParams().width -= dx;
                    if (rl8.getLayoutParams().width >= 0)
                        rl8.setVisibility(View.VISIBLE);
                    else
                        rl8.setVisibility(View.GONE);

                    rl9.getLayoutParams().width += dx;
                    if (rl9.getLayoutParams().width >= 0)
                        rl9.setVisibility(View.VISIBLE);
                    else
                        rl9.setVisibility(View.GONE);

                    rl9.setX(rl9.getX() - dx);
                    v.setX(v.getX() - dx);
                    v.requestLayout();
                    v.postInvalidate();

                }

                //VERTICAL COLUMNS 3 MOVE

                else if (v.getId() == R.id.div8 && v.getX() - dx + v.getWidth() <= rl12.getX() + rl12.getWidth() && v.getX() - dx >= div7.getX()) {

                    // div8 trades width between rl11 and rl12 and stays between div7 and the right
                    // edge of rl12.
                    rl11.getLayoutParams().width -= dx;
                    if (rl11.getLayoutParams().width >= 0)
                        rl11.setVisibility(View.VISIBLE);
                    else
                        rl11.setVisibility(View.GONE);

                    rl12.getLayoutParams().width += dx;
                    if (rl12.getLayoutParams().width >= 0)
                        rl12.setVisibility(View.VISIBLE);
                    else
                        rl12.setVisibility(View.GONE);

                    rl12.setX(rl12.getX() - dx);
                    v.setX(v.getX() - dx);
                    v.requestLayout();
                    v.postInvalidate();
                } else if (v.getId() == R.id.div7 && v.getX() - dx + v.getWidth() <= div8.getX() + div8.getWidth() && v.getX() - dx >= 0) {

                    // div7 trades width between rl10 and rl11 and stays between the left edge and
                    // the right side of div8.
                    rl10.getLayoutParams().width -= dx;
                    if (rl10.getLayoutParams().width >= 0)
                        rl10.setVisibility(View.VISIBLE);
                    else
                        rl10.setVisibility(View.GONE);

                    rl11.getLayoutParams().width += dx;
                    if (rl11.getLayoutParams().width >= 0)
                        rl11.setVisibility(View.VISIBLE);
                    else
                        rl11.setVisibility(View.GONE);
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().width + "  rl2 : " + rl2.getLayoutParams().width);
                    rl11.setX(rl11.getX() - dx);
                    v.setX(v.getX() - dx);
                }

                break;
            }
            case MotionEvent.ACTION_UP:
                // Fully transparent, removing the pressed highlight.
                v.setBackgroundColor(0x00000000);
                break;

        }

        // Returning true for ACTION_DOWN keeps the move and up events coming to this listener.
        return true;
    }

    /**
     * Down point of the current drag, in the touched divider's local coordinates.
     */
    private float tX = 0, tY = 0;

    @Override
    public void onViewCreated(final View v, @Nullable Bundle savedInstanceState) {

        view = v;
        // Defaults used until setGridPadding or setCornerRadius is called.
        curPadding = getActivity().getResources().getInteger(R.integer.default_padding);
        curRadius = getActivity().getResources().getInteger(R.integer.default_radus);

        forShowOffOnly = getArguments().getBoolean("forShowOffOnly");

        rl1 = (RelativeLayout) v.findViewById(R.id.rl1);
        rl2 = (RelativeLayout) v.findViewById(R.id.rl2);
        rl3 = (RelativeLayout) v.findViewById(R.id.rl3);
        rl4 = (RelativeLayout) v.findViewById(R.id.rl4);
        rl5 = (RelativeLayout) v.findViewById(R.id.rl5);
        rl6 = (RelativeLayout) v.findViewById(R.id.rl6);
        rl7 = (RelativeLayout) v.findViewById(R.id.rl7);
        rl8 = (RelativeLayout) v.findViewById(R.id.rl8);
        rl9 = (RelativeLayout) v.findViewById(R.id.rl9);

        rl10 = (RelativeLayout) v.findViewById(R.id.rl10);
        rl11 = (RelativeLayout) v.findViewById(R.id.rl11);
        rl12 = (RelativeLayout) v.findViewById(R.id.rl12);


        fl1 = (FrameLayout) v.findViewById(R.id.fl1);
        fl2 = (FrameLayout) v.findViewById(R.id.fl2);
        fl3 = (FrameLayout) v.findViewById(R.id.fl3);
        fl4 = (FrameLayout) v.findViewById(R.id.fl4);
        fl5 = (FrameLayout) v.findViewById(R.id.fl5);
        fl6 = (FrameLayout) v.findViewById(R.id.fl6);

        fl7 = (FrameLayout) v.findViewById(R.id.fl7);
        fl8 = (FrameLayout) v.findViewById(R.id.fl8);
        fl9 = (FrameLayout) v.findViewById(R.id.fl9);


        img1 = (GLFilterImageView) v.findViewById(R.id.img1);
        img2 = (GLFilterImageView) v.findViewById(R.id.img2);
        img3 = (GLFilterImageView) v.findViewById(R.id.img3);
        img4 = (GLFilterImageView) v.findViewById(R.id.img4);
        img5 = (GLFilterImageView) v.findViewById(R.id.img5);
        img6 = (GLFilterImageView) v.findViewById(R.id.img6);

        img7 = (GLFilterImageView) v.findViewById(R.id.img7);
        img8 = (GLFilterImageView) v.findViewById(R.id.img8);
        img9 = (GLFilterImageView) v.findViewById(R.id.img9);


        div1 = v.findViewById(R.id.div1);
        div2 = v.findViewById(R.id.div2);
        div3 = v.findViewById(R.id.div3);
        div4 = v.findViewById(R.id.div4);
        div5 = v.findViewById(R.id.div5);
        div6 = v.findViewById(R.id.div6);

        div7 = v.findViewById(R.id.div7);
        div8 = v.findViewById(R.id.div8);

        // Display-only grids get no divider or cell listeners, so they cannot be resized or
        // refilled.
        if (!forShowOffOnly) {

            div1.setOnTouchListener(this);
            div2.setOnTouchListener(this);
            div3.setOnTouchListener(this);
            div4.setOnTouchListener(this);
            div5.setOnTouchListener(this);
            div6.setOnTouchListener(this);
            div7.setOnTouchListener(this);
            div8.setOnTouchListener(this);

            img1.setOnClickListener(this);
            img2.setOnClickListener(this);
            img3.setOnClickListener(this);
            img4.setOnClickListener(this);
            img5.setOnClickListener(this);
            img6.setOnClickListener(this);

            img7.setOnClickListener(this);
            img8.setOnClickListener(this);
            img9.setOnClickListener(this);

            ViewUtils.blinkMe(getActivity(), div1);

        }

        super.onViewCreated(v, savedInstanceState);
        // Layout sizing is posted, so it runs after the views from this call are attached.
        v.post(new OptimizeLayoutRunnable6(this, v));


        // Must come before the fill below, since setImageBitmap attaches gdetector to each cell.
        initGd();


        // Fills one cell for each bitmap in the list, in order; cells past the list size stay
        // empty until a photo is picked.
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

        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 6) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(6), img7);
            createGLViewForImage(v, img7, BPCM_ImageGalleryActivity.selectedBitmaps.get(6));
        }
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 7) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(7), img8);
            createGLViewForImage(v, img8, BPCM_ImageGalleryActivity.selectedBitmaps.get(7));
        }
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 8) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(8), img9);
            createGLViewForImage(v, img9, BPCM_ImageGalleryActivity.selectedBitmaps.get(8));
        }

        // Built last; the popup's listeners read mPopupWindow from this fragment.
        initPopupWindow();
    }


    /**
     * padding is in dp. Outer edges get the full padding and inner edges half, so two neighbours
     * together make one full gap: at 10px, fl1 has 10 left and top and 5 right, fl2 has 5 left,
     * and the gap between them is 10.
     */
    @Override
    public void setGridPadding(int padding) {
        curPadding = ViewUtils.dpToPx(getActivity(), padding);

        LayoutParams params1 = (LayoutParams) fl1.getLayoutParams();
        params1.setMargins(curPadding, curPadding, curPadding / 2, curPadding / 2);

        LayoutParams params2 = (LayoutParams) fl2.getLayoutParams();
        params2.setMargins(curPadding / 2, curPadding, curPadding / 2, curPadding / 2);

        LayoutParams params3 = (LayoutParams) fl3.getLayoutParams();
        params3.setMargins(curPadding / 2, curPadding, curPadding, curPadding / 2);

        LayoutParams params4 = (LayoutParams) fl4.getLayoutParams();
        params4.setMargins(curPadding, curPadding / 2, curPadding / 2, curPadding / 2);

        LayoutParams params5 = (LayoutParams) fl5.getLayoutParams();
        params5.setMargins(curPadding / 2, curPadding / 2, curPadding / 2, curPadding / 2);

        LayoutParams params6 = (LayoutParams) fl6.getLayoutParams();
        params6.setMargins(curPadding / 2, curPadding / 2, curPadding, curPadding / 2);


        LayoutParams params7 = (LayoutParams) fl7.getLayoutParams();
        params7.setMargins(curPadding, curPadding / 2, curPadding / 2, curPadding);

        LayoutParams params8 = (LayoutParams) fl8.getLayoutParams();
        params8.setMargins(curPadding / 2, curPadding / 2, curPadding / 2, curPadding);

        LayoutParams params9 = (LayoutParams) fl9.getLayoutParams();
        params9.setMargins(curPadding / 2, curPadding / 2, curPadding, curPadding);

        fl1.setLayoutParams(params1);
        fl2.setLayoutParams(params2);
        fl3.setLayoutParams(params3);
        fl4.setLayoutParams(params4);
        fl5.setLayoutParams(params5);
        fl6.setLayoutParams(params6);

        fl7.setLayoutParams(params7);
        fl8.setLayoutParams(params8);
        fl9.setLayoutParams(params9);

        // Dividers are kept at least 20dp thick so they stay easy to drag; a padding of 5 gives
        // 5dp margins but 20dp dividers.
        if (padding < 20) {
            curPadding = ViewUtils.dpToPx(getActivity(), 20);
        }

        div1.getLayoutParams().height = curPadding;
        div2.getLayoutParams().height = curPadding;


        div3.getLayoutParams().width = curPadding;
        div4.getLayoutParams().width = curPadding;
        div5.getLayoutParams().width = curPadding;
        div6.getLayoutParams().width = curPadding;

        div7.getLayoutParams().width = curPadding;
        div8.getLayoutParams().width = curPadding;


        // Each divider is centred on its boundary by moving it back half its thickness; this reads
        // current sizes, so it needs a finished layout.
        div1.setY(rl1.getHeight() - curPadding / 2);
        div2.setY(rl2.getY() + rl2.getHeight() - curPadding / 2);

        div3.setX(rl4.getWidth() - curPadding / 2);
        div4.setX(rl5.getX() + rl5.getWidth() - curPadding / 2);
        div5.setX(rl7.getWidth() - curPadding / 2);
        div6.setX(rl8.getX() + rl8.getWidth() - curPadding / 2);

        div7.setX(rl10.getWidth() - curPadding / 2);
        div8.setX(rl11.getX() + rl11.getWidth() - curPadding / 2);

    }

    @Override
    public void onTouchCallback(View view) {
        focusedView = view;
    }

    @Override
    public void onTouchUpCallback(View view) {

    }

    @Override
    public void setEffectProgress(int effectIndex, int progress) {

    }

    @Override
    public int setEffectConfigIndex(int effectIndex) {


        return effectIndex;
    }

    /**
     * Applies the same filter strength to all nine cells, filled or not.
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
        img8.setFilterProgress(progress);
        img9.setFilterProgress(progress);
    }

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
    }

    @Override
    public void setCornerRadius(int radius) {

        curRadius = radius;
        try {
            ((RoundCornerFrameLayout) fl1).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl2).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl3).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl4).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl5).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl6).setCornerRadius(radius);

            ((RoundCornerFrameLayout) fl7).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl8).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl9).setCornerRadius(radius);
        } catch (Exception e) {

        }
    }
}
