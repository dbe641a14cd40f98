/*
 * Callbacks for playback events; an implementer must define all ten methods, and the listeners
 * shown here leave most of them empty.
 */
package unnamed

interface ControlListener {
    fun onPlayStart()
    fun onFullScreenChanged(selected: Boolean, fullScreen: Boolean)
    fun onStop()
    fun onStatusChanged(status: Int)
    fun onReset()
    fun onSeek(time: Int);
    fun onResume();
    fun onRecordStart();
    fun onRecordStop();
    fun onCapture();
}
