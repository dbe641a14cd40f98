package unnamed

/**
 * A page of the entrance live view listening to its controller (EntFullscreenComponent): the play
 * events of the window (PlayCallback), and the fullscreen switch (shown when leaving fullscreen,
 * hidden when entering it). A page overrides what it uses.
 */
interface Playable : PlayCallback, Callback {
    override fun onPlayStart() {}
    override fun showLoading(progress: Int) {}
    override fun onPlaySuccess() {}
    override fun onPlayStop() {}
    override fun onPlayCancel() {}
    override fun onPlayResume() {}
    override fun onPlayFailure(errorCode: Int) {}
    override fun onPlayInfoChanged(playInfo: Int) {}
    override fun showPasswordError(isNotification: Boolean) {}
    fun onAttached() {}
    fun onDetached() {}
    fun onShow() {}
    fun onHide() {}
    fun onStyleStateUpdated(styleState: Int) {}
    fun onStyleStateChanged(styleState: Int) {}
    fun onStateChanged(state: Int) {}
    fun onEffectiveChanged(isEffective: Boolean) {}
    fun onReset() {}
    fun onRefresh() {}
    fun onRelease() {}
}
