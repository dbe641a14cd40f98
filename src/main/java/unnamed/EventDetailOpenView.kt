/*
 * Shows one alarm message as a detail card: an image gallery, a title row, key/value detail rows
 * and action buttons. `showAlarm` is the entry point. It stores the host activity and mode flags,
 * then `buildRelatedAlarms` expands the alarm into one gallery entry per picture or related alarm
 * and binds the first entry. After that, every gallery selection or adapter `getView` call
 * replaces `currentAlarm` and rebinds the text rows and buttons through `setupAlarmInfo`. Image
 * loads report back through the `ImageLoadCallback` methods, which fill `pendingImageUrl`,
 * `loadedBitmap` and the decrypt flags. `handleViewClick` reads those fields to choose between the
 * image preview and the password dialog, and it opens playback, live view or alarm detail screens
 * through ARouter services. Read state goes out through EventBus or the pyro sender, and the
 * low-battery operate button runs a timed retry through `MessageDetailPresenter`, whose progress
 * drives the loading dialog.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.msg.detail.base.BaseMsgDetailView
import com.hikvision.hikconnect.msg.detail.base.MsgDetailExpandAdapter
import com.hikvision.hikconnect.sdk.alarm.AlarmExpandInfoUtils
import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfo
import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfoEx
import com.hikvision.hikconnect.sdk.alarm.AlarmType
import com.hikvision.hikconnect.sdk.alarm.DevicePushInfo
import com.hikvision.hikconnect.sdk.arouter.AlarmHostService
import com.hikvision.hikconnect.sdk.arouter.LivePlayService
import com.hikvision.hikconnect.sdk.arouter.PlaybackService
import com.hikvision.hikconnect.sdk.picture.CommonImagePreviewActivity
import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModelGroup
import com.hikvision.hikconnect.sdk.pyronix.bean.PyroMsgInfo
import com.hikvision.hikconnect.sdk.util.DateTimeUtil
import com.hikvision.hikconnect.sdk.util.JsonUtils
import com.hikvision.hikconnect.sdk.util.Utils
import com.hikvision.hikconnect.sdk.widget.CustomIndicator
import com.hikvision.hikconnect.sdk.widget.sdk.AdapterView
import com.hikvision.hikconnect.sdk.widget.zoomgallery.ZoomGallery
import com.ys.devicemgr.DeviceManager
import com.ys.universalimageloader.core.DisplayImageOptions
import com.ys.universalimageloader.core.assist.FailReason
import com.ys.universalimageloader.core.download.DecryptFileInfo
import com.ys.universalimageloader.core.listener.ImageLoadingListener
import com.ys.universalimageloader.core.listener.ImageLoadingProgressListener

import io.reactivex.Observable
import io.reactivex.observers.DefaultObserver

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Timer
import java.util.concurrent.Callable

import kotlin.jvm.internal.Ref
import unnamed.MessageDetailPresenter.ConsumptionModeCall
import unnamed.MessageDetailPresenter.MainImageListener
import unnamed.MessageDetailPresenter.RelativeImageListener
import unnamed.MessageDetailPresenter.RetryTimerTask

import org.greenrobot.eventbus.EventBus
import com.hikvision.hikconnect.R

/**
 * Acts as its own `ImageLoadCallback` and is passed to the presenter's constructor, so image loads
 * started by the adapter or the presenter report back into the state fields below.
 */
class EventDetailOpenView(context: Context) : BaseMsgDetailView(context), ImageLoadCallback {

    companion object {
        private const val TAG = "EventDetailOpenView"
    }

    /**
     * Created last in `init`. It holds the retry task for the low-battery operate call, and it
     * holds the main and relative image load states used when `getView` binds an entry whose
     * ext-info type is "1008".
     */
    private lateinit var operatePresenter: MessageDetailPresenter
    private lateinit var topEventLayout: LinearLayout
    private lateinit var eventIcon: ImageView
    private lateinit var liveViewButton: TextView
    private lateinit var messageTypeText: TextView
    private lateinit var playBackButton: TextView
    private lateinit var imageLayout: FrameLayout
    private lateinit var zoomGallery: ZoomGallery
    private lateinit var expandRecyclerView: RecyclerView
    private lateinit var cloudLinkButton: TextView
    private lateinit var arrowUpIcon: ImageView
    private lateinit var expandAdapter: MsgDetailExpandAdapter
    private lateinit var galleryIndicator: CustomIndicator
    private lateinit var operateText: TextView
    private lateinit var lowBatteryTipLayout: LinearLayout
    private lateinit var lowBatteryTipText: TextView
    /**
     * Reads `alarmList` each time it is asked, so it shows nothing until `buildRelatedAlarms` has
     * run and it needs `notifyDataSetChanged` after the list is rebuilt.
     */
    private lateinit var imageAdapter: MessageImageAdapter

    /**
     * Set by `onLoadComplete` and cleared by `clearImageState` whenever a load starts. The gallery
     * click reads it only when `pendingImageUrl` holds the literal "loadSpecialImageCompleteFlag".
     */
    private var loadedBitmap: Bitmap? = null
    /**
     * Created again on every `onLoadStart`. Only the most recent dialog is dismissed by
     * `postRefreshEvent` or `onLoadResumed`.
     */
    private var progressDialog: LoadingDialog? = null
    /**
     * Gallery entries built from the alarm passed to `showAlarm`. It is replaced by a new list on
     * each `buildRelatedAlarms` call and indexed by gallery position.
     */
    private var alarmList: MutableList<AlarmLogInfoEx>? = null
    /**
     * The entry whose details are on screen. It is written by `buildRelatedAlarms`, by the
     * item-selected listener and by every adapter `getView` call, so it follows whichever page was
     * bound last.
     */
    private var currentAlarm: AlarmLogInfoEx? = null
    /**
     * True after a decrypt-code failure on the selected page. While it is set, tapping the gallery
     * opens the password dialog instead of the preview. A successful load clears it.
     */
    private var decryptFailed = false
    /**
     * Limits the automatic password dialog to one showing per selected page. The item-selected
     * listener resets it, so moving to another page allows one more prompt.
     */
    private var decryptRetried = false
    /**
     * Empty means there is nothing to preview yet. Otherwise it holds either a URL passed straight
     * to the preview activity or the flag string telling the click handler to preview
     * `loadedBitmap` instead.
     */
    private var pendingImageUrl = ""
    /**
     * Mode value from `showAlarm`. Value 1 posts the read event only for unread alarms, and value
     * 3 starts a remote device lookup when the device is not cached locally.
     */
    private var displayMode = 0
    /**
     * When set and `displayMode` is not 1, read state is reported through `PyroMsgSender` instead
     * of EventBus.
     */
    private var pyroMode = false

    /**
     * Attached to every page's play icon by `getView`. It acts only for entries marked
     * `videoAlarm`, and it passes that entry's serial, time, picture, id and video type to the
     * alarm-host service.
     */
    private val alarmHostClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            // Relies on `currentAlarm` being set, which `getView` does before it makes any play
            // icon visible.
            currentAlarm!!.let { alarm ->
                if (alarm.videoAlarm) {
                    val service = ARouter.getInstance().navigation(AlarmHostService::class.java)
                    service?.openPirPlaybackDetail(
                        context,
                        alarm.deviceSerial,
                        alarm.alarmTime,
                        alarm.picUrl,
                        alarm.alarmId,
                        AlarmExpandInfoUtils.getVideoType(alarm)
                    )
                }
            }
        }
    }

    /**
     * Inflates the layout into this view, looks up all child views, and attaches both adapters
     * before any alarm exists; `getCount` returns 0 while `alarmList` is null, so the empty
     * gallery is harmless.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.message_detail_open_view, this)
        this.topEventLayout = findViewById(R.id.ll_top_event_detail) as LinearLayout
        this.eventIcon = findViewById(R.id.iv_event_detail_icon) as ImageView
        this.liveViewButton = findViewById(R.id.bt_msg_detail_live_view) as TextView
        this.messageTypeText = findViewById(R.id.message_type) as TextView
        this.playBackButton = findViewById(R.id.bt_msg_detail_play_back) as TextView
        this.imageLayout = findViewById(R.id.image_layout) as FrameLayout
        this.zoomGallery = findViewById(R.id.zoom_gallery_event_detail) as ZoomGallery
        this.galleryIndicator = findViewById(R.id.zoom_gallery_event_detail_indicator) as CustomIndicator
        this.operateText = findViewById(R.id.msg_operate_tv) as TextView
        this.lowBatteryTipLayout = findViewById(R.id.low_battery_tip_layout) as LinearLayout
        this.lowBatteryTipText = findViewById(R.id.low_battery_tip_tv) as TextView
        this.imageAdapter = MessageImageAdapter()
        // The gallery and the indicator share this adapter. `getView` also updates the indicator's
        // count and position each time it binds a page.
        this.zoomGallery.setAdapter(this.imageAdapter)
        // Fling and zoom are switched off, so the gallery moves between pages but does not zoom;
        // full-size viewing goes through the preview activity opened on click.
        this.zoomGallery.setFlingEnable(false)
        this.zoomGallery.setZoomEnable(false)
        this.expandRecyclerView = findViewById(R.id.rv_msg_detail_open_view) as RecyclerView
        this.expandRecyclerView.setLayoutManager(LinearLayoutManager(context))
        this.expandAdapter = MsgDetailExpandAdapter()
        this.expandRecyclerView.setAdapter(this.expandAdapter)
        this.cloudLinkButton = findViewById(R.id.bt_msg_detail_cloud_link_information) as TextView
        this.arrowUpIcon = findViewById(R.id.iv_event_detail_arrow_up) as ImageView
        // One listener serves all five clickable views, and `handleViewClick` tells them apart by
        // view id.
        val buttonClickListener = View.OnClickListener { view ->
            handleViewClick(view)
        }
        this.playBackButton.setOnClickListener(buttonClickListener)
        this.liveViewButton.setOnClickListener(buttonClickListener)
        this.zoomGallery.setOnClickListener(buttonClickListener)
        this.cloudLinkButton.setOnClickListener(buttonClickListener)
        this.operateText.setOnClickListener(buttonClickListener)
        this.zoomGallery.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(position: Int) {
                Logger.debug(TAG, "onItemSelected")
                // Reset before the new entry is bound, so a decrypt failure on this page can bring
                // up the password dialog once more.
                decryptRetried = false
                // Guards against a selection position beyond a list that was rebuilt with fewer
                // entries.
                if (position < alarmList!!.size) {
                    currentAlarm = alarmList!!.get(position)
                    setupAlarmInfo(currentAlarm!!)
                    postAlarmEvent()
                    Logger.debug(TAG, "select $position alarm $currentAlarm checkstate ${currentAlarm!!.checkState}")
                }
            }
        })
        // Built after every view and adapter is ready, because the presenter is handed this fully
        // initialised view.
        this.operatePresenter = MessageDetailPresenter(this)
    }

    /**
     * Must be called before any click can be handled: `handleViewClick` uses `hostActivity` for
     * navigation, and `currentAlarm` is only set once the list below has been built.
     */
    fun showAlarm(activity: AppCompatActivity, alarm: AlarmLogInfoEx, mode: Int, pyro: Boolean, isClose: Boolean) {
        Log.d(TAG, "alarmLogInfoEx:id: " + alarm.alarmId + " ,AlarmType : " + alarm.alarmType + " ,SubType : " + alarm.subType.toString())
        this.hostActivity = activity
        this.displayMode = mode
        this.pyroMode = pyro
        this.closed = isClose
        refreshAlarm(alarm)
    }

    /**
     * `prepareAlarms` runs first because it sets `currentAlarm`, and `setupGallery` depends on it
     * through `isLowBatteryAlarm`. In the closed state the top event row is hidden and the up
     * arrow is shown instead.
     */
    private fun refreshAlarm(alarm: AlarmLogInfoEx) {
        prepareAlarms(alarm)
        setVisible(this.topEventLayout, !this.closed)
        setVisible(this.arrowUpIcon, this.closed)
        setupGallery(alarm)
    }

    /**
     * Sizes and shows the image area, or hides it for hub and low-battery alarms. The visible
     * branch resets the gallery to page 0 and refreshes the adapter so pages are rebuilt from the
     * new list.
     */
    private fun setupGallery(alarm: AlarmLogInfoEx) {
        if (alarm.isHubAlarm() || isLowBatteryAlarm(alarm)) {
            setVisible(this.imageLayout, false)
        } else {
            setVisible(this.imageLayout, true)
        }
        // When the image area is visible, the read event is left to the gallery's item-selected
        // listener. When it is hidden, the `else` branch posts the event itself.
        if (this.imageLayout.getVisibility() == View.VISIBLE) {
            val params = this.zoomGallery.getLayoutParams()
            if (this.closed) {
                // In the closed state the gallery height is 9/16 of the screen width minus 30dp.
                // For example, a 1080px-wide screen at density 3 gives (1080 − 90) × 0.5625 =
                // 556.875, which truncates to 556px.
                params.height = ((Utils.getScreenWidth(context) - Utils.dp2px(context, 30.0f)) * 0.5625f).toInt()
                if (Utils.isLandscape(context)) {
                    // In landscape this replaces the width-based height with a fixed 200dp.
                    params.height = Utils.dp2px(context, 200.0f)
                }
            } else {
                // The open card uses one fixed height regardless of screen width.
                params.height = Utils.dp2px(context, 194.0625f)
            }
            this.zoomGallery.setLayoutParams(params)
            this.zoomGallery.setSelection(0)
            this.imageAdapter.notifyDataSetChanged()
        } else {
            // No gallery page will report this alarm, so the read state is posted here.
            postAlarmEvent()
        }
    }

    /**
     * Builds the gallery entries. In mode 3, when the device of the first entry is not in the
     * local cache, it also asks for the device remotely so the video buttons can be re-evaluated
     * once it arrives.
     */
    private fun prepareAlarms(alarm: AlarmLogInfoEx) {
        buildRelatedAlarms(alarm)
        if (displayMode == 3 && (DeviceManager.getDevice(currentAlarm!!.deviceSerial).local() as DeviceInfoExt?) == null) {
            refreshDeviceButton(currentAlarm!!.deviceSerial)
        }
    }

    /**
     * Does nothing until an alarm is bound. For a tenant device that is disabled, any click only
     * shows a notice, and no navigation or close happens.
     */
    private fun handleViewClick(view: View) {
        val alarm = currentAlarm ?: return
        val deviceHandle = DeviceManager.getDevice(alarm.deviceSerial)
        val deviceInfo = deviceHandle!!.local() as? DeviceInfoExt
        if (deviceInfo != null && deviceInfo.getDeviceInfoEx().isTenant() && !deviceInfo.getDeviceInfoEx().isEnable()) {
            AlertDialog.Builder(context)
                .setMessage(R.string.tmt_device_disable)
                .setPositiveButton(R.string.kConfirm, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                    }
                })
                .create().show()
        } else if (view.getId() == R.id.zoom_gallery_event_detail) {
            // A prior decrypt failure takes priority, so the user re-enters the password before
            // any preview is tried.
            if (this.decryptFailed) {
                showPasswordDialog(alarm.deviceSerial, alarm.checkSum, alarm.picUrl, this.imageAdapter)
            } else if (!TextUtils.isEmpty(this.pendingImageUrl)) {
                // A real URL is previewed by address. The flag value means the image was assembled
                // in memory, so the preview needs the bitmap. If the flag is set but no bitmap was
                // kept, nothing opens.
                if (this.pendingImageUrl != "loadSpecialImageCompleteFlag") {
                    CommonImagePreviewActivity.Companion.startActivity(context, pendingImageUrl)
                    this.notifyClose()
                } else if (this.loadedBitmap != null) {
                    // The bitmap is handed over through `BitmapHolder`, and the intent carries
                    // only a boolean extra telling the preview activity to take it from there.
                    BitmapHolder.setBitmap(this.loadedBitmap)
                    val listIntent = Intent(context, CommonImagePreviewActivity::class.java)
                    listIntent.putExtra("com.hikvision.hikconnectEXTRA_IMAGE_BITMAP", true)
                    context.startActivity(listIntent)
                    this.notifyClose()
                }
            }
        } else if (view.getId() == R.id.bt_msg_detail_play_back) {
            // Pyro alarms are played back by time range on the pyro device. All other alarms are
            // played back from the alarm record itself.
            if (alarm.pyroDeviceSerial != null) {
                val service = ARouter.getInstance().navigation(PlaybackService::class.java)
                service.openPlaybackByTime(this.hostActivity, alarm.pyroStartTime, alarm.pyroEndTime, alarm.pyroDeviceSerial)
            } else {
                val service = ARouter.getInstance().navigation(PlaybackService::class.java)
                service.openPlaybackByAlarm(this.hostActivity, alarm)
            }
            // Must follow the `startActivity` inside the service call so the slide-in and fade-out
            // animation applies to that transition.
            this.hostActivity.overridePendingTransition(
                R.anim.window_anim_slide_in_right,
                R.anim.window_anim_fade_out
            )
            this.notifyClose()
        } else if (view.getId() == R.id.bt_msg_detail_live_view) {
            // `handleDeviceClick` is checked first, and live view opens only when it returns
            // false. The card is closed in both cases. Live view targets `relatedDeviceSerial`
            // when one is present, otherwise the alarm's own serial.
            if (!handleDeviceClick(alarm.deviceSerial)) {
                val service = ARouter.getInstance().navigation(LivePlayService::class.java)
                service.openLiveBySerial(
                    context,
                    if (alarm.relatedDeviceSerial == null) alarm.deviceSerial else alarm.relatedDeviceSerial,
                    alarm.channelNo
                )
                this.hostActivity.overridePendingTransition(
                    R.anim.window_anim_slide_in_right,
                    R.anim.window_anim_fade_out
                )
            }
            this.notifyClose()
        } else if (view.getId() == R.id.bt_msg_detail_cloud_link_information) {
            val service = ARouter.getInstance().navigation(PlaybackService::class.java)
            service.openPlaybackAlarmDetail(this.hostActivity, alarm)
            this.notifyClose()
        } else if (view.getId() == R.id.msg_operate_tv) {
            // `alarmTime` must parse in the "yyyy-MM-dd HH:mm:ss" format, because the result is
            // unwrapped with `!!`.
            val alarmTime = DateTimeUtil.parseDate(alarm.alarmTime, "yyyy-MM-dd HH:mm:ss")
            // Once more than 30 000 ms have passed since the alarm, the button is replaced by the
            // "mode switched" tip and no request is sent. For example, an alarm at 10:00:00 tapped
            // at 10:00:31 is 31 000 ms old and takes this branch.
            if (System.currentTimeMillis() - alarmTime!!.getTime() > 30000) {
                setVisible(this.operateText, false)
                this.lowBatteryTipText.setText(R.string.message_low_battery_mode_switched)
                setVisible(this.lowBatteryTipLayout, true)
            } else {
                val presenter = this.operatePresenter
                val operateCall = ConsumptionModeCall(presenter, alarm)
                // The consumption-mode call is wrapped but not subscribed here. The retry task is
                // given the observable and decides when to run it.
                val observable = Observable.fromCallable(operateCall)
                presenter.view.onLoadStart()
                // The retry counter starts at 6 and is shared by reference with the timer task,
                // which keeps it across runs.
                val retryLeft = Ref.IntRef()
                retryLeft.element = 6
                val timerTask = RetryTimerTask(presenter, retryLeft, observable, alarm)
                presenter.retryTask = timerTask
                // Starts immediately and repeats every 5000 ms on a new `Timer` thread. The task
                // is stored on the presenter so it can be reached outside this handler.
                Timer().scheduleAtFixedRate(timerTask, 0, 5000)
            }
        }
    }

    /**
     * Reports that `currentAlarm` has been seen. Exactly one of three paths runs, chosen by
     * `displayMode`, then `pyroMode`, then the default.
     */
    private fun postAlarmEvent() {
        // In mode 1 only unread entries (`checkState` 0) produce an event, and the event carries
        // the whole alarm object.
        if (this.displayMode == 1) {
            if (currentAlarm!!.checkState == 0) {
                EventBus.getDefault().post(AlarmReadEvent(currentAlarm!!))
            }
        } else if (this.pyroMode) {
            val message = PyroMsgInfo()
            message.convertFromAlarm(currentAlarm)
            PyroMsgSender.getInstance(context).sendMessage(message)
        } else {
            // opened from a push with no alarm list open to take the event: the card marks it read on the cloud
            if (!EventBus.getDefault().hasSubscriberForEvent(AlarmReadEvent::class.java)) {
                // The cloud call is skipped when `alarmLogId` is null and runs without a callback.
                currentAlarm!!.alarmLogId?.let { AlarmDataSource.markAlarmsRead(it).asyncRemote(null) }
            }
            // This path keys the read event by alarm time rather than by the alarm object, and it
            // always posts whether or not a subscriber exists.
            EventBus.getDefault().post(AlarmReadEvent(currentAlarm!!.alarmTime))
        }
    }

    /**
     * Rebinds the header and the detail rows for one entry. It runs on every selection and every
     * adapter bind, so it must depend only on its argument and on cached device data.
     */
    @SuppressLint("SetTextI18n")
    private fun setupAlarmInfo(alarm: AlarmLogInfoEx) {
        Log.d(TAG, "setupAlarmInfo alarm: " + alarm.alarmId)
        val alarmType = alarm.getAlarmTypeEnum()
        // Source type 5 and doorbell alarms show the alarm's own name. All other types show the
        // localized string for the alarm type.
        if (alarm.sourceType == 5) {
            this.messageTypeText.setText(alarm.alarmName)
        } else {
            this.messageTypeText.setText(
                if (alarmType === AlarmType.DOORBELL_ALARM)
                    alarm.alarmName
                else
                    context.getString(alarmType.getTextResId())
            )
        }

        // The icon is resolved from the entry and its type id by `AlarmIconResolver`.
        val iconResId = AlarmIconResolver.resolveIcon(alarm, alarmType.getId())
        this.eventIcon.setImageResource(iconResId)

        // If `alarmTime` fails to parse, this calendar keeps the current time, so the "today"
        // branch below is chosen and shows the current clock.
        val alarmCalendar = Calendar.getInstance()
        val alarmDate = DateTimeUtil.parseDate(alarm.alarmTime, "yyyy-MM-dd HH:mm:ss")
        // Skipping `setTime` on a null date keeps a null from reaching `Calendar`.
        if (alarmDate != null) {
            alarmCalendar.setTime(alarmDate)
        }
        val nowCalendar = Calendar.getInstance()
        // Calendar fields 6 and 1 are `DAY_OF_YEAR` and `YEAR`, so "today" means the same calendar
        // day in the same year, not within the last 24 hours.
        val timeText = if (alarmCalendar.get(6) == nowCalendar.get(6) &&
            alarmCalendar.get(1) == nowCalendar.get(1)
        ) {
            // Fields 11, 12 and 13 are `HOUR_OF_DAY`, `MINUTE` and `SECOND`, each padded to two
            // digits. For example, 9:05:07 becomes "09:05:07" and is shown after the localized
            // "today" label.
            val hour = if (alarmCalendar.get(11).toString().length == 1) "0${alarmCalendar.get(11)}" else alarmCalendar.get(11).toString()
            val minute = if (alarmCalendar.get(12).toString().length == 1) "0${alarmCalendar.get(12)}" else alarmCalendar.get(12).toString()
            val second = if (alarmCalendar.get(13).toString().length == 1) "0${alarmCalendar.get(13)}" else alarmCalendar.get(13).toString()
            context.getString(R.string.today) + " $hour:$minute:$second"
        } else {
            alarm.alarmTime
        }

        val detailItems = ArrayList<KeyValue>()
        val timeLabel = context.getString(R.string.time)
        // Time is always the first detail row and source the second. Extended info rows follow.
        detailItems.add(KeyValue(timeLabel, timeText))

        val sourceLabel = context.getString(R.string.msg_expand_detail_source)
        var sourceText: String?
        if (alarm.picIndex != 0) {
            // A non-zero `picIndex` marks an entry produced by splitting, so the camera on its own
            // channel names the source. The device name and camera name are joined with a space.
            val cameraResult = DeviceManager.getCamera(alarm.deviceSerial, alarm.channelNo)
            val cameraInfo = cameraResult!!.local() as CameraInfoExt?
            sourceText = if (cameraInfo != null) {
                ("${alarm.deviceName} ${cameraInfo.getCameraInfo().getCameraName()}")
            } else {
                alarm.deviceName
            }
        } else {
            // For an unsplit entry the camera name is added only for multi-channel devices outside
            // `DeviceModelGroup.AXIOM` with a channel above 0. This path uses the device's own
            // name instead of `alarm.deviceName`.
            val deviceResult = DeviceManager.getDevice(alarm.deviceSerial)
            val deviceInfo = deviceResult!!.local() as DeviceInfoExt?
            sourceText = if (deviceInfo != null && 
                deviceInfo.getDeviceInfo().getChannelNumber() > 1 && 
                !DeviceModelGroup.AXIOM.isBelong(deviceInfo.getDeviceModel()) && 
                alarm.channelNo > 0) {
                // If the channel has no cached camera, the source falls back to the alarm's device
                // name.
                val cameraInfo = deviceInfo.getCameraInfoExt(alarm.channelNo) as CameraInfoExt?
                if (cameraInfo != null) {
                    (deviceInfo.getDeviceInfo().getName() + " ${cameraInfo.getCameraInfo().getCameraName()}")
                } else {
                    alarm.deviceName
                }
            } else {
                alarm.deviceName
            }
        }
        detailItems.add(KeyValue(sourceLabel, sourceText))

        // Keys are string resource ids for the row labels and values are the row text. `HashMap`
        // iteration order is unspecified, so the extra rows have no fixed order.
        val expandInfoMap = HashMap<Int, String>()
        var extraInfoMap: Map<Int, String>? = null
        // Alarm expand info is built only when `extInfo` has a real `type` value; an empty value
        // or the text "null" skips it.
        if (!TextUtils.isEmpty(alarm.extInfo)) {
            val alarmData = alarm.getExtInfoMap()
            val alarmType = alarmData.get("type")
            if (!TextUtils.isEmpty(alarmType) && "null" != alarmType) {
                // Types "1006" and "1012" get the alarm's channel number added to the ext-info map
                // before expand info is computed from it.
                if ("1006" == alarmType || "1012" == alarmType) {
                    alarmData.put("channelNo", alarm.channelNo.toString())
                }
                extraInfoMap = AlarmExpandInfoUtils.getAlarmExpandInfo(context, alarmData, alarm)
            }
        }
        
        // Host expand info is computed for every alarm, even when `extInfo` is empty.
        val hostExpandMap = AlarmExpandInfoUtils.getHostExpandInfo(context, alarm.getExtInfoMap(), alarm)
        
        var linkEventMap: HashMap<Int, String>? = null
        // Hub alarms may carry Base64-encoded JSON in `extInfo`. It is decoded only when
        // `Utils.isBase64` accepts it and the event type matches one of the prefixes below.
        if (alarm.isHubAlarm() && !TextUtils.isEmpty(alarm.extInfo)) {
            linkEventMap = HashMap<Int, String>()
            // Event types matching neither prefix group leave the map empty, so no link rows are
            // added.
            if (Utils.isBase64(alarm.extInfo)) {
                val eventType = alarm.eventType
                when {
                    eventType.startsWith("fiberOpticalLinkDown") || eventType.startsWith("fiberOpticalLinkUp") ||
                    eventType.startsWith("PoEPowerSupplyOff") || eventType.startsWith("PoEPowerSupplyOn") ||
                    eventType.startsWith("portLinkDown") || eventType.startsWith("portLinkUp") -> {
                        // Flag 0 is `Base64.DEFAULT`. Port link and PoE supply events add port id
                        // and port name rows, each only when non-empty.
                        val decoded = Base64.decode(alarm.extInfo, 0)
                        val pushInfo = JsonUtils.fromJson(String(decoded), DevicePushInfo::class.java)
                        if (pushInfo != null) {
                            if (!TextUtils.isEmpty(pushInfo.portId)) {
                                linkEventMap[R.string.hub_alarm_port_id] = pushInfo.portId
                            }
                            if (!TextUtils.isEmpty(pushInfo.portName)) {
                                linkEventMap[R.string.hub_alarm_port_name] = pushInfo.portName
                            }
                        }
                    }
                    // PoE overload events add a single device-spec row.
                    eventType.startsWith("PoEPowerOverloadAlarm") || eventType.startsWith("PoEPowerOverloadResume") -> {
                        val decoded = Base64.decode(alarm.extInfo, 0)
                        val pushInfo = JsonUtils.fromJson(String(decoded), DevicePushInfo::class.java)
                        if (pushInfo != null && !TextUtils.isEmpty(pushInfo.deviceSpec)) {
                            // The spec gets a watt suffix, so "30" is shown as "30W".
                            linkEventMap[R.string.hub_alarm_device_spec] = "${pushInfo.deviceSpec}W"
                        }
                    }
                }
            }
        }

        // Merge order matters for shared keys. Host info overwrites alarm expand info, and hub
        // link info overwrites both.
        if (extraInfoMap != null && !extraInfoMap.isEmpty()) {
            expandInfoMap.putAll(extraInfoMap)
        }
        if (!hostExpandMap.isEmpty()) {
            expandInfoMap.putAll(hostExpandMap)
        }
        if (linkEventMap != null && !linkEventMap.isEmpty()) {
            expandInfoMap.putAll(linkEventMap)
        }

        // Rows with empty values are dropped, so a label never appears without text.
        if (!expandInfoMap.isEmpty()) {
            for (entry in expandInfoMap.entries) {
                // Each key is resolved with `getString` here, so every key must be a valid string
                // resource id.
                if (!TextUtils.isEmpty(entry.value)) {
                    val infoLabel = context.getString(entry.key)
                    val infoValue = entry.value
                    detailItems.add(KeyValue(infoLabel, infoValue))
                }
            }
        }

        // Buttons are decided only after the rows are in place. The cloud link check below runs
        // after `setButtonEnable` and overrides its visibility for that button.
        this.expandAdapter.replaceItems(detailItems)
        setButtonEnable(alarm)

        // Hidden for solar IPC devices and for devices with no site id. Low-battery alarms always
        // come from solar IPC devices, so the button stays hidden for them as `setButtonEnable`
        // set it.
        if (isSolarIpc() || TextUtils.isEmpty(ConvergenceRepository.getSiteIdByDevice(alarm.deviceSerial).local() as String?)) {
            this.cloudLinkButton.setVisibility(View.GONE)
        } else {
            this.cloudLinkButton.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Low-battery alarms replace all video buttons with the operate button and tip. Other alarms
     * hide the operate area and pick between the pyro and the regular video button rules.
     */
    private fun setButtonEnable(alarm: AlarmLogInfoEx) {
        // This check reads the device of `currentAlarm` through `isSolarIpc`, so `currentAlarm`
        // must already hold this entry.
        if (isLowBatteryAlarm(alarm)) {
            setOperateButton(alarm)
            setVisible(this.liveViewButton, false)
            setVisible(this.playBackButton, false)
            setVisible(this.cloudLinkButton, false)
        } else {
            setVisible(this.operateText, false)
            setVisible(this.lowBatteryTipLayout, false)
            // A pyro device serial means the alarm is tied to a pyro panel, whose playback rule
            // uses that device's online state.
            if (alarm.pyroDeviceSerial != null) {
                setPyroVideoButton(alarm)
            } else {
                setVideoButtonEnable(alarm)
            }
        }
    }

    /**
     * Reads `currentAlarm`, not any passed alarm. It returns false when there is no current alarm
     * or the device is not cached locally.
     */
    private fun isSolarIpc(): Boolean {
        if (currentAlarm == null) {
            return false
        }
        // `local()` reads only cached device data, with no network request.
        val deviceResult = DeviceManager.getDevice(currentAlarm!!.deviceSerial)
        val deviceInfo = deviceResult.local() as DeviceInfoExt?
        if (deviceInfo == null) {
            return false
        }
        return deviceInfo.isSolarIPC()
    }

    /**
     * Needs both a solar IPC device (judged from `currentAlarm`) and one of the two low-battery
     * alarm types.
     */
    private fun isLowBatteryAlarm(alarm: AlarmLogInfoEx): Boolean {
        return isSolarIpc() && 
                (alarm.alarmType == AlarmType.LOW_BATTERY.getId() || 
                 alarm.alarmType == AlarmType.LOW_BATTERY_SERIOUS.getId())
    }

    /**
     * For `LOW_BATTERY`, the operate button is offered only within 30 seconds of the alarm and
     * only while the card is open. Other alarm types leave the operate area untouched.
     */
    private fun setOperateButton(alarm: AlarmLogInfo) {
        // The same 30 000 ms window is checked again on click, because the user may tap after the
        // window has passed.
        if (alarm.alarmType == AlarmType.LOW_BATTERY.getId()) {
            val alarmTime = DateTimeUtil.parseDate(alarm.alarmTime, "yyyy-MM-dd HH:mm:ss")
            if (System.currentTimeMillis() - alarmTime!!.getTime() > 30000) {
                setVisible(this.operateText, false)
                this.lowBatteryTipText.setText(R.string.message_low_battery_mode_switched)
            } else {
                // In the closed card the button is hidden even inside the window, but the
                // "switching" tip still shows.
                setVisible(this.operateText, !this.closed)
                this.lowBatteryTipText.setText(R.string.message_low_battery_mode_switching)
            }
            setVisible(this.lowBatteryTipLayout, true)
        } else if (alarm.alarmType == AlarmType.LOW_BATTERY_SERIOUS.getId()) {
            setVisible(this.operateText, false)
            this.lowBatteryTipText.setText(R.string.message_device_low_battery_serious)
            setVisible(this.lowBatteryTipLayout, true)
        }
    }

    /**
     * Pyro alarms never offer live view. Playback is shown only when the pyro device is cached
     * locally and online.
     */
    private fun setPyroVideoButton(alarm: AlarmLogInfoEx) {
        setVisible(this.operateText, false)
        setVisible(this.lowBatteryTipLayout, false)
        setVisible(this.liveViewButton, false)
        // Looked up by the pyro serial, not by the alarm's own device serial.
        val deviceResult = DeviceManager.getDevice(alarm.pyroDeviceSerial)
        val deviceInfo = deviceResult!!.local() as DeviceInfoExt?
        if (deviceInfo != null && deviceInfo.isOnline()) {
            setVisible(this.playBackButton, true)
        } else {
            setVisible(this.playBackButton, false)
        }
    }

    /**
     * Asks for device data from the remote source. If it arrives, the video buttons are
     * re-evaluated for whatever entry is current at that moment. Errors and completion are
     * ignored.
     */
    private fun refreshDeviceButton(serial: String) {
        val hostHolder = this
        // `defer` postpones `fetchRemoteDevice` until subscription, so the remote call runs under
        // the schedulers applied by `Utils.applySchedulers` rather than on the calling thread.
        Observable.defer(Callable { 
            fetchRemoteDevice(serial)
        })
            .compose(Utils.applySchedulers())
            .subscribe(object : DefaultObserver<Any>() {
                override fun onNext(result: Any) {
                    val deviceInfo = result as DeviceInfoExt?
                    if (deviceInfo != null) {
                        // The remote result itself is not passed in. `setVideoButtonEnable` reads
                        // `DeviceManager` again, so it relies on the remote fetch having updated
                        // what `local()` returns.
                        hostHolder.setVideoButtonEnable(hostHolder.currentAlarm!!)
                    }
                }
                
                override fun onComplete() {}
                override fun onError(e: Throwable) {}
            })
    }

    /**
     * Any exception from the remote fetch is printed and replaced by null instead of being passed
     * on.
     */
    private fun fetchRemoteDevice(serial: String): Observable<DeviceInfoExt?> {
        var deviceInfo: DeviceInfoExt?
        try {
            deviceInfo = DeviceManager.getDevice(serial).remote() as DeviceInfoExt?
        } catch (e: Exception) {
            e.printStackTrace()
            deviceInfo = null
        }
        return Observable.just(deviceInfo)
    }

    /**
     * Decides whether live view and playback are offered, based on cached device, camera and
     * related-device state. It also hides the low-battery operate area.
     */
    private fun setVideoButtonEnable(alarm: AlarmLogInfo) {
        setVisible(this.operateText, false)
        setVisible(this.lowBatteryTipLayout, false)
        
        val deviceSerial = alarm.deviceSerial
        // Starts as the alarm's channel. For alarm hosts it is replaced below by the channel taken
        // from ext info.
        var channel = alarm.channelNo
        // Despite the local name, this is the alarm's `relatedDeviceSerial`, and it is compared
        // with the alarm's own serial below.
        val convergenceSiteId: String? = alarm.relatedDeviceSerial

        val deviceResult = DeviceManager.getDevice(deviceSerial)
        var deviceInfo = deviceResult!!.local() as DeviceInfoExt?

        if (deviceInfo != null && deviceInfo.getDeviceModel() == DeviceModel.ALARM_HOST) {
            // For alarm hosts, a `chanNo` in ext info can override the channel. This writes into
            // the alarm object itself, so later readers see the new channel.
            val alarmData = alarm.getExtInfoMap()
            if (alarmData.containsKey("chanNo")) {
                // The value must be numeric, since `toInt` is applied directly.
                val channelNo = alarmData.get("chanNo")!!.toInt()
                // The override applies when the alarm has no channel or `chanNo` is non-zero. For
                // example, channel 3 with `chanNo` "0" keeps 3, channel 0 with `chanNo` "0" gives
                // 0, and any channel with `chanNo` "5" gives 5.
                if (alarm.channelNo == 0 || channelNo != 0) {
                    alarm.channelNo = channelNo
                }
            }
            channel = alarm.channelNo
        }

        // An uncached device offers neither video button.
        if (deviceInfo == null) {
            setVisible(this.liveViewButton, false)
            setVisible(this.playBackButton, false)
        } else if (!TextUtils.equals(convergenceSiteId, deviceSerial)) {
            // `TextUtils.equals` treats null and a serial as different, so an alarm without a
            // related serial also enters this branch. The linked device is looked up only when the
            // related serial is non-empty.
            val linkedDevice = if (!TextUtils.isEmpty(convergenceSiteId)) {
                DeviceManager.getDevice(convergenceSiteId)!!.local() as DeviceInfoExt?
            } else {
                null
            }
            // With a related serial, the camera is looked up on that device. With a null related
            // serial, it is looked up on the alarm's own device. An empty but non-null related
            // serial yields no camera.
            val cameraInfo = if (TextUtils.isEmpty(convergenceSiteId)) {
                if (convergenceSiteId == null) {
                    DeviceManager.getCamera(deviceSerial, channel)!!.local() as CameraInfoExt?
                } else {
                    null
                }
            } else {
                DeviceManager.getCamera(convergenceSiteId, channel)!!.local() as CameraInfoExt?
            }
            
            // Without a cached camera for that channel, neither button is shown.
            if (cameraInfo == null) {
                setVisible(this.liveViewButton, false)
                setVisible(this.playBackButton, false)
            } else if (deviceInfo.isOnline() || (linkedDevice != null && linkedDevice.isOnline())) {
                setVisible(this.liveViewButton, true)
                // Playback also needs the device's disk check to pass, unless the linked device is
                // online.
                setVisible(this.playBackButton, deviceInfo.checkDeviceDisk() || (linkedDevice != null && linkedDevice.isOnline()))
            } else {
                // The device is offline, so live view is off, and playback depends only on whether
                // its super device is cached and online.
                setVisible(this.liveViewButton, false)
                var convergenceDevice: DeviceInfoExt? = null
                val statusInfo = deviceInfo.getStatusInfo()
                // The super device serial comes from the device status info and is absent when
                // status info is missing.
                if (statusInfo != null && statusInfo.getSuperDeviceSerial() != null) {
                    val convergenceResult = DeviceManager.getDevice(statusInfo.getSuperDeviceSerial())!!.local() as DeviceInfoExt?
                    convergenceDevice = convergenceResult
                }
                // `DeviceRefreshHelper.refresh()` is called whenever this offline case is reached,
                // whatever the super device state.
                DeviceRefreshHelper.refresh()
                if (convergenceDevice != null && convergenceDevice.isOnline()) {
                    setVisible(this.playBackButton, true)
                } else {
                    setVisible(this.playBackButton, false)
                }
            }
        } else if (deviceInfo.isOnline()) {
            // When the related serial equals the device serial, live view is never offered, and
            // playback needs only the device online.
            setVisible(this.liveViewButton, false)
            setVisible(this.playBackButton, true)
        } else {
            setVisible(this.liveViewButton, false)
            setVisible(this.playBackButton, false)
        }
    }

    /**
     * Rebuilds `alarmList` from scratch, then binds its first entry and sets the indicator. Each
     * entry carries the parent's id, type, read state and device name, plus a 1-based `picIndex`
     * and a total `picCount` where the branch sets them.
     */
    private fun buildRelatedAlarms(alarm: AlarmLogInfoEx) {
        // A new list replaces the old one, so the adapter and the selection listener always index
        // the latest entries.
        this.alarmList = ArrayList()
        val alarmList = this.alarmList!!
        
        val relatedAlarms = alarm.relationAlarms
        // Grouped alarms use their group members as entries. Related alarms are split here only
        // when the device has no site id.
        if (alarm.groupInfo != null) {
            alarmList.addAll(alarm.getGroupAlarms())
        } else if (relatedAlarms != null && relatedAlarms.size != 0 && TextUtils.isEmpty(ConvergenceRepository.getSiteIdByDevice(alarm.deviceSerial).local() as String?)) {
            // License-plate alarms with type "1008" and face-compare alarms with type "10" stay as
            // a single entry. Other types under these two alarm types leave the list empty.
            if (alarm.getAlarmTypeEnum() === AlarmType.LICENSE_PLATE_ALARM) {
                if ("1008" == alarm.getExtInfoMap().get("type")) {
                    alarmList.add(alarm)
                }
            } else if (alarm.getAlarmTypeEnum() === AlarmType.FACE_COMPARE_ALARM) {
                if ("10" == alarm.getExtInfoMap().get("type")) {
                    alarmList.add(alarm)
                }
            } else {
                // Each related alarm is stamped in place with the parent's fields before a copy is
                // added, so the objects in `relationAlarms` are modified too.
                var index = 0
                while (index < relatedAlarms.size) {
                    val relatedAlarm = relatedAlarms[index]
                    // Each page then reports the parent's id, type and read state. For example,
                    // three related alarms become pages with `picIndex` 1, 2 and 3 and `picCount`
                    // 3.
                    relatedAlarm.alarmId = alarm.alarmId
                    relatedAlarm.setAlarmType(alarm.alarmType)
                    val position = index + 1
                    relatedAlarm.picIndex = position
                    relatedAlarm.checkState = alarm.checkState
                    relatedAlarm.picCount = relatedAlarms.size
                    relatedAlarm.deviceName = alarm.deviceName
                    // For video alarms, only the first page takes the parent's event type, time
                    // and ext info and is marked as video, so only it gets the play icon.
                    if (AlarmExpandInfoUtils.isVideoAlarm(alarm) && index == 0) {
                        relatedAlarm.eventType = alarm.eventType
                        relatedAlarm.alarmTime = alarm.alarmTime
                        relatedAlarm.extInfo = alarm.extInfo
                        relatedAlarm.videoAlarm = true
                    }
                    // A fresh `AlarmLogInfoEx` copy is stored, so later edits to list entries do
                    // not reach the related alarm objects.
                    alarmList.add(AlarmLogInfoEx().apply { copyFrom(relatedAlarm) })
                    index++
                }
            }
        } else {
            // Reached for ungrouped alarms without related alarms, or for alarms whose device has
            // a site id.
            val alarmType = alarm.getExtInfoMap().get("type")
            val pictureUrls = alarm.getPicUrls()
            // A video alarm's first page is built from its first related alarm but takes the
            // parent's identity, event and time. `picIndex` and `picCount` are not set here, so
            // they come from the copied related alarm.
            if (AlarmExpandInfoUtils.isVideoAlarm(alarm) && relatedAlarms != null && relatedAlarms.size > 0) {
                val mainAlarm = AlarmLogInfoEx()
                mainAlarm.copyFrom(relatedAlarms[0])
                mainAlarm.alarmId = alarm.alarmId
                mainAlarm.setAlarmType(alarm.alarmType)
                mainAlarm.deviceName = alarm.deviceName
                mainAlarm.eventType = alarm.eventType
                mainAlarm.alarmTime = alarm.alarmTime
                mainAlarm.extInfo = alarm.extInfo
                mainAlarm.videoAlarm = true
                mainAlarm.checkState = alarm.checkState
                mainAlarm.relationAlarms = relatedAlarms
                alarmList.add(mainAlarm)
                
                // The remaining related alarms become pages 2 through n. Each keeps the full
                // related list and the parent's ext info and event type.
                var index = 1
                while (index < relatedAlarms.size) {
                    val linkedAlarm = AlarmLogInfoEx()
                    linkedAlarm.copyFrom(relatedAlarms[index])
                    linkedAlarm.alarmId = alarm.alarmId
                    linkedAlarm.setAlarmType(alarm.alarmType)
                    linkedAlarm.picIndex = index + 1
                    linkedAlarm.picCount = relatedAlarms.size
                    linkedAlarm.deviceName = alarm.deviceName
                    linkedAlarm.relationAlarms = relatedAlarms
                    linkedAlarm.checkState = alarm.checkState
                    linkedAlarm.extInfo = alarm.extInfo
                    linkedAlarm.eventType = alarm.eventType
                    alarmList.add(linkedAlarm)
                    index++
                }
            } else if (AlarmExpandInfoUtils.isHostAlarmType10(alarm) && relatedAlarms != null && relatedAlarms.size > 0) {
                // The same expansion applies to host type-10 alarms with related alarms, starting
                // at page 1.
                var index = 0
                while (index < relatedAlarms.size) {
                    val relatedAlarm = AlarmLogInfoEx()
                    relatedAlarm.copyFrom(relatedAlarms[index])
                    relatedAlarm.alarmId = alarm.alarmId
                    relatedAlarm.setAlarmType(alarm.alarmType)
                    relatedAlarm.picIndex = index + 1
                    relatedAlarm.checkState = alarm.checkState
                    relatedAlarm.picCount = relatedAlarms.size
                    relatedAlarm.deviceName = alarm.deviceName
                    relatedAlarm.relationAlarms = relatedAlarms
                    relatedAlarm.extInfo = alarm.extInfo
                    relatedAlarm.eventType = alarm.eventType
                    alarmList.add(relatedAlarm)
                    index++
                }
            } else if ("1010" != alarmType && pictureUrls != null && pictureUrls.size > 1) {
                // Several picture URLs, unless the type is "1010", give one page per URL, each a
                // copy of the alarm with its own `picUrl`.
                val urlCount = pictureUrls.size
                val channelNum = alarm.channelNo
                var index = 0
                while (index < urlCount) {
                    val linkedAlarm = AlarmLogInfoEx()
                    linkedAlarm.copyFrom(alarm)
                    // For types "1006" and "1012", the channel is adjusted per page so the first
                    // page and the later pages point at different channels.
                    if ("1006" == alarmType || "1012" == alarmType) {
                        // For example, with channel 1 and three URLs, the pages get channels 1, 2
                        // and 2. With channel 2, they get 1, 2 and 2.
                        if (channelNum != 2) {
                            if (index > 0) {
                                linkedAlarm.channelNo = 2
                            }
                        } else if (index == 0) {
                            linkedAlarm.channelNo = 1
                        }
                    }
                    linkedAlarm.alarmId = alarm.alarmId
                    linkedAlarm.setAlarmType(alarm.alarmType)
                    linkedAlarm.checkState = alarm.checkState
                    val nextIndex = index + 1
                    linkedAlarm.picIndex = nextIndex
                    linkedAlarm.picCount = urlCount
                    linkedAlarm.deviceName = alarm.deviceName
                    linkedAlarm.picUrl = pictureUrls[nextIndex - 1]
                    alarmList.add(linkedAlarm)
                    index = nextIndex
                }
            } else {
                // Everything else shows the alarm itself as the only page.
                alarmList.add(alarm)
            }
        }
        
        // When no entry was added, `currentAlarm` keeps its previous value and nothing is rebound.
        if (alarmList.size > 0) {
            currentAlarm = alarmList.get(0)
            setupAlarmInfo(currentAlarm!!)
        }
        
        // The indicator shows only for more than one page. `getView` updates it only while it is
        // visible.
        if (alarmList.size > 1) {
            this.galleryIndicator.setVisibility(View.VISIBLE)
        } else {
            this.galleryIndicator.setVisibility(View.GONE)
        }
    }

    /**
     * Runs at every image load start and when a "1008" page is bound, so a URL or bitmap from an
     * earlier page cannot be previewed for the current one.
     */
    fun clearImageState() {
        this.pendingImageUrl = ""
        this.loadedBitmap = null
    }

    /**
     * Records what the gallery click should preview, clears the decrypt failure, hides the page's
     * spinner and tags the image view with the bitmap it was given.
     */
    override fun onLoadComplete(url: String, bitmap: Bitmap?, alarm: AlarmLogInfo, viewHolder: MessageImageAdapter.ImageViewHolder, targetView: View?) {
        this.pendingImageUrl = url
        this.loadedBitmap = bitmap
        this.decryptFailed = false
        // For encrypted images, a successful load means the stored password worked, and a
        // broadcast with this action string is sent.
        if (alarm.encrypted) {
            val intent = Intent()
            intent.setAction("com.vedeogo.action.ALARM_MESSAGE_DISPLAY_PASSWORD_UPDATE")
            context.sendBroadcast(intent)
        }
        viewHolder.progressLayout.setVisibility(View.GONE)
        targetView?.setTag(bitmap)
    }

    /**
     * Hides the spinner every time. The password dialog opens only for a decrypt-code failure on
     * the selected page, and only once per selection, so pages bound off-screen never prompt.
     */
    override fun onLoadFailed(failReason: FailReason?, targetView: View, alarm: AlarmLogInfo, viewHolder: MessageImageAdapter.ImageViewHolder) {
        // The position tag is written by `getView` on both the image view and the container, so
        // whichever view the loader reports carries it.
        val position = targetView.getTag(R.id.tag_key_position) as Int
        Logger.debug(TAG, "position\u4e3a${position}")
        if (!this.decryptRetried && failReason != null && 
            failReason.getType() === FailReason.FailType.DECRYPT_CODE_ERROR && 
            position == this.zoomGallery.getSelectedItemPosition()) {
            this.decryptRetried = true
            this.decryptFailed = true
            showPasswordDialog(alarm.deviceSerial, alarm.checkSum, alarm.picUrl, this.imageAdapter)
        }
        viewHolder.progressLayout.setVisibility(View.GONE)
    }

    /**
     * Starts a cached, possibly decrypting load of the alarm's picture into the page's image view,
     * and routes the loader's callbacks to the methods above.
     */
    override fun onAlarmLogLoaded(alarm: AlarmLogInfo, viewHolder: MessageImageAdapter.ImageViewHolder) {
        Logger.debug(TAG, alarm.deviceSerial + " displayMessage imageUrl : " + alarm.picUrl)
        
        // The empty-URL, failure and decrypt-failure cases each show their own placeholder.
        // Decryption is requested only for encrypted alarms, and the downloader receives the
        // device serial and checksum.
        val imageOptions = DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .needDecrypt(alarm.encrypted)
            .showImageForEmptyUri(R.drawable.message_detail_load_failed)
            .showImageOnFail(R.drawable.message_detail_load_failed)
            .showImageOnDecryptFail(R.drawable.message_detail_encrypted)
            .extraForDownloader(DecryptFileInfo(alarm.deviceSerial, alarm.checkSum))
            .build()
        
        // The loader is bound to this image view, so starting a new load on a recycled view
        // replaces the earlier one for that view.
        imageLoader.displayImage(alarm.picUrl, viewHolder.imageView, imageOptions, object : ImageLoadingListener {
            // Each new load clears the preview state, so a tap during loading opens nothing.
            override fun onLoadingStarted(imageUri: String?, view: View?) {
                viewHolder.progressLayout.setVisibility(View.VISIBLE)
                clearImageState()
            }

            // The view is unwrapped with `!!` because `onLoadFailed` reads its position tag.
            override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
                onLoadFailed(failReason, view!!, alarm, viewHolder)
                Logger.debug(TAG, alarm.deviceSerial + " displayMessage fail : " + alarm.picUrl)
            }

            // A null URI is passed on as an empty string, which the click handler treats as
            // nothing to preview.
            override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                onLoadComplete(imageUri ?: "", null, alarm, viewHolder, view)
                Logger.debug(TAG, alarm.deviceSerial + " displayMessage complete : " + alarm.picUrl)
            }

            // A cancelled load only hides the spinner and leaves the preview and decrypt fields as
            // they were.
            override fun onLoadingCancelled(imageUri: String?, view: View?) {
                viewHolder.progressLayout.setVisibility(View.GONE)
            }
        }, object : ImageLoadingProgressListener {
            override fun onProgressUpdate(imageUri: String?, view: View?, current: Int, total: Int) {
                onLoadingProgress(imageUri, view, current, total)
            }
        })
    }

    private fun onLoadingProgress(imageUri: String?, view: View?, current: Int, total: Int) {
    }

    /**
     * Shown when the operate call starts. It cannot be cancelled, so it stays up until one of the
     * two methods below dismisses it.
     */
    override fun onLoadStart() {
        this.progressDialog = LoadingDialog(context)
        // Blocking the dialog keeps the user from tapping operate again while the retry task is
        // running.
        this.progressDialog!!.setCancelable(false)
        this.progressDialog!!.show()
    }

    /**
     * Dismisses the dialog, if any, and shows the operate-success message.
     */
    override fun postRefreshEvent() {
        val dialog = this.progressDialog
        if (dialog != null) {
            dialog.dismiss()
        }
        Utils.showToast(context, R.string.low_battery_serious_alarm_operate_success)
    }

    /**
     * Dismisses the dialog, if any, and shows the operation-failed message.
     */
    override fun onLoadResumed() {
        val dialog = this.progressDialog
        if (dialog != null) {
            dialog.dismiss()
        }
        Utils.showToast(context, R.string.hc_public_operational_fail)
    }

    /**
     * One gallery page per `alarmList` entry. Binding a page also makes it the current alarm and
     * rebinds the detail rows and buttons.
     */
    inner class MessageImageAdapter : BaseAdapter() {

        /**
         * Returns 0 before the first list is built.
         */
        override fun getCount(): Int {
            return alarmList?.size ?: 0
        }

        override fun getItem(position: Int): Any {
            return alarmList!!.get(position)
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Recycles page views through their holder. It then picks one of three image sources: the
         * presenter's two-image load for type "1008", a local or static image for video alarms, or
         * the regular URL load with static fallbacks.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            val itemType = getItemViewType(position)
            val holder: ImageViewHolder
            // On first inflation, the holder and the image view are stored as tags on the page so
            // recycled pages skip the lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.message_image_item, parent, false)
                holder = ImageViewHolder()
                holder.container = convertView as ViewGroup
                holder.imageView = convertView.findViewById(R.id.image) as ImageView
                holder.progressLayout = convertView.findViewById(R.id.progress) as LinearLayout
                holder.playIcon = convertView.findViewById(R.id.iv_play) as ImageView
                holder.imageView.setDrawingCacheEnabled(false)
                holder.imageView.setWillNotCacheDrawing(true)
                if (itemType == 1) {
                    holder.imageView.setVisibility(View.GONE)
                    holder.progressLayout.setVisibility(View.VISIBLE)
                } else {
                    holder.imageView.setVisibility(View.VISIBLE)
                }
                // The image view is also tagged under its own key so it can be found from the page
                // view.
                convertView.setTag(R.id.tag_key_zoom_imageview, holder.imageView)
                convertView.setTag(holder)
            } else {
                // A recycled page reuses its holder. Its old image stays until the new load or
                // resource replaces it.
                holder = convertView.getTag() as ImageViewHolder
            }
            
            // The count and position are set on every bind, so the indicator follows the page
            // being bound.
            if (galleryIndicator.getVisibility() == View.VISIBLE) {
                galleryIndicator.setCount(this.count)
                galleryIndicator.setPosition(position)
            }
            
            // The play icon is hidden by default and made visible only for video alarm pages
            // below.
            holder.playIcon.setOnClickListener(alarmHostClickListener)
            holder.playIcon.setVisibility(View.GONE)
            
            // Binding a page changes `currentAlarm` and the detail rows, so those follow the most
            // recently bound page.
            currentAlarm = (this.getItem(position) as AlarmLogInfoEx?)!!
            setupAlarmInfo(currentAlarm!!)
            val alarmType = currentAlarm!!.getAlarmTypeEnum()
            // Clears any bitmap tag from an earlier use of this recycled page.
            convertView!!.setTag(R.id.tag_key_bitmap, null)
            // `onLoadFailed` reads this tag to compare against the gallery's selected position.
            holder.imageView.setTag(R.id.tag_key_position, position)
            holder.container.setTag(R.id.tag_key_position, position)
            
            Logger.debug(TAG, "getView pos $position")
            val typeString = currentAlarm!!.getExtInfoMap().get("type")
            val alarmInfo = currentAlarm!!
            
            // Type "1008" pages clear the preview state and hand the holder to the presenter,
            // which loads the main and relative images together.
            if ("1008" == typeString) {
                clearImageState()
                val presenter = operatePresenter
                presenter.currentViewHolder = holder
                // Both loads start only when both presenter load states are -1. Otherwise binding
                // starts no new load for this page.
                if (presenter.mainLoadState == -1 && presenter.relativeLoadState == -1) {
                    if (alarmInfo.relationAlarms != null && alarmInfo.relationAlarms.size > 0) {
                        presenter.currentViewHolder!!.progressLayout.setVisibility(View.VISIBLE)
                        Logger.info(MessageDetailPresenter.TAG, "${alarmInfo.deviceSerial} start loadSpecialImage main url : ${alarmInfo.picUrl}  relationUrl : ${alarmInfo.relationAlarms.get(0).picUrl}")
                        // The main image and the first related alarm's image load in parallel,
                        // each with its own listener that reports to the presenter.
                        presenter.loadImage(alarmInfo, MainImageListener(presenter, alarmInfo, typeString, holder))
                        presenter.loadImage(alarmInfo.relationAlarms.get(0), RelativeImageListener(presenter, alarmInfo, typeString, holder))
                    } else {
                        presenter.view.onAlarmLogLoaded(alarmInfo, holder)
                    }
                }
            } else if (alarmInfo.videoAlarm) {
                // Video pages cancel any pending load on this image view so it cannot overwrite
                // the image, and they show the play icon that opens the alarm-host screen.
                holder.progressLayout.setVisibility(View.GONE)
                imageLoader.cancelDisplayTask(holder.imageView)
                holder.playIcon.setVisibility(View.VISIBLE)
                // Uses the locally stored picture when a path exists.
                val localPath = alarmInfo.getLocalPicPath()
                if (localPath != null) {
                    try {
                        // A failed decode is turned into an exception so it lands in the same
                        // fallback as a decode error: the detector's big image, or else the alarm
                        // type's detail image.
                        holder.imageView.setImageBitmap(BitmapFactory.decodeFile(localPath) ?: throw IllegalStateException("no bitmap"))
                    } catch (e: Exception) {
                        val detectorType = AlarmExpandInfoUtils.getDetectorType(alarmInfo)
                        if (detectorType != null) {
                            holder.imageView.setImageResource(detectorType.bigImg)
                        } else {
                            holder.imageView.setImageResource(alarmType.getDetailDrawableResId())
                        }
                    }
                } else {
                    val detectorType = AlarmExpandInfoUtils.getDetectorType(alarmInfo)
                    if (detectorType != null) {
                        holder.imageView.setImageResource(detectorType.bigImg)
                    } else {
                        holder.imageView.setImageResource(alarmType.getDetailDrawableResId())
                    }
                }
            } else {
                // For other pages, their own picture URL comes first. Otherwise the first related
                // alarm's picture is used when the device has no site id.
                val linkedAlarms = alarmInfo.relationAlarms
                if (!TextUtils.isEmpty(alarmInfo.picUrl)) {
                    onAlarmLogLoaded(alarmInfo, holder)
                } else if (linkedAlarms != null && linkedAlarms.size > 0 && TextUtils.isEmpty(ConvergenceRepository.getSiteIdByDevice(alarmInfo.deviceSerial).local() as String?)) {
                    // The related alarm is passed to the loader, so decrypt data and failure
                    // callbacks use that alarm's serial and checksum.
                    val firstLinked = linkedAlarms.get(0)
                    onAlarmLogLoaded(firstLinked, holder)
                } else {
                    // With no picture to load, the pending load is cancelled and a static image is
                    // chosen: the detector image first, then the pyro images for source type 5,
                    // then the type's detail image.
                    holder.progressLayout.setVisibility(View.GONE)
                    imageLoader.cancelDisplayTask(holder.imageView)
                    val detectorType = AlarmExpandInfoUtils.getDetectorType(alarmInfo)
                    if (detectorType != null) {
                        holder.imageView.setImageResource(detectorType.bigImg)
                    } else if (alarmInfo.sourceType == 5) {
                        // Alarm type 1 and any other type under source type 5 get different pyro
                        // images.
                        if (alarmInfo.alarmType == 1) {
                            holder.imageView.setImageResource(R.drawable.pyro_alarm_big)
                        } else {
                            holder.imageView.setImageResource(R.drawable.pyro_event_big)
                        }
                    } else {
                        holder.imageView.setImageResource(alarmType.getDetailDrawableResId())
                    }
                }
            }
            
            // Never null here, because a missing `convertView` was inflated above.
            return convertView
        }

        /**
         * Holds one page's views. The container and image view carry the position tag, the
         * progress layout is the loading spinner, and the play icon appears only on video pages.
         */
        inner class ImageViewHolder {
            lateinit var container: ViewGroup
            lateinit var imageView: ImageView
            lateinit var progressLayout: LinearLayout
            lateinit var playIcon: ImageView
        }
    }
}
