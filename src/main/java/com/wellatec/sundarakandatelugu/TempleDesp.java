/*
 * Shows a title and description for one item chosen by the "templeId" extra, both using the assets
 * typeface. The title comes from GlobalData.temple_name and the description from the string array
 * test_array at the same index, and a banner ad follows the activity lifecycle.
 */
package com.wellatec.sundarakandatelugu;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class TempleDesp extends Activity implements View.OnClickListener {
	TextView tem_name, description;
	Resources res;
	int position, position_val;
	AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.sundarakanda_desp);

		res = getResources();
		adView = findViewById(R.id.adView);
		AdRequest adf = new AdRequest.Builder()
				.build();

		adView.loadAd(adf);

		Intent i = getIntent();
		// A missing extra selects index 0.
		position = i.getIntExtra("templeId", 0);
		position_val = position;


		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/godavari.ttf");
		tem_name = findViewById(R.id.name_temple_text);
		description = findViewById(R.id.temple_descp_text);

		tem_name.setTypeface(tf);
		description.setTypeface(tf);
		sett(position_val);
	}

	/**
	 * position1 must be a valid index in both GlobalData.temple_name and test_array, whose entries
	 * must be in the same order so that each title meets its own description.
	 */
	private void sett(int position1) {
		String[] chapter_desp = res.getStringArray(R.array.test_array);

		tem_name.setText(GlobalData.temple_name[position1]);
		description.setText(chapter_desp[position1]);

		// This sets the same typeface that onCreate already applied to both views.
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/godavari.ttf");
		tem_name.setTypeface(tf);
		description.setTypeface(tf);
	}

	@Override
	protected void onResume() {

		super.onResume();
		adView.resume();
	}

	@Override
	protected void onPause() {
		adView.pause();
		super.onPause();
	}

	@Override
	public void onClick(View v) {

	}

}
