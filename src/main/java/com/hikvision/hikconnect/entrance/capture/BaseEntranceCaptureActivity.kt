/*
 * Serves as the base for the capture screens. onCreate reads the device's HTTP address,
 * credentials, request URL and body from the launch Intent, and subclasses later pass a bitmap to
 * one of the two upload methods. Both upload methods shrink the image with downscaleBitmap, which
 * re-encodes it as JPEG, subsamples it towards 480 wide or 800 tall and then lowers the quality
 * until it fits in about 100 KB. They then turn the result into bytes with toJpegBytes before
 * calling CaptureUploadApi. Each upload reports a result code to a React Native service found
 * through ARouter and finishes the activity on both success and error, so onCreate must have run
 * before an upload starts.
 */
package com.hikvision.hikconnect.entrance.capture

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.google.common.base.Optional
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.arouter.reactnative.DoorGuardReactService
import com.hikvision.hikconnect.sdk.arouter.reactnative.DvrFaceReactService
import com.hikvision.hikconnect.sdk.util.BitmapUtils
import com.hikvision.hikconnect.sdk.util.StorageUtils
import com.hikvision.hikconnect.sdk.util.Utils
import com.hikvision.hikconnect.sdk.util.XmlUtils

import io.reactivex.observers.DefaultObserver

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException

import unnamed.CaptureUploadApi
import unnamed.Logger

/**
 * 抓图基类
 */

open class BaseEntranceCaptureActivity : BaseActivity() {

    /**
     * getStringExtra returns null for a missing key, so these fields are nullable; the upload
     * methods assert them non-null with !!, which means a missing extra throws
     * NullPointerException when the upload starts.
     */
    protected var httpIp: String? = ""
    protected var httpPort: Int = 80
    protected var userName: String? = ""
    protected var password: String? = ""
    protected var body: String? = ""
    protected var url: String? = ""
    protected var captureType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        httpIp = intent.getStringExtra("com.hikvision.hikconnect.EXTRA_HTTP_IP")
        httpPort = intent.getIntExtra("com.hikvision.hikconnect.EXTRA_HTTP_PORT", 80)
        userName = intent.getStringExtra("com.hikvision.hikconnect.EXTRA_USER_NAME")
        password = intent.getStringExtra("com.hikvision.hikconnect.EXTRA_PASSWORD")
        body = intent.getStringExtra("com.hikvision.hikconnect.EXTRA_BODY")
        url = intent.getStringExtra("com.hikvision.hikconnect.EXTRA_URL")
        captureType = intent.getIntExtra("capture_type_key", 0)
    }

    protected fun uploadBitmap(bitmap: Bitmap) {
        showWaitingDialog()

        // downscaleBitmap returns null if the sampled decode fails, and toJpegBytes then returns
        // an empty array, so an empty upload is sent.
        val scaleBitmap = downscaleBitmap(bitmap)

        val data = toJpegBytes(scaleBitmap)

        // The waiting dialog stays up for the whole request; onNext reports 0 and onError reports
        // 1 to DoorGuardReactService, the same service the album screen notifies with 2 when no
        // picture is chosen.
        CaptureUploadApi.upload(
            httpIp!!,
            httpPort,
            url!!,
            userName!!,
            password!!,
            body,
            "UPLOAD",
            data
        ).compose(Utils.applySchedulers())
            .subscribe(object : DefaultObserver<Any>() {
                override fun onNext(t: Any) {
                    // If no DoorGuardReactService is registered, the safe call skips the report,
                    // but the dialog is still dismissed and the screen still finishes.
                    ARouter.getInstance()
                        .navigation(DoorGuardReactService::class.java)
                        ?.captureComplete(0)
                    dismissWaitingDialog()
                    finish()
                }

                override fun onError(e: Throwable) {
                    ARouter.getInstance()
                        .navigation(DoorGuardReactService::class.java)
                        ?.captureComplete(1)
                    dismissWaitingDialog()
                    finish()
                }

                // onNext and onError already dismiss the dialog and finish the screen, so
                // completion has nothing left to do.
                override fun onComplete() {

                }
            })
    }

    companion object {

        /**
         * to Jpeg
         */
        private fun toJpegBytes(bitmap: Bitmap?): ByteArray {
            val bos = ByteArrayOutputStream()
            /**
             * 压缩Bitmap到输出流
             * format   : 压缩的格式
             * quality  : 压缩的质量（0-100)
             * stream   : 输出流
             */
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            try {
                //刷新此缓冲区的输出流
                bos.flush()
                //关闭流
                bos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // For a null bitmap nothing is written to the stream, so the result is an empty array.
            return bos.toByteArray()
        }

        /**
         * downscale Bitmap
         */
        private fun downscaleBitmap(bitmap: Bitmap): Bitmap? {
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            // The size is counted in whole kilobytes, so up to 200 KB plus 1023 bytes still keeps
            // quality 100; for example, a 300 KB encode is redone at quality 80.
            if (byteArrayOutputStream.toByteArray().size / 1024 > 200) {
                byteArrayOutputStream.reset()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream)
            }

            val byteArrayInputStream = ByteArrayInputStream(byteArrayOutputStream.toByteArray())
            val opts = BitmapFactory.Options()
            // This first decode reads only the width and height into opts and allocates no pixels.
            opts.inJustDecodeBounds = true
            BitmapFactory.decodeStream(byteArrayInputStream, null, opts)
            opts.inJustDecodeBounds = false

            val w = opts.outWidth
            val h = opts.outHeight
            var size = 1
            // Only one side is checked, and the factor is truncated: 1920x1080 gives 1920/480 = 4,
            // and 1080x1920 gives 1920/800 = 2.4, which becomes 2. A square image keeps a factor
            // of 1 whatever its size.
            if (w > h && w > 480) {
                size = (opts.outWidth / 480.0f).toInt()
            } else if (w < h && h > 800) {
                size = (opts.outHeight / 800.0f).toInt()
            }
            if (size <= 0) {
                size = 1
            }
            opts.inSampleSize = size

            // A new stream over the same bytes is needed because the bounds pass has already read
            // the first one to the end.
            val sampledBitmap =
                BitmapFactory.decodeStream(ByteArrayInputStream(byteArrayOutputStream.toByteArray()), null, opts)
                    ?: return null

            return compressBelowLimit(sampledBitmap, opts)
        }

        /**
         * compress Below Limit
         */
        private fun compressBelowLimit(bitmap: Bitmap, opts: BitmapFactory.Options): Bitmap? {
            var quality = 90

            val result = bitmap

            val baos = ByteArrayOutputStream()
            result.compress(Bitmap.CompressFormat.JPEG, 100, baos)

            // The first check uses the quality-100 encode, then each pass re-encodes at the
            // current quality and lowers it by 10. For example, 250 KB at 100, then 140 KB at 90,
            // then 95 KB at 80 ends the loop with quality at 70.
            while (baos.toByteArray().size / 1024 > 100) {
                baos.reset()
                //压缩Bitmap到输出流
                result.compress(Bitmap.CompressFormat.JPEG, quality, baos)
                quality -= 10
            }

            // opts still has inJustDecodeBounds set to false from downscaleBitmap, so this decode
            // returns a full bitmap.
            val compressedInputStream = ByteArrayInputStream(baos.toByteArray())
            // The bitmap is already subsampled, so this decode keeps its size.
            opts.inSampleSize = 1
            return BitmapFactory.decodeStream(compressedInputStream, null, opts)
        }
    }

    /**
     * 与NVR 人脸添加融合内卡登陆
     */
    protected fun uploadNvrBitmap(bitmap: Bitmap) {
        showWaitingDialog()

        val scaleBitmap = downscaleBitmap(bitmap)
        val data = toJpegBytes(scaleBitmap)
        val picName = "test111.jpg"
        // The downscaled bitmap is also written to a fixed file name under the storage path, so
        // each call replaces the previous file.
        BitmapUtils.saveBitmap(scaleBitmap, StorageUtils.getStoragePath() + "/" + picName)

        CaptureUploadApi.uploadFace(httpIp!!, httpPort, url!!, userName!!, password!!, body, "UPLOAD", data).compose(Utils.applySchedulers())
                .subscribe(object : DefaultObserver<Any>() {
                    override fun onNext(t: Any) {
                        // uploadFace delivers the response XML wrapped in an Optional, and a PID
                        // node in that XML decides the result.
                        val option = t as Optional<String>
                        var xml = option.orNull()
                        Logger.e("reportNvrBitmap", "onNext---" + xml)
                        val pid = XmlUtils.getNodeValue(xml, "PID")
                        Logger.e("reportNvrBitmap", "onNext---" + "PID=" + pid)
                        val type: Int
                        var responseJson: String
                        // An empty or missing PID reports type 1 with an empty response; otherwise
                        // the report is type 0 with the full XML, and a null XML is replaced with
                        // an empty string.
                        if (TextUtils.isEmpty(pid)) {
                            // 说明人脸融合未执行成功

                            type = 1
                            responseJson = ""
                        } else {
                            // 说明人脸融合执行成功
                            type = 0
                            if (xml == null) {
                                xml = ""
                            }
                            responseJson = xml
                        }
                        ARouter.getInstance()
                                .navigation(DvrFaceReactService::class.java)
                                ?.captureComplete(type, 0, responseJson)

                        dismissWaitingDialog()
                        finish()
                    }

                    override fun onError(e: Throwable) {
                        // Errors report type 1 with an empty response, the same as a missing PID,
                        // and still close the screen.
                        Logger.e("reportNvrBitmap", "onError---}")
                        ARouter.getInstance()
                                .navigation(DvrFaceReactService::class.java)
                                ?.captureComplete(1, 0, "")
                        dismissWaitingDialog()
                        finish()
                    }

                    override fun onComplete() {

                    }
                });
    }
}
