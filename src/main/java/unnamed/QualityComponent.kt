/*
 * Registers the video quality feature. It picks the controller by whether the device is local and
 * offers portrait and landscape quality fragments but no play views. Its companion works out,
 * once, the most windows that may play the main stream. The four flags start false and nothing
 * here sets them; the supports and limit getters only read them.
 */
package unnamed

import com.hikvision.hikconnect.playui.base.component.base.DisplayType
import com.hikvision.hikconnect.playui.base.component.base.page.ComponentFragment
import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.component.livequality.page.QualityLandscapeFragment
import com.hikvision.hikconnect.playui.base.component.livequality.page.QualityPortraitFragment
import com.hikvision.hikconnect.playui.base.page.PlayFragment
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.ComponentKey
import com.hikvision.hikconnect.sdk.constant.Constant
import com.hikvision.hikconnect.sdk.pre.model.config.GrayConfigType

class QualityComponent(fragment: PlayFragment) : BaseComponent(fragment) {

    /**
     * Read only by the getters below; none of the four flags is changed in this class.
     */
    private var hasSingleWindow = false
    private var hasMultipleWindow = false
    private var hasMainStream = false
    private var hasSubStream = false

    fun supportsLandscape(): Boolean = hasSingleWindow

    fun supportsPortrait(): Boolean = hasMultipleWindow

    override val displayType: DisplayType = DisplayType.SINGLE

    fun isPrivateLimit(): Boolean = hasMainStream

    fun isBatteryLimit(): Boolean = hasSubStream

    override val componentKey: ComponentKey = ComponentKey.QUALITY

    /**
     * Quality uses fragments only, so no view is laid over the play window in either orientation.
     */
    override fun createPortraitView(playView: PlayView): ComponentPlayView? = null

    override fun createLandscapeView(playView: PlayView): ComponentPlayView? = null

    /**
     * A local-network device gets VideoLevelLocalController, and every other device gets
     * VideoLevelQualityController.
     */
    override fun createController(playController: PlayContext, isLocal: Boolean): BaseController? {
        return when {
            isLocal -> VideoLevelLocalController(playController)
            else -> VideoLevelQualityController(playController)
        }
    }

    override fun createPortraitFragment(): ComponentFragment? = QualityPortraitFragment()

    override fun createLandscapeFragment(): ComponentFragment? = QualityLandscapeFragment()

    companion object {

        private val maxWindowCountLazy: Lazy<Int> = lazy {
            // Computed once. It is 4 only when the gray config MULTIPLE_MAIN_STREAM is 1 and
            // VERSION_CODE is at least 1700000000; otherwise it is 1.
            if (GrayConfigType.MULTIPLE_MAIN_STREAM.get<Int>() == 1 && Constant.VERSION_CODE >= 1700000000L) 4 else 1
        }

        fun getMaxMainStreamWindowCount(): Int = maxWindowCountLazy.value

    }

}
