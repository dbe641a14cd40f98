package unnamed

/**
 * Live-play controller for the entrance page; its status-text override only passes the call to the
 * parent.
 */
class EntLiveController(
    playContext: PlayContext
) : LivePlayController(playContext) {


    override fun setStatusText(status: String?) {
        super.setStatusText(status)
    }
}
