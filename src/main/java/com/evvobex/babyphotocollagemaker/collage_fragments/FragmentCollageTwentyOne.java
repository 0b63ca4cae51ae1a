/*
 * Shows a five-photo collage in a square grid whose panels can be resized by dragging four divider
 * views, with each photo cell backed by an OpenGL filter surface. Photos come from the shared
 * static list selectedBitmaps, where list index 0..4 maps to img1..img5; onViewCreated binds every
 * view, fills the cells that have a list entry and then builds the gesture detector before the
 * popup menu. Clicking a cell records it in focusedView and opens the gallery, and a double tap
 * opens a popup to replace or edit that cell; onActivityResult writes the returned bitmap back to
 * the list slot of focusedView and rebuilds its GL view. Filter, padding and corner-radius setters
 * apply one value to all five cells, and the current padding and radius are kept in fields so the
 * layout pass can reapply them.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvobex.babyphotocollagemaker.BPCM_MainActivity;
import com.evvobex.babyphotocollagemaker.R;
import com.evvobex.babyphotocollagemaker.Utils.TouchCallbackListener;
import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;
import com.evvobex.babyphotocollagemaker.Utils.GestureTouchListener;
import com.evvobex.babyphotocollagemaker.Utils.LayoutConstants;
import com.evvobex.babyphotocollagemaker.Utils.OnTouchCallbackListener;
import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;
import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;
import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

import java.io.IOException;

import org.wysaid.view.ImageGLSurfaceView;

import static com.evvobex.babyphotocollagemaker.BPCM_ImageGalleryActivity.selectedBitmaps;

public class FragmentCollageTwentyOne extends Fragment implements View.OnClickListener, View.OnTouchListener, TouchCallbackListener, OnTouchCallbackListener {
    /**
     * Padding from the resource default, then overwritten by setGridPadding with the divider
     * thickness in pixels.
     */
    int curPadding = 0;
    int curRadius = 0;
    /**
     * Cell that picker, popup and editor results are written to; set by onClick and by the touch
     * callback of filled cells.
     */
    View focusedView;
    private GestureDetector gdetector;
    /**
     * Preview mode read from the arguments: when true no touch, click or GL setup is done and
     * images are center-cropped.
     */
    private boolean forShowOffOnly;
    GLFilterImageView img1;
    /**
     * Added to the time-based id of each new GL view and incremented, so two views created in the
     * same millisecond still get different ids.
     */
    int extraCount = 1;
    PopupWindow mPopupWindow;
    View view;
    private GLFilterImageView img2;
    private GLFilterImageView img3;
    private GLFilterImageView img4;
    private GLFilterImageView img5;
    private RelativeLayout rl1;
    private RelativeLayout rl2;
    private RelativeLayout rl3;
    private RelativeLayout rl4;
    private RelativeLayout rl5;
    private RelativeLayout rl6;
    private RelativeLayout rl7;
    FrameLayout fl1;
    FrameLayout fl2;
    FrameLayout fl3;
    FrameLayout fl4;
    FrameLayout fl5;
    private View div1;
    private View div2;
    private View div3;
    private View div4;


    /**
     * Position of the last ACTION_DOWN on a divider, in that divider's coordinates; each MOVE
     * measures its offset from here.
     */
    private float tX = 0, tY = 0;

    /**
     * Preview flag travels in the arguments Bundle, which onViewCreated reads back with the same
     * key.
     */
    public static FragmentCollageTwentyOne newInstance(boolean forShowOffOnly) {
        FragmentCollageTwentyOne fragment = new FragmentCollageTwentyOne();
        Bundle args = new Bundle();
        args.putBoolean("forShowOffOnly", forShowOffOnly);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * requestCode tells onActivityResult what to do with the picked image: 533 appends a new
     * photo, 633 replaces the focused cell's photo.
     */
    final void onGalleryButtonClick(int requestCode) {
        Intent i = new Intent();
        i.setType("image/*");
        i.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(i, getResources().getString(R.string.select_picture)), requestCode);
    }

    /**
     * Adds one GL surface per call to the glview_container; once the surface exists, the cell gets
     * it, the bitmap and img1's current filter config, so a newly filled cell matches the filter
     * already shown. Nothing is created in preview mode.
     */
    private void createGLViewForImage(View v, final GLFilterImageView img, final Bitmap bitmap) {

        if (!forShowOffOnly) {
            final ImageGLSurfaceView glView = new ImageGLSurfaceView(getActivity(), null);
            RelativeLayout glViewContainer = (RelativeLayout) v.findViewById(R.id.glview_container);
            // The millisecond time is truncated to int; uniqueness here only needs distinct values
            // within this container.
            int id = (int) System.currentTimeMillis();
            glView.setId(id + extraCount);
            extraCount++;
            glView.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {
                @Override
                public void surfaceCreated() {
                    if (selectedBitmaps.size() > 0) {
                        // The view and layout edits below are posted with runOnUiThread so they
                        // run on the UI thread, whatever thread delivers the surface callback.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                img.setImageGLSurfaceView(glView);
                                img.setGLBitmap(bitmap);

                                img.setFilterConfig(img1.getmCurConfig());

                                // The cell's parent frame size is read here, after layout, and
                                // used as the box the bitmap is resized into.
                                FrameLayout fl = (FrameLayout) img.getParent();
                                int fli = fl.getWidth();
                                int flh = fl.getHeight();

                                int[] dim = ViewUtils.getResizeDim(bitmap.getWidth(), bitmap.getHeight(), fli, flh);
                                img.setImageBitmap(bitmap);
                                img.getLayoutParams().width = dim[0];
                                img.getLayoutParams().height = dim[1];
                                float scale;

                                // Picks the larger of the two ratios so the scaled image covers
                                // the frame on both axes; e.g. frame 400x300 with dim 400x200
                                // gives ratios 1.0 and 1.5, so scale is 1.5.
                                if ((fli / (float) dim[0]) > (flh / (float) dim[1]))
                                    scale = fli / (float) dim[0];
                                else scale = flh / (float) dim[1];

                                img.setScaleX(scale);
                                img.setScaleY(scale);

                            }
                        });


                    }
                }
            });
            glViewContainer.addView(glView);
        }
    }

    /**
     * Maps a cell to its list index by identity and returns a mutable copy, so the caller can
     * change it without touching the stored entry. If v is none of the five cells, b stays null
     * and the copy throws NullPointerException; an index past the list end throws
     * IndexOutOfBoundsException.
     */
    final Bitmap getStoredBitmap(View v) {
        Bitmap b = null;
        if (v == img1)
            b = selectedBitmaps.get(0);
        if (v == img2)
            b = selectedBitmaps.get(1);
        if (v == img3)
            b = selectedBitmaps.get(2);
        if (v == img4)
            b = selectedBitmaps.get(3);
        if (v == img5)
            b = selectedBitmaps.get(4);

        return b.copy(b.getConfig(), true);
    }

    /**
     * The detector is handed to each filled cell's GestureTouchListener in setImageBitmap, so it
     * must exist before the cells are filled.
     */
    private void initGd() {
        gdetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                // Reports every down event as handled, so the detector keeps getting the sequence
                // it needs to recognise a double tap.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent event) {
                super.onLongPress(event);

            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The popup is built at the end of onViewCreated, so a double tap before that does
                // nothing; a showing popup is dismissed first so it can be reopened at the new
                // spot.
                if (mPopupWindow != null) {
                    if (mPopupWindow.isShowing()) mPopupWindow.dismiss();

                    int x = (int) e.getRawX();
                    int y = (int) e.getRawY();
                    RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.main_rel);
                    // Raw coordinates are screen based; with TOP|LEFT gravity the popup's top-left
                    // corner lands on the finger.
                    mPopupWindow.showAtLocation(rl, Gravity.TOP | Gravity.LEFT, x, y);
                }
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {

                return true;
            }
        });
    }


    /**
     * Cells are stretched to fill their frame. Preview mode crops to fill with no touch handling;
     * in edit mode the image is fitted whole and gets a rotation-enabled gesture listener that
     * reports touches to onTouchCallback and feeds gdetector for the double tap.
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
     * Popup of three actions for focusedView: the view from R.id.open picks a replacement photo
     * (633), the view from R.id.delete opens the photo editor (733) and the view from R.id.cancel
     * only closes the popup.
     */
    private void initPopupWindow() {
        LayoutInflater inflater = (LayoutInflater)
                getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflate the custom layout/view
        View customView = inflater.inflate(R.layout.popup_dialog, null);
        mPopupWindow = new PopupWindow(
                customView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

// Set an elevation value for popup window
// Call requires API level 21
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setElevation exists only from API 21, hence the version check.
            mPopupWindow.setElevation(5.0f);
        }

        TextView replacerachio = (TextView) customView.findViewById(R.id.delete);
        TextView edit = (TextView) customView.findViewById(R.id.cancel);
        TextView delete = (TextView) customView.findViewById(R.id.open);

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                onGalleryButtonClick(633);

            }
        });


        replacerachio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mPopupWindow.dismiss();
                // The focused cell's bitmap is passed to the editor through its static field
                // rather than the Intent, and copied again so the editor works on its own mutable
                // bitmap.
                Bitmap workingBitmap = getStoredBitmap(focusedView);
                BPCM_PhotoEditorActivity.bitmap = workingBitmap.copy(workingBitmap.getConfig(), true);
                Intent resultIntent = new Intent(getActivity(), BPCM_PhotoEditorActivity.class);
                resultIntent.setAction(Intent.ACTION_MAIN);
                startActivityForResult(resultIntent, 733);
            }
        });

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mPopupWindow.dismiss();

            }
        });

    }

    /**
     * Returns the given position unchanged.
     */
    @Override
    public int setEffectConfigIndex(int position) {
        return position;
    }

    /**
     * Makes the collage a square as wide as the screen, then places the seven panels: rl1 and rl2
     * side by side, rl3 and rl4 stacked, rl5 to rl7 stacked with each offset by one S_3P height
     * from the one above.
     */
    final void optimizeLayout(View v) {
        RelativeLayout rl = (RelativeLayout) v.findViewById(R.id.main_rel);
        rl.getLayoutParams().width = BPCM_MainActivity.screenWidth;
        rl.getLayoutParams().height = BPCM_MainActivity.screenWidth;

        rl.invalidate();

        ViewUtils.optimizeView(rl1, 0f, 0f, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl2, LayoutConstants.S_2P, 0f, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);

        ViewUtils.optimizeView(rl3, 0, 0f, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);
        ViewUtils.optimizeView(rl4, 0f, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);

        ViewUtils.optimizeView(rl5, 0, 0f, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);
        ViewUtils.optimizeView(rl6, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);
        ViewUtils.optimizeView(rl7, 0, 2 * LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);

        // Posted so setGridPadding runs after this layout pass and can read the panels' real
        // widths and heights when placing the dividers.
        v.post(new Runnable() {
            @Override
            public void run() {
                setGridPadding(curPadding);

                // Any exception from the casts or calls is swallowed, so a frame that is not a
                // RoundCornerFrameLayout keeps its corners and the remaining frames are skipped.
                try {
                    ((RoundCornerFrameLayout) fl1).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl2).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl3).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl4).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl5).setCornerRadius(curRadius);
                } catch (Exception e) {

                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {    //data is the image returned from intent above
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);    //make sure you call super method
        // Cancelled or failed results change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 533) {
                try {
                    // The picked image is loaded and resampled using the screen width as the size
                    // limit; an IOException is printed and the cell is left as it was.
                    Bitmap bitmap = ViewUtils.getResampleImageBitmap(imageReturnedIntent.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    // The image is appended to the shared list rather than set at an index.
                    // The appended photo goes to the first empty cell, so its slot matches the list index.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, selectedBitmaps.size(),
                            img1, img2, img3, img4, img5);
                    selectedBitmaps.add(bitmap);
                    setImageBitmap(bitmap, (ImageView) focusedView);

                    createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Replacement: the bitmap overwrites the focused cell's list slot and a fresh GL view
            // is built for that cell.
            if (requestCode == 633) {
                try {
                    Bitmap bitmap = ViewUtils.getResampleImageBitmap(imageReturnedIntent.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    storeBitmap(focusedView, bitmap);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);


                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Editor result arrives through the editor's static resultBitmap; a mutable copy is
            // stored so later edits don't share that object.
            if (requestCode == 733) {
                Bitmap bitmap = BPCM_PhotoEditorActivity.resultBitmap.copy(BPCM_PhotoEditorActivity.resultBitmap.getConfig(), true);

                storeBitmap(focusedView, bitmap);
                createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);
            }

        }
    }

    /**
     * Writes into the list slot of the given cell; a view that is none of the five leaves the list
     * unchanged, and a slot past the list end throws IndexOutOfBoundsException.
     */
    private void storeBitmap(View v, Bitmap bitmap) {
        if (v == img1)
            selectedBitmaps.set(0, bitmap);
        if (v == img2)
            selectedBitmaps.set(1, bitmap);
        if (v == img3)
            selectedBitmaps.set(2, bitmap);
        if (v == img4)
            selectedBitmaps.set(3, bitmap);
        if (v == img5)
            selectedBitmaps.set(4, bitmap);
    }

    @Override
    public void onClick(View v) {
        // Only the five cell ids lead to the gallery; any other id returns without changing
        // focusedView.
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
            default:
                return;

        }

        // The result comes back with code 533 and is appended to the list.
        onGalleryButtonClick(533);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.bpcm_fragment_collage_21, container, false);


        return view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns true for every event so the divider keeps receiving the MOVE and UP events after
        // its DOWN.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                v.setBackgroundColor(Color.TRANSPARENT);
                break;

            // The divider is raised above the panels and tinted while held; ACTION_UP clears the
            // tint.
            case MotionEvent.ACTION_DOWN:

                v.bringToFront();
                v.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divColor));

                tX = event.getX();
                tY = event.getY();

                break;

            case MotionEvent.ACTION_MOVE:

                float x = event.getX();
                float y = event.getY();

                // Offsets are measured against the DOWN position and truncated to whole pixels;
                // positive means the finger moved left or up.
                int dy = (int) (tY - y);
                int dx = (int) (tX - x);
                Log.i("movetest", "tX : " + tX + "  x : " + x + "  dx : " + dx);
                v.bringToFront();

                // Vertical divider: dragging right by 10 px gives dx = -10, so rl1 widens by 10,
                // rl2 narrows by 10 and both rl2 and the divider move 10 px right, keeping the two
                // panels edge to edge. A move that would push the divider past rl2's right edge or
                // left of 0 is ignored.
                if (v.getId() == div1.getId()) {
                    if ((v.getX() - dx + v.getWidth()) > (rl2.getX() + rl2.getWidth()) || (v.getX() - dx < 0)) {

                    } else {
                        rl1.getLayoutParams().width = rl1.getLayoutParams().width - dx;
                        // A panel whose width went negative is hidden instead of being laid out
                        // with a negative size.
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
                        rl2.requestLayout();
                        rl2.postInvalidate();
                    }
                }

                // Same resize as for the vertical divider, on heights: rl3 grows by the downward
                // drag and rl4 shrinks and moves down by the same amount, within rl4's bottom edge
                // and the top of the collage.
                if (v.getId() == div2.getId()) {
                    if ((v.getY() - dy + v.getHeight()) > (rl4.getY() + rl4.getHeight()) || (v.getY() - dy < 0)) {

                    } else {
                        rl3.getLayoutParams().height = rl3.getLayoutParams().height - dy;
                        if (rl3.getLayoutParams().height >= 0)
                            rl3.setVisibility(View.VISIBLE);
                        else
                            rl3.setVisibility(View.GONE);

                        rl4.getLayoutParams().height = rl4.getLayoutParams().height + dy;
                        if (rl4.getLayoutParams().height >= 0)
                            rl4.setVisibility(View.VISIBLE);
                        else
                            rl4.setVisibility(View.GONE);

                        Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);

                        rl4.setY(rl4.getY() - dy);
                        v.setY(v.getY() - dy);
                    }
                }

                // Moves the border between rl5 and rl6; the divider may not go below the bottom of
                // div4, so the two horizontal dividers cannot cross from this side.
                if (v.getId() == div3.getId()) {
                    if (((v.getY() - dy) + v.getHeight()) > (div4.getY() + div4.getHeight()) || ((v.getY() - dy) < 0)) {

                    } else {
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
                    }
                }

                // Moves the border between rl6 and rl7, bounded above by div3's top and below by
                // rl7's bottom edge.
                if (v.getId() == div4.getId()) {
                    if ((v.getY() - dy + v.getHeight()) > (rl7.getY() + rl7.getHeight()) || (v.getY() - dy < div3.getY())) {

                    } else {
                        rl6.getLayoutParams().height = rl6.getLayoutParams().height - dy;
                        if (rl6.getLayoutParams().height >= 0)
                            rl6.setVisibility(View.VISIBLE);
                        else
                            rl6.setVisibility(View.GONE);

                        rl7.getLayoutParams().height = rl7.getLayoutParams().height + dy;
                        if (rl7.getLayoutParams().height >= 0)
                            rl7.setVisibility(View.VISIBLE);
                        else
                            rl7.setVisibility(View.GONE);

                        Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);

                        rl7.setY(rl7.getY() - dy);
                        v.setY(v.getY() - dy);
                    }
                }

                // The divider itself is re-laid out after each move.
                v.requestLayout();
                v.postInvalidate();


                break;
        }
        return true;
    }

    /**
     * Reported by a filled cell's gesture listener, making that cell the target of the next popup
     * action.
     */
    @Override
    public void onTouchCallback(View v) {
        focusedView = v;

    }

    /**
     * Touch release on a cell needs no handling here.
     */
    @Override
    public void onTouchUpCallback(View v) {

    }

    @Override
    public void onViewCreated(final View v, @Nullable Bundle savedInstanceState) {
        this.view = v;
        // Default padding and corner radius come from integer resources and are applied by the
        // posted optimizeLayout.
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

        fl1 = (FrameLayout) v.findViewById(R.id.fl1);
        fl2 = (FrameLayout) v.findViewById(R.id.fl2);
        fl3 = (FrameLayout) v.findViewById(R.id.fl3);
        fl4 = (FrameLayout) v.findViewById(R.id.fl4);
        fl5 = (FrameLayout) v.findViewById(R.id.fl5);


        img1 = (GLFilterImageView) v.findViewById(R.id.img1);
        img2 = (GLFilterImageView) v.findViewById(R.id.img2);
        img3 = (GLFilterImageView) v.findViewById(R.id.img3);
        img4 = (GLFilterImageView) v.findViewById(R.id.img4);
        img5 = (GLFilterImageView) v.findViewById(R.id.img5);

        div1 = (View) v.findViewById(R.id.div1);
        div2 = (View) v.findViewById(R.id.div2);
        div3 = (View) v.findViewById(R.id.div3);
        div4 = (View) v.findViewById(R.id.div4);
        // In preview mode the dividers and cells get no listeners, so the collage is static.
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

        super.onViewCreated(v, savedInstanceState);

        // Posted so optimizeLayout runs after the root view's first layout pass.
        v.post(new Runnable() {
            @Override
            public void run() {
                optimizeLayout(v);
            }
        });

        // Must come before the cells are filled, because setImageBitmap passes gdetector to each
        // cell's touch listener.
        initGd();

        // Each cell is filled only if the list has an entry at its index; e.g. with three photos,
        // img4 and img5 stay empty and a click on them appends the next photo.
        if (selectedBitmaps.size() > 0) {
            setImageBitmap(selectedBitmaps.get(0), img1);
            createGLViewForImage(v, img1, selectedBitmaps.get(0));
        }

        if (selectedBitmaps.size() > 1) {
            setImageBitmap(selectedBitmaps.get(1), img2);
            createGLViewForImage(v, img2, selectedBitmaps.get(1));
        }

        if (selectedBitmaps.size() > 2) {
            setImageBitmap(selectedBitmaps.get(2), img3);
            createGLViewForImage(v, img3, selectedBitmaps.get(2));
        }

        if (selectedBitmaps.size() > 3) {
            setImageBitmap(selectedBitmaps.get(3), img4);
            createGLViewForImage(v, img4, selectedBitmaps.get(3));
        }

        if (selectedBitmaps.size() > 4) {
            setImageBitmap(selectedBitmaps.get(4), img5);
            createGLViewForImage(v, img5, selectedBitmaps.get(4));
        }


        // Built last; until then the double-tap handler sees a null popup and does nothing.
        initPopupWindow();
    }

    /**
     * One filter config is applied to all five cells, including empty ones.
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
     * Per-effect progress is not used by this layout.
     */
    @Override
    public void setEffectProgress(int position, int progress) {

    }


    /**
     * progress is in dp and converted to pixels. Outer edges get the full padding and inner edges
     * half, so two neighbouring cells together leave one full padding between them; e.g. 10 px
     * gives fl1 margins 10, 10, 5, 5.
     */
    @Override
    public void setGridPadding(int progress) {

        curPadding = ViewUtils.dpToPx(getActivity(), progress);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) fl1.getLayoutParams();
        params1.setMargins(curPadding, curPadding, curPadding / 2, curPadding / 2);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) fl2.getLayoutParams();
        params2.setMargins(curPadding, curPadding / 2, curPadding / 2, curPadding);
        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) fl3.getLayoutParams();
        params3.setMargins(curPadding / 2, curPadding, curPadding, curPadding / 2);
        RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fl4.getLayoutParams();
        params4.setMargins(curPadding / 2, curPadding / 2, curPadding, curPadding / 2);
        RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fl5.getLayoutParams();
        params5.setMargins(curPadding / 2, curPadding / 2, curPadding, curPadding);

        fl1.setLayoutParams(params1);
        fl2.setLayoutParams(params2);
        fl3.setLayoutParams(params3);
        fl4.setLayoutParams(params4);
        fl5.setLayoutParams(params5);

        // Below 20 dp, the dividers use a 20 dp thickness instead of the padding, which keeps them
        // large enough to drag.
        if (progress < 20)
            curPadding = ViewUtils.dpToPx(getActivity(), 20);

        div1.getLayoutParams().width = curPadding;
        div2.getLayoutParams().height = curPadding;
        div3.getLayoutParams().height = curPadding;
        div4.getLayoutParams().height = curPadding;

        // Each divider is centred on the edge it controls by moving it back half its thickness;
        // these reads need the panels already laid out.
        div1.setX(rl1.getWidth() - curPadding / 2);
        div2.setY(rl3.getHeight() - curPadding / 2);
        div3.setY(rl5.getHeight() - curPadding / 2);
        div4.setY((rl6.getY() + rl6.getHeight()) - curPadding / 2);
    }

    /**
     * The radius is saved so the posted step in optimizeLayout can apply it again; exceptions from
     * the casts or calls are swallowed as there.
     */
    @Override
    public void setCornerRadius(int progress) {

        curRadius = progress;
        try {
            ((RoundCornerFrameLayout) fl1).setCornerRadius(progress);
            ((RoundCornerFrameLayout) fl2).setCornerRadius(progress);
            ((RoundCornerFrameLayout) fl3).setCornerRadius(progress);
            ((RoundCornerFrameLayout) fl4).setCornerRadius(progress);
            ((RoundCornerFrameLayout) fl5).setCornerRadius(progress);
        } catch (Exception e) {

        }
    }


}
