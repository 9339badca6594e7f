/*
 * Reads the screen size from the context's display metrics, in pixels or in dp.
 */
package korea.station.tv.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes for the ad requests.
 */
public class UIUtils {

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }

    /**
     * Dividing by density and adding 0.5 makes the cast round to nearest: 300 px at density 2.75
     * is 109.09, which gives 109.
     */
    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
