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

    public BlurLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startBlur() {
        setBackgroundColor(VEIL);
    }

    public void pauseBlur() {
        setBackgroundColor(0);
    }
}
