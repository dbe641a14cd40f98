/*
 * Factory for the mirror component under ComponentKey.MIRROR, built on the playui package's
 * ComponentContext and PlayView types. It creates a MirrorController regardless of isDisabled and
 * returns no play view. isEnabled reports the private enabled flag, which starts false.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.hikvision.hikconnect.playui.base.component.base.DisplayType
import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.ComponentKey

open class MirrorComponent(fragment: Fragment) : LegacyComponentFactory(fragment) {
    private var enabled = false
    final override val componentKey: ComponentKey get() {
        return ComponentKey.MIRROR
    }

    final override fun isEnabled(): Boolean {
        return enabled
    }

    final override val displayType: DisplayType get() {
        return DisplayType.MULTIPLE
    }

    final override fun createController(playbackHost: ComponentContext, isDisabled: Boolean): ComponentBase {
        return MirrorController(playbackHost)
    }

    final override fun createPlayView(view: PlayView): ComponentPlayView? {
        return null
    }
}
