/*
 * Shows a square six-photo collage: three columns, each split into a top and bottom cell, with
 * draggable dividers between the columns and between the halves. Cells are filled from the shared
 * static list BPCM_ImageGalleryActivity.selectedBitmaps, where index i maps to cell img(i+1).
 * Picking, replacing and editing photos return through onActivityResult, which updates that list
 * and adds a GL surface view for the photo. onViewCreated does the wiring in order: it looks up
 * views, reads the forShowOffOnly argument, creates the gesture detector before any cell gets a
 * touch listener, and builds the popup last. Filter, padding and corner setters from the two
 * callback interfaces apply to all six cells at once.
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

public class FragmentCollageThirtyThree extends Fragment implements View.OnClickListener, View.OnTouchListener, OnTouchCallbackListener, TouchCallbackListener {
    /**
     * Package-visible so the popup listener classes can dismiss it. It is created in
     * initPopupWindow, so it is null until onViewCreated has finished.
     */
    PopupWindow mPopupWindow;
    private RelativeLayout rl1, rl2, rl3, rl4, rl5, rl6, rl7, rl8, rl9, main_rel;
    /**
     * Read from the fragment arguments in onViewCreated. When true, the collage is a static
     * preview: no divider or cell listeners, no GL views, and photos are center-cropped.
     */
    private boolean forShowOffOnly;
    private View div1;
    private View div2;
    private View div3;
    private View div4;
    private View div5;
    /**
     * Cell frames. setGridPadding sets their margins, and setCornerRadius casts them to
     * RoundCornerFrameLayout.
     */
    FrameLayout fl1, fl2, fl3, fl4, fl5, fl6;
    /**
     * img1..img6 are the six cells. getStoredBitmap, storeBitmap and onViewCreated all pair
     * img(i+1) with selectedBitmaps index i.
     */
    GLFilterImageView img1;
    private GLFilterImageView img2, img3, img4, img5, img6;
    private GestureDetector gdetector;
    /**
     * Cell that picks, replacements and editor results are written to. It is set by onClick, by
     * onTouchCallback when a photo is touched, and in the 533 result path.
     */
    View focusedView;

    /**
     * Root view kept from onViewCreated, because onActivityResult needs it as the parent that
     * holds new GL views.
     */
    View view;
    /**
     * Starts as the raw integer resource value. After setGridPadding it holds pixels, raised to at
     * least 20 dp when the requested padding is below 20.
     */
    int curPadding=0;
    int curRadius=0;

    /**
     * Added to the millisecond clock to give each GL view a distinct id. It is incremented after
     * every use, so two views created in the same millisecond still get different ids.
     */
    int extraCount = 1;
    /**
     * Position of the last ACTION_DOWN on a divider, in that view's event coordinates; each
     * ACTION_MOVE measures its offset against it.
     */
    private float tX = 0, tY = 0;

    /**
     * Does nothing in preview mode. Otherwise it adds a new ImageGLSurfaceView to the
     * glview_container inside viewF and registers an ImageSurfaceCallback holding the cell and
     * bitmap. Work for that cell is thereby deferred until the GL surface exists.
     */
    private void createGLViewForImage(View viewF, GLFilterImageView no, Bitmap b) {
        if (!forShowOffOnly) {
            ImageGLSurfaceView mImageSurfaceView = new ImageGLSurfaceView(getActivity(), null);
            // Example: if the int-truncated clock is 1000 and extraCount is 3, the id is 1003, and
            // the next view in the same millisecond gets 1004.
            mImageSurfaceView.setId(((int) System.currentTimeMillis()) + extraCount);
            extraCount++;
            mImageSurfaceView.setSurfaceCreatedCallback(new ImageSurfaceCallback(this, no, mImageSurfaceView, b));
            ((RelativeLayout) viewF.findViewById(R.id.glview_container)).addView(mImageSurfaceView);
        }
    }

    /**
     * Maps the cell to its list index (img1 to 0 through img6 to 5) and returns a mutable copy, so
     * edits to the result leave the list's bitmap untouched. The list must already hold an entry
     * at that index, or get throws.
     */
    final Bitmap getStoredBitmap(View view1) {
        Bitmap b = null;
        if (view1 == img1) {
            b = BPCM_ImageGalleryActivity.selectedBitmaps.get(0);
        }
        if (view1 == img2) {

            b = BPCM_ImageGalleryActivity.selectedBitmaps.get(1);
        }

        if (view1 == img3) {
            b = BPCM_ImageGalleryActivity.selectedBitmaps.get(2);
        }

        if (view1 == img4) {
            b = BPCM_ImageGalleryActivity.selectedBitmaps.get(3);
        }

        if (view1 == img5) {
            b = BPCM_ImageGalleryActivity.selectedBitmaps.get(4);
        }

        if (view1 == img6) {
            b = BPCM_ImageGalleryActivity.selectedBitmaps.get(5);
        }

        return b.copy(b.getConfig(), true);
    }

    /**
     * Must run before setImageBitmap in editable mode, because the detector is handed to every
     * cell's touch listener. DoubleTapPopupListener3 receives this fragment.
     */
    private void initGd() {
        gdetector = new GestureDetector(getActivity(), new DoubleTapPopupListener3(this));

    }

    /**
     * Inflates popup_dialog at wrap-content size and binds its three entries to this fragment. The
     * open entry gets OpenGalleryClickListener3, the delete view gets EditPhotoClickListener7, and
     * cancel gets CancelPopupClickListener. Nothing here shows the popup.
     */
    private void initPopupWindow() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_dialog, null);
        mPopupWindow = new PopupWindow(popupView, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // setElevation exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }
        TextView delet = (TextView) popupView.findViewById(R.id.delete);
        TextView cancel = (TextView) popupView.findViewById(R.id.cancel);
        TextView open = (TextView) popupView.findViewById(R.id.open);

        open.setOnClickListener(new OpenGalleryClickListener3(this));

        delet.setOnClickListener(new EditPhotoClickListener7(this));

        cancel.setOnClickListener(new CancelPopupClickListener(this));
    }

    public FragmentCollageThirtyThree() {
    }

    /**
     * This factory is the path shown for supplying the forShowOffOnly argument. onViewCreated
     * reads getArguments() without a null check, so an instance built with the bare constructor
     * and no arguments fails there.
     */
    public static FragmentCollageThirtyThree newInstance(boolean flag) {
        FragmentCollageThirtyThree fragmentFirst = new FragmentCollageThirtyThree();

        Bundle args = new Bundle();
        args.putBoolean("forShowOffOnly", flag);
        fragmentFirst.setArguments(args);

        return fragmentFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bpcm_fragment_collage_33, container, false);
    }

    /**
     * Launches a chooser for an ACTION_PICK image request. code comes back as requestCode in
     * onActivityResult, which handles 533, 633 and 733.
     */
    final void onGalleryButtonClick(int code) {
        Intent in = new Intent();
        in.setType("image/*");

        in.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(in, getResources().getString(R.string.select_picture)), code);
    }

    /**
     * Makes main_rel a square whose side is the screen width. It places the three columns side by
     * side: rl1 at 0, rl2 at S_3P and rl3 at twice S_3P. It then stacks each column's pair (rl4
     * over rl5, rl6 over rl7, rl8 over rl9), with the lower one offset by S_2P.
     */
    final void optimizeLayout(View v) {
        RelativeLayout rl = (RelativeLayout) v.findViewById(R.id.main_rel);
        rl.getLayoutParams().width = BPCM_MainActivity.screenWidth;
        rl.getLayoutParams().height = BPCM_MainActivity.screenWidth;
        rl.invalidate();


        ViewUtils.optimizeView(rl1, 0, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl2, LayoutConstants.S_3P, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl3, LayoutConstants.S_3P * 2, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);

        ViewUtils.optimizeView(rl4, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);
        ViewUtils.optimizeView(rl5, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);

        ViewUtils.optimizeView(rl6, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);
        ViewUtils.optimizeView(rl7, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);

        ViewUtils.optimizeView(rl8, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);
        ViewUtils.optimizeView(rl9, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);

        // Posted rather than run inline, so the runnable executes in a later UI-thread message,
        // after this method has returned.
        v.post(new GridPaddingRunnable8(this));
    }

    /**
     * Sets the bitmap and stretches the view to its parent. Preview cells center-crop. Editable
     * cells fit the whole photo and get a gesture listener that allows rotation, reports touches
     * to onTouchCallback and forwards events to gdetector.
     */
    private void setImageBitmap(Bitmap b, final ImageView v) {
        v.setImageBitmap(b);
        v.getLayoutParams().width = LayoutConstants.MATCH_PARENT;
        v.getLayoutParams().height = LayoutConstants.MATCH_PARENT;
        if (forShowOffOnly) {
            v.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            v.setScaleType(ImageView.ScaleType.FIT_CENTER);
            GestureTouchListener mTouchListener = new GestureTouchListener()
                .enableRotation(true)
                .setOnTouchCallbackListener(this)
                .setGestureListener(gdetector);
            v.setOnTouchListener(mTouchListener);
        }
    }

    /**
     * Replaces the list entry for the cell (img1 to index 0 through img6 to 5); a view that is
     * none of the six leaves the list unchanged. List.set needs the index to exist already, so
     * this cannot fill an empty cell.
     */
    private void storeBitmap(View view1, Bitmap b) {

        if (view1 == img1) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(0, b);
        }
        if (view1 == img2) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(1, b);
        }

        if (view1 == img3) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(2, b);
        }

        if (view1 == img4) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(3, b);
        }

        if (view1 == img5) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(4, b);
        }

        if (view1 == img6) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(5, b);
        }


    }

    // 533: image picked for an empty cell, 633: replacement image picked, 733: image returned by the photo editor
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely.
        if (resultCode == Activity.RESULT_OK) {
            // New photo for an empty cell. It is resampled against the screen width, appended,
            // shown in the cell and given a GL view. An IOException is only printed, leaving the
            // list and cells unchanged.
            if (requestCode == 533) {

                try {
                    Bitmap b = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    // Appended, so the bitmap takes the index equal to the list size before the
                    // call. The index mapping of getStoredBitmap and storeBitmap assumes cells are
                    // filled in order img1, img2 and so on.
                    // The appended photo goes to the first empty cell, so its slot matches the list index.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, BPCM_ImageGalleryActivity.selectedBitmaps.size(),
                            img1, img2, img3, img4, img5, img6);
                    BPCM_ImageGalleryActivity.selectedBitmaps.add(b);
                    setImageBitmap(b, ((ImageView) focusedView));
                    createGLViewForImage(view, ((GLFilterImageView) focusedView), b);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            // Replacement: overwrites the focused cell's list entry and adds a new GL view for the
            // new bitmap. Unlike 533, setImageBitmap is not called here.
            if (requestCode == 633) {

                try {
                    Bitmap b = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    storeBitmap(focusedView, b);
                    createGLViewForImage(view, ((GLFilterImageView) focusedView), b);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            // Editor result: a mutable copy of the editor's static resultBitmap is stored, so the
            // list entry does not share that object with the editor.
            if (requestCode == 733) {
                Bitmap b2 = BPCM_PhotoEditorActivity.resultBitmap.copy(BPCM_PhotoEditorActivity.resultBitmap.getConfig(), true);
                storeBitmap(focusedView, b2);
                createGLViewForImage(view, ((GLFilterImageView) focusedView), b2);


            }

        }
    }

    @Override
    public void onClick(View v) {
        // Each cell tap sets the target cell and opens the picker with 533. Ids other than the six
        // return early, so no picker opens.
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
            default:
                return;
        }
        onGalleryButtonClick(533);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        switch (event.getAction()) {

            // Raises the divider above the cells, highlights it with divColor and records where
            // the finger went down.
            case MotionEvent.ACTION_DOWN:
                view.bringToFront();
                view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divColor));
                tX = event.getX(); // remember the down position
                tY = event.getY();
                break;

            // Only the highlight is cleared; sizes set during moves stay.
            case MotionEvent.ACTION_UP:
                view.setBackgroundColor(Color.TRANSPARENT);
                break;

            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                float currentY = event.getY();

                // Offsets are the down position minus the current one, so they are positive when
                // the finger moves left or up. Example: tX 100 and current X 90 give dx 10. div1
                // and rl2 then shift left by 10, rl1 narrows by 10 and rl2 widens by 10, so the
                // two widths keep their sum.
                int dy = (int) (tY - currentY);

                int dx = (int) (tX - currentX);

                view.bringToFront();

                // div1 sits between rl1 and rl2. The move is refused if its left edge would go
                // below 0 or its right edge would pass div2's right edge.
                if (view.getId() == R.id.div1) {
                    if ((view.getX() - dx + view.getWidth()) > (div2.getX() + div2.getWidth())
                        || (view.getX() - dx < 0)) {
                        // Out-of-range moves leave the switch before requestLayout, so nothing is
                        // re-laid out.
                        break;
                    } else {
                        rl1.getLayoutParams().width -= dx;
                        // A width driven below zero hides the column with GONE. It shows again
                        // once a later move brings the width back to zero or more.
                        if (rl1.getLayoutParams().width >= 0) {
                            rl1.setVisibility(View.VISIBLE);
                        } else {
                            rl1.setVisibility(View.GONE);
                        }
                        rl2.getLayoutParams().width += dx;

                        if (rl2.getLayoutParams().width >= 0) {
                            rl2.setVisibility(View.VISIBLE);
                        } else {
                            rl2.setVisibility(View.GONE);
                        }
                        Log.i("movetest", "rl1 : " + rl1.getLayoutParams().width + "  rl2 : " + rl2.getLayoutParams().width);
                        rl2.setX(rl2.getX() - dx);
                        view.setX(view.getX() - dx);
                        // This break also leaves the switch, so for div1 the requestLayout and
                        // postInvalidate below are skipped.
                        break;
                    }
                }
                else if (view.getId() == R.id.div2) {
                    // div2 sits between rl2 and rl3. It is bounded on the left by div1's x and on
                    // the right by rl3's right edge, and it moves width between rl2 and rl3 the
                    // same way div1 does.
                    if ((view.getX() - dx + view.getWidth()) > (rl3.getX() + rl3.getWidth())
                        || (view.getX() - dx < div1.getX())) {
                        break;
                    } else {
                        rl2.getLayoutParams().width -= dx;
                        if (rl2.getLayoutParams().width >= 0) {
                            rl2.setVisibility(View.VISIBLE);
                        } else {
                            rl2.setVisibility(View.GONE);
                        }
                        rl3.getLayoutParams().width += dx;
                        if (rl3.getLayoutParams().width >= 0) {
                            rl3.setVisibility(View.VISIBLE);
                        } else {
                            rl3.setVisibility(View.GONE);
                        }
                        rl3.setX(rl3.getX() - dx);
                        view.setX(view.getX() - dx);
                    }
                }

                else if (view.getId() == R.id.div3) {
                    // Horizontal dividers: div3 splits rl4/rl5, div4 splits rl6/rl7 and div5
                    // splits rl8/rl9. Each keeps its top at 0 or more and its bottom within the
                    // lower half's bottom edge. It moves dy of height from the upper half to the
                    // lower half and shifts the lower half and itself by dy.
                    if ((view.getY() - dy + view.getHeight()) > (rl5.getY() + rl5.getHeight())
                            || (view.getY() - dy < 0)) {
                        break;
                    } else {
                        rl4.getLayoutParams().height -= dy;
                        if (rl4.getLayoutParams().height >= 0) {
                            rl4.setVisibility(View.VISIBLE);
                        } else {
                            rl4.setVisibility(View.GONE);
                        }
                        rl5.getLayoutParams().height += dy;
                        if (rl5.getLayoutParams().height >= 0) {
                            rl5.setVisibility(View.VISIBLE);
                        } else {
                            rl5.setVisibility(View.GONE);
                        }
                        Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                        rl5.setY(rl5.getY() - dy);
                        view.setY(view.getY() - dy);
                    }
                }
                else if (view.getId() == R.id.div4) {
                    // Same rule as div3, applied to rl6 and rl7.
                    if ((view.getY() - dy + view.getHeight()) > (rl7.getY() + rl7.getHeight())
                            || (view.getY() - dy < 0)) {
                        break;
                    } else {
                        rl6.getLayoutParams().height -= dy;
                        if (rl6.getLayoutParams().height >= 0) {
                            rl6.setVisibility(View.VISIBLE);
                        } else {
                            rl6.setVisibility(View.GONE);
                        }
                        rl7.getLayoutParams().height += dy;
                        if (rl7.getLayoutParams().height >= 0) {
                            rl7.setVisibility(View.VISIBLE);
                        } else {
                            rl7.setVisibility(View.GONE);
                        }
                        Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                        rl7.setY(rl7.getY() - dy);
                        view.setY(view.getY() - dy);
                    }
                }
                else if (view.getId() == R.id.div5) {
                    // Same rule as div3, applied to rl8 and rl9.
                    if ((view.getY() - dy + view.getHeight()) > (rl9.getY() + rl9.getHeight())
                            || (view.getY() - dy < 0)) {
                        break;
                    } else {
                        rl8.getLayoutParams().height -= dy;
                        if (rl8.getLayoutParams().height >= 0) {
                            rl8.setVisibility(View.VISIBLE);
                        } else {
                            rl8.setVisibility(View.GONE);
                        }
                        rl9.getLayoutParams().height += dy;
                        if (rl9.getLayoutParams().height >= 0) {
                            rl9.setVisibility(View.VISIBLE);
                        } else {
                            rl9.setVisibility(View.GONE);
                        }
                        Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                        rl9.setY(rl9.getY() - dy);
                        view.setY(view.getY() - dy);
                    }
                }

                // Reached after accepted div2 to div5 moves and after moves on any other view; it
                // requests a new layout pass and a redraw.
                view.requestLayout();
                view.postInvalidate();
                break;
        }

        return true;
    }

    /**
     * Order matters: views and the mode are read before listeners are attached, initGd runs before
     * any cell gets a touch listener, and the popup is built last.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        this.view = view;
        curPadding = getActivity().getResources().getInteger(R.integer.default_padding);
        curRadius = getActivity().getResources().getInteger(R.integer.default_radus);
        // Needs the arguments set by newInstance.
        forShowOffOnly = getArguments().getBoolean("forShowOffOnly");

        main_rel = (RelativeLayout) view.findViewById(R.id.main_rel);
        rl1 = (RelativeLayout) view.findViewById(R.id.rl1);
        rl2 = (RelativeLayout) view.findViewById(R.id.rl2);
        rl3 = (RelativeLayout) view.findViewById(R.id.rl3);
        rl4 = (RelativeLayout) view.findViewById(R.id.rl4);
        rl5 = (RelativeLayout) view.findViewById(R.id.rl5);
        rl6 = (RelativeLayout) view.findViewById(R.id.rl6);
        rl7 = (RelativeLayout) view.findViewById(R.id.rl7);
        rl8 = (RelativeLayout) view.findViewById(R.id.rl8);
        rl9 = (RelativeLayout) view.findViewById(R.id.rl9);
        fl1 = (FrameLayout) view.findViewById(R.id.fl1);
        fl2 = (FrameLayout) view.findViewById(R.id.fl2);
        fl3 = (FrameLayout) view.findViewById(R.id.fl3);
        fl4 = (FrameLayout) view.findViewById(R.id.fl4);
        fl5 = (FrameLayout) view.findViewById(R.id.fl5);
        fl6 = (FrameLayout) view.findViewById(R.id.fl6);
        img1 = (GLFilterImageView) view.findViewById(R.id.img1);
        img2 = (GLFilterImageView) view.findViewById(R.id.img2);
        img3 = (GLFilterImageView) view.findViewById(R.id.img3);
        img4 = (GLFilterImageView) view.findViewById(R.id.img4);
        img5 = (GLFilterImageView) view.findViewById(R.id.img5);
        img6 = (GLFilterImageView) view.findViewById(R.id.img6);
        div1 = (View) view.findViewById(R.id.div1);
        div2 = (View) view.findViewById(R.id.div2);
        div3 = (View) view.findViewById(R.id.div3);
        div4 = (View) view.findViewById(R.id.div4);
        div5 = (View) view.findViewById(R.id.div5);
        // Editable mode only: dividers get the drag handler, cells the tap handler, and div1 gets
        // ViewUtils.blinkMe.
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

        super.onViewCreated(view, savedInstanceState);

        // Sizing is posted, so it runs after onViewCreated returns.
        view.post(new OptimizeLayoutRunnable12(this, view));

        initGd();

        // Fills cells in list order. With three stored bitmaps, img1 to img3 get photos and GL
        // views, while img4 to img6 stay empty and open the picker when tapped.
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

        initPopupWindow();
    }

    @Override
    public int setEffectConfigIndex(int index) {
        return index;
    }

    @Override
    public void setFilterConfig(String config) {
        // The same filter config goes to every cell, including empty ones.
        img1.setFilterConfig(config);
        img2.setFilterConfig(config);
        img3.setFilterConfig(config);
        img4.setFilterConfig(config);
        img5.setFilterConfig(config);
        img6.setFilterConfig(config);
    }

    @Override
    public void setEffectProgress(int value, int percent) {

    }

    @Override
    public void setFilterProgress(float value) {
        // One intensity value is applied to all six cells.
        img1.setFilterProgress(value);
        img2.setFilterProgress(value);
        img3.setFilterProgress(value);
        img4.setFilterProgress(value);
        img5.setFilterProgress(value);
        img6.setFilterProgress(value);
    }

    @Override
    public void onTouchCallback(View v) {
        // Records the photo the gesture listener last touched as the target for later 633 and 733
        // results.
        focusedView = v;
    }

    @Override
    public void onTouchUpCallback(View v) {
    }

    @Override
    public void setGridPadding(int padding) {
        curPadding = ViewUtils.dpToPx(getActivity(), padding);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) fl1.getLayoutParams();
        params1.setMargins(curPadding, curPadding, curPadding / 2, curPadding / 2);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) fl2.getLayoutParams();
        params2.setMargins(curPadding, curPadding / 2, curPadding / 2, curPadding);

        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) fl3.getLayoutParams();
        params3.setMargins(curPadding / 2, curPadding, curPadding / 2, curPadding / 2);

        RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) fl4.getLayoutParams();
        params4.setMargins(curPadding / 2, curPadding / 2, curPadding / 2, curPadding);

        RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) fl5.getLayoutParams();
        params5.setMargins(curPadding / 2, curPadding, curPadding, curPadding / 2);

        RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) fl6.getLayoutParams();
        params6.setMargins(curPadding / 2, curPadding / 2, curPadding, curPadding);

        // Reassigning the params makes each frame lay out again with its new margins.
        fl1.setLayoutParams(params1);
        fl2.setLayoutParams(params2);
        fl3.setLayoutParams(params3);
        fl4.setLayoutParams(params4);
        fl5.setLayoutParams(params5);
        fl6.setLayoutParams(params6);

        // The margins above use the requested padding, but divider thickness is at least 20 dp.
        // The raised value also stays in curPadding.
        if (padding < 20) {
            curPadding = ViewUtils.dpToPx(getActivity(), 20);
        }
        div1.getLayoutParams().width = curPadding;
        div2.getLayoutParams().width = curPadding;

        div3.getLayoutParams().height = curPadding;
        div4.getLayoutParams().height = curPadding;
        div5.getLayoutParams().height = curPadding;

        // Each divider is centred on its boundary. Example: with rl1 480 px wide and curPadding
        // 60, div1's x is 450, so it spans 450 to 510 around 480. This reads current laid-out
        // sizes, so it needs a completed layout.
        div1.setX(rl1.getWidth() - curPadding / 2);
        div2.setX(rl2.getX() + rl2.getWidth() - curPadding / 2);

        div3.setY(rl4.getHeight() - curPadding / 2);
        div4.setY(rl6.getHeight() - curPadding / 2);
        div5.setY(rl8.getHeight() - curPadding / 2);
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
        } catch (Exception e) {

        }

    }
}
