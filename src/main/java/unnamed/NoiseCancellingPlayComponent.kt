/*
 * Configures noise cancelling as a ComponentConfig under ComponentKey.NOISE_CANCELLING with
 * DisplayType.MULTIPLE. Both views are supported, but both panels are disabled and neither play
 * view is created. Each context gets its own NoiseCancellingController, and isSelected is ignored.
 * The level picker comes from createLevelFragment and createLevelFragmentAlt.
 */
package unnamed

import com.hikvision.hikconnect.playui.base.component.base.DisplayType
import com.hikvision.hikconnect.playui.base.component.base.page.ComponentFragment
import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.component.noisecancelling.page.NoiseCancellingLevelFragment
import com.hikvision.hikconnect.playui.base.page.PlayFragment
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.ComponentKey

open class NoiseCancellingPlayComponent(fragment: PlayFragment) : ComponentConfig(fragment) {
    final override val isFirstPanelEnabled: Boolean = false
    final override val isSecondPanelEnabled: Boolean = false
    final override val componentKey: ComponentKey = ComponentKey.NOISE_CANCELLING
    final override val isFirstViewSupported: Boolean = true
    final override val isSecondViewSupported: Boolean = true
    final override val displayType: DisplayType = DisplayType.MULTIPLE

    final override fun createController(context: ComponentContext, isSelected: Boolean): ComponentBase {
        return NoiseCancellingController(context)
    }

    /**
     * Each call returns a new NoiseCancellingLevelFragment, so the two level entry points never
     * share an instance.
     */
    final override fun createLevelFragment(): ComponentFragment {
        return NoiseCancellingLevelFragment()
    }

    final override fun createLevelFragmentAlt(): ComponentFragment {
        return NoiseCancellingLevelFragment()
    }

    final override fun createFirstPlayView(playView: PlayView): ComponentPlayView? {
        return null
    }

    final override fun createSecondPlayView(playView: PlayView): ComponentPlayView? {
        return null
    }
}
