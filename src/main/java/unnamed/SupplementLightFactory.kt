package unnamed

import androidx.fragment.app.Fragment

import com.hikvision.hikconnect.liveplay.base.component.base.DisplayType
import com.hikvision.hikconnect.liveplay.base.component.base.view.ComponentPlayView
import com.hikvision.hikconnect.liveplay.base.core.LivePlayView
import com.hikvision.hikconnect.liveplay.common.ComponentKey

/**
 * 补光灯
 */
open class SupplementLightFactory(fragment: Fragment) :
        ComponentFactory2(fragment) {


    final override val componentKey: ComponentKey
        get() = ComponentKey.SUPPLEMENT_LIGHT

    final override val displayType: DisplayType
        get() = DisplayType.MULTIPLE

    /**
     * Always false, whatever the device or fragment.
     */
    final override fun isEnabled(): Boolean {
        return false
    }

    /**
     * The selected flag is ignored. Each call builds a new SupplementLightComponent.
     */
    final override fun createComponent(host: PlaybackHost, selected: Boolean): ComponentBase {
        return SupplementLightComponent(host)
    }

    /**
     * No play view; the component has no view of its own.
     */
    final override fun createPlayView(playView: LivePlayView): ComponentPlayView? {
        return null
    }
}
