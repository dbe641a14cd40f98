/*
 * Forwards a click on an area row to the adapter's current listener, passing along that row's
 * area.
 */
package unnamed

import android.view.View
import com.hikvision.hikconnect.sdk.restful.bean.resp.AreaItem

internal class AreaClickListener(
    private val adapter: AreaAdapter,
    private val holder: AreaAdapter.ViewHolder,
    private val item: AreaItem
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.listener!!.onAreaSelected(item)
    }
}
