package unnamed

import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasOperationResp

/**
 * What the app keeps across its screens while it runs: the banner of the device list, asked from
 * the SaaS cloud once per flag (the flag is set again at logout, so the next user gets a banner).
 */
object ActivityLifecycle {

    /** The banner recorded for the device list. */
    class BannerData(val entry: SaasOperationResp.OperationInfo)

    @Volatile
    private var showBannerFlag = true

    @Volatile
    private var bannerData: BannerData? = null

    @JvmStatic
    fun isShowBannerFlag(): Boolean = showBannerFlag

    @JvmStatic
    fun setShowBannerFlag(show: Boolean) {
        showBannerFlag = show
    }

    @JvmStatic
    fun setBannerInfo(info: SaasOperationResp.OperationInfo?) {
        bannerData = info?.let { BannerData(it) }
    }

    /** Keeps a banner that the cloud sent. */
    @JvmStatic
    fun record(info: SaasOperationResp.OperationInfo) = setBannerInfo(info)

    @JvmStatic
    fun getBannerData(): BannerData? = bannerData
}
