/*
 * Binds a device card in the tablet grid on top of AbstractDeviceItemBinder's binding. An online
 * device with exactly one channel loads that channel's picture through HCImageCache, sized to the
 * card dimensions held in PadItemCardParamsCache. An offline device instead shows a decoded
 * offline background bitmap. Sharing devices get a hint, and tapping the card calls
 * onDeviceDelete.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.cameralist.home.pad.common.PadItemCardParamsCache
import com.hikvision.hikconnect.sdk.piccache.HCImageCache
import com.hikvision.hikconnect.R

class PadDeviceItemDelegate(context: Context, listener: CameraListListener) : AbstractDeviceItemBinder<PadBaseDeviceViewHolder>(context, listener) {

    override fun getLayoutId(): Int = R.layout.pad_adapter_base_device_item

    override fun onCreateViewHolder(group: ViewGroup): BaseViewHolder {
        return PadBaseDeviceViewHolder(createView(group))
    }

    override fun onBindViewHolder(deviceItem: DeviceItem, vh: PadBaseDeviceViewHolder) {
        super.onBindViewHolder(deviceItem, vh)
        if (deviceItem.isOnline) {
            val channelList = deviceItem.cameraListObj
            // A preview is loaded here only for single-channel devices; with zero or several
            // channels this method leaves the image as it was.
            if (channelList.size == 1) {
                HCImageCache.createImageCache(context).load(channelList[0])
                        .placeholder(R.drawable.channel_default_bg)
                        .resize(PadItemCardParamsCache.getInstance().cardWidth, PadItemCardParamsCache.getInstance().cardHeight)
                        .into(vh.contextIv)
                // Drawables from the same resource share a ConstantState, so inequality means the
                // view holds something other than the placeholder.
                if (vh.contextIv.drawable != null) {
                    // Show the overlay only once a real picture has replaced the placeholder
                    if (vh.contextIv.drawable.current.constantState != context.resources.getDrawable(R.drawable.channel_default_bg).getConstantState()) {
                        vh.overlayView.setVisibility(View.VISIBLE)
                    }
                }
            }
        } else {
            val options: BitmapFactory.Options = BitmapFactory.Options()
            // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, which halves the
            // memory for this opaque background.
            options.inPreferredConfig = Bitmap.Config.RGB_565
            options.inPurgeable = true
            options.inInputShareable = true
            // use closes the raw resource stream after decoding, even if decoding throws.
            vh.contextIv.setImageBitmap(context.resources.openRawResource(R.drawable.channel_offline_bg).use { BitmapFactory.decodeStream(it, null, options) })
        }
        if (deviceItem.isSharing) {
            vh.shareHintTv.setVisibility(View.VISIBLE)
            vh.shareHintTv.setText(context.resources.getString(R.string.sharing))
        }
        vh.itemLayout.setOnClickListener { listener.onDeviceDelete(deviceItem) }
    }
}
