/*
 * Declares the presenter and view for a list of PcmModel entries, built on DeviceListContract. The
 * view's refreshView chooses between the empty view and the content from adapter.items, so the
 * adapter must hold the current list before it is called.
 */
package unnamed

import com.hikvision.hikconnect.audioprocess.config.widget.CustomAudioConfigResultModel
import com.hikvision.hikconnect.audioprocess.manage.model.PcmModel
import com.hikvision.hikconnect.sdk.app.listfragment.BaseRecycleViewAdapter

interface AudioConfigContract : DeviceListContract {

    interface AudioConfigPresenter : DeviceListContract.Presenter {
        fun loadPcmModels()
    }

    interface AudioConfigView : DeviceListContract.View2 {
        fun showConfigs(ret: ArrayList<CustomAudioConfigResultModel>)

        val adapter: BaseRecycleViewAdapter<PcmModel>

        /**
         * Hands the models to showList unchanged.
         */
        fun showPcmModels(models: List<PcmModel>) = showList(models)

        /** Shows the list as it now is (the empty view when it holds nothing). */
        fun refreshView() = if (adapter.items.isEmpty()) showEmptyList() else showListContent()
    }
}
