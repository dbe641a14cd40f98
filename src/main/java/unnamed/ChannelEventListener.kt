package unnamed

import unnamed.BaseContract.MvpView

/**
 * View type that adds nothing to MvpView.
 */
interface ChannelEventListener : MvpView
