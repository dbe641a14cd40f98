package unnamed

import com.hikvision.hikconnect.attendance.liveplay.entrance.page.EntLivePlayFragment

/**
 * Keeps the fullscreen flag for the entrance play page and reports each change to the registered
 * callbacks that are FullscreenListeners. Closing fullscreen first restores the top margin of the
 * page fragment, then reports the change.
 */
class EntFullscreenController(
    @JvmField val playContext: PlayContext
) : BaseController(playContext) {
    //全屏状态
    private var fullscreen = false

    @JvmField
    val tag = "EntFullscreenController"


    fun setFullscreen(fullscreen: Boolean) {
        this.fullscreen = fullscreen

        for(listener in callbacks){
            // Callbacks of any other type are skipped, so only FullscreenListeners hear the
            // change.
            if(listener is FullscreenListener){
                listener.onFullscreenChanged(fullscreen)
            }
        }
    }

    //关闭全屏
    fun closeFullscreen(){
        (component?.fragment as? EntLivePlayFragment)?.run {
            // This runs only when the component exists and its fragment is an EntLivePlayFragment;
            // otherwise only the flag and the listeners are updated.
            setTopMargin(44)
        }
        setFullscreen(false)
    }
}
