package com.evvobex.babyphotocollagemaker.photoeditor;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.edmodo.cropper.CropImageView;
import com.evvobex.babyphotocollagemaker.R;

/**
 * Crop: a free crop window over edBitmap.
 */
public class BPCM_CropActivity extends AppCompatActivity {
    CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bpcm_activity_crop);
        cropImageView = (CropImageView) findViewById(R.id.crop_image);
        cropImageView.setImageBitmap(BPCM_PhotoEditorActivity.edBitmap);
        // The editor's photo area height; 0 when the editor had not been laid out yet.
        int forcal = getIntent().getIntExtra("forcal", 0);
        if (forcal > 0) {
            cropImageView.getLayoutParams().height = forcal;
        }
        findViewById(R.id.close).setOnClickListener(new CropCloseListener(this));
        findViewById(R.id.done).setOnClickListener(new CropDoneListener(this));
    }
}
