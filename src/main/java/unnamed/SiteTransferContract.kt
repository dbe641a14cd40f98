package unnamed

import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SiteArcInfo
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.DevicesEntity

/** The site request page (an installer's owner transfer, delivery or trust request) and its answers. */
interface SiteTransferContract {

    interface TransferView : MvpContract.View2 {

        /** Devices of the user's own that were chosen to join the site. */
        fun addDevices(devices: List<DevicesEntity>)

        /** The cloud refused, with this code. */
        fun showErrorToast(errorCode: Int)

        /** A device of the user's own has no permission chosen. */
        fun showPolicyNotSelected()

        fun goBack()

        /** The request was accepted. */
        fun openAuthRequest()

        fun setupDeviceList(devices: List<DevicesEntity>)

        fun onArcInfoLoaded(info: SiteArcInfo)

        /** The request was refused. */
        fun onTransferDone()

        fun onTransferFailed()
    }
}
