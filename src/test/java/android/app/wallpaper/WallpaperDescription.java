// Stand-in for a class of Android 16 that Robolectric 4.18.1's WallpaperManager shadow names but the
// SDK 35 android-all jar lacks; without it WallpaperManager cannot load under Robolectric.
package android.app.wallpaper;

public final class WallpaperDescription {
}
