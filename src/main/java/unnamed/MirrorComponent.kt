package unnamed

import androidx.fragment.app.Fragment
import com.hikvision.hikconnect.liveplay.base.component.base.DisplayType
import com.hikvision.hikconnect.liveplay.base.component.base.view.ComponentPlayView
import com.hikvision.hikconnect.liveplay.base.core.LivePlayView
import com.hikvision.hikconnect.liveplay.common.ComponentKey

/**
 * Factory for MIRROR. A controller is always created, even when disabled, and no play view is
 * added.
 */
open class MirrorComponent(fragment: Fragment) : ComponentFactory2(fragment) {
    private var enabled = false
    final override fun getComponentKey(): ComponentKey {
        return ComponentKey.MIRROR
    }

    final override fun isEnabled(): Boolean {
        return enabled
    }

    final override fun getDisplayType(): DisplayType {
        return DisplayType.MULTIPLE
    }

    final override fun createController(playbackHost: PlaybackHost, isDisabled: Boolean): ComponentBase {
        return MirrorController(playbackHost)
    }

    final override fun createPlayView(view: LivePlayView): ComponentPlayView? {
        return null
    }
}
