/*
 * Lists the hub's cameras and lets the user change one camera's maximum frame rate and its
 * event-recording switch. onCreate creates the presenter and asks for the channel list, which
 * arrives in showChannels. Tapping a channel stores its streaming proxy id, clears the previous
 * stream and record, and asks the presenter for that channel's config. The presenter's answers
 * come back through the show* callbacks. Both capability and stream callbacks call
 * selectFrameRate, so the spinner ends up on the stream's rate whichever of the two arrives last.
 * Save writes the spinner's rate and the checkbox state back through saveChannelConfig, and
 * onSaveResult shows a toast.
 */
package com.hikvision.hikconnect.axiom2.setting.eventvideo

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.http.bean.EventRecordCapResp
import com.hikvision.hikconnect.axiom2.http.bean.EventRecordInfo
import com.hikvision.hikconnect.axiom2.http.bean.StreamingChannel
import com.hikvision.hikconnect.axiom2.http.bean.StreamingChannelCap
import com.hikvision.hikconnect.axiom2.model.ChannelInfo
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import unnamed.EventVideoSettingContract
import com.hikvision.hikconnect.R as AppResources

/**
 * The event-video parameters of the hub's cameras: the cameras with a stream are listed; the one
 * picked shows its stream and whether an event records video, which can be switched and saved.
 */
class EventVideoSettingActivity : BaseActivity(), EventVideoSettingContract.View {

    /**
     * Set in onCreate, before any listener that uses it can fire.
     */
    private lateinit var presenter: EventVideoSettingPresenter
    private val channels = ArrayList<ChannelInfo>()
    /**
     * Stays -1 until a channel is picked. It is the id used both to load and to save.
     */
    private var streamingChannelId = -1
    /**
     * Cleared on every pick, so a save cannot send the previous camera's stream.
     */
    private var streamingChannel: StreamingChannel? = null
    private var eventRecord: EventRecordInfo.EventRecord? = null
    /**
     * The parsed frame-rate options. Spinner position i stands for frameRates[i].
     */
    private val frameRates = ArrayList<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_event_video_setting_axiom2)
        val titleBar = findViewById<TitleBar>(AppResources.id.title_bar)
        titleBar.setTitle(AppResources.string.event_video_parameter_setting)
        titleBar.addBackButton()
        presenter = EventVideoSettingPresenter(this, this)
        findViewById<ListView>(AppResources.id.lv_event_video_channels).setOnItemClickListener { _, _, position, _ ->
            val channel = channels[position]
            // If the proxy id is missing or not a number (for example "abc"), the tap is ignored
            // and the earlier pick stays.
            streamingChannelId = channel.channelStatus?.streamingProxyChannelIdList?.get(0)?.streamingProxyChannelId?.toIntOrNull() ?: return@setOnItemClickListener
            // Both values are cleared before loading. Until the new stream arrives, save does
            // nothing; if no record arrives, save builds a new one.
            streamingChannel = null
            eventRecord = null
            findViewById<TextView>(AppResources.id.tv_event_video_channel).text = channel.channeConfig?.name
            findViewById<View>(AppResources.id.ly_event_video_config).visibility = View.VISIBLE
            presenter.loadStreamingConfig(streamingChannelId)
        }
        findViewById<Button>(AppResources.id.btn_event_video_save).setOnClickListener {
            // Save does nothing until the picked channel's stream config has been reported.
            val stream = streamingChannel ?: return@setOnClickListener
            val frameRate = findViewById<Spinner>(AppResources.id.sp_event_video_frame_rate).selectedItemPosition
            // A spinner position with no option leaves the stream's maxFrameRate unchanged. An
            // empty spinner reports -1, which is one such position.
            frameRates.getOrNull(frameRate)?.let { stream.video?.maxFrameRate = it }
            // If the hub reported no record, a new record carrying the stream id is sent.
            val record = eventRecord ?: EventRecordInfo.EventRecord().apply { id = streamingChannelId }
            record.enabled = findViewById<CheckBox>(AppResources.id.cb_event_record).isChecked
            // The stream id is passed as both id arguments.
            presenter.saveChannelConfig(streamingChannelId, streamingChannelId, stream, record, false)
        }
        presenter.loadChannels()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun showChannels(channels: List<ChannelInfo>?) {
        this.channels.clear()
        // A null list leaves the channel list empty.
        channels?.let { this.channels.addAll(it) }
        // Rows are in the same order as this.channels, which the click listener indexes by
        // position. A nameless channel shows as an empty row.
        findViewById<ListView>(AppResources.id.lv_event_video_channels).adapter =
            ArrayAdapter(this, android.R.layout.simple_list_item_1, this.channels.map { it.channeConfig?.name ?: "" })
    }

    /** The frame rates the stream allows, to pick its maximum from. */
    override fun showStreamingChannelCap(cap: StreamingChannelCap) {
        frameRates.clear()
        // opt is split on commas and each piece is trimmed. For example, "5, 10,25" gives [5, 10,
        // 25], while "5,x,25" gives [5, 25].
        cap.video?.maxFrameRate?.opt?.split(",")?.mapNotNullTo(frameRates) { it.trim().toIntOrNull() }
        findViewById<Spinner>(AppResources.id.sp_event_video_frame_rate).adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_item, frameRates.map { it.toString() })
        // The stream may have arrived before its capability, so the selection is applied again
        // here.
        selectFrameRate()
    }

    private fun selectFrameRate() {
        // If maxFrameRate is null or not one of the options, the index is -1 and the spinner keeps
        // its current position.
        val index = frameRates.indexOf(streamingChannel?.video?.maxFrameRate)
        if (index >= 0) {
            findViewById<Spinner>(AppResources.id.sp_event_video_frame_rate).setSelection(index)
        }
    }

    override fun showEventRecordCap(cap: EventRecordCapResp) {
        // without the switch in the hub's capability, event recording can't be changed
        findViewById<CheckBox>(AppResources.id.cb_event_record).isEnabled = cap.eventRecordCap?.enabled != null
    }

    override fun showEventRecordInfo(info: EventRecordInfo) {
        eventRecord = info.eventRecord
        // A missing record or a missing enabled flag leaves the box unchecked.
        findViewById<CheckBox>(AppResources.id.cb_event_record).isChecked = info.eventRecord?.enabled == true
        // For example, pre 5 and post 10 show "5s / 10s". A missing time shows as 0s.
        findViewById<TextView>(AppResources.id.tv_event_record_time).text =
            "${info.eventRecord?.preRecordTime ?: 0}s / ${info.eventRecord?.postRecordTime ?: 0}s"
    }

    override fun showStreamingChannel(channel: StreamingChannel) {
        streamingChannel = channel
        // This applies the rate to the spinner if the capability has already filled it.
        selectFrameRate()
        val video = channel.video
        // For example, codec H.264 at rate 25 shows "H.264 25". If both are missing, trim leaves
        // an empty text.
        findViewById<TextView>(AppResources.id.tv_event_video_stream).text =
            "${video?.videoCodecType ?: ""} ${video?.maxFrameRate ?: ""}".trim()
    }

    /**
     * isForce is not read here; the toast is the only effect.
     */
    override fun onSaveResult(isForce: Boolean) {
        showToast(AppResources.string.save_success)
    }
}
