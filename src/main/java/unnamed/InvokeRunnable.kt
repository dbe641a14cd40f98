/*
 * Wraps a Kotlin lambda as a Runnable; run calls the lambda and discards its result.
 */
package unnamed

class InvokeRunnable(private val action: () -> Any) : Runnable {

    override fun run() {
        action()
    }
}
