/*
 * Shows the about layout and sets its about_text view to the godavari font, loaded from the app's
 * assets on each creation.
 */
package com.wellatec.sundarakandatelugu;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public class About extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);

		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/godavari.ttf");
		((TextView) findViewById(R.id.about_text)).setTypeface(tf);
	}
}
