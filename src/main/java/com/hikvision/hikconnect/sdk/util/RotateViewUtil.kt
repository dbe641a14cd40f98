/*
 * Swaps one view for another in two steps of 150 ms each. First, from narrows to zero width about
 * its centre. When that ends, from is hidden, to is shown, and to widens back from zero. The
 * second step starts only from the first one's end listener, so to stays unseen until the fold is
 * over.
 */
package com.hikvision.hikconnect.sdk.util

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

/** Turns one view of a layout over into another: the first folds away, the second unfolds in its place. */
class RotateViewUtil {

    fun rotate(layout: View?, from: View?, to: View?) {
        if (layout == null || from == null || to == null) {
            return
        }
        // X goes from 1 to 0 while Y stays 1, pivoting at half the view's own size, so the view
        // narrows toward its middle.
        val fold = ScaleAnimation(1f, 0f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        fold.duration = DURATION
        fold.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // Visibility is swapped only here, after the fold has finished on screen.
                from.visibility = View.GONE
                to.visibility = View.VISIBLE
                val unfold = ScaleAnimation(0f, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                unfold.duration = DURATION
                to.startAnimation(unfold)
            }
        })
        from.startAnimation(fold)
    }

    private companion object {
        const val DURATION = 150L
    }
}
