/*
 * Declares the local download component under ComponentKey.LOCAL_DOWNLOAD with
 * DisplayType.MULTIPLE. It supports neither the first nor the second view and returns null for
 * both play views. Its only runtime part is the LocalDownloadController from createController,
 * which ignores isSelected. All members are final, so subclasses cannot change these settings.
 */
package unnamed

import com.hikvision.hikconnect.playui.base.component.base.DisplayType
import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.page.PlayFragment
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.ComponentKey

open class LocalDownloadPlayComponent(fragment: PlayFragment) : ComponentState(fragment) {

    final override val componentKey: ComponentKey
        get() = ComponentKey.LOCAL_DOWNLOAD
    final override val isFirstViewSupported: Boolean
        get() = false

    final override val isSecondViewSupported: Boolean
        get() = false

    final override val displayType: DisplayType
        get() = DisplayType.MULTIPLE

    final override fun createController(context: ComponentContext, isSelected: Boolean): ComponentBase {
        return LocalDownloadController(context)
    }

    final override fun createFirstPlayView(playView: PlayView): ComponentPlayView? {
        return null
    }

    final override fun createSecondPlayView(playView: PlayView): ComponentPlayView? {
        return null
    }
}
