package unnamed

import android.graphics.Bitmap

/** A site's ID shown as a QR code. */
interface SiteIdQRCodeContract {

    interface BaseListener : MvpContract.Presenter

    interface ImageListener : MvpContract.View2 {

        fun showQrCode(bitmap: Bitmap?)

        fun showRetryView()
    }
}
