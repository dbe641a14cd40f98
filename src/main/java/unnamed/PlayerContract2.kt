package unnamed

import android.graphics.Bitmap
import android.view.TextureView
import unnamed.BaseContract.MvpPresenter
import unnamed.BaseContract.MvpView

/**
 * Player view contract; getRenderView may return null, so callers must handle a missing surface.
 */
interface PlayerContract2 {
    interface PlayerPresenter : MvpPresenter

    interface PlayerView : MvpView {

        fun getRenderView(): TextureView?

        fun setWindowMode(windowMode: Int)

        fun seekTo(offset: Long)

        fun setVolume(vol: Int)

        fun onPlaybackStarted()

        fun onPlaybackStopped()

        fun onPlaybackError()

        fun showCover(bitmap: Bitmap)
    }
}
