package unnamed

/** The message header: its tabs (call log, service messages, Pyronix messages) with their latest item. */
interface MessageHeaderContract {

    interface View : MvpContract.View2 {
        /** The tabs' states changed: show the visible ones again. */
        fun onRefresh()
    }

    interface Presenter : MvpContract.Presenter
}
