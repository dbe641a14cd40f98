/*
 * Checkable FrameLayout that wraps one tag's view as its first child. It adds the checked state to
 * its drawable state so state-based backgrounds can follow selection.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout

class TagView(context: Context) : FrameLayout(context), Checkable {
    /**
     * 是否已经选中
     */
    private var checked = false

    fun getTagView(): View {
        return getChildAt(0)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so that state_checked fits when merged.
        val states = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(states, CHECKED_STATE_SET)
        }

        return states
    }

    override fun setChecked(checked: Boolean) {
        // The drawable state refreshes only when the value actually changes.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun toggle() {
        setChecked(!checked)
    }

    companion object {
        private val CHECKED_STATE_SET: IntArray = intArrayOf(android.R.attr.state_checked)
    }
}
