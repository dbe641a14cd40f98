/*
 * Declares three gate checks that each take a Boolean lambda. Each of the nested helpers simply
 * runs the given lambda and returns its result unchanged.
 */
package unnamed

import android.view.MotionEvent

interface ConditionGate {
    fun isBlocked(block: () -> Boolean): Boolean
    fun dispatchTouch(event: MotionEvent, block: () -> Boolean): Boolean
    fun isAllowed(block: () -> Boolean): Boolean

    object ConditionHelpers {
        fun invokeCheck(function: () -> Boolean): Boolean {
            return function()
        }

        fun invokeGuard(function: () -> Boolean): Boolean {
            return function()
        }

        fun invokeTest(function: () -> Boolean): Boolean {
            return function()
        }
    }
}
