package unnamed

/** The entrance live view's operate bar: play events of its window and the main component's events. */
interface MainOperateCallback : PlayCallback, EntPlayListener {
    fun onSoundStateChanged(open: Boolean)

    fun onQualityChanged(quality: Int)

    override fun onPlayInfoChanged(playInfo: Int) {
    }

    override fun onVisibilityChanged(visible: Boolean) {
    }
}
