package unnamed

import android.graphics.Bitmap

/** Hands a decoded picture from the alarm detail to the full screen preview, which is too big for an Intent. */
object BitmapHolder {

    @Volatile
    private var bitmap: Bitmap? = null

    @JvmStatic
    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    @JvmStatic
    fun getBitmap(): Bitmap? = bitmap
}
