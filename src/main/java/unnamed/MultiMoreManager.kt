/*
 * Builds and binds the footer row of a camera card: the holder shows either a text line or an
 * arrow, and a tap on the footer asks the CameraListListener to expand or collapse the card's
 * device. The manager keeps no state of its own; each bind reads enabled afresh.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.cameralist.base.adapter.manager.BaseViewHolderManager
import com.hikvision.hikconnect.R.drawable as DrawableRes
import com.hikvision.hikconnect.R.layout as LayoutRes
import com.hikvision.hikconnect.R.string as StringRes

/**
 * Footer of a card with channels. enabled: null means no channels (the not-linked text, no
 * toggle), true collapsed (down arrow) and false expanded (up arrow); a tap toggles.
 */
class MultiMoreManager(private val callback: CameraListListener, private val context: Context) : BaseViewHolderManager() {

    override fun getLayoutId() = LayoutRes.card_adapter_multi_more_item

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return MultiBottomHolder(createItemView(parent))
    }

    override fun bindViewHolder(data: Any, holder: BaseViewHolder) {
        val item = data as DeviceEnabledHolder
        val vh = holder as MultiBottomHolder
        val collapsed = item.enabled
        if (collapsed == null) {
            vh.arrowIv.visibility = View.GONE
            vh.bottomTv.visibility = View.VISIBLE
            vh.bottomTv.setText(StringRes.channel_not_link)
            // Holders are reused, so a listener left by an earlier bind with a non-null value must
            // be removed here.
            vh.bottomLayout.setOnClickListener(null)
            return
        }
        vh.bottomTv.visibility = View.GONE
        vh.arrowIv.visibility = View.VISIBLE
        vh.arrowIv.setImageResource(if (collapsed) DrawableRes.camera_arrow_down else DrawableRes.camera_arrow_up)
        // The listener captures collapsed at bind time; the arrow and the action change only after
        // the row is bound again.
        vh.bottomLayout.setOnClickListener {
            if (collapsed) callback.onDeviceExpand(item.device) else callback.onDeviceCollapse(item.device)
        }
    }
}
