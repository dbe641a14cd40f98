package com.elvoro.iVMS.base;

import java.util.Locale;

/**
 * Texts of the local-device screens.
 */
public final class StringUtil {
    private StringUtil() {
    }

    /** A running number with at least two digits, as in "New device 03". */
    public static String formatIndex(int index) {
        return String.format(Locale.US, "%02d", index);
    }
}
