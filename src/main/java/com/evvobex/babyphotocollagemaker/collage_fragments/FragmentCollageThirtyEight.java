/*
 * Shows a six-photo collage inside a square and lets the user fill, replace, edit, filter, round
 * and space its cells. Cells img1 to img6 stand for indexes 0 to 5 of the static list
 * BPCM_ImageGalleryActivity.selectedBitmaps. focusedView names the cell that the next gallery
 * pick, editor result or popup action applies to. onViewCreated finds the views and, unless
 * forShowOffOnly is set, wires divider drags and cell taps; it then fills cells from the list and
 * builds the popup. Picked and edited photos come back through onActivityResult under request
 * codes 533 (add a photo to the tapped cell), 633 (replace the focused photo) and 733 (photo
 * editor output).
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

public class FragmentCollageThirtyEight extends Fragment implements View.OnClickListener, View.OnTouchListener, OnTouchCallbackListener, TouchCallbackListener {

    /**
     * Frames around the six photos. setGridPadding sets their margins, and setCornerRadius casts
     * them to RoundCornerFrameLayout.
     */
    FrameLayout fl1, fl2, fl3, fl4, fl5, fl6;

    /**
     * Panels placed by optimizeLayout and resized by divider drags in onTouch. div1 splits
     * rl1/rl2, div2 splits rl3/rl4, div3 splits rl5/rl6, and div4 and div5 split rl7/rl8/rl9.
     */
    private RelativeLayout rl1, rl2, rl3, rl4, rl5, rl6, rl7, rl8, rl9;
    /**
     * Package-visible because SurfaceBitmapRunnable copies img1's current filter config onto each
     * new GL surface.
     */
    GLFilterImageView img1;
    private GLFilterImageView img2, img3, img4, img5, img6;
    /**
     * Root view from onViewCreated, kept so that onActivityResult can add GL surfaces to its
     * glview_container.
     */
    View view;
    PopupWindow mPopupWindow;
    private View div1, div2, div3, div4, div5;
    /**
     * Cell that popup actions and activity results apply to. It is set by cell taps in onClick, by
     * GestureTouchListener through onTouchCallback, and for request 533 by
     * ViewUtils.firstEmptyCell.
     */
    View focusedView;
    private GestureDetector gdetector;
    /**
     * Starts as a raw resource integer. setGridPadding replaces it with pixels and then with the
     * divider thickness, which is never below 20dp.
     */
    int curPadding = 0;
    int curRadius = 0;
    /**
     * Read from the arguments in onViewCreated. When true, no touch or click listeners are wired,
     * no GL surfaces are created and photos are center-cropped.
     */
    private boolean forShowOffOnly;
    /**
     * Added to the timestamp-based view id so that surfaces created within the same millisecond
     * still get different ids.
     */
    int extraCount = 1;


    /**
     * Adds a GL surface for one cell to glview_container. The surface-created callback receives
     * the cell, the surface and the bitmap. Each call adds one more surface; this method removes
     * none.
     */
    private void createGLViewForImage(View view, GLFilterImageView img, Bitmap bitmap) {
        if (!forShowOffOnly) {
            final ImageGLSurfaceView mainImageView = new ImageGLSurfaceView(getActivity(), null);
            // Casting the millisecond time to int keeps only its low 32 bits. Because extraCount
            // grows, two calls within one millisecond still yield different ids, for example t+1
            // and t+2.
            mainImageView.setId((int) System.currentTimeMillis() + extraCount);
            extraCount++;
            mainImageView.setSurfaceCreatedCallback(new SurfaceCreatedCallback4(this, img, mainImageView, bitmap));
            RelativeLayout rel = (RelativeLayout) view.findViewById(R.id.glview_container);
            rel.addView(mainImageView);
        }
    }


    /**
     * Maps the cell to its list index through six independent checks and returns a mutable copy.
     * Precondition: focusedView is one of img1 to img6 and the list has an entry at that index.
     * Otherwise b stays null, or get throws.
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
        return b.copy(b.getConfig(), true);
    }


    /**
     * Must run before any setImageBitmap call, since each cell's GestureTouchListener receives
     * gdetector when it is attached.
     */
    private void initGd() {
        gdetector = new GestureDetector(getActivity(), new PopupGestureListener8(this));
    }

    /**
     * Builds the popup from popup_dialog: open goes to GalleryPickClickListener3, delete to the
     * editor launcher, and cancel only dismisses. mPopupWindow is shared with those listeners.
     */
    private void initPopupWindow() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        View popupView = inflater.inflate(R.layout.popup_dialog, null);

        mPopupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // setElevation exists only from API 21, so older devices get a flat popup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }
        TextView delete = (TextView) popupView.findViewById(R.id.delete);
        TextView cancel = (TextView) popupView.findViewById(R.id.cancel);
        TextView open = (TextView) popupView.findViewById(R.id.open);
        open.setOnClickListener(new GalleryPickClickListener3(this));
        delete.setOnClickListener(new EditorLaunchClickListener(this));
        cancel.setOnClickListener(new PopupDismissClickListener(this));
    }


    /**
     * The flag travels in the arguments Bundle because Android restores fragment arguments when it
     * recreates the fragment; onViewCreated reads it back from there.
     */
    public static FragmentCollageThirtyEight newInstance(boolean forShowOffOnly) {

        FragmentCollageThirtyEight f = new FragmentCollageThirtyEight();
        Bundle args = new Bundle();
        args.putBoolean("forShowOffOnly", forShowOffOnly);
        f.setArguments(args);
        return f;
    }


    /**
     * Opens a chooser for an image pick. The given id becomes the request code, so
     * onActivityResult decides from it whether the photo is added (533) or replaces one (633).
     */
    final void onGalleryButtonClick(int id) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), id);
    }

    /**
     * Makes main_rel a square of side BPCM_MainActivity.screenWidth. It then places each panel
     * with ViewUtils.optimizeView using multiples of LayoutConstants.S_3P or MATCH_PARENT.
     */
    final void optimizeLayout(View view) {
        RelativeLayout rel = (RelativeLayout) view.findViewById(R.id.main_rel);
        rel.getLayoutParams().width = BPCM_MainActivity.screenWidth;
        rel.getLayoutParams().height = BPCM_MainActivity.screenWidth;
        rel.invalidate();
        ViewUtils.optimizeView(rl1, 0, 0, LayoutConstants.S_3P * 2, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl2, LayoutConstants.S_3P * 2, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl3, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);
        ViewUtils.optimizeView(rl4, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P * 2);
        ViewUtils.optimizeView(rl5, 0, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl6, LayoutConstants.S_3P, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl7, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);
        ViewUtils.optimizeView(rl8, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);
        ViewUtils.optimizeView(rl9, 0, LayoutConstants.S_3P * 2, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);
        // Posted rather than run directly, so the padding step runs on a later pass of the UI
        // queue, after these size changes.
        view.post(new GridPaddingRunnable7(this));
    }

    /**
     * Shows the bitmap in the cell at full size. Show-off mode center-crops with no touch
     * handling. Editing mode fits the whole photo and attaches pan, zoom and rotate gestures that
     * report back through onTouchCallback and share gdetector.
     */
    private void setImageBitmap(Bitmap bitmap, ImageView imgView) {
        imgView.setImageBitmap(bitmap);
        imgView.getLayoutParams().width = LayoutConstants.MATCH_PARENT;
        imgView.getLayoutParams().height = LayoutConstants.MATCH_PARENT;
        if (forShowOffOnly) {
            imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imgView.setOnTouchListener(new GestureTouchListener().enableRotation(true)
                    .setOnTouchCallbackListener(this).setGestureListener(gdetector));
        }
    }

    /**
     * Writes b into the list slot of the focused cell, replacing the old photo. If focusedView is
     * none of the six cells, nothing changes. It does not update the ImageView itself; callers
     * follow with createGLViewForImage.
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
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and editor exits arrive with another result code and leave every cell
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 533) {
                try {
                    // The picked image is resampled against the screen width before it is stored.
                    // On an IOException the stack trace is printed and nothing is added or shown.
                    Bitmap b = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    // The appended photo goes to the first empty cell, so its slot matches the list index.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, BPCM_ImageGalleryActivity.selectedBitmaps.size(),
                            img1, img2, img3, img4, img5, img6);
                    // Append only after focus has moved to the first empty cell. Otherwise a tap
                    // on, say, img5 while only two photos exist would show the photo in img5 but
                    // store it at index 2.
                    BPCM_ImageGalleryActivity.selectedBitmaps.add(b);
                    setImageBitmap(b, (ImageView) focusedView);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, b);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Replace case: the focused slot's list entry is overwritten, and a new GL surface is
            // added for that cell.
            if (requestCode == 633) {
                try {
                    Bitmap b = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    storeBitmap(focusedView, b);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, b);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 733) {
                // Takes a mutable copy of the editor's static output, so the list never holds the
                // editor's own bitmap.
                Bitmap b = BPCM_PhotoEditorActivity.resultBitmap.copy(BPCM_PhotoEditorActivity.resultBitmap.getConfig(), true);
                storeBitmap(focusedView, b);
                createGLViewForImage(view, (GLFilterImageView) focusedView, b);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping any cell makes it the focus and opens the gallery under 533. For example,
        // tapping img4 sets focusedView to img4 before the picker opens.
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
                // Clicks from any other view return here without opening the gallery.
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
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.bpcm_fragment_collage_38, container, false);
    }


    /**
     * Touch point at ACTION_DOWN in the divider's own coordinates. MOVE events are measured
     * against it.
     */
    private float tX = 0, tY = 0;

    // Dragging a divider resizes the panels on both sides of it, within its bounds.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.bringToFront();
                v.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divColor));
                tX = event.getX();
                tY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float tX1 = event.getX();
                float tY1 = event.getY();
                // Offsets are down point minus current point, so they are positive when the finger
                // moves left or up. Example: down at x=10, move to x=25 gives offsetX=-15, and
                // div1 then widens rl1 by 15, narrows rl2 by 15 and shifts rl2 and the divider
                // right by 15.
                int offsetX = (int) (tX - tX1);
                int offsetY = (int) (tY - tY1);
                v.bringToFront();
                if (v.getId() == R.id.div1
                        && !(v.getX() - offsetX + v.getWidth() > rl2.getX() + rl2.getWidth())
                        && !(v.getX() - offsetX < 0)) {
                    // This branch runs only if the moved divider stays between x=0 and the right
                    // edge of rl2. A drag past either edge is dropped for that event.
                    rl1.getLayoutParams().width = rl1.getLayoutParams().width - offsetX;
                    // Widths are allowed to go negative; a panel with negative width is hidden
                    // with GONE until a later drag brings it back to zero or more.
                    if (rl1.getLayoutParams().width >= 0) {
                        rl1.setVisibility(View.VISIBLE);
                    } else {
                        rl1.setVisibility(View.GONE);
                    }
                    rl2.getLayoutParams().width = rl2.getLayoutParams().width + offsetX;
                    if (rl2.getLayoutParams().width >= 0) {
                        rl2.setVisibility(View.VISIBLE);
                    } else {
                        rl2.setVisibility(View.GONE);
                    }
                    // When rl1 is wider than rl5, rl6 is set to the difference, so rl5 plus rl6
                    // again spans rl1's width.
                    if (rl1.getLayoutParams().width > rl5.getLayoutParams().width) {
                        rl6.getLayoutParams().width = rl1.getLayoutParams().width - rl5.getLayoutParams().width;
                    }
                    rl2.setX(rl2.getX() - offsetX);
                    rl2.requestLayout();
                    rl2.postInvalidate();
                    v.setX(v.getX() - offsetX);
                } else if (v.getId() == R.id.div2
                        && !(v.getY() - offsetY + v.getHeight() > rl4.getY() + rl4.getHeight())
                        && !(v.getY() - offsetY < 0)) {
                    // Vertical split between rl3 and rl4, bounded by the top of the parent and the
                    // bottom of rl4.
                    rl3.getLayoutParams().height = rl3.getLayoutParams().height - offsetY;
                    if (rl3.getLayoutParams().height >= 0) {
                        rl3.setVisibility(View.VISIBLE);
                    } else {
                        rl3.setVisibility(View.GONE);
                    }
                    rl4.getLayoutParams().height = rl4.getLayoutParams().height + offsetY;
                    if (rl4.getLayoutParams().height >= 0) {
                        rl4.setVisibility(View.VISIBLE);
                    } else {
                        rl4.setVisibility(View.GONE);
                    }
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                    rl4.setY(rl4.getY() - offsetY);
                    v.setY(v.getY() - offsetY);
                } else if (v.getId() == R.id.div3
                        && !(v.getX() - offsetX + v.getWidth() > rl6.getX() + rl6.getWidth())
                        && !(v.getX() - offsetX < 0)) {
                    // Horizontal split between rl5 and rl6, bounded by x=0 and the right edge of
                    // rl6.
                    rl5.getLayoutParams().width = rl5.getLayoutParams().width - offsetX;
                    if (rl5.getLayoutParams().width >= 0) {
                        rl5.setVisibility(View.VISIBLE);
                    } else {
                        rl5.setVisibility(View.GONE);
                    }
                    rl6.getLayoutParams().width = rl6.getLayoutParams().width + offsetX;
                    if (rl6.getLayoutParams().width >= 0) {
                        rl6.setVisibility(View.VISIBLE);
                    } else {
                        rl6.setVisibility(View.GONE);
                    }
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().width + "  rl2 : " + rl2.getLayoutParams().width);
                    rl6.setX(rl6.getX() - offsetX);
                    rl6.requestLayout();
                    rl6.postInvalidate();
                    v.setX(v.getX() - offsetX);
                } else if (v.getId() == R.id.div4
                        && !(v.getY() - offsetY + v.getHeight() > div5.getY() + div5.getHeight())
                        && !(v.getY() - offsetY < 0)) {
                    // rl7/rl8 split, bounded by y=0 and the bottom of div5, so div4 cannot be
                    // dragged below div5.
                    rl7.getLayoutParams().height = rl7.getLayoutParams().height - offsetY;
                    if (rl7.getLayoutParams().height >= 0) {
                        rl7.setVisibility(View.VISIBLE);
                    } else {
                        rl7.setVisibility(View.GONE);
                    }
                    rl8.getLayoutParams().height = rl8.getLayoutParams().height + offsetY;
                    if (rl8.getLayoutParams().height >= 0) {
                        rl8.setVisibility(View.VISIBLE);
                    } else {
                        rl8.setVisibility(View.GONE);
                    }
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                    rl8.setY(rl8.getY() - offsetY);
                    v.setY(v.getY() - offsetY);
                } else if (v.getId() == R.id.div5
                        && !(v.getY() - offsetY + v.getHeight() > rl9.getY() + rl9.getHeight())
                        && !(v.getY() - offsetY < div4.getY())) {
                    // rl8/rl9 split. Its top bound is div4's y, so div5 never rises above div4,
                    // and its bottom bound is the bottom of rl9.
                    rl8.getLayoutParams().height = rl8.getLayoutParams().height - offsetY;
                    if (rl8.getLayoutParams().height >= 0) {
                        rl8.setVisibility(View.VISIBLE);
                    } else {
                        rl8.setVisibility(View.GONE);
                    }
                    rl9.getLayoutParams().height = rl9.getLayoutParams().height + offsetY;
                    if (rl9.getLayoutParams().height >= 0) {
                        rl9.setVisibility(View.VISIBLE);
                    } else {
                        rl9.setVisibility(View.GONE);
                    }
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                    rl9.setY(rl9.getY() - offsetY);
                    v.setY(v.getY() - offsetY);
                }
                v.requestLayout();
                v.postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
                v.setBackgroundColor(Color.TRANSPARENT);
                break;
        }
        // Returning true consumes DOWN, so this view keeps receiving the MOVE and UP events of the
        // drag.
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Kept for onActivityResult, which adds GL surfaces to this view's container after the
        // photo picker returns.
        this.view = view;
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
        div1 = view.findViewById(R.id.div1);
        div2 = view.findViewById(R.id.div2);
        div3 = view.findViewById(R.id.div3);
        div4 = view.findViewById(R.id.div4);
        div5 = view.findViewById(R.id.div5);
        // Show-off mode skips every listener, so dividers and cells cannot be changed.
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
        // Queued on the view so that it runs after this method returns, not during view creation.
        view.post(new OptimizeLayoutRunnable10(this, view));
        initGd();
        // Fills cells in list order: with three photos, img1 to img3 are shown and img4 to img6
        // stay empty until tapped and filled under 533.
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
        // Built last, after every cell has been filled.
        initPopupWindow();
    }

    @Override
    public void setFilterConfig(String config) {
        // Every cell gets the same filter, which is why SurfaceBitmapRunnable can copy img1's
        // config onto new surfaces.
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

    @Override
    public void onTouchCallback(View hitView) {
        // The touched cell becomes the target of the popup's open, edit and cancel actions.
        focusedView = hitView;
    }

    @Override
    public void onTouchUpCallback(View hitView) {
    }

    @Override
    public void setCornerRadius(int dp) {
        curRadius = dp;
        // The six casts run in order. The first one that throws ends the block silently, leaving
        // later frames unchanged; curRadius is already updated either way.
        try {
            ((RoundCornerFrameLayout) fl1).setCornerRadius(dp);
            ((RoundCornerFrameLayout) fl2).setCornerRadius(dp);
            ((RoundCornerFrameLayout) fl3).setCornerRadius(dp);
            ((RoundCornerFrameLayout) fl4).setCornerRadius(dp);
            ((RoundCornerFrameLayout) fl5).setCornerRadius(dp);
            ((RoundCornerFrameLayout) fl6).setCornerRadius(dp);
        } catch (Exception ignored) {
        }
    }

    @Override
    public int setEffectConfigIndex(int index) {
        // Returns the index unchanged and stores nothing.
        return index;
    }

    @Override
    public void setEffectProgress(int index, int progress) {
    }

    @Override
    public void setGridPadding(int dp) {
        // Outer edges get the full padding and inner edges half, so neighbouring frames together
        // leave one full gap. Example: 20px gives fl1 margins of 20, 20, 10 and 10.
        curPadding = ViewUtils.dpToPx(getActivity(), dp);
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) fl1.getLayoutParams();
        lp1.setMargins(curPadding, curPadding, curPadding / 2, curPadding / 2);

        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) fl2.getLayoutParams();
        lp2.setMargins(curPadding / 2, curPadding, curPadding / 2, curPadding / 2);

        RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) fl3.getLayoutParams();
        lp3.setMargins(curPadding, curPadding / 2, curPadding / 2, curPadding);

        RelativeLayout.LayoutParams lp4 = (RelativeLayout.LayoutParams) fl4.getLayoutParams();
        lp4.setMargins(curPadding / 2, curPadding, curPadding, curPadding / 2);

        RelativeLayout.LayoutParams lp5 = (RelativeLayout.LayoutParams) fl5.getLayoutParams();
        lp5.setMargins(curPadding / 2, curPadding / 2, curPadding, curPadding / 2);

        RelativeLayout.LayoutParams lp6 = (RelativeLayout.LayoutParams) fl6.getLayoutParams();
        lp6.setMargins(curPadding / 2, curPadding / 2, curPadding, curPadding);

        fl1.setLayoutParams(lp1);
        fl2.setLayoutParams(lp2);
        fl3.setLayoutParams(lp3);
        fl4.setLayoutParams(lp4);
        fl5.setLayoutParams(lp5);
        fl6.setLayoutParams(lp6);

        // From here curPadding is the divider thickness, not the frame margin. Requests below 20dp
        // keep dividers at 20dp so they stay easy to drag.
        if (dp < 20) {
            curPadding = ViewUtils.dpToPx(getActivity(), 20);
        }
        div1.getLayoutParams().width = curPadding;
        div2.getLayoutParams().height = curPadding;
        div3.getLayoutParams().width = curPadding;
        div4.getLayoutParams().height = curPadding;
        div5.getLayoutParams().height = curPadding;
        // Each divider is centred on its panel edge. Example: rl1 720px wide with a thickness of
        // 40 puts div1 at x=700, spanning 700 to 740.
        div1.setX(rl1.getWidth() - curPadding / 2);
        div2.setY(rl3.getHeight() - curPadding / 2);
        div3.setX(rl5.getWidth() - curPadding / 2);
        div4.setY(rl7.getHeight() - curPadding / 2);
        div5.setY(rl8.getY() + rl8.getHeight() - curPadding / 2);

    }

}
