package unnamed

import com.hikvision.hikconnect.axiom2.http.bean.HostStatusResp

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

        /** The hub's own state, for the status panel. */
        fun showHostStatus(status: HostStatusResp.HostStatus)

        /** Whether the hub takes a panic alarm from the app. */
        fun showOneKeyAlarm(supported: Boolean)
    }

    interface Presenter : BaseView.MvpPresenter
}
