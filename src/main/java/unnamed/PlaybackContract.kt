/*
 * Pairs a presenter with a view that is told of progress as an Int, and of playback start and
 * stop.
 */
package unnamed

import unnamed.BaseContract.MvpPresenter
import unnamed.BaseContract.MvpView

interface PlaybackContract {
    interface PlaybackPresenter : MvpPresenter

    interface PlaybackView : MvpView {
        fun onProgressChanged(progress: Int)

        fun onPlaybackStart()

        fun onPlaybackStop()
    }
}
