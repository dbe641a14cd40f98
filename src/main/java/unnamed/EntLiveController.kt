package unnamed

class EntLiveController(
    playContext: PlayContext
) : LivePlayController(playContext) {


    /**
     * After the base sets the text, the component also gets playStatus; if there is no component,
     * nothing is passed.
     */
    override fun setStatusText(status: String?) {
        super.setStatusText(status)
        (component as BaseComponent?)?.setStatus( playStatus )
    }
}
