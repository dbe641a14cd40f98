/*
 * Factory for the SUPPLEMENT_LIGHT key with MULTIPLE display type that builds a
 * SupplementLightComponent for any host and creates no play view. isEnabled is final and returns
 * false in every case, so subclasses cannot turn it on.
 */
package unnamed

import androidx.fragment.app.Fragment

import com.hikvision.hikconnect.playui.base.component.base.DisplayType
import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.ComponentKey

/**
 * 补光灯
 */
open class SupplementLightFactory(fragment: Fragment) :
        LegacyComponentFactory(fragment) {


    final override val componentKey: ComponentKey
        get() = ComponentKey.SUPPLEMENT_LIGHT

    final override val displayType: DisplayType
        get() = DisplayType.MULTIPLE

    final override fun isEnabled(): Boolean {
        return false
    }

    final override fun createComponent(host: ComponentContext, selected: Boolean): ComponentBase {
        return SupplementLightComponent(host)
    }

    final override fun createPlayView(playView: PlayView): ComponentPlayView? {
        return null
    }
}
