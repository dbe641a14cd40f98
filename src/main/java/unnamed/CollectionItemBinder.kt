/*
 * Binds a favorites-group card with a title, delete, share and card-tap actions, and a thumbnail
 * area whose layout depends on how many channels the group holds. onBindViewHolder picks one of
 * five layouts from channelList().size and calls loadChannelImage for each image slot it fills.
 * loadChannelImage requests the channel's thumbnail from HCImageCache at the card size held by
 * PadItemCardParamsCache. Grid slots beyond the channel count are made INVISIBLE, so the 2x2 grid
 * keeps its shape. The shared probeView is shown once any requested channel's image is already
 * cached.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.hikvision.hikconnect.cameralist.home.pad.adapter.manager.PadBaseHolderManager
import com.hikvision.hikconnect.cameralist.home.pad.common.PadItemCardParamsCache
import com.hikvision.hikconnect.sdk.piccache.HCImageCache
import com.hikvision.hikconnect.R

/**
 * @Description: 收藏夹卡片
 */
class CollectionItemBinder(
    private val context: Context,
    val listener: CameraListListener
) : PadBaseHolderManager<Favorite, CollectionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): CollectionViewHolder {
        return CollectionViewHolder(inflateView(parent))
    }

    override fun getLayoutId(): Int {
        return R.layout.pad_adapter_collection_item
    }

    /**
     * 收藏夹卡片布局规则
     * 0个CI：添加按钮
     * 1个CI：单图显示
     * 2个CI：2*2布局，后两个位置为空
     * 3个CI：2*2布局，最后一个位置为空
     * 4个+CI：2*2布局
     *
     * @param data 收藏夹，保证一定不为null
     * @param holder
     */
    override fun onBindViewHolder(data: Favorite, holder: CollectionViewHolder) {
        super.onBindViewHolder(data, holder)

        holder.titleView.text = data.name()
        holder.deleteButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                listener.onGroupDelete(data)
            }
        })
        FeatureFlags.isEnabled()
        holder.shareButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                listener.onGroupShare(data)
            }
        })
        // In the empty-group case below, this card-tap listener is replaced before the method
        // returns.
        holder.cardClickArea.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                listener.onGroupSelected(data)
            }
        })

        // The channel count selects the layout. For example, with 6 channels the else branch draws
        // channels 0 to 3 and ignores the rest.
        when (data.channelList().size) {
            // For an empty group, the grid is hidden and the placeholder view shows the add icon
            // on a c11 background.
            0 -> run {
                holder.multiImageContainer.visibility = View.GONE
                holder.addPlaceholder.visibility = View.VISIBLE
                holder.addPlaceholder
                    .setBackgroundColor(
                        context.resources
                            .getColor(
                                R.color.c11
                            )
                    )
                holder.addPlaceholder.setImageResource(R.drawable.pad_add)
                holder.cardClickArea.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        listener.onGroupDelete(data)
                    }
                })
            }

            // A single channel is drawn into the large placeholder view itself, not into the grid.
            1 -> {
                holder.multiImageContainer.visibility = View.GONE
                holder.addPlaceholder.visibility = View.VISIBLE
                loadChannelImage(holder.probeView, holder.addPlaceholder, data.channelList().get(0))
            }

            // With two channels, slots 2 and 3 are INVISIBLE so they still take their grid cells.
            // Slots 0 and 1 are made visible by loadChannelImage.
            2 -> {
                holder.multiImageContainer.visibility = View.VISIBLE
                holder.addPlaceholder.visibility = View.GONE
                holder.channel2View.visibility = View.INVISIBLE
                holder.channel3View.visibility = View.INVISIBLE

                // 0,1号位置图片必定有
                loadChannelImage(
                    holder.probeView,
                    holder.channel0View,
                    data.channelList().get(0)
                )
                loadChannelImage(
                    holder.probeView,
                    holder.channel1View,
                    data.channelList().get(1)
                )
            }

            // Only slot 3 is blanked here, because loadChannelImage makes slot 2 visible when it
            // fills it.
            3 -> {
                holder.multiImageContainer.visibility = View.VISIBLE
                holder.addPlaceholder.visibility = View.GONE
                holder.channel3View.visibility = View.INVISIBLE
                // 0,1,2号位置图片必定有
                loadChannelImage(
                    holder.probeView, holder.channel0View, data.channelList().get(0)
                )
                loadChannelImage(
                    holder.probeView, holder.channel1View, data.channelList().get(1)
                )
                loadChannelImage(
                    holder.probeView, holder.channel2View, data.channelList().get(2)
                )
            }

            else -> {
                // With four or more channels, all four slots are filled, and loadChannelImage
                // makes each one visible.
                holder.multiImageContainer.visibility = View.VISIBLE
                holder.addPlaceholder.visibility = View.GONE

                // 0,1,2,3号位置图片必定有
                loadChannelImage(
                    holder.probeView, holder.channel0View, data.channelList().get(0)
                )
                loadChannelImage(
                    holder.probeView, holder.channel1View, data.channelList().get(1)
                )
                loadChannelImage(
                    holder.probeView, holder.channel2View, data.channelList().get(2)
                )
                loadChannelImage(
                    holder.probeView, holder.channel3View, data.channelList().get(3)
                )
            }
        }
    }

    /**
     * The target is made visible before its request is issued, and the channel_default_bg
     * placeholder shows until the thumbnail arrives.
     */
    private fun loadChannelImage(
        probe: ImageView,
        target: ImageView,
        camera: CameraItem
    ) {
        target.visibility = View.VISIBLE
        val imageCache = HCImageCache.createImageCache(context)
        //显示缩略图
        imageCache.request(camera as ImageSource)
            .placeholder(R.drawable.channel_default_bg)
            .size(PadItemCardParamsCache.getInstance().cardWidth,
                PadItemCardParamsCache.getInstance().cardHeight)
            .into(target)
        // The probe check runs only while probe is not yet visible. Its request is used only to
        // read isCached and is never loaded into a view. Nothing in this class hides probe again.
        if (probe.visibility != View.VISIBLE) {
            val probeRequest = HCImageCache.createImageCache(context).request(camera)
            if (probeRequest.isCached) {
                probe.visibility = View.VISIBLE
            }
        }
    }
}
