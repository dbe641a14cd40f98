package unnamed

import com.hikvision.hikconnect.attendance.liveplay.entrance.component.record.view.EntRecordPlayView
import com.hikvision.hikconnect.attendance.liveplay.entrance.page.EntLivePlayFragment
import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.playview.PlayView

/**
 * Supplies the record controller and its views, and ignores the valid flag.
 */
class EntRecordFactory(fragment: EntLivePlayFragment) : ComponentFactory(fragment) {
    override fun createComponent(playContext: PlayContext, valid: Boolean): BaseController {
        return EntRecordComponent(playContext)
    }

    /**
     * Portrait and fullscreen each get a new EntRecordPlayView around the given PlayView.
     */
    override fun createPlayView(playView: PlayView): ComponentPlayView {
        return EntRecordPlayView(playView)
    }

    override fun createFullscreenPlayView(playView: PlayView): ComponentPlayView {
        return EntRecordPlayView(playView)
    }

}
