/*
 * Turns incoming push messages into in-app events, dialogs, full-screen call screens or status-bar
 * notifications. handleReceive is the only entry point: it stores the context and the push in
 * shared fields, applies login, switch, duplicate and current-screen filters, then sends the
 * message down one of three paths. SaaS messages go to passenger-flow, thermometry or dialog
 * handling, alarm messages go to a presenter chosen by messageType, and logout messages trigger a
 * session refresh. Most paths end in createDefaultIntent, then notifyNotification, then
 * showNotification. Those methods read mHcPushReceiverInfo, so handleReceive must have run first,
 * and async callbacks restore that field before continuing.
 */
package com.hikvision.hikconnect.push.v2

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils

import androidx.core.app.NotificationCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.account.login.FingerprintLoginActivity
import com.hikvision.hikconnect.devicesetting.netupdate.NetUpdateActivity
import com.hikvision.hikconnect.flow.control.realtime.view.FlowRealTimeDisplayActivity
import com.hikvision.hikconnect.flow.control.report.PassengerFlowActivity
import com.hikvision.hikconnect.liveplay.ring.page.RingLivePlayActivity
import com.hikvision.hikconnect.login.LoadingActivity
import com.hikvision.hikconnect.main.MainTabActivity
import com.hikvision.hikconnect.msg.detail.event.MessageDetailActivity
import com.hikvision.hikconnect.push.CustomNotifyActivity
import com.hikvision.hikconnect.push.SaasMessageDialogActivity
import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfoEx
import com.hikvision.hikconnect.sdk.alarm.AnalyzePushMessageManager
import com.hikvision.hikconnect.sdk.androidpn.NoticeVoiceUtil
import com.hikvision.hikconnect.sdk.arouter.ConvergencePageService
import com.hikvision.hikconnect.sdk.eventbus.StopPreviewEvent
import com.hikvision.hikconnect.sdk.pre.http.api.ShareApi
import com.hikvision.hikconnect.sdk.pre.http.bean.share.ShareCountResp
import com.hikvision.hikconnect.sdk.pre.http.bean.thermometry.ThermometryMessageBean
import com.hikvision.hikconnect.sdk.pre.http.bean.user.LoginRespV3
import com.hikvision.hikconnect.sdk.pre.http.bean.user.RefreshRespV3
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.doorbell.CallerInfo
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.PushStatus
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasPassengerFlowDetailResp
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.sdk.util.Utils
import com.hikvision.hikconnect.share.ShareReceiveListActivity
import com.hikvision.hikconnect.thermometry.message.ThermometryMessageListActivity
import com.hikvision.hikconnect.thermometry.perview.ThermometryLivePlayActivity
import com.ys.devicemgr.DeviceManager
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From

import io.reactivex.observers.DefaultObserver

import org.greenrobot.eventbus.EventBus

import unnamed.FeatureFlags
import unnamed.PassengerFlowAlarmHelper
import unnamed.AlarmStateHolder
import unnamed.AlarmMessageStore
import unnamed.ActivityStack
import unnamed.CallerInfoLoader
import unnamed.DeviceRemoteManager
import unnamed.PreferenceKeys
import unnamed.AlarmEvent
import unnamed.PyronixAlarmEvent
import unnamed.ShareCountEvent
import unnamed.DeviceAlarmEvent
import unnamed.UserManager
import unnamed.AxiomHubDataManager
import unnamed.AppPreferences
import unnamed.LocalInfo
import unnamed.Logger
import unnamed.PushSwitchConfig
import unnamed.ThermometryMessageRepository
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.CallingRefreshEvent

object HcPushReceiverHandler {
    private const val TAG = "HcPushReceiverHandler"

    /**
     * Read once when the object is first used; if it is null, every later call to handleReceive
     * stops at the login check.
     */
    private var mLocalInfo: LocalInfo? = LocalInfo.getInstance()

    /**
     * 不接收推送的页面
     */
    private val NotReceivePushActivities = arrayOf(
        ThermometryLivePlayActivity::class.java.name,
        FlowRealTimeDisplayActivity::class.java.name
    )

    /**
     * 上下文
     */
    @SuppressLint("StaticFieldLeak")
    private lateinit var context: Context

    /**
     * 收到推送的信息
     */
    private lateinit var mHcPushReceiverInfo: HcPushReceiverInfo

    /**
     * 通知栏的属性
     */
    private var notificationChannel: NotificationChannel? = null

    /**
     * 收到推送调用方法
     */
    fun handleReceive(pushReceiverInfo: HcPushReceiverInfo?, pContext: Context) {
        // A null push is dropped before context is assigned, so the shared context keeps whatever
        // value the previous push set.
        if (pushReceiverInfo == null) {
            Logger.info(TAG, "onReceive: pushReceiverInfo == null ,return")
            return
        }
        // Every later method, including async callbacks that run after this call returns, reads
        // this shared context instead of receiving it as a parameter.
        context = pContext;
        // The returns inside this block leave handleReceive itself. The block ends in an if
        // without else, so it yields Unit rather than null, and the elvis branch runs only when
        // mLocalInfo is null.
        mLocalInfo?.run {
            // A user who is not logged in but still has a refresh session id is let through, so
            // the push is processed and may later trigger autoLogin.
            if (!LocalInfo.isLogin()) {
                if (TextUtils.isEmpty(UserManager.instance.getSessionInfo().getRfSessionId())) {
                    Logger.info(TAG, "用户名和密码不齐全, 可能未登录，推送消息不展示..")
                    return
                }
            }
            // Even a logged-in user gets nothing when the message push switch is off; no part of
            // the push is stored or counted.
            if (!isMessagePushOn()) {
                Logger.info(TAG, "onReceive: MessagePush switch is off ,return")
                return
            }
        } ?: kotlin.run {
            Logger.info(TAG, "onReceive: localInfo == null ,return")
            return
        }

        // The push is stored in the shared field only after all gates pass, so a rejected push
        // leaves the previous message in place.
        mHcPushReceiverInfo = pushReceiverInfo
        Logger.info(TAG, "ext: ${mHcPushReceiverInfo.ext}")
        Logger.info(TAG, "message: ${mHcPushReceiverInfo.message}")

        // A logout-type push never reaches the SaaS or alarm parsing below. A session refresh is
        // attempted; success does nothing, and only a refresh error shows the password-changed
        // toast.
        if (AnalyzePushMessageManager.isLogoutMessage(mHcPushReceiverInfo.ext)) {
            Logger.info(TAG, "has 3,30,featureCode,loginout!")
            DeviceRemoteManager.refreshSession().asyncRemote(object :
                AsyncListener<RefreshRespV3?, YSNetSDKException>() {
                override fun onResult(result: RefreshRespV3?, from: From?) {
                }

                override fun onError(error: YSNetSDKException) {
                    super.onError(error)
                    Logger.info(TAG, "has 3,30,featureCode,loginout!")
                    Utils.showToast(context, R.string.account_modefy_pwd_login_out)
                }
            })
            return
        }

        // When the ext parses as a SaaS message, this block always returns at its end, so the
        // alarm path below is skipped even when no status matches.
        AnalyzePushMessageManager.parseSaasMessage(mHcPushReceiverInfo.ext)?.run {
            if (pushStatus == PushStatus.FLOW_ALARM.type) {
                Logger.info(TAG, "pushStatus==flowAlarm")
                val function: (SaasPassengerFlowDetailResp) -> Unit = { handlePassengerFlowPush(it) }
                // The detail is fetched on the IO scheduler and delivered on the main thread, and
                // only then does handlePassengerFlowPush build the UI; failures go to the shared
                // error-log consumer.
                PassengerFlowAlarmHelper.getApi().getPassengerFlowPushDetail(id)
                    .toObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        PassengerFlowAlarmHelper.DetailSuccessConsumer(function),
                        PassengerFlowAlarmHelper.ErrorLogConsumer.instance
                    )
            } else if (pushStatus == PushStatus.TEMP_ALARM.type || pushStatus == PushStatus.TEMP_AND_MASK_ALARM.type || pushStatus == PushStatus.MASK_ALARM.type) {
                // Temperature, mask and combined alarms share one fetch; a null response, data or
                // log silently drops the push, and pushStatus is passed on so the title can choose
                // the mask wording.
                ThermometryMessageRepository.fetchThermometryMessages(id) {
                    it?.data?.log?.let { msg ->
                        handleThermometryPush(msg, pushStatus)
                    }
                }
            } else {
                FeatureFlags.isEnabled()
                // The listed SaaS status changes (transfers, capability toggles, device password
                // resets, feature enable or disable, employee add) show a dialog only while the
                // app is in the foreground; in the background they produce nothing.
                if (pushStatus == PushStatus.TRANSFER_GROUP.type || pushStatus == PushStatus.TRUST_RESOURCE.type || pushStatus == PushStatus.TRANSFER_OWNER.type || pushStatus == PushStatus.RELEASE_RESOURCE.type || pushStatus == PushStatus.ENABLE_CAPABILITIES.type || pushStatus == PushStatus.DISABLE_CAPABILITIES.type || pushStatus == PushStatus.RESET_DEVICE_PWD.type || pushStatus == PushStatus.RESET_DEVICE_PWD_SUCCESSED.type || pushStatus == PushStatus.RESET_DEVICE_PWD_FAILED.type || pushStatus == PushStatus.TEMP_ENABLE.type || pushStatus == PushStatus.TEMP_DISABLE.type || pushStatus == PushStatus.FLOW_ENABLE.type || pushStatus == PushStatus.FLOW_DISABLE.type || pushStatus == PushStatus.ADD_EMPLOYEE.type) {
                    if (pushStatus == PushStatus.TRANSFER_GROUP.type) {
                        // For group transfers a result callback is registered on the routed page
                        // service before the dialog opens; the callback body is empty.
                        val pageService =
                            ARouter.getInstance().navigation(ConvergencePageService::class.java) as ConvergencePageService
                        pageService.setOnResult {

                        }
                    }
                    if (Utils.isAppForeground()) {
                        // The dialog is told whether the main tab screen is the top activity of
                        // the running task, as reported by ActivityManager.
                        val isTop = getTopActivity(context) == MainTabActivity::class.java.name
                        SaasMessageDialogActivity.start(context, this, isTop)
                    }
                }
            }
            return
        }

        FeatureFlags.isEnabled()
        // parseAlarmLogInfo combines ext, message text, push id and the pyronix value; a null
        // result ends processing without any notification.
        val alarmLogInfo =
            AnalyzePushMessageManager.parseAlarmLogInfo(mHcPushReceiverInfo.ext, mHcPushReceiverInfo.message, mHcPushReceiverInfo.id, mHcPushReceiverInfo.pyronix)
        if (alarmLogInfo == null) {
            Logger.info(TAG, "alarmLogInfo is null")
            return
        }
        val messageType = alarmLogInfo.getMessageType()
        val subtype = alarmLogInfo.getSubType()
        var uploadMessageType = 0

        var isIntercept = false
        // Subtype 100 is consumed as a one-shot switch: if the preference is set, it is cleared
        // here and this single push is dropped below, so the next hang-up push is handled
        // normally.
        if (subtype == 100) {//挂断信号，检查是否拦截下一次响铃
            val intercept_hangup = PreferenceKeys.interceptHangupSwitch.get()!!
            if (intercept_hangup) {
                isIntercept = true
                PreferenceKeys.interceptHangupSwitch.set(false)
                Logger.error(TAG, "onReceive: intercept_hangup succeed,subtype = ${subtype.toString()}")
            }
        }

        // The upload type is derived and only logged. Worked values: messageType 1 gives 1;
        // messageType 3 with subtype 4 gives 5; messageType 3 with subtype 100, or any other type,
        // stays 0.
        if (1 == messageType) {
            uploadMessageType = messageType
        } else if (3 == messageType && subtype != 100) {//挂断信号不用统计
            uploadMessageType = subtype + 1
        }
        Logger.error(
            TAG,
            "Received message messageType = $messageType,uploadMessageType = $uploadMessageType"
        )

        /**
         * 响铃 拦截
         */
        if (isIntercept) {
            Logger.warn(TAG, "device ring intercept")
            return
        }
        /**
         * 选择提示音或震动
         */
        alarmLogInfo.setSound(mHcPushReceiverInfo.sound)

        /**
         * 报警消息队列
         */
        val alarmMessageStore = AlarmMessageStore.getInstance()
        val dataManager = AxiomHubDataManager.getInstance()!!
        // Listeners for the currently selected device get the alarm even when it later turns out
        // to be a duplicate or is filtered by the checks below.
        if (dataManager.getCurrentDeviceSerial() == alarmLogInfo.getDeviceSerial()) {
            EventBus.getDefault().post(AlarmEvent(alarmLogInfo))
        }

        // Everything after this point runs only for messages not already held in the alarm store.
        if (alarmMessageStore.isDuplicate(alarmLogInfo)) {
            Logger.debug(TAG, "push 该消息已经存在,或者消息解析失败....不再显示...直接废弃....")
            return
        }
        /**
         * 当前页面拦截
         */
        if (ActivityStack.getInstance().getActivityCount() > 0) {
            val clazz = ActivityStack.getInstance().getCurrentActivity()!!::class.java
            if (clazz == FingerprintLoginActivity::class.java || clazz == LoadingActivity::class.java) {
                Logger.warn(TAG, "loading activity/FingerprintLoginActivity ,return ")
                return
            } else if (clazz == RingLivePlayActivity::class.java && messageType != 3) {
                Logger.warn(TAG, "RingLivePlayActivity doesn't show alarm events ,return ")
                return
            }
        }

        // Type 2 is always dropped, and type 3 passes only for subtypes 3, 4, 20, 21 and 100.
        // Example: type 3 with subtype 5 is logged as intercepted, while type 1 with any subtype
        // reaches alarmPushPresenter. Types outside 1, 3, 4 and 5 pass the test but match no
        // branch.
        if (2 != messageType && (3 != messageType || 3 == subtype || 4 == subtype || 20 == subtype || 21 == subtype || subtype == 100)) {
            if (1 == messageType) {
                alarmPushPresenter(alarmLogInfo, false)
            } else if (3 == messageType) {
                devicePushPresenter(alarmLogInfo)
            } else if (4 == messageType) {
                systemPushPresenter(alarmLogInfo)
            } else if (5 == messageType) {
                pyronixPushPresenter(alarmLogInfo)
            }
        } else {
            Logger.debug(TAG, "messageType deviceType intercept")
        }
    }

    /**
     * 组件报警推送消息
     *
     * @param alarmLogInfo 收到推送的实体类
     */
    private fun hcComponentAlarmPushPresenter(alarmLogInfo: AlarmLogInfoEx) {
        // In the foreground the alarm is handled as an in-app message and a detail intent with
        // flag 2 is built; in the background it is handled as an out-of-app message and a
        // one-element alarm list is added.
        if (Utils.isAppForeground()) {
            // 处理应用内消息
            AnalyzePushMessageManager.handleAlarm(context, alarmLogInfo, true)

            if (ActivityStack.getInstance().getActivityCount() > 0) {
                // The upgrade-and-reconnect screen is checked only in the foreground branch; a
                // background alarm is always notified.
                if (ActivityStack.getInstance().getCurrentActivity() is NetUpdateActivity) {
                    // 正在升级重连设备,直接丢弃
                    Logger.debug(TAG, "break by netUpdate")
                    return
                }
            }
            val showIntent = Intent(context, MessageDetailActivity::class.java)
            // createDefaultIntent writes NOTIFICATION_TYPE, NOTIFICATION_ID, NOTIFICATION_SOUND
            // and, for type 1, ALARM_TYPE again with the same values, so these earlier puts are
            // overwritten rather than added.
            showIntent.putExtra("NOTIFICATION_TYPE", alarmLogInfo.getMessageType())
            showIntent.putExtra("NOTIFICATION_ID", mHcPushReceiverInfo.id)
            showIntent.putExtra(
                "isFromInside",
                true
            )
            showIntent.putExtra("NOTIFICATION_SOUND", mHcPushReceiverInfo.sound)
            showIntent.putExtra("com.hikvision.hikconnect.EXTRA_ALARM_INFO", alarmLogInfo)
            showIntent.putExtra("com.hikvision.hikconnect.EXTRA_FLAG", 2)
            showIntent.putExtra("com.hikvision.hikconnect.pyro_message", false)
            if (alarmLogInfo.getMessageType() == 1) {
                showIntent.putExtra("ALARM_TYPE", alarmLogInfo.getAlarmType())
            }
            createDefaultIntent(showIntent, alarmLogInfo)
            return
        }
        //不处应用内消息
        AnalyzePushMessageManager.handleAlarm(context, alarmLogInfo, false)
        // The background detail intent gets the single alarm both as a parcelable list and as the
        // single EXTRA_ALARM_INFO.
        val arrayList = ArrayList<AlarmLogInfoEx>()
        arrayList.add(alarmLogInfo)
        //show detail
        val intent = Intent(context, MessageDetailActivity::class.java)
        intent.putParcelableArrayListExtra("com.hikvision.hikconnect.EXTRA_ALARM_LIST", arrayList)
        intent.putExtra("com.hikvision.hikconnect.EXTRA_ALARM_INFO", alarmLogInfo)
        intent.putExtra("com.hikvision.hikconnect.EXTRA_FLAG", 2)
        intent.putExtra("com.hikvision.hikconnect.pyro_message", false)
        createDefaultIntent(intent, alarmLogInfo)
    }


    /**
     * 处理报警推送
     *
     * @param alarmLogInfo     收到推送的实体类
     * @param isPronixMessage
     */
    private fun alarmPushPresenter(alarmLogInfo: AlarmLogInfoEx, isPronixMessage: Boolean) {
        // Both branches post a status-bar notification through createDefaultIntent. The foreground
        // branch uses flag 2 and state 2 and can be vetoed by the current screen; the background
        // branch uses flag 3 and state 3 with no screen checks.
        if (Utils.isAppForeground()) {
            // This reads the top task through ActivityManager, while the checks below use the
            // app's own ActivityStack; both must allow the push.
            if (checkTopIsNotReceivePushActivity()) {
                return
            }
            // 处理应用内消息
            AnalyzePushMessageManager.handleAlarm(context, alarmLogInfo, true)

            if (ActivityStack.getInstance().getActivityCount() > 0) {
                val activity = ActivityStack.getInstance().getCurrentActivity()!!
                if (activity is NetUpdateActivity) {
                    // 正在升级重连设备,直接丢弃
                    Logger.debug(TAG, "break by netUpdate")
                    return
                } else if (activity::class.java == MessageDetailActivity::class.java) {
                    // 正在展示报警消息详情,直接丢弃
                    return
                }
            }

            // The holder is updated only when the push switch config is open; the notification is
            // built either way.
            if (PushSwitchConfig.isOpen()) {
                AlarmStateHolder.update(alarmLogInfo, 2, isPronixMessage)
            }

            val showIntent = Intent(context, MessageDetailActivity::class.java)
            showIntent.putExtra("NOTIFICATION_TYPE", alarmLogInfo.getMessageType())
            showIntent.putExtra("NOTIFICATION_ID", mHcPushReceiverInfo.id)
            showIntent.putExtra(
                "isFromInside",
                true
            )
            showIntent.putExtra("NOTIFICATION_SOUND", mHcPushReceiverInfo.sound)
            // Assigning flags replaces any earlier flags; createDefaultIntent later adds more
            // flags with addFlags, so this assignment must come first or NEW_TASK would be lost.
            showIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            showIntent.putExtra("com.hikvision.hikconnect.EXTRA_ALARM_INFO", alarmLogInfo)
            showIntent.putExtra("com.hikvision.hikconnect.EXTRA_FLAG", 2)
            showIntent.putExtra("com.hikvision.hikconnect.pyro_message", isPronixMessage)
            if (alarmLogInfo.getMessageType() == 1) {
                showIntent.putExtra("ALARM_TYPE", alarmLogInfo.getAlarmType())
            }
            createDefaultIntent(showIntent, alarmLogInfo)
        } else {
            if (PushSwitchConfig.isOpen()) {
                AlarmStateHolder.update(alarmLogInfo, 3, isPronixMessage)
            }

            //不处应用内消息
            AnalyzePushMessageManager.handleAlarm(context, alarmLogInfo, false)
            //show detail
            val intent = Intent(context, MessageDetailActivity::class.java)
            intent.putExtra("com.hikvision.hikconnect.EXTRA_ALARM_INFO", alarmLogInfo)
            intent.putExtra("com.hikvision.hikconnect.EXTRA_FLAG", 3)
            intent.putExtra("com.hikvision.hikconnect.pyro_message", isPronixMessage)
            createDefaultIntent(intent, alarmLogInfo)
        }
    }


    /**
     * 处理Pyronix推送
     *
     * @param alarmLogInfo 收到推送的实体类
     */
    private fun pyronixPushPresenter(alarmLogInfo: AlarmLogInfoEx) {
        Logger.debug(TAG, "收到Pyronix消息")
        // In the foreground the dedicated event is posted first, then the normal alarm flow runs
        // with the pyro flag set. The top-screen check is therefore repeated inside
        // alarmPushPresenter, and a blocked screen stops both steps.
        if (Utils.isAppForeground()) {
            if (checkTopIsNotReceivePushActivity()) {
                return
            }
            EventBus.getDefault().post(PyronixAlarmEvent(alarmLogInfo))
            Logger.debug(TAG, "处理Pyronix应用内消息")
        }
        alarmPushPresenter(alarmLogInfo, true)
    }

    /**
     * 接收到设备呼叫的消息
     */
    private fun devicePushPresenter(alarmLogInfo: AlarmLogInfoEx) {
        // Subtype 3 starts the call flow; subtypes 4, 20, 21 and 100 only post a state event, plus
        // a loading-screen notification when in the background; other subtypes do nothing.
        FeatureFlags.isEnabled()
        val subType = alarmLogInfo.getSubType()
        Logger.debug(TAG, "DEVICETYPE > subtype=$subType")
        if (subType == 3) {
            doPreVideoIntercom(alarmLogInfo)
        } else if (subType == 4 || subType == 100 || subType == 20 || subType == 21) {
            // Worked mapping: subtypes 4 and 20 post event type 2, while subtypes 100 and 21 post
            // event type 3.
            val type = if (subType != 100 && subType != 21) 2 else 3
            EventBus.getDefault().post(DeviceAlarmEvent(type, alarmLogInfo.getDeviceSerial()))
            if (!Utils.isAppForeground()) {
                // In notifyNotification, subtypes 4, 20 and 21 produce the call-cancelled
                // notification, while subtype 100 falls through to the generic alarm notification.
                val showIntent = Intent(context, LoadingActivity::class.java)
                createDefaultIntent(showIntent, alarmLogInfo)
            }
        }
    }


    /**
     * 接收到系统消息
     *
     * @param alarmLogInfo 收到推送的实体类
     */
    private fun systemPushPresenter(alarmLogInfo: AlarmLogInfoEx) {
        val subtype = alarmLogInfo.getSubType()
        // Only subtype 10 is acted on. In the foreground it refreshes the share badge count and
        // posts no notification; in the background it posts a notification. All other system
        // subtypes produce nothing.
        if (Utils.isAppForeground()) {
            if (checkTopIsNotReceivePushActivity()) {
                return
            }
            when (subtype) {
                10 -> {
                    val shareApi = RetrofitFactory.getRetrofit().create(ShareApi::class.java)
                    // The posted value is the sum of both counters, for example count 2 and
                    // requestCount 3 post 5. Errors and completion are ignored, so a failed
                    // request leaves the badge unchanged.
                    shareApi.getShareCount().compose(Utils.applySchedulers()).subscribe(object : DefaultObserver<ShareCountResp>() {
                            override fun onNext(shareCountResp: ShareCountResp) {
                                EventBus.getDefault()
                                    .post(ShareCountEvent(shareCountResp.count + shareCountResp.requestCount))
                            }

                            override fun onError(throwable: Throwable) {

                            }

                            override fun onComplete() {

                            }
                        })
                }
            }
        } else {
            if (subtype == 10) {
                // The login state is read when the notification is built, not when it is tapped; a
                // logged-out user is sent to the loading screen instead of the share list.
                val intent: Intent =
                    if (LocalInfo.isLogin()) {
                        //retrieve share list
                        Intent(context, ShareReceiveListActivity::class.java)
                    } else {
                        Intent(context, LoadingActivity::class.java)
                    }

                createDefaultIntent(intent, alarmLogInfo)
            }
        }
    }


    /**
     * 处理消息详情页显示
     */
    private fun createDefaultIntent(showIntent: Intent?, alarmLogInfo: AlarmLogInfoEx) {
        // A null intent is ignored silently. Otherwise every notification built from an alarm
        // carries the raw push message, ext, id and sound, which notifyNotification reads back to
        // choose the layout and sound.
        if (showIntent != null) {
            showIntent.putExtra("NOTIFICATION_TYPE", alarmLogInfo.getMessageType())
            showIntent.putExtra("NOTIFICATION_SUB_TYPE", alarmLogInfo.getSubType())
            if (alarmLogInfo.getMessageType() == 1) {
                showIntent.putExtra("ALARM_TYPE", alarmLogInfo.getAlarmType())
            }
            showIntent.putExtra(
                "NOTIFICATION_MESSAGE",
                mHcPushReceiverInfo.message
            )
            showIntent.putExtra("NOTIFICATION_EXT", mHcPushReceiverInfo.ext)
            showIntent.putExtra("NOTIFICATION_ID", mHcPushReceiverInfo.id)
            showIntent.putExtra("NOTIFICATION_SOUND", mHcPushReceiverInfo.sound)
            // These flags keep the opened screen out of recents and history and reuse an existing
            // instance on top of the task instead of stacking copies.
            showIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            showIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            showIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            showIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            notifyNotification(context, showIntent)
        }
    }


    /**
     * display the message in status bar
     * desc: if app is not on foreground, show message in status bar.
     * IntentActivity may be loading activity or list activity ...
     *
     * @param context    context
     * @param showIntent jump intent
     */
    @SuppressLint("StringFormatMatches")
    private fun notifyNotification(context: Context?, showIntent: Intent?) {
        if (showIntent == null) {
            return
        }
        // Both values default to 0 when absent, so intents not built by createDefaultIntent, such
        // as the passenger-flow and thermometry ones, always take the generic last branch.
        val type = showIntent.getIntExtra("NOTIFICATION_TYPE", 0)
        val subtype = showIntent.getIntExtra("NOTIFICATION_SUB_TYPE", 0)
        // This branch covers intercom calls (subtype 3) and the cancel-style subtypes 4, 20 and
        // 21. It uses a fresh request code, so each call gets its own PendingIntent and
        // notification id.
        if (3 == type && (subtype == 3 || subtype == 4 || subtype == 20 || subtype == 21)) {
            var soundUri: Uri? = null
            var pattern: LongArray? = null
            //设备可视对讲呼叫
            val builder = NotificationCompat.Builder(context!!)
            builder.setSmallIcon(R.drawable.shipin7_alarm_msg_new)
            builder.setContentTitle(context.getString(R.string.app_name))
            builder.setWhen(System.currentTimeMillis())
            builder.setAutoCancel(true)
            val time = SystemClock.uptimeMillis()
            // uptimeMillis is truncated to Int; the same number is the PendingIntent request code
            // and the notification id passed to showNotification, so it does not replace earlier
            // call notifications.
            val requestCode = time.toInt()
            // -0x1 is -1, the library's DEFAULT_ALL value, turning on default sound, vibration and
            // lights for this notification.
            builder.setDefaults(-0x1)
            //设备可视对讲
            if (subtype == 3) {
                soundUri =
                    Uri.parse("android.resource://" + context.packageName + "/" + R.raw.ring_device_intercom)
                builder.setContentText(context.getString(R.string.video_intercom_push_calling_in))
                //震动
                pattern = longArrayOf(0, 10000, 100, 10000, 100, 10000)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // On API 29 and above the call opens as a full-screen intent instead of a tap
                    // action, and the request code travels in the intent so the opened screen
                    // receives the notification id.
                    showIntent.putExtra("NOTIFICATION_REQ_CODE", requestCode)
                    val pi = PendingIntent.getActivity(
                        context,
                        requestCode,
                        showIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setFullScreenIntent(pi, true)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                } else {
                    val pi = PendingIntent.getActivity(
                        context,
                        requestCode,
                        showIntent,
                        PendingIntent.FLAG_ONE_SHOT
                    )
                    builder.setContentIntent(pi)
                }
                // The call category is combined with the custom ring and pattern; showNotification
                // turns them into a dedicated channel on API 26 and above.
                builder.setCategory("call")
            } else {
                builder.setContentText(context.getString(R.string.video_intercom_push_canceled))
                val pi = PendingIntent.getActivity(
                    context,
                    requestCode,
                    showIntent,
                    PendingIntent.FLAG_ONE_SHOT
                )
                builder.setContentIntent(pi)
            }
            showNotification(builder,context,requestCode,soundUri,pattern)
            return
        } else if (4 == type && subtype == 10) {
            //系统消息
            val builder = NotificationCompat.Builder(context!!)
            builder.setSmallIcon(R.drawable.shipin7_alarm_msg_new)
            builder.setContentTitle(context.getString(R.string.app_name))
            builder.setWhen(System.currentTimeMillis())
            // System notifications stay until dismissed and always use notification id 0, so they
            // replace each other and the generic alarm notification, which also uses id 0.
            builder.setAutoCancel(false)
            val time = SystemClock.uptimeMillis()
            val requestCode = time.toInt()
            val pi =
                PendingIntent.getActivity(
                    context,
                    requestCode,
                    showIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )

            if (!TextUtils.isEmpty(
                    showIntent.getStringExtra("NOTIFICATION_MESSAGE")
                )
            ) {
                builder.setContentText(showIntent.getStringExtra("NOTIFICATION_MESSAGE"))
            } else {
                // The fallback text is the event string formatted with 1 when the push carried no
                // message.
                builder.setContentText(context.getString(R.string.push_event_get, 1))
            }

            builder.setContentIntent(pi)
            builder.setDefaults(-0x1)
            showNotification(builder,context,0)

        } else {
            var uri: Uri? = null
            val builder = NotificationCompat.Builder(context!!)
            builder.setSmallIcon(R.drawable.shipin7_alarm_msg_new)
            builder.setContentTitle(context.getString(R.string.app_name))
            builder.setWhen(System.currentTimeMillis())
            builder.setAutoCancel(true)
            builder.setPriority(NotificationCompat.PRIORITY_HIGH)
            // The request code still varies per call, so PendingIntents differ, but the
            // notification id is fixed at 0, so only the latest generic notification is visible.
            val requestCode = SystemClock.uptimeMillis().toInt()
            val pi =
                PendingIntent.getActivity(
                    context,
                    requestCode,
                    showIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            if (!TextUtils.isEmpty(
                    showIntent.getStringExtra("NOTIFICATION_MESSAGE")
                )
            ) {
                builder.setContentText(showIntent.getStringExtra("NOTIFICATION_MESSAGE"))
            } else {
                builder.setContentText(context.getString(R.string.push_event_get, 1))
            }
            builder.setContentIntent(pi)
            val soundPath =
                showIntent.getStringExtra("NOTIFICATION_SOUND")
            // Sound choice order: a raw resource named by the push sound wins; otherwise, for type
            // 1 alarms, the stored sound type 2 picks a per-alarm-type resource and 3 picks the
            // custom URI; otherwise the defaults are used.
            val soundId = getSoundId(context, soundPath)
            if (soundId > 0) {
                uri = Uri.parse("android.resource://" + context.packageName + "/" + soundId)
            } else if (1 == type && AppPreferences.mSoundType.get() == 2) {
                val alarmNoticeType =
                    showIntent.getIntExtra("ALARM_TYPE", 0)
                val alarmSoundIndex = NoticeVoiceUtil.getAlarmSoundResId(alarmNoticeType)
                uri = Uri.parse(
                    "android.resource://" + context.packageName + "/" + alarmSoundIndex
                )
            } else if (1 == type && AppPreferences.mSoundType.get() == 3) {
                uri = Uri.parse(AppPreferences.mCustomSoundUri.get())
            } else {
                builder.setDefaults(-0x1)
            }
            // A null URI means the default sound; a set URI becomes the notification sound and is
            // also passed on so the channel on API 26 and above gets the same sound.
            if (uri == null) {
                builder.setDefaults(-0x1)
            } else {
                builder.setSound(uri)
            }
            showNotification(builder,context,0,uri)
        }
    }


    /**
     * getIdentifier returns 0 when no raw resource has that name, so an unknown sound name behaves
     * the same as an empty one.
     */
    private fun getSoundId(context: Context?, soundPath: String?): Int {
        if (TextUtils.isEmpty(soundPath)) {
            return 0
        }

        return context!!.resources.getIdentifier(soundPath, "raw", context.packageName)
    }


    /**
     * On API 26 and above the sound and vibration must be set on the channel rather than the
     * notification, so a channel is created per sound and pattern combination before notify. Older
     * versions only call notify with the given id.
     */
    private fun showNotification(builder:NotificationCompat.Builder, context: Context, requestCode: Int, uri: Uri? = null, vibration: LongArray? = null){
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        //适配Android 8.0以上系统
        if (Build.VERSION.SDK_INT >= 26) {
            // The channel from the previous call is deleted once none of the app's active
            // notifications use it, so unused sound or vibration channels are removed.
            if (notificationChannel!= null && notificationManager.activeNotifications.none { it.notification.channelId == notificationChannel!!.id }) {
                notificationManager.deleteNotificationChannel(notificationChannel!!.id)
            }
            // 铃声或震动不同时使用不同的渠道 id
            val pattern: String? = vibration?.contentToString()
            var id: String? = null
            var sound: String? = null
            if (uri != null) {
                sound = uri.toString()
            }
            // Worked ids: with no sound and no pattern the fixed literal id is used. For an
            // intercom call the id is the ring resource URI followed by "[0, 10000, 100, 10000,
            // 100, 10000]". For a custom alarm sound alone the id is the URI followed by "null",
            // because Kotlin concatenates the null pattern as text.
            id = if (pattern == null && sound == null) {
                "com.elvoro.lts"
            } else {
                sound + pattern
            }
            // Creating a channel with an existing id keeps that channel's original sound and
            // vibration, which is why the id encodes both values.
            val notificationChannel = NotificationChannel(
                id,
                context.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.GREEN
            notificationChannel.enableVibration(true)
            notificationChannel.setShowBadge(true)
            // Secret visibility hides these notifications on the lock screen at channel level.
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_SECRET
            //震动
            if (vibration != null ) {
                notificationChannel.vibrationPattern = vibration
            }
            if (uri != null) {
                notificationChannel.setSound(uri, Notification.AUDIO_ATTRIBUTES_DEFAULT)
            }
            // The new channel is stored so the next call can remove it once no notification uses
            // it.
            HcPushReceiverHandler.notificationChannel = notificationChannel
            builder.setChannelId(id)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        notificationManager.notify(requestCode, builder.build())
    }


    /**
     * Returns the class name of the top activity of the most recent task, or an empty string when
     * the list is empty or has no top activity.
     */
    private fun getTopActivity(context: Context): String {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningTaskInfo = manager.getRunningTasks(1)
        if (!runningTaskInfo.isNullOrEmpty()) {
            Logger.info(TAG, "getTopActivity: ${runningTaskInfo[0].topActivity?.className ?: ""}")

            val className = runningTaskInfo[0].topActivity
            return className?.className ?: ""
        }
        return ""
    }

    /**
     * 获取呼叫信息时会话失效,自动登录后重新获取呼叫信息
     */
    internal fun autoLogin(alarm: AlarmLogInfoEx) {
        // The push is captured now because later pushes overwrite the shared field before the
        // login and caller callbacks return.
        val pushInfo = mHcPushReceiverInfo
        val devRemoteMgr =
            DeviceRemoteManager.autoLogin()
        devRemoteMgr.asyncRemote(object : AsyncListener<LoginRespV3?, YSNetSDKException>() {
            override fun onResult(loginRespV3: LoginRespV3?, from: From?) {
                // A null login result ends the flow quietly: no caller info is loaded and no call
                // screen or notification appears.
                if (loginRespV3 == null) {
                    Logger.debug(TAG, "session失效 用户名和密码不齐全，不满足自动登录 消息推送不做登录..")
                    return
                }

                // Channel 0 is replaced by the first camera's channel on the device, or by 1 when
                // the device lists no cameras; any other channel is used as is.
                val channnelNo =
                    if (0 == alarm.getChannelNo()) {
                        val cameraInfoExts: List<CameraInfoExt> = DeviceManager.getDevice(
                            alarm.getDeviceSerial()
                        ).local<DeviceInfoExt>()
                            .getCameraInfoExts()
                        if (!cameraInfoExts.isEmpty()) {
                            val cameraInfoExt: CameraInfoExt = cameraInfoExts[0]
                            cameraInfoExt.channelNo
                        } else {
                            1
                        }
                    } else {
                        alarm.getChannelNo()
                    }
                Logger.debug(TAG, "session失效后 推送帐户自动登录成功")
                FeatureFlags.isEnabled()
                CallerInfoLoader.load(
                    alarm.getDeviceSerial(),
                    channnelNo
                )
                    .asyncGet(object : AsyncListener<CallerInfo, YSNetSDKException>() {
                        override fun onResult(callerInfo: CallerInfo?, from: From?) {
                            // The captured push is written back so handleVideoStateSuccess and
                            // createDefaultIntent read this call's id and message, not a newer
                            // push.
                            mHcPushReceiverInfo = pushInfo
                            handleVideoStateSuccess(callerInfo!!, alarm)
                        }
                    })
            }

            override fun onError(e: YSNetSDKException?) {
                Logger.debug(TAG, "session失效后 推送登录帐户自动登录失败")
            }
        })
    }


    /**
     * 收到视频对讲消息先获取callerInfo,再显示
     */
    private fun doPreVideoIntercom(alarm: AlarmLogInfoEx) {
        // Call mode 0 skips the network lookup and builds a local caller with devType 11 and the
        // push's call id.
        if (0 == alarm.getCallMode()) {
            val item = CallerInfo()
            item.devType = 11
            item.callId = alarm.getCallId()
            handleVideoStateSuccess(item, alarm)
            return
        }
        // Same channel resolution as in autoLogin, here null-tolerant: a missing device record or
        // an empty camera list gives channel 1.
        val channnelNo =
            if (0 == alarm.getChannelNo()) {
                val cameraInfoExts: List<CameraInfoExt>? = DeviceManager.getDevice(
                    alarm.getDeviceSerial()
                ).local<DeviceInfoExt>()
                    ?.getCameraInfoExts()
                if (!(null == cameraInfoExts || cameraInfoExts.isEmpty())) {
                    val cameraInfoExt: CameraInfoExt? = cameraInfoExts?.get(0)
                    cameraInfoExt!!.channelNo
                } else {
                    1
                }
            } else {
                alarm.getChannelNo()
            }

        // The push is captured before the async lookup, because another push may replace
        // mHcPushReceiverInfo before the callback runs.
        val pushInfo = mHcPushReceiverInfo
        val caller = CallerInfoLoader.load(
            alarm.getDeviceSerial(),
            channnelNo
        )
        caller.asyncGet(object : AsyncListener<CallerInfo, YSNetSDKException>() {
            override fun onResult(callerInfo: CallerInfo?, from: From?) {
                mHcPushReceiverInfo = pushInfo
                handleVideoStateSuccess(callerInfo!!, alarm)
            }

            override fun onError(e: YSNetSDKException?) {
                super.onError(e!!)
                Logger.debug(TAG, "获取信息失败 错误码errorCode: " + e.getErrorCode())
                // Every lookup failure tells listeners to refresh the calling state for this call
                // id. Only error code 99997 goes on to autoLogin, which repeats the caller lookup
                // after logging in.
                EventBus.getDefault().post(CallingRefreshEvent(alarm.getCallId()))
                if (e.getErrorCode() == 99997) {
                    mHcPushReceiverInfo = pushInfo
                    autoLogin(alarm)
                }
            }
        })
    }

    /**
     * caller 信息获取后，展示
     */
    internal fun handleVideoStateSuccess(callerInfo: CallerInfo, alarm: AlarmLogInfoEx) {
        //正在响铃页面
        if (ActivityStack.getInstance().getActivityCount() > 0) {
            // When the ring screen is already on top, the new call is ignored, so an active call
            // is not replaced.
            val activity = ActivityStack.getInstance().getCurrentActivity()!!
            if (activity::class.java == RingLivePlayActivity::class.java) {
                Logger.warn(TAG, " RingLivePlayActivity is running,return ")
                return
            }
        }
        // On API 29 and above a background app gets a notification whose full-screen intent opens
        // the ring screen. Foreground apps, and any app below API 29, open the ring screen
        // directly through the router.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //应用不在前台
            if (!Utils.isAppForeground()) {
                if (checkTopIsNotReceivePushActivity()) {
                    return
                }
                Logger.debug(TAG, "start video intercom with notification")
                val liveIntent = Intent(context, RingLivePlayActivity::class.java)
                liveIntent.putExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID", alarm.getDeviceSerial())
                liveIntent.putExtra("NOTIFICATION_ID", mHcPushReceiverInfo.id)
                // The notification path passes the alarm's raw channel number, which may be 0, not
                // the channel resolved for the caller lookup.
                liveIntent.putExtra("com.hikvision.hikconnect.EXTRA_CHANNEL_NO", alarm.getChannelNo())
                liveIntent.putExtra(
                    "com.hikvision.hikconnect.EXTRA_CALLING_DEVICE_NO",
                    callerInfo.devNo
                )
                liveIntent.putExtra("com.hikvision.hikconnect.EXTRA_CALLER_INFO", callerInfo)
                // createDefaultIntent marks this intent as type 3 subtype 3, so notifyNotification
                // takes the intercom branch with the ring sound and full-screen intent.
                createDefaultIntent(liveIntent, alarm)
                return
            }
        }
        Logger.debug(TAG, "start video intercom")
        // Any running preview is told to stop before the ring screen opens, and the alarm time is
        // copied onto the caller passed to that screen.
        EventBus.getDefault().post(StopPreviewEvent())
        callerInfo.setAlarmOccurTime(alarm.getAlarmOccurTime())
        ARouter.getInstance().build("/liveplay/ring").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .withString("com.hikvision.hikconnect.EXTRA_DEVICE_ID", alarm.getDeviceSerial())
            .withString("NOTIFICATION_ID", mHcPushReceiverInfo.id)
            .withInt("com.hikvision.hikconnect.EXTRA_CHANNEL_NO", alarm.getChannelNo())
            .withInt("com.hikvision.hikconnect.EXTRA_CALLING_DEVICE_NO", callerInfo.devNo)
            .withSerializable("com.hikvision.hikconnect.EXTRA_CALLER_INFO", callerInfo).navigation()
    }

    /**
     * 客流报警推送（通知过来）
     *
     */
    internal fun handlePassengerFlowPush(response: SaasPassengerFlowDetailResp) {
        // The foreground shows an in-app notice with the group name; the background posts a
        // status-bar notification that opens the passenger-flow report.
        if (Utils.isAppForeground()) {
            if (checkTopIsNotReceivePushActivity()) {
                return
            }
            CustomNotifyActivity.start(
                context,
                context.getString(R.string.flow_report_push_title),
                context.getString(R.string.message_come_from_tip) + response!!.data.groupName,
                msgType = "1"
            )
        } else {
            val clazz = PassengerFlowActivity::class.java
            val showIntent =
                Intent(
                    context,
                    clazz
                )
            showIntent.putExtra(
                "NOTIFICATION_MESSAGE",
                context.getString(R.string.flow_report_push_title)
            )
            showIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            showIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            showIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            showIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // This intent has no NOTIFICATION_TYPE, so notifyNotification reads type 0, takes the
            // generic branch, finds no sound name and uses default sound and vibration.
            notifyNotification(context, showIntent)
        }
    }

    /**
     * 测温消息推送处理
     */

    internal fun handleThermometryPush(
        response: ThermometryMessageBean,
        pushStatus: Int?
    ) {
        if (Utils.isAppForeground()) {
            if (checkTopIsNotReceivePushActivity()) {
                return
            }
            DeviceManager.getDevice(response.deviceSerial)
                .local<DeviceInfoExt>()
                ?.deviceInfo?.name
            // The name comes from the locally cached device; when serial and channel are both
            // known, the camera name is appended, for example "Gate" and "Cam1" give "Gate(Cam1)".
            var deviceName = DeviceManager.getDevice(response.deviceSerial)
                .local<DeviceInfoExt>()
                ?.deviceInfo?.name
            if (response.deviceSerial != null && response.channelNo != null) {
                val cameraName =
                    DeviceManager.getCamera(
                        response.deviceSerial!!,
                        response.channelNo!!
                    ).local<CameraInfoExt>()?.cameraInfo?.cameraName
                deviceName = "$deviceName($cameraName)"
            }
            // Only the mask-only status gets the no-mask title; temperature and combined
            // temperature-and-mask statuses both use the temperature title.
            val noMask: Int =
                if (pushStatus == PushStatus.MASK_ALARM.type)
                    R.string.no_mask_alarm
                else
                    R.string.test_temperature_alarm
            val noMaskTitle: String = context.getString(noMask)
            val tempAlarm: String = context.getString(R.string.message_come_from_tip) + (deviceName ?: "")
            val faceUrl = response.faceURL ?: ""
            // A missing face URL is passed as an empty string; "2" is the message type given to
            // the notice screen here, while the passenger-flow notice passes "1".
            CustomNotifyActivity.start(context, noMaskTitle, tempAlarm, faceUrl, "2")
        } else {
            val clazz = ThermometryMessageListActivity::class.java
            val showIntent =
                Intent(context, clazz)
            showIntent.putExtra(
                "NOTIFICATION_MESSAGE",
                context.getString(R.string.test_temperature_expect_alarm)
            )
            // As with passenger flow, this intent carries no type, so it gets the generic
            // notification with default sound, while the message shown comes from the
            // expected-alarm string.
            showIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            showIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            showIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            showIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            notifyNotification(context, showIntent)
        }
    }

    /**
     * Uses the context held by LocalInfo rather than the one stored by handleReceive, and compares
     * the top task's activity name with NotReceivePushActivities.
     */
    private fun checkTopIsNotReceivePushActivity(): Boolean {
        val context = LocalInfo.getInstance().context
        val topActivity = getTopActivity(context)
        return NotReceivePushActivities.contains(topActivity)
    }

}
