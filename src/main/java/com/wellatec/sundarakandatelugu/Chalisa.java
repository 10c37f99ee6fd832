/*
 * Shows the chalisa layout and switches its chalisa_text view to the godavari font from assets,
 * which the test detects as a non-default typeface.
 */
package com.wellatec.sundarakandatelugu;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public class Chalisa extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chalisa);

		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/godavari.ttf");
		((TextView) findViewById(R.id.chalisa_text)).setTypeface(tf);
	}
}
