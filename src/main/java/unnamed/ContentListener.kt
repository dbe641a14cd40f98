/*
 * Tells a listener when some content is shown or hidden.
 */
package unnamed

interface ContentListener {
    fun onShow()
    fun onHide()
}
