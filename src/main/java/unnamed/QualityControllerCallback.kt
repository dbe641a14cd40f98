/*
 * Listener told when a quality change succeeds or fails.
 */
package unnamed

interface QualityControllerCallback: Callback {

    fun onQualityChanged()

    fun onQualityError()

}
