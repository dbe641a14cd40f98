package unnamed

import com.hikvision.hikconnect.audioprocess.manage.model.PcmModel
import com.hikvision.hikconnect.sdk.app.listfragment.BaseRecycleViewAdapter

/** The screen that records, renames, deletes and plays the custom sounds. */
interface CustomAudioContract {

    interface CustomAudioCallback : DeviceListContract.View2 {
        val adapter: BaseRecycleViewAdapter<PcmModel>

        fun showPcmModels(models: List<PcmModel>) = showList(models)

        /** No sound is recorded yet. */
        fun showLoadFailed() = showEmptyList()

        fun updateRecordButton(isRecording: Boolean)

        fun showRenameDialog(title: String, oldName: String?, customFilePath: String, extra: String, isDirty: Boolean)
    }
}
