package unnamed

/**
 * The hub's main screen: its areas (subsystems) with their arming state, and its zones,
 * peripherals and relay outputs.
 */
interface Axiom2MainContract {

    interface View : BaseView.PresenterView {
        /** The presenter's area list changed. */
        fun showSubsystems()

        /** The presenter's device list changed. */
        fun showDevices()
    }

    interface Presenter : BaseView.MvpPresenter
}
