/*
 * Fills five photo cells from the first five entries of the shared
 * BPCM_ImageGalleryActivity.selectedBitmaps list and, unless built in show-off mode, makes the
 * cells and four dividers interactive. Tapping a cell or a popup button opens an image picker;
 * onActivityResult decodes the chosen picture, writes it into selectedBitmaps and attaches a new
 * GL surface view, whose ready callback finishes setting up that cell. focusedView is the state
 * that links these steps: onClick or onTouchCallback sets it before a picker opens, and the result
 * goes to whichever cell it names. Filter, padding and corner-radius calls from the host go to all
 * five cells or frames, while onTouch drags the dividers to shift space between neighbouring
 * panels.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.app.Activity;
import android.app.Fragment;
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

public class FragmentCollageTwentyTwo extends Fragment implements View.OnClickListener, View.OnTouchListener, OnTouchCallbackListener, TouchCallbackListener {

	
	/**
	 * Root view saved in onViewCreated; onActivityResult needs it later to reach glview_container.
	 */
	View view;
	/**
	 * curPadding holds pixels once setGridPadding has run, while curRadius keeps the raw value it
	 * was given.
	 */
	int curPadding = 0, curRadius = 0;
	GLFilterImageView img1;
	private GLFilterImageView img2, img3, img4, img5;
	private RelativeLayout rl1, rl2, rl3, rl4, rl5, rl6, rl7;
	FrameLayout fl1, fl2, fl3, fl4, fl5;
	/**
	 * Read from the fragment arguments in onViewCreated; when true, no listeners are attached and
	 * no GL views are created.
	 */
	private boolean forShowOffOnly;
	private GestureDetector gdetector;
	private View div1, div2, div3, div4;
	/**
	 * Built at the end of onViewCreated; the button listeners reach into this field to dismiss it.
	 */
	PopupWindow mPopupWindow;
	/**
	 * Added to the millisecond-based id of each new GL view and then incremented, so two views
	 * created in the same millisecond still get different ids.
	 */
	int extraCount = 1;
	/**
	 * Cell that the next picker or editor result is applied to.
	 */
	View focusedView;
	
	//touch-down position, used to compute how far a divider is dragged
	private float tX = 0.0f;
    private float tY = 0.0f;
	
	/**
	 * Does nothing in show-off mode. The cell is not drawn here: GLSurfaceReadyCallback2 gets the
	 * cell, the new surface view and the bitmap, and finishes the setup once the surface exists.
	 */
	private void createGLViewForImage(final View view, final GLFilterImageView img, final Bitmap bitmap) {
		if(!forShowOffOnly) {
			ImageGLSurfaceView mainImageView = new ImageGLSurfaceView(getActivity(), null);
			// The long millisecond count is cut down to an int; only its difference from earlier
			// ids matters.
			int cur = (int) System.currentTimeMillis();
			mainImageView.setId(cur+extraCount);
			extraCount++;
			mainImageView.setSurfaceCreatedCallback(new GLSurfaceReadyCallback2(this, img, mainImageView, bitmap));
			RelativeLayout glview_cont = (RelativeLayout) view.findViewById(R.id.glview_container);
			glview_cont.addView(mainImageView);
		}
	}
	
	/**
	 * Maps a cell to its list index by identity (img1 to 0 through img5 to 4) and returns a
	 * mutable copy, so changes to the result leave the stored bitmap alone. The argument must be
	 * one of the five cells, and that index must already exist in selectedBitmaps.
	 */
	final Bitmap getStoredBitmap(View v) {
		Bitmap bitmap = null;
		if(v == img1) bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(0);
		if(v == img2) bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(1);
		if(v == img3) bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(2);
		if(v == img4) bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(3);
		if(v == img5) bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(4);
		bitmap = bitmap.copy(bitmap.getConfig(), true);
		return bitmap;
	}
	
	 /**
	  * Must run before any setImageBitmap call in editing mode, because setImageBitmap hands
	  * gdetector to each cell's GestureTouchListener.
	  */
	 private void initGd(){
	     gdetector = new GestureDetector(getActivity(), new PopupGestureListener12(this));
	 }
	
	 /**
	  * The popup's "open" button re-picks the focused cell's photo with code 633; the other two
	  * buttons get their own listener classes.
	  */
	 private void initPopupWindow() {
		  
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.popup_dialog, null);
        
        mPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
        	mPopupWindow.setElevation(5.0f);
        }

        TextView btnDelete = (TextView) layout.findViewById(R.id.delete);
        TextView btnCancel = (TextView) layout.findViewById(R.id.cancel);
        TextView btnShare = (TextView) layout.findViewById(R.id.open);

        btnShare.setOnClickListener(new DismissAndGalleryClickListener(this));
        btnDelete.setOnClickListener(new EditPhotoClickListener12(this));
        btnCancel.setOnClickListener(new DismissPopupClickListener10(this));
	}

	/**
	 * The show-off flag travels in the arguments Bundle, so it is still there when the framework
	 * re-creates the fragment.
	 */
	public static FragmentCollageTwentyTwo newInstance(boolean forShowOff) {
		FragmentCollageTwentyTwo f = new FragmentCollageTwentyTwo();
		
		Bundle bundle = new Bundle();
		bundle.putBoolean("forShowOffOnly", forShowOff);
		f.setArguments(bundle);
		return f;
	}

	@Override
	public void setFilterConfig(String config) {
		img1.setFilterConfig(config);
		img2.setFilterConfig(config);
		img3.setFilterConfig(config);
		img4.setFilterConfig(config);
		img5.setFilterConfig(config);
	}
	
	@Override
	public int setEffectConfigIndex(int index) {
		return index;
	}

	@Override
	public void setEffectProgress(int progress, int config) {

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
	 * The request code tells onActivityResult what to do with the result: 533 appends a new photo,
	 * 633 replaces the focused cell's photo.
	 */
	final void onGalleryButtonClick(int code) {
		Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);

        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), code);
	}

	/**
	 * Makes the collage square, using the screen width for both sides, then gives each panel
	 * offsets and sizes built from S_2P and S_3P; rl6 and rl7 are offset by one and two S_3P, so
	 * rl5 to rl7 sit side by side.
	 */
	final void optimizeLayout(final View view) {
		RelativeLayout main_rel = (RelativeLayout) view.findViewById(R.id.main_rel);
		main_rel.getLayoutParams().width = BPCM_MainActivity.screenWidth;
		main_rel.getLayoutParams().height = BPCM_MainActivity.screenWidth;
		main_rel.invalidate();

		ViewUtils.optimizeView(rl1, 0, 0, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);
		ViewUtils.optimizeView(rl2, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);
		ViewUtils.optimizeView(rl3, 0, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);
		ViewUtils.optimizeView(rl4, LayoutConstants.S_2P, 0, LayoutConstants.S_2P, LayoutConstants.MATCH_PARENT);
		ViewUtils.optimizeView(rl5, 0, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
		ViewUtils.optimizeView(rl6, LayoutConstants.S_3P, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);
		ViewUtils.optimizeView(rl7, LayoutConstants.S_3P * 2, 0, LayoutConstants.S_3P, LayoutConstants.MATCH_PARENT);

		// Posted so that it runs after the layout changes above have been applied.
		view.post(new GridPaddingRunnable13(this));
	}
	
	/**
	 * Show-off cells are cropped to fill their frame and take no touch; editing cells fit the
	 * whole picture and get a rotating gesture listener that reports back through onTouchCallback.
	 */
	private void setImageBitmap(Bitmap bitmap, ImageView img) {
		img.setImageBitmap(bitmap);
		img.getLayoutParams().width = LayoutConstants.MATCH_PARENT;
		img.getLayoutParams().height = LayoutConstants.MATCH_PARENT;
		if(forShowOffOnly) {
			img.setScaleType(ImageView.ScaleType.CENTER_CROP);
		} else {
			img.setScaleType(ImageView.ScaleType.FIT_CENTER);
			img.setOnTouchListener(new GestureTouchListener().enableRotation(true).setOnTouchCallbackListener(this)
					.setGestureListener(gdetector));
		}
	}

	/**
	 * Overwrites the list entry whose index matches the cell (img1 to 0 through img5 to 4); any
	 * other view is ignored.
	 */
	private void storeBitmap(View view, Bitmap bitmap) {
		if(view == img1) BPCM_ImageGalleryActivity.selectedBitmaps.set(0, bitmap);
		if(view == img2) BPCM_ImageGalleryActivity.selectedBitmaps.set(1, bitmap);
		if(view == img3) BPCM_ImageGalleryActivity.selectedBitmaps.set(2, bitmap);
		if(view == img4) BPCM_ImageGalleryActivity.selectedBitmaps.set(3, bitmap);
		if(view == img5) BPCM_ImageGalleryActivity.selectedBitmaps.set(4, bitmap);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled or failed picks change nothing; an IOException while decoding is only printed.
		if(resultCode == Activity.RESULT_OK) {
			// Replacement: the list slot for focusedView is overwritten, and the new GL view shows
			// the new bitmap in that cell.
			if(requestCode == 633) {
				try {
					Bitmap bitmap = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
					storeBitmap(focusedView, bitmap);
					createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if(requestCode == 533) {
				try {
					Bitmap bitmap = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
					// Appended to the end of selectedBitmaps rather than set at the cell's index.
					// The appended photo goes to the first empty cell, so its slot matches the list index.
					focusedView = ViewUtils.firstEmptyCell(focusedView, BPCM_ImageGalleryActivity.selectedBitmaps.size(),
							img1, img2, img3, img4, img5);
					BPCM_ImageGalleryActivity.selectedBitmaps.add(bitmap);
					setImageBitmap(bitmap, (ImageView) focusedView);
					createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			// Photo-editor result: a mutable copy of BPCM_PhotoEditorActivity.resultBitmap
			// replaces the focused cell's entry.
			if(requestCode == 733) {
				Bitmap bitmap = BPCM_PhotoEditorActivity.resultBitmap.copy(BPCM_PhotoEditorActivity.resultBitmap.getConfig(), true);
				storeBitmap(focusedView, bitmap);
				createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);
			}
		}
	}

	@Override
	public void setGridPadding(int padding) {
		// Each frame gets the full gap on its outer edges and half the gap on edges it shares with
		// a neighbour, so two adjacent frames end up one full gap apart. Example: if curPadding is
		// 20 px, fl1 gets margins 20, 20, 10, 10 and fl2 gets 10, 20, 20, 10, leaving 20 px
		// between them.
		curPadding = ViewUtils.dpToPx(getActivity(), padding);
		
		RelativeLayout.LayoutParams lp1 = (android.widget.RelativeLayout.LayoutParams) fl1.getLayoutParams();
		lp1.setMargins(curPadding, curPadding, curPadding/2, curPadding/2);
		RelativeLayout.LayoutParams lp2 = (android.widget.RelativeLayout.LayoutParams) fl2.getLayoutParams();
		lp2.setMargins(curPadding/2, curPadding, curPadding, curPadding/2);
		RelativeLayout.LayoutParams lp3 = (android.widget.RelativeLayout.LayoutParams) fl3.getLayoutParams();
		lp3.setMargins(curPadding, curPadding/2, curPadding/2, curPadding);
		RelativeLayout.LayoutParams lp4 = (android.widget.RelativeLayout.LayoutParams) fl4.getLayoutParams();
		lp4.setMargins(curPadding/2, curPadding/2, curPadding/2, curPadding);
		RelativeLayout.LayoutParams lp5 = (android.widget.RelativeLayout.LayoutParams) fl5.getLayoutParams();
		lp5.setMargins(curPadding/2, curPadding/2, curPadding, curPadding);

		fl1.setLayoutParams(lp1);
		fl2.setLayoutParams(lp2);
		fl3.setLayoutParams(lp3);
		fl4.setLayoutParams(lp4);
		fl5.setLayoutParams(lp5);
		
		// From here on curPadding is the divider thickness, which is at least the pixel value for
		// 20 even when the gap asked for is smaller; the frame margins above keep the real gap.
		if(padding < 20) {
			curPadding = ViewUtils.dpToPx(getActivity(), 20);
		}
		
		div1.getLayoutParams().height = curPadding;
		div2.getLayoutParams().width = curPadding;
		div3.getLayoutParams().width = curPadding;
		div4.getLayoutParams().width = curPadding;
		
		// Each divider is centred on the panel edge it controls. Example: rl1 height 540 and
		// curPadding 40 put div1 at y 520, so it spans 520 to 560.
		div1.setY(rl1.getHeight() - (curPadding / 2));
		div2.setX(rl3.getWidth() - (curPadding / 2));
		div3.setX(rl5.getWidth() - (curPadding / 2));
		// div4 sits on rl6's right edge, so rl6's own x has to be added.
		div4.setX(rl6.getX() + rl6.getWidth() - (curPadding / 2));
	}

	@Override
	public void setCornerRadius(int radius) {
		curRadius = radius;
		try {
			((RoundCornerFrameLayout)fl1).setCornerRadius(radius);
			((RoundCornerFrameLayout)fl2).setCornerRadius(radius);
			((RoundCornerFrameLayout)fl3).setCornerRadius(radius);
			((RoundCornerFrameLayout)fl4).setCornerRadius(radius);
			((RoundCornerFrameLayout)fl5).setCornerRadius(radius);
		} catch(Exception ex) {}
	}

	@Override
	public void onClick(View v) {
		
		// Only the five cells lead to a picker; a click from any other view returns before
		// focusedView changes.
		View view = null;
		
		switch(v.getId()) {
		case R.id.img1: view = img1; break;
		case R.id.img2: view = img2; break;
		case R.id.img3: view = img3; break;
		case R.id.img4: view = img4; break;
		case R.id.img5: view = img5; break;
		default: return;
		}
		focusedView = view;
		onGalleryButtonClick(533);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.bpcm_fragment_collage_22, container, false);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning true below for every action keeps the divider receiving the MOVE and UP events
		// of the gesture.
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			v.bringToFront();
			v.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divColor));
            tX = event.getX();
            tY = event.getY();
		} break;
		case MotionEvent.ACTION_UP: {
			v.setBackgroundColor(Color.TRANSPARENT);
		} break;
		case MotionEvent.ACTION_MOVE: {
			float x = event.getX();
			float y = event.getY();
			// dx and dy are the touch-down position minus the current one. Dragging div2 10 px
			// right (tX 20, x 30) gives dx -10: rl3 grows by 10, rl4 shrinks by 10 and moves right
			// by 10, and the divider moves right by 10.
			int dx = (int) (tX - x);
			int dy = (int) (tY - y);
			
			Log.i("movetest", "tX : " + tX + "  x : " + x + "  dx : " + dx);
			
			v.bringToFront();
			
			// each divider resizes the two panels beside it while it stays within its bounds
			if(v.getId() == R.id.div1) {
				// A move that would push div1's bottom below rl2's bottom, or its top above 0, is
				// ignored and the divider stays put.
				if((v.getY() - dy + v.getHeight()) > (rl2.getY() + rl2.getHeight()) || (v.getY() - dy) < 0) {
				} else {
					rl1.getLayoutParams().height -= dy;
					// A height that turns negative hides the panel rather than giving it a
					// negative size.
					if(rl1.getLayoutParams().height >= 0) {
						rl1.setVisibility(View.VISIBLE);
					} else {
						rl1.setVisibility(View.GONE);
					}
					rl2.getLayoutParams().height += dy;
					if(rl2.getLayoutParams().height >= 0) {
						rl2.setVisibility(View.VISIBLE);
					} else {
						rl2.setVisibility(View.GONE);
					}
					Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
					// rl2 moves with its top edge, so its bottom stays where it was.
					rl2.setY(rl2.getY() - dy);
					v.setY(v.getY() - dy);
					v.requestLayout();
					v.postInvalidate();
					return true;
				}
			}
			
			if(v.getId() == R.id.div2) {
				// The same pattern as div1 along x: div2 is limited to between 0 and the right
				// edge of rl4.
				if((v.getX() - dx + v.getWidth()) > (rl4.getX() + rl4.getWidth()) || (v.getX() - dx) < 0) {
				} else {
					rl3.getLayoutParams().width -= dx;
					if(rl3.getLayoutParams().width >= 0) {
						rl3.setVisibility(View.VISIBLE);
					} else {
						rl3.setVisibility(View.GONE);
					}
					rl4.getLayoutParams().width += dx;
					if(rl4.getLayoutParams().width >= 0) {
						rl4.setVisibility(View.VISIBLE);
					} else {
						rl4.setVisibility(View.GONE);
					}
					rl4.setX(rl4.getX() - dx);
					rl4.requestLayout();
					rl4.postInvalidate();
					v.setX(v.getX() - dx);
					v.requestLayout();
					v.postInvalidate();
					return true;
				}
			}
			
			if(v.getId() == R.id.div3) {
				// div3's right limit is div4's right edge rather than a panel's edge.
				if((v.getX() - dx + v.getWidth()) > (div4.getX() + div4.getWidth()) || (v.getX() - dx) < 0) {
					
				} else {
					rl5.getLayoutParams().width -= dx;
					if(rl5.getLayoutParams().width >= 0) {
						rl5.setVisibility(View.VISIBLE);
					} else {
						rl5.setVisibility(View.GONE);
					}
					rl6.getLayoutParams().width += dx;
					if(rl6.getLayoutParams().width >= 0) {
						rl6.setVisibility(View.VISIBLE);
					} else {
						rl6.setVisibility(View.GONE);
					}
					Log.i("movetest", "rl1 : " + rl1.getLayoutParams().width + "  rl2 : " + rl2.getLayoutParams().width);
					rl6.setX(rl6.getX() - dx);
					v.setX(v.getX() - dx);
					return true;
				}
			}
			
			if(v.getId() == R.id.div4) {
				// div4's left limit is div3's x, so the two dividers cannot pass each other.
				if((v.getX() - dx + v.getWidth()) > (rl7.getX() + rl7.getWidth()) || (v.getX() - dx) < (div3.getX())) {
					
				} else {
					rl6.getLayoutParams().width -= dx;
					if(rl6.getLayoutParams().width >= 0) {
						rl6.setVisibility(View.VISIBLE);
					} else {
						rl6.setVisibility(View.GONE);
					}
					rl7.getLayoutParams().width += dx;
					if(rl7.getLayoutParams().width >= 0) {
						rl7.setVisibility(View.VISIBLE);
					} else {
						rl7.setVisibility(View.GONE);
					}
					rl7.setX(rl7.getX() - dx);
					v.setX(v.getX() - dx);
					v.requestLayout();
					v.postInvalidate();
					return true;
				}
			}
		} break;
		}
		return true;
	}

	@Override
	public void onTouchCallback(View view) {
		focusedView = view;
	}

	@Override
	public void onTouchUpCallback(View view) {}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		this.view = view;
		
		// Defaults come from integer resources and stay in use until the host calls setGridPadding
		// or setCornerRadius.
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
		
		fl1 = (FrameLayout) view.findViewById(R.id.fl1);
		fl2 = (FrameLayout) view.findViewById(R.id.fl2);
		fl3 = (FrameLayout) view.findViewById(R.id.fl3);
		fl4 = (FrameLayout) view.findViewById(R.id.fl4);
		fl5 = (FrameLayout) view.findViewById(R.id.fl5);
		
		img1 = (GLFilterImageView) view.findViewById(R.id.img1);
		img2 = (GLFilterImageView) view.findViewById(R.id.img2);
		img3 = (GLFilterImageView) view.findViewById(R.id.img3);
		img4 = (GLFilterImageView) view.findViewById(R.id.img4);
		img5 = (GLFilterImageView) view.findViewById(R.id.img5);
		
		div1 = view.findViewById(R.id.div1);
		div2 = view.findViewById(R.id.div2);
		div3 = view.findViewById(R.id.div3);
		div4 = view.findViewById(R.id.div4);
		
		if(!forShowOffOnly) {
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
		
		super.onViewCreated(view, savedInstanceState);
		
		// Posted so that it runs after this view has been laid out.
		view.post(new OptimizeLayoutRunnable19(this, view));
		
		initGd();
		
		// Each cell is filled only if the shared list is long enough, so with two photos only img1
		// and img2 show images.
		if(BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {
			setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(0), img1);
			createGLViewForImage(view, img1, BPCM_ImageGalleryActivity.selectedBitmaps.get(0));
		}
		if(BPCM_ImageGalleryActivity.selectedBitmaps.size() > 1) {
			setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(1), img2);
			createGLViewForImage(view, img2, BPCM_ImageGalleryActivity.selectedBitmaps.get(1));
		}
		if(BPCM_ImageGalleryActivity.selectedBitmaps.size() > 2) {
			setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(2), img3);
			createGLViewForImage(view, img3, BPCM_ImageGalleryActivity.selectedBitmaps.get(2));
		}
		if(BPCM_ImageGalleryActivity.selectedBitmaps.size() > 3) {
			setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(3), img4);
			createGLViewForImage(view, img4, BPCM_ImageGalleryActivity.selectedBitmaps.get(3));
		}
		if(BPCM_ImageGalleryActivity.selectedBitmaps.size() > 4) {
			setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(4), img5);
			createGLViewForImage(view, img5, BPCM_ImageGalleryActivity.selectedBitmaps.get(4));
		}
		
		// Runs last; the popup's listeners read mPopupWindow from this fragment, so it has to
		// exist before any button is used.
		initPopupWindow();
	}
}
