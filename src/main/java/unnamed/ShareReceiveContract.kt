package unnamed

import android.content.Context
import com.hikvision.hikconnect.sdk.pre.model.share.RequestShareReceiveInfo
import com.hikvision.hikconnect.sdk.pre.model.share.ShareReceiveInfo
import com.hikvision.hikconnect.share.MergeRequestShareList

/** The received-shares page (ShareReceiveListActivity) and its presenter. */
interface ShareReceiveContract {

    interface View : MvpContract.View2 {
        fun showMergedList(mergeShareList: MergeRequestShareList)

        /** The lists after a share or request was handled; the channel list is refreshed too. */
        fun showShareList(shareReceiveInfos: MutableList<ShareReceiveInfo>, shareRequestList: MutableList<RequestShareReceiveInfo>)

        fun showRequestList(shareReceiveInfos: MutableList<ShareReceiveInfo>, shareRequestList: MutableList<RequestShareReceiveInfo>)

        fun getContext(): Context
    }

    interface Presenter : MvpContract.Presenter {
        fun loadShareList()

        fun deleteShare(receiveInfo: ShareReceiveInfo?)

        fun rejectShare(receiveInfo: ShareReceiveInfo?)

        /** pushedSerials: the requests whose camera permissions the user already set. */
        fun acceptRequest(info: RequestShareReceiveInfo?, pushedSerials: List<String>)

        fun rejectRequest(info: RequestShareReceiveInfo?)
    }
}
