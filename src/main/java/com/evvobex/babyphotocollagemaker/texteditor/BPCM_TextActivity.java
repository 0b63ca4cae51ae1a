/*
 * Runs the text editing screen. It reads a starting TextInfo from the launching intent, previews
 * edits on an EditText, and on done writes the edited TextInfo back as result extras. Five tabs
 * share onClick: the keyboard tab shows the soft keyboard, and the others hide it and show one
 * panel through setSelected. Colour and background lists are plain horizontal RecyclerViews whose
 * item touches call back into updateColor and the background fields. textDone copies these fields
 * into the starting TextInfo, so values this screen does not edit, such as position, rotation and
 * alphas, pass through unchanged.
 */
package com.evvobex.babyphotocollagemaker.texteditor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evvobex.babyphotocollagemaker.R;
import com.evvobex.babyphotocollagemaker.adapter.BackgroundAdapter;
import com.evvobex.babyphotocollagemaker.adapter.ColorAdapter;
import com.evvobex.babyphotocollagemaker.adapter.OnItemClickListener;
import com.evvobex.babyphotocollagemaker.adapter.RecyclerTouchListener;
import com.facebook.ads.InterstitialAd;

import java.util.Arrays;

/**
 * The text editor: type a text and pick its font, text colour, shadow colour and background
 * (colour or texture). Started with startActivityForResult; done returns RESULT_OK with the text
 * and its style as extras (putTextInfo / readTextInfo). Starting values come the same way.
 */
public class BPCM_TextActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * putTextInfo and readTextInfo both use these keys, so the caller and this screen must agree
     * on them.
     */
    public static final String EXTRA_TEXT = "text";
    public static final String EXTRA_FONT_NAME = "fontName";
    public static final String EXTRA_TEXT_COLOR = "textColor";
    public static final String EXTRA_TEXT_ALPHA = "textAlpha";
    public static final String EXTRA_SHADOW_COLOR = "shadowColor";
    public static final String EXTRA_SHADOW_PROG = "shadowProg";
    public static final String EXTRA_BG_DRAWABLE = "bgDrawable";
    public static final String EXTRA_BG_COLOR = "bgColor";
    public static final String EXTRA_BG_ALPHA = "bgAlpha";
    public static final String EXTRA_GRAVITY = "gravity";
    public static final String EXTRA_X = "x";
    public static final String EXTRA_Y = "y";
    public static final String EXTRA_WIDTH = "width";
    public static final String EXTRA_HEIGHT = "height";
    public static final String EXTRA_ROTATION = "rotation";
    /**
     * Radius of the preview's shadow, and of the result's when it starts with none.
     */
    static final int SHADOW_RADIUS = 5;

    EditText autoFitEditText;
    TextView hint_txt;
    ImageView lay_back_img;
    View laykeyboard, layfont, laycolor, layshadow, laybg;
    View font_panel, color_panel, shadow_panel, bg_panel;
    GridView font_grid;
    RecyclerView text_color_recycler, shadow_color_recycler, bg_color_recycler, bg_image_recycler;
    View clickedView;
    boolean firsttime = true;
    FontGridAdapter adapter;
    ColorAdapter recyclr_Color1, recyclr_Color2, recyclr_Color3;
    BackgroundAdapter recyclr_Image;
    /**
     * Colour strings read with Color.parseColor, indexed by list position. The array stays null
     * until initUIData runs.
     */
    String[] pallete;
    String fontName;
    /**
     * "0" means the preview uses bgColor; otherwise it names a drawable to tile.
     */
    String bgDrawable = "0";
    int bgColor = 0, tColor = Color.BLACK, shadowColor = 0;
    InterstitialAd fb_full;
    // The values the editor started with; the result keeps what this screen does not edit.
    private TextInfo startInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bpcm_activity_text);
        // Read here, before any UI data is set, so initUIData and textDone both see the same
        // object.
        startInfo = readTextInfo(getIntent());
        autoFitEditText = (EditText) findViewById(R.id.auto_fit_edit_text);
        hint_txt = (TextView) findViewById(R.id.hint_txt);
        lay_back_img = (ImageView) findViewById(R.id.lay_back_img);
        laykeyboard = findViewById(R.id.laykeyboard);
        layfont = findViewById(R.id.layfont);
        laycolor = findViewById(R.id.laycolor);
        layshadow = findViewById(R.id.layshadow);
        laybg = findViewById(R.id.laybg);
        font_panel = findViewById(R.id.font_panel);
        color_panel = findViewById(R.id.color_panel);
        shadow_panel = findViewById(R.id.shadow_panel);
        bg_panel = findViewById(R.id.bg_panel);
        font_grid = (GridView) findViewById(R.id.font_grid);
        text_color_recycler = (RecyclerView) findViewById(R.id.text_color_recycler);
        shadow_color_recycler = (RecyclerView) findViewById(R.id.shadow_color_recycler);
        bg_color_recycler = (RecyclerView) findViewById(R.id.bg_color_recycler);
        bg_image_recycler = (RecyclerView) findViewById(R.id.bg_image_recycler);
        // Until a tab is clicked, the font tab counts as the last one picked.
        clickedView = layfont;

        // Loading starts at once so the ad may be ready by the time done is tapped. onDestroy
        // releases it.
        fb_full = new InterstitialAd(this, getString(R.string.fb_full));
        fb_full.loadAd();

        autoFitEditText.addTextChangedListener(new HintTextWatcher(this));
        autoFitEditText.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
        // Posting defers the work until the EditText is attached, rather than running it inside
        // onCreate.
        autoFitEditText.post(new InitUiRunnable(this));
        font_grid.setOnItemClickListener(new FontItemClickListener(this));
        text_color_recycler.addOnItemTouchListener(new RecyclerTouchListener(this, new TextColorItemClickListener(this)));
        shadow_color_recycler.addOnItemTouchListener(new RecyclerTouchListener(this, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Applies the palette entry at that position as the shadow colour. This needs
                // pallete to be loaded first.
                updateColor(Color.parseColor(pallete[position]), 2);
            }
        }));
        bg_color_recycler.addOnItemTouchListener(new RecyclerTouchListener(this, new PalettePickListener(this)));
        bg_image_recycler.addOnItemTouchListener(new RecyclerTouchListener(this, new BgDrawableItemClickListener(this)));
        findViewById(R.id.txt_color_picker).setOnClickListener(new TextColorPickerClickListener(this));
        findViewById(R.id.shadow_color_picker).setOnClickListener(new ShadowColorPickerClickListener(this));
        findViewById(R.id.bg_color_picker).setOnClickListener(new BgColorPickerClickListener(this));
        // These seven views all go through onClick, which branches on the view id.
        for (View v : new View[]{findViewById(R.id.done), findViewById(R.id.btn_back),
                laykeyboard, layfont, laycolor, layshadow, laybg}) {
            v.setOnClickListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        fb_full.destroy();
        super.onDestroy();
    }

    /**
     * Fills the font grid and the lists, then shows the starting values.
     */
    void initUIData() {
        // Loading pallete here is what lets the shadow list's click handler index into it.
        pallete = getResources().getStringArray(R.array.pallete);
        String[] fonts = getResources().getStringArray(R.array.fonts_array);
        adapter = new FontGridAdapter(this, fonts);
        font_grid.setAdapter(adapter);
        recyclr_Color1 = new ColorAdapter(this, pallete);
        recyclr_Color2 = new ColorAdapter(this, pallete);
        recyclr_Color3 = new ColorAdapter(this, pallete);
        recyclr_Image = new BackgroundAdapter(this, numberedDrawables("btxt"));
        setList(text_color_recycler, recyclr_Color1);
        setList(shadow_color_recycler, recyclr_Color2);
        setList(bg_color_recycler, recyclr_Color3);
        setList(bg_image_recycler, recyclr_Image);

        autoFitEditText.setText(startInfo.text);
        // Puts the cursor after the starting text.
        autoFitEditText.setSelection(autoFitEditText.length());
        fontName = startInfo.fontName;
        if (fontName != null) {
            autoFitEditText.setTypeface(Typeface.createFromAsset(getAssets(), fontName));
            // If the font is not in the list, indexOf gives -1, and no cell matches it, so none is
            // highlighted.
            adapter.setSelected(Arrays.asList(fonts).indexOf(fontName));
        }
        updateColor(startInfo.textColor, 1);
        recyclr_Color1.setSelectedByColor(tColor);
        shadowColor = startInfo.shadowColor;
        // The shadow colour is kept in either case, but it is only drawn in the preview when the
        // starting text had a shadow radius.
        if (startInfo.shadowProg > 0) {
            updateColor(shadowColor, 2);
        }
        bgColor = startInfo.bgColor;
        bgDrawable = startInfo.bgDrawable;
        if ("0".equals(bgDrawable)) {
            lay_back_img.setBackgroundColor(bgColor);
        } else {
            // Before layout the EditText's size is 0, and getTiledBitmap then makes a 1 x 1
            // bitmap.
            lay_back_img.setImageBitmap(getTiledBitmap(this, getResources().getIdentifier(bgDrawable, "drawable", getPackageName()),
                    autoFitEditText.getWidth(), autoFitEditText.getHeight()));
        }
    }

    private void setList(RecyclerView list, RecyclerView.Adapter<?> listAdapter) {
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(listAdapter);
    }

    /**
     * The drawables prefix0, prefix1, ... up to the first missing number.
     */
    private int[] numberedDrawables(String prefix) {
        // Counts in two passes and stops at the first missing number. For example, with btxt0 to
        // btxt4 present and btxt5 missing, this returns 5 ids, and a btxt7 would be ignored.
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

    /**
     * The soft keyboard counts as shown when it takes more than 100 dp off the window's visible
     * height (the window resizes for it: adjustResize).
     */
    boolean isKeyboardShown(View root) {
        Rect r = new Rect();
        root.getWindowVisibleDisplayFrame(r);
        // The visible frame excludes what the keyboard covers. For example, at density 2 the
        // threshold is 200 px: a 1920 px root with 1100 px visible differs by 820 and counts as
        // shown.
        int heightDiff = root.getRootView().getHeight() - (r.bottom - r.top);
        return heightDiff > 100 * getResources().getDisplayMetrics().density;
    }

    /**
     * Highlights the tab viewId and shows its panel; the keyboard tab hides every panel. Setting a
     * state that already holds changes nothing, so the keyboard listener may repeat it.
     */
    void setSelected(int viewId) {
        // Tabs and panels pair by index, and the keyboard tab has no panel. An id that is no tab
        // clears every highlight and hides every panel.
        View[] tabs = {laykeyboard, layfont, laycolor, layshadow, laybg};
        View[] panels = {null, font_panel, color_panel, shadow_panel, bg_panel};
        int selectColor = ContextCompat.getColor(this, R.color.layout_background_color_select);
        for (int i = 0; i < tabs.length; i++) {
            boolean selected = tabs[i].getId() == viewId;
            tabs[i].setBackgroundColor(selected ? selectColor : 0);
            if (panels[i] != null) {
                panels[i].setVisibility(selected ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * type 1: text colour; type 2: shadow colour (with a fixed radius).
     */
    void updateColor(int color, int type) {
        // A type other than 1 or 2 changes nothing.
        if (type == 1) {
            tColor = color;
            autoFitEditText.setTextColor(tColor);
        } else if (type == 2) {
            shadowColor = color;
            autoFitEditText.setShadowLayer(SHADOW_RADIUS, 0, 0, shadowColor);
        }
    }

    /**
     * Tiles drawable resId over a w x h bitmap (at least 1 x 1, as w and h are 0 before layout).
     */
    static Bitmap getTiledBitmap(Context context, int resId, int w, int h) {
        Bitmap tile = BitmapFactory.decodeResource(context.getResources(), resId);
        // The bitmap size is clamped to at least 1 x 1 here.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // REPEAT in both axes tiles from the top-left corner. For example, a 100 x 60 tile fills a
        // 250 x 100 bitmap with 2.5 tiles across and about 1.7 down.
        paint.setShader(new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        new Canvas(bitmap).drawPaint(paint);
        return bitmap;
    }

    /**
     * Returns the text and its style, or warns and stays when the text is empty.
     */
    void textDone() {
        String text = autoFitEditText.getText().toString();
        // Trimming also rejects text made only of spaces or line breaks.
        if (text.trim().length() == 0) {
            Toast.makeText(this, R.string.textlib_warn_text, Toast.LENGTH_SHORT).show();
            return;
        }
        // startInfo itself is edited, so textAlpha, bgAlpha, gravity, x, y, width, height and
        // rotation keep the values the editor started with.
        TextInfo info = startInfo;
        info.text = text;
        info.fontName = fontName;
        info.textColor = tColor;
        info.shadowColor = shadowColor;
        // A shadow colour picked for a text that had none gets the same radius the preview used.
        // An existing radius is kept, and a colour of 0 leaves no shadow.
        if (info.shadowProg == 0 && shadowColor != 0) {
            info.shadowProg = SHADOW_RADIUS;
        }
        info.bgDrawable = bgDrawable;
        info.bgColor = bgColor;
        Intent data = new Intent();
        putTextInfo(data, info);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        switch (v.getId()) {
            case R.id.done:
                // With an ad loaded, the ad is shown and its callback set. Otherwise the result is
                // returned at once.
                if (fb_full.isAdLoaded()) {
                    fb_full.show();
                    fb_full.setAdListener(new InterstitialAdCallback(this));
                } else {
                    textDone();
                }
                break;
            case R.id.btn_back:
                // Cancel returns no data, so the caller keeps its old text.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.laykeyboard:
                autoFitEditText.requestFocus();
                imm.showSoftInput(autoFitEditText, 0);
                setSelected(R.id.laykeyboard);
                break;
            default:
                // The font, colour, shadow and background tabs close the keyboard so their panel
                // is not hidden under it.
                imm.hideSoftInputFromWindow(autoFitEditText.getWindowToken(), 0);
                clickedView = v;
                setSelected(v.getId());
                break;
        }
    }

    /**
     * Puts every field of info into intent, under the EXTRA_ keys.
     */
    public static void putTextInfo(Intent intent, TextInfo info) {
        intent.putExtra(EXTRA_TEXT, info.text);
        intent.putExtra(EXTRA_FONT_NAME, info.fontName);
        intent.putExtra(EXTRA_TEXT_COLOR, info.textColor);
        intent.putExtra(EXTRA_TEXT_ALPHA, info.textAlpha);
        intent.putExtra(EXTRA_SHADOW_COLOR, info.shadowColor);
        intent.putExtra(EXTRA_SHADOW_PROG, info.shadowProg);
        intent.putExtra(EXTRA_BG_DRAWABLE, info.bgDrawable);
        intent.putExtra(EXTRA_BG_COLOR, info.bgColor);
        intent.putExtra(EXTRA_BG_ALPHA, info.bgAlpha);
        intent.putExtra(EXTRA_GRAVITY, info.gravity);
        intent.putExtra(EXTRA_X, info.x);
        intent.putExtra(EXTRA_Y, info.y);
        intent.putExtra(EXTRA_WIDTH, info.width);
        intent.putExtra(EXTRA_HEIGHT, info.height);
        intent.putExtra(EXTRA_ROTATION, info.rotation);
    }

    /**
     * Reads a TextInfo from intent; a missing extra keeps TextInfo's default.
     */
    public static TextInfo readTextInfo(Intent intent) {
        TextInfo info = new TextInfo();
        // String fields are read only when present, because getStringExtra gives null for a
        // missing key. That would replace the "", "0" and "C" defaults.
        if (intent.hasExtra(EXTRA_TEXT)) {
            info.text = intent.getStringExtra(EXTRA_TEXT);
        }
        info.fontName = intent.getStringExtra(EXTRA_FONT_NAME);
        info.textColor = intent.getIntExtra(EXTRA_TEXT_COLOR, info.textColor);
        info.textAlpha = intent.getIntExtra(EXTRA_TEXT_ALPHA, info.textAlpha);
        info.shadowColor = intent.getIntExtra(EXTRA_SHADOW_COLOR, info.shadowColor);
        info.shadowProg = intent.getIntExtra(EXTRA_SHADOW_PROG, info.shadowProg);
        if (intent.hasExtra(EXTRA_BG_DRAWABLE)) {
            info.bgDrawable = intent.getStringExtra(EXTRA_BG_DRAWABLE);
        }
        info.bgColor = intent.getIntExtra(EXTRA_BG_COLOR, info.bgColor);
        info.bgAlpha = intent.getIntExtra(EXTRA_BG_ALPHA, info.bgAlpha);
        if (intent.hasExtra(EXTRA_GRAVITY)) {
            info.gravity = intent.getStringExtra(EXTRA_GRAVITY);
        }
        // A caller that sends no place gets all zeros, which AutofitTextRel.setTextInfo treats as
        // not placed and centres.
        info.x = intent.getIntExtra(EXTRA_X, 0);
        info.y = intent.getIntExtra(EXTRA_Y, 0);
        info.width = intent.getIntExtra(EXTRA_WIDTH, 0);
        info.height = intent.getIntExtra(EXTRA_HEIGHT, 0);
        info.rotation = intent.getFloatExtra(EXTRA_ROTATION, 0f);
        return info;
    }
}
