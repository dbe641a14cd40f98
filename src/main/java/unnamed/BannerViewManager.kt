package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import com.hikvision.hikconnect.cameralist.base.multiadapter.expandlistview.manager.ExpandListViewViewHolderManager
import com.hikvision.hikconnect.cameralist.base.page.BaseChannelListContract
import com.hikvision.hikconnect.R

/** The banner row of the line list: go opens the banner's page, close asks how long to hide it. */
class BannerViewManager(private val view: BaseChannelListContract.ChannelListView) :
    ExpandListViewViewHolderManager<BannerInfo, DrainageBannerViewHolder>() {

    override fun getLayoutRes() = R.layout.customer_drainage_banner_adapter

    override fun createHolder(view: View) = DrainageBannerViewHolder(view)

    override fun bindView(holder: DrainageBannerViewHolder, item: BannerInfo, context: Context?, flag: Boolean, position: Int) {
        holder.bannerInfoTv.text = item.bannerText
        holder.gotoBtn.text = item.buttonText
        holder.gotoBtn.setOnClickListener { view.onBannerItemClick(item.jumpUrl) }
        holder.closeBtn.setOnClickListener { view.onBannerCloseClick() }
    }
}
