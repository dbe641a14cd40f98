/*
 * Passes tagged messages at four levels straight to the matching Logger method, with no formatting
 * or filtering of its own.
 */
package unnamed

object LogHelper {

    fun info(tag: String, content: String) {
        Logger.info(tag, content)
    }

    fun debug(tag: String, content: String) {
        Logger.debug(tag, content)
    }

    fun error(tag: String, content: String) {
        Logger.error(tag, content)
    }

    fun warn(tag: String, content: String) {
        Logger.warn(tag, content)
    }

}
