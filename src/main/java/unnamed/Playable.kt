package unnamed

/** A page of the entrance live view that its controller shows or hides as fullscreen changes. */
interface Playable : Callback {
    fun onShow()

    fun onHide()
}
