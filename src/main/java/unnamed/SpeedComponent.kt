/*
 * Declares the playback speed component. It registers under ComponentKey.SPEED, shows
 * SpeedFragment in both orientations and adds no view over the cover. Its controller is a
 * SpeedController, which needs a PlaybackContext.
 */
package unnamed

import com.hikvision.hikconnect.playui.base.component.base.DisplayType
import com.hikvision.hikconnect.playui.base.component.base.page.ComponentFragment
import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.component.speed.page.SpeedFragment
import com.hikvision.hikconnect.playui.base.page.PlayFragment
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.ComponentKey

open class SpeedComponent(fragment: PlayFragment) : BaseComponent(fragment) {

    final override val componentKey: ComponentKey = ComponentKey.SPEED

    /**
     * All four capability flags are fixed at false.
     */
    val isSeekable: Boolean = false

    val isPausable: Boolean = false

    val isCloseable: Boolean = false

    val isRecordable: Boolean = false

    final override val displayType: DisplayType = DisplayType.MULTIPLE

    final override fun createController(context: PlayContext, autoPlay: Boolean): BaseController {
        // require throws IllegalArgumentException for any other PlayContext; the check also
        // smart-casts context for the SpeedController constructor.
        require(context is PlaybackContext)
        return SpeedController(context)
    }

    final override fun createPortraitFragment(): ComponentFragment? = SpeedFragment()

    final override fun createLandscapeFragment(): ComponentFragment? = SpeedFragment()

    final override fun createPortraitView(coverView: PlayView): ComponentPlayView? = null

    final override fun createLandscapeView(coverView: PlayView): ComponentPlayView? = null
}
