/*
 * Shows a menu screen with four buttons, a banner ad, an interstitial ad and a header image that
 * rotates through six pictures. onCreate loads both ads, routes every button to onClick and starts
 * the image cycle; the runnable, onDestroy and the index i all work through the one handler.
 * onClick opens About, Chalisa or Photogallery and then shows the interstitial if one is ready.
 * The more-apps button opens Moreapps only when Util.isOnline reports a connection, and shows a
 * no-network alert otherwise. onResume and onPause pass the activity's state on to the banner.
 */
package com.wellatec.sundarakandatelugu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class More extends Activity implements View.OnClickListener
{
	Button bt1, bt2, bt3, bt4;
	ImageView image;
	private InterstitialAd mInterstitialAd;
	private Handler handler = new Handler();
	/**
	 * Index into img for the next picture to show; it stays in 0 to 5 because the runnable wraps
	 * it back to 0.
	 */
	int i=0;
	int img[] = {R.drawable.more_img1,R.drawable.more_img2,R.drawable.more_img3,R.drawable.more_img4,R.drawable.more_img5,R.drawable.more_img6};
	// Cycles through the header images every three seconds
	Runnable runnable = new Runnable()
	{

		@Override
		public void run() 
		{

			// Every branch does the same thing, so the image shown is just img[i]. For example,
			// when i is 5 the sixth picture is shown, i becomes 6 and is reset to 0, so the next
			// run shows the first picture again.
			if(i==0)
			{
				image.setImageResource(img[i]);
			}
			else if(i==1){
				image.setImageResource(img[i]);
			}else if(i==2){
				image.setImageResource(img[i]);
			}else if(i==3){
				image.setImageResource(img[i]);
			}else if(i==4){
				image.setImageResource(img[i]);
			}else if(i==5){
				image.setImageResource(img[i]);
			}
			
			i++;
			if(i==6){
				i=0;

			}
			// The runnable reschedules itself, so a single post keeps the cycle running with no
			// further calls until onDestroy removes it.
			handler.postDelayed(this, 3000);
		}
	};


	AdView adView;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more);
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		mInterstitialAd.loadAd(new AdRequest.Builder().build());

		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Reloads the ad after it has been shown and closed, so another one can be ready
				// for the next button tap.
				mInterstitialAd.loadAd(new AdRequest.Builder().build());
			}
		});


		bt1 = findViewById(R.id.btn_about);		
		bt2 = findViewById(R.id.btn_chalisa);
		bt3 = findViewById(R.id.btn_moreapps);
		bt4 = findViewById(R.id.btn_gallery);
		bt1.setOnClickListener(this);

		bt2.setOnClickListener(this);
		bt3.setOnClickListener(this);
		bt4.setOnClickListener(this);


		image = findViewById(R.id.home_iv);
		// The first picture appears after 40 ms, and the runnable then repeats every three
		// seconds.
		handler.postDelayed(runnable, 40);
		
		// Loads the font from the app's assets once and applies it to all four buttons.
		Typeface tf= Typeface.createFromAsset(getAssets(), "fonts/godavari.ttf");
    	bt1.setTypeface(tf);
    	bt2.setTypeface(tf);
    	bt3.setTypeface(tf);
    	bt4.setTypeface(tf);

	}


	@Override
	protected void onResume() 
	{
		super.onResume();
		adView.resume();
	}
	@Override
	protected void onDestroy()
	{
		// Stops the header cycle, which would otherwise reschedule itself forever.
		handler.removeCallbacks(runnable);
		super.onDestroy();
	}

	@Override
	protected void onPause() 
	{
		adView.pause();
		super.onPause();
	}


	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
		case R.id.btn_about:

			Intent i1= new Intent(More.this, About.class);
			startActivity(i1);
			// If no ad has loaded yet, the new screen still opens and only a debug line is logged.
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				Log.d("TAG", "The interstitial wasn't loaded yet.");
			}
			break;

		case R.id.btn_chalisa:

			Intent i2 = new Intent(More.this, Chalisa.class);
			startActivity(i2);
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				Log.d("TAG", "The interstitial wasn't loaded yet.");
			}
			break;

		case R.id.btn_gallery:

			Intent i4 = new Intent(More.this, Photogallery.class);
			startActivity(i4);
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				Log.d("TAG", "The interstitial wasn't loaded yet.");
			}
			break;

		case R.id.btn_moreapps:
			
			// Only this button checks the network, because Moreapps loads a web page.
			if (Util.isOnline(More.this)) {
                Intent myintent = new Intent(getApplicationContext(),Moreapps.class);
				startActivity(myintent);
			} else {
				Util.showAlert(More.this, Util.ALERT_NO_NETWORK);
			}
			break;
		}

	}

}
