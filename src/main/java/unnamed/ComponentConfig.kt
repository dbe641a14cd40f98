package unnamed

import com.hikvision.hikconnect.playui.base.component.base.page.ComponentFragment
import com.hikvision.hikconnect.playui.base.page.PlayFragment

/**
 * A play component with a level page: shown in the play page's panel, in portrait for the first
 * panel and in landscape for the second, when that panel is enabled.
 */
abstract class ComponentConfig(fragment: PlayFragment) : ComponentState(fragment) {

    abstract val isFirstPanelEnabled: Boolean

    abstract val isSecondPanelEnabled: Boolean

    abstract fun createLevelFragment(): ComponentFragment

    abstract fun createLevelFragmentAlt(): ComponentFragment

    override fun createPortraitFragment(): ComponentFragment? =
        if (isFirstPanelEnabled) createLevelFragment() else null

    override fun createLandscapeFragment(): ComponentFragment? =
        if (isSecondPanelEnabled) createLevelFragmentAlt() else null
}
