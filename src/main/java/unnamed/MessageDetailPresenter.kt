/*
 * Loads alarm pictures through the image loader, then composes them for display. It also sends
 * ISAPI requests to the device through DeviceApi. Two listeners record the load state of the main
 * and the relative image, save bitmaps into a shared two-slot array, and both call
 * applyLoadedImages. That method waits until both loads have settled. It then shows a failure
 * drawable, or draws the relative image or a face box onto the main image, depending on the alarm
 * type. On the network side, RetryTimerTask repeats a request against a shared countdown and calls
 * cancelSleep on success. ResultObserver then tells the view to resume or refresh.
 * currentViewHolder must be assigned before any listener callback reaches applyLoadedImages.
 */
package unnamed

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfo
import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfoEx
import com.hikvision.hikconnect.sdk.pre.http.api.DeviceApi
import com.hikvision.hikconnect.sdk.pre.http.bean.device.TransmissionResp
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.ys.universalimageloader.core.DisplayImageOptions
import com.ys.universalimageloader.core.ImageLoader
import com.ys.universalimageloader.core.assist.FailReason
import com.ys.universalimageloader.core.download.DecryptFileInfo
import com.ys.universalimageloader.core.listener.ImageLoadingListener

import io.reactivex.Observable
import io.reactivex.observers.DefaultObserver

import java.util.TimerTask
import java.util.concurrent.Callable

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import com.hikvision.hikconnect.R
import unnamed.EventDetailOpenView.MessageImageAdapter.ImageViewHolder

class MessageDetailPresenter(val view: ImageLoadCallback) {

    /**
     * Load state of the main image: -1 before any load, 0 once started, 1 on completion, 2 on
     * failure. It is written by MainImageListener and read by applyLoadedImages, and marked
     * volatile so writes from loader callbacks on other threads are visible.
     */
    @Volatile
    @JvmField
    var mainLoadState = -1
    /**
     * Same states as mainLoadState, but for the relative image, written by RelativeImageListener.
     */
    @Volatile
    @JvmField
    var relativeLoadState = -1

    /**
     * Cancelled by RetryTimerTask either when its countdown runs out or when a request succeeds.
     */
    @JvmField
    var retryTask: TimerTask? = null
    private val imageLoader = ImageLoader.getInstance()!!
    /**
     * Lateinit, so reading it before assignment throws UninitializedPropertyAccessException;
     * applyLoadedImages reads it on every path.
     */
    @Volatile
    lateinit var currentViewHolder: ImageViewHolder
    private val deviceApi: DeviceApi = RetrofitFactory.create().create(DeviceApi::class.java)
    /**
     * Slot 0 holds the main bitmap and slot 1 the relative one; a slot is written only on
     * successful completion, so a failed load leaves whatever the slot already held.
     */
    private val loadedBitmaps = arrayOf<Bitmap?>(null, null)
    /**
     * Set only by the main listener, so in applyLoadedImages a main failure's reason wins over a
     * reason passed in by the relative listener.
     */
    @Volatile
    private var mainFailReason: FailReason? = null

    /**
     * Caches in memory and on disk, and decrypts only when the alarm is flagged encrypted, giving
     * the downloader the device serial and key. Empty URIs, failures and decrypt failures each get
     * a placeholder, and the outcome goes to the given listener.
     */
    fun loadImage(alarmInfo: AlarmLogInfo, listener: ImageLoadingListener) {
        val uri = alarmInfo.alarmPicUrl
        val options = DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .needDecrypt(alarmInfo.isEncrypted)
            .showImageForEmptyUri(R.drawable.message_detail_load_failed)
            .showImageOnFail(R.drawable.message_detail_load_failed)
            .showImageOnDecryptFail(R.drawable.message_detail_encrypted)
            .extraForDownloader(DecryptFileInfo(alarmInfo.deviceSerial, alarmInfo.decryptKey))
            .build()
        imageLoader.loadImage(uri, options, listener)
    }

    /**
     * Handles the cancelSleep reply: a null body, a nonzero result code or any error calls
     * onLoadResumed, and only a successful reply with data calls postRefreshEvent.
     */
    class ResultObserver(private val presenter: MessageDetailPresenter) : DefaultObserver<Any>() {
        override fun onNext(obj: Any) {
            val resp = obj as TransmissionResp
            if (resp.data == null || resp.resultCode != 0) {
                presenter.view.onLoadResumed()
            } else {
                presenter.view.postRefreshEvent()
            }
        }

        override fun onError(e: Throwable) {
            presenter.view.onLoadResumed()
        }

        override fun onComplete() {}
    }

    /**
     * Runs the PUT on the io scheduler and delivers the reply on the main thread; an exception
     * thrown by execute reaches ResultObserver.onError.
     */
    fun cancelSleep(deviceSerial: String) {
        Observable.fromCallable<TransmissionResp> {
            deviceApi.isapi(deviceSerial, 19713,
                "PUT /ISAPI/System/consumptionMode/cancelSleep?format=json\r\n").execute()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultObserver(this@MessageDetailPresenter))
    }

    /**
     * Each run decrements the shared counter, but tests the value from before the decrement.
     * Starting at 3, runs one to three send a request and leave 2, 1 and 0. Run four sees 0,
     * cancels retryTask and sends nothing.
     */
    class RetryTimerTask(
        private val presenter: MessageDetailPresenter,
        private val retryCount: Ref.IntRef,
        private val observable: Observable<TransmissionResp>,
        private val alarmInfo: AlarmLogInfoEx
    ) : TimerTask() {
        override fun run() {
            if (retryCount.element-- == 0) {
                presenter.retryTask?.cancel()
                return
            }
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DefaultObserver<Any>() {
                    override fun onNext(obj: Any) {
                        val resp = obj as TransmissionResp
                        // Result code 0 stops further retries and asks the device to cancel sleep.
                        if (resp.resultCode == 0) {
                            presenter.retryTask?.cancel()
                            val serial = alarmInfo.deviceSerial
                            presenter.cancelSleep(serial)
                        } else if (retryCount.element == 0) {
                            presenter.view.onLoadResumed()
                        }
                    }

                    // Errors follow the same rule: only one arriving after the last attempt
                    // notifies the view.
                    override fun onError(e: Throwable) {
                        if (retryCount.element == 0) {
                            presenter.view.onLoadResumed()
                        }
                    }

                    override fun onComplete() {}
                })
        }
    }

    /**
     * Records the main image's state and saves its bitmap into slot 0, then asks applyLoadedImages
     * to redraw.
     */
    class MainImageListener(
        private val presenter: MessageDetailPresenter,
        private val alarmInfo: AlarmLogInfoEx,
        private val type: String,
        private val viewHolder: ImageViewHolder
    ) : ImageLoadingListener {

        override fun onLoadingStarted(uri: String?, view: View?) {
            // Clears any reason left from an earlier load so a new load cannot report a stale
            // failure.
            presenter.mainFailReason = null
            presenter.mainLoadState = 0
        }

        override fun onLoadingFailed(uri: String?, view: View?, reason: FailReason?) {
            Logger.log(TAG, "${alarmInfo.deviceSerial} loadSpecialImage main fail }")
            presenter.mainFailReason = reason
            presenter.mainLoadState = 2
            presenter.applyLoadedImages(presenter.loadedBitmaps, alarmInfo, reason, type)
        }

        override fun onLoadingComplete(uri: String?, view: View?, bitmap: Bitmap?) {
            Logger.log(TAG, "${alarmInfo.deviceSerial} loadSpecialImage main complete }")
            presenter.mainLoadState = 1
            presenter.loadedBitmaps[0] = bitmap
            presenter.applyLoadedImages(presenter.loadedBitmaps, alarmInfo, null, type)
        }

        /**
         * Cancellation only hides the progress layout; the state stays 0 and applyLoadedImages is
         * not called.
         */
        override fun onLoadingCancelled(uri: String?, view: View?) {
            viewHolder.progressLayout.visibility = View.GONE
        }
    }

    /**
     * Mirror of MainImageListener for slot 1, except it never touches mainFailReason.
     */
    class RelativeImageListener(
        private val presenter: MessageDetailPresenter,
        private val alarmInfo: AlarmLogInfoEx,
        private val type: String,
        private val viewHolder: ImageViewHolder
    ) : ImageLoadingListener {

        override fun onLoadingStarted(uri: String?, view: View?) {
            presenter.relativeLoadState = 0
        }

        override fun onLoadingFailed(uri: String?, view: View?, reason: FailReason?) {
            Logger.log(TAG, "${alarmInfo.deviceSerial} loadSpecialImage relative fail }")
            presenter.relativeLoadState = 2
            // This reason is used only if the main image also failed without a stored reason; a
            // relative failure alone still lets composition go ahead.
            presenter.applyLoadedImages(presenter.loadedBitmaps, alarmInfo, reason, type)
        }

        override fun onLoadingComplete(uri: String?, view: View?, bitmap: Bitmap?) {
            Logger.log(TAG, "${alarmInfo.deviceSerial} loadSpecialImage relative complete }")
            presenter.relativeLoadState = 1
            presenter.loadedBitmaps[1] = bitmap
            presenter.applyLoadedImages(presenter.loadedBitmaps, alarmInfo, null, type)
        }

        override fun onLoadingCancelled(uri: String?, view: View?) {
            viewHolder.progressLayout.visibility = View.GONE
        }
    }

    /**
     * Blocks the calling thread until the GET on the consumption mode returns, so it belongs on a
     * background scheduler such as the io one.
     */
    class ConsumptionModeCall(
        private val presenter: MessageDetailPresenter,
        private val alarmInfo: AlarmLogInfoEx
    ) : Callable<TransmissionResp> {
        override fun call(): TransmissionResp {
            val serial = alarmInfo.deviceSerial
            val call = presenter.deviceApi.isapi(serial, 19713,
                "GET /ISAPI/System/consumptionMode?format=json\r\n")
            return call.execute()
        }
    }

    /**
     * Runs after every listener callback and only acts once neither load is still at state 0;
     * failure of the main image decides the failure path, and the alarm type decides the
     * composition.
     */
    fun applyLoadedImages(
        bitmaps: Array<Bitmap?>,
        alarmInfo: AlarmLogInfo,
        reason: FailReason?,
        type: String?
    ) {
        // If both loads are still in progress, the failure drawable is shown and nothing else
        // happens.
        if (mainLoadState == 0 && relativeLoadState == 0) {
            currentViewHolder.imageView.setImageResource(R.drawable.message_detail_load_failed)
            return
        }
        // Wait until both images have finished loading
        if (mainLoadState == 0 || relativeLoadState == 0) {
            return
        }

        // Covers main states 2 and -1. A DECRYPT_CODE_ERROR reason shows the encrypted drawable,
        // any other or missing reason shows the failure drawable, and the view is told through
        // onLoadFailed.
        if (mainLoadState != 1) {
            val failReason = mainFailReason ?: reason
            if (failReason == null || failReason.type != FailReason.FailType.DECRYPT_CODE_ERROR) {
                currentViewHolder.imageView.setImageResource(R.drawable.message_detail_load_failed)
            } else {
                currentViewHolder.imageView.setImageResource(R.drawable.message_detail_encrypted)
            }
            view.onLoadFailed(failReason, currentViewHolder.imageView, alarmInfo, currentViewHolder)
            return
        }

        // Stays null for types other than "1008", "10" and "1010", so those end with
        // setImageBitmap(null).
        var result: Bitmap? = null
        // The relative image is scaled to 30% of the main width and 21% of its height and drawn at
        // the top-right. For a 1920x1080 main image it becomes 576x226 and is placed at x 1344, y
        // 0.
        if (type == "1008") {
            result = bitmaps[0]
            val secondary = bitmaps[1]
            // Without a main bitmap, a bundled drawable is decoded and the relative image is
            // ignored.
            if (result == null) {
                val ctx = view.getContext()
                val bmp = BitmapFactory.decodeResource(ctx!!.resources, R.drawable.mesage_details_callhelp)
                result = bmp
            } else if (secondary != null) {
                val width = result!!.width
                val height = result.height
                val scaledBmp = Bitmap.createScaledBitmap(
                    secondary,
                    (width * 0.3).toInt(),
                    (height * 0.21).toInt(),
                    true
                )
                // A new bitmap with the main image's size and config receives the main image
                // unscaled at the origin (identity Matrix), so the original bitmap is not drawn
                // on.
                val outputBmp = Bitmap.createBitmap(result.width, result.height, result.config)!!
                val canvas = Canvas(outputBmp)
                canvas.drawBitmap(result, Matrix(), null)
                val xOffset = result.width - scaledBmp.width
                canvas.drawBitmap(scaledBmp, xOffset.toFloat(), 0f, null)
                result = outputBmp
            }
        } else if (type == "10" || type == "1010") {
            // Needs at least 7 fields, otherwise result stays null. Field 2 is similarity in
            // tenths of a percent, and fields 3 to 6 are x, y, height and width in thousandths of
            // the image. A non-numeric field throws NumberFormatException from toFloat.
            val extParts = alarmInfo.customerInfo.split("|")
            if (extParts.size >= 7) {
                result = bitmaps[0]
                val portraitBmp = bitmaps[1]
                val faceHeight = extParts[5].toFloat() / 1000f
                val faceWidth = extParts[6].toFloat() / 1000f
                val faceXOffset = extParts[3].toFloat() / 1000f
                val faceYOffset = extParts[4].toFloat() / 1000f
                // For example, "923" gives 92.3, which rounds to 92.
                val similarity = (extParts[2].toFloat() / 10f).roundToInt()
                if (result == null) {
                    val ctx = view.getContext()
                    val bmp = BitmapFactory.decodeResource(ctx!!.resources, R.drawable.mesage_details_callhelp)
                    result = bmp
                } else if (portraitBmp != null) {
                    // Fractions become pixels: on a 1920-wide image, width field 200 gives
                    // realWidth 384 and x field 100 gives realXOffset 192.
                    val realWidth = result!!.width * faceWidth
                    val realHeight = result.height * faceHeight
                    val realXOffset = result.width * faceXOffset
                    val realYOffset = result.height * faceYOffset
                    val outputBmp = Bitmap.createBitmap(result.width, result.height, result.config)!!
                    val canvas = Canvas(outputBmp)
                    canvas.drawBitmap(result, Matrix(), null)
                    // Both thumbnail sides come from the image width: 1920 gives 460x552.
                    val thumbBmp = Bitmap.createScaledBitmap(
                        portraitBmp,
                        (result.width * 0.24).toInt(),
                        (result.width * 0.24 * 1.2).toInt(),
                        true
                    )
                    val halfWidth = realWidth / 2f
                    // Put the thumbnail on the side away from the face
                    if (realXOffset + halfWidth < result.width / 2) {
                        canvas.drawBitmap(thumbBmp, (result.width - thumbBmp.width).toFloat(), 0f, null)
                    } else {
                        canvas.drawBitmap(thumbBmp, 0f, 0f, null)
                    }
                    // A 2-pixel stroked outline around the face.
                    val borderPaint = Paint()
                    borderPaint.style = Paint.Style.STROKE
                    borderPaint.strokeWidth = 2.0f
                    borderPaint.color = view.getContext()!!.resources.getColor(R.color.c3)
                    var rectLeft = realXOffset
                    // An edge at or near 0 moves inward by 2 pixels, and a right or bottom edge at
                    // or near the image edge moves back by 2.
                    if (realXOffset <= 1f) rectLeft += 2.0f
                    var rectTop = realYOffset
                    if (realYOffset <= 1f) rectTop += 2.0f
                    var rectRight = realWidth + realXOffset
                    if (rectRight >= result.width - 1f) rectRight -= 2.0f
                    var rectBottom = realYOffset + realHeight
                    if (rectBottom >= result.height - 1f) rectBottom -= 2.0f
                    canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, borderPaint)
                    // Corner accents
                    val accentPaint = Paint()
                    accentPaint.strokeWidth = 4.0f
                    accentPaint.color = view.getContext()!!.resources.getColor(R.color.c3)
                    // Each corner gets a horizontal and a vertical 15-pixel stroke, 4 pixels wide
                    // and 1 pixel inside the box.
                    canvas.drawLine(rectLeft + 1f, rectTop + 1f, rectLeft + 16f, rectTop + 1f, accentPaint)
                    canvas.drawLine(rectLeft + 1f, rectTop + 1f, rectLeft + 1f, rectTop + 16f, accentPaint)
                    canvas.drawLine(rectLeft + 1f, rectBottom - 1f, rectLeft + 1f, rectBottom - 16f, accentPaint)
                    canvas.drawLine(rectLeft + 1f, rectBottom - 1f, rectLeft + 16f, rectBottom - 1f, accentPaint)
                    canvas.drawLine(rectRight - 1f, rectTop + 1f, rectRight - 16f, rectTop + 1f, accentPaint)
                    canvas.drawLine(rectRight - 1f, rectTop + 1f, rectRight - 1f, rectTop + 16f, accentPaint)
                    canvas.drawLine(rectRight - 1f, rectBottom - 1f, rectRight - 1f, rectBottom - 16f, accentPaint)
                    canvas.drawLine(rectRight - 1f, rectBottom - 1f, rectRight - 16f, rectBottom - 1f, accentPaint)
                    // A filled label box for the similarity is placed 3 pixels inside the face's
                    // top-left corner.
                    val boxPaint = Paint()
                    boxPaint.color = view.getContext()!!.resources.getColor(R.color.face_image_red)
                    var textScale = 1.0f
                    val actualWidth: Int
                    // The box width is capped at 100 pixels. Narrower faces shrink the box and
                    // text: halfWidth 60 gives width 60, scale 0.6 and text size 22.8.
                    if (halfWidth < 100.0f) {
                        actualWidth = halfWidth.toInt()
                        textScale = (actualWidth.toFloat()) / 100.0f
                    } else {
                        actualWidth = 100
                    }
                    // Integer division happens first: width 58 gives 58/5=11, then 33, not 34.8;
                    // width 100 gives 60.
                    val rectHeight = actualWidth / 5 * 3
                    val boxX = realXOffset + 3.0f
                    val boxY = realYOffset + 3.0f
                    canvas.drawRect(boxX, boxY, boxX + actualWidth.toFloat(), boxY + rectHeight, boxPaint)
                    val textPaint = Paint()
                    textPaint.textSize = textScale * 38.0f
                    textPaint.color = view.getContext()!!.resources.getColor(R.color.white)
                    val percentText = similarity.toString() + "%"
                    val textBounds = Rect()
                    textPaint.getTextBounds(percentText, 0, percentText.length, textBounds)
                    val textHeight = textBounds.height()
                    val textWidth = textBounds.width()
                    // The text is centred using integer halves of box and text sizes, and the
                    // baseline sits half the text height below the box's middle, so the glyphs sit
                    // roughly centred vertically.
                    canvas.drawText(
                        percentText,
                        (boxX + (actualWidth / 2 - textWidth / 2)).toFloat(),
                        (boxY + (rectHeight / 2 + textHeight / 2)).toFloat(),
                        textPaint
                    )
                    result = outputBmp
                }
            }
        }

        // Shows the composed, fallback or null bitmap and reports it to the view with the fixed
        // completion flag string.
        currentViewHolder.imageView.setImageBitmap(result)
        view.onLoadComplete("loadSpecialImageCompleteFlag", result, alarmInfo, currentViewHolder, currentViewHolder.imageView)
    }

    companion object {
        /**
         * Log tag used by both listeners.
         */
        @JvmField var TAG = "MessageDetailPresenter"
    }
}
