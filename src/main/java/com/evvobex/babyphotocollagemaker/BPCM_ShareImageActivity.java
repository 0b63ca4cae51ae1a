package com.evvobex.babyphotocollagemaker;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.facebook.ads.InterstitialAd;

import java.io.File;

/**
 * Shows a saved picture, shares it through the system chooser and leads back to the main screen.
 */
public class BPCM_ShareImageActivity extends AppCompatActivity implements View.OnClickListener {

	// The "uri" extra is an absolute file path; ShareImageRunnable reads the file from this Uri.
	Uri phototUri;
	InterstitialAd fb_full;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bpcm_activity_share_image);

		phototUri = Uri.fromFile(new File(getIntent().getStringExtra("uri")));
		ImageView image = (ImageView) findViewById(R.id.share_image);
		Glide.with(this).load(phototUri).into(image);

		findViewById(R.id.btn_share).setOnClickListener(this);
		findViewById(R.id.btn_home).setOnClickListener(this);

		fb_full = new InterstitialAd(this, getString(R.string.fb_full));
		fb_full.loadAd();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_share:
				// ShareImageRunnable dismisses the dialog itself.
				ProgressDialog dialog = ProgressDialog.show(this, "", getString(R.string.please_wait));
				new Thread(new ShareImageRunnable(this, dialog)).start();
				break;
			case R.id.btn_home:
				// When an ad shows, ShareAdListener2 goes home once it is dismissed.
				if (fb_full.isAdLoaded()) {
					fb_full.show();
					fb_full.setAdListener(new ShareAdListener2(this));
				} else {
					Intent intent = new Intent(getApplicationContext(), BPCM_MainActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
				break;
		}
	}

	@Override
	protected void onDestroy() {
		fb_full.destroy();
		super.onDestroy();
	}
}
