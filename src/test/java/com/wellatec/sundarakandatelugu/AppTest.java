/*
 * Drives the whole app under Robolectric, starting from the package's launch intent and walking
 * the screens as a user would. Each click or item tap is followed by taking the intent the
 * activity recorded and building that activity, so navigation is checked through real intents and
 * extras. The static last holds the controller of the most recently opened screen for later
 * lifecycle steps. Tests then check texts, fonts, drawable resource ids, toasts, logs and timed
 * callbacks on the main looper.
 */
package com.wellatec.sundarakandatelugu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * Replaced on every open, so it refers only to the newest screen; the header test destroys
	 * More through it.
	 */
	private static ActivityController<? extends Activity> last;

	/** Builds and shows the activity that the intent names, as the system would. */
	private static Activity open(Intent intent) throws Exception {
		// The intent must name its component, because the target class is loaded from that name.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() takes the activity through creation to resumed and visible, so layouts and
		// listeners exist before any assertion.
		last = Robolectric.buildActivity(type, intent).setup();
		return last.get();
	}

	/** Presses the view and opens the screen that the press started. */
	private static Activity press(Activity from, int id) throws Exception {
		from.findViewById(id).performClick();
		// If the click starts no activity, the started intent is null and open fails, which is why
		// the offline test clicks directly.
		return open(shadowOf(from).getNextStartedActivity());
	}

	private static Activity start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The launch intent comes from the manifest's launcher entry, which the first test expects
		// to be the chapter list.
		return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	private static Activity openItem(Activity from, int id, int position) throws Exception {
		AdapterView<?> list = from.findViewById(id);
		// Has the adapter view create its item views before the click; the position also serves as
		// the item id.
		shadowOf(list).populateItems();
		list.performItemClick(null, position, position);
		return open(shadowOf(from).getNextStartedActivity());
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static boolean inGodavari(Activity a, int id) {
		Typeface tf = ((TextView) a.findViewById(id)).getTypeface();
		// Counts any non-null typeface other than the default as the custom font, so it cannot
		// tell which custom font was set.
		return tf != null && tf != Typeface.DEFAULT;
	}

	private static int imageOf(Activity a, int id) {
		// Reads the resource id the shown drawable was created from, so tests compare against
		// R.drawable constants instead of pixels.
		return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void startOpensChapterList() throws Exception {
		Activity main = start();
		ListView list = main.findViewById(R.id.chapter_list);
		// Twelve chapter titles are expected.
		assertEquals(12, list.getAdapter().getCount());
		assertEquals("మధువనం", list.getAdapter().getItem(10));

		// Row 3 must arrive as templeId 3 and show title 3, entry 3 of test_array and the custom
		// font.
		Activity desp = openItem(main, R.id.chapter_list, 3);
		assertEquals(3, desp.getIntent().getIntExtra("templeId", -1));
		assertEquals(GlobalData.temple_name[3], text(desp, R.id.name_temple_text));
		assertEquals(app.getResources().getStringArray(R.array.test_array)[3],
				text(desp, R.id.temple_descp_text));
		assertTrue(inGodavari(desp, R.id.temple_descp_text));
	}

	@Test
	public void moreHeaderCyclesEveryThreeSeconds() throws Exception {
		Activity more = press(start(), R.id.btn_more);
		ShadowLooper looper = shadowOf(more.getMainLooper());
		// A short first idle runs the callbacks posted at start, after which the first header
		// image is expected.
		looper.idleFor(Duration.ofMillis(40));
		assertEquals(R.drawable.more_img1, imageOf(more, R.id.home_iv));
		// Each 3 s step advances one image: 3 s gives img2, 12 more seconds are four steps to
		// img6, and 3 s after that wraps to img1, so six images cycle.
		looper.idleFor(Duration.ofSeconds(3));
		assertEquals(R.drawable.more_img2, imageOf(more, R.id.home_iv));
		looper.idleFor(Duration.ofSeconds(12));
		assertEquals(R.drawable.more_img6, imageOf(more, R.id.home_iv));
		looper.idleFor(Duration.ofSeconds(3));
		assertEquals(R.drawable.more_img1, imageOf(more, R.id.home_iv));

		// After destroy, i must not move for 9 s, three periods, so the timer has to stop with the
		// activity.
		last.pause().stop().destroy();
		int shown = ((More) more).i;
		looper.idleFor(Duration.ofSeconds(9));
		assertEquals(shown, ((More) more).i);
	}

	@Test
	public void aboutOpensFromMoreAndAsksTheInterstitial() throws Exception {
		// Clears earlier logs so that get(0) is the first entry written while these screens open.
		ShadowLog.clear();
		Activity about = press(press(start(), R.id.btn_more), R.id.btn_about);
		assertEquals(app.getString(R.string.about_text), text(about, R.id.about_text));
		assertTrue(inGodavari(about, R.id.about_text));
		// InterstitialAd.isLoaded returns false in this build, so this message under the tag "TAG"
		// is expected.
		assertEquals("The interstitial wasn't loaded yet.", ShadowLog.getLogsForTag("TAG").get(0).msg);
	}

	@Test
	public void chalisaOpensFromMoreScrollable() throws Exception {
		Activity chalisa = press(press(start(), R.id.btn_more), R.id.btn_chalisa);
		TextView text = chalisa.findViewById(R.id.chalisa_text);
		// The text must begin with its title line and sit directly inside a ScrollView so the long
		// text can scroll.
		assertTrue(text.getText().toString().startsWith("శ్రీ హనుమాన్ చాలీసా\n"));
		assertTrue(text.getParent() instanceof ScrollView);
		assertTrue(inGodavari(chalisa, R.id.chalisa_text));
	}

	@Test
	public void moreAppsLoadsDeveloperPageAndKeepsLinksInside() throws Exception {
		Activity moreapps = press(press(start(), R.id.btn_more), R.id.btn_moreapps);
		WebView wv = moreapps.findViewById(R.id.wv);
		// The WebView must first load the activity's url field.
		assertEquals(((Moreapps) moreapps).url, shadowOf(wv).getLastLoadedUrl());
		// Calling the client's override hook must load the link in the same WebView, so links stay
		// inside the app.
		shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "https://example.org/app");
		assertEquals("https://example.org/app", shadowOf(wv).getLastLoadedUrl());
	}

	@Test
	public void moreAppsOfflineShowsNoNetworkAlert() throws Exception {
		Activity more = press(start(), R.id.btn_more);
		// A null active network makes Util.isOnline return false.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		// Clicks directly instead of using press, since no activity should start.
		more.findViewById(R.id.btn_moreapps).performClick();
		assertNull(shadowOf(more).getNextStartedActivity());
		// The alert must carry the no_network string that Util.showAlert sets.
		assertEquals(app.getString(R.string.no_network),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	private Activity openImage(int k) throws Exception {
		Activity gallery = press(press(start(), R.id.btn_more), R.id.btn_gallery);
		// The grid must list all ten images of Global.lrg_image; k is a zero-based position.
		assertEquals(10, ((AdapterView<?>) gallery.findViewById(R.id.gallery_grid)).getCount());
		return openItem(gallery, R.id.gallery_grid, k);
	}

	@Test
	public void galleryOpensTappedImage() throws Exception {
		Activity second = openImage(4);
		// Position 4 shows lrg_img5, and the label counts from one: "5/10".
		assertEquals(R.drawable.lrg_img5, imageOf(second, R.id.lrg_image));
		assertEquals("5/10", text(second, R.id.valu_btn));
	}

	@Test
	public void buttonsStepAndWrapAtBothEnds() throws Exception {
		Activity second = openImage(0);
		// From the first image, previous wraps to 10/10, and next from the last wraps back to
		// 1/10.
		second.findViewById(R.id.prvs_btn).performClick();
		assertEquals("10/10", text(second, R.id.valu_btn));
		assertEquals(R.drawable.lrg_img10, imageOf(second, R.id.lrg_image));
		second.findViewById(R.id.nxt_btn).performClick();
		assertEquals("1/10", text(second, R.id.valu_btn));
		second.findViewById(R.id.nxt_btn).performClick();
		assertEquals("2/10", text(second, R.id.valu_btn));
	}

	/**
	 * Sends a down at (300, 300), four moves 10 ms apart that each add a quarter of the offset,
	 * and an up at 40 ms at the full offset; for dx 200 the x values are 350, 400, 450 and 500.
	 */
	private static void fling(Activity a, float dx, float dy) {
		ImageView image = a.findViewById(R.id.lrg_image);
		long t = SystemClock.uptimeMillis();
		float x = 300, y = 300;
		image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 4; i++) {
			image.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
					x + dx * i / 4, y + dy * i / 4, 0));
		}
		image.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
	}

	@Test
	public void swipesStepOnlyWhenLongAndHorizontal() throws Exception {
		Activity second = openImage(0);
		// A 200 px swipe to the right steps back, wrapping 1/10 to 10/10, and a swipe to the left
		// steps forward.
		fling(second, 200, 0);
		assertEquals("10/10", text(second, R.id.valu_btn));
		fling(second, -200, 0);
		assertEquals("1/10", text(second, R.id.valu_btn));
		fling(second, -200, 0);
		assertEquals("2/10", text(second, R.id.valu_btn));
		// An 80 px swipe is too short and a swipe with a larger vertical part is ignored, so the
		// label stays at 2/10.
		fling(second, -80, 0);
		fling(second, -150, 250);
		assertEquals("2/10", text(second, R.id.valu_btn));
	}

	@Test
	public void saveWritesScaledImageOnFirstPressOnly() throws Exception {
		Activity second = openImage(2);
		// Position 2 gives lrg_img3, which is saved under myfiles in external storage.
		File saved = new File(Environment.getExternalStorageDirectory(), "myfiles/lrg_img3.png");
		// A plain file where the myfiles directory belongs makes the first save fail.
		assertTrue(saved.getParentFile().createNewFile());
		second.findViewById(R.id.sd_card_btn).performClick();
		assertEquals("Image saving failed", ShadowToast.getTextOfLatestToast());
		// Deleting it lets the second press write a PNG whose size matches Second's width and
		// height fields.
		assertTrue(saved.getParentFile().delete());
		second.findViewById(R.id.sd_card_btn).performClick();
		assertEquals("Image succesfully saved", ShadowToast.getTextOfLatestToast());
		Bitmap bitmap = BitmapFactory.decodeFile(saved.getPath());
		assertNotNull(bitmap);
		assertEquals(((Second) second).width, bitmap.getWidth());
		assertEquals(((Second) second).height, bitmap.getHeight());

		// A third press finds the file already there and does not write it again.
		second.findViewById(R.id.sd_card_btn).performClick();
		assertEquals("Image alredy exists", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void setWallpaperSetsScaledShownImage() throws Exception {
		// Position 1 must become the system wallpaper.
		Activity second = openImage(1);
		second.findViewById(R.id.set_wall_btn).performClick();
		assertEquals("set as wallpaper succesfully done", ShadowToast.getTextOfLatestToast());
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertEquals(((Second) second).width, wallpaper.getWidth());
		assertEquals(((Second) second).height, wallpaper.getHeight());
		// The wallpaper bitmap was made from another bitmap decoded from lrg_img2, so a scaled
		// copy of the shown image is what gets set.
		assertEquals(R.drawable.lrg_img2,
				shadowOf(shadowOf(wallpaper).getCreatedFromBitmap()).getCreatedFromResId());
	}
}
