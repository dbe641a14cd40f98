/*
 * Consumer that discards every value it receives.
 */
package unnamed

import io.reactivex.functions.Consumer

object EmptyCallback : Consumer<Any?> {
    override fun accept(o: Any?) {
    }
}
