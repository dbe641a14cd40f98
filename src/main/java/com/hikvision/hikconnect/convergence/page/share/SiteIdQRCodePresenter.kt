/*
 * Turns a site id into a 240 by 240 black-and-white QR bitmap and reports the result to the
 * ImageListener. loadQrCode wraps QrBitmapCallable in an Observable and hands it to
 * BasePresenter's subscribeAsync. A bitmap goes to showQrCode, and any error, including a
 * WriterException from encoding, goes to showRetryView.
 */
package com.hikvision.hikconnect.convergence.page.share

import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.hikvision.hikconnect.sdk.app.BasePresenter
import io.reactivex.Observable
import io.reactivex.observers.DefaultObserver
import java.util.Hashtable
import java.util.concurrent.Callable
import unnamed.Logger
import unnamed.SiteIdQRCodeContract.BaseListener
import unnamed.SiteIdQRCodeContract.ImageListener

/**
 * 站点ID二维码生成Presenter
 *
 */
class SiteIdQRCodePresenter(private val mView: ImageListener) : BasePresenter(mView), BaseListener {

    /**
     * 加载二维码
     *
     * @param qId qid
     */
    fun loadQrCode(qId: String) {
        // An empty id is only logged, and the view gets no callback.
        if (TextUtils.isEmpty(qId)) {
            Logger.log("DeviceQRCodePresenter", "获取的qId为空")
            return
        }
        // fromCallable defers encoding until subscription and turns anything call throws into
        // onError.
        val observable = Observable.fromCallable(QrBitmapCallable(qId))
        subscribeAsync(observable, object : DefaultObserver<Bitmap>() {
            override fun onNext(bitmap: Bitmap) {
                mView.showQrCode(bitmap)
            }

            override fun onError(e: Throwable) {
                mView.showRetryView()
            }

            override fun onComplete() {

            }
        })
    }

    private class QrBitmapCallable(private val qId: String) : Callable<Bitmap> {
        /**
         * Used as width, height, matrix size and row stride alike.
         */
        private val size = 240

        @Throws(WriterException::class)
        override fun call(): Bitmap {

            val hints = Hashtable<EncodeHintType, Any>()
            hints[EncodeHintType.CHARACTER_SET] = "utf-8"//字符集编码
            // A zero margin asks for no quiet-zone border, so the code fills the whole bitmap.
            hints[EncodeHintType.MARGIN] = "0"//空白周长

            val qrCodeWriter = QRCodeWriter()
            val encodeMatrix = qrCodeWriter.encode(qId, BarcodeFormat.QR_CODE, size, size, hints)

            // Pixels are row-major: for x=5 and y=2 the index is 2*240+5=485.
            val pixels = IntArray(size * size)
            for (y in 0 until size) {
                for (x in 0 until size) {
                    // A set matrix cell is a dark module.
                    if (encodeMatrix[x, y]) {
                        val index = y * size + x
                        pixels[index] = Color.BLACK
                    } else {
                        pixels[y * size + x] = Color.WHITE
                    }
                }
            }
            return Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                    .apply {
                        // Offset 0 and stride size copy the whole array into the bitmap, starting
                        // at its top-left corner.
                        setPixels(pixels, 0, size, 0, 0, size, size)
                    }

        }
    }

}
