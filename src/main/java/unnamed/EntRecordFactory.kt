/*
 * Builds the record component for the entrance live-play fragment. Its key is RECORD, its
 * controller is an EntRecordComponent, and both orientations show an EntRecordPlayView.
 * createController ignores the valid flag, so a controller is made in every case.
 */
package unnamed

import com.hikvision.hikconnect.attendance.liveplay.entrance.component.record.view.EntRecordPlayView
import com.hikvision.hikconnect.attendance.liveplay.entrance.page.EntLivePlayFragment
import com.hikvision.hikconnect.playui.base.component.base.DisplayType
import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.ComponentKey

class EntRecordFactory(fragment: EntLivePlayFragment) : BaseComponent(fragment) {
    override val componentKey: ComponentKey = ComponentKey.RECORD
    override val displayType: DisplayType = DisplayType.UNITY

    override fun createController(playContext: PlayContext, valid: Boolean): BaseController {
        // Each call creates a new controller.
        return EntRecordComponent(playContext)
    }

    /**
     * Portrait and landscape each get a new EntRecordPlayView around the given PlayView.
     */
    override fun createPortraitView(playView: PlayView): ComponentPlayView {
        return EntRecordPlayView(playView)
    }

    override fun createLandscapeView(playView: PlayView): ComponentPlayView {
        return EntRecordPlayView(playView)
    }

}
