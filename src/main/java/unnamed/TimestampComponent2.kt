/*
 * Controller holding an elapsed time in milliseconds, which is cleared to zero on reset and on
 * stop.
 */
package unnamed

class TimestampComponent2(host: ComponentContext) : BaseController(host) {

    var elapsedMillis: Long = 0L

    override fun onReset() {
        super.onReset()
        elapsedMillis = 0L
    }

    override fun onStop() {
        super.onStop()
        elapsedMillis = 0L
    }
}
