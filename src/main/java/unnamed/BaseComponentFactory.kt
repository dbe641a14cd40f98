package unnamed

import androidx.fragment.app.Fragment
import com.hikvision.hikconnect.playui.base.component.base.page.ComponentFragment

/** A component's page that picks a level. */
typealias LevelPage = ComponentFragment

/**
 * A play component of the older live-view frame whose pages pick a level: the first level page
 * shows in portrait, the second in landscape.
 */
abstract class BaseComponentFactory(fragment: Fragment) : LegacyComponentFactory(fragment) {

    open fun isLevelAdjustable(): Boolean = false

    open fun isLevelSwitchable(): Boolean = false

    open fun createLevelPage(): LevelPage? = null

    open fun createSecondLevelPage(): LevelPage? = null

    override fun createPortraitFragment(): ComponentFragment? = createLevelPage()

    override fun createLandscapeFragment(): ComponentFragment? = createSecondLevelPage()
}
