/*
 * Reads the display's real metrics, which include status and navigation bars, and converts pixels
 * to dp by dividing by density.
 */
package com.belvetro.text.ad;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Full screen size, system bars included, in pixels and in dp.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    private static DisplayMetrics realMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
        return dm;
    }

    public static int getScreenWidthPx(Context context) {
        return realMetrics(context).widthPixels;
    }

    public static int getScreenHeightPx(Context context) {
        return realMetrics(context).heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = realMetrics(context);
        // Float division: 1080 px at density 2.75 gives about 392.7 dp.
        return dm.widthPixels / dm.density;
    }

    /** The given pixel height in dp. */
    public static float getScreenHeightDp(Context context, int heightPx) {
        // Converts the caller's pixel height, not the screen's; 2400 px at density 3.0 gives 800
        // dp.
        return heightPx / realMetrics(context).density;
    }
}
