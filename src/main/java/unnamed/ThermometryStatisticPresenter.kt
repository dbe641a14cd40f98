/*
 * Controller for the statistic component that adds nothing beyond BaseController's creation step.
 */
package unnamed

/**
 * 温度统计控制器
 */
class ThermometryStatisticPresenter(private val playContext: PlayContext) : BaseController(playContext) {

    override fun onCreate() {
        super.onCreate()
    }
}
