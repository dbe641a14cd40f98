/*
 * STAND-IN for the BlurKit library's BlurLayout (io.alterac.blurkit, blurkit-android), which no
 * registry serves: a frame that, while started, covers what lies behind it with a translucent
 * veil instead of a blurred copy of it.
 */
package io.alterac.blurkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurLayout extends FrameLayout {
    private static final int VEIL = 0xB3FFFFFF;

    private boolean blurring;

    public BlurLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startBlur() {
        blurring = true;
        setBackgroundColor(VEIL);
    }

    public void pauseBlur() {
        blurring = false;
        setBackgroundColor(0);
    }

    public boolean isBlurring() {
        return blurring;
    }
}
