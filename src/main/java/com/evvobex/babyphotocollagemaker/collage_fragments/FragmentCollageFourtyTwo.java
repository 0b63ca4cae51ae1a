/*
 * Shows an eight-cell photo collage whose cell boundaries the user can drag, and lets the user
 * fill and replace photos. onViewCreated binds the views and loads up to eight bitmaps, in order,
 * from the shared BPCM_ImageGalleryActivity.selectedBitmaps list into img1–img8. For each loaded
 * photo it creates a GL surface whose callback finishes the cell through ImageSetupRunnable.
 * Clicking a cell opens the image picker, and onActivityResult then appends or replaces the bitmap
 * at the list index matching that cell before building a new GL view for it. The seven dividers
 * resize neighbouring cell containers, and setGridPadding, setCornerRadius and the filter setters
 * restyle all cells at once; with forShowOffOnly set, none of the listeners or GL views are
 * created.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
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

public class FragmentCollageFourtyTwo extends Fragment implements View.OnClickListener, View.OnTouchListener, OnTouchCallbackListener, TouchCallbackListener {

    /**
     * rl1–rl4 are resized by the vertical dividers div1–div3, while rl5–rl12 form pairs (rl5/rl6,
     * rl7/rl8, rl9/rl10, rl11/rl12) that div4–div7 resize vertically.
     */
    private RelativeLayout rl1, rl2, rl3, rl4, rl5, rl6, rl7, rl8, rl9, rl10, rl11, rl12;
    /**
     * The frames whose margins form the gaps in setGridPadding and whose corners setCornerRadius
     * rounds; package-private so the helper classes in this package can reach them.
     */
    FrameLayout fl1, fl2, fl3, fl4, fl5, fl6, fl7, fl8;
    /**
     * Package-visible because ImageSetupRunnable copies img1's current filter config onto every
     * cell it sets up, so img1 acts as the holder of the collage-wide filter.
     */
    GLFilterImageView img1;
    private GLFilterImageView img2, img3, img4, img5, img6, img7, img8;
    private View div1, div2, div3, div4, div5, div6, div7;
    /**
     * focusedView is the cell that the next picker or editor result is written to; view is the
     * root layout, kept so onActivityResult can reach the GL container after onViewCreated has
     * returned.
     */
    View focusedView, view;
    PopupWindow mPopupWindow;
    private GestureDetector gdetector;
    /**
     * Starts as a resource default, then holds pixels once setGridPadding has run (and there it
     * ends up as the divider thickness, not the margin).
     */
    int curPadding = 0;
    int curRadius = 0;
    /**
     * Read from the arguments in onViewCreated; when true the collage is display-only, with no
     * touch, click or GL setup.
     */
    private boolean forShowOffOnly;

    /**
     * Added to the timestamp when giving GL views ids, so two views made within the same
     * millisecond still get different ids; it only ever grows.
     */
    int extraCount=1;
    /**
     * Builds a GL surface for one cell and adds it to the glview_container found under the given
     * root. The cell is filled only later, when the surface reports it was created. Does nothing
     * in display-only mode.
     */
    private void createGLViewForImage(View view, final GLFilterImageView img, final Bitmap bitmap) {

        if(!forShowOffOnly ) {
            final ImageGLSurfaceView glView = new ImageGLSurfaceView(getActivity(), null);
            // The millisecond clock is cast to int, which keeps only its low 32 bits, then offset
            // by the counter.
            glView.setId(((int) System.currentTimeMillis())+extraCount);
            extraCount =extraCount+1 ;
            (glView).setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {

                @Override
                public void surfaceCreated() {
                    // If the shared list has been emptied by the time the surface appears, the
                    // cell is left unset.
                    if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {
                        ImageSetupRunnable mISR = new ImageSetupRunnable(FragmentCollageFourtyTwo.this, img, glView, bitmap);
                        // runOnUiThread makes the view changes in ImageSetupRunnable run on the UI
                        // thread, whichever thread calls surfaceCreated.
                        getActivity().runOnUiThread(mISR);

                    }
                }
            });
            RelativeLayout glViewLay = (RelativeLayout) view.findViewById(R.id.glview_container);
            glViewLay.addView(glView);
        }
    }


   
    /**
     * Maps a cell to its slot in the shared list (img1 → 0 through img8 → 7) and returns a copy of
     * that slot's bitmap, so callers can change the result without touching the stored entry.
     */
    final Bitmap getStoredBitmap(View view) {
        Bitmap temp = null;
        if (view == img1) {
            temp = BPCM_ImageGalleryActivity.selectedBitmaps.get(0);
        }
        if (view == img2) {
            temp = BPCM_ImageGalleryActivity.selectedBitmaps.get(1);
        }
        if (view == img3) {
            temp = BPCM_ImageGalleryActivity.selectedBitmaps.get(2);
        }
        if (view == img4) {
            temp = BPCM_ImageGalleryActivity.selectedBitmaps.get(3);
        }
        if (view == img5) {
            temp = BPCM_ImageGalleryActivity.selectedBitmaps.get(4);
        }
        if (view == img6) {
            temp = BPCM_ImageGalleryActivity.selectedBitmaps.get(5);
        }
        if (view == img7) {
            temp = BPCM_ImageGalleryActivity.selectedBitmaps.get(6);
        }
        if (view == img8) {
            temp = BPCM_ImageGalleryActivity.selectedBitmaps.get(7);
        }
        // Passing true makes the copy mutable, keeping the original's pixel config.
        return temp.copy(temp.getConfig(), true);
    }


    /**
     * One detector is shared by every image's GestureTouchListener; it must exist before
     * setImageBitmap runs in edit mode, which is why onViewCreated calls this before loading any
     * image.
     */
    private void initGd() {
        gdetector = new GestureDetector(getActivity(), new PopupGestureListener5(this));
    }

    /**
     * Builds the popup with three text actions; each listener is handed this fragment so it can
     * act on its state, such as mPopupWindow and focusedView.
     */
    private void initPopupWindow() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = mLayoutInflater.inflate(R.layout.popup_dialog, null);
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // setElevation only exists from API 21 (Lollipop), so older devices get a flat popup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }
        TextView textopen = (TextView) popupView.findViewById(R.id.delete);
        TextView textCancel = (TextView) popupView.findViewById(R.id.cancel);
        TextView textDetail = (TextView) popupView.findViewById(R.id.open);

        // delete button click listener
        textopen.setOnClickListener(new EditPhotoClickListener6(this));
        // The "open" entry goes to GalleryClickListener2.
        textDetail.setOnClickListener(new GalleryClickListener2(this));
        // dismiss popupwindow or cancel click listener
         textCancel.setOnClickListener(new DismissClickListener(this));
    }

    /**
     * The fragment must be made through this factory: onViewCreated reads forShowOffOnly from the
     * arguments bundle, which is only set here, and an arguments bundle is kept when the system
     * recreates the fragment.
     */
    public static FragmentCollageFourtyTwo newInstance(boolean forShowOffOnly) {
        FragmentCollageFourtyTwo fragmentFirst = new FragmentCollageFourtyTwo();
        Bundle args = new Bundle();
        args.putBoolean("forShowOffOnly",forShowOffOnly);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
         
        return inflater.inflate(R.layout.bpcm_fragment_collage_42, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        this.view = view;
        // Padding and radius start from integer resources, before any call to setGridPadding or
        // setCornerRadius.
        curPadding = getActivity().getResources().getInteger(R.integer.default_padding);
        curRadius = getActivity().getResources().getInteger(R.integer.default_radus);
        forShowOffOnly = getArguments().getBoolean("forShowOffOnly");
        rl1 = view.findViewById(R.id.rl1);
        rl2 = view.findViewById(R.id.rl2);
        rl3 = view.findViewById(R.id.rl3);
        rl4 = view.findViewById(R.id.rl4);
        rl5 = view.findViewById(R.id.rl5);
        rl6 = view.findViewById(R.id.rl6);
        rl7 = view.findViewById(R.id.rl7);
        rl8 = view.findViewById(R.id.rl8);
        rl9 = view.findViewById(R.id.rl9);
        rl10 = view.findViewById(R.id.rl10);
        rl11 = view.findViewById(R.id.rl11);
        rl12 = view.findViewById(R.id.rl12);

        fl1 = view.findViewById(R.id.fl1);
        fl2 = view.findViewById(R.id.fl2);
        fl3 = view.findViewById(R.id.fl3);
        fl4 = view.findViewById(R.id.fl4);
        fl5 = view.findViewById(R.id.fl5);
        fl6 = view.findViewById(R.id.fl6);
        fl7 = view.findViewById(R.id.fl7);
        fl8 = view.findViewById(R.id.fl8);

        img1 = view.findViewById(R.id.img1);
        img2 = view.findViewById(R.id.img2);
        img3 = view.findViewById(R.id.img3);
        img4 = view.findViewById(R.id.img4);
        img5 = view.findViewById(R.id.img5);
        img6 = view.findViewById(R.id.img6);
        img7 = view.findViewById(R.id.img7);
        img8 = view.findViewById(R.id.img8);

        div1 = view.findViewById(R.id.div1);
        div2 = view.findViewById(R.id.div2);
        div3 = view.findViewById(R.id.div3);
        div4 = view.findViewById(R.id.div4);
        div5 = view.findViewById(R.id.div5);
        div6 = view.findViewById(R.id.div6);
        div7 = view.findViewById(R.id.div7);

        // Dividers and cells get listeners only in edit mode; in display-only mode the collage
        // ignores touches and clicks.
        if(!forShowOffOnly ) {
            div1.setOnTouchListener(this);
            div2.setOnTouchListener(this);
            div3.setOnTouchListener(this);
            div4.setOnTouchListener(this);
            div5.setOnTouchListener(this);
            div6.setOnTouchListener(this);
            div7.setOnTouchListener(this);

            img1.setOnClickListener(this);
            img2.setOnClickListener(this);
            img3.setOnClickListener(this);
            img4.setOnClickListener(this);
            img5.setOnClickListener(this);
            img6.setOnClickListener(this);
            img7.setOnClickListener(this);
            img8.setOnClickListener(this);

            ViewUtils.blinkMe(getActivity(), div1);
        }
        super.onViewCreated(view, savedInstanceState);


        // Posted so optimizeLayout runs from the message queue after onViewCreated has returned.
        view.post(new Runnable() {
            @Override
            public void run() {

                optimizeLayout(view);

            }
        });
        // Must come before the setImageBitmap calls below, which hand gdetector to each image's
        // touch listener.
        initGd();
        // Cell i+1 is filled only when the list holds more than i bitmaps; with three selected,
        // img1–img3 get photos and img4–img8 stay empty.
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(0), img1);
            createGLViewForImage(view, img1,BPCM_ImageGalleryActivity.selectedBitmaps.get(0));

        }
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 1) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(1), img2);
            createGLViewForImage(view, img2,BPCM_ImageGalleryActivity.selectedBitmaps.get(1));

        }

        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 2) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(2), img3);
            createGLViewForImage(view, img3,BPCM_ImageGalleryActivity.selectedBitmaps.get(2));

        }

        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 3) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(3), img4);
            createGLViewForImage(view, img4,BPCM_ImageGalleryActivity.selectedBitmaps.get(3));

        }

        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 4) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(4), img5);
            createGLViewForImage(view, img5,BPCM_ImageGalleryActivity.selectedBitmaps.get(4));

        }

        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 5) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(5), img6);
            createGLViewForImage(view, img6,BPCM_ImageGalleryActivity.selectedBitmaps.get(5));

        }

        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 6) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(6), img7);
            createGLViewForImage(view, img7,BPCM_ImageGalleryActivity.selectedBitmaps.get(6));

        }

        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 7) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(7), img8);
            createGLViewForImage(view, img8,BPCM_ImageGalleryActivity.selectedBitmaps.get(7));

        }

        // The popup is built last, after every cell has its listeners.
        initPopupWindow();
    }


    /**
     * Forces the collage to a square the width of the screen, then gives each cell container its
     * starting offset and size.
     */
    final void optimizeLayout(View layout) {

        RelativeLayout lp = (RelativeLayout) layout.findViewById(R.id.main_rel);

        // Both sides use screenWidth, so the collage is always square.
        lp.getLayoutParams().width = BPCM_MainActivity.screenWidth;
        lp.getLayoutParams().height = BPCM_MainActivity.screenWidth;
        lp.invalidate();

        // rl1–rl4 all get S_4P on one axis and MATCH_PARENT on the other, with offsets stepping by
        // S_4P (0, 1, 2 and 3 times).
        ViewUtils.optimizeView(rl1, 0, 0, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl2, LayoutConstants.S_4P, 0, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT);

        ViewUtils.optimizeView(rl3, LayoutConstants.S_4P * 2, 0, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl4, LayoutConstants.S_4P * 3, 0, LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT);

        // Each later pair gets offsets 0 and S_2P with S_2P sizes, so the two members of a pair
        // sit one after the other.
        ViewUtils.optimizeView(rl5, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);
        ViewUtils.optimizeView(rl6, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);

        ViewUtils.optimizeView(rl7, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);
        ViewUtils.optimizeView(rl8, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);

        ViewUtils.optimizeView(rl9, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);
        ViewUtils.optimizeView(rl10, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);

        ViewUtils.optimizeView(rl11, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);
        ViewUtils.optimizeView(rl12, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);

        // Posted after the layout-param changes above, so GridLayoutRunnable3 runs on a later pass
        // of the message queue.
        layout.post(new GridLayoutRunnable3(this));

    }

    /**
     * In display-only mode the photo fills its cell with CENTER_CROP. In edit mode it is shown
     * whole with FIT_CENTER and gets a gesture listener with rotation, whose touch reports come
     * back to onTouchCallback.
     */
    private void setImageBitmap(Bitmap bitmap, ImageView current) {
        current.setImageBitmap(bitmap);
        // MATCH_PARENT here is only a starting size; ImageSetupRunnable later replaces it with
        // dimensions from ViewUtils.getResizeDim.
        current.getLayoutParams().width = LayoutConstants.MATCH_PARENT;
        current.getLayoutParams().height = LayoutConstants.MATCH_PARENT;

        if(forShowOffOnly ) {
            current.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }else {
            current.setScaleType(ImageView.ScaleType.FIT_CENTER);
            current.setOnTouchListener(new GestureTouchListener().enableRotation(true)
                    .setOnTouchCallbackListener(this).setGestureListener(gdetector));

        }

    }

    /**
     * The reverse of getStoredBitmap's mapping: it replaces the slot matching the cell rather than
     * appending, so that slot must already exist. A view that is none of the eight cells changes
     * nothing.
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
    }

    /**
     * The request code comes back unchanged in onActivityResult, which uses it to choose between
     * appending (533) and replacing (633).
     */
    final void onGalleryButtonClick(int reqCode){
        Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(galleryIntent, getResources()
                .getString(R.string.select_picture)), reqCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick leaves both the list and the cells unchanged.
        if (resultCode == Activity.RESULT_OK) {

            // Appends the picked image to the list and shows it in the first empty cell.
            if (requestCode == 533) {

                try {

                    // If loading throws IOException, the catch is reached before focusedView or
                    // the list is touched, so nothing changes.
                    Bitmap ss = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    // The appended photo goes to the first empty cell, so its slot matches the list index.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, BPCM_ImageGalleryActivity.selectedBitmaps.size(),
                            img1, img2, img3, img4, img5, img6, img7, img8);
                    // Adding after the cell is chosen means the list size before the add equals
                    // the new photo's index; with 3 photos, the new one goes to index 3, the slot
                    // of img4.
                    BPCM_ImageGalleryActivity.selectedBitmaps.add(ss);
                    setImageBitmap(ss, (ImageView) focusedView);
                    createGLViewForImage(view, (GLFilterImageView) focusedView,ss);
                } catch (IOException e) {
                    e.printStackTrace();

                }
            }

            // Replaces the focused cell's photo; setImageBitmap is not called because
            // ImageSetupRunnable sets the bitmap once the new surface exists.
            if (requestCode == 633) {
                try {

                    Bitmap ss = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    storeBitmap(focusedView, ss);
                    createGLViewForImage(view, (GLFilterImageView) focusedView,ss);


                } catch (IOException e) {
                    e.printStackTrace();

                }
            }

            // Takes the photo editor's static resultBitmap and stores a mutable copy, so the list
            // does not share that bitmap object with the editor.
            if (requestCode==733) {

                Bitmap ss = BPCM_PhotoEditorActivity.resultBitmap.copy(BPCM_PhotoEditorActivity.resultBitmap.getConfig(), true);
                storeBitmap(focusedView, ss);
                createGLViewForImage(view, (GLFilterImageView)focusedView,ss);

            }
        }
    }

    /**
     * Every cell click runs the append flow (533), with the clicked cell as focusedView going into
     * firstEmptyCell.
     */
    @Override
    public void onClick(View view) {
        GLFilterImageView currImg = null;
        switch (view.getId()) {

            case R.id.img1:
                currImg = img1;
                break;

            case R.id.img2:
                currImg = img2;
                break;

            case R.id.img3:
                currImg = img3;
                break;

            case R.id.img4:
                currImg = img4;
                break;

            case R.id.img5:
                currImg = img5;
                break;

            case R.id.img6:
                currImg = img6;
                break;

            case R.id.img7:
                currImg = img7;
                break;

            case R.id.img8:
                currImg = img8;
                break;

            // An unknown id returns here, so focusedView keeps its earlier value and no picker
            // opens.
            default:
                return;
        }
        focusedView = currImg;

        onGalleryButtonClick(533);
    }

    /**
     * The touch point at ACTION_DOWN, in the divider's own coordinates. It is not updated on
     * moves, because the divider moves with the finger and the finger's local position returns to
     * about the same spot.
     */
    private float tX = 0;
    private float tY = 0;

    /**
     * Drags one divider and resizes the two containers on either side of it. It returns true for
     * every event, so the divider keeps getting the rest of the gesture after ACTION_DOWN.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {

                // Raising the divider keeps it drawn above the cells while it is highlighted and
                // dragged.
                view.bringToFront();
                view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divColor));
                tY = event.getY();
                tX = event.getX();
                break;
            }

            case MotionEvent.ACTION_UP:
                view.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                break;

            case MotionEvent.ACTION_MOVE: {

                float y = event.getY();
                float x = event.getX();

                // A positive diff means the finger moved left or up. For example, a down at x=10
                // and a move to x=15 gives diffX=-5, so the divider shifts 5 px right, rl1 grows
                // by 5 and rl2 shrinks by 5.
                int diffY = (int) (tY - y);
                int diffX = (int) (tX - x);

                view.bringToFront();
                // div1 may not go left of 0, nor past the right edge of div2.
                if (view.getId() == R.id.div1) {
                    if ((view.getX() - diffX + view.getWidth() > div2.getX() + div2.getWidth())
                            || view.getX() - diffX < 0) {
                        // An out-of-range step is dropped entirely, so neither the container sizes
                        // nor the divider change.
                        break;
                    }

                    // One width shrinks by exactly what the other grows, so the two together keep
                    // their combined width.
                    rl1.getLayoutParams().width -= diffX;
                    // Once a width drops below zero it is no longer a pixel size, so the cell is
                    // hidden instead.
                    if (rl1.getLayoutParams().width >= 0) {
                        rl1.setVisibility(View.VISIBLE);
                    } else {
                        rl1.setVisibility(View.GONE);
                    }

                    rl2.getLayoutParams().width += diffX;
                    if (rl2.getLayoutParams().width >= 0) {
                        rl2.setVisibility(View.VISIBLE);
                    } else {
                        rl2.setVisibility(View.GONE);
                    }


                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().width + "  rl2 : " + rl2.getLayoutParams().width);
                    // Moving rl2 by the same amount keeps its right edge where it was while its
                    // left edge follows the divider.
                    rl2.setX(rl2.getX() - diffX);
                    view.setX(view.getX() - diffX);
                    break;

                } else if (view.getId() == R.id.div2) {
                    // div2 stays between div1's position and the right edge of div3.
                    if ((view.getX() - diffX + view.getWidth() > div3.getX() + div3.getWidth())
                            || view.getX() - diffX < div1.getX()) {
                        break;
                    }

                    rl2.getLayoutParams().width -= diffX;
                    if (rl2.getLayoutParams().width >= 0) {
                        rl2.setVisibility(View.VISIBLE);
                    } else {
                        rl2.setVisibility(View.GONE);
                    }
                    rl3.getLayoutParams().width += diffX;
                    if (rl3.getLayoutParams().width >= 0) {
                        rl3.setVisibility(View.VISIBLE);
                    } else {
                        rl3.setVisibility(View.GONE);
                    }

                    rl3.setX(rl3.getX() - diffX);

                    view.setX(view.getX() - diffX);

                } else if (view.getId() == R.id.div3) {
                    // div3 is bounded on the right by rl4's right edge, since no divider lies
                    // beyond it.
                    if ((view.getX() - diffX + view.getWidth() > rl4.getX() + rl4.getWidth())
                            || view.getX() - diffX < div2.getX()) {
                        break;
                    }
                    rl3.getLayoutParams().width -= diffX;
                    if (rl3.getLayoutParams().width >= 0) {
                        rl3.setVisibility(View.VISIBLE);
                    } else {
                        rl3.setVisibility(View.GONE);
                    }
                    rl4.getLayoutParams().width += diffX;
                    if (rl4.getLayoutParams().width >= 0) {
                        rl4.setVisibility(View.VISIBLE);
                    } else {
                        rl4.setVisibility(View.GONE);
                    }

                    rl4.setX(rl4.getX() - diffX);
                    view.setX(view.getX() - diffX);

                } else if (view.getId() == R.id.div4) {
                    // div4–div7 are horizontal dividers. Each one moves in Y between 0 and the
                    // bottom of the lower container of its pair, shrinking one container as the
                    // other grows.
                    if ((view.getY() - diffY + view.getHeight() > rl6.getY() + rl6.getHeight())
                            || view.getY() - diffY < 0) {
                        break;
                    }

                    rl5.getLayoutParams().height -= diffY;
                    if (rl5.getLayoutParams().height >= 0) {
                        rl5.setVisibility(View.VISIBLE);
                    } else {
                        rl5.setVisibility(View.GONE);
                    }
                    rl6.getLayoutParams().height += diffY;
                    if (rl6.getLayoutParams().height >= 0) {
                        rl6.setVisibility(View.VISIBLE);
                    } else {
                        rl6.setVisibility(View.GONE);
                    }

                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                    rl6.setY(rl6.getY() - diffY);
                    view.setY(view.getY() - diffY);
                } else if (view.getId() == R.id.div5) {
                    if ((view.getY() - diffY + view.getHeight() > rl8.getY() + rl8.getHeight())
                            || view.getY() - diffY < 0) {
                        break;
                    }

                    rl7.getLayoutParams().height -= diffY;
                    if (rl7.getLayoutParams().height >= 0) {
                        rl7.setVisibility(View.VISIBLE);
                    } else {
                        rl7.setVisibility(View.GONE);
                    }
                    rl8.getLayoutParams().height += diffY;
                    if (rl8.getLayoutParams().height >= 0) {
                        rl8.setVisibility(View.VISIBLE);
                    } else {
                        rl8.setVisibility(View.GONE);
                    }

                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                    rl8.setY(rl8.getY() - diffY);
                    view.setY(view.getY() - diffY);

                } else if (view.getId() == R.id.div6) {
                    if ((view.getY() - diffY + view.getHeight() > rl10.getY() + rl10.getHeight())
                            || view.getY() - diffY < 0) {
                        break;
                    }

                    rl9.getLayoutParams().height -= diffY;
                    if (rl9.getLayoutParams().height >= 0) {
                        rl9.setVisibility(View.VISIBLE);
                    } else {
                        rl9.setVisibility(View.GONE);
                    }
                    rl10.getLayoutParams().height += diffY;
                    if (rl10.getLayoutParams().height >= 0) {
                        rl10.setVisibility(View.VISIBLE);
                    } else {
                        rl10.setVisibility(View.GONE);
                    }
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                    rl10.setY(rl10.getY() - diffY);
                    view.setY(view.getY() - diffY);
                } else if (view.getId() == R.id.div7) {
                    if ((view.getY() - diffY + view.getHeight() > rl12.getY() + rl12.getHeight())
                            || view.getY() - diffY < 0) {
                        break;
                    }

                    rl11.getLayoutParams().height -= diffY;
                    if (rl11.getLayoutParams().height >= 0) {
                        rl11.setVisibility(View.VISIBLE);
                    } else {
                        rl11.setVisibility(View.GONE);
                    }
                    rl12.getLayoutParams().height += diffY;
                    if (rl12.getLayoutParams().height >= 0) {
                        rl12.setVisibility(View.VISIBLE);
                    } else {
                        rl12.setVisibility(View.GONE);
                    }

                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                    rl12.setY(rl12.getY() - diffY);
                    view.setY(view.getY() - diffY);
                }

                // requestLayout makes the changed LayoutParams sizes take effect; setX and setY
                // alone only move the views.
                view.requestLayout();
                view.postInvalidate();               
                break;
            }
            default:
                break;
        }
        return true;
    }


    /**
     * Converts padding from dp to px, then sets the frame margins: outer edges get the full value
     * and inner edges half, so two neighbouring halves add up to one full gap. For example, if 10
     * dp comes out as 20 px, fl1 gets 20 px on its left and top and 10 px on its right and bottom.
     */
    public void setGridPadding(int padding) {
        curPadding = ViewUtils.dpToPx(getActivity(), padding);

        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) fl1.getLayoutParams();
        lp1.setMargins(curPadding, curPadding, curPadding / 2, curPadding / 2);
        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) fl2.getLayoutParams();
        lp2.setMargins(curPadding, curPadding / 2, curPadding / 2, curPadding);
        RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) fl3.getLayoutParams();
        lp3.setMargins(curPadding / 2, curPadding, curPadding / 2, curPadding / 2);
        RelativeLayout.LayoutParams lp4 = (RelativeLayout.LayoutParams) fl4.getLayoutParams();
        lp4.setMargins(curPadding / 2, curPadding / 2, curPadding / 2, curPadding);
        RelativeLayout.LayoutParams lp5 = (RelativeLayout.LayoutParams) fl5.getLayoutParams();
        lp5.setMargins(curPadding / 2, curPadding, curPadding / 2, curPadding / 2);
        RelativeLayout.LayoutParams lp6 = (RelativeLayout.LayoutParams) fl6.getLayoutParams();
        lp6.setMargins(curPadding / 2, curPadding / 2, curPadding / 2, curPadding);
        RelativeLayout.LayoutParams lp7 = (RelativeLayout.LayoutParams) fl7.getLayoutParams();
        lp7.setMargins(curPadding / 2, curPadding, curPadding, curPadding / 2);
        RelativeLayout.LayoutParams lp8 = (RelativeLayout.LayoutParams) fl8.getLayoutParams();
        lp8.setMargins(curPadding / 2, curPadding / 2, curPadding, curPadding);

        fl1.setLayoutParams(lp1);
        fl2.setLayoutParams(lp2);
        fl3.setLayoutParams(lp3);
        fl4.setLayoutParams(lp4);
        fl5.setLayoutParams(lp5);
        fl6.setLayoutParams(lp6);
        fl7.setLayoutParams(lp7);
        fl8.setLayoutParams(lp8);
        // Dividers are kept at least 20 dp thick even when the gaps are thinner, so they remain
        // easy to grab; from here on, curPadding holds that thickness.
        if (padding < 20) {
            curPadding = ViewUtils.dpToPx(getActivity(), 20);
        }
        div1.getLayoutParams().width = curPadding;
        div2.getLayoutParams().width = curPadding;
        div3.getLayoutParams().width = curPadding;
        div4.getLayoutParams().height = curPadding;
        div5.getLayoutParams().height = curPadding;
        div6.getLayoutParams().height = curPadding;
        div7.getLayoutParams().height = curPadding;

        // Each divider is centred on the boundary it controls, placed at the container's far edge
        // minus half its own thickness.
        div1.setX((rl1.getWidth()) - (curPadding / 2));
        div2.setX((rl2.getX() + rl2.getWidth()) - (curPadding / 2));
        div3.setX((rl3.getX() + rl3.getWidth()) - (curPadding / 2));

        // The horizontal dividers use only the upper container's height, as if that container
        // starts at y=0.
        div4.setY((rl5.getHeight()) - (curPadding / 2));
        div5.setY((rl7.getHeight()) - (curPadding / 2));
        div6.setY((rl9.getHeight()) - (curPadding / 2));
        div7.setY((rl11.getHeight()) - (curPadding / 2));
    }

 
    /**
     * Stores the radius, then applies it to each frame as a RoundCornerFrameLayout. If one frame
     * throws, the frames after it keep their old radius, because the exception ends the sequence
     * and is ignored.
     */
    public void setCornerRadius(int radius) {

        curRadius=radius;
        try {
            ((RoundCornerFrameLayout) fl1).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl2).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl3).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl4).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl5).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl6).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl7).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl8).setCornerRadius(radius);
        } catch (Exception e) {
            
        }
    }
 
    public int setEffectConfigIndex(int index) {
        return index;
    }

    /**
     * Applies the same filter strength to all eight cells, so the collage stays uniform.
     */
    public void setFilterProgress(float progress) {
        img1.setFilterProgress(progress);
        img2.setFilterProgress(progress);
        img3.setFilterProgress(progress);
        img4.setFilterProgress(progress);
        img5.setFilterProgress(progress);
        img6.setFilterProgress(progress);
        img7.setFilterProgress(progress);
        img8.setFilterProgress(progress);
    }
    /**
     * Sets the config on every cell, and img1's copy is also the one ImageSetupRunnable gives to
     * cells set up later.
     */
    public void setFilterConfig(final String config) {
        img1.setFilterConfig(config);
        img2.setFilterConfig(config);
        img3.setFilterConfig(config);
        img4.setFilterConfig(config);
        img5.setFilterConfig(config);
        img6.setFilterConfig(config);
        img7.setFilterConfig(config);
        img8.setFilterConfig(config);
    }
 
    public void setEffectProgress( final int type, int progress) {

    }


    /**
     * Called by each image's gesture listener on touch; it makes the touched image the target of
     * the next 633 or 733 result.
     */
    @Override
    public void onTouchCallback(View view) {
        focusedView= view;
    }

    @Override
    public void onTouchUpCallback(View view) {
    }
}
