/*
 * Factory that registers the play-limit component under ComponentKey.LIMIT with a multiple display
 * type. It builds a LimitController and a LimitPlayView for the live-play view, and isEnabled
 * reports the private enabled flag, which starts false.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.hikvision.hikconnect.liveplay.base.component.base.DisplayType
import com.hikvision.hikconnect.liveplay.base.component.base.view.ComponentPlayView
import com.hikvision.hikconnect.liveplay.base.component.limit.view.LimitPlayView
import com.hikvision.hikconnect.liveplay.base.core.LivePlayView
import com.hikvision.hikconnect.liveplay.common.ComponentKey

open class LimitComponent(fragment: Fragment) : LegacyComponentFactory(fragment) {
    private var enabled = false
    final override fun getComponentKey(): ComponentKey {
        return ComponentKey.LIMIT
    }

    final override fun isEnabled(): Boolean {
        return enabled
    }

    final override fun getDisplayType(): DisplayType {
        return DisplayType.MULTIPLE
    }

    /**
     * A disabled request gets no controller at all, so no limit timers run for that window.
     */
    override fun createController(playbackHost: PlaybackHost, isDisabled: Boolean): ComponentBase? {
        return if (isDisabled) {
            null
        } else LimitController(playbackHost)
    }

    override fun createPlayView(view: LivePlayView): ComponentPlayView {
        return LimitPlayView(view)
    }
}
