package unnamed

import android.graphics.Bitmap
import android.view.TextureView
import unnamed.BaseContract.MvpPresenter
import unnamed.BaseContract.MvpView

/**
 * Player view contract: the view plays into its render view and shows a cover (none: null) while
 * nothing plays.
 */
interface PlaybackDownloadContract {
    interface PlayerPresenter : MvpPresenter

    interface PlayerView : MvpView {

        fun getRenderView(): TextureView

        fun setWindowMode(windowMode: Int)

        fun seekTo(offset: Long)

        fun setVolume(vol: Int)

        fun onPlaybackStarted()

        fun onPlaybackStopped()

        fun onPlaybackError()

        fun showCover(bitmap: Bitmap?)
    }
}
