/*
 * Converts dp and sp values to whole pixels with the display metrics of the given context, or of
 * the system resources when the context is null.
 */
package com.hikvision.hikconnect.library.view.recyclerview.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/** Converts dp and sp to pixels of the screen. */
public final class DensityUtil {

    private static final float DEFAULT_TEXT_SIZE_SP = 14f;

    private DensityUtil() {
    }

    private static Resources resources(Context context) {
        return context != null ? context.getResources() : Resources.getSystem();
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10dp at
        // density 2.625 is 26.25, which gives 26.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources(context).getDisplayMetrics()) + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    /** The pixel size of the lists' default text, 14sp. */
    public static int getDefaultTextSize(Context context) {
        // sp also follows the user's font scale.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP, resources(context).getDisplayMetrics()) + 0.5f);
    }
}
