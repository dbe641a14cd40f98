/*
 * Runs a preview from the android.hardware.Camera API on a SurfaceView. Creating the surface opens
 * the camera chosen by cameraId and starts the preview, and destroying it releases the camera.
 * openCamera sets the preview size, then a picture size based on it, then focus and flash, and
 * registers this object for frames. startPreview then attaches the holder and rotates the display
 * to match the screen. switchCamera and restartPreview repeat the same release, open and preview
 * steps on the shared camera field, and CameraPictureCallback hands captured bytes to
 * pictureListener.
 */
package unnamed

import android.hardware.Camera
import android.util.DisplayMetrics
import android.util.Log
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.appcompat.app.AppCompatActivity

class CameraPreview(
    private val activity: AppCompatActivity,
    surfaceView: SurfaceView
) : Camera.PreviewCallback {
    /**
     * Null until openCamera succeeds and again after releaseCamera; every use in this class goes
     * through ?., so calls made while it is closed do nothing.
     */
    var camera: Camera? = null
        private set
    private val surfaceHolder: SurfaceHolder
    /**
     * This value is the camera id that openCamera looks for and passes to
     * Camera.open.
     */
    var cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT
    private var parameters: Camera.Parameters? = null
    /**
     * Set true when startPreview gets through without an exception, and again when a picture
     * arrives.
     */
    var isPreviewing = false
    /**
     * Allows one automatic retry in switchCamera; only a successful open clears it.
     */
    private var retrying = false

    private var screenWidth = 0
    private var screenHeight = 0


    var pictureListener: PictureListener? = null

    /**
     * Display orientation in degrees, 0 to 359, as computed by the last startPreview.
     */
    var orientation = 0


    init {
        surfaceView.holder.setKeepScreenOn(true)
        surfaceHolder = surfaceView.holder
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        // The values are stored swapped: screenWidth holds the display height and screenHeight its
        // width, so a 1080x2340 display gives 2340 and 1080 for setPreviewSize to match.
        screenWidth = metrics.heightPixels
        screenHeight = metrics.widthPixels
        // Ties the camera's lifetime to the surface: the camera opens and the preview starts only
        // once the surface exists, and the camera is freed when the surface goes away.
        surfaceHolder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                openCamera(cameraId)
                startPreview()
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                releaseCamera()
            }
        })
    }

    /**
     * Registered in openCamera through setPreviewCallback; frames arrive here and are not used.
     */
    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
    }

    /**
     * Any exception, for example from setPreviewDisplay, is printed and leaves isPreviewing
     * unchanged.
     */
    fun startPreview() {
        try {
            this.camera?.setPreviewDisplay(this.surfaceHolder)
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(cameraId, info)
            val rotation = activity.windowManager.getDefaultDisplay().getRotation()
            var degrees = 0
            when (rotation) {
                Surface.ROTATION_0 -> degrees = 0
                Surface.ROTATION_90 -> degrees = 90
                Surface.ROTATION_180 -> degrees = 180
                Surface.ROTATION_270 -> degrees = 270
                else -> {}
            }
            // The front camera image is mirrored, so its rotation is compensated the other way
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // Example: a front camera with sensor orientation 270 at rotation 0 gives 270,
                // then (360 - 270) % 360 = 90.
                this.orientation = (info.orientation + degrees) % 360
                this.orientation = (360 - this.orientation) % 360
            } else {
                // Example: a back camera with orientation 90 at rotation 90 gives (90 - 90 + 360)
                // % 360 = 0; the added 360 keeps the result non-negative.
                this.orientation = (info.orientation - degrees + 360) % 360
            }
            this.camera?.setDisplayOrientation(this.orientation)
            this.camera?.startPreview()
            isPreviewing = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun switchCamera() {
        releaseCamera()
        val numberOfCameras = Camera.getNumberOfCameras()
        // Ids cycle in order, so with two cameras id 1 becomes (1 + 1) % 2 = 0.
        cameraId = (cameraId + 1) % numberOfCameras
        Log.d("ssd", cameraId.toString())
        // After a failed open, one recursive call moves on to the following id; startPreview then
        // runs in that call and again here once it returns.
        val suc = openCamera(cameraId)
        if (!suc && !retrying) {
            retrying = true
            switchCamera()
        } else if (suc) {
            retrying = false
        }
        startPreview()
    }

    /**
     * Returns false for an id outside 0 until the camera count, or when Camera.open throws;
     * returns true once the camera is open, even if applying parameters failed.
     */
    fun openCamera(cameraId: Int): Boolean {
        val cameraInfo = Camera.CameraInfo()
        var support = false
        val numberOfCameras = Camera.getNumberOfCameras()
        for (i in 0 until numberOfCameras) {
            Camera.getCameraInfo(i, cameraInfo)
            // If no camera has this id, nothing is opened and the result is false.
            if (i == cameraId) {
                support = true
                break
            }
        }
        if (!support) {
            return false
        }
        try {
            camera = Camera.open(cameraId)
            try {
                // Parameter setup has its own catch, so a failure leaves the camera open without
                // the new parameters and still registers the preview callback.
                parameters = this.camera?.parameters
                setPreviewSize()
                // Set picture size
                setPictureSize()
                // Auto focus
                if (supportsFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    // Continuous picture focus comes first and auto focus is the fallback; if
                    // neither is listed, the focus mode is left as it was.
                    parameters?.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
                } else if (supportsFocusMode(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    parameters?.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO)
                }
                // Flash disable
                parameters?.setFlashMode(Camera.Parameters.FLASH_MODE_OFF)
                this.camera?.setParameters(parameters)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            this.camera?.setPreviewCallback(this)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun supportsFocusMode(mode: String): Boolean {
        var support = false
        val supportedFocusModes = parameters!!.supportedFocusModes
        for (i in supportedFocusModes.indices) {
            if (supportedFocusModes[i] == mode) {
                support = true
            }
        }
        return support
    }

    /**
     * Prefers a supported size equal to the swapped screen dimensions, then one matching either
     * dimension, then the largest.
     */
    private fun setPreviewSize() {
        // Example: on a 1080x2340 display the targets are 2340x1080, so 1920x1080 matches only the
        // height and becomes otherSize when no exact match exists.
        val supportedPreviewSizes = parameters!!.supportedPreviewSizes
        var minSize: Camera.Size? = null
        var bestSize: Camera.Size? = null
        var otherSize: Camera.Size? = null
        for (i in supportedPreviewSizes.indices) {
            val size = supportedPreviewSizes[i]
            // minSize keeps the latest size at least as wide and as tall as the current pick, so
            // for 640x480, 1280x720, 1920x1080 it ends at 1920x1080.
            if (minSize == null || size.width >= minSize.width && size.height >= minSize.height) {
                minSize = size
            }
            if (size.width == screenWidth && size.height == screenHeight) {
                bestSize = size
            } else if (size.width == screenWidth || size.height == screenHeight) {
                if (otherSize == null) {
                    otherSize = size
                } else if (size.width >= screenWidth) {
                    size.height
                }
            }
        }
        // A preview size matching the screen exactly is preferred
        val previewSize = bestSize ?: otherSize ?: minSize!!
        parameters!!.setPreviewSize(previewSize.width, previewSize.height)
    }

    private fun setPictureSize() {
        // Sizes come from the supported picture sizes. This must run after setPreviewSize, because
        // it reads the preview size that was just set.
        val sizes = parameters!!.supportedPictureSizes
        val currentSize = parameters!!.previewSize
        // ratio is 0 when no preview size is set, which skips the aspect match and falls back to
        // minAllSize.
        val ratio =
            if (currentSize != null) currentSize.width.toFloat() / currentSize.height else 0f
        var minSize: Camera.Size? = null
        var minAllSize: Camera.Size? = null
        for (i in sizes.indices) {
            val size = sizes[i]
            if (minAllSize == null || size.width >= minAllSize.width && size.height >= minAllSize.height) {
                minAllSize = size
            }
            // A candidate must be at least the preview size in both dimensions and have exactly
            // the same float ratio, so a 1920x1080 preview accepts 4000x2250 but not 4000x3000.
            if (ratio > 0 && size.width >= currentSize!!.width && size.height >= currentSize.height) {
                val currentRatio = size.width.toFloat() / size.height
                if (currentRatio == ratio && (minSize == null || size.width >= minSize.width && size.height >= minSize.height)) {
                    minSize = size
                }
            }
        }
        // Without a ratio match, minAllSize is used, picked by the same keep-if-not-smaller rule.
        if (minSize == null) {
            minSize = minAllSize
        }
        parameters!!.setPictureSize(minSize!!.width, minSize.height)
    }

    /**
     * The preview callback is cleared before release so frames stop reaching this object; nulling
     * camera lets openCamera assign a fresh instance.
     */
    fun releaseCamera() {
        camera?.stopPreview()
        camera?.setPreviewCallback(null)
        camera?.release()
        camera = null
    }

    /**
     * Reopens the same cameraId and restarts the preview without checking what openCamera returns.
     */
    fun restartPreview() {
        releaseCamera()
        openCamera(cameraId)
        startPreview()
    }

    interface PictureListener {
        fun onPictureTaken(data: ByteArray?, camera: Camera?)
    }

    /**
     * Sets isPreviewing true, then forwards only non-null data, and only to a pictureListener that
     * is set.
     */
    class CameraPictureCallback(private val preview: CameraPreview) : Camera.PictureCallback {
        override fun onPictureTaken(data: ByteArray?, camera: Camera) {
            preview.isPreviewing = true
            if (data != null) {
                preview.pictureListener?.onPictureTaken(data, camera)
            }
        }
    }
}
