package unnamed

import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SiteArcInfo
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.DevicesEntity

/** A site's request about the user's devices: its ARC, its devices and the answer to it. */
interface SiteDevicesContract {

    interface SiteDevicesView : MvpContract.View2 {

        fun showSiteInfo(siteArcInfo: SiteArcInfo?)

        /** The request was rejected. */
        fun showLoading()

        /** The request was accepted. */
        fun hideLoading()

        /** A device of the user's own has no permission chosen. */
        fun showError()

        /** The cloud refused, with this code. */
        fun showCount(errorCode: Int)

        fun showDevices(list: List<DevicesEntity>)
    }

    interface SiteDevicesPresenter : MvpContract.Presenter
}
