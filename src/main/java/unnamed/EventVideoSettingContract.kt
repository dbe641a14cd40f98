package unnamed

import com.hikvision.hikconnect.axiom2.http.bean.EventRecordCapResp
import com.hikvision.hikconnect.axiom2.http.bean.EventRecordInfo
import com.hikvision.hikconnect.axiom2.http.bean.StreamingChannel
import com.hikvision.hikconnect.axiom2.http.bean.StreamingChannelCap
import com.hikvision.hikconnect.axiom2.model.ChannelInfo

/** The hub cameras' event-video settings: which camera, its stream's video and its event recording. */
class EventVideoSettingContract {

    interface View : BaseView.PresenterView {

        /** The cameras that have a stream; null when they could not be read. */
        fun showChannels(channels: List<ChannelInfo>?)

        fun showStreamingChannelCap(cap: StreamingChannelCap)

        fun showEventRecordCap(cap: EventRecordCapResp)

        fun showEventRecordInfo(info: EventRecordInfo)

        fun showStreamingChannel(channel: StreamingChannel)

        /** Both settings were saved; isForce is the flag the save was asked with. */
        fun onSaveResult(isForce: Boolean)
    }

    interface Presenter : BaseView.MvpPresenter
}
