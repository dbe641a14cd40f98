/*
 * Factory for the noise-cancelling component under ComponentKey.NOISE_CANCELLING, built on
 * BaseComponentFactory. It creates a NoiseCancellingController regardless of isDisabled and no
 * play view, and it offers level pages for the setting. isEnabled reports the private enabled
 * flag, which starts false.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.hikvision.hikconnect.playui.base.component.base.DisplayType
import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.component.noisecancelling.page.NoiseCancellingLevelFragment
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.ComponentKey

open class NoiseCancellingComponent(fragment: Fragment) : BaseComponentFactory(fragment) {
    private var enabled = false

    /**
     * Both level flags start false, and isLevelAdjustable and isLevelSwitchable return them as
     * they are.
     */
    private var levelAdjustable = false
    private var levelSwitchable = false


    final override val componentKey: ComponentKey get() {
        return ComponentKey.NOISE_CANCELLING
    }

    final override fun isEnabled(): Boolean {
        return enabled
    }

    final override val displayType: DisplayType get() {
        return DisplayType.MULTIPLE
    }

    final override fun createController(playbackHost: ComponentContext, isDisabled: Boolean): ComponentBase {
        return NoiseCancellingController(playbackHost)
    }

    final override fun isLevelAdjustable(): Boolean {
        return levelAdjustable
    }

    final override fun isLevelSwitchable(): Boolean {
        return levelSwitchable
    }

    /**
     * Each call to either level-page method returns a new NoiseCancellingLevelFragment.
     */
    final override fun createLevelPage(): LevelPage {
        return NoiseCancellingLevelFragment()
    }

    final override fun createSecondLevelPage(): LevelPage {
        return NoiseCancellingLevelFragment()
    }

    final override fun createPlayView(view: PlayView): ComponentPlayView? {
        return null
    }
}
