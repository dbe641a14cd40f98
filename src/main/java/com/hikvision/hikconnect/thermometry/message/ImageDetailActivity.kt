/*
 * Shows one image from a URL full screen with zoom and lets the user save it to the album.
 * onCreate starts the load through ImageLoader. ImageLoadCallback then stores the finished bitmap
 * in previewBitmap through setPreviewBitmap, and saveImage later reads that field, so saving works
 * only after loading has completed. A successful save writes a JPEG and a thumbnail keyed by the
 * URL's MD5 hash, then records both paths through the content resolver in insertImageRecord. A tap
 * on the image closes the screen.
 */
package com.hikvision.hikconnect.thermometry.message

import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.hikvision.hikconnect.library.view.ZoomGestureImageView
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.filesmgt.Image
import com.hikvision.hikconnect.sdk.util.GenerateFilePath
import com.hikvision.hikconnect.sdk.util.MD5Util
import com.hikvision.hikconnect.sdk.util.StorageUtils
import com.ys.universalimageloader.core.DisplayImageOptions
import com.ys.universalimageloader.core.ImageLoader
import com.ys.universalimageloader.core.assist.FailReason
import com.ys.universalimageloader.core.listener.ImageLoadingListener
import com.ys.universalimageloader.core.listener.ImageLoadingProgressListener

import java.util.Calendar

import unnamed.Logger
import unnamed.PreferenceKeys
import com.hikvision.hikconnect.R
import unnamed.UserManager

/**
 * 图片详情页面
 */
class ImageDetailActivity :
    BaseActivity() {

    /**
     * Last bitmap handed over by the loader; it stays null until loading completes, and saveImage
     * refuses to save while it is null.
     */
    private var previewBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_detail)
        val imgUrl = intent.getStringExtra("com.hikvision.hikconnect.EXTRA_URL")
        intent.getStringExtra("com.hikvision.hikconnect.EXTRA_APP_KEY")
        val zoomGestureImageView = findViewById<ZoomGestureImageView>(R.id.picturePreviewImageView)
        val downloadLayout = findViewById<RelativeLayout>(R.id.downloadLayout)
        // Tapping the image finishes the activity; the zoom view is also given the download bar
        // layout.
        zoomGestureImageView.clickListener = View.OnClickListener { finish() }
        zoomGestureImageView.downloadLayout = downloadLayout
        // Without a URL the screen stays empty: nothing is loaded and the save button gets no
        // listener.
        if (TextUtils.isEmpty(imgUrl)){
            return
        }
        // Images are cached in memory and on disk, with placeholder drawables while loading and on
        // failure.
        val options = DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .showImageForEmptyUri(R.drawable.icon_user_screenshot)
                .showImageOnLoading(R.drawable.icon_user_screenshot)
                .showImageForEmptyUri(R.drawable.message_detail_load_failed)
                .showImageOnFail(R.drawable.message_detail_load_failed)
                .build()
        // The load listener keeps the bitmap for saving; progress updates are ignored.
        ImageLoader.getInstance().displayImage(imgUrl,
                findViewById<View>(R.id.picturePreviewImageView) as ZoomGestureImageView, options,
                ImageLoadCallback(this),
                NoOpProgressListener)
        val saveButton = findViewById<ImageView>(R.id.imageDownloadIv)
        saveButton.setOnClickListener { saveImage(this, imgUrl)}
    }

    /**
     * Passes only a completed load on to the activity; a failure is just logged, so previewBitmap
     * keeps its previous value.
     */
    private class ImageLoadCallback(private val activity: ImageDetailActivity) : ImageLoadingListener {

        override fun onLoadingStarted(imageUri: String?, view: View?) {
        }

        override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
            Logger.e("ImageDetailActivity", "onLoadingFailed()")
        }

        override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
            setPreviewBitmap(activity, loadedImage)
        }

        override fun onLoadingCancelled(imageUri: String?, view: View?) {
        }
    }

    private object NoOpProgressListener : ImageLoadingProgressListener {

        override fun onProgressUpdate(imageUri: String?, view: View?, current: Int, total: Int) {
        }
    }

    /**
     * Adds a row for the saved image to the image table and returns its URI. The caller passes the
     * URL's MD5 key as deviceId, so cameraID and deviceID both hold that key.
     */
    private fun insertImageRecord(deviceId: String?, filePath: String?, thumbPath: String?): Uri? {
        var uri: Uri? = null
        val contentValues = ContentValues(7)
        contentValues.put("cameraID", deviceId)
        contentValues.put("deviceID", deviceId)
        val calendar = Calendar.getInstance()
        // osdTime is today's date with hour, minute and second set to zero, not the time the image
        // was taken.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 0, 0, 0)
        contentValues.put("osdTime", calendar.timeInMillis)
        contentValues.put("type", 0)
        contentValues.put("filePath", filePath)
        contentValues.put("thumbPath", thumbPath)
        val userInfo = UserManager.getUserInfo()
        contentValues.put("user", if (userInfo != null) userInfo.username else "")
        try {
            // Any exception is swallowed, so a failed insert returns null.
            uri = contentResolver.insert(Image.Table.CONTENT_URI, contentValues)
        } catch (e: Exception) {
        }
        return uri
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {

        /**
         * Stores the loaded bitmap, which may be null, as the image that saveImage writes.
         */
        fun setPreviewBitmap(activity: ImageDetailActivity, bitmap: Bitmap?) {
            activity.previewBitmap = bitmap
        }

        /**
         * Checks run in order: storage available, bitmap loaded, then free space of at least
         * 10485760 as reported by StorageUtils. The first check that fails shows its toast, and
         * nothing is written.
         */
        fun saveImage(activity: ImageDetailActivity, mImgUrl:String?) {
            if (!StorageUtils.isSDCardAvailable()) {
                activity.showToast(R.string.remoteplayback_SDCard_disable_use)
            } else if (activity.previewBitmap == null) {
                activity.showToast(R.string.fail_save_by_encrypt)
            } else if (StorageUtils.getAvailableSize() < 10485760L) {
                activity.showToast(R.string.remoteplayback_capture_fail_for_memory)
            } else {
                // The MD5 of the URL is both the file key and the device ID in the database
                // record.
                val imgKey = MD5Util.getMD5String(mImgUrl)
                val albumFolderPath = PreferenceKeys.newAlbumFolderPath.get()
                val imageDir = GenerateFilePath.generatePictureFilePath(albumFolderPath, "", imgKey)
                val thumbDir = GenerateFilePath.generateThumbnailPath(imageDir)
                // If no thumbnail path can be made, or saveBitmap fails, the method ends without
                // any toast.
                if (thumbDir != null) {
                    val imagePath = imageDir + ".jpg"
                    val thumbPath = thumbDir + ".jpg"
                    val isSaved = GenerateFilePath.saveBitmap(activity.previewBitmap, imagePath, thumbPath)
                    if (isSaved) {
                        // The returned URI is not used, so a failed insert still leads to the
                        // success toast.
                        activity.insertImageRecord(imgKey, imagePath, thumbPath)
                        val first = PreferenceKeys.saveMessageImageFirstTime
                        // The first successful save shows a longer message and clears the
                        // preference; later saves show the short one. The !! throws if the
                        // preference returns null.
                        if (first.get()!!) {
                            activity.showToast(R.string.alarm_message_save_success)
                            first.set(false)
                        } else {
                            activity.showToast(R.string.kSaveSucess)
                        }
                    }

                }
            }
        }

    }

}
