package unnamed

import androidx.fragment.app.Fragment

import com.hikvision.hikconnect.liveplay.base.component.base.DisplayType
import com.hikvision.hikconnect.liveplay.base.component.base.view.ComponentPlayView
import com.hikvision.hikconnect.liveplay.base.core.LivePlayView
import com.hikvision.hikconnect.liveplay.common.ComponentKey

abstract class TrafficComponentFactory(fragment: Fragment) :
        BaseComponentFactory(fragment) {

    /**
     * Plain Java fields. This class never reads them.
     */
    @JvmField
    var startTimeMs = 0L
    @JvmField
    var endTimeMs = 0L

    /**
     * Private, and never set in this class, so isEnabled() always returns false.
     */
    private var enabled = false
    final override val componentKey: ComponentKey = ComponentKey.TRAFFIC

    final override fun isEnabled(): Boolean {
        return enabled
    }

    final override val displayType: DisplayType = DisplayType.UNITY

    /**
     * Builds a TimestampComponent for the TRAFFIC key. The selected flag is ignored.
     */
    final override fun createComponent(host: PlaybackHost, selected: Boolean): ComponentBase {
        return TimestampComponent(host)
    }

    final override fun createPlayView(playView: LivePlayView): ComponentPlayView? {
        return null
    }

}
