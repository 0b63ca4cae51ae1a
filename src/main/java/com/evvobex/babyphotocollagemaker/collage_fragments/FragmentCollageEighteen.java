/*
 * Shows a four-photo collage and, unless it is built as a preview, lets the user pick, replace and
 * edit cell photos and drag three dividers to resize cells. Cells are filled from the static
 * BPCM_ImageGalleryActivity.selectedBitmaps list, with index i going to img(i+1). A click on an
 * image starts a picker with request 533. A double tap opens a popup whose entries start the
 * picker with 633 or the editor with 733, and onActivityResult stores each result in the list and
 * builds a fresh GL surface for it. focusedView is the state these flows share to name the target
 * cell. Sizing, padding and corner radius are applied by posted runnables once the view exists.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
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
import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;
import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;
import com.evvobex.babyphotocollagemaker.Utils.TouchCallbackListener;
import com.evvobex.babyphotocollagemaker.Utils.LayoutConstants;
import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;
import com.evvobex.babyphotocollagemaker.Utils.GestureTouchListener;
import com.evvobex.babyphotocollagemaker.Utils.OnTouchCallbackListener;
import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

import java.io.IOException;

import org.wysaid.view.ImageGLSurfaceView;

public class FragmentCollageEighteen extends Fragment implements View.OnClickListener,
        View.OnTouchListener,
        TouchCallbackListener,
        OnTouchCallbackListener {

    /**
     * Root view kept from onViewCreated; later results and double taps find the GL container and
     * main_rel through it.
     */
    View view;
    private RelativeLayout rl1;
    private RelativeLayout rl2;
    private RelativeLayout rl3;
    private RelativeLayout rl4;
    private RelativeLayout rl5;
    FrameLayout fl1;
    FrameLayout fl2;
    FrameLayout fl3;
    FrameLayout fl4;
    /**
     * Built by initPopupWindow at the end of onViewCreated and null before that.
     */
    PopupWindow mPopupWindow;
    /**
     * Target cell for picker and editor results. It is set by onClick, by onTouchCallback, and,
     * for request 533, by firstEmptyCell.
     */
    View focusedView;

    GLFilterImageView img1;
    private GLFilterImageView img2;
    private GLFilterImageView img3;
    private GLFilterImageView img4;

    /**
     * Starts as the default_padding resource integer. setGridPadding overwrites it with a pixel
     * value that is also used as the divider thickness.
     */
    int curPadding = 0;
    int curRadius = 0;
    private View div1, div2, div3;

    /**
     * Added to the time-based id so two GL views created in the same millisecond still get
     * different ids.
     */
    int extraCount = 1;
    /**
     * True for a preview: no GL views, no touch or click listeners, and center-crop images.
     */
    private boolean forShowOffOnly;
    private GestureDetector gdetector;

    /**
     * Touch point recorded on ACTION_DOWN in the divider's own coordinates; every ACTION_MOVE
     * measures its delta from it.
     */
    private float tX = 0;
    private float tY = 0;

    /**
     * Adds a new GL surface to glview_container for one image. SurfaceCreatedListener later
     * attaches it to img along with the bitmap. Nothing is created in preview mode.
     */
    private void createGLViewForImage(View v, final GLFilterImageView img, final Bitmap bitmap) {
        if ( !forShowOffOnly ) {
            final ImageGLSurfaceView mainImageView = new ImageGLSurfaceView(getActivity(), null);
            mainImageView.setId((int) System.currentTimeMillis() + extraCount);
            extraCount++;
            mainImageView.setSurfaceCreatedCallback(
                    new SurfaceCreatedListener(this, img, mainImageView, bitmap));
            ((RelativeLayout) v.findViewById(R.id.glview_container)).addView(
                    mainImageView
            );
        }
    }

    /**
     * Finds the list slot by comparing view identity against img1 to img4 and returns a mutable
     * copy, so the caller can change it without altering the stored entry.
     */
    final Bitmap getStoredBitmap(View focusedView) {
        Bitmap orgBmp = null;
        if ( focusedView == img1 )
            orgBmp = BPCM_ImageGalleryActivity.selectedBitmaps.get(0);
        if ( focusedView == img2 )
            orgBmp = BPCM_ImageGalleryActivity.selectedBitmaps.get(1);
        if ( focusedView == img3 )
            orgBmp = BPCM_ImageGalleryActivity.selectedBitmaps.get(2);
        if ( focusedView == img4 )
            orgBmp = BPCM_ImageGalleryActivity.selectedBitmaps.get(3);
        return orgBmp.copy(orgBmp.getConfig(), true);
    }

    /**
     * Must run before setImageBitmap, which hands gdetector to each image's touch listener.
     */
    private void initGd() {
        gdetector = new GestureDetector(
                getActivity(),
                new DoubleTapListener(this));
    }

    private void initPopupWindow() {
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_dialog, null);
        mPopupWindow = new PopupWindow(popupView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // setElevation exists only from API 21 on, so older devices show the popup flat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }
        TextView delete = popupView.findViewById(R.id.delete);
        TextView cancel = popupView.findViewById(R.id.cancel);
        TextView replace = popupView.findViewById(R.id.open);
        // The entry with id open replaces the photo, the one with id delete opens the editor, and
        // cancel only closes the popup.
        replace.setOnClickListener(new ReplacePhotoClickListener(this)
        );
        delete.setOnClickListener(
                new EditPhotoClickListener(this)
        );
        cancel.setOnClickListener(
                new DismissPopupClickListener(this)
        );
    }

    /**
     * The flag travels in the arguments bundle, so a recreated fragment still has it;
     * onViewCreated reads it back.
     */
    public static FragmentCollageEighteen newInstance(boolean forShowOffOnly) {

        FragmentCollageEighteen fragment = new FragmentCollageEighteen();
        Bundle args = new Bundle();
        args.putBoolean("forShowOffOnly", forShowOffOnly);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Opens a chooser for any image. The request code tells onActivityResult whether to append the
     * photo (533) or replace the focused one (633).
     */
    final void onGalleryButtonClick(int requestCode) {
        Intent photoPickerIntent = new Intent();
        photoPickerIntent.setType("image/*");
        photoPickerIntent.setAction(Intent.ACTION_PICK);
        Intent destIntent = Intent.createChooser(photoPickerIntent, getResources().getString(R.string.select_picture));
        startActivityForResult(destIntent, requestCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bpcm_fragment_collage_18, container, false);
    }

    /**
     * Makes main_rel a square of screen-width side. rl1 and rl2 share the S_2P size, with rl2
     * offset by S_2P. rl3 to rl5 get S_3P sizes at offsets 0, S_3P and 2*S_3P, so they stack.
     */
    final void optimizeLayout(View v) {
        RelativeLayout mainRel = v.findViewById(R.id.main_rel);
        mainRel.getLayoutParams().width = BPCM_MainActivity.screenWidth;
        mainRel.getLayoutParams().height = BPCM_MainActivity.screenWidth;
        mainRel.invalidate();
        ViewUtils.optimizeView(rl1, 0, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl2, LayoutConstants.S_2P, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl3, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);
        ViewUtils.optimizeView(rl4, 0, 1 * LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);
        ViewUtils.optimizeView(rl5, 0, 2 * LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_3P);
        // Padding and divider positions read cell sizes, so they are applied on a later UI pass,
        // after these sizes take effect.
        v.post( new GridPaddingRunnable(this) );

    }

    /**
     * In edit mode the image fits inside its cell and gets a gesture listener with rotation
     * enabled. In preview mode it fills the cell cropped.
     */
    private void setImageBitmap(Bitmap bitmap, ImageView img) {
        img.setImageBitmap(bitmap);
        img.getLayoutParams().width = LayoutConstants.MATCH_PARENT;
        img.getLayoutParams().height = LayoutConstants.MATCH_PARENT;
        if (!forShowOffOnly) {
            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
            img.setOnTouchListener(new GestureTouchListener()
                    .enableRotation(true)
                    .setOnTouchCallbackListener(this)
                    .setGestureListener(gdetector));
        } else {
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    /**
     * Writes b into the slot of the matching image. A view that matches none leaves the list
     * unchanged.
     */
    private void storeBitmap(View focusedView, Bitmap b) {
        if ( focusedView == img1 )
            BPCM_ImageGalleryActivity.selectedBitmaps.set(0, b);
        if ( focusedView == img2 )
            BPCM_ImageGalleryActivity.selectedBitmaps.set(1, b);
        if ( focusedView == img3 )
            BPCM_ImageGalleryActivity.selectedBitmaps.set(2, b);
        if ( focusedView == img4 )
            BPCM_ImageGalleryActivity.selectedBitmaps.set(3, b);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers or edits fall through with no change.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 533) {
                try {
                    Bitmap b = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    // The appended photo goes to the first empty cell, so its slot matches the list index.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, BPCM_ImageGalleryActivity.selectedBitmaps.size(),
                            img1, img2, img3, img4);
                    // Appended after firstEmptyCell has seen the old size, so the new index lines
                    // up with the chosen cell.
                    BPCM_ImageGalleryActivity.selectedBitmaps.add(b);
                    setImageBitmap(b, (ImageView) focusedView);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, b);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 633) {
                try {
                    Bitmap b = ViewUtils.getResampleImageBitmap(data.getData(),
                            getActivity(), BPCM_MainActivity.screenWidth);
                    // The ImageView itself is not set here. SurfaceImageRunnable shows the bitmap
                    // once the new surface is created.
                    storeBitmap(focusedView, b);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, b);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if ( requestCode == 733 ) {
                // Copied so the stored entry is independent of the editor's static result field.
                Bitmap returned = BPCM_PhotoEditorActivity.resultBitmap.copy(
                        BPCM_PhotoEditorActivity.resultBitmap.getConfig(),
                        true);
                storeBitmap(focusedView, returned);
                createGLViewForImage( view, (GLFilterImageView) focusedView, returned);
            }
        }
    }

    @Override
    public void onClick(View v) {
        View img = null;
        switch (v.getId()) {
            case R.id.img1:
                img = img1;
                break;
            case R.id.img2:
                img = img2;
                break;
            case R.id.img3:
                img = img3;
                break;
            case R.id.img4:
                img = img4;
                break;
            // Clicks from any other view return without opening a picker.
            default:
                return;
        }
        focusedView = img;
        onGalleryButtonClick(533);
    }

    // Dragging a divider resizes the cells on both sides of it.
    @SuppressLint("WrongConstant")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int dx = 0;
        int dy = 0;
        // dx and dy are positive when the finger moves left or up. For example, with tX 10 and eX
        // 30, dx is -20: rl1 grows by 20, rl2 shrinks by 20, and rl2 and div1 move right by 20, so
        // the boundary follows the finger.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raising the divider keeps it above the cells it overlaps while it is dragged.
                v.bringToFront();
                v.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divColor));
                tX = event.getX();
                tY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float eX = event.getX();
                float eY = event.getY();
                dy = (int) (tY - eY);
                dx = (int) (tX - eX);
                Log.i("movetest", "tX : " + tX + "  x : " + eX + "  dx : " + dx);
                v.bringToFront();
                // A move is applied only while div1 stays between x 0 and rl2's right edge.
                // Otherwise the frame is ignored and tX is kept, so a later move inside the range
                // resumes.
                if (v.getId() == R.id.div1 && !(
                        (v.getX() - dx + v.getWidth() > rl2.getX() + rl2.getWidth()) ||
                                (v.getX() - dx < 0)
                )
                        ) {
                    rl1.getLayoutParams().width -= dx;
                    // A width that goes below zero hides the cell instead of drawing it.
                    if (rl1.getLayoutParams().width >= 0)
                        rl1.setVisibility(View.VISIBLE);
                    else
                        rl1.setVisibility(View.GONE);
                    rl2.getLayoutParams().width += dx;
                    if (rl2.getLayoutParams().width >= 0)
                        rl2.setVisibility(View.VISIBLE);
                    else
                        rl2.setVisibility(View.GONE);
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().width + "  rl2 : " + rl2.getLayoutParams().width);
                    rl2.setX(rl2.getX() - dx);
                    rl2.requestLayout();
                    rl2.postInvalidate();
                    v.setX(v.getX() - dx);
                } else if (v.getId() == R.id.div2 && !(
                        (v.getY() - dy + v.getHeight() > div3.getY() + div3.getHeight()) ||
                                (v.getY() - dy < 0)
                )
                        ) {
                    rl3.getLayoutParams().height -= dy;
                    if ( rl3.getLayoutParams().height >= 0 )
                        rl3.setVisibility( View.VISIBLE );
                    else
                        rl3.setVisibility( View.GONE );
                    rl4.getLayoutParams().height += dy;
                    if ( rl4.getLayoutParams().height >= 0 )
                        rl4.setVisibility( View.VISIBLE );
                    else
                        rl4.setVisibility( View.GONE );
                    Log.i( "movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height );
                    rl4.setY( rl4.getY() - dy );
                    v.setY( v.getY() - dy );

                } else if (v.getId() == R.id.div3 && !(
                        (v.getY() - dy + v.getHeight() > rl5.getY() + rl5.getHeight()) ||
                                (v.getY() - dy < div2.getY())
                )
                        ) {
                    rl4.getLayoutParams().height -= dy;
                    if ( rl4.getLayoutParams().height >= 0 )
                        rl4.setVisibility( View.VISIBLE );
                    else
                        rl4.setVisibility( View.GONE );
                    rl5.getLayoutParams().height += dy;
                    if ( rl5.getLayoutParams().height >= 0 )
                        rl5.setVisibility( View.VISIBLE );
                    else
                        rl5.setVisibility( View.GONE );
                    Log.i( "movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height );
                    rl5.setY( rl5.getY() - dy );
                    v.setY( v.getY() - dy );
                }
                v.requestLayout();
                v.postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Colour 0 is fully transparent, removing the drag highlight.
                v.setBackgroundColor(0);
                break;
        }
        // Always consuming the event keeps the MOVE and UP events of the gesture coming to the
        // divider.
        return true;
    }

    @Override
    public void onTouchCallback(View v) {
        // The image the gesture listener reports becomes the target for the popup's replace and
        // edit actions.
        focusedView = v;
    }

    @Override
    public void onTouchUpCallback(View v) {
    }


    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {

        view = v;
        curPadding = getActivity().getResources().getInteger(R.integer.default_padding);
        curRadius = getActivity().getResources().getInteger(R.integer.default_radus);
        // Read before the listener setup and setImageBitmap, both of which branch on it.
        this.forShowOffOnly = getArguments().getBoolean("forShowOffOnly");
        rl1 = v.findViewById(R.id.rl1);
        rl2 = v.findViewById(R.id.rl2);
        rl3 = v.findViewById(R.id.rl3);
        rl4 = v.findViewById(R.id.rl4);
        rl5 = v.findViewById(R.id.rl5);
        fl1 = v.findViewById(R.id.fl1);
        fl2 = v.findViewById(R.id.fl2);
        fl3 = v.findViewById(R.id.fl3);
        fl4 = v.findViewById(R.id.fl4);
        img1 = v.findViewById(R.id.img1);
        img2 = v.findViewById(R.id.img2);
        img3 = v.findViewById(R.id.img3);
        img4 = v.findViewById(R.id.img4);
        div1 = v.findViewById(R.id.div1);
        div2 = v.findViewById(R.id.div2);
        div3 = v.findViewById(R.id.div3);
        if (!forShowOffOnly) {
            div1.setOnTouchListener(this);
            div2.setOnTouchListener(this);
            div3.setOnTouchListener(this);
            img1.setOnClickListener(this);
            img2.setOnClickListener(this);
            img3.setOnClickListener(this);
            img4.setOnClickListener(this);
            ViewUtils.blinkMe(getActivity(), div1);
        }
        super.onViewCreated(v, savedInstanceState);
        // Posted so the layout sizing runs after onViewCreated returns.
        v.post(new OptimizeLayoutRunnable(this, v));
        initGd();
        // Cells fill in list order; with two bitmaps, only img1 and img2 get images and GL views.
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
        // Built last, so the popup stays null, and double taps do nothing, until this point.
        initPopupWindow();
    }

    @Override
    public void setCornerRadius(int cornerRadius) {
        // Stored first so GridPaddingRunnable can apply it again later. Any exception in the casts
        // stops the remaining frames without notice.
        this.curRadius = cornerRadius;
        try {
            ((RoundCornerFrameLayout) fl1).setCornerRadius(cornerRadius);
            ((RoundCornerFrameLayout) fl2).setCornerRadius(cornerRadius);
            ((RoundCornerFrameLayout) fl3).setCornerRadius(cornerRadius);
            ((RoundCornerFrameLayout) fl4).setCornerRadius(cornerRadius);
        } catch (Exception e) {
        }
    }

    @Override
    public int setEffectConfigIndex(int configIndex) {
        // Returns the index unchanged and applies no effect.
        return configIndex;
    }

    @Override
    public void setEffectProgress(int index, int progress) {
    }

    @Override
    public void setFilterConfig(String config) {
        // One config is applied to all four images, so the collage shares a single filter.
        img1.setFilterConfig(config);
        img2.setFilterConfig(config);
        img3.setFilterConfig(config);
        img4.setFilterConfig(config);
    }

    @Override
    public void setFilterProgress(float progress) {
        img1.setFilterProgress(progress);
        img2.setFilterProgress(progress);
        img3.setFilterProgress(progress);
        img4.setFilterProgress(progress);
    }

    @Override
    public void setGridPadding( int gridPadding ) {
        // Converts dp to pixels and gives outer edges the full padding and inner edges half of it.
        // For example, 10 dp at density 2 is 20 px, so fl1 gets margins 20, 20, 10, 10, and two
        // neighbouring half margins add up to a full 20 px gap.
        curPadding = ViewUtils.dpToPx(getActivity(), gridPadding);
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) fl1.getLayoutParams();
        lp1.setMargins(
                curPadding,
                curPadding,
                curPadding / 2,
                curPadding / 2);
        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) fl2.getLayoutParams();
        lp2.setMargins(
                curPadding,
                curPadding / 2,
                curPadding / 2,
                curPadding / 2);
        RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) fl3.getLayoutParams();
        lp3.setMargins(
                curPadding,
                curPadding / 2,
                curPadding / 2,
                curPadding);
        RelativeLayout.LayoutParams lp4 = (RelativeLayout.LayoutParams) fl4.getLayoutParams();
        lp4.setMargins(
                curPadding / 2,
                curPadding,
                curPadding,
                curPadding);
        fl1.setLayoutParams(
                lp1
        );
        fl2.setLayoutParams(
                lp2
        );
        fl3.setLayoutParams(
                lp3
        );
        fl4.setLayoutParams(
                lp4
        );
        // After the margins are set, the divider thickness is raised to at least 20 dp so the
        // dividers stay easy to grab.
        if ( gridPadding < 20 ) {
            curPadding = ViewUtils.dpToPx(getActivity(), 20);
        }
        div1.getLayoutParams().width = curPadding;
        div2.getLayoutParams().height = curPadding;
        div3.getLayoutParams().height = curPadding;
        // Centres each divider on its cell edge. For example, with rl1 540 px wide and curPadding
        // 40, div1 starts at 520 and spans 520 to 560.
        div1.setX( rl1.getWidth() - curPadding / 2 );
        div2.setY( rl3.getHeight() - curPadding / 2);
        div3.setY( rl4.getY() + rl4.getHeight() - curPadding / 2);
    }
}
