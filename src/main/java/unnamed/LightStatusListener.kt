/*
 * Callback that SupplementLightComponent notifies after it changes the stored light status.
 */
package unnamed

interface LightStatusListener : ControllerCallback {

    fun onLightStatusChanged()
}
