/*
 * The activity asks the user-info biz for the temporary user id on an I/O thread. It serializes
 * the answer to JSON with Gson and renders that text into a bitmap through qrBitmap, still off the
 * main thread. The bitmap is then set on the image view on the main thread. Any failure, including
 * one raised while encoding, ends in the failure toast.
 */
package com.hikvision.hikconnect.account.manager.qrcode

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.pre.biz.BizFactory
import com.hikvision.hikconnect.sdk.pre.biz.user.IUserInfoBiz
import com.hikvision.hikconnect.sdk.pre.model.qrcode.QRDeviceShare
import com.hikvision.hikconnect.sdk.widget.TitleBar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 我的二维码: the share QR code of the logged-in user. It carries the temporary user id the cloud
 * hands out (QRDeviceShare as JSON), which a device owner scans to share devices to this user.
 */
class DeviceQRCodeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_qrcode)
        findViewById<TitleBar>(R.id.title_bar).addBackButton { onBackPressed() }
        showWaitingDialog()
        addDisposable(BizFactory.create(IUserInfoBiz::class.java).tempUserId
            .map { qrBitmap(Gson().toJson(it, QRDeviceShare::class.java)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                dismissWaitingDialog()
                findViewById<ImageView>(R.id.qrcode_iv).setImageBitmap(it)
            }, {
                dismissWaitingDialog()
                showToast(R.string.account_qrcode_fail)
            }))
    }

    /**
     * Pixel index i maps to column i % SIZE and row i / SIZE, so the row-major array matches
     * createBitmap; with SIZE 240, index 481 is column 1 of row 2. Set modules become black and
     * all others white.
     */
    private fun qrBitmap(content: String): Bitmap {
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE)
        val pixels = IntArray(SIZE * SIZE) { if (matrix.get(it % SIZE, it / SIZE)) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888)
    }

    companion object {
        /**
         * Width and height in pixels of both the encoded matrix and the bitmap.
         */
        private const val SIZE = 240
    }
}
