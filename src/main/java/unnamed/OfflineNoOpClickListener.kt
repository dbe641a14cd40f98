/*
 * Ignores every tap; offline entrance cards use it for their item area.
 */
package unnamed

import android.view.View

internal object OfflineNoOpClickListener : View.OnClickListener {

    override fun onClick(v: View?) {

    }
}
