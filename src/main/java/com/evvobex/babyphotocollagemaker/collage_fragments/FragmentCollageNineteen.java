/*
 * Builds a square collage of four photos, one cell above three side-by-side cells, filled from the
 * shared BPCM_ImageGalleryActivity.selectedBitmaps list, where img1 to img4 map to indices 0 to 3.
 * Unless the fragment is a show-off preview, tapping a cell starts an image pick, dragging one of
 * three dividers resizes the areas beside it, and each filled image gets its own GL surface view
 * for filtering. Padding, corner radius and filter settings arrive through the callback interface
 * and are applied to all four cells together. Picked or edited images come back through
 * onActivityResult, which either appends to the shared list or replaces the focused cell's entry,
 * then builds a new GL surface for that cell.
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

public class FragmentCollageNineteen extends Fragment implements View.OnClickListener, View.OnTouchListener,
        TouchCallbackListener, OnTouchCallbackListener {

    /**
     * Root view kept from onViewCreated so that onActivityResult can still find the GL container
     * when it builds surfaces later.
     */
    View view;
    /**
     * Image cell that a pending pick, replace or edit applies to; it is set by a tap in onClick or
     * by the gesture listener through onTouchCallback, and read by storeBitmap and
     * getStoredBitmap.
     */
    View focusedView;
    /**
     * Starts as a resource default; setGridPadding overwrites it in pixels and may then raise it
     * to the 20 dp divider minimum.
     */
    int curPadding = 0;
    int curRadius = 0;
    PopupWindow mPopupWindow;
    private RelativeLayout rl1, rl2, rl3, rl4, rl5;
    FrameLayout fl1, fl2, fl3, fl4;
    GLFilterImageView img1;
    private GLFilterImageView img2, img3, img4;
    private View div1, div2, div3;
    /**
     * Added to the timestamp-based id of each new GL surface and then incremented, so surfaces
     * created within the same millisecond still get different ids.
     */
    int extraCount = 1;
    /**
     * Touch-down point in the divider's own coordinates; move deltas are measured from it, and
     * because the divider is moved along with the finger it is not reset on each move.
     */
    private float tX = 0, tY = 0;
    /**
     * True for a preview instance: no touch or click listeners, no GL surface views, and images
     * are center-cropped.
     */
    private boolean forShowOffOnly;

    private GestureDetector gdetector;

    /**
     * Use this rather than the bare constructor, since onViewCreated reads the flag back from the
     * arguments bundle.
     */
    public static FragmentCollageNineteen newInstance(boolean forShowOffOnly) {
        FragmentCollageNineteen fragment = new FragmentCollageNineteen();
        Bundle bundle = new Bundle();
        bundle.putBoolean("forShowOffOnly", forShowOffOnly);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bpcm_fragment_collage_19, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        this.view = view;
        curPadding = getActivity().getResources().getInteger(R.integer.default_padding);
        curRadius = getActivity().getResources().getInteger(R.integer.default_radus);
        forShowOffOnly = getArguments().getBoolean("forShowOffOnly");
        rl1 = (RelativeLayout) view.findViewById(R.id.rl1);
        rl2 = (RelativeLayout) view.findViewById(R.id.rl2);
        rl3 = (RelativeLayout) view.findViewById(R.id.rl3);
        rl4 = (RelativeLayout) view.findViewById(R.id.rl4);
        rl5 = (RelativeLayout) view.findViewById(R.id.rl5);
        fl1 = (FrameLayout) view.findViewById(R.id.fl1);
        fl2 = (FrameLayout) view.findViewById(R.id.fl2);
        fl3 = (FrameLayout) view.findViewById(R.id.fl3);
        fl4 = (FrameLayout) view.findViewById(R.id.fl4);

        img1 = (GLFilterImageView) view.findViewById(R.id.img1);
        img2 = (GLFilterImageView) view.findViewById(R.id.img2);
        img3 = (GLFilterImageView) view.findViewById(R.id.img3);
        img4 = (GLFilterImageView) view.findViewById(R.id.img4);
        div1 = (View) view.findViewById(R.id.div1);
        div2 = (View) view.findViewById(R.id.div2);
        div3 = (View) view.findViewById(R.id.div3);

        // In preview mode nothing is interactive, so dividers and images get no listeners.
        if (!forShowOffOnly) {
            div1.setOnTouchListener(this);
            div2.setOnTouchListener(this);
            div3.setOnTouchListener(this);

            img1.setOnClickListener(this);
            img2.setOnClickListener(this);
            img3.setOnClickListener(this);
            img4.setOnClickListener(this);

            // Only div1 is made to blink.
            ViewUtils.blinkMe(getActivity(), div1);
        }

        super.onViewCreated(view, savedInstanceState);
        // Posted to the view's message queue so it runs after the current layout work rather than
        // during view creation.
        view.post(new OptimizeLayoutRunnable8(this, view));

        // Must run before the setImageBitmap calls below, because the gesture listener they attach
        // is given gdetector; created later, that reference would still be null.
        initGd();

        // A cell is filled only if the shared list has an entry at its index; with two selections,
        // img3 and img4 stay empty until a tap fills them.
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
        initPopupWindow();

    }

    private void initGd() {
        // Double taps on an image go to DoubleTapPopupListener2, which is handed this fragment.
        gdetector = new GestureDetector(getActivity(), new DoubleTapPopupListener2(this));
    }

    /**
     * Builds the popup once per view creation; its open, delete and cancel entries are wired to
     * listener classes that each hold this fragment.
     */
    private void initPopupWindow() {
        LayoutInflater inflater = (LayoutInflater)
                getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_dialog, null);

        mPopupWindow = new PopupWindow(
                popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT
        );
        // Elevation exists only from API 21, so older devices show the popup without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }

        TextView delete = (TextView) popupView.findViewById(R.id.delete);
        TextView cancel = (TextView) popupView.findViewById(R.id.cancel);
        TextView open = (TextView) popupView.findViewById(R.id.open);
        open.setOnClickListener(new GalleryPickClickListener2(this));
        delete.setOnClickListener(new EditClickListener3(this));
        cancel.setOnClickListener(new CancelClickListener4(this));
    }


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
            default:
                return;
        }
        onGalleryButtonClick(533);
    }

    /**
     * Opens a chooser for any image type; the request code passed in decides which branch of
     * onActivityResult handles the answer.
     */
    final void onGalleryButtonClick(int val) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(intent,
                getResources().getString(R.string.select_picture)), val);
    }

    /**
     * Makes the collage a square of screen width, then places the areas: rl1 at the top and rl2
     * below it, each S_2P tall, and rl3, rl4 and rl5 side by side at x 0, S_3P and 2·S_3P, each
     * S_3P wide.
     */
    final void optimizeLayout(View view) {
        RelativeLayout main_rel = (RelativeLayout) view.findViewById(R.id.main_rel);
        main_rel.getLayoutParams().width = BPCM_MainActivity.screenWidth;
        main_rel.getLayoutParams().height = BPCM_MainActivity.screenWidth;
        main_rel.invalidate();
        ViewUtils.optimizeView(rl1, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);
        ViewUtils.optimizeView(rl2, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);
        ViewUtils.optimizeView(rl3, 0, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl4, LayoutConstants.S_3P, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl5, LayoutConstants.S_3P * 2, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
        // Further grid work is posted so it runs after these size changes have been applied.
        view.post(new GridLayoutRunnable4(this));
    }

    @Override
    public void setGridPadding(int padding) {

        // Outer edges get the full padding and shared edges half, so two neighbours together leave
        // one full padding between them; fl1 is the top cell, and fl2 to fl4 are the bottom left,
        // middle and right cells.
        curPadding = ViewUtils.dpToPx(getActivity(), padding);
        RelativeLayout.LayoutParams relativeParamsFl1 = (RelativeLayout.LayoutParams) fl1.getLayoutParams();
        relativeParamsFl1.setMargins(curPadding, curPadding, curPadding, curPadding / 2);

        RelativeLayout.LayoutParams relativeParamsFl2 = (RelativeLayout.LayoutParams) fl2.getLayoutParams();
        relativeParamsFl2.setMargins(curPadding, curPadding / 2, curPadding / 2, curPadding);

        RelativeLayout.LayoutParams relativeParamsFl3 = (RelativeLayout.LayoutParams) fl3.getLayoutParams();
        relativeParamsFl3.setMargins(curPadding / 2, curPadding / 2, curPadding / 2, curPadding);

        RelativeLayout.LayoutParams relativeParamsFl4 = (RelativeLayout.LayoutParams) fl4.getLayoutParams();
        relativeParamsFl4.setMargins(curPadding / 2, curPadding / 2, curPadding, curPadding);

        fl1.setLayoutParams(relativeParamsFl1);
        fl2.setLayoutParams(relativeParamsFl2);
        fl3.setLayoutParams(relativeParamsFl3);
        fl4.setLayoutParams(relativeParamsFl4);

        // Divider thickness never drops below 20 dp: with padding 10 dp the margins use 10 dp, but
        // the dividers use 20 dp.
        if (padding < 20)
            curPadding = ViewUtils.dpToPx(getActivity(), 20);
        div1.getLayoutParams().height = curPadding;
        div2.getLayoutParams().width = curPadding;
        div3.getLayoutParams().width = curPadding;
        // Each divider is centred on its seam by subtracting half its thickness; for example, with
        // rl1 300 px tall and a 40 px divider, div1's top sits at 280, while div3 is centred on
        // rl4's right edge.
        div1.setY(rl1.getHeight() - (curPadding / 2));
        div2.setX(rl3.getWidth() - (curPadding / 2));
        div3.setX((rl4.getX() + rl4.getWidth()) - (curPadding / 2));
    }

    @Override
    public void setCornerRadius(int radius) {
        // If any frame is not a RoundCornerFrameLayout the cast throws and the exception is
        // ignored, so frames before it take the new radius and the rest keep the old one.
        curRadius = radius;
        try {
            ((RoundCornerFrameLayout) fl1).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl2).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl3).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl4).setCornerRadius(radius);
        } catch (Exception e) {

        }
    }

    @Override
    public int setEffectConfigIndex(int configIndex) {
        return configIndex;
    }

    @Override
    public void setFilterConfig(String config) {
        // The same filter goes to all four cells; GLImageSetupRunnable copies img1's current
        // config onto each newly set image, so later cells match it.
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
    public void setEffectProgress(int effectConfigIndex, int progress) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {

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
                float x = event.getX();
                float y = event.getY();

                // Deltas are start minus current, so dragging down 10 px gives dy = -10: rl1 grows
                // by 10, rl2 shrinks by 10 and moves down 10, and the divider moves down 10.
                int dy = (int) (tY - y);
                int dx = (int) (tX - x);
                Log.i("movetest", "tX : " + tX + "  x : " + x + "  dx : " + dx);
                v.bringToFront();
                // div1 moves only while its top stays at or below 0 and its bottom stays within
                // rl2's bottom edge; a move that would cross either limit is dropped whole.
                if (v.getId() == R.id.div1 && !((v.getY() - dy + v.getHeight()) > rl2.getY() + rl2.getHeight())
                        && !((v.getY() - dy) < 0)) {
                    rl1.getLayoutParams().height -= dy;
                    // A size that has gone negative hides the area with GONE instead of laying it
                    // out.
                    if (rl1.getLayoutParams().height >= 0) {
                        rl1.setVisibility(View.VISIBLE);
                    } else {
                        rl1.setVisibility(View.GONE);
                    }
                    rl2.getLayoutParams().height += dy;
                    if (rl2.getLayoutParams().height >= 0) {
                        rl2.setVisibility(View.VISIBLE);
                    } else {
                        rl2.setVisibility(View.GONE);
                    }
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                    rl2.setY(rl2.getY() - dy);
                    v.setY(v.getY() - dy);
                    v.requestLayout();
                    v.postInvalidate();
                } else if (v.getId() == R.id.div2 && !((v.getX() - dx + v.getWidth()) > div3.getX() + div3.getWidth())
                        && !((v.getX() - dx) < 0)) {
                    // div2 trades width between rl3 and rl4 and may move only between x 0 and the
                    // right edge of div3; rl4 is shifted by the same amount so its right edge
                    // stays in place.
                    rl3.getLayoutParams().width -= dx;
                    if (rl3.getLayoutParams().width >= 0) {
                        rl3.setVisibility(View.VISIBLE);
                    } else {
                        rl3.setVisibility(View.GONE);
                    }
                    rl4.getLayoutParams().width += dx;
                    if (rl4.getLayoutParams().width >= 0) {
                        rl4.setVisibility(View.VISIBLE);
                    } else {
                        rl4.setVisibility(View.GONE);
                    }
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().width + "  rl2 : " + rl2.getLayoutParams().width);
                    rl4.setX(rl4.getX() - dx);
                    v.setX(v.getX() - dx);
                } else if (v.getId() == R.id.div3 && !((v.getX() - dx + v.getWidth()) > rl5.getX() + rl5.getWidth())
                        && !((v.getX() - dx) < div2.getX())) {
                    // div3 trades width between rl4 and rl5, bounded by div2 on the left and rl5's
                    // right edge, and shifts rl5 so its right edge stays fixed.
                    rl4.getLayoutParams().width -= dx;
                    if (rl4.getLayoutParams().width >= 0) {
                        rl4.setVisibility(View.VISIBLE);
                    } else {
                        rl4.setVisibility(View.GONE);
                    }
                    rl5.getLayoutParams().width += dx;
                    if (rl5.getLayoutParams().width >= 0) {
                        rl5.setVisibility(View.VISIBLE);
                    } else {
                        rl5.setVisibility(View.GONE);
                    }
                    rl5.setX(rl5.getX() - dx);
                    v.setX(v.getX() - dx);
                    v.requestLayout();
                    v.postInvalidate();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onTouchCallback(View focusedView) {
        // Called by the GestureTouchListener attached in setImageBitmap, so the last touched image
        // becomes focusedView.
        this.focusedView = focusedView;
    }

    @Override
    public void onTouchUpCallback(View focusedView) {
    }

    private void createGLViewForImage(View rootView, final GLFilterImageView img, final Bitmap bitmap) {
        // Preview instances get no GL surface; otherwise a new surface is added to
        // glview_container on each call, and GLSurfaceCreatedCallback4 finishes binding it to the
        // image once the surface exists.
        if (!forShowOffOnly) {
            final RelativeLayout glViewContainer = (RelativeLayout) rootView.findViewById(R.id.glview_container);
            final ImageGLSurfaceView mainImageView = new ImageGLSurfaceView(getActivity(), null);
            mainImageView.setId((int) System.currentTimeMillis() + extraCount);
            extraCount++;
            mainImageView.setSurfaceCreatedCallback(new GLSurfaceCreatedCallback4(this, img, mainImageView, bitmap));
            glViewContainer.addView(mainImageView);
        }
    }

    /**
     * Maps img1 to img4 to list indices 0 to 3 and returns a mutable copy of that bitmap, so
     * changes to the result leave the stored entry as it was.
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
        return bitmap.copy(bitmap.getConfig(), true);
    }

    /**
     * Shows the bitmap filling its cell; preview mode crops to fill, while otherwise the whole
     * image is fitted and a GestureTouchListener with rotation enabled is attached, using
     * gdetector for gestures and reporting touches through onTouchCallback.
     */
    private void setImageBitmap(Bitmap bit, ImageView imgview) {
        imgview.setImageBitmap(bit);
        imgview.getLayoutParams().width = LayoutConstants.MATCH_PARENT;
        imgview.getLayoutParams().height = LayoutConstants.MATCH_PARENT;
        if (forShowOffOnly) {
            imgview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imgview.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imgview.setOnTouchListener(new GestureTouchListener()
                    .enableRotation(true)
                    .setOnTouchCallbackListener(this)
                    .setGestureListener(gdetector));
        }
    }

    /**
     * Replaces the list entry at the focused cell's index; a focusedView that is none of the four
     * images changes nothing, and List.set needs that index to already exist.
     */
    private void storeBitmap(View focusedView, Bitmap bit) {
        if (focusedView == img1) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(0, bit);
        }
        if (focusedView == img2) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(1, bit);
        }
        if (focusedView == img3) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(2, bit);
        }
        if (focusedView == img4) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(3, bit);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or edit changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 533) {
                Bitmap bit = null;
                try {
                    // Decoded at screen width; if decoding throws IOException, the list and the
                    // cell stay as they were.
                    bit = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    // The appended photo goes to the first empty cell, so its slot matches the list index.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, BPCM_ImageGalleryActivity.selectedBitmaps.size(),
                            img1, img2, img3, img4);
                    BPCM_ImageGalleryActivity.selectedBitmaps.add(bit);
                    setImageBitmap(bit, (ImageView) focusedView);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, bit);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Replaces the focused cell's entry with a newly picked image; the cell's view itself
            // is updated by GLImageSetupRunnable once the new surface is ready.
            if (requestCode == 633) {
                try {
                    Bitmap bit = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    storeBitmap(focusedView, bit);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, bit);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 733) {
                // Takes a mutable copy of the editor's shared result bitmap and stores it in the
                // focused cell.
                Bitmap bit = BPCM_PhotoEditorActivity.resultBitmap.copy(BPCM_PhotoEditorActivity.resultBitmap.getConfig(), true);
                storeBitmap(focusedView, bit);
                createGLViewForImage(view, (GLFilterImageView) focusedView, bit);
            }
        }
    }

}
