/*
 * Shows a list of PcmModel recordings, lets the user play one and pick one, then applies the pick
 * to every channel in the channel parameters passed in the fragment arguments. On the bottom tap,
 * each channel takes one of four paths: download a matching cached file, resample then encode,
 * encode the source directly, or record a failure. The presenter's configRequest list and
 * channelParams are shared by all paths. Each path passes the same channel total to
 * configCustomAudio. The presenter then reports results through showConfigs, which opens a dialog
 * that ends the host activity with RESULT_OK.
 */
package com.hikvision.hikconnect.audioprocess.config

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import com.hikvision.audio.AudioCodecParam
import com.hikvision.hikconnect.audioprocess.config.channel.model.ChannelAudioParam
import com.hikvision.hikconnect.audioprocess.config.widget.CustomAudioConfigResultModel
import com.hikvision.hikconnect.audioprocess.manage.CustomAudioManageActivity
import com.hikvision.hikconnect.audioprocess.manage.model.PcmModel
import com.hikvision.hikconnect.library.view.LoadingContentLayout
import com.hikvision.hikconnect.library.view.pulltorefresh.IPullToRefresh
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshRecyclerView
import com.hikvision.hikconnect.sdk.app.BasePresenter
import com.hikvision.hikconnect.sdk.app.listfragment.BaseListFragment
import com.hikvision.hikconnect.sdk.app.listfragment.BaseRecycleViewAdapter
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.customaudio.CustomAudioConfigRequest
import com.hikvision.hikconnect.sdk.widget.TitleBar
import io.reactivex.Observable
import unnamed.AudioConfigAdapter
import unnamed.AudioConfigContract
import unnamed.AudioConfigResultDialog
import unnamed.AudioParamConverter
import unnamed.AudioStateHolder
import unnamed.CustomAudioPaths
import unnamed.FileDownloader
import com.hikvision.hikconnect.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 语音选择fragment
 */
class CustomAudioConfigFragment : BaseListFragment<PcmModel>(),
    AudioConfigContract.AudioConfigView {

    /**
     * Read from the "EXTRA_AUDIO_PARAM" argument in onViewCreated. When it is null or empty,
     * onResume shows an empty list instead of loading, and a null value makes the bottom button do
     * nothing.
     */
    private var channelAudioParams: ArrayList<ChannelAudioParam>? = null

    /**
     * Becomes an empty string when the serial argument is missing, because of orEmpty.
     */
    private var deviceSerial: String = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_audio_config
    }

    @SuppressLint("LongLogTag", "CheckResult")
    override fun createAdapter(): BaseRecycleViewAdapter<PcmModel> {
        // The first callback plays the tapped item and the second toggles its selection.
        return AudioConfigAdapter(
            { position ->
                val configPresenter = presenter as CustomAudioConfigPresenter
                // Guards against a stale position so the list is never indexed out of range; the
                // user sees a play_failed toast instead.
                if (position >= configPresenter.view.adapter.items.size) {
                    configPresenter.view.showToast(R.string.play_failed)
                } else {
                    val pcmModel = configPresenter.view.adapter.items[position]
                    // 8 kHz, 16 bit, mono PCM
                    val codecParam = AudioCodecParam().apply {
                        // nCodecType is set directly as given. The bit rate matches the other
                        // fields: 8000 samples/s × 16 bits × 1 channel = 128000.
                        nCodecType = 0
                        nSampleRate = 8000
                        nBitRate = 128000
                        nBitWidth = 2
                        nChannel = 1
                    }
                    // Playback is built on an io thread and its results are observed on the main
                    // thread. The disposable is handed to the presenter through addDisposable.
                    Observable.create(PlaySubscriber(configPresenter, position, codecParam, pcmModel))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(PlayStateConsumer(configPresenter, position), PlayErrorConsumer)
                        .let { configPresenter.addDisposable(it) }
                }
            },
            { position ->
                val expand = adapter.items[position].selected
                // Flips the tapped row, then clears every other row, so at most one item is
                // selected. For example, with A selected, tapping B leaves only B selected, and
                // tapping B again leaves nothing selected.
                adapter.items[position].selected = !expand
                adapter.items.forEachIndexed { index, pcmModel ->
                    if (index != position) {
                        pcmModel.selected = false
                    }
                }
                // A full refresh is used because both the tapped row and the previously selected
                // row may have changed.
                adapter.notifyDataSetChanged()
            }
        )
    }

    override fun createPresenter(): BasePresenter {
        return CustomAudioConfigPresenter(this)
    }

    override fun initView() {
        // Both lookups go through view?., so each field stays null if the fragment has no view
        // yet.
        pullRefreshRecycler = view?.findViewById<PullToRefreshRecyclerView>(R.id.rv_audio_config)
        loadingLayout = view?.findViewById<LoadingContentLayout>(R.id.ll_loading_content)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only pull-down from the top triggers onPullRefresh.
        pullRefreshRecycler?.setMode(IPullToRefresh.Mode.PULL_FROM_START)

        val rootView = requireView()

        rootView.findViewById<TitleBar>(R.id.title_bar).run {
            setTitle(R.string.select_voice)
            // Opens the management screen. When the user returns, onResume reloads the list if
            // channel parameters exist.
            addRightTextButton(getString(R.string.management_voice)) {
                CustomAudioManageActivity.start(requireContext())
            }
            addBackButton()
        }

        rootView.findViewById<TextView>(R.id.tv_audio_config_bottom)
            .setOnClickListener {
                // Because the toggle keeps at most one item selected, find returns that single
                // choice or null.
                val select = adapter.items.find { pcmModel ->
                    pcmModel.selected
                }

                if (select == null) {
                    showToast(R.string.select_voice_tips)
                    return@setOnClickListener
                }

                (channelAudioParams ?: return@setOnClickListener).let { params ->
                    val configPresenter = presenter as CustomAudioConfigPresenter
                    // The serial is captured once per tap and passed to every channel path.
                    val serial = deviceSerial
                    // Shown before any channel work starts, including the synchronous resampling
                    // below.
                    configPresenter.view.showWaitingDialog()
                    // Entries from the previous tap are cleared, and channelParams is replaced, so
                    // each tap builds its request from this run only. Every path passes the same
                    // total, which lets configCustomAudio tell when all channels have reported.
                    configPresenter.configRequest.CustomAudioInfoList.clear()
                    // For example, with 3 channels every path ends in a call to
                    // configCustomAudio(serial, 3), either directly or through handleEncodeProcess
                    // or the download consumers.
                    val total = params.size
                    configPresenter.channelParams.clear()
                    configPresenter.channelParams.addAll(params)
                    configPresenter.channelParams.forEach { channelParam ->
                        val targetAudioParam = AudioParamConverter.toAudioParam(channelParam)
                        if (targetAudioParam != null) {
                            var cachedPcm: PcmModel? = null
                            val cacheUrl = configPresenter.findCachedUrl(
                                targetAudioParam, select, channelParam.enabled
                            ) { cachedPcm = it }
                            // A non-blank cacheUrl means a matching file already exists for this
                            // channel's parameters, so it is downloaded instead of converted.
                            // findCachedUrl sets cachedPcm through the callback.
                            if (cacheUrl.isNotBlank()) {
                                Log.d("CustomAudioManagePresenter", "handleConfig cacheUrl.isNotBlank()")
                                val name = select.name
                                val element = cachedPcm
                                val channelId = channelParam.id
                                // The download goes to a temp path named after the current time in
                                // milliseconds. Both the success and error consumers receive
                                // total, so a failed download still takes part in the count.
                                FileDownloader.downloadFile(
                                    cacheUrl,
                                    CustomAudioPaths.getTempPath(System.currentTimeMillis().toString())
                                )
                                    .subscribe(
                                        ConfigDownloadConsumer(
                                            configPresenter, name, cacheUrl, channelId, element, serial, total
                                        ),
                                        ConfigDownloadErrorConsumer(configPresenter, element, cacheUrl, serial, total)
                                    )
                                    .let { configPresenter.addDisposable(it) }
                            } else if (targetAudioParam.sampleRate != 8000) {
                                // resample the 8 kHz source to the channel's sample rate
                                val resamplePath = CustomAudioPaths.getRsPath(
                                    "PCM-" + channelParam.channelNo + "-" + System.currentTimeMillis()
                                )
                                // Runs inline in the click handler and returns a Boolean. Each
                                // channel that needs resampling is processed before the loop moves
                                // on to the next channel.
                                val resampled = configPresenter.audioProcessDelegate.resample(
                                    targetAudioParam.sampleRate,
                                    AudioParamConverter.createDefaultAudioParam(),
                                    select.pcmPath,
                                    resamplePath
                                )
                                // Called after every resample attempt, whether it succeeded or
                                // failed.
                                configPresenter.audioProcessDelegate.release()
                                if (resampled) {
                                    configPresenter.handleEncodeProcess(
                                        serial, channelParam, targetAudioParam, resamplePath, total, select
                                    )
                                } else {
                                    Log.d("CustomAudioManagePresenter", "handleConfig resample failed")
                                    // A failed channel still adds one entry with
                                    // localProcessStatus false and calls configCustomAudio, so
                                    // the finished count can still reach total.
                                    configPresenter.configRequest.CustomAudioInfoList.add(
                                        CustomAudioConfigRequest.CustomAudioConfigReqParam().apply {
                                            localProcessStatus = false
                                        }
                                    )
                                    configPresenter.configCustomAudio(serial, total)
                                }
                            } else {
                                // The channel already uses 8000 Hz, so the selected file's pcmPath
                                // is encoded without resampling.
                                configPresenter.handleEncodeProcess(
                                    serial, channelParam, targetAudioParam, select.pcmPath, total, select
                                )
                            }
                        } else {
                            // Used when toAudioParam returns null for the channel. It adds the
                            // same failure entry that a failed resample adds.
                            Log.d("CustomAudioManagePresenter", "handleConfig targetAudioParam failed")
                            configPresenter.configRequest.CustomAudioInfoList.add(
                                CustomAudioConfigRequest.CustomAudioConfigReqParam().apply {
                                    localProcessStatus = false
                                }
                            )
                            configPresenter.configCustomAudio(serial, total)
                        }
                    }
                }
            }

        // Both arguments are read after the listeners are attached. The click handler reads the
        // fields only when tapped, and onResume runs after this method, so both see the loaded
        // values.
        channelAudioParams = arguments?.getParcelableArrayList("EXTRA_AUDIO_PARAM")
        deviceSerial = arguments?.getString("com.hikvision.hikconnect.EXTRA_DEVICE_SERIAL").orEmpty()
    }

    override fun onResume() {
        super.onResume()
        // Without channel parameters there is nothing to configure, so no models are loaded.
        if (channelAudioParams.isNullOrEmpty()) {
            showEmptyList()
            return
        }

        onPullRefresh(true)
    }

    /**
     * Models are reloaded the same way whatever the value of isRefresh.
     */
    override fun onPullRefresh(isRefresh: Boolean) {
        (presenter as CustomAudioConfigPresenter).loadPcmModels()

        // When AudioStateHolder is enabled, its callback is replaced with an empty lambda.
        if (AudioStateHolder.isEnabled) {
            AudioStateHolder.setCallback {}
        }
    }

    override fun onDetach() {
        super.onDetach()

        // Same replacement as in onPullRefresh, applied when the fragment detaches.
        if (AudioStateHolder.isEnabled) {
            AudioStateHolder.setCallback {}
        }
    }

    /**
     * The dialog's items are replaced with the results. The dialog is shown only when
     * fragmentManager is non-null.
     */
    override fun showConfigs(configs: ArrayList<CustomAudioConfigResultModel>) {
        audioConfigResultDialog.adapter.replaceItems(configs)
        fragmentManager?.let {
            audioConfigResultDialog.show(it, "audioConfigResultDialog")
        }
    }

    /**
     * Created lazily, once per fragment instance. Its callback sets RESULT_OK on the host activity
     * and finishes it.
     */
    private val audioConfigResultDialog by lazy {
        AudioConfigResultDialog {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
