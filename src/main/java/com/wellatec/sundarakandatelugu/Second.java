/*
 * Shows one full-size image at a time from Global.lrg_image, starting at the index passed as the
 * "ig_id" extra, with a 1-based "n/total" counter under it. The previous and next buttons and
 * horizontal flings on the image all change the shared field ig_id and wrap around at both ends.
 * The save and wallpaper buttons read ig_id to pick the current image. Both decode it and scale it
 * to the screen size measured in onCreate. Save writes it as a PNG under a "myfiles" folder on
 * external storage, and wallpaper hands it to WallpaperManager. A banner ad is loaded once and
 * paused and resumed with the activity.
 */
package com.wellatec.sundarakandatelugu;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Second extends Activity {
    Button valu;
    AdView adView;
    /**
     * Index into Global.lrg_image of the image on screen; it is set from the intent, moved by
     * buttons and flings, and read by save and wallpaper.
     */
    int ig_id;
    Context context;
    TextView tv1;
    Button prvs, nxt;
    ImageView lrg_img;
    Bitmap bitmap;
    WallpaperManager wm;
    Button set_wallpaper, save_sd_card;
    DisplayMetrics disp;
    /**
     * Screen size in pixels from onCreate; saved and wallpaper bitmaps are stretched to exactly
     * this size, so the image's aspect ratio is not kept.
     */
    int width, height;

    /**
     * Passes a touch on to the shared gesture detector, the same way the listener on lrg_img does.
     */
    public boolean onTouch(View view, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.second);

        tv1 = findViewById(R.id.second_title_text);

        prvs = findViewById(R.id.prvs_btn);
        nxt = findViewById(R.id.nxt_btn);
        save_sd_card = findViewById(R.id.sd_card_btn);
        set_wallpaper = findViewById(R.id.set_wall_btn);

        // The title and all four buttons share one typeface loaded from the app's assets.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/godavari.ttf");

        tv1.setTypeface(tf);

        prvs.setTypeface(tf);
        nxt.setTypeface(tf);
        save_sd_card.setTypeface(tf);
        set_wallpaper.setTypeface(tf);

        adView = findViewById(R.id.adView);
        AdRequest adf = new AdRequest.Builder()
                .build();

        adView.loadAd(adf);

        // The display is measured here, before any handler runs, because the save and wallpaper
        // handlers scale to width and height.
        disp = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(disp);

        width = disp.widthPixels;
        height = disp.heightPixels;

        lrg_img = findViewById(R.id.lrg_image);

        valu = findViewById(R.id.valu_btn);

        Intent i = getIntent();
        // A missing extra gives index 0, the first image.
        ig_id = i.getIntExtra("ig_id", 0);
        // The loop stops at the pass where d equals ig_id, then shows that image and the counter d
        // + 1; for example ig_id 2 with 10 images shows "3/10".
        for (int d = 0; d <= Global.lrg_image.length; d++) {
            if (d == ig_id) {
                lrg_img.setImageResource(Global.lrg_image[ig_id]);
                valu.setText((d + 1) + "/" + Global.lrg_image.length);
                break;
            }
        }

        prvs.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Decrement, then wrap: with 10 images, index 0 becomes -1, the first pass resets
                // it to 9, and the pass with d 9 shows "10/10".
                ig_id--;
                for (int d = 0; d < Global.lrg_image.length; d++) {
                    // wrap around to the last image
                    if (ig_id < 0) {
                        ig_id = Global.lrg_image.length - 1;
                    }
                    if (ig_id == d) {
                        lrg_img.setImageResource(Global.lrg_image[ig_id]);
                        valu.setText((d + 1) + "/" + Global.lrg_image.length);
                    }
                }
            }
        });
        nxt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With 10 images, index 9 becomes 10, the first pass resets it to 0, and the pass
                // with d 0 shows "1/10".
                ig_id++;
                for (int d = 0; d < Global.lrg_image.length; d++) {
                    if (ig_id == Global.lrg_image.length) {
                        ig_id = 0;
                    }
                    if (ig_id == d) {
                        lrg_img.setImageResource(Global.lrg_image[ig_id]);
                        valu.setText((d + 1) + "/" + Global.lrg_image.length);
                    }
                }
            }
        });
        // Touches on the image go to gestureDetector, so swipes on the picture step through images
        // like the buttons do.
        lrg_img.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
        save_sd_card.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The file is named after the drawable's resource entry name, so an image saved
                // before is found under that name and is not written again.
                String ig = getResources().getResourceEntryName(Global.lrg_image[ig_id]);
                FileOutputStream out = null;

                // The target is <external storage>/myfiles/<entry name>.png; mkdirs is called each
                // time and does nothing harmful if the folder already exists.
                final File dir = Environment.getExternalStorageDirectory();
                File file1 = new File(dir.getAbsolutePath() + "/myfiles");
                file1.mkdirs();
                File file = new File(file1, ig + ".png");
                if (file.exists()) {
                    Toast.makeText(getApplicationContext(), "Image alredy exists",
                            Toast.LENGTH_LONG).show();
                } else {
                    // saved stays false unless compress reports success, so a bitmap that fails to
                    // decode also ends in the failure branch.
                    boolean saved = false;
                    try {
                        out = new FileOutputStream(file);

                        bitmap = BitmapFactory.decodeResource(getResources(),
                                Global.lrg_image[ig_id]);
                        if (bitmap != null) {
                            // PNG is lossless, and Android ignores the quality value 90 for this
                            // format.
                            saved = Bitmap.createScaledBitmap(bitmap, width, height,
                                    true).compress(Bitmap.CompressFormat.PNG, 90, out);
                        }
                        out.flush();
                        out.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        saved = false;
                        e.printStackTrace();
                    }
                    if (saved) {
                        Toast.makeText(getApplicationContext(), "Image succesfully saved",
                                Toast.LENGTH_LONG).show();
                    } else {
                        // A half-written file would otherwise count as already saved next time.
                        file.delete();
                        Toast.makeText(getApplicationContext(), "Image saving failed",
                                Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
        set_wallpaper.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // decodeResource returns null when the resource cannot be decoded; that case, like
                // a failed setBitmap, takes the failure toast.
                bitmap = BitmapFactory.decodeResource(getApplication()
                        .getResources(), Global.lrg_image[ig_id]);

                if (bitmap != null) {
                    // The wallpaper gets the same screen-size scaling as the saved file.
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height,
                            true);
                    wm = WallpaperManager.getInstance(getApplicationContext());

                    try {
                        wm.setBitmap(scaled);
                        Toast.makeText(getApplicationContext(), "set as wallpaper succesfully done",
                                Toast.LENGTH_LONG).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "set as wallpaper failed",
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "set as wallpaper failed",
                            Toast.LENGTH_LONG).show();
                }

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The ad view follows the activity lifecycle: it resumes after the activity and pauses
        // before it.
        adView.resume();
    }

    @Override
    protected void onPause() {
        adView.pause();
        super.onPause();
    }

    /**
     * Built when the activity instance is created; the image touch listener and onTouch both feed
     * events to it.
     */
    GestureDetector gestureDetector = new GestureDetector(new GestureListener());

    class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Minimum travel distance in pixels and minimum speed in pixels per second for a move to
         * count as a swipe.
         */
        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true claims the gesture from its first touch; otherwise the detector would
            // not see the later events that make up a fling.
            return true;
        }

        // horizontal swipe: right shows the previous image, left the next one
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // Only flings that move more sideways than vertically are handled; mostly vertical
                // ones are ignored.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        // Positive diffX means the finger moved right, which steps back; the wrap
                        // to the last index works as in the previous button.
                        if (diffX > 0) {
                            ig_id--;
                            for (int d = 0; d < Global.lrg_image.length; d++) {
                                if (ig_id < 0) {
                                    ig_id = Global.lrg_image.length - 1;
                                }
                                if (d == ig_id) {
                                    lrg_img.setImageResource(Global.lrg_image[ig_id]);
                                    valu.setText((d + 1) + "/" + Global.lrg_image.length);
                                    break;
                                }
                            }
                        } else {
                            // Steps forward, resetting to 0 after the last index, as the next
                            // button does.
                            ig_id++;
                            for (int d = 0; d <= Global.lrg_image.length; d++) {
                                if (ig_id == Global.lrg_image.length) {
                                    ig_id = 0;
                                }
                                if (d == ig_id) {
                                    lrg_img.setImageResource(Global.lrg_image[ig_id]);
                                    valu.setText((d + 1) + "/" + Global.lrg_image.length);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns false even when a swipe changed the image.
            return false;
        }
    }
}
