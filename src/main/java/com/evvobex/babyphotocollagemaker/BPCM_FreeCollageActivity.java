/*
 * Runs a free-form collage editor on a square canvas as wide as the screen. onCreate sizes the
 * canvas, wires the footer panels and their listeners, then posts InitBackgroundRunnable2.
 * addCardView puts each photo card into center_rel just under txt_sticker_rel and gives it its own
 * GL surface, which applies the shared filterConfig. Texts and stickers live in txt_sticker_rel,
 * and the font, colour, shadow and move actions change only children whose border is showing.
 * removeImageViewControll clears those borders before any snapshot of the canvas is taken. Texts
 * go to and from BPCM_TextActivity under TEXT_REQUEST, and editingText decides whether a result
 * replaces an existing box or adds a new one.
 */
package com.evvobex.babyphotocollagemaker;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;
import com.evvobex.babyphotocollagemaker.Utils.GestureTouchListener;
import com.evvobex.babyphotocollagemaker.Utils.LayoutConstants;
import com.evvobex.babyphotocollagemaker.Utils.OnTouchCallbackListener;
import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;
import com.evvobex.babyphotocollagemaker.adapter.BackgroundAdapter;
import com.evvobex.babyphotocollagemaker.adapter.BackgroundImageAdapter;
import com.evvobex.babyphotocollagemaker.adapter.ColorAdapter;
import com.evvobex.babyphotocollagemaker.adapter.EffectAdapter;
import com.evvobex.babyphotocollagemaker.adapter.FontAdapter;
import com.evvobex.babyphotocollagemaker.adapter.IconAdapter;
import com.evvobex.babyphotocollagemaker.adapter.IconImageListener;
import com.evvobex.babyphotocollagemaker.adapter.IconListAdapter;
import com.evvobex.babyphotocollagemaker.adapter.RecyclerTouchListener;
import com.evvobex.babyphotocollagemaker.customview.CustomTabHost;
import com.evvobex.babyphotocollagemaker.customview.ResizableStickerView;
import com.evvobex.babyphotocollagemaker.texteditor.AutofitTextListener;
import com.evvobex.babyphotocollagemaker.texteditor.AutofitTextRel;
import com.evvobex.babyphotocollagemaker.texteditor.BPCM_TextActivity;
import com.evvobex.babyphotocollagemaker.texteditor.TextInfo;
import com.evvobex.babyphotocollagemaker.widget.ColorPickerDialog;
import com.evvobex.babyphotocollagemaker.widget.CropDialogFragment;
import com.evvobex.babyphotocollagemaker.widget.RepeatClickTouchListener;
import com.facebook.ads.InterstitialAd;

import org.wysaid.view.ImageGLSurfaceView;

import java.util.ArrayList;

import uz.shift.colorpicker.LineColorPicker;
import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Free collage: the photos picked in the gallery (BPCM_ImageGalleryActivity.selectedBitmaps) are
 * cards on a square canvas that can be moved, zoomed and rotated freely, over a tiled, image,
 * colour or blurred background, under texts and stickers. Save writes the canvas as a PNG.
 */
public class BPCM_FreeCollageActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener,
        AutofitTextListener, View.OnClickListener, IconImageListener, OnTouchCallbackListener {

    /**
     * The current background source (tile, image or blur source). callSaveImage puts the composed
     * canvas here for SaveImageTask, which writes it and recycles it.
     */
    public static Bitmap resultBitmap;

    /**
     * Request code for the gallery result handled in onActivityResult; it differs from
     * TEXT_REQUEST so the two results stay apart.
     */
    final int MORE_IMAGES = 2195;
    private static final int TEXT_REQUEST = 2196;
    // One nudge of a sticker, in px.
    private static final int STICKER_STEP = 4;

    /**
     * Both the divisor of the card offset step and the length of its cycle: the eleventh card
     * (index 10) gets offset 0 again and lands on the first one.
     */
    int maxSelectionSize = 10;
    String filename;
    InterstitialAd fb_full;
    // Nothing sets it: the purchase lock stays in force.
    boolean isUnlocked = false;
    boolean numBgBlur = false;
    boolean numBGSelection = true;
    boolean checkTextOrBack = false;
    int countBgCount = 0;
    int countEffect = 0;
    int seekBarProgress;
    // 500 means nothing selected.
    int bgNum = 500;
    int textNum = 500;
    int colNum = 500;
    /**
     * The tile drawable that bg_seekbar re-tiles at a new scale in onProgressChanged.
     */
    int curTileId;
    /**
     * Start colour offered by the background colour wheel.
     */
    int curColor = Color.WHITE;
    int bgColor = Color.WHITE;
    /**
     * Start colour offered by the text colour wheel.
     */
    int textColorSet = Color.BLACK;
    int colorPos;
    /**
     * updateShadow stores each chosen shadow colour here, and the shadow wheel opens with it, so
     * the wheel starts at the last shadow colour.
     */
    int lastShadowColor = Color.BLACK;
    /**
     * Ten tile drawables that back bg_adapter in the patterns tab.
     */
    int[] bgIconArr = {R.drawable.bg_pattern_0, R.drawable.bg_pattern_1, R.drawable.bg_pattern_2,
            R.drawable.bg_pattern_3, R.drawable.bg_pattern_4, R.drawable.bg_pattern_5, R.drawable.bg_pattern_6,
            R.drawable.bg_pattern_7, R.drawable.bg_pattern_8, R.drawable.bg_pattern_9};
    int[] bgIconArrBackground = {R.drawable.bg_image_0, R.drawable.bg_image_1, R.drawable.bg_image_2};
    /**
     * Colour strings from R.array.pallete; onCreate parses them once into ints for the line
     * pickers, while both ColorAdapters take the strings themselves.
     */
    String[] pallete;
    String[] fontNameArr;
    /**
     * Slides a panel up from one full own height below into place over 300 ms; showTextPanel plays
     * it on color_container.
     */
    Animation animSlideUp;

    RelativeLayout center_rel;
    RelativeLayout txt_sticker_rel;
    ImageView bg_image;
    View res_container, effect_res_lay, bg_res_lay, color_container, relativeBlur, imageColRel, colorLayoutRec,
            imgRecShow, effectRel, relativeLayoutSticker, showColor;
    View linearLayoutPicker, linearLayoutHue;
    RelativeLayout relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5;
    RelativeLayout relativeLayout6, relativeLayout7, relativeLayout8, relativeLayout9, relativeLayout10;
    SeekBar bg_seekbar, seekBarBlur, effect_seekBar;
    RecyclerView bg_recycler;
    CustomTabHost tabhost;
    IconAdapter bg_adapter;
    ColorAdapter colorAdapter;
    ColorAdapter recyclr_Color;
    EffectAdapter effects_adapter;
    BackgroundImageAdapter footer_adapter;

    private RelativeLayout glview_container;
    private View double_tap_hint;
    /**
     * cards, cardImages and cardBitmaps are parallel: addCardView appends to all three together,
     * so one index names the same photo in each, and blur_photo relies on that.
     */
    private final ArrayList<View> cards = new ArrayList<View>();
    private final ArrayList<GLFilterImageView> cardImages = new ArrayList<GLFilterImageView>();
    private final ArrayList<Bitmap> cardBitmaps = new ArrayList<Bitmap>();
    /**
     * The card touched last, recorded by onTouchCallback; blur_photo blurs its bitmap.
     */
    private View lastTouchedCard;
    // null until an effect is picked: no filter.
    private String filterConfig;
    /**
     * The text bordered by the last touch or added last; onDelete clears it when that very text is
     * removed.
     */
    private AutofitTextRel lastEditedText;
    // The text box being re-edited in the text editor; null while a new text is added.
    private AutofitTextRel editingText;
    /**
     * Index in txt_sticker_rel of the child whose border removeImageViewControll last hid, or -1
     * when none had one.
     */
    private int removedBorderPosition = -1;
    // The background kept across a save, because SaveImageTask recycles resultBitmap.
    private Bitmap keptBackground;
    /**
     * Set by callSaveImage and cleared by onResume once the background is back, so a resume with
     * no save in progress leaves resultBitmap alone.
     */
    private boolean backgroundKept = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before center_rel is sized below, since the square's side is the
        // LayoutConstants.S_1P written here.
        initHeightWidth();
        setContentView(R.layout.bpcm_activity_free_collage);

        center_rel = (RelativeLayout) findViewById(R.id.center_rel);
        // Width and height are both the screen width, so viewToBitmap(center_rel) later yields a
        // square image.
        center_rel.getLayoutParams().width = LayoutConstants.S_1P;
        center_rel.getLayoutParams().height = LayoutConstants.S_1P;
        txt_sticker_rel = (RelativeLayout) findViewById(R.id.txt_sticker_rel);
        bg_image = (ImageView) findViewById(R.id.bg_image);
        glview_container = (RelativeLayout) findViewById(R.id.glview_container);
        double_tap_hint = findViewById(R.id.double_tap_hint);
        res_container = findViewById(R.id.res_container);
        effect_res_lay = findViewById(R.id.effect_res_lay);
        bg_res_lay = findViewById(R.id.bg_res_lay);
        color_container = findViewById(R.id.color_container);
        relativeBlur = findViewById(R.id.relativeBlur);
        imageColRel = findViewById(R.id.imageColRel);
        colorLayoutRec = findViewById(R.id.colorLayoutRec);
        imgRecShow = findViewById(R.id.imgRecShow);
        effectRel = findViewById(R.id.effectRel);
        relativeLayoutSticker = findViewById(R.id.relativeLayoutSticker);
        showColor = findViewById(R.id.showColor);
        linearLayoutPicker = findViewById(R.id.linearLayoutPicker);
        linearLayoutHue = findViewById(R.id.linearLayoutHue);
        relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
        relativeLayout2 = (RelativeLayout) findViewById(R.id.relativeLayout2);
        relativeLayout3 = (RelativeLayout) findViewById(R.id.relativeLayout3);
        relativeLayout4 = (RelativeLayout) findViewById(R.id.relativeLayout4);
        relativeLayout5 = (RelativeLayout) findViewById(R.id.relativeLayout5);
        relativeLayout6 = (RelativeLayout) findViewById(R.id.relativeLayout6);
        relativeLayout7 = (RelativeLayout) findViewById(R.id.relativeLayout7);
        relativeLayout8 = (RelativeLayout) findViewById(R.id.relativeLayout8);
        relativeLayout9 = (RelativeLayout) findViewById(R.id.relativeLayout9);
        relativeLayout10 = (RelativeLayout) findViewById(R.id.relativeLayout10);
        bg_seekbar = (SeekBar) findViewById(R.id.bg_seekbar);
        seekBarBlur = (SeekBar) findViewById(R.id.seekBarBlur);
        effect_seekBar = (SeekBar) findViewById(R.id.effect_seekBar);
        bg_recycler = (RecyclerView) findViewById(R.id.bg_recycler);
        tabhost = (CustomTabHost) findViewById(R.id.tabhost);

        // The interstitial starts loading at once; onDestroy releases it.
        fb_full = new InterstitialAd(this, getString(R.string.fb_full));
        fb_full.loadAd();

        pallete = getResources().getStringArray(R.array.pallete);
        fontNameArr = getResources().getStringArray(R.array.fonts_array);
        // Color.parseColor throws IllegalArgumentException for any entry it can't read, so every
        // pallete string must be a valid colour.
        int[] palleteColors = new int[pallete.length];
        for (int i = 0; i < pallete.length; i++) {
            palleteColors[i] = Color.parseColor(pallete[i]);
        }
        animSlideUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        animSlideUp.setDuration(300);

        // Canvas and top bar
        center_rel.setOnTouchListener(new CanvasTouchListener(this));
        bg_image.setOnTouchListener(new BackgroundTouchListener(this));
        findViewById(R.id.btn_save).setOnClickListener(new SaveClickListener(this));
        findViewById(R.id.btn_back).setOnClickListener(this);
        double_tap_hint.setOnClickListener(new DoubleTabListener(this));

        // Footer: 0 add photos, 1 effects, 2 background, 3 text, 4 stickers
        int[] footerIcons = {R.drawable.free_footer_photos, R.drawable.free_footer_effects,
                R.drawable.free_footer_background, R.drawable.free_footer_text, R.drawable.free_footer_stickers};
        String[] footerLabels = {getString(R.string.gallery), getString(R.string.filters),
                getString(R.string.background), getString(R.string.text), getString(R.string.stickers)};
        footer_adapter = new BackgroundImageAdapter(this, footerIcons, footerLabels);
        footer_adapter.setOnItemClickListner(new FooterItemClickListener(this));
        setList(R.id.footer_recycler, footer_adapter);

        // Effects
        effects_adapter = new EffectAdapter(this, drawableIds(R.array.effect_icons),
                getResources().getStringArray(R.array.effect_names));
        effects_adapter.setOnItemClickListner(new EffectImageClickListener(this));
        setList(R.id.effect_recycler, effects_adapter);
        effect_seekBar.setOnSeekBarChangeListener(this);

        // Background
        bg_adapter = new IconAdapter(this, bgIconArr);
        bg_adapter.setOnItemClickListner(new BackgroundImageClickListener(this));
        setList(R.id.bg_recycler, bg_adapter);
        // Looked up here because both setList and TabHostClickListener need this view.
        RecyclerView color_recycler = (RecyclerView) findViewById(R.id.color_recycler);
        tabhost.addTab(getString(R.string.patterns), "patterns");
        tabhost.addTab(getString(R.string.background), "background");
        tabhost.addTab(getString(R.string.color), "color");
        tabhost.addTab(getString(R.string.images), "images");
        tabhost.setOnTabClickListener(new TabHostClickListener(this, color_recycler));
        // Opens on the patterns tab, the first one added.
        tabhost.setTabSelected(0);
        colorAdapter = new ColorAdapter(this, pallete);
        setList(R.id.color_recycler, colorAdapter);
        // Palette taps come through a RecyclerTouchListener on the list, not through the adapter.
        color_recycler.addOnItemTouchListener(new RecyclerTouchListener(this, new PaletteItemClickListener2(this)));
        bg_seekbar.setOnSeekBarChangeListener(this);
        // The blur bar has its own listener, so onProgressChanged only ever sees bg_seekbar and
        // effect_seekBar.
        seekBarBlur.setOnSeekBarChangeListener(new BlurSeekBarListener2(this));
        findViewById(R.id.bg_color_pick).setOnClickListener(this);
        findViewById(R.id.bg_color_wheel).setOnClickListener(this);
        findViewById(R.id.blur_photo).setOnClickListener(this);
        findViewById(R.id.blur_collage).setOnClickListener(this);

        // Text panel tabs
        relativeLayout6.setOnClickListener(new TextControlTabClickListener(this, relativeLayout, relativeLayout2,
                relativeLayout3, relativeLayout4, relativeLayout5, relativeLayout6, relativeLayout7, relativeLayout8,
                relativeLayout9, relativeLayout10));
        relativeLayout7.setOnClickListener(new MainTabClickListener(this));
        relativeLayout8.setOnClickListener(new ShowLayout3Listener(this));
        relativeLayout9.setOnClickListener(new ShowLayout4Listener(this));
        relativeLayout10.setOnClickListener(new ShowLayout5Listener(this));

        // Text controls
        Button btn_left = (Button) findViewById(R.id.btn_left);
        // Each alignment and duplicate button gets a touch listener and a separate click listener
        // for its action.
        btn_left.setOnTouchListener(new Button1BorderTouchListener(this, btn_left));
        btn_left.setOnClickListener(new GravityLeftListener(this));
        Button btn_center = (Button) findViewById(R.id.btn_center);
        btn_center.setOnTouchListener(new Button2BorderTouchListener(this, btn_center));
        btn_center.setOnClickListener(new GravityCenterListener(this));
        Button btn_right = (Button) findViewById(R.id.btn_right);
        btn_right.setOnTouchListener(new Button3BorderTouchListener(this, btn_right));
        btn_right.setOnClickListener(new GravityRightListener(this));
        Button btn_duplicate = (Button) findViewById(R.id.btn_duplicate);
        btn_duplicate.setOnTouchListener(new ButtonBorderTouchListener2(this, btn_duplicate));
        btn_duplicate.setOnClickListener(new DuplicateTextListener(this));

        // Font
        FontAdapter fontAdapter = new FontAdapter(this, fontNameArr);
        // setList returns the list so a touch listener can be added to it.
        RecyclerView font_recycler = setList(R.id.font_recycler, fontAdapter);
        font_recycler.addOnItemTouchListener(new RecyclerTouchListener(this, new FontSelectListener(this, fontAdapter)));

        // Text colour
        recyclr_Color = new ColorAdapter(this, pallete);
        RecyclerView text_color_recycler = setList(R.id.text_color_recycler, recyclr_Color);
        text_color_recycler.addOnItemTouchListener(new RecyclerTouchListener(this, new TextColorItemClickListener(this)));
        ((SeekBar) findViewById(R.id.text_alpha_seek)).setOnSeekBarChangeListener(new TextAlphaSeekListener(this));
        findViewById(R.id.text_color_pick).setOnClickListener(this);
        findViewById(R.id.text_color_wheel).setOnClickListener(this);

        // Shadow
        SeekBar shadow_seek = (SeekBar) findViewById(R.id.shadow_seek);
        shadow_seek.setOnSeekBarChangeListener(new TextShadowSeekListener(this));
        LineColorPicker shadow_line_picker = (LineColorPicker) findViewById(R.id.shadow_line_picker);
        shadow_line_picker.setColors(palleteColors);
        shadow_line_picker.setOnColorChangedListener(new ShadowColorChangeListener(this, shadow_seek));
        findViewById(R.id.shadow_color_wheel).setOnClickListener(this);
        findViewById(R.id.shadow_color_pick).setOnClickListener(new ColorPickerOpenListener(this, shadow_seek));
        Button shadow_apply = (Button) findViewById(R.id.shadow_apply);
        shadow_apply.setOnTouchListener(new ButtonBorderTouchListener3(this, shadow_apply));
        shadow_apply.setOnClickListener(new ShadowApplyListener(this, shadow_seek));

        // Text background
        SeekBar text_bg_alpha_seek = (SeekBar) findViewById(R.id.text_bg_alpha_seek);
        // Texture drawables btxt0, btxt1 and so on, counted by numberedDrawables.
        BackgroundAdapter textureAdapter = new BackgroundAdapter(this, numberedDrawables("btxt"));
        RecyclerView text_bg_recycler = setList(R.id.text_bg_recycler, textureAdapter);
        text_bg_recycler.addOnItemTouchListener(new RecyclerTouchListener(this,
                new TextBgTextureListener(this, text_bg_alpha_seek)));
        findViewById(R.id.text_bg_none).setOnClickListener(new ResetShadowListener(this, text_bg_alpha_seek, textureAdapter));
        text_bg_alpha_seek.setOnSeekBarChangeListener(new TextBgAlphaSeekListener(this));
        LineColorPicker text_bg_line_picker = (LineColorPicker) findViewById(R.id.text_bg_line_picker);
        text_bg_line_picker.setColors(palleteColors);
        text_bg_line_picker.setOnColorChangedListener(new BgColorPickerListener(this, text_bg_alpha_seek));
        findViewById(R.id.text_bg_color_wheel).setOnClickListener(new AmbilWarnaOpenClickListener(this, text_bg_alpha_seek));
        findViewById(R.id.text_bg_color_pick).setOnClickListener(new OpenColorDialogClickListener(this, text_bg_alpha_seek));

        // Stickers
        IconListAdapter stickerAdapter = new IconListAdapter(this, numberedDrawables("sticker"), isUnlocked);
        // With the activity as listener, taps land in onImageClick together with the row position
        // that the lock checks.
        stickerAdapter.setListner(this);
        setList(R.id.sticker_recycler, stickerAdapter);
        findViewById(R.id.sticker_close).setOnClickListener(this);
        LineColorPicker sticker_line_picker = (LineColorPicker) findViewById(R.id.sticker_line_picker);
        sticker_line_picker.setColors(palleteColors);
        sticker_line_picker.setOnColorChangedListener(new ColorChangeListener(this));
        ((SeekBar) findViewById(R.id.sticker_opacity_seek)).setOnSeekBarChangeListener(new StickerOpacitySeekBarListener(this));
        ((SeekBar) findViewById(R.id.sticker_alpha_seek)).setOnSeekBarChangeListener(new StickerAlphaSeekBarListener2(this));
        findViewById(R.id.sticker_color_wheel).setOnClickListener(this);
        findViewById(R.id.sticker_color_pick).setOnClickListener(this);
        // Each arrow drives its move listener through RepeatClickTouchListener, with 400 and 100
        // passed as they stand; each move shifts every bordered sticker by STICKER_STEP px.
        findViewById(R.id.sticker_up).setOnTouchListener(new RepeatClickTouchListener(400, 100, new StickerMoveUpListener(this)));
        findViewById(R.id.sticker_down).setOnTouchListener(new RepeatClickTouchListener(400, 100, new StickerMoveDownListener(this)));
        findViewById(R.id.sticker_left).setOnTouchListener(new RepeatClickTouchListener(400, 100, new StickerMoveLeftListener(this)));
        findViewById(R.id.sticker_right).setOnTouchListener(new RepeatClickTouchListener(400, 100, new StickerMoveRightListener(this)));

        // Adds the cards and a random tile once the canvas is laid out.
        center_rel.post(new InitBackgroundRunnable2(this));
    }

    /** The same sizes as BPCM_MainActivity.initHeightWidth: the canvas is as wide as the screen. */
    private void initHeightWidth() {
        // Values go into static LayoutConstants, shared with other screens; a 1080 px wide screen
        // gives 1080, 540, 360, 270 and 216.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        LayoutConstants.MATCH_PARENT = LinearLayout.LayoutParams.MATCH_PARENT;
        LayoutConstants.WRAP_CONTENT = LinearLayout.LayoutParams.WRAP_CONTENT;
        LayoutConstants.S_1P = width;
        LayoutConstants.S_2P = width / 2;
        LayoutConstants.S_3P = width / 3;
        LayoutConstants.S_4P = width / 4;
        LayoutConstants.S_5P = width / 5;
    }

    /**
     * Every list on this screen scrolls horizontally; the view is returned so callers can add item
     * touch listeners.
     */
    private RecyclerView setList(int id, RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = (RecyclerView) findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /** The drawables prefix0, prefix1, ... up to the first missing number. */
    private int[] numberedDrawables(String prefix) {
        // getIdentifier returns 0 for a missing name, so counting stops at the first gap: with
        // sticker0 to sticker24 and no sticker25 the result has 25 ids, while a missing sticker3
        // cuts it to 3 even if sticker4 exists.
        int count = 0;
        while (getResources().getIdentifier(prefix + count, "drawable", getPackageName()) != 0) {
            count++;
        }
        int[] ids = new int[count];
        for (int i = 0; i < count; i++) {
            ids[i] = getResources().getIdentifier(prefix + i, "drawable", getPackageName());
        }
        return ids;
    }

    private int[] drawableIds(int arrayId) {
        // Entries that are not resource references come back as 0; recycle releases the TypedArray
        // and must follow the last read.
        android.content.res.TypedArray array = getResources().obtainTypedArray(arrayId);
        int[] ids = new int[array.length()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = array.getResourceId(i, 0);
        }
        array.recycle();
        return ids;
    }

    /** Adds a photo card just below the texts and stickers. */
    void addCardView(final Bitmap bitmap) {
        // Fits the photo inside a square of half the canvas width and keeps its aspect: with S_2P
        // at 540, a 4000x3000 photo gives 540x405 and a 3000x4000 one gives 405x540. The max(1,
        // ...) keeps a very thin photo from making a zero-size view.
        int side = Math.max(1, LayoutConstants.S_2P);
        int w = side;
        int h = side;
        if (bitmap.getWidth() >= bitmap.getHeight()) {
            h = Math.max(1, side * bitmap.getHeight() / bitmap.getWidth());
        } else {
            w = Math.max(1, side * bitmap.getWidth() / bitmap.getHeight());
        }
        final CardView card = new CardView(this);
        card.setCardElevation(0); // a lifted card would be drawn and touched over txt_sticker_rel
        final GLFilterImageView image = new GLFilterImageView(this, null);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setImageBitmap(bitmap);
        card.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // Each card is set off a little from the one before, so all of them show.
        int step = (LayoutConstants.S_1P - side) / maxSelectionSize;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        params.leftMargin = step * (cards.size() % maxSelectionSize);
        params.topMargin = step * (cards.size() % maxSelectionSize);
        // Cards are moved, zoomed and rotated through GestureTouchListener, which reports touches
        // back to onTouchCallback.
        card.setOnTouchListener(new GestureTouchListener().enableRotation(true).setOnTouchCallbackListener(this)
                .setGestureListener(new GestureDetector(this, new GestureDetector.SimpleOnGestureListener())));
        // Inserting at txt_sticker_rel's index puts the new card directly under it and above
        // earlier cards, so texts and stickers always stay on top.
        center_rel.addView(card, center_rel.indexOfChild(txt_sticker_rel), params);
        cards.add(card);
        cardImages.add(image);
        cardBitmaps.add(bitmap);

        // Each card gets its own GL surface in glview_container; the card is bound to it only in
        // the callback, once the surface exists.
        final ImageGLSurfaceView glView = new ImageGLSurfaceView(this, null);
        glView.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {
            @Override
            public void surfaceCreated() {
                image.setImageGLSurfaceView(glView);
                image.setGLBitmap(bitmap);
                // filterConfig is read when the surface is ready, so a card added after an effect
                // was picked gets that effect too.
                image.setFilterConfig(filterConfig);
            }
        });
        glview_container.addView(glView);
    }

    int getCardViewCount() {
        return cards.size();
    }

    /** Applies one effect to every card. */
    void changeFilterConfig(String config) {
        // Kept so cards created later pick it up in their surface callback.
        filterConfig = config;
        for (GLFilterImageView image : cardImages) {
            image.setFilterConfig(config);
        }
    }

    @Override
    public void onTouchCallback(View v) {
        // Touching a card drops the borders of texts and stickers, so the border-based edits stop
        // acting on them until one is touched again.
        lastTouchedCard = v;
        removeImageViewControll();
    }

    @Override
    public void onTouchUpCallback(View v) {
    }

    /** Hides the borders of texts and stickers (remembering the bordered one) and their panels. */
    @SuppressLint("WrongConstant")
    void removeImageViewControll() {
        // Reset first so the result is -1 when nothing was bordered; if several children were
        // bordered, the highest index wins.
        removedBorderPosition = -1;
        for (int i = 0; i < txt_sticker_rel.getChildCount(); i++) {
            View child = txt_sticker_rel.getChildAt(i);
            if (child instanceof AutofitTextRel && ((AutofitTextRel) child).getBorderVisibility()) {
                removedBorderPosition = i;
                ((AutofitTextRel) child).setBorderVisibility(false);
            }
            if (child instanceof ResizableStickerView && ((ResizableStickerView) child).getBorderVisbilty()) {
                removedBorderPosition = i;
                ((ResizableStickerView) child).setBorderVisibility(false);
            }
        }
        // The text panel and the sticker controls close together with the borders.
        color_container.setVisibility(View.GONE);
        showColor.setVisibility(View.GONE);
    }

    /**
     * Meaningful only right after removeImageViewControll; the sticker colour pick reads it at
     * that point.
     */
    int getRemoveBoderPosition() {
        return removedBorderPosition;
    }

    AutofitTextRel getLastEditedText() {
        return lastEditedText;
    }

    Bitmap viewToBitmap(View view) {
        // Bitmap.createBitmap throws IllegalArgumentException for a zero width or height, so the
        // view must already be laid out. The view draws with all its children, so callers hide
        // borders first to keep them out of the image.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Frees memory as BPCM_ImageGalleryActivity.freeMemory does. */
    void callClear() {
        // These calls only ask the runtime to collect, and any exception is dropped.
        try {
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();
        } catch (Exception e) {
        }
    }

    void doubleTabPrass() {
        // Hides the hint that onActivityResult shows after a new text is added.
        double_tap_hint.setVisibility(View.GONE);
    }

    void addText() {
        // Cleared so onActivityResult treats the returned text as new, not as an edit of a box
        // from an earlier double tap.
        editingText = null;
        startActivityForResult(new Intent(this, BPCM_TextActivity.class), TEXT_REQUEST);
    }

    void setTextFonts(String fontName) {
        // Applies to each text whose border is visible, and to none if no text is bordered; each
        // TextInfo is read, changed and written back so the box redraws.
        for (AutofitTextRel text : borderedTexts()) {
            TextInfo info = text.getTextInfo();
            info.fontName = fontName;
            text.setTextInfo(info);
        }
    }

    /**
     * Same read, change and write on each bordered text, with the gravity string passed through
     * unchanged.
     */
    void setGravityText(String gravity) {
        for (AutofitTextRel text : borderedTexts()) {
            TextInfo info = text.getTextInfo();
            info.gravity = gravity;
            text.setTextInfo(info);
        }
    }

    void updateShadow(int color, SeekBar seekBar) {
        // raise runs before the loop, so a bar left at 0 doesn't write a shadowProg of 0: with a
        // max of 100 the texts get 50.
        lastShadowColor = color;
        raise(seekBar);
        for (AutofitTextRel text : borderedTexts()) {
            TextInfo info = text.getTextInfo();
            info.shadowColor = color;
            info.shadowProg = seekBar.getProgress();
            text.setTextInfo(info);
        }
    }

    void updateBgColor(int color, SeekBar seekBar) {
        bgColor = color;
        raise(seekBar);
        for (AutofitTextRel text : borderedTexts()) {
            TextInfo info = text.getTextInfo();
            // The colour replaces any texture name set earlier by setTextBgTexture, which writes
            // only the name and alpha and leaves bgColor as it was.
            info.bgDrawable = "0";
            info.bgColor = color;
            info.bgAlpha = seekBar.getProgress();
            text.setTextInfo(info);
        }
    }

    void setTextBgTexture(String name, SeekBar seekBar) {
        // As in updateBgColor, the bar is raised before its progress is copied into bgAlpha.
        raise(seekBar);
        for (AutofitTextRel text : borderedTexts()) {
            TextInfo info = text.getTextInfo();
            info.bgDrawable = name;
            info.bgAlpha = seekBar.getProgress();
            text.setTextInfo(info);
        }
    }

    /** A bar at 0 would hide the change it goes with. */
    private static void raise(SeekBar seekBar) {
        // Integer division: a max of 255 gives 127. setProgress may also fire the bar's own change
        // listener.
        if (seekBar.getProgress() == 0) {
            seekBar.setProgress(seekBar.getMax() / 2);
        }
    }

    private ArrayList<AutofitTextRel> borderedTexts() {
        // Collected first, then callers change each one, so nothing is changed while the child
        // list is being walked.
        ArrayList<AutofitTextRel> texts = new ArrayList<AutofitTextRel>();
        for (int i = 0; i < txt_sticker_rel.getChildCount(); i++) {
            View child = txt_sticker_rel.getChildAt(i);
            if (child instanceof AutofitTextRel && ((AutofitTextRel) child).getBorderVisibility()) {
                texts.add((AutofitTextRel) child);
            }
        }
        return texts;
    }

    void updateColor(int color) {
        // Tints each bordered sticker; stickers without a border keep their colour.
        for (ResizableStickerView sticker : borderedStickers()) {
            sticker.setColor(color);
        }
    }

    void updatePositionSticker(String direction) {
        for (ResizableStickerView sticker : borderedStickers()) {
            // Nothing clamps the margins, so repeated nudges can take a sticker past the canvas
            // edge. An unknown direction leaves the margins as they were but still sets them
            // again.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sticker.getLayoutParams();
            if ("incrX".equals(direction)) {
                params.leftMargin += STICKER_STEP;
            } else if ("decX".equals(direction)) {
                params.leftMargin -= STICKER_STEP;
            } else if ("incrY".equals(direction)) {
                params.topMargin += STICKER_STEP;
            } else if ("decY".equals(direction)) {
                params.topMargin -= STICKER_STEP;
            }
            sticker.setLayoutParams(params);
        }
    }

    private ArrayList<ResizableStickerView> borderedStickers() {
        ArrayList<ResizableStickerView> stickers = new ArrayList<ResizableStickerView>();
        for (int i = 0; i < txt_sticker_rel.getChildCount(); i++) {
            View child = txt_sticker_rel.getChildAt(i);
            if (child instanceof ResizableStickerView && ((ResizableStickerView) child).getBorderVisbilty()) {
                stickers.add((ResizableStickerView) child);
            }
        }
        return stickers;
    }

    /** Sticker list: rows from 8 on are locked while isUnlocked is false. */
    @Override
    public void onImageClick(int position, int drawableId) {
        // Positions count from 0, so rows 0 to 7 are always free.
        if (position >= 8 && !isUnlocked) {
            Toast.makeText(this, R.string.unlock_sticker, Toast.LENGTH_SHORT).show();
            return;
        }
        ResizableStickerView sticker = new ResizableStickerView(this);
        sticker.setSticker(drawableId, "white");
        sticker.setOnTouchCallbackListener(this);
        int side = Math.max(1, LayoutConstants.S_3P);
        // Before txt_sticker_rel is laid out its width is 0, so S_1P is used instead; with 1080
        // and a side of 360 both margins are 360, which centres the sticker.
        int parentSide = txt_sticker_rel.getWidth() > 0 ? txt_sticker_rel.getWidth() : LayoutConstants.S_1P;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(side, side);
        params.leftMargin = (parentSide - side) / 2;
        params.topMargin = (parentSide - side) / 2;
        txt_sticker_rel.addView(sticker, params);
        // Runs after addView and before this sticker's border is set, so the new sticker ends up
        // the only bordered item.
        removeImageViewControll();
        sticker.setBorderVisibility(true);
        showStickerControls(sticker);
        relativeLayoutSticker.setVisibility(View.GONE);
    }

    /** The line picker for tintable white art, else the alpha bar, as StickerColorListener does. */
    private void showStickerControls(ResizableStickerView sticker) {
        showColor.setVisibility(View.VISIBLE);
        // Joining with "" turns a null type into "null", so only a type equal to "white" opens the
        // line picker.
        if ((sticker.getColorType() + "").equals("white")) {
            linearLayoutPicker.setVisibility(View.VISIBLE);
            linearLayoutHue.setVisibility(View.GONE);
        } else {
            linearLayoutPicker.setVisibility(View.GONE);
            linearLayoutHue.setVisibility(View.VISIBLE);
        }
    }

    void callSaveImage() {
        // Borders are cleared first so they don't appear in the saved image.
        removeImageViewControll();
        // The background is parked before resultBitmap is overwritten with the snapshot; onResume
        // puts it back once SaveImageTask has recycled the snapshot.
        keptBackground = resultBitmap;
        backgroundKept = true;
        resultBitmap = viewToBitmap(center_rel);
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.please_wait));
        dialog.setCancelable(false);
        // The share step is tied to the dialog's dismissal, and the task is handed the dialog.
        dialog.setOnDismissListener(new ShareAfterDismissListener(this));
        dialog.show();
        // No watermark logo is named anywhere, so none is merged.
        new Thread(new SaveImageTask(this, null, dialog)).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // SaveImageTask recycles the snapshot once it is written; the background comes back then.
        if (backgroundKept && resultBitmap != null && resultBitmap.isRecycled()) {
            resultBitmap = keptBackground;
            keptBackground = null;
            backgroundKept = false;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == bg_seekbar) {
            try {
                // Rebuilds the tile over the whole square at the bar's scale, with 0 sent as 10;
                // any exception keeps the previous background.
                resultBitmap = ViewUtils.getTiledBitmap(this, curTileId, LayoutConstants.S_1P, LayoutConstants.S_1P,
                        progress == 0 ? 10 : progress);
                bg_image.setImageBitmap(resultBitmap);
            } catch (Exception e) {
            }
        } else if (seekBar == effect_seekBar) {
            for (GLFilterImageView image : cardImages) {
                // Maps 0 to 100 onto 0.0 to 1.0, so 35 gives 0.35, and every card gets the same
                // strength.
                image.setFilterProgress(progress / 100f);
            }
            // The adapter keeps the progress along with the selected effect.
            effects_adapter.setSelected_position_progress(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled gallery or editor adds nothing and leaves editingText as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == MORE_IMAGES) {
            // Adds every bitmap in the shared gallery list in order; the offsets go on from the
            // current card count.
            for (int i = 0; i < BPCM_ImageGalleryActivity.selectedBitmaps.size(); i++) {
                addCardView(BPCM_ImageGalleryActivity.selectedBitmaps.get(i));
            }
        } else if (requestCode == TEXT_REQUEST && data != null) {
            TextInfo info = BPCM_TextActivity.readTextInfo(data);
            // editingText is set by onDoubleTap and cleared by addText, so it is non-null only for
            // a re-edit.
            if (editingText != null) {
                // A re-edited text keeps its place, size and turn.
                TextInfo old = editingText.getTextInfo();
                info.x = old.x;
                info.y = old.y;
                info.width = old.width;
                info.height = old.height;
                info.rotation = old.rotation;
                editingText.setTextInfo(info);
                // Cleared so the next editor result isn't taken as another edit of this box.
                editingText = null;
                return;
            }
            AutofitTextRel text = new AutofitTextRel(this);
            // Borders are hidden after the add and before this text's border goes on, so the new
            // text is the only bordered one and the text panel acts on it.
            txt_sticker_rel.addView(text);
            removeImageViewControll();
            text.setTextInfo(info);
            text.setOnTouchCallbackListener(this);
            text.setBorderVisibility(true);
            lastEditedText = text;
            showTextPanel();
            // Shown for each new text; doubleTabPrass hides it again.
            double_tap_hint.setVisibility(View.VISIBLE);
        }
    }

    private void showTextPanel() {
        effect_res_lay.setVisibility(View.GONE);
        bg_res_lay.setVisibility(View.GONE);
        // Animating only when the panel is hidden keeps a second touch from replaying the slide.
        if (color_container.getVisibility() != View.VISIBLE) {
            color_container.startAnimation(animSlideUp);
            color_container.setVisibility(View.VISIBLE);
        }
        // 3 is the text entry in the footer order set in onCreate.
        footer_adapter.setSelected(3);
    }

    @Override
    public void onTouchDown(View view) {
        // Cards don't report here; their touches arrive in onTouchCallback.
        if (view instanceof AutofitTextRel) {
            removeImageViewControll();
            ((AutofitTextRel) view).setBorderVisibility(true);
            lastEditedText = (AutofitTextRel) view;
            showTextPanel();
        } else if (view instanceof ResizableStickerView) {
            removeImageViewControll();
            ((ResizableStickerView) view).setBorderVisibility(true);
            showStickerControls((ResizableStickerView) view);
        }
    }

    @Override
    public void onDoubleTap(View view) {
        if (view instanceof AutofitTextRel) {
            // Remembered so the editor's result updates this box instead of adding a new one.
            editingText = (AutofitTextRel) view;
            Intent intent = new Intent(this, BPCM_TextActivity.class);
            BPCM_TextActivity.putTextInfo(intent, editingText.getTextInfo());
            startActivityForResult(intent, TEXT_REQUEST);
        }
    }

    @Override
    public void onDelete(View view) {
        if (view instanceof AutofitTextRel) {
            // Drops the reference so getLastEditedText doesn't hand back a removed view.
            if (view == lastEditedText) {
                lastEditedText = null;
            }
            color_container.setVisibility(View.GONE);
        } else {
            // Any other deleted view closes the sticker controls.
            showColor.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTouchUp(View view) {
    }

    @Override
    public void onTouchMove(View view) {
    }

    @Override
    public void onRotateUp(View view) {
    }

    @Override
    public void onRotateDown(View view) {
    }

    @Override
    public void onRotateMove(View view) {
    }

    @Override
    public void onScaleUp(View view) {
    }

    @Override
    public void onScaleDown(View view) {
    }

    @Override
    public void onScaleMove(View view) {
    }

    @Override
    public void onEdit(View view, String visibility) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.bg_color_pick: {
                // Borders go before the snapshot, and the picker samples colours from the
                // snapshot, not from the live canvas.
                removeImageViewControll();
                ColorPickerDialog dialog = new ColorPickerDialog(viewToBitmap(center_rel));
                dialog.listener = new BgColorListener(this);
                dialog.show(getFragmentManager(), "color");
                break;
            }
            case R.id.bg_color_wheel:
                // ColorPickCallback gets 2 here, 0 for the text wheel and 1 for the sticker wheel,
                // to tell the targets apart.
                new AmbilWarnaDialog(this, curColor, new ColorPickCallback(this, 2)).show();
                break;
            case R.id.blur_photo: {
                // With no cards there is no photo to blur, so the button does nothing.
                if (cards.isEmpty()) {
                    break;
                }
                // indexOf gives -1 when no card has been touched yet, and the first card is used
                // then; the parallel lists make the index valid in cardBitmaps.
                int index = cards.indexOf(lastTouchedCard);
                CropDialogFragment crop = new CropDialogFragment(cardBitmaps.get(index < 0 ? 0 : index));
                crop.onGetBitmap = new BlurBgResultListener(this);
                crop.show(getFragmentManager(), "crop");
                break;
            }
            case R.id.blur_collage: {
                removeImageViewControll();
                // The blur source is the whole canvas with texts and stickers but without borders.
                CropDialogFragment crop = new CropDialogFragment(viewToBitmap(center_rel));
                crop.onGetBitmap = new BlurBgResultWithTextListener(this);
                crop.show(getFragmentManager(), "crop");
                break;
            }
            case R.id.text_color_pick: {
                removeImageViewControll();
                ColorPickerDialog dialog = new ColorPickerDialog(viewToBitmap(center_rel));
                dialog.listener = new TextColorListener(this);
                dialog.show(getFragmentManager(), "color");
                break;
            }
            case R.id.text_color_wheel:
                new AmbilWarnaDialog(this, textColorSet, new ColorPickCallback(this, 0)).show();
                break;
            case R.id.shadow_color_wheel:
                new AmbilWarnaDialog(this, lastShadowColor,
                        new ShadowColorPickListener(this, (SeekBar) findViewById(R.id.shadow_seek))).show();
                break;
            case R.id.sticker_close:
                relativeLayoutSticker.setVisibility(View.GONE);
                break;
            case R.id.sticker_color_wheel:
                new AmbilWarnaDialog(this, Color.WHITE, new ColorPickCallback(this, 1)).show();
                break;
            case R.id.sticker_color_pick: {
                removeImageViewControll();
                ColorPickerDialog dialog = new ColorPickerDialog(viewToBitmap(center_rel));
                // Read after removeImageViewControll, so it holds the index of the sticker that
                // was bordered, and the listener can still find that sticker once its border is
                // gone.
                dialog.listener = new StickerColorListener(this, getRemoveBoderPosition());
                dialog.show(getFragmentManager(), "color");
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves at once; it opens back_dialog and the two buttons decide.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.back_dialog);
        dialog.findViewById(R.id.btn_yes).setOnClickListener(new DismissAndFinishClickListener(this, dialog));
        dialog.findViewById(R.id.btn_no).setOnClickListener(new DismissDialogClickListener2(this, dialog));
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // The ad is released before super.onDestroy.
        fb_full.destroy();
        super.onDestroy();
    }
}
