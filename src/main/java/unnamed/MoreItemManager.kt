/*
 * Binds the footer row under a device's channel list from ChannelFlag.enabled, which has three
 * states. When it is null, there is no expand arrow: the footer shows a "not linked" message if
 * the device has zero cameras, and no text otherwise. When it is true or false, the footer shows a
 * down or up arrow with matching text, and a tap sends the device serial to onSiteClick.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.hikvision.hikconnect.thermometry.multiadapter.recycler.BaseViewHolderManager
import com.hikvision.hikconnect.sdk.util.Utils
import com.hikvision.hikconnect.R

class MoreItemManager(
    val listener: OnDeviceOperateListener,
    private val context: Context
) : BaseViewHolderManager() {
    override fun getLayoutId(): Int = R.layout.thermometry_adapter_multi_more_item

    override fun createViewHolder(parentView: ViewGroup): BaseViewHolder =
        MultiBottomViewHolder(inflateItemView(parentView))

    override fun bind(dataInfo: Any, holder: BaseViewHolder) {
        val flag = dataInfo as ChannelFlag
        val bottomHolder = holder as MultiBottomViewHolder
        // The null case uses the plain bottom shadow instead of the rounded card background.
        if (flag.enabled == null) {
            bottomHolder.arrowImage.visibility = View.GONE
            bottomHolder.bottomLayout.setBackgroundResource(R.drawable.multi_bottom_shadow)
            // For example, a device with cameraListSize 0 shows channel_not_link with 20dp bottom
            // padding, and its click listener is cleared.
            if (flag.device.cameraListSize == 0) {
                bottomHolder.bottomLayout.setOnClickListener(null)
                bottomHolder.bottomText.visibility = View.VISIBLE
                bottomHolder.bottomText.setText(R.string.channel_not_link)
                bottomHolder.bottomText.setPadding(
                    0, 0, 0,
                    Utils.dp2px(context, 20.0f)
                )
            } else {
                bottomHolder.bottomText.visibility = View.GONE
            }
        } else {
            bottomHolder.arrowImage.visibility = View.VISIBLE
            bottomHolder.bottomText.visibility = View.VISIBLE
            // The padding is set back to 10dp because a recycled view may still have the 20dp from
            // the null branch.
            bottomHolder.bottomText.setPadding(0, 0, 0, Utils.dp2px(context, 10.0f))
            bottomHolder.arrowImage.setPadding(0, 0, 0, Utils.dp2px(context, 10.0f))
            bottomHolder.bottomLayout.setBackgroundResource(R.drawable.card_bottom_radius_shadow)
            // true shows the down arrow with the management text; false shows the up arrow with
            // the pack-up text.
            if (flag.enabled == true) {
                bottomHolder.arrowImage.setImageResource(R.drawable.camera_arrow_down)
                bottomHolder.bottomText.setText(R.string.localmgt_management_txt)
            } else {
                bottomHolder.arrowImage.setImageResource(R.drawable.camera_arrow_up)
                bottomHolder.bottomText.setText(R.string.pack_up)
            }
            bottomHolder.bottomLayout.setOnClickListener(
                MoreClickListener(
                    this,
                    flag
                )
            )
        }
    }

    private class MoreClickListener(
        private val manager: MoreItemManager,
        private val flag: ChannelFlag
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            manager.listener.onSiteClick(flag.device.deviceSerial)
        }
    }
}
