package unnamed

import com.hikvision.hikconnect.audioprocess.config.widget.CustomAudioConfigResultModel

interface AudioConfigContract : DeviceListContract {

    interface AudioConfigPresenter : DeviceListContract.Presenter

    interface AudioConfigView : DeviceListContract.View2 {
        /**
         * Receives the config results as an ArrayList.
         */
        fun showConfigs(ret: ArrayList<CustomAudioConfigResultModel>)
    }
}
