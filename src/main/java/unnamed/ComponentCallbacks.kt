/*
 * Listener contracts: a presenter base, and a view that receives image clicks and loaded bitmaps.
 */
package unnamed

import android.graphics.Bitmap

interface ComponentCallbacks {
    interface BaseListener : BaseContract.MvpPresenter
    interface ImageListener : BaseContract.MvpView {
        fun onImageClick()
        fun onImageLoaded(image: Bitmap)
    }
}
