// Stand-in for the host: Robolectric 4.18.1's wallpaper shadow names this class, which the SDK 35
// jar lacks; an empty class lets setWallpaper run.
package android.app.wallpaper;

/**
 * The package and simple name must stay exactly as they are; no members are needed.
 */
public class WallpaperDescription {
}
