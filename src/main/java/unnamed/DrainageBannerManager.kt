/*
 * Binds a BannerInfo to a dismissible banner card. The banner text and button label come from the
 * data. Both the whole banner and its button send the same jumpUrl to listener.onSelected, and the
 * close button calls listener.onDismiss.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.hikvision.hikconnect.cameralist.base.adapter.manager.BaseViewHolderManager
import com.hikvision.hikconnect.R.layout as LayoutRes

class DrainageBannerManager constructor(
    private val listener: CallbackListener,
    private val context: Context
) : BaseViewHolderManager() {
    override fun bindViewHolder(data: Any, viewHolder: BaseViewHolder) {
        // Smart casts; any other data or holder type throws ClassCastException.
        data as BannerInfo
        viewHolder as DrainageBannerViewHolder
        // The listeners are reassigned on every bind, so a recycled holder always reports the
        // current banner's URL.
        viewHolder.bannerLayout.setOnClickListener {
            listener.onSelected(
                data.jumpUrl
            )
        }
        viewHolder.gotoBtn.setOnClickListener {
             listener.onSelected(
                    data.jumpUrl
             )
        }

        viewHolder.closeBtn.setOnClickListener {
           listener.onDismiss()
        }
        viewHolder.bannerInfoTv.text = data.bannerText
        viewHolder.gotoBtn.text = data.buttonText
    }

    override fun getLayoutId(): Int {
       return LayoutRes.customer_drainage_banner_adapter
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
       return DrainageBannerViewHolder(inflateItemView(parent))
    }

}
