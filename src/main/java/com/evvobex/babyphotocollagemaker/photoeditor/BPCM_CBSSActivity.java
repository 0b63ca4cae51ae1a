/*
 * Shows edBitmap in a GPUImageView through one group of four filters and ties four seek bars to
 * them. Each bar gets its own CbssSeekBarListener, which passes the bar and its progress to
 * adjust; adjust picks the filter by comparing the bar reference with the stored fields. Close and
 * done go to separate listener classes.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.SeekBar;

import com.evvobex.babyphotocollagemaker.R;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Contrast, brightness, saturation and sharpness of edBitmap, one bar each (50 leaves it as is).
 */
public class BPCM_CBSSActivity extends AppCompatActivity {
    GPUImageView image;
    SeekBar contrast;
    SeekBar brightness;
    SeekBar saturation;
    SeekBar sharpness;
    final GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter();
    final GPUImageBrightnessFilter brightnessFilter = new GPUImageBrightnessFilter();
    final GPUImageSaturationFilter saturationFilter = new GPUImageSaturationFilter();
    final GPUImageSharpenFilter sharpenFilter = new GPUImageSharpenFilter();
    GPUImageFilterGroup group;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bpcm_activity_cbss);
        image = (GPUImageView) findViewById(R.id.image);
        // The group runs its filters in the order they are added: contrast, brightness,
        // saturation, then sharpen.
        group = new GPUImageFilterGroup();
        group.addFilter(contrastFilter);
        group.addFilter(brightnessFilter);
        group.addFilter(saturationFilter);
        group.addFilter(sharpenFilter);
        image.setImage(BPCM_PhotoEditorActivity.edBitmap);
        image.setFilter(group);

        contrast = (SeekBar) findViewById(R.id.contrast);
        brightness = (SeekBar) findViewById(R.id.brightness);
        saturation = (SeekBar) findViewById(R.id.saturation);
        sharpness = (SeekBar) findViewById(R.id.sharpness);
        for (SeekBar bar : new SeekBar[]{contrast, brightness, saturation, sharpness}) {
            bar.setOnSeekBarChangeListener(new CbssSeekBarListener(this));
        }
        findViewById(R.id.close).setOnClickListener(new CbssCloseListener(this));
        findViewById(R.id.done).setOnClickListener(new CbssDoneListener(this));
    }

    /**
     * Sets the filter of the given bar from its progress.
     */
    void adjust(SeekBar bar, int progress) {
        // The bars are matched by reference, so a bar that is none of the four changes no filter
        // but still causes a redraw.
        if (bar == contrast) {
            // Progress 50 gives contrast 1.0 and 25 gives 0.5.
            contrastFilter.setContrast(progress / 50f);
        } else if (bar == brightness) {
            // Brightness is an offset: 50 gives 0 and 75 gives 0.25.
            brightnessFilter.setBrightness((progress - 50) / 100f);
        } else if (bar == saturation) {
            // Progress 50 gives saturation 1.0 and 0 gives 0.
            saturationFilter.setSaturation(progress / 50f);
        } else if (bar == sharpness) {
            // Progress 50 gives sharpness 0, 0 gives -4 and 70 gives 1.6.
            sharpenFilter.setSharpness((progress - 50) / 12.5f);
        }
        // The view is redrawn so the new filter values show at once.
        image.requestRender();
    }
}
