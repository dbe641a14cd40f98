/*
 * Shows one image full-screen and lets the user save it to the phone's album. onCreate picks the
 * image source from the intent extras: a URL, an alarm log record whose picture may be encrypted,
 * or a bitmap taken from BitmapHolder. The image loader's callbacks show and hide the progress
 * view and store the decoded image in currentBitmap, which saveImage later reads, so a save only
 * works once a bitmap has arrived. Saving checks storage, names the file from an MD5 hash, writes
 * a full JPEG and a thumbnail JPEG, then adds the file to the gallery.
 */
package com.hikvision.hikconnect.sdk.picture

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfo
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.util.GenerateFilePath
import com.hikvision.hikconnect.sdk.util.MD5Util
import com.hikvision.hikconnect.sdk.util.StorageUtils
import com.ys.universalimageloader.core.DisplayImageOptions
import com.ys.universalimageloader.core.ImageLoader
import com.ys.universalimageloader.core.assist.FailReason
import com.ys.universalimageloader.core.download.DecryptFileInfo
import com.ys.universalimageloader.core.listener.ImageLoadingListener
import com.ys.universalimageloader.core.listener.ImageLoadingProgressListener
import java.io.File
import unnamed.BitmapHolder
import com.hikvision.hikconnect.R as CommonResources
import unnamed.FeatureFlags
import unnamed.Logger
import unnamed.PreferenceKeys

class CommonImagePreviewActivity : BaseActivity() {

    companion object {
        /**
         * Puts only the URL extra in the intent, so onCreate loads it by URL unless the string is
         * blank.
         */
        fun startActivity(context: Context, url: String) {
            val intent = Intent(context, CommonImagePreviewActivity::class.java).apply {
                putExtra("com.hikvision.hikconnect.EXTRA_URL", url)
            }
            context.startActivity(intent)
        }
    }

    /**
     * The image being shown, set by a finished load or taken from BitmapHolder; it stays null
     * until then, and saveImage refuses to save while it is null.
     */
    private var currentBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutId = CommonResources.layout.activity_common_image_preview
        setContentView(layoutId)

        // A missing URL becomes an empty string, so the blank check below skips it and saveImage
        // falls back to a time-based file name.
        val url = intent.getStringExtra("com.hikvision.hikconnect.EXTRA_URL") ?: ""
        val info: AlarmLogInfo? = intent.getParcelableExtra("com.hikvision.hikconnect.EXTRA_ALARM_INFO")

        val isBitmap = intent.getBooleanExtra("com.hikvision.hikconnectEXTRA_IMAGE_BITMAP", false)
        // The order sets the priority: a non-blank URL wins over alarm info, which wins over the
        // bitmap flag; if none match, nothing is loaded and a later save shows the failure toast.
        when {
            url.isNotBlank() -> loadImage(url)
            info != null -> loadImage(info)
            isBitmap -> {
                val iv_preview = findViewById<ImageView>(CommonResources.id.iv_common_image_preview)
                val iv_download = findViewById<ImageView>(CommonResources.id.iv_common_image_preview_download)
                iv_download.visibility = View.VISIBLE
                // The bitmap comes from the shared BitmapHolder rather than from the intent.
                currentBitmap = BitmapHolder.getBitmap()
                iv_preview.setImageBitmap(currentBitmap)
            }
        }
        FeatureFlags.isEnabled()
        // The button is shown for every source; pressing it before any bitmap is set ends in the
        // failure toast in saveImage.
        val iv_download = findViewById<ImageView>(CommonResources.id.iv_common_image_preview_download)
        iv_download.visibility = View.VISIBLE
        iv_download.setOnClickListener {
            // The URL names the saved file; with the alarm or bitmap source it is empty, so the
            // current time is hashed instead.
            saveImage(url)
        }
        val iv_back = findViewById<ImageView>(CommonResources.id.iv_back_common_img_preview)
        iv_back.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Anything that is not a String is cast to AlarmLogInfo, so any other type throws
     * ClassCastException.
     */
    private fun loadImage(loadObj: Any) {
        val (url, options) = when (loadObj) {
            is String -> loadObj to DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .showImageForEmptyUri(CommonResources.drawable.message_detail_load_failed)
                    .showImageOnFail(CommonResources.drawable.message_detail_load_failed)
                    .showImageForEmptyUri(CommonResources.drawable.message_detail_load_failed)
                    .showImageOnFail(CommonResources.drawable.message_detail_load_failed)
                    .build()
            else -> {
                // For alarm pictures, decryption follows the record's isEncrypted flag, the device
                // serial and checksum go to the downloader, and a failed decryption shows its own
                // placeholder.
                val info = loadObj as AlarmLogInfo
                info.alarmPicUrl to DisplayImageOptions.Builder()
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .needDecrypt(info.isEncrypted)
                        .showImageForEmptyUri(CommonResources.drawable.message_detail_load_failed)
                        .showImageOnFail(CommonResources.drawable.message_detail_load_failed)
                        .showImageOnDecryptFail(CommonResources.drawable.message_detail_encrypted)
                        .extraForDownloader(DecryptFileInfo(info.deviceSerial, info.checkSum))
                        .build()
            }
        }
        val iv = findViewById<ImageView>(CommonResources.id.iv_common_image_preview)
        // Only a completed load stores the bitmap and shows the download button; a failed or
        // cancelled load just hides the progress view.
        ImageLoader.getInstance().displayImage(url, iv, options, object : ImageLoadingListener {
            override fun onLoadingStarted(imageUri: String?, view: View?) {
                val progress = findViewById<LinearLayout>(CommonResources.id.iv_common_image_preview_progress)
                progress.visibility = View.VISIBLE
            }
            override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
                Logger.e("ImageDetailActivity", "onLoadingFailed()")
                val progress = findViewById<LinearLayout>(CommonResources.id.iv_common_image_preview_progress)
                progress.visibility = View.GONE
            }
            override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                currentBitmap = loadedImage
                val progress = findViewById<LinearLayout>(CommonResources.id.iv_common_image_preview_progress)
                progress.visibility = View.GONE

                val iv_dl = findViewById<ImageView>(CommonResources.id.iv_common_image_preview_download)
                iv_dl.visibility = View.VISIBLE
            }
            override fun onLoadingCancelled(imageUri: String?, view: View?) {
                val progress = findViewById<LinearLayout>(CommonResources.id.iv_common_image_preview_progress)
                progress.visibility = View.GONE
            }
        }, NoOpProgressListener)
    }

    private fun saveImage(url: String) {
        // The checks run in order, and each failure shows its own toast and stops: no storage
        // card, no bitmap, then too little free space.
        if (!StorageUtils.isSDCardAvailable()) {
            showToast(CommonResources.string.remoteplayback_SDCard_disable_use)
            return
        }

        val bitmap = currentBitmap
        if (bitmap == null) {
            showToast(CommonResources.string.fail_save_by_encrypt)
            return
        }

        // 10 * 1024 * 1024 = 10,485,760 bytes must be free before writing.
        if (StorageUtils.getAvailableSize() < 10 * 1024 * 1024L) {
            showToast(CommonResources.string.remoteplayback_capture_fail_for_memory)
            return
        }

        // The file name is the MD5 of the URL, so saving the same URL again targets the same path;
        // without a URL the save time is hashed instead.
        val md5Url = MD5Util.getMD5String(if (url.isNotBlank()) url else System.currentTimeMillis().toString())
        val baseDir = PreferenceKeys.newAlbumFolderPath.get()
        val pathName = GenerateFilePath.getFilePath(baseDir as String, "", md5Url)
        // If no thumbnail path can be made, the save stops with no toast.
        val thumbPathName = GenerateFilePath.getThumbnailFilePath(pathName) ?: return

        val fullPath = "$pathName.jpg"
        val thumbPath = "$thumbPathName.jpg"

        // The success toast and the gallery update happen only when both files are written; a
        // failed write shows nothing.
        if (GenerateFilePath.saveBitmap(bitmap, fullPath, thumbPath)) {
            showToast(CommonResources.string.save_success)
            GenerateFilePath.updateGallery(this, File(fullPath))
        }
    }

    /**
     * Passed to displayImage so that download progress is ignored.
     */
    private object NoOpProgressListener : ImageLoadingProgressListener {
        override fun onProgressUpdate(imageUri: String?, view: View?, current: Int, total: Int) {
        }
    }
}
