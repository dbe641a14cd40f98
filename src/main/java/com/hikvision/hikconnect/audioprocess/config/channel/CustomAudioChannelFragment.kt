/*
 * Shows a pull-to-refresh list of a device's channels in which tapping a row toggles its selected
 * flag, and turns the selected rows into ChannelAudioParam objects for CustomAudioConfigActivity.
 * When the view is created, it reads the serial, resets the presenter's supportHttpsAudioUrl to
 * false, runs a capability query off the main thread with presenter-owned consumers, and loads the
 * channels. The config screen is started from the host activity with request code 1001, and an OK
 * result there closes that activity.
 */
package com.hikvision.hikconnect.audioprocess.config.channel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.hikvision.hikconnect.audioprocess.config.CustomAudioConfigActivity
import com.hikvision.hikconnect.audioprocess.config.channel.model.ChannelAudioParam
import com.hikvision.hikconnect.audioprocess.config.channel.model.ChannelCameraInfoModel
import com.hikvision.hikconnect.library.view.LoadingContentLayout
import com.hikvision.hikconnect.library.view.pulltorefresh.IPullToRefresh
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshRecyclerView
import com.hikvision.hikconnect.sdk.app.BasePresenter
import com.hikvision.hikconnect.sdk.app.listfragment.BaseListFragment
import com.hikvision.hikconnect.sdk.app.listfragment.BaseRecycleViewAdapter
import com.hikvision.hikconnect.sdk.widget.TitleBar

import io.reactivex.Observable

import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AudioChannelAdapter
import unnamed.AudioSettingContract
import com.hikvision.hikconnect.R
import io.reactivex.schedulers.Schedulers

class CustomAudioChannelFragment : BaseListFragment<ChannelCameraInfoModel>(), AudioSettingContract.View {

    /**
     * This stays empty until onViewCreated reads the arguments, and also when no serial was
     * passed. The same value goes to the presenter and to the config screen.
     */
    private var deviceSerial: String = ""

    override fun getLayoutId(): Int = R.layout.fragment_audio_channel

    @SuppressLint("LongLogTag", "CheckResult")
    override fun createAdapter(): BaseRecycleViewAdapter<ChannelCameraInfoModel>  {
        // The adapter reports the tapped position. That row's selected flag is flipped in place
        // and only that row is redrawn.
        return AudioChannelAdapter {
            val channel = adapter.data[it]
            adapter.data[it].selected = !channel.selected
            adapter.notifyItemChanged(it)
        }
    }

    override fun createPresenter(): BasePresenter {
        return CustomAudioChannelPresenter(this)
    }

    override fun initView() {
        // Both views are looked up through the fragment's view, so they stay null if this runs
        // before the view exists.
        pullRefreshRecycler = view?.findViewById<PullToRefreshRecyclerView>(R.id.rv_audio_channel)
        loadingLayout = view?.findViewById<LoadingContentLayout>(R.id.ll_loading_content)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pullRefreshRecycler?.mode = IPullToRefresh.Mode.PULL_FROM_START
        view.findViewById<TitleBar>(R.id.title_bar).run {
            setTitle(R.string.custom_voice_select_channel)
            addBackButton()
        }
        view.findViewById<TextView>(R.id.tv_audio_channel_bottom).setOnClickListener {
            val selectChannelList = mutableListOf<ChannelCameraInfoModel>()
            adapter.data.forEach {
                if (it.selected) {
                    selectChannelList.add(it)
                }
            }
            // With nothing selected, the user gets a hint and no screen is opened.
            if (selectChannelList.isEmpty()) {
                showToast(R.string.select_channel_tips)
                return@setOnClickListener
            }
            val selectChannel = mutableListOf<ChannelAudioParam>()
            selectChannelList.forEach { channelModel ->
                selectChannel.add(ChannelAudioParam().apply {
                    id = channelModel.cameraInfo?.channelNo.toString()
                    name = channelModel.cameraInfo?.cameraName ?: ""
                    // Only the first audioType entry becomes the codec, and any other missing
                    // value falls back to an empty string.
                    codec = channelModel.audioTypeInfo?.audioType?.get(0) ?: ""
                    sampleRate = channelModel.audioTypeInfo?.samplingRate ?: ""
                    channelNo = channelModel.audioTypeInfo?.AudioChannelNum ?: ""
                    bitrate = channelModel.audioTypeInfo?.bitRate ?: ""
                    encoding = channelModel.audioTypeInfo?.samplingBits ?: ""
                    format = channelModel.audioTypeInfo?.AudioFileMaxCapacity ?: ""
                    // The flag is read when the button is clicked, so it holds the false set in
                    // onViewCreated unless the presenter has changed it since.
                    enabled = (presenter as CustomAudioChannelPresenter).supportHttpsAudioUrl
                })
            }
            // The result goes to the host activity, which forwards it back to this fragment
            val hostActivity = requireActivity()
            hostActivity.startActivityForResult(
                    Intent(hostActivity, CustomAudioConfigActivity::class.java)
                            .putExtra("com.hikvision.hikconnect.EXTRA_DEVICE_SERIAL", deviceSerial)
                            .putParcelableArrayListExtra("EXTRA_AUDIO_PARAM", ArrayList(selectChannel)),
                    1001)
        }
        // The serial must be read before the capability query and the first load below, because
        // both use it.
        deviceSerial = arguments?.getString("com.hikvision.hikconnect.EXTRA_DEVICE_SERIAL") ?: ""
        (presenter as CustomAudioChannelPresenter).supportHttpsAudioUrl = false
        (presenter as CustomAudioChannelPresenter).addDisposable(
                Observable.fromCallable(CustomAudioChannelPresenter.AlarmHostCapCallable(presenter as CustomAudioChannelPresenter, deviceSerial))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                CustomAudioChannelPresenter.AudioAlarmCapConsumer(presenter as CustomAudioChannelPresenter),
                                CustomAudioChannelPresenter.DeviceAbilityErrorConsumer(presenter as CustomAudioChannelPresenter)
                        )
        )
        // The first load starts at once instead of waiting for a pull gesture.
        onPullRefresh(true)
    }

    /**
     * The first load and every pull gesture call the presenter with the same serial, and the
     * refresh flag is ignored.
     */
    override fun onPullRefresh(refresh: Boolean) {
        (presenter as CustomAudioChannelPresenter).loadChannels(deviceSerial)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 1001, the config screen started above, is handled. An OK result closes the
        // host activity, and any other result leaves the channel list open.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                activity?.finish()
            }
        }
    }

    companion object
}
