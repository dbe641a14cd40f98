/*
 * Runs a camera capture screen: it takes a photo, shows it for confirmation, and then either
 * returns a downscaled JPEG file path to the caller or passes the bitmap to the base class's
 * upload methods. onCreate wires the nested click and permission listeners, each holding the
 * activity, and sets up a CameraPreview on camera id 1 with this activity as its picture listener.
 * When a capture completes, onPictureTaken writes the JPEG bytes to a temp file, rotates and
 * mirrors the image, and stores it in capturedBitmap. Retry clears that bitmap and the complete
 * handler consumes it, so capturedBitmap and cameraHelper are the state the listeners share.
 */
package com.hikvision.hikconnect.entrance.capture

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.hikvision.hikconnect.sdk.util.StorageUtils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

import pub.devrel.easypermissions.EasyPermissions

import unnamed.BitmapSaver
import unnamed.CameraPreview
import unnamed.LocalInfo
import unnamed.Logger
import unnamed.PermissionCallback
import com.hikvision.hikconnect.R

class EntranceCaptureActivity : BaseEntranceCaptureActivity(),CameraPreview.PictureListener {
    private var flipEnabled = true
    /**
     * Set by onPictureTaken, cleared by retry and read by the complete handler; the two upload
     * branches unwrap it with !!, so a capture must have finished first.
     */
    private var capturedBitmap:Bitmap? = null
    /**
     * Public so the nested listener classes can reach the camera helper.
     */
    var cameraHelper:CameraPreview? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.entrance_capture_activity)
        findViewById<TextView>(R.id.capture_tv).setOnClickListener(CaptureClickListener(this))
        findViewById<TextView>(R.id.cancel_tv).setOnClickListener(CancelClickListener(this))
        findViewById<TextView>(R.id.convert_tv).setOnClickListener(FlipClickListener(this))
        findViewById<TextView>(R.id.retry_capture_tv).setOnClickListener(RetryClickListener(this))
        findViewById<TextView>(R.id.complete_tv).setOnClickListener(CompleteClickListener(this))

        // Each permission is requested on its own, and denying either one finishes the activity
        // through its listener.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            checkAndRequestPermission(CameraPermissionListener(this),Manifest.permission.CAMERA)
        }
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            checkAndRequestPermission(StoragePermissionListener(this),Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        val surfaceView = findViewById<SurfaceView>(R.id.camera_preview)
        cameraHelper = CameraPreview(this, surfaceView)
        // Id 1 is the camera that onPictureTaken rotates 270 instead of 90 at orientation 90 and
        // then mirrors.
        cameraHelper?.cameraId = 1
        cameraHelper?.pictureListener = this
    }

    override fun onPictureTaken(data: ByteArray?, camera: Camera?) {
        // Stopping the preview freezes the shot while the confirmation layout is shown.
        camera!!.stopPreview()
        if(data != null) {
            findViewById<LinearLayout>(R.id.capture_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.capture_success_layout).visibility = View.VISIBLE
            // This first decode of the raw bytes is replaced below by the rotated copy.
            capturedBitmap = BitmapFactory.decodeByteArray(data,0,data.size)
            // A fixed temp path, so each capture overwrites the previous file.
            val file = File(LocalInfo.getInstance().filePath + "/logo/tempUploadPic.jpg")
            // create a folder
            val parFile = file.parentFile
            // mkdir creates only the last folder level; a failure is only logged and the write
            // still goes ahead.
            if(!parFile.exists() && !parFile.mkdir()) {
                Logger.d("","mkdir fail")
            }
            if (file.exists() && !file.delete()){
                Logger.d("","delete file fail")
            }
            FileOutputStream(file).run {
                write(data)
                close()
            }
            val helper = cameraHelper!!
            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            val matrix = Matrix()
            // Example: orientation 90 rotates 270 degrees for camera 1 and 90 for camera 0; any
            // other id or orientation leaves the identity matrix, so the image is not rotated.
            if (helper.cameraId == 0 || helper.cameraId == 1) {
                when (helper.orientation) {
                    0 -> matrix.postRotate(0.0f)
                    90 -> if (helper.cameraId == 1) {
                        matrix.postRotate(270.0f)
                    } else {
                        matrix.postRotate(90.0f)
                    }
                    180 -> matrix.postRotate(180.0f)
                    270 -> matrix.postRotate(270.0f)
                }
            }
            var resizedBitmap: Bitmap? = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            // A scale of -1 on x flips the rotated image left to right, and only for camera 1.
            if (helper.cameraId == 1) {
                // mirror the image horizontally
                val mirrorMatrix = Matrix()
                mirrorMatrix.postScale(-1.0f, 1.0f)
                resizedBitmap = Bitmap.createBitmap(resizedBitmap!!, 0, 0, resizedBitmap.width, resizedBitmap.height, mirrorMatrix, true)
            }
            capturedBitmap = resizedBitmap
            findViewById<ImageView>(R.id.capture_success_iv).setImageBitmap(capturedBitmap)
        }
    }
    class CaptureClickListener(private val activity: EntranceCaptureActivity):View.OnClickListener{
        override fun onClick(v: View?) {
            val helper = activity.cameraHelper
            // The flag is cleared after takePicture, so further clicks skip capture until
            // something sets isPreviewing again.
            if (helper != null && helper.isPreviewing && helper.camera != null) {
                // The Android camera must have an active preview for takePicture to work, so the
                // preview is started first.
                helper.camera?.startPreview()
                helper.camera!!.takePicture(null,null,CameraPreview.CameraPictureCallback(helper))
                helper.isPreviewing = false
            }
            val tv = activity.findViewById<TextView>(R.id.capture_tv)
            // The button is disabled for 200 ms to absorb rapid repeat taps.
            tv.isEnabled = false
            Handler().postDelayed({
                activity.findViewById<TextView>(R.id.capture_tv).isEnabled = true
            },200)
        }

    }

    class CancelClickListener(private val activity: EntranceCaptureActivity):View.OnClickListener{
        override fun onClick(v: View?) {
            activity.finish()
        }

    }

    class FlipClickListener(private val activity: EntranceCaptureActivity):View.OnClickListener{
        override fun onClick(v: View?) {
            // Toggles the flag and asks the helper to change cameras; the !! throws if the helper
            // was never created.
            activity.flipEnabled = !activity.flipEnabled
            activity.cameraHelper!!.switchCamera()
        }

    }

    class RetryClickListener(private val activity: EntranceCaptureActivity):View.OnClickListener{
        override fun onClick(v: View?) {
            activity.findViewById<LinearLayout>(R.id.capture_success_layout).visibility =
                View.GONE
            activity.findViewById<LinearLayout>(R.id.capture_layout).visibility =
                View.VISIBLE
            // Drops the previous shot and restarts the preview so the capture layout is usable
            // again.
            activity.capturedBitmap = null
            activity.cameraHelper!!.restartPreview()
        }

    }

    class CompleteClickListener(private val activity: EntranceCaptureActivity):View.OnClickListener{
        override fun onClick(v: View?) {
            // Type 1001 returns a local file path to the caller instead of uploading; if no bitmap
            // was captured, the click does nothing.
            if (activity.captureType == 1001) {
                activity.capturedBitmap?.let {
                    // The name comes from milliseconds since boot, so successive saves get
                    // different names.
                    val filePath = StorageUtils.getStorageDir() + "/${SystemClock.elapsedRealtime()}.jpg"
                    val bytesOutputStream = ByteArrayOutputStream()
                    it.compress(Bitmap.CompressFormat.JPEG, 100, bytesOutputStream)
                    // The division is integer, so the JPEG is re-encoded at quality 90 only above
                    // 1 MiB; for example, 1,600,000 bytes / 1024 = 1562 > 1024.
                    if (bytesOutputStream.toByteArray().size / 1024 > 1024) {
                        bytesOutputStream.reset()
                        it.compress(Bitmap.CompressFormat.JPEG, 90, bytesOutputStream)
                    }
                    val bytesInputStream = ByteArrayInputStream(
                        bytesOutputStream.toByteArray()
                    )
                    val options = BitmapFactory.Options()
                    // A bounds-only decode reads the width and height without allocating pixels.
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeStream(bytesInputStream, null, options)
                    options.inJustDecodeBounds = false
                    val w = options.outWidth.toFloat()
                    val h = options.outHeight.toFloat()
                    // pick a sample size so the image fits within 720 x 1280
                    val sampleSize = if (w > h && w > 720.0f) {
                        (options.outWidth / 720.0f).toInt()
                    } else if (w < h && h > 1280.0f) {
                        (options.outHeight / 1280.0f).toInt()
                    } else {
                        1
                    }
                    options.inSampleSize = if (sampleSize > 0) sampleSize else 1
                    // The second decode uses a fresh stream over the same bytes, because the first
                    // stream was already consumed.
                    val compressBitmap = BitmapFactory.decodeStream(
                        ByteArrayInputStream(
                            bytesOutputStream.toByteArray()
                        ), null, options
                    )
                    // If decoding returns null nothing is saved, but the intent below still
                    // carries filePath.
                    if (compressBitmap != null) {
                        BitmapSaver.saveBitmapAsJpeg(compressBitmap, filePath)
                    }
                    val intent = Intent()
                    // The caller reads the saved file path from this extra.
                    intent.putExtra("com.hikvision.hikconnect.EXTRA_FILE_PATH", filePath)
                    activity.setResult(Activity.RESULT_OK,intent)
                    activity.finish()
                }
            } else if ("/ISAPI/Intelligent/FDLib/pictureUpload?type=concurrent" == activity.url) {
                activity.uploadNvrBitmap(activity.capturedBitmap!!)
            } else {
                activity.uploadBitmap(activity.capturedBitmap!!)
            }
        }

    }

    class CameraPermissionListener(private val activity: EntranceCaptureActivity):PermissionCallback {
        override fun onPermissionGranted()  {
            // Starts the preview once camera access is granted, because onCreate may have run
            // without it.
            activity.cameraHelper?.restartPreview()
        }

        override fun onPermissionDenied() {
            activity.finish()
        }

        override fun onPermissionPermanentlyDenied() {
            activity.finish()
        }
    }

    class StoragePermissionListener(private val activity: EntranceCaptureActivity):PermissionCallback {
        /**
         * Granting storage needs no further action; only denial matters, and it closes the screen.
         */
        override fun onPermissionGranted()  {
        }

        override fun onPermissionDenied() {
            activity.finish()
        }

        override fun onPermissionPermanentlyDenied() {
            activity.finish()
        }
    }
}
