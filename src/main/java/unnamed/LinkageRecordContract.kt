package unnamed

import com.hikvision.hikconnect.sdk.data.PageList
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.LinkageRecordInfo

/** The records of the automations (smart linkages) that ran, a page at a time. */
interface LinkageRecordContract {

    interface View : MvpContract.View2 {
        /** The first page. */
        fun showRecords(records: PageList<LinkageRecordInfo>)

        /** The first page could not be loaded. */
        fun showEmptyView()

        /** A further page. */
        fun appendRecords(records: PageList<LinkageRecordInfo>)

        /** A further page could not be loaded. */
        fun showNoData()
    }

    interface Presenter : MvpContract.Presenter
}
