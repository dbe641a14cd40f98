/*
 * Sets up the door lock part of the entrance live-play page under the LOCK key. It shows a
 * portrait EntLockFragment page and builds no play views for either orientation. Its controller is
 * created on the same play context. The lock, unlock, visible and enabled values are fixed to
 * true, so all four query methods always return true.
 */
package unnamed

import com.hikvision.hikconnect.attendance.liveplay.entrance.component.lock.page.EntLockFragment
import com.hikvision.hikconnect.attendance.liveplay.entrance.page.EntLivePlayFragment
import com.hikvision.hikconnect.playui.base.component.base.DisplayType
import com.hikvision.hikconnect.playui.base.component.base.page.ComponentFragment
import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.ComponentKey

class EntLockComponent(
    fragment : EntLivePlayFragment,
) : BaseComponent(fragment) {
    /**
     * These are vals set to true, so nothing can change them after construction.
     */
    private val canLock = true
    private val canUnLock = true
    override val componentKey: ComponentKey = ComponentKey.LOCK
    private val visible = true
    private val enabled = true
    fun isVisible(): Boolean  = visible
    fun isEnabled(): Boolean = enabled
    override val displayType: DisplayType = DisplayType.UNITY

    //控制器创建
    override fun createController(
        playContext: PlayContext,
        flag: Boolean
    ): BaseController {
        return EntFullscreenComponent(playContext)
    }

    //Fragment创建
    override fun createPortraitFragment(): ComponentFragment? {
        // A new fragment is created on each call.
        return EntLockFragment()
    }

    /**
     * There is no landscape page and there are no play views; everything shows through
     * EntLockFragment.
     */
    override fun createLandscapeFragment(): ComponentFragment? {
        return null
    }

    //竖屏视图创建
    override fun createPortraitView(
        playView: PlayView
    ): ComponentPlayView? {
        return null
    }

    //横屏视图创建
    override fun createLandscapeView(
        playView: PlayView
    ): ComponentPlayView? {
        return null
    }

    /**
     * Always true, because canLock is a constant val.
     */
    fun canLock(): Boolean {
        return canLock
    }

    fun canUnlock(): Boolean {
        return canUnLock
    }
}
