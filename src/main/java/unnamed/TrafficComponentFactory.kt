/*
 * Abstract factory for the TRAFFIC key with UNITY display type that builds timestamp components
 * and no play view. enabled is private and never assigned in this class, so isEnabled always
 * returns false. startTimeMs and endTimeMs are public fields that this class does not read.
 */
package unnamed

import androidx.fragment.app.Fragment

import com.hikvision.hikconnect.playui.base.component.base.DisplayType
import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.ComponentKey

abstract class TrafficComponentFactory(fragment: Fragment) :
        BaseComponentFactory(fragment) {

    @JvmField
    var startTimeMs = 0L
    @JvmField
    var endTimeMs = 0L

    private var enabled = false
    final override val componentKey: ComponentKey = ComponentKey.TRAFFIC

    final override fun isEnabled(): Boolean {
        return enabled
    }

    final override val displayType: DisplayType = DisplayType.UNITY

    /**
     * Builds a TimestampComponent2 for the TRAFFIC key. The selected flag is ignored.
     */
    final override fun createComponent(host: ComponentContext, selected: Boolean): ComponentBase {
        return TimestampComponent2(host)
    }

    final override fun createPlayView(playView: PlayView): ComponentPlayView? {
        return null
    }

}
