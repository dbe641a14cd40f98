/*
 * MVP contract for QR device sharing: the view supplies a Context and shows a
 * QRRequestDeviceShare.
 */
package unnamed

import android.content.Context
import com.hikvision.hikconnect.sdk.pre.model.qrcode.QRRequestDeviceShare

interface QrShareContract {
    interface View: MvpContract.View2 {
        fun getContext(): Context
        fun showShareRequest(request: QRRequestDeviceShare)
    }
    interface Presenter: MvpContract.Presenter {
    }
}
