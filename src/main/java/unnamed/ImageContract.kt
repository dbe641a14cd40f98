package unnamed

import android.graphics.Bitmap

/**
 * Pairs an image view that clears, shows a bitmap or a URL, or hides itself, with its presenter.
 */
interface ImageContract {
    interface ImageView2 : BaseContract.MvpView {
        fun clear()
        fun showBitmap(bitmap: Bitmap?)
        fun showUrl(url: String?)
        fun hideImage()
    }

    interface ImagePresenter : BaseContract.MvpPresenter
}
