/*
 * Binds a camera card for one device from a ChannelLabel. On tablets (Constant.isPad) it uses a
 * separate layout. The inherited bindDevice fills the header. ThermometryCameraFilter then narrows
 * the device's cameras to thermal ones, and that filtered list decides everything that follows.
 * The first thermal camera fills channelHolder1 and the second, if any, fills channelHolder2. With
 * none, slot 1 shows a placeholder and the card opens device settings. The disabled overlay
 * follows isTempEnable.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.hikvision.hikconnect.sdk.constant.Constant
import com.hikvision.hikconnect.sdk.piccache.HCImageCache
import com.hikvision.hikconnect.R

class IpcItemManager(
    listener: OnDeviceOperateListener,
    context: Context
) : ThermometryDeviceViewHolderManager(listener, context) {
    override fun getLayoutId(): Int {
        return if (Constant.isPad) {
            R.layout.thermometry_adapter_ipc_item_pad
        } else {
            R.layout.thermometry_adapter_ipc_item
        }
    }

    override fun createViewHolder(parentView: ViewGroup): BaseViewHolder =
        CardDeviceViewHolder(inflateItemView(parentView))

    override fun bind(dataInfo: Any, holder: BaseViewHolder) {
        var tempDisabled = false
        val channelLabel = dataInfo as ChannelLabel
        val cardHolder = holder as CardDeviceViewHolder
        bindDevice(channelLabel.device, channelLabel.title, cardHolder)
        // For example, if 3 of 5 cameras pass the filter, the first two are bound and the third is
        // not shown on this card.
        val list: List<CameraItem> = ThermometryCameraFilter.filterThermalCameras(
            channelLabel.device.cameraListObj,
            channelLabel.device
        )
        if (list.size >= 0) {
            if (list.isNotEmpty()) {
                val channelItemManager = ChannelItemManager(listener, context)
                val channelPair = ChannelPair(channelLabel.device, list[0])
                // channelHolder1 must be non-null here, or the !! throws.
                channelItemManager.bindChannel(channelPair, cardHolder.channelHolder1!!)
                // A tap on the card opens the first thermal camera. The listener keeps the list
                // from this bind, so a later tap uses the same camera.
                cardHolder.cardOperateLayout.setOnClickListener(
                    IpcClickListener(
                        this,
                        channelLabel,
                        list
                    )
                )
                if (list.size > 1) {
                    cardHolder.channelHolder2?.rootView?.visibility = View.VISIBLE
                    val channelItemManager2 = ChannelItemManager(listener, context)
                    val channelPair2 = ChannelPair(channelLabel.device, list[1])
                    channelItemManager2.bindChannel(
                        channelPair2,
                        cardHolder.channelHolder2!!
                    )
                } else {
                    // INVISIBLE keeps the empty second slot's space, so a card with one camera
                    // keeps the same size as a card with two.
                    cardHolder.channelHolder2?.rootView?.visibility = View.INVISIBLE
                }
                // The device name uses c4 when a thermal channel exists and c5 when none does, the
                // same colours ChannelItemManager uses for its online and offline states.
                cardHolder.deviceNameText.setTextColor(context.resources.getColor(R.color.c4))
            } else {
                // With no thermal camera, slot 1 is styled by hand: it shows the offline layout
                // over the default card image, with no share badge.
                val offlineChannelHolder1 = cardHolder.channelHolder1!!
                offlineChannelHolder1.offlineLayout.visibility = View.VISIBLE
                offlineChannelHolder1.channelBgImage.visibility = View.VISIBLE
                offlineChannelHolder1.channelNameText.setTextColor(
                    context.resources.getColor(R.color.c4)
                )
                offlineChannelHolder1.channelBgImage.scaleType = ImageView.ScaleType.FIT_XY

                HCImageCache.createImageCache(context).load("").let {
                    it.defaultImage = R.drawable.home_card_default
                    it.into(offlineChannelHolder1.channelBgImage)
                }

                offlineChannelHolder1.shareText.visibility = View.GONE
                // With no thermal channel to open, a tap on the card goes to onDeviceSettingClick
                // instead of onChannelClick.
                cardHolder.cardOperateLayout
                    .setOnClickListener(IpcDisableClickListener(this, channelLabel))
                cardHolder.channelHolder2?.rootView?.visibility = View.INVISIBLE
                cardHolder.deviceNameText.setTextColor(context.resources.getColor(R.color.c5))
            }
        } else {
            cardHolder.channelHolder2?.rootView?.visibility = View.INVISIBLE
            cardHolder.deviceNameText.setTextColor(context.resources.getColor(R.color.c5))
        }

        if (!channelLabel.device.isTempEnable) {
            tempDisabled = true
        }
        // Both visibility states are set on each bind, so a recycled card does not keep the
        // overlay.
        cardHolder.disableLayout.visibility = if (tempDisabled) View.VISIBLE else View.GONE
        cardHolder.disableText.text =
            "- " + context.getString(R.string.tmt_service_disable) + " -"
    }

    private class IpcDisableClickListener(
        private val manager: IpcItemManager,
        private val label: ChannelLabel
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            manager.listener.onDeviceSettingClick(label.device)
        }
    }

    private class IpcClickListener(
        private val manager: IpcItemManager,
        private val label: ChannelLabel,
        private val list: List<CameraItem>
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            manager.listener.onChannelClick(label.device, list[0])
        }
    }
}
