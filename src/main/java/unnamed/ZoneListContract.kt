/*
 * Declares what a zone list view must offer: zone and subsystem lists, waiting and failure
 * feedback, refresh, and the selected subsystem id.
 */
package unnamed

import com.hikvision.hikconnect.acusence.main.model.ZoneInfo

interface ZoneListContract {

    interface View2 : MvpContract.View2 {

        fun refreshList()

        fun showZones(list: List<ZoneInfo>)

        fun showOperationWaiting()

        fun showZoneRefreshFailed(errorCode: String)

        fun showSubsystems(list: List<SubsysInfo>)

        fun getCurrentSubsystemId() : Int
    }

    interface Presenter : MvpContract.Presenter {

    }
}
