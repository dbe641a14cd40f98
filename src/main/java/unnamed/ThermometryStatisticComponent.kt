/*
 * Describes the temperature statistic component for the live-play page. It reports its key and
 * display type, and supplies a landscape fragment and a presenter. It returns null for the
 * portrait fragment and for both play views. The floating and full-screen flags are constants set
 * to true, and the selected and visible flags start false and are never changed within this class.
 */
package unnamed

import com.hikvision.hikconnect.playui.base.component.base.DisplayType
import com.hikvision.hikconnect.playui.base.component.base.page.ComponentFragment
import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.page.PlayFragment
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.ComponentKey
import com.hikvision.hikconnect.thermometry.perview.ThermometryLivePlayFragment
import com.hikvision.hikconnect.thermometry.perview.component.statistic.page.ThermometryStatisticFragment

/**
 * 温度统计组件
 * 继承自BaseComponent，实现温度统计功能
 */
class ThermometryStatisticComponent(fragment: ThermometryLivePlayFragment) : 
    BaseComponent(fragment as PlayFragment) {

    /**
     * Fixed at true, so supportsFloating and supportsFullScreen always return true.
     */
    private val isFullScreenEnabled = true

    private val isFloatingEnabled = true

    /** 组件选择状态 */
    private var isSelected = false

    private var isVisible = false

    /**
     * 获取组件key
     */
    override val componentKey: ComponentKey
        get() = ComponentKey.THERMOMETRY_STATISTIC

    /**
     * 获取组件选择状态
     */
    fun isComponentSelected(): Boolean {
        return isSelected
    }

    /**
     * 获取是否显示
     */
    fun isComponentVisible(): Boolean {
        return isVisible
    }

    /**
     * 获取显示类型
     */
    override val displayType: DisplayType
        get() = DisplayType.UNITY

    fun supportsFloating(): Boolean {
        return isFloatingEnabled
    }

    fun supportsFullScreen(): Boolean {
        return isFullScreenEnabled
    }

    /**
     * 创建碎片
     */
    override fun createLandscapeFragment(): ComponentFragment {
        return ThermometryStatisticFragment()
    }

    /**
     * Returns null, while the landscape case builds a new ThermometryStatisticFragment on each
     * call.
     */
    override fun createPortraitFragment(): ComponentFragment? {
        return null
    }

    /**
     * The flag is ignored; every call builds a new presenter on the given play context.
     */
    override fun createController(playContext: PlayContext, flag: Boolean): BaseController {
        return ThermometryStatisticPresenter(playContext)
    }

    override fun createLandscapeView(playView: PlayView): ComponentPlayView? {
        return null
    }

    override fun createPortraitView(playView: PlayView): ComponentPlayView? {
        return null
    }
}
