/*
 * Lists locally stored PCM voice recordings and lets the user play, rename, delete and record
 * them. Data comes from CustomAudioManagePresenter, and each row's callbacks either start playback
 * or open a shared rename/delete popup. Playback runs as an Rx Observable on the io scheduler,
 * with its results delivered on the main thread. Recording, once RECORD_AUDIO is granted, takes
 * audio focus, configures RecordHelper's engine and streams PCM into a new file, using the static
 * state in RecordHelper and the presenter's playing, cacheFileName and dialog fields. The rename
 * dialog stores a PcmModel keyed by the file's MD5 through CustomAudioLoader and then reloads the
 * list.
 */
package com.hikvision.hikconnect.audioprocess.manage

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.audio.AudioCodecParam
import com.hikvision.hikconnect.audioprocess.manage.model.PcmModel
import com.hikvision.hikconnect.audioprocess.recorder.RecordEngineHelper
import com.hikvision.hikconnect.library.view.LoadingContentLayout
import com.hikvision.hikconnect.library.view.pulltorefresh.IPullToRefresh
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshRecyclerView
import com.hikvision.hikconnect.sdk.app.BasePresenter
import com.hikvision.hikconnect.sdk.app.listfragment.BaseListFragment
import com.hikvision.hikconnect.sdk.app.listfragment.BaseRecycleViewAdapter
import com.hikvision.hikconnect.sdk.util.MD5Util
import com.hikvision.hikconnect.sdk.util.Utils
import com.hikvision.hikconnect.sdk.widget.CommonEditText
import com.hikvision.hikconnect.sdk.widget.TitleBar
import io.reactivex.Observable
import java.io.File
import java.io.FileOutputStream
import unnamed.AppAlertDialog
import unnamed.AudioManagerAdapter
import unnamed.CustomAudioContract
import unnamed.CustomAudioLoader
import unnamed.CustomAudioPopWindow
import unnamed.CustomAudioRecordDialog
import unnamed.LocalInfo
import unnamed.PermissionResultListener
import com.hikvision.hikconnect.R
import unnamed.RecordHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CustomAudioManageFragment : BaseListFragment<PcmModel>(), CustomAudioContract.CustomAudioCallback {
    /**
     * Built on first use with a width of 160dp and reused for every row; its click listeners are
     * reassigned each time a row's menu opens, so the callbacks act on the row that was tapped
     * last.
     */
    private val editPopupWindow by lazy { CustomAudioPopWindow(requireContext(),
        Utils.dp2px(context, 160f)
    ) }
    override fun getLayoutId(): Int {
        return R.layout.fragment_audio_manager
    }

    @SuppressLint("LongLogTag", "CheckResult")
    override fun createAdapter(): BaseRecycleViewAdapter<PcmModel> {
        // The first lambda plays the row at a position; the second opens the edit popup for a
        // position, anchored at the tapped view.
        return AudioManagerAdapter({ position ->
            val presenter = presenter as CustomAudioManagePresenter
            // Positions past the end of the adapter's list only show a play-failed toast, so no
            // index lookup is attempted.
            if (position >= presenter.view.getListAdapter().items.size) {
                presenter.view.showToast(R.string.play_failed)
            } else {
                val pcmModel: PcmModel = presenter.view.getListAdapter().items[position] as PcmModel
                // Same values as the recording setup under the record button: 8000 Hz, 2-byte
                // samples, one channel, which is 8000 × 2 × 1 = 16000 bytes of PCM per second.
                val audioParam = AudioCodecParam()
                audioParam.nCodecType = 0
                audioParam.nSampleRate = 8000
                audioParam.nBitRate = 128000
                audioParam.nBitWidth = 2
                audioParam.nChannel = 1
                // PlaySubscriber does its work on the io scheduler; PlayStateConsumer and
                // PlayErrorLogger receive the results on the main thread.
                val disposable =
                    Observable.create(CustomAudioManagePresenter.PlaySubscriber(presenter, position, audioParam,pcmModel))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(CustomAudioManagePresenter.PlayStateConsumer(presenter, position),
                            CustomAudioManagePresenter.PlayErrorLogger)
                // The subscription is handed to the presenter, so its lifetime is tracked there
                // rather than in this fragment.
                presenter.addDisposable(disposable)
            }
        }) { position, sender ->
        val renameCallback: () -> Unit = {
            val audioModel = adapter.items[position]
            showRenameDialog(
                getString(R.string.rename_voice_file_tip),
                audioModel.customName,
                audioModel.localPath,
                audioModel.extra,
                false
            )
            editPopupWindow.dismiss()
        }

        // The row is looked up again when the user confirms, using the position captured when the
        // menu was opened.
        val deleteCallback: () -> Unit = {
            // 弹窗询问是否删除
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.delete_local_voice_tips)
                .setPositiveButton(
                    R.string.kConfirm
                ) { dialog, _ ->
                    val localPath = adapter.items[position].localPath
                    // Deletes the recording from disk, then reloads the list through the presenter
                    // so the row goes away.
                    val file = File(localPath)
                    file.delete()
                    onPullRefresh(true)
                    dialog.dismiss()
                }
                .setNegativeButton(
                    R.string.kCancel
                ) { dialog, _ ->
                    dialog.dismiss()
                }
                .create().show()
            editPopupWindow.dismiss()
        }
        // Delete and rename share one popup view, so both listeners are replaced on every open.
        editPopupWindow.contentView.findViewById<TextView>(R.id.tv_custom_audio_pop_window_delete).setOnClickListener(
            CustomAudioPopWindow.CallbackClickListener(deleteCallback)
        )
        editPopupWindow.contentView.findViewById<TextView>(R.id.tv_custom_audio_pop_window_rename).setOnClickListener(
            CustomAudioPopWindow.CallbackClickListener(renameCallback)
        )

        // Shifts the popup left by half its 160dp width from the anchor's centre. Example: anchor
        // 200px wide at density 2 gives 100 − 160 = −60, so the 320px popup spans −60..260 and is
        // centred at 100.
        editPopupWindow.showAsDropDown(sender,sender.width/2-Utils.dp2px(context, 80f),0)
        }
    }

    override fun createPresenter(): BasePresenter {
        return CustomAudioManagePresenter(this)
    }

    override fun initView() {
        // Fills the base list fragment's fields from the inflated layout, so it needs a view to
        // exist.
        pullRefreshRecycler =  view?.findViewById<PullToRefreshRecyclerView>(R.id.rv_audio_manage)
        loadingLayout =view?.findViewById<LoadingContentLayout>(R.id.ll_loading_content)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only pulling from the top is allowed.
        pullRefreshRecycler?.mode = IPullToRefresh.Mode.PULL_FROM_START
        val titleBar = requireView().findViewById<TitleBar>(R.id.title_bar)
        titleBar.setTitle(R.string.custom_voice_management)
        titleBar.addBackButton()
        // First load of the list, done as soon as the view is ready.
        onPullRefresh(true)
        requireView().findViewById<TextView>(R.id.tv_audio_manage_record).setOnClickListener {
            // Only RECORD_AUDIO is requested; both denial callbacks are empty, so refusing it
            // leaves the screen unchanged.
            checkAndRequestPermissions(object :
                PermissionResultListener {

                @SuppressLint("LongLogTag")
                override fun onRationaleDenied() {

                }

                @SuppressLint("LongLogTag")
                override fun onDenied() {
                }

                @SuppressLint("LongLogTag")
                override fun onGranted() {
                    val presenter = presenter as CustomAudioManagePresenter
                    val saveSuccess =
                        getString(R.string.voice_record_complete)
                    // 开始录音
                    val fm = requireFragmentManager()
                    // When RecordHelper reports it is active, the presenter's RefreshAction runs
                    // through it before a new recording is considered.
                    if (RecordHelper.isActive()) {
                        RecordHelper.runIfActive(CustomAudioManagePresenter.RefreshAction(presenter))
                    }
                    // presenter.playing is also set by a successful recording below, so tapping
                    // during a recording does not start a second one.
                    if (!presenter.playing) {
                        val audioParam = AudioCodecParam()
                        audioParam.nCodecType = 0
                        audioParam.nSampleRate = 8000
                        audioParam.nBitRate = 128000
                        audioParam.nBitWidth = 2
                        audioParam.nChannel = 1
                        //生成录音文件名,创建文件夹，存储所有的录音文件
                        val audioDirStr = LocalInfo.getInstance().getStoragePath()
                        // Every recording goes into a customAudio subfolder of the storage path,
                        // which is created when missing.
                        val dir = File(audioDirStr, "customAudio")
                        if (!dir.exists()) {
                            dir.mkdirs()
                        }
                        val dirStr = dir.absolutePath + "/"
                        // The full path is kept on the presenter so later actions, such as
                        // deleting the cache, can reach the same file.
                        presenter.cacheFileName = dirStr + CustomAudioManagePresenter.createCacheFileName() + ".pcm"
                        val path = presenter.cacheFileName
                        //录音的录音监听
                        val focusAction = CustomAudioManagePresenter.StopAndDeleteAction(presenter)
                        // Losing audio focus runs StopAndDeleteAction through this listener; focus
                        // is requested as a transient gain on the system stream.
                        RecordHelper.focusListener = RecordHelper.FocusChangeHandler(focusAction)
                        RecordHelper.audioManager().requestAudioFocus(
                            RecordHelper.focusListener,
                            AudioManager.STREAM_SYSTEM,
                            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                        )
                        // The engine is opened and configured before the output callback is set
                        // and recording starts.
                        RecordHelper.engine().open()
                        RecordHelper.engine().setMicroPhone(1)
                        RecordHelper.engine().setAECType(1)
                        RecordHelper.engine().setIntercomType(1)
                        RecordHelper.engine().setAudioParam(audioParam, 1)
                        // A new stream to the fresh path is opened only when RecordHelper holds
                        // none.
                        if (RecordHelper.outputStream == null) {
                            RecordHelper.outputStream =
                                FileOutputStream(path)
                        }
                        // 录音数据写入输出流
                        RecordEngineHelper.setRecordPcmCallBack(RecordHelper.engine(), RecordHelper.outputStream)
                        // A result of 0 counts as success. Both the shared recording flag and
                        // presenter.playing take that outcome, so a non-zero result leaves the
                        // button unchanged and shows no dialog.
                        val record_ret = RecordHelper.engine().startRecord()
                        RecordHelper.recording.set(record_ret == 0)
                        presenter.playing = record_ret == 0
                        if (presenter.playing) {
                            presenter.view.updateRecordButton(true)
                            // The record dialog is created once with a DurationCallback that
                            // carries the completion text, then reused for later recordings.
                            if (presenter.dialog == null) {

                                val dismissDispose =
                                    CustomAudioManagePresenter.DurationCallback(presenter, saveSuccess)
                                presenter.dialog = CustomAudioRecordDialog(dismissDispose)
                            }
                            // isVisible is nullable here, and the dialog is shown only when it is
                            // explicitly false.
                            val state = presenter.dialog?.isVisible
                            if (state == false) {
                                presenter.dialog?.show(fm, "customAudioRecordDialog")
                            }
                        }
                    }
                }

            }, *arrayOf(Manifest.permission.RECORD_AUDIO))
        }
        // Shows a plain information dialog about voice reminders.
        requireView().findViewById<ImageView>(R.id.iv_audio_manage_record_tip).setOnClickListener {
            val alertDialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.voice_remind)
                .setMessage(R.string.voice_remind_tips)
                .setPositiveButton(R.string.kConfirm) { dialog, _ ->
                    dialog.dismiss()
                }.create()
            alertDialog.show()
        }
    }

    /**
     * Reloads the list when both storage permissions were part of the request and the first two
     * grant results are both granted, whatever order they came in.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
            permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE) &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED &&
            grantResults[1] == PackageManager.PERMISSION_GRANTED
        ) {
            onPullRefresh(true)
        }
    }

    /**
     * isDirty marks a fresh recording: cancelling, or being unable to show the dialog, deletes its
     * file. Renaming an existing row passes false, so its file is kept.
     */
    override fun showRenameDialog(
        title: String,
        oldName: String?,
        customFilePath: String,
        extra: String,
        isDirty: Boolean
    ) {
        val context= getContext()
        // When no dialog can be shown, a dirty file is deleted, so an unnamed
        // recording is not left on disk.
        if (!Utils.canShowDialog()) {
            val path = customFilePath
            val fileState = File(path)
            if (isDirty && fileState.isFile) {
                fileState.delete()
            }
            return
        }
        val customNameView: View =
            View.inflate(activity, R.layout.common_dialog_verify_editview_layout, null)
        val customNameEditText: CommonEditText =
            customNameView.findViewById(R.id.password_text)
        // Plain text input, prefilled with the current name, which may be null.
        customNameEditText.inputType = InputType.TYPE_CLASS_TEXT
        customNameEditText.setText(oldName)
        // 输入内容超过 24 字节时截掉最后一个字符
        customNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(
                charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (charSequence != null) {
                    val addCarNum = charSequence.toString()
                    // The limit counts UTF-8 bytes, not characters. setText fires this watcher
                    // again, so input keeps losing its last character until it fits: 30 ASCII
                    // letters end at 24, and 9 CJK characters (27 bytes) end at 8 (24 bytes).
                    val utf8Bytes = addCarNum.toByteArray(Charsets.UTF_8)
                    if (utf8Bytes.size > 24) {
                        customNameEditText.setText(
                            charSequence.subSequence(
                                0,
                                charSequence.length - 1
                            ).toString()
                        )
                        // Replacing the text resets the cursor, so it is moved back to the end.
                        customNameEditText.setSelection(customNameEditText.text.toString().length)
                    }
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        val dialog = AppAlertDialog.PasswordDialogBuilder(requireActivity())
            .applyDefaultStyle().setTitle(title).setView(customNameView)
            .setPositiveButton(R.string.kConfirm, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    val fileName = customNameEditText.text.toString()
                    // An empty name shows a toast and saves nothing.
                    if (TextUtils.isEmpty(fileName)) {
                        showToast(R.string.company_addr_is_empty)
                        return
                    }
                    val md5PcmModel: PcmModel?
                    //保存pcm到本地
                    val fileCustomName: File = File(customFilePath)
                    val oldFileName = fileCustomName.name
                    val oldFileNameFix = customFilePath
                    // The model is found by the MD5 of the file's contents. If one exists, only
                    // its customName changes; otherwise a new model gets this file's name, path
                    // and extra.
                    val fileMd5 = MD5Util.getFileMd5(fileCustomName)
                    val md5Query = CustomAudioLoader.getModel(fileMd5)
                    if (md5Query == null) {
                        val pcmModel = PcmModel()
                        pcmModel.md5 = fileMd5
                        pcmModel.fileName = oldFileName
                        pcmModel.customName = fileName
                        pcmModel.localPath = oldFileNameFix
                        pcmModel.extra =extra
                        md5PcmModel = pcmModel
                    } else {
                        md5PcmModel = md5Query
                        md5PcmModel.customName = fileName
                    }
                    // After saving, the list is reloaded so the new name appears.
                    CustomAudioLoader.saveModel(md5PcmModel)
                    onPullRefresh(true)
                    dialog.dismiss()
                }
            })
            .setNegativeButton(R.string.kCancel, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    // Only a fresh recording is removed on cancel; renaming an existing file never
                    // deletes it.
                    if (isDirty) {
                        val path = customFilePath
                        val fileDel: File = File(path)
                        if (fileDel.isFile) {
                            fileDel.delete()
                        }
                    }
                }
            })
            .create()
        dialog.show()
    }

    /**
     * needUpdate is not read; every call reloads through the presenter and, if RecordHelper is
     * active, runs an empty action through it.
     */
    override fun onPullRefresh(needUpdate: Boolean) {
        val presenter = presenter as CustomAudioManagePresenter
        presenter.loadPcmModels()
        if (RecordHelper.isActive()) {
            RecordHelper.runIfActive {}
        }
    }


    /**
     * While recording the button shows the end label with no icon; otherwise it shows the start
     * label with the record icon on its left.
     */
    override fun updateRecordButton(isRecording: Boolean) {
        if (isRecording) {
            requireView().findViewById<TextView>(R.id.tv_audio_manage_record).text = getString(R.string.end_record_voice)
            requireView().findViewById<TextView>(R.id.tv_audio_manage_record).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            requireView().findViewById<TextView>(R.id.tv_audio_manage_record).text = getString(R.string.start_record_voice)
            requireView().findViewById<TextView>(R.id.tv_audio_manage_record).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_click_to_record, 0, 0, 0);
        }
    }

    /**
     * If the presenter is still marked as playing when the fragment stops, DeleteCacheAction is
     * handed to RecordHelper.runOnStop.
     */
    override fun onStop() {
        super.onStop()
        val presenter = presenter as CustomAudioManagePresenter
        if (presenter.playing) {
            RecordHelper.runOnStop(CustomAudioManagePresenter.DeleteCacheAction(presenter))
        }
    }

    /**
     * Same empty runIfActive call as in onPullRefresh, made when the fragment leaves its activity.
     */
    override fun onDetach() {
        super.onDetach()
        if (RecordHelper.isActive()) {
            RecordHelper.runIfActive {}
        }
    }

    companion object
}
