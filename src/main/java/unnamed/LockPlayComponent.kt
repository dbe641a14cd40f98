/*
 * Registers the lock feature under ComponentKey.LOCK with DisplayType.UNITY and marks both the
 * first and second views as supported. These settings are plain stored values fixed at
 * construction rather than getters. createController ignores isSelected and builds a new
 * DoorUnlockPlayController for each context it is given.
 */
package unnamed

import com.hikvision.hikconnect.playui.base.component.base.DisplayType
import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.page.PlayFragment
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.ComponentKey

/**
 * Lock component backed by DoorUnlockPlayController. Neither create method returns a play view.
 */
class LockPlayComponent(fragment: PlayFragment) : ComponentState(fragment) {
    override val componentKey: ComponentKey = ComponentKey.LOCK
    override val isFirstViewSupported: Boolean = true
    override val isSecondViewSupported: Boolean = true
    override val displayType: DisplayType = DisplayType.UNITY

    override fun createController(context: ComponentContext, isSelected: Boolean): ComponentBase {
        return DoorUnlockPlayController(context)
    }

    override fun createFirstPlayView(playView: PlayView): ComponentPlayView? {
        return null
    }

    override fun createSecondPlayView(playView: PlayView): ComponentPlayView? {
        return null
    }
}
