package unnamed

import com.hikvision.hikconnect.audioprocess.config.channel.model.ChannelCameraInfoModel

interface AudioSettingContract : DeviceListContract {

    interface AudioSettingPresenter : DeviceListContract.Presenter {
        fun loadChannels(deviceSerial: String)
    }

    /** The channel list with the channels' custom-sound state. */
    interface AudioSettingView : DeviceListContract.View2 {
        fun showChannels(channels: List<ChannelCameraInfoModel>) = showList(channels)

        fun showLoadFailed() = showLoadError()

        /** The device takes custom sounds; the channel list loads on its own. */
        fun onCustomAudioSupported() {
        }
    }

    /** The channel list screen. */
    interface View : AudioSettingView
}
