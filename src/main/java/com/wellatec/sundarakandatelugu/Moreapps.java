/*
 * Shows a heading in the custom font, a banner ad and a WebView that loads the fixed url with
 * JavaScript and built-in zoom turned on. MyWebViewClient keeps links the user taps inside this
 * WebView instead of handing them to another app. The banner is paused and resumed along with the
 * activity.
 */
package com.wellatec.sundarakandatelugu;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Moreapps extends Activity {

	WebView webView;
	WebSettings ws;
	String url= "https://play.google.com/store/apps/developer?id=Example%20Developer&hl=en";
	TextView tv1;
	AdView adView;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.otherview);
		adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		tv1 = findViewById(R.id.moreapp_top_text);
		Typeface tf= Typeface.createFromAsset(getAssets(), "fonts/godavari.ttf");
		tv1.setTypeface(tf);

		webView=findViewById(R.id.wv);
		// The client is set before loadUrl, so links followed from the first page are also handled
		// by MyWebViewClient.
		webView.setWebViewClient(new MyWebViewClient());
		ws=webView.getSettings();
		ws.setBuiltInZoomControls(true);
		ws.setJavaScriptEnabled(true);
		webView.loadUrl(url);


	}

	@Override
	protected void onResume() 
	{
		super.onResume();
		adView.resume();
	}
	@Override
	protected void onPause() 
	{
		adView.pause();
		super.onPause();
	}
	/**
	 * Declared static, so it keeps no reference to the activity.
	 */
	static class MyWebViewClient extends WebViewClient
	{
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{

			// Loads each tapped link inside this same WebView; true tells the WebView not to load
			// it a second time.
			view.loadUrl(url);

			return true;
		}
	}
}
