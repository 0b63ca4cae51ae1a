/*
 * Shows a six-photo collage whose cells are filled from the shared static list
 * BPCM_ImageGalleryActivity.selectedBitmaps, where list index N belongs to cell imgN+1. In edit
 * mode, tapping a cell opens an image picker. A double tap shows a popup that either replaces the
 * photo from the gallery or sends it to the photo editor. Each result comes back through
 * onActivityResult by request code and is written to the list and to the cell's GL view. Dragging
 * the five dividers resizes neighbouring RelativeLayouts, and the host drives filters, padding and
 * corner radius through the callback interfaces. With forShowOffOnly set, no listeners or GL views
 * are created and photos are only centre-cropped.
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
import com.evvobex.babyphotocollagemaker.Utils.TouchCallbackListener;
import com.evvobex.babyphotocollagemaker.Utils.OnTouchCallbackListener;
import com.evvobex.babyphotocollagemaker.Utils.LayoutConstants;
import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;
import com.evvobex.babyphotocollagemaker.Utils.GestureTouchListener;
import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

import java.io.IOException;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * A basic collage layout of six cells; its dividers can be dragged to resize the cells.
 */

public class FragmentCollageThirtySeven extends Fragment implements TouchCallbackListener, View.OnClickListener,
        View.OnTouchListener, OnTouchCallbackListener {
    /**
     * curPadding starts as the raw default_padding resource value, which optimizeLayout hands to
     * setGridPadding. setGridPadding then overwrites it with a pixel value, the divider thickness.
     * curRadius keeps the last radius so the pass posted by optimizeLayout can reapply it.
     */
    int curPadding = 0, curRadius = 0;
    /**
     * From onTouch: div1 splits rl1/rl2, div2 splits rl3/rl4, div3 splits rl5/rl6, div4 splits
     * rl7/rl8 and div5 splits rl8/rl9.
     */
    private RelativeLayout rl1, rl2, rl3, rl4, rl5, rl6, rl7, rl8, rl9;
    private View div1, div2, div3, div4, div5;
    /**
     * view is the root saved in onViewCreated and later searched for main_rel and
     * glview_container. focusedView is the cell that the popup and the 633/733 results act on. It
     * is set by onClick, onTouchCallback or firstEmptyCell.
     */
    View view, focusedView;
    /**
     * Frames around the six cells; setGridPadding sets their margins to form the gaps, and their
     * corners are rounded through RoundCornerFrameLayout.
     */
    FrameLayout fl1, fl2, fl3, fl4, fl5, fl6;
    /**
     * Besides being the first cell, img1 supplies the filter config that every newly created GL
     * view copies.
     */
    GLFilterImageView img1;


    private GLFilterImageView img2;
    private GLFilterImageView img3;
    private GLFilterImageView img4;
    private GLFilterImageView img5;
    private GLFilterImageView img6;

    /**
     * Added to the time-based id of each new GL surface and then incremented, so two surfaces
     * created in the same millisecond still get different ids.
     */
    int extraCount=1;

    private GestureDetector gdetector;
    PopupWindow mPopupWindow;
    /**
     * Read from the arguments in onViewCreated; true means display only, with no touch handling,
     * popup actions or GL surfaces.
     */
    private boolean forShowOffOnly;

    /**
     * Touch point of the last ACTION_DOWN on a divider, in that divider's own coordinates.
     */
    private float tX = 0, tY = 0;

    /**
     * Handles three request codes: 533 from onClick (add a photo), 633 from the popup's open view
     * (replace the focused photo), and 733 from the photo editor. Results other than RESULT_OK are
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 533) {
                try {
                    // The picked image is resampled against the screen width by ViewUtils before
                    // it is stored, and an IOException is only printed, leaving list and cell
                    // unchanged.
                    Bitmap bitmap = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    // 533 adds the picked image to the end of selectedBitmaps. 633 and 733 go
                    // through storeBitmap instead.
                    // The appended photo goes to the first empty cell, so its slot matches the list index.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, BPCM_ImageGalleryActivity.selectedBitmaps.size(),
                            img1, img2, img3, img4, img5, img6);
                    BPCM_ImageGalleryActivity.selectedBitmaps.add(bitmap);
                    setImageBitmap(bitmap,(ImageView)focusedView);
                    createGLViewForImage(view,(GLFilterImageView) focusedView,bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Unlike 533, no setImageBitmap call is made here; the cell receives the new bitmap
            // inside the surface-created callback of createGLViewForImage.
            if (requestCode == 633) {
                Bitmap bitmap = null;

                try {
                    bitmap = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(),BPCM_MainActivity.screenWidth);

                    storeBitmap(focusedView, bitmap);

                    createGLViewForImage(view,(GLFilterImageView)focusedView,bitmap);

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            if(requestCode == 733){

                // Bitmap.copy with true gives a new mutable bitmap, so the list entry is not the
                // same object as the editor's static result field.
                Bitmap resultBmp = BPCM_PhotoEditorActivity.resultBitmap.copy(BPCM_PhotoEditorActivity.resultBitmap.getConfig(), true);

                storeBitmap(focusedView, resultBmp);

                createGLViewForImage(view,(GLFilterImageView)focusedView,resultBmp);

            }
        }

    }

    /**
     * Builds a new GL surface for one cell and adds it to glview_container. When the surface
     * reports creation, it binds the surface to the cell, loads the bitmap, applies img1's filter,
     * and sizes and scales the cell to its parent frame. Nothing happens in show-off mode.
     */
    private void createGLViewForImage(final View view, final GLFilterImageView image, final Bitmap bitmap) {


        if (!forShowOffOnly) {

            final ImageGLSurfaceView glView = new ImageGLSurfaceView(getActivity(), null);

            // The millisecond clock is truncated to int, and extraCount is added so that surfaces
            // made in one loop of onViewCreated do not share an id.
            glView.setId((int) System.currentTimeMillis() + extraCount);
            extraCount++;

            glView.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {
                @Override
                public void surfaceCreated() {

                    // The cell setup is skipped entirely when the shared list is empty at the
                    // moment the surface is created.
                    if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {

                        // The view and layout-param changes are run through runOnUiThread,
                        // whichever thread calls surfaceCreated.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                image.setImageGLSurfaceView(glView);
                                image.setGLBitmap(bitmap);
                                // Copying img1's current config makes a newly added or replaced
                                // photo match the filter already chosen for the whole collage.
                                image.setFilterConfig(img1.getmCurConfig());
                                FrameLayout parent = (FrameLayout) image.getParent();

                                int  parentWidth = parent.getWidth();
                                int  parentHeight = parent.getHeight();

                                // The parent frame must already be laid out here, since its width
                                // and height feed the resize; a zero-sized parent gives the
                                // getResizeDim result zero-sized inputs.
                                int[] resizedDim = ViewUtils.getResizeDim(bitmap.getWidth(), bitmap.getHeight(),parentWidth,parentHeight);
                                image.setImageBitmap(bitmap);
                                image.getLayoutParams().width = resizedDim[0];
                                image.getLayoutParams().height = resizedDim[1];

                                float scaleFator = 1;


                                // Picks the larger of the two ratios so the scaled image covers
                                // the frame. Parent 300x300 and resized 300x200 give ratios 1.0
                                // and 1.5, so the scale is 1.5 and the image shows as 450x300.
                                if (((float) parentWidth / (float) resizedDim[0]) > ((float) parentHeight / (float) resizedDim[1]))
                                    scaleFator = ((float) parentWidth / (float)resizedDim[0]);
                                else
                                    scaleFator = ((float) parentHeight / (float)resizedDim[1]);

                                image.setScaleX(scaleFator);
                                image.setScaleY(scaleFator);

                            }
                        });

                    }
                }
            });

            // Every call adds another surface to this container; earlier surfaces for the same
            // cell are not removed here.
            RelativeLayout layGls = (RelativeLayout) view.findViewById(R.id.glview_container);


            layGls.addView(glView);
        }



    }

    /**
     * Replaces the slot that belongs to the cell (img1 to img6 -> 0 to 5). Any other view is
     * ignored.
     */
    private void storeBitmap(View v, Bitmap bitmap) {
        if (v == img1) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(0, bitmap);
        }
        if (v == img2) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(1, bitmap);
        }
        if (v == img3) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(2, bitmap);
        }
        if (v == img4) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(3, bitmap);
        }
        if (v == img5) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(4, bitmap);
        }
        if (v == img6) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(5, bitmap);
        }
    }

    /**
     * Returns a mutable copy of the list entry for the given cell, matched by reference. v must be
     * one of img1 to img6 with a filled slot, otherwise bitmap stays null and the copy call
     * throws.
     */
    final Bitmap getStoredBitmap(View v) {

        Bitmap bitmap = null;

        if (v == img1) {
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(0);
        }

        if (v == img2) {
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(1);
        }

        if (v == img3) {
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(2);
        }
        if (v == img4) {
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(3);
        }
        if (v == img5) {
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(4);
        }
        if (v == img6) {
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(5);
        }

        return bitmap.copy(bitmap.getConfig(), true);
    }

    /**
     * The detector is passed to each cell's GestureTouchListener in setImageBitmap, so it must
     * exist before any edit-mode cell receives a bitmap.
     */
    private void initGd() {
        // Instance of GestureDetector
        gdetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent event) {

                // Before initPopupWindow has run, mPopupWindow is null and a double tap does
                // nothing. An already showing popup is dismissed first so it reopens at the new
                // tap point.
                if (mPopupWindow != null) {

                    if (mPopupWindow.isShowing())
                        mPopupWindow.dismiss();


                    // Raw screen coordinates are used with TOP|LEFT gravity, so the popup's
                    // top-left corner lands at the tapped point on screen.
                    int x = (int) event.getRawX();
                    int y = (int) event.getRawY();

                    RelativeLayout mainLayout = (RelativeLayout) view.findViewById(R.id.main_rel);


                    mPopupWindow.showAtLocation(mainLayout, Gravity.TOP | Gravity.LEFT, x, y);

                }


                return true;
            }

            // Returning true from onDown keeps this detector reporting the rest of the gesture,
            // which onDoubleTap depends on.
            @Override
            public boolean onDown(MotionEvent event) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
            }

        });
    }

    /**
     * Builds the double-tap popup from popup_dialog with three text views. Each action works on
     * focusedView, which onTouchCallback sets to the cell last touched.
     */
    private void initPopupWindow() {

        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflate the custom layout/view
        View customView = inflater.inflate(R.layout.popup_dialog, null);

        /*
         * Public PopupWindow (View contentView, int width, int height)
		 * Create a new non focusable popup window which can display the
		 * contentView. The dimension of the window are (width, height).
		 * Parameters: contentView the popup's content width the popup's width
		 * height the popup's height
		 */
        mPopupWindow = new PopupWindow(customView, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        // Set an elevation value for popup window
        // Call requires API level 21
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }

        // Get references to the popup's buttons
        TextView delete = (TextView) customView.findViewById(R.id.delete);
        TextView cancel = (TextView) customView.findViewById(R.id.cancel);
        TextView open = (TextView) customView.findViewById(R.id.open);


        // Opens the gallery with 633, so the result overwrites the focused cell's slot instead of
        // appending.
        open.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Dismiss the popup window
                                        mPopupWindow.dismiss();

                                        onGalleryButtonClick(633);


                                    }
                                }
        );

        // Despite the view's id, this action opens BPCM_PhotoEditorActivity on the focused photo
        // and expects the edited bitmap back under request code 733.
        delete.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View view) {
                                          // Dismiss the popup window
                                          mPopupWindow.dismiss();

                                          Bitmap bitmap = getStoredBitmap(focusedView);
                                          // The bitmap goes to the editor through its static
                                          // field, not the intent. It is copied again even though
                                          // getStoredBitmap already returned a copy.
                                          BPCM_PhotoEditorActivity.bitmap = bitmap.copy(bitmap.getConfig(), true);

                                          Intent editNewImage = new Intent(getActivity(), BPCM_PhotoEditorActivity.class);
                                          editNewImage.setAction(Intent.ACTION_MAIN);
                                          startActivityForResult(editNewImage, 733);

                                      }
                                  }
        );

        // Only closes the popup; focusedView and the list stay as they are.
        cancel.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View view) {
                                          // Dismiss the popup window
                                          mPopupWindow.dismiss();


                                      }
                                  }
        );


    }

    /**
     * The flag travels in the arguments bundle under "forShowOffOnly", the same key onViewCreated
     * reads, so it survives fragment re-creation.
     */
    public static FragmentCollageThirtySeven newInstance(boolean forShowOffOnly) {
        FragmentCollageThirtySeven fragmentHorizontal = new FragmentCollageThirtySeven();

        Bundle args = new Bundle();
        args.putBoolean("forShowOffOnly", forShowOffOnly);
        fragmentHorizontal.setArguments(args);

        return fragmentHorizontal;
    }

    final void onGalleryButtonClick(int pickImage) {

        Intent nextIntent = new Intent();
        nextIntent.setType("image/*");
        nextIntent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(nextIntent, getResources().getString(R.string.select_picture)), pickImage);

    }

    @Override
    public void onClick(View view) {

        // A tap on a cell marks it focused and opens the picker with 533. Any other id returns
        // before the picker opens.
        switch (view.getId()) {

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

    /**
     * Sizes main_rel to a square of screen width and places the nine RelativeLayouts in grid units
     * of LayoutConstants.S_3P. It then posts padding and corner radius so they run after this
     * sizing has been laid out.
     */
    final void optimizeLayout(View view) {
        // optimize layout according to screen

        final RelativeLayout mainRel = (RelativeLayout) view.findViewById(R.id.main_rel);
        mainRel.getLayoutParams().width = BPCM_MainActivity.screenWidth;
        mainRel.getLayoutParams().height = BPCM_MainActivity.screenWidth;
        mainRel.invalidate();


        // rl1 gets two S_3P units and rl2, offset by those two units, gets one, giving a 2:1
        // split; rl3/rl4 are split 2:1 the other way.
        ViewUtils.optimizeView(rl1, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P * 2);
        ViewUtils.optimizeView(rl2, 0, LayoutConstants.S_3P * 2, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);
        ViewUtils.optimizeView(rl3, 0, 0, LayoutConstants.S_3P * 2, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl4, LayoutConstants.S_3P * 2, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);

        // rl5 and rl6 take one unit each, and rl7, rl8 and rl9 take one unit each at offsets 0, 1
        // and 2.
        ViewUtils.optimizeView(rl5, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);
        ViewUtils.optimizeView(rl6, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);
        ViewUtils.optimizeView(rl7, 0, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl8, LayoutConstants.S_3P, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl9, LayoutConstants.S_3P * 2, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);

        // Deferred because setGridPadding reads the laid-out sizes of rl1, rl3, rl5, rl7 and rl8
        // to place the dividers. Any exception from the radius casts is swallowed, leaving later
        // frames unrounded.
        view.post(new Runnable() {
            @Override
            public void run() {
                setGridPadding(curPadding);
                try {
                    ((RoundCornerFrameLayout)fl1).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout)fl2).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout)fl3).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout)fl4).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout)fl5).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout)fl6).setCornerRadius(curRadius);
                }catch (Exception e){}

            }
        });

    }



    /**
     * The cell starts MATCH_PARENT. In edit mode, createGLViewForImage later replaces this size
     * with the resized dimensions and a scale.
     */
    private void setImageBitmap(Bitmap bitmap, ImageView img) {

        img.setImageBitmap(bitmap);
        img.getLayoutParams().width = LayoutConstants.MATCH_PARENT;
        img.getLayoutParams().height = LayoutConstants.MATCH_PARENT;


        // Show-off cells are centre-cropped and get no touch listener. Edit cells fit inside the
        // frame and can be moved and rotated with gestures.
        if (forShowOffOnly)
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        else {
            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Passing this as callback makes every touch on a cell call onTouchCallback, which
            // moves focusedView to that cell.
            img.setOnTouchListener(new GestureTouchListener().enableRotation(true).setOnTouchCallbackListener(this).setGestureListener(gdetector));
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Runs in a fixed order: defaults and flag, view lookup, listeners for edit mode, deferred
     * layout, gesture detector, cell loading and popup. initGd must come before the cells are
     * filled because setImageBitmap hands gdetector to each cell.
     */
    @Override
    public void onViewCreated(final View view,@Nullable Bundle savedInstanceState) {
        this.view = view;

        // These are resource integers, not pixels; setGridPadding converts the padding with
        // dpToPx.
        curPadding = getActivity().getResources().getInteger(R.integer.default_padding);
        curRadius = getActivity().getResources().getInteger(R.integer.default_radus);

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

        // Divider dragging and cell tapping are wired up only in edit mode, so a show-off collage
        // cannot be resized or changed.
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

            // Only div1 is animated by blinkMe, as a hint that dividers can be dragged.
            ViewUtils.blinkMe(getActivity(),div1);
        }

        super.onViewCreated(view, savedInstanceState);


        // Posted so optimizeLayout runs after the root is attached and can be measured.
        view.post(new Runnable() {
            @Override
            public void run() {
                optimizeLayout(view);
            }
        });


        initGd();


        // Fills at most the first six list entries, in order: entry 0 to img1 through entry 5 to
        // img6. With three entries, img4 to img6 stay empty.
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(0), img1);
            createGLViewForImage(view,img1,BPCM_ImageGalleryActivity.selectedBitmaps.get(0));
        }
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 1) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(1), img2);
            createGLViewForImage(view,img2,BPCM_ImageGalleryActivity.selectedBitmaps.get(1));
        }
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 2) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(2), img3);
            createGLViewForImage(view,img3,BPCM_ImageGalleryActivity.selectedBitmaps.get(2));
        }


        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 3) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(3), img4);
            createGLViewForImage(view,img4,BPCM_ImageGalleryActivity.selectedBitmaps.get(3));
        }
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 4) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(4), img5);
            createGLViewForImage(view,img5,BPCM_ImageGalleryActivity.selectedBitmaps.get(4));
        }
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 5) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(5), img6);
            createGLViewForImage(view,img6,BPCM_ImageGalleryActivity.selectedBitmaps.get(5));
        }

        // Built last; the double-tap handler only reads mPopupWindow at tap time, so the later
        // creation does not matter.
        initPopupWindow();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.bpcm_fragment_collage_37, container, false);

        return view;
    }

    /**
     * Drag handler shared by the five dividers. Each move shrinks one neighbour, grows the other,
     * and moves the second neighbour and the divider by the same step.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            // On press, the divider is raised above the cells and tinted with divColor until
            // ACTION_UP.
            case MotionEvent.ACTION_DOWN:
                v.bringToFront();
                v.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divColor));
                tX = event.getX();
                tY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();
                // distX holds the vertical step and distY the horizontal one. Since the divider is
                // moved by the step each time, the finger returns to the same local point and each
                // event gives only the new movement. Touch at y=10, move to y=15: distX = -5 and
                // the divider moves down 5.
                int distX = (int) (tY - moveY);
                int distY = (int) (tX - moveX);


                v.bringToFront();

                // A div1 move is applied only if the divider stays below the top and does not pass
                // rl2's bottom edge; a failing move is dropped.
                if (v.getId() == R.id.div1
                        && !((v.getY() - distX + v.getHeight() > rl2.getY() + rl2.getHeight()) || v.getY() - distX < 0)) {

                    // Dragging down (distX negative) grows rl1 and shrinks rl2. A size below zero
                    // hides the layout with GONE instead of drawing it.
                    rl1.getLayoutParams().height = rl1.getLayoutParams().height - distX;
                    if (rl1.getLayoutParams().height >= 0)
                        rl1.setVisibility(View.VISIBLE);
                    else
                        rl1.setVisibility(View.GONE);

                    rl2.getLayoutParams().height = rl2.getLayoutParams().height + distX;
                    if (rl2.getLayoutParams().height >= 0)
                        rl2.setVisibility(View.VISIBLE);
                    else
                        rl2.setVisibility(View.GONE);

                    // Keeps rl5 + rl6 equal to rl1 while rl1 is taller than rl5. If rl1 grows from
                    // 300 to 305 with rl5 at 150, rl6 becomes 155.
                    if (rl1.getLayoutParams().height > rl5.getLayoutParams().height)
                        rl6.getLayoutParams().height = rl1.getLayoutParams().height - rl5.getLayoutParams().height;

                    rl2.setY(rl2.getY() - distX);
                    v.setY(v.getY() - distX);

                } else if (v.getId() == R.id.div2
                        && !((v.getX() - distY + v.getWidth() > rl4.getX() + rl4.getWidth()) || v.getX() - distY < 0)) {

                    // div2 moves only within 0 and rl4's right edge. Dragging right grows rl3,
                    // shrinks rl4 and shifts rl4 right by the same step.
                    rl3.getLayoutParams().width = rl3.getLayoutParams().width - distY;
                    if (rl3.getLayoutParams().width >= 0)
                        rl3.setVisibility(View.VISIBLE);
                    else
                        rl3.setVisibility(View.GONE);

                    rl4.getLayoutParams().width = rl4.getLayoutParams().width + distY;
                    if (rl4.getLayoutParams().width >= 0)
                        rl4.setVisibility(View.VISIBLE);
                    else
                        rl4.setVisibility(View.GONE);

                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().width + "  rl2 : " + rl2.getLayoutParams().width);
                    rl4.setX(rl4.getX() - distY);
                    // rl4 is laid out again here because its width and position both changed in
                    // this step.
                    rl4.requestLayout();
                    rl4.postInvalidate();

                    v.setX(v.getX() - distY);

                } else if (v.getId() == R.id.div3
                        && !((v.getY() - distX + v.getHeight() > div1.getY() + div1.getHeight()) || v.getY() - distX < 0)) {

                    // div3 stays above div1's bottom edge and below the top, so the rl5/rl6 split
                    // cannot cross the rl1/rl2 split.
                    rl5.getLayoutParams().height = rl5.getLayoutParams().height - distX;
                    if (rl5.getLayoutParams().height >= 0)
                        rl5.setVisibility(View.VISIBLE);
                    else
                        rl5.setVisibility(View.GONE);

                    rl6.getLayoutParams().height = rl6.getLayoutParams().height + distX;
                    if (rl6.getLayoutParams().height >= 0)
                        rl6.setVisibility(View.VISIBLE);
                    else
                        rl6.setVisibility(View.GONE);

                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);

                    rl6.setY(rl6.getY() - distX);
                    v.setY(v.getY() - distX);

                } else if (v.getId() == R.id.div5
                        && !((v.getX() - distY + v.getWidth() > rl9.getX() + rl9.getWidth()) || v.getX() - distY < div4.getX())) {

                    // div5 cannot pass left of div4 or right of rl9's right edge, so rl8 keeps a
                    // non-negative span between the two dividers.
                    rl8.getLayoutParams().width = rl8.getLayoutParams().width - distY;
                    if (rl8.getLayoutParams().width >= 0)
                        rl8.setVisibility(View.VISIBLE);
                    else
                        rl8.setVisibility(View.GONE);

                    rl9.getLayoutParams().width = rl9.getLayoutParams().width + distY;
                    if (rl9.getLayoutParams().width >= 0)
                        rl9.setVisibility(View.VISIBLE);
                    else
                        rl9.setVisibility(View.GONE);

                    rl9.setX(rl9.getX() - distY);

                    v.setX(v.getX() - distY);

                } else if (v.getId() == R.id.div4) {
                    // div4 moves the rl7/rl8 split

                    rl7.getLayoutParams().width = rl7.getLayoutParams().width - distY;
                    if (rl7.getLayoutParams().width >= 0)
                        rl7.setVisibility(View.VISIBLE);
                    else
                        rl7.setVisibility(View.GONE);

                    rl8.getLayoutParams().width = rl8.getLayoutParams().width + distY;
                    if (rl8.getLayoutParams().width >= 0)
                        rl8.setVisibility(View.VISIBLE);
                    else
                        rl8.setVisibility(View.GONE);

                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().width + "  rl2 : " + rl2.getLayoutParams().width);
                    rl8.setX(rl8.getX() - distY);
                    v.setX(v.getX() - distY);

                    // This break leaves the whole switch, so the requestLayout and postInvalidate
                    // below run only for the other dividers.
                    break;
                }


                // Applies the changed size and position of the dragged divider.
                v.requestLayout();
                v.postInvalidate();

                break;
            // Clears the drag tint set on ACTION_DOWN.
            case MotionEvent.ACTION_UP:
                v.setBackgroundColor(Color.TRANSPARENT);
                break;
        }
        // Consuming every event, including ACTION_DOWN, keeps the following move and up events
        // coming to this divider.
        return true;
    }


    /**
     * Returns the value it is given without storing or applying it.
     */
    @Override
    public int setEffectConfigIndex(int progress) {
        return progress;
    }

    /**
     * Applies one filter config to all six cells; createGLViewForImage later copies img1's config
     * to new surfaces.
     */
    @Override
    public void setFilterConfig(String mCurConfig) {
        img1.setFilterConfig(mCurConfig);
        img2.setFilterConfig(mCurConfig);
        img3.setFilterConfig(mCurConfig);
        img4.setFilterConfig(mCurConfig);
        img5.setFilterConfig(mCurConfig);
        img6.setFilterConfig(mCurConfig);
    }

    /**
     * Applies one filter strength to all six cells.
     */
    @Override
    public void setFilterProgress(float strength) {
        img1.setFilterProgress(strength);
        img2.setFilterProgress(strength);
        img3.setFilterProgress(strength);
        img4.setFilterProgress(strength);
        img5.setFilterProgress(strength);
        img6.setFilterProgress(strength);
    }

    /**
     * Called by each cell's GestureTouchListener, so the popup actions and 633/733 results target
     * the cell touched last.
     */
    @Override
    public void onTouchCallback(View view) {
        focusedView = view;
    }

    @Override
    public void onTouchUpCallback(View view) {

    }

    /**
     * Stores the radius so optimizeLayout's posted pass uses it. An exception stops the loop and
     * leaves the later frames unchanged.
     */
    @Override
    public void setCornerRadius(int radius) {
        curRadius = radius;
        try {
            ((RoundCornerFrameLayout)fl1).setCornerRadius(radius);
            ((RoundCornerFrameLayout)fl2).setCornerRadius(radius);
            ((RoundCornerFrameLayout)fl3).setCornerRadius(radius);
            ((RoundCornerFrameLayout)fl4).setCornerRadius(radius);
            ((RoundCornerFrameLayout)fl5).setCornerRadius(radius);
            ((RoundCornerFrameLayout)fl6).setCornerRadius(radius);
        }catch (Exception e){}


    }

    @Override
    public void setEffectProgress(int index, int progress) {

    }

    /**
     * padding is in dp. Outer edges of each frame get the full gap and inner edges half, so two
     * neighbours add up to one full gap. The dividers are then sized and centred on the current
     * splits, so the RelativeLayouts must already be laid out.
     */
    @Override
    public void setGridPadding(int padding) {

        // Example: 10 dp at a density of 2 gives 20 px, so fl1 gets margins 20, 20, 10, 10 (left,
        // top, right, bottom).
        curPadding = ViewUtils.dpToPx(getActivity(),padding);


        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) fl1.getLayoutParams();

        lp1.setMargins(curPadding, curPadding, curPadding / 2, curPadding / 2);


        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) fl2.getLayoutParams();

        lp2.setMargins(curPadding / 2, curPadding, curPadding, curPadding / 2);


        RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) fl3.getLayoutParams();

        lp3.setMargins(curPadding / 2, curPadding / 2, curPadding, curPadding / 2);


        RelativeLayout.LayoutParams lp4 = (RelativeLayout.LayoutParams) fl4.getLayoutParams();
        lp4.setMargins(curPadding, curPadding / 2, curPadding / 2, curPadding);

        RelativeLayout.LayoutParams lp5 = (RelativeLayout.LayoutParams) fl5.getLayoutParams();

        lp5.setMargins(curPadding / 2, curPadding / 2, curPadding / 2, curPadding);


        RelativeLayout.LayoutParams lp6 = (RelativeLayout.LayoutParams) fl6.getLayoutParams();

        lp6.setMargins(curPadding / 2, curPadding / 2, curPadding, curPadding);


        fl1.setLayoutParams(lp1);
        fl2.setLayoutParams(lp2);
        fl3.setLayoutParams(lp3);
        fl4.setLayoutParams(lp4);
        fl5.setLayoutParams(lp5);
        fl6.setLayoutParams(lp6);

        // From here on curPadding is the divider thickness, at least 20 dp so a divider stays easy
        // to grab even with a thin or zero gap.
        if (padding < 20)
            curPadding = ViewUtils.dpToPx(getActivity(),20);
        div1.getLayoutParams().height = curPadding;
        div2.getLayoutParams().width = curPadding;
        div3.getLayoutParams().height = curPadding;
        div4.getLayoutParams().width = curPadding;
        div5.getLayoutParams().width = curPadding;

        // Each divider is centred on its boundary: with rl1 600 px tall and a 40 px divider, div1
        // sits at y = 580, overlapping 20 px on each side.
        div1.setY(rl1.getHeight() - (curPadding/2));
        div2.setX(rl3.getWidth()- (curPadding/2));
        div3.setY(rl5.getHeight()- (curPadding/2));
        div4.setX(rl7.getWidth()- (curPadding/2));
        // div5 is placed from rl8's x plus width because rl8 does not start at zero; it lies to
        // the right of rl7.
        div5.setX(rl8.getX() + rl8.getWidth() - (curPadding/2));

    }
}
