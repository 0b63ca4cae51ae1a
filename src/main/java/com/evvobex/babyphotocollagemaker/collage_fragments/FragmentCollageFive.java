/*
 * Builds a three-photo collage inside a square sized to the screen width, using the shared static
 * list BPCM_ImageGalleryActivity.selectedBitmaps as the store, where list index i belongs to img1,
 * img2 or img3 in that order. onViewCreated fills the cells from the list, wires listeners and
 * posts optimizeLayout, which sizes the row and column containers and then applies padding and
 * corner radius. Tapping an image, or using the double-tap popup, sets focusedView and starts an
 * activity; onActivityResult then appends (533), replaces (633) or takes the edited bitmap (733)
 * for that view and attaches a new ImageGLSurfaceView to it. Dragging div1 or div2 moves the
 * column or row boundary, and the host drives padding, radius and filter changes through the
 * callback methods. When forShowOffOnly is true, no listeners or GL views are created and images
 * are center-cropped for display only.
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

public class FragmentCollageFive extends Fragment implements View.OnTouchListener, TouchCallbackListener, View.OnClickListener, OnTouchCallbackListener {
    /**
     * When true, onViewCreated skips all listeners, createGLViewForImage does nothing and
     * setImageBitmap uses CENTER_CROP; read back from the arguments in onViewCreated.
     */
    private boolean forShowOffOnly;
    View view;
    private View div1, div2;
    /**
     * Image view that the next activity result, popup action or editor result applies to; set by
     * onClick and onTouchCallback.
     */
    View focusedView;
    private RelativeLayout rl1, rl2, rl3, rl4;
    FrameLayout fl1, fl2, fl3;
    GLFilterImageView img1;
    private GLFilterImageView img2, img3;
    private GestureDetector gdetector;
    PopupWindow mPopupWindow;
    /**
     * The flag goes into the arguments Bundle rather than a field, so onViewCreated reads it from
     * getArguments().
     */
    public static FragmentCollageFive newInstance(boolean forShowOffOnly) {
        FragmentCollageFive fragmentH = new FragmentCollageFive();
        Bundle args = new Bundle();
        args.putBoolean("forShowOffOnly", forShowOffOnly);
        fragmentH.setArguments(args);
        return fragmentH;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is only returned here; the view field is assigned later in
        // onViewCreated.
        View view = inflater.inflate(R.layout.bpcm_fragment_collage_5, container, false);
        return view;
    }

    /**
     * curPadding starts as the resource value in dp and is replaced by the pixel value once
     * setGridPadding runs; curRadius is kept so the posted runnable in optimizeLayout can reapply
     * it.
     */
    int curPadding = 0, curRadius = 0;
    /**
     * Touch-down position inside the dragged divider, used as the reference for each ACTION_MOVE
     * delta.
     */
    private float tX = 0, tY = 0;

    final void optimizeLayout(View v) {
        // The collage root is made square, screenWidth by screenWidth, so the cell sizes derived
        // from it do not depend on the screen height.
        RelativeLayout mainrel = (RelativeLayout) v.findViewById(R.id.main_rel);
        mainrel.getLayoutParams().width = BPCM_MainActivity.screenWidth;
        mainrel.getLayoutParams().height = BPCM_MainActivity.screenWidth;
        mainrel.invalidate();

        // rl1 and rl2 get LayoutConstants.S_2P widths at full height, with rl2 offset by the same
        // amount; rl3 and rl4 get the same treatment on the vertical axis.
        ViewUtils.optimizeView(rl1, 0, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl2, LayoutConstants.S_2P, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl3, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);
        ViewUtils.optimizeView(rl4, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);

        // Posted so it runs in a later message than the size changes above, because setGridPadding
        // places the dividers from rl1's width and rl3's height.
        v.post(new Runnable() {
            @Override
            public void run() {
                setGridPadding(curPadding);
                // If a frame is not a RoundCornerFrameLayout, the cast throws and is swallowed, so
                // the radius step is skipped without stopping the fragment.
                try {
                    ((RoundCornerFrameLayout) fl1).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl2).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl3).setCornerRadius(curRadius);

                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        // Kept in a field because the popup anchor and the createGLViewForImage calls in
        // onActivityResult need the root view later.
        this.view = view;
        curPadding = getActivity().getResources().getInteger(R.integer.default_padding);
        curRadius = getActivity().getResources().getInteger(R.integer.default_radus);
        forShowOffOnly = getArguments().getBoolean("forShowOffOnly");
        rl1 = (RelativeLayout) view.findViewById(R.id.rl1);
        rl2 = (RelativeLayout) view.findViewById(R.id.rl2);
        rl3 = (RelativeLayout) view.findViewById(R.id.rl3);
        rl4 = (RelativeLayout) view.findViewById(R.id.rl4);
        fl1 = (FrameLayout) view.findViewById(R.id.fl1);
        fl2 = (FrameLayout) view.findViewById(R.id.fl2);
        fl3 = (FrameLayout) view.findViewById(R.id.fl3);
        img1 = (GLFilterImageView) view.findViewById(R.id.img1);
        img2 = (GLFilterImageView) view.findViewById(R.id.img2);
        img3 = (GLFilterImageView) view.findViewById(R.id.img3);
        div1 = view.findViewById(R.id.div1);
        div2 = view.findViewById(R.id.div2);

        // Dividers and images only become interactive in the editing mode; ViewUtils.blinkMe is
        // applied to div1 alone.
        if (!forShowOffOnly) {
            div1.setOnTouchListener(this);
            div2.setOnTouchListener(this);
            img1.setOnClickListener(this);
            img2.setOnClickListener(this);
            img3.setOnClickListener(this);
            ViewUtils.blinkMe(getActivity(), div1);
        }

        super.onViewCreated(view, savedInstanceState);

        view.post(new Runnable() {
            @Override
            public void run() {
                optimizeLayout(view);
            }
        });
        // Must run before setImageBitmap, which hands gdetector to each image's
        // GestureTouchListener; if it ran later, those listeners would get null.
        initGd();

        // Cells fill in list order, so a list with two bitmaps leaves img3 empty; getStoredBitmap
        // and storeBitmap rely on the same index mapping.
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
        // Created last; the double-tap handler checks mPopupWindow for null, so a double tap
        // before this point shows nothing.
        initPopupWindow();
    }

    /**
     * Each call creates a fresh ImageGLSurfaceView in glview_container; once its surface exists,
     * the callback binds it to the image and sizes the image to its frame on the UI thread.
     */
    private void createGLViewForImage(View v, final GLFilterImageView img, final Bitmap b) {
        if (!forShowOffOnly) {
            final ImageGLSurfaceView glView = new ImageGLSurfaceView(getActivity(), null);
            // The id is the current time truncated to int plus a running counter, so two views
            // created in the same millisecond still get different ids.
            glView.setId((int) System.currentTimeMillis() + extraCount);
            extraCount++;
            glView.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {
                @Override
                public void surfaceCreated() {
                    // Binding is skipped if the shared list has become empty by the time the
                    // surface is created.
                    if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                img.setImageGLSurfaceView(glView);
                                img.setGLBitmap(b);
                                // The new image takes img1's current filter config, so a replaced
                                // or added photo matches the filter already shown in the first
                                // cell.
                                img.setFilterConfig(img1.getmCurConfig());

                                FrameLayout fl = (FrameLayout) img.getParent();
                                int fheight = fl.getHeight(), fwidth = fl.getWidth();
                                // DIMS[0] and DIMS[1] are the width and height that
                                // ViewUtils.getResizeDim returns for this bitmap inside the parent
                                // frame's current size.
                                int[] DIMS = ViewUtils.getResizeDim(b.getWidth(), b.getHeight(), fwidth, fheight);

                                img.setImageBitmap(b);
                                img.getLayoutParams().width = DIMS[0];
                                img.getLayoutParams().height = DIMS[1];
                                float scale;
                                // The larger ratio is chosen so the scaled image covers the frame
                                // on both axes. For example, with a 400x300 frame and DIMS of
                                // 400x200, the ratios are 1.0 and 1.5, so the scale is 1.5 and the
                                // image becomes 600x300: it fills the height and overflows the
                                // width.
                                if (((float) fwidth / (float) DIMS[0]) > ((float) fheight / (float) DIMS[1])) {
                                    scale = (float) fwidth / (float) DIMS[0];
                                } else {
                                    scale = (float) fheight / (float) DIMS[1];
                                }
                                img.setScaleX(scale);
                                img.setScaleY(scale);
                            }
                        });
                    }
                }
            });
            RelativeLayout glV_R = (RelativeLayout) v.findViewById(R.id.glview_container);
            glV_R.addView(glView);
        }
    }

    /**
     * Initialization of the gesture detector
     */
    private void initGd() {
        /**
         * Double tap gesture
         * Shows the popup window at the tapped position
         */
        gdetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            // An open popup is dismissed first so that showAtLocation places it again at the raw
            // screen coordinates of this tap.
            public boolean onDoubleTap(MotionEvent e) {
                if (mPopupWindow != null) {
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                    int cordX = (int) e.getRawX();
                    int cordY = (int) e.getRawY();
                    RelativeLayout rr = (RelativeLayout) view.findViewById(R.id.main_rel);
                    mPopupWindow.showAtLocation(rr, Gravity.TOP | Gravity.LEFT, cordX, cordY);
                }
                return true;
            }

            public boolean onDoubleTapEvent(MotionEvent e) {
                return true;
            }

            // Returning true from onDown reports the gesture as handled from its first event.
            public boolean onDown(MotionEvent e) {
                return true;
            }

            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
            }
        });
    }

    /**
     * Builds the popup once per view creation. The three text views act on focusedView, which the
     * image touch callback has set by the time a double tap opens the popup.
     */
    private void initPopupWindow() {
        // Initialize a new instance of LayoutInflater service
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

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
            mPopupWindow.setElevation(5.0f);
        }

        // Get references to the popup window buttons
        TextView cancelButton = (TextView) customView.findViewById(R.id.delete);
        // Variable names differ from the ids: the view with id delete (held in cancelButton) opens
        // the editor, the one with id cancel only dismisses, and open picks a replacement.
        TextView closeButton = (TextView) customView.findViewById(R.id.cancel);
        TextView openButton = (TextView) customView.findViewById(R.id.open);

        // Pick a new picture for the focused image
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss the popup window
                mPopupWindow.dismiss();
                // Request code 633 makes onActivityResult replace the bitmap at the focused cell's
                // index instead of appending.
                onGalleryButtonClick(633);
            }
        });
        // Open the focused image in the photo editor
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss the popup window
                mPopupWindow.dismiss();
                Bitmap b = getStoredBitmap(focusedView);
                // The editor receives its own mutable copy through its static field; the result
                // comes back through BPCM_PhotoEditorActivity.resultBitmap under request code 733.
                BPCM_PhotoEditorActivity.bitmap = b.copy(b.getConfig(), true);
                Intent intent = new Intent(getActivity(), BPCM_PhotoEditorActivity.class);
                intent.setAction(Intent.ACTION_MAIN);
                startActivityForResult(intent, 733);
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss the popup window
                mPopupWindow.dismiss();
            }
        });


    }

    /**
     * The request code is passed through unchanged so onActivityResult can tell an append (533)
     * from a replacement (633).
     */
    final void onGalleryButtonClick(int Result_CODE) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), Result_CODE);
    }

    /**
     * focusedView must be one of the three images with a bitmap at its index; otherwise bmp stays
     * null before the copy. A mutable copy is returned, so callers never change the stored bitmap.
     */
    final Bitmap getStoredBitmap(View imgView) {
        Bitmap bmp = null;
        if (imgView == img1) {
            bmp = BPCM_ImageGalleryActivity.selectedBitmaps.get(0);
        }
        if (imgView == img2) {
            bmp = BPCM_ImageGalleryActivity.selectedBitmaps.get(1);
        }
        if (imgView == img3) {
            bmp = BPCM_ImageGalleryActivity.selectedBitmaps.get(2);
        }

        bmp = bmp.copy(bmp.getConfig(), true);
        return bmp;
    }
    /**
     * set() replaces an existing entry, so the index for the view must already exist in the list;
     * any view other than the three images is ignored.
     */
    private void storeBitmap(View imgView, Bitmap b) {
        if (imgView == img1) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(0, b);
        }
        if (imgView == img2) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(1, b);
        }
        if (imgView == img3) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(2, b);
        }
    }

    /**
     * Added to the timestamp for each GL view id and incremented on every creation.
     */
    int extraCount = 1;

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final Context context = getActivity();
        // Canceled or failed picks and edits leave the list and the cells unchanged.
        if (resultCode == getActivity().RESULT_OK) {
            if (requestCode == 533) {
                try {
                    // The picked image is resampled against screenWidth before it is stored; an
                    // IOException is only logged, and nothing is added.
                    final Bitmap bmp = ViewUtils.getResampleImageBitmap(data.getData(), context, BPCM_MainActivity.screenWidth);
                    // The appended photo goes to the first empty cell, so its slot matches the list index.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, BPCM_ImageGalleryActivity.selectedBitmaps.size(),
                            img1, img2, img3);
                    BPCM_ImageGalleryActivity.selectedBitmaps.add(bmp);
                    // Appending uses setImageBitmap to set scaling and the touch listener on the
                    // newly filled cell; the GL view then takes over rendering.
                    setImageBitmap(bmp, (ImageView) focusedView);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, bmp);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 633) {
                try {
                    final Bitmap bmp = ViewUtils.getResampleImageBitmap(data.getData(), context, BPCM_MainActivity.screenWidth);
                    // A replacement only updates the list entry; the visible bitmap and its size
                    // are set by the new GL view's surface callback.
                    storeBitmap(focusedView, bmp);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, bmp);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 733) {
                // A mutable copy of the editor's static result is stored, so the list entry is a
                // separate Bitmap object from the one the editor holds.
                final Bitmap bmp = BPCM_PhotoEditorActivity.resultBitmap.copy(BPCM_PhotoEditorActivity.resultBitmap.getConfig(), true);
                storeBitmap(focusedView, bmp);
                createGLViewForImage(view, (GLFilterImageView) focusedView, bmp);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Any other view id returns before the picker opens; a tapped image becomes the target of
        // an append under request code 533.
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
            default:
                return;
        }
        onGalleryButtonClick(533);
    }

    /*=================================CALLBACKS====================================================*/
    @Override
    public void setGridPadding(int padding) {
        // padding arrives in dp. Each frame gets a full margin on its outer sides and half on
        // sides shared with a neighbour, so two neighbouring half margins add up to one full gap.
        // For example, 10 dp gives px p, with fl1's right margin p/2 plus fl2's left margin p/2.
        curPadding = ViewUtils.dpToPx(getActivity(), padding);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fl1.getLayoutParams();
        params.setMargins(curPadding, curPadding, curPadding / 2, curPadding);
        fl1.setLayoutParams(params);
        params = (RelativeLayout.LayoutParams) fl2.getLayoutParams();
        params.setMargins(curPadding / 2, curPadding, curPadding, curPadding / 2);
        fl2.setLayoutParams(params);
        params = (RelativeLayout.LayoutParams) fl3.getLayoutParams();
        params.setMargins(curPadding / 2, curPadding / 2, curPadding, curPadding);
        fl3.setLayoutParams(params);

        // Divider thickness uses at least 20 dp even when the grid padding is smaller.
        if (padding < 20) {
            curPadding = ViewUtils.dpToPx(getActivity(), 20);
        }
        div1.getLayoutParams().width = curPadding;
        // The divider is centred on the column boundary. For example, with rl1 540 px wide and a
        // 40 px divider, div1 sits at x = 520; div2 is centred on rl3's bottom edge the same way.
        div1.setX(rl1.getWidth() - curPadding / 2);
        div2.getLayoutParams().height = curPadding;
        div2.setY(rl3.getHeight() - curPadding / 2);
    }

    @Override
    public void setCornerRadius(int cornerRadius) {
        try {
            // The value is stored before the casts, so it is kept even if the casts throw and is
            // reapplied by optimizeLayout's posted runnable.
            curRadius = cornerRadius;
            ((RoundCornerFrameLayout) fl1).setCornerRadius(cornerRadius);
            ((RoundCornerFrameLayout) fl2).setCornerRadius(cornerRadius);
            ((RoundCornerFrameLayout) fl3).setCornerRadius(cornerRadius);
        } catch (Exception e) {
        }
    }

    @Override
    public void setFilterProgress(float progress) {
        // The same filter progress goes to all three images; setFilterConfig below does the same
        // for the config string.
        img1.setFilterProgress(progress);
        img2.setFilterProgress(progress);
        img3.setFilterProgress(progress);
    }

    @Override
    public void setFilterConfig(String config) {

        img1.setFilterConfig(config);
        img2.setFilterConfig(config);
        img3.setFilterConfig(config);
    }

    @Override
    public int setEffectConfigIndex(int index) {
        // Effect indices are returned unchanged, and setEffectProgress does nothing in this
        // layout.
        return index;
    }

    @Override
    public void setEffectProgress(int index, int progress) {
    }

    @Override
    public void onTouchCallback(View v) {
        // GestureTouchListener reports the touched image here, which makes it the target of later
        // popup actions.
        focusedView = v;
    }

    @Override
    public void onTouchUpCallback(View v) {

    }

    private void setImageBitmap(Bitmap bmp, ImageView img) {
        img.setImageBitmap(bmp);
        img.getLayoutParams().width = LayoutConstants.MATCH_PARENT;
        img.getLayoutParams().height = LayoutConstants.MATCH_PARENT;
        if (forShowOffOnly) {
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // In editing mode each image can be dragged and rotated, and its touches feed
            // gdetector so a double tap opens the popup.
            img.setOnTouchListener(new GestureTouchListener()
                    .enableRotation(true)
                    .setOnTouchCallbackListener(this)
                    .setGestureListener(gdetector));
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Always returns true so the divider keeps receiving move and up events after ACTION_DOWN.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.bringToFront();
                v.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divColor));

                // The divider moves by the same delta on each move, so the finger's local
                // coordinate returns near tX. Each dx is then only the step since the last event:
                // tX 20 and x 25 give dx -5, so rl1 grows 5 px, rl2 shrinks 5 px, and rl2 and div1
                // shift 5 px right.
                tX = event.getX();
                tY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                v.setBackgroundColor(Color.TRANSPARENT);
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                int dx = (int) (tX - x);
                int dy = (int) (tY - y);
                Log.i("movetest", "tX : " + tX + "  x : " + x + "  dx : " + dx);
                v.bringToFront();

                // div2 moves rows only while it stays inside the layout; div1 moves shift the columns
                if ((v.getId() == R.id.div2) && (!((v.getY() - dy + v.getHeight()) > (rl4.getY() + rl4.getHeight()) || (v.getY() - dy) < 0))) {
                    rl3.getLayoutParams().height -= dy;
                    // A size that goes negative hides the container with GONE; the same rule
                    // applies to rl4, rl1 and rl2.
                    if (rl3.getLayoutParams().height >= 0) {
                        rl3.setVisibility(View.VISIBLE);
                    } else {
                        rl3.setVisibility(View.GONE);
                    }
                    rl4.getLayoutParams().height += dy;
                    if (rl4.getLayoutParams().height >= 0) {
                        rl4.setVisibility(View.VISIBLE);
                    } else {
                        rl4.setVisibility(View.GONE);
                    }
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                    rl4.setY(rl4.getY() - dy);
                    v.setY(v.getY() - dy);
                } else if (v.getId() == R.id.div1) {
                    rl1.getLayoutParams().width -= dx;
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
                    rl2.requestLayout();
                    rl2.postInvalidate();
                    v.setX(v.getX() - dx);
                }
                // requestLayout makes the changed layout params take effect on the next layout
                // pass.
                v.requestLayout();
                v.postInvalidate();
                break;
        }
        return true;
    }
}
