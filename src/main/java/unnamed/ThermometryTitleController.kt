/*
 * Controller for the thermometry title that adds no behaviour beyond BaseController's onCreate.
 */
package unnamed

class ThermometryTitleController(private val playContext: PlayContext) : BaseController(playContext) {
    override fun onCreate() {
        super.onCreate()
    }
}
