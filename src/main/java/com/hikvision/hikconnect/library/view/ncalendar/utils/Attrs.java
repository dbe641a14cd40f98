/*
 * Holds the calendar look as public static fields with no final modifier, so writing one changes
 * it for every later reader in the process. Sizes are dp multiplied by the system display density,
 * taken once when the class loads.
 */
package com.hikvision.hikconnect.library.view.ncalendar.utils;

import android.content.res.Resources;
import android.graphics.Color;

/** The look of the calendar pages: colours in ARGB, sizes in pixels. */
public final class Attrs {

    /**
     * At density 2 this gives a textSizeDefault of 28 px and a circleRadius of 32 px.
     */
    private static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;

    public static int solidColor = Color.parseColor("#2D7CF6");
    public static int solidStrokeColor = Color.parseColor("#333333");
    public static int textColorDefault = Color.parseColor("#333333");
    public static float solidStrokeWidth = DENSITY;
    public static float textSizeDefault = 14 * DENSITY;
    public static float circleRadius = 16 * DENSITY;
    public static int selectedColor = Color.parseColor("#2D7CF6");
    public static boolean showLunar = false;
    public static float lunarTextSize = 10 * DENSITY;
    public static int todayColor = Color.parseColor("#2D7CF6");
    public static int markColor = Color.parseColor("#2D7CF6");
    public static float markStrokeWidth = DENSITY;
    public static boolean showHoliday = false;
    public static int holidayColor = Color.parseColor("#FF5353");
    public static int todayBgColor = Color.parseColor("#E8F1FE");
    public static int todayTextColor = Color.parseColor("#2D7CF6");

    private Attrs() {
    }
}
