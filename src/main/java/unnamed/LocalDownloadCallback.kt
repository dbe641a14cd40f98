/*
 * Listener told by LocalDownloadController whenever a playback download event arrives.
 */
package unnamed

interface LocalDownloadCallback : ComponentListener {

    fun onDownloadChanged()
}
