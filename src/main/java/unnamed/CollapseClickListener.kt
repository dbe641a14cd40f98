/*
 * Click handler that collapses a pair of layouts: it hides the multi-line one and shows the
 * single-line one, ignoring the clicked view.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout

internal class CollapseClickListener(
    private val multiLineLayout: LinearLayout,
    private val singleLineLayout: LinearLayout
) : View.OnClickListener {
    public override fun onClick(ivUP: View) {
        multiLineLayout.visibility = View.GONE
        singleLineLayout.visibility = View.VISIBLE
    }
}
