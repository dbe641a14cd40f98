/*
 * Mirror of CollapseClickListener: on click it shows the multi-line layout and hides the
 * single-line one.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout

internal class ExpandClickListener(private val multiLineLayout: LinearLayout, private val singleLineLayout: LinearLayout) :
    View.OnClickListener {
    public override fun onClick(ivDown: View) {
        multiLineLayout.visibility = View.VISIBLE
        singleLineLayout.visibility = View.GONE
    }
}
