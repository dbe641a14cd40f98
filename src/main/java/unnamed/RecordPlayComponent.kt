/*
 * Registers the record feature in a play page under the RECORD key. Each play window gets a
 * RecordComponent controller. Portrait and landscape both build the same overlay view from
 * main_record_play_view.
 */
package unnamed

import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.playui.base.component.base.DisplayType
import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.component.record.view.RecordPlayView
import com.hikvision.hikconnect.playui.base.page.PlayFragment
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.ComponentKey

/** The live view's record: a RecordComponent for the selected window, which marks the window while it records. */
class RecordPlayComponent(fragment: PlayFragment) : BaseComponent(fragment) {
    override val componentKey: ComponentKey = ComponentKey.RECORD
    override val displayType: DisplayType = DisplayType.UNITY

    /**
     * isLocal is ignored, so local and remote windows get the same controller.
     */
    override fun createController(context: PlayContext, isLocal: Boolean): BaseController = RecordComponent(context)

    override fun createPortraitView(playView: PlayView): ComponentPlayView = createView(playView)

    override fun createLandscapeView(playView: PlayView): ComponentPlayView = createView(playView)

    /**
     * Each call builds a new anonymous RecordPlayView, so the portrait and landscape views are
     * separate instances that share the same layout and layer level.
     */
    private fun createView(playView: PlayView) = object : RecordPlayView(playView) {
        init {
            setContentView(R.layout.main_record_play_view)
        }

        override fun getLayerLevel(): Int = 11
    }
}
