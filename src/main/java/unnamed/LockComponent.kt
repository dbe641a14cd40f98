/*
 * Factory for the lock component under ComponentKey.LOCK. It creates a DoorUnlockController even
 * when isDisabled is true and supplies no play view, so the component has controller logic only.
 * isEnabled returns the private flag, which starts false.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.hikvision.hikconnect.liveplay.base.component.base.DisplayType
import com.hikvision.hikconnect.liveplay.base.component.base.view.ComponentPlayView
import com.hikvision.hikconnect.liveplay.base.core.LivePlayView
import com.hikvision.hikconnect.liveplay.common.ComponentKey

open class LockComponent(fragment: Fragment) : LegacyComponentFactory(fragment) {
    private var enabled = false
    final override fun getComponentKey(): ComponentKey {
        return ComponentKey.LOCK
    }

    final override fun isEnabled(): Boolean {
        return enabled
    }

    final override fun getDisplayType(): DisplayType {
        return DisplayType.MULTIPLE
    }

    override fun createController(playbackHost: PlaybackHost, isDisabled: Boolean): ComponentBase {
        return DoorUnlockController(playbackHost)
    }

    final override fun createPlayView(view: LivePlayView): ComponentPlayView? {
        return null
    }
}
