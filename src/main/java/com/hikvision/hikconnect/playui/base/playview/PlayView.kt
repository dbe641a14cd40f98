/*
 * Implements a video tile that binds to a PlayContext controller and turns its callbacks into
 * overlay changes: loading percentage, cover image, play icon, failure text and a password dialog.
 * Assigning playController unhooks the old controller, replays the new controller's current status
 * onto the overlay, and only then registers this view as its callback, so the tile catches up
 * before live events arrive. onAttach and onDetach bracket use: they toggle attached, which
 * setPlayCover checks, and they add and remove the foregroundState observer. Touches go through a
 * gesture detector that sends taps inside the play area to listeners added with
 * addOnClickListener. Overlay components are stacked by layer level inside referenceLayout.
 */
package com.hikvision.hikconnect.playui.base.playview

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.text.TextUtils
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.library.view.ExtTextureView
import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.page.PlayLayout
import com.hikvision.hikconnect.playui.base.view.RatioFrameLayout
import com.hikvision.hikconnect.playui.base.view.ReferenceLayout
import com.hikvision.hikconnect.playui.common.PlayStatus
import com.hikvision.hikconnect.playui.common.source.LivePlaySource
import com.hikvision.hikconnect.playui.common.source.PlaySource
import com.hikvision.hikconnect.playui.common.source.PlaybackSource
import com.hikvision.hikconnect.sdk.app.BaseLayout
import com.hikvision.hikconnect.sdk.arouter.ActivityUtilsService
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.util.Utils
import com.hikvision.hikconnect.sdk.widget.inputfilter.BytesLengthFilter

import java.security.SecureRandom

import unnamed.AlarmPlaybackSource
import unnamed.DeviceCameraItem
import unnamed.DialogUtils
import unnamed.Logger
import unnamed.PlayCallback
import unnamed.PlayContext
import unnamed.PlaybackContext
import com.hikvision.hikconnect.R

/**
 * One playback window. It is its own PlayCallback and long-click listener, and it finds its host
 * PlayLayout through its parent.
 */
open class PlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,defStyleAttr: Int = 0)
    : BaseLayout(context, attrs,defStyleAttr), View.OnLongClickListener, PlayCallback {

    var playController: PlayContext? = null
        set(value) {
            // The equality guard stops the same controller from being registered twice and from
            // replaying its status a second time.
            if (field != value) {
                // Unhooks the previous controller so its events stop driving this view.
                field?.removeCallback(this)
                field = value

                if (value != null) {
                    value.setPlayView(this)
                    // Replays the status the controller already has. For example, LOADING calls
                    // play() and shows 50%, PLAYING calls play() and hides every overlay, and
                    // ENCRYPT shows the lock icon without opening the dialog.
                    when (value.playStatus) {
                        PlayStatus.PAUSE, PlayStatus.STOP -> onPlayStop()
                        PlayStatus.LOADING -> {
                            value.play()
                            showLoading(50)
                        }
                        PlayStatus.PLAYING -> {
                            value.play()
                            onPlaySuccess()
                        }
                        PlayStatus.ENCRYPT -> showPasswordError(false)
                        PlayStatus.FAILURE -> onPlayFailure(value.videoType)
                        else -> {
                        }
                    }
                    // The callback is added after the replay, so live events follow the catch-up
                    // state.
                    value.addCallback(this)
                }
            }
        }

    /**
     * Non-null only while borderWidth is above 0; borderColor restrokes it when it exists.
     */
    private var borderDrawable: GradientDrawable? = null
    open var playSource: PlaySource? = null
    var attached: Boolean = false
        internal set
    private var borderWidthValue: Int = 0
    private var borderColorValue: Int = 0
    private var deviceNotExist: Boolean = false
    /**
     * While attached, each value posted here makes the observer call play() on the controller. A
     * value of true also allows showPasswordError to open the dialog.
     */
    val foregroundState = MutableLiveData<Boolean>()
    /**
     * At most one dialog at a time. It is set back to null on dismiss or on confirm.
     */
    private var passwordDialog: Dialog? = null
    private var longClickListener: View.OnLongClickListener? = null
    /**
     * Created lazily by findView and keyed by view id.
     */
    private var viewCache: HashMap<Int, View?>? = null
    private val defaultPlayIcon = R.drawable.play_selector

    /**
     * Receives taps that the gesture detector confirms were inside the play area.
     */
    private val clickListeners = ArrayList<View.OnClickListener>()

    private val playObserver = Observer<Boolean> {
        playController?.play()
    }
    /**
     * Assigned in init once the layout is inflated.
     */
    private val gestureDetector: GestureDetectorCompat

    companion object {
        private val logTag = PlayView::class.simpleName
    }

    /**
     * These getters resolve through findView's cache, and subclasses may override them to point at
     * other views.
     */
    protected open val playIcon: ImageButton?
        get() = findView(R.id.play_icon) as ImageButton?

    protected open val coverView: ImageView?
        get() = findView(R.id.cover) as ImageView?

    protected open val loadingLayout: ViewGroup?
        get() = findView(R.id.loading_layout) as LinearLayout?

    protected open val loadingText: TextView?
        get() = findView(R.id.loading_text) as TextView?

    protected open val failureLayout: ViewGroup?
        get() = findView(R.id.play_failure_layout) as LinearLayout?

    protected open val failureText: TextView?
        get() = findView(R.id.play_failure_text) as TextView?

    protected open val failureIcon: ImageView?
        get() = findView(R.id.play_failure_icon) as ImageView?

    open val playIconResId: Int
        get() = defaultPlayIcon

    open val playViewLayout: ViewGroup?
        get() = findView(R.id.play_view_layout) as RatioFrameLayout?

    open val playView: TextureView?
        get() = findView(R.id.play_view) as ExtTextureView?

    val playLayout: PlayLayout?
        get() = parent as? PlayLayout

    /**
     * Falls back to 1 window when the parent is not a PlayLayout. playWindowCount falls back to 0.
     */
    val windowCount: Int
        get() = playLayout?.windowCount ?: 1

    val playWindowCount: Int
        get() = playLayout?.playWindowCount ?: 0

    /**
     * Tries a playback source first, then a live source. Any other source type gives null.
     */
    val deviceCameraInfo: DeviceCameraItem?
        get() = (playSource as? PlaybackSource)?.getDeviceCamera() ?: (playSource as? LivePlaySource)?.deviceCamera

    protected val isLandscape: Boolean
        get() = this.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * A width of 0 drops the drawable and paints the plain c11 color. Any other width builds a
     * c11-filled GradientDrawable stroked with the current borderColor.
     */
    open var borderWidth: Int
        get() = borderWidthValue
        set(value) {
            if (borderWidthValue != value) {
                borderWidthValue = value

                if (value == 0) {
                    borderDrawable = null
                    (findView(R.id.play_view_layout) as RatioFrameLayout).setBackgroundColor(context.resources.getColor(R.color.c11))
                } else {
                    borderDrawable = GradientDrawable().apply {
                        setColor(context.resources.getColor(R.color.c11))
                        setStroke(value, borderColor)
                    }
                    (findView(R.id.play_view_layout) as RatioFrameLayout).background = borderDrawable

                }

                // The padding equals the stroke width so the video does not cover the border. For
                // example, a width of 4 gives a 4px stroke and 4px padding on each side.
                val paddingValue = value
                (findView(R.id.play_view_layout) as RatioFrameLayout).setPadding(paddingValue, paddingValue,
                        paddingValue, paddingValue)


            }
        }

    open var borderColor: Int
        get() = borderColorValue
        set(color) {
            if (borderColorValue != color) {
                borderColorValue = color
                borderDrawable?.run {
                    setStroke(borderWidth, color)
                }
                (findView(R.id.play_view_layout) as RatioFrameLayout).invalidate()
            }
        }

    /**
     * Overlay container tied to play_view_ref. onLayout keeps its reference rect in sync with the
     * video area.
     */
    var referenceLayout: ReferenceLayout = ReferenceLayout(context).apply {
        setReferenceId(R.id.play_view_ref)
    }
        protected set

    /**
     * The layout is inflated before referenceLayout is added, so referenceLayout becomes the last
     * child and draws above the inflated views.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.base_play_view, this, true)
        (findView(R.id.play_info) as TextView?)?.visibility = View.GONE
        // Tapping the play icon only calls setAudioEnabled(true) on the controller.
        playIcon?.setOnClickListener {
            playController?.setAudioEnabled(true)
        }
        super.addView(referenceLayout)
        // 只处理落在播放区域内的按下和单击，单击时通知所有点击监听
        gestureDetector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
            // Shared by both callbacks. onDown refreshes it and onSingleTapUp tests against the
            // rect captured at touch-down.
            private val hitRect = Rect()

            override fun onDown(e: MotionEvent): Boolean {
                val layout = playViewLayout
                if (layout != null) {
                    layout.getHitRect(hitRect)
                } else {
                    // Without a play layout the rect is empty, so no tap can reach the listeners.
                    hitRect.setEmpty()
                }
                return hitRect.contains(e.x.toInt(), e.y.toInt())
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // The containment test is repeated here because this callback can fire even after
                // onDown returned false. For example, with a hit rect of (0,0,200,100), a tap at
                // (250,50) notifies nobody.
                if (hitRect.contains(e.x.toInt(), e.y.toInt())) {
                    for (listener in clickListeners) {
                        listener.onClick(this@PlayView)
                    }
                    return true
                }
                return false
            }
        })
    }

    /**
     * Deselecting clears the adapter's selection only if this tile's source is the one selected,
     * so it never clears another tile's selection.
     */
    fun setSelectedItem(selected: Boolean) {
        if (selected) {
            playLayout?.adapter?.selectSource(playSource)
        } else {
            val item = playLayout?.adapter?.getSelectedSource()
            if (item == playSource) {
                playLayout?.adapter?.selectSource(null)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            // Posted so that child positions are final before playViewRect adds up their offsets.
            post {
                referenceLayout.setReferenceRect(playViewRect)
            }
        }
    }



    // 先交给手势检测处理播放区域内的点击，再照常分发事件
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The detector sees every event first, but normal dispatch still always runs. The event
        // counts as handled if either side handled it.
        val handled = gestureDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev) or handled
    }

    final override fun showLoading(progress: Int) {
        Logger.log(logTag, "onLoading $progress ${deviceCameraInfo?.displayName}")

        // Progress is ignored in STOP and ENCRYPT, so a late update cannot hide the play or lock
        // icon.
        if (playController?.playStatus != PlayStatus.STOP && playController?.playStatus != PlayStatus.ENCRYPT) {
            loadingLayout?.visibility = View.VISIBLE
            failureLayout?.visibility = View.GONE
            playIcon?.visibility = View.GONE
            loadingText?.text = "$progress%"
            // The tag records the latest progress. A delayed update runs only if no newer
            // showLoading call has changed it.
            loadingText?.tag = progress

            postDelayed({
                if ((loadingText?.tag as Int) == progress) {
                    val random = SecureRandom()
                    // Shows the progress plus a random 0–24 after 300 ms. For example,
                    // showLoading(50) shows "50%" and may then show "67%". The tag stays at 50, so
                    // a later call with 50 still matches.
                    val value = progress + random.nextInt(25)
                    loadingText?.text = "$value%"
                    loadingText?.tag = progress
                }
            }, 300)
        }
    }

    final override fun onPlayStart() {
        Logger.log(logTag, "onPlayStart ${deviceCameraInfo?.displayName}")
        (findView(R.id.play_info) as TextView?)?.text = ""
        showLoading(0)
        // Clearing this lets setPlayCover show real cover bitmaps again after a device-not-exist
        // failure.
        deviceNotExist = false
    }

    final override fun onPlaySuccess() {
        Logger.log(logTag, "onPlaySuccess ${deviceCameraInfo?.displayName}")
        loadingLayout?.visibility = View.GONE
        coverView?.visibility = View.GONE
        failureLayout?.visibility = View.GONE
        playIcon?.visibility = View.GONE
        (findView(R.id.play_info) as TextView?)?.text = playController?.deviceSerial
        // Dismissing also sets passwordDialog to null through its dismiss listener.
        passwordDialog?.dismiss()
    }

    final override fun onPlayResume() {
        onPlayStart()
    }

    final override fun onPlayCancel() {
        onPlayStop()
    }

    final override fun onPlayInfoChanged(playInfo: Int) {
        val view = findView(R.id.play_info) as TextView?
        if (null != view) {
            // Refreshes play_info from the controller's device serial.
            view!!.text = playController?.deviceSerial
        }
    }

    override fun onPlayStop() {
        Logger.log(logTag, "onPlayStop ${deviceCameraInfo?.displayName}")
        (findView(R.id.play_info) as TextView?)?.text = ""
        loadingLayout?.visibility = View.GONE
        // The cover is brought back for every status except PAUSE.
        if (playController?.playStatus != PlayStatus.PAUSE) {
            coverView?.visibility = View.VISIBLE
        }
        // In ENCRYPT and FAILURE the play icon is left alone, so the lock icon or the failure
        // layout stays in front. The failure layout is not hidden here.
        if (playController?.playStatus != PlayStatus.ENCRYPT &&
            playController?.playStatus != PlayStatus.FAILURE
        ) {
            playIcon?.setImageResource(playIconResId)
            playIcon?.visibility = View.VISIBLE
        }
    }

    /**
     * Returns the tile to idle. The cover becomes the plain c11 color, the failure layout is
     * hidden, and the controller's status text is cleared.
     */
    fun onPlayReset() {
        Logger.log(logTag, "onPlayReset ${deviceCameraInfo?.displayName}")
        (findView(R.id.play_info) as TextView?)?.text = ""
        loadingLayout?.visibility = View.GONE
        coverView?.setImageResource(R.color.c11)
        coverView?.visibility = View.VISIBLE
        failureLayout?.visibility = View.GONE
        playIcon?.setImageResource(playIconResId)
        playIcon?.visibility = View.VISIBLE
        playController?.setStatusText(null)
    }

    /**
     * Does nothing if playViewLayout is overridden with something that is not a RatioFrameLayout.
     */
    fun setInnerRatio(ratio: Float) {
        (playViewLayout as? RatioFrameLayout)?.setRatio(ratio)
    }

    open fun onAttach() {
        attached = true
        // Applies the current orientation through the subclass hook as soon as the tile is
        // attached.
        onOrientationChanged(context.resources.configuration.orientation)
        // observeForever has no lifecycle owner, so onDetach must remove the observer. Otherwise
        // it keeps calling play().
        foregroundState.observeForever(playObserver)
    }

    open fun onDetach() {
        attached = false
        // Recording is turned off before the overlay is reset.
        playController?.setRecording(false)
        onPlayReset()
        foregroundState.removeObserver(playObserver)
    }

    /**
     * 播放失败
     */
    override fun onPlayFailure(errorCode: Int) {
        Logger.log(logTag, "onPlayFailure ${deviceCameraInfo?.displayName} err=$errorCode")
        // The controller is stopped before the error is mapped to text. Retrying defaults to
        // allowed unless a branch turns it off.
        playController?.stop()
        val text: String
        var canRetry = true
        when (errorCode) {
            99997, 380146 -> {
                // These codes open the home screen and show an empty failure text. This branch
                // requires the view's context to be an Activity.
                val service = ARouter.getInstance().navigation(ActivityUtilsService::class.java)
                service.openHome(context as Activity)
                text = ""
            }

            102003,
            245404,
            380121,
            400003 -> {
                // Writes status 2 into the device record and calls save() on it. The
                // deviceNotExist flag then forces setPlayCover to use the plain color.
                if (deviceCameraInfo?.device is DeviceInfoEx) { // 设备不存在时，更新并保存设备状态
                    deviceCameraInfo?.deviceInfoEx?.deviceStatus = 2
                    deviceCameraInfo?.deviceInfoEx?.getDeviceInfoExt()?.deviceInfo?.status = 2
                    deviceCameraInfo?.deviceInfoEx?.getDeviceInfoExt()?.deviceInfo?.save()
                }
                text = context.getString(R.string.realplay_fail_device_not_exist)
                canRetry = false
                deviceNotExist = true
            }

            102004 -> text = context.getString(R.string.realplay_fail_connect_device)

            240001,
            245454,
            260001,
            400012 -> text = context.getString(R.string.realplay_play_fail_becauseof_network)

            246520           -> text = context.getString(R.string.tip_device_net_on_error)

            245545         -> text = context.getString(R.string.realplay_share_time_over)

            245411 -> {
                Logger.logLazy(logTag) { "PlayView onPlayFailure: ERROR_STREAM_RET_VTDU_STATUS_411." }
                // Shared and owned devices get different no-permission texts.
                text = if (deviceCameraInfo?.isShared() == true) {
                    context.getString(R.string.realplay_share_no_permission)
                } else {
                    context.getString(R.string.realplay_no_permission)
                }
            }

            1000002 -> {
                Logger.logLazy(logTag) { "PlayView onPlayFailure: ERROR_INTERNAL_NO_PERMISSION." }
                text = context.getString(R.string.realplay_no_permission)
                canRetry = false
            }

            245409, 330409  -> {
                text = context.getString(R.string.realplay_set_fail_status)
            }
            245405          -> {
                text = context.getString(R.string.pyro_loading_fail)
            }
            400042 -> {
                text = context.getString(R.string.realplay_fail_device_not_exist)
                canRetry = false
                deviceNotExist = true
            }
            400043         -> {
                // Alarm playback sources get their own no-recording text. Retry is disabled.
                text = if(playSource is AlarmPlaybackSource){
                    context.getString(R.string.remoteplayback_norecordfile_alarm)
                }else{
                    context.getString(R.string.remoteplayback_norecordfile)
                }
                canRetry = false
            }
            245410, 245416, 330005, 330426, 380045     -> {
                text = context.getString(R.string.remoteplayback_over_link)
            }

            106002, 380128      -> {
                // These codes launch the login screen and leave the failure text empty.
                val service = ARouter.getInstance().navigation(ActivityUtilsService::class.java)
                service.launchLogin(context)
                text = ""
            }

            else -> {

                // Unlisted codes go through Utils.getErrorTip. Code 0 uses the play_failed string;
                // any other code uses realplay_play_fail together with the code.
                text = Utils.getErrorTip(
                        context,
                        if (errorCode == 0) R.string.play_failed else R.string
                               .realplay_play_fail,
                        errorCode)
            }
        }
        showFailure(text, canRetry)
    }

    protected fun showFailure(text: CharSequence, canRetry: Boolean) {
        failureText?.text = text
        // A resource id of 0 clears the icon, so a failure that cannot be retried shows text only.
        failureIcon?.setImageResource(if (canRetry) R.drawable.play_failed_selector else 0)
        if (canRetry) {
            // Tapping a failure that can be retried calls setAudioEnabled(true) on the controller.
            failureLayout?.setOnClickListener {
                playController?.setAudioEnabled(true)
            }
        } else {
            failureLayout?.setOnClickListener(null)
        }
        // When retry is off, the listener is removed and clicks are disabled, so tapping the text
        // does nothing.
        failureLayout?.isClickable = canRetry
        playIcon?.visibility = View.GONE
        failureLayout?.visibility = View.VISIBLE
    }

    final override fun showPasswordError(isNotification: Boolean) {
        Logger.log(logTag, "onPasswordError ${deviceCameraInfo?.displayName}")
        // The controller is stopped and the lock icon is shown, whatever the foreground state.
        playController?.stop()
        playIcon?.setImageResource(R.drawable.lock_big)
        playIcon?.visibility = View.VISIBLE

        // The dialog opens only in the foreground and only when isNotification is true. The
        // playController setter passes false, so rebinding never pops a dialog.
        if (foregroundState.value == true && isNotification) {
            when {
                deviceCameraInfo?.isShared() == true -> showPasswordDialog(R.string.realplay_encrypt_password_error_title,
                        R.string.realplay_password_error_message4,
                        0)

                else                      -> showPasswordDialog(R.string.enter_the_live_password,
                        0,
                        0)
            }
        }
    }

    open fun showPasswordDialog(titlerStrId: Int, msg: Int, msg2: Int) {
        // Ids of 0 or less mean the part is omitted. For example, msg = 0 hides message1.
        val title = if (titlerStrId > 0) context.getText(titlerStrId) else ""
        val message1 = if (msg > 0) context.getText(msg) else ""
        val message2 = if (msg2 > 0) context.getText(msg2) else ""

        var mPswInputEditText: EditText? = null

        // A dialog is built only when none is open, so repeat errors while one is showing do
        // nothing.
        if (null == passwordDialog) {
            val linear = LayoutInflater.from(context).inflate(R.layout.password_error_layout, null)
            mPswInputEditText = linear.findViewById(R.id.new_password)
            // The password field is limited by BytesLengthFilter.
            mPswInputEditText!!.filters = arrayOf<InputFilter>(
                    BytesLengthFilter())
            val content1 = linear.findViewById<TextView>(R.id.message1)
            val content2 = linear.findViewById<TextView>(R.id.message2)
            val controlPwd = linear.findViewById<TextView>(R.id.forget_pwd)


            var showZy = false
            val deviceCameraInfo = this@PlayView.deviceCameraInfo
            if (deviceCameraInfo != null) {
                showZy = (!deviceCameraInfo.isLocal
                        && (deviceCameraInfo.device as DeviceInfoEx).deviceSupport.supportRemoteAuthRandcode == 1)

                if (showZy) {
                    controlPwd.visibility = View.GONE
                } else {
                    controlPwd.visibility = View.GONE
                }
            } else {
                controlPwd.visibility = View.GONE
            }

            // Empty messages hide their TextViews instead of leaving blank lines.
            if (!TextUtils.isEmpty(message1)) {
                content1.text = message1
            } else {
                content1.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(message2)) {
                content2.text = message2
            } else {
                content2.visibility = View.GONE
            }

            // The dialog cannot be cancelled, so only its two buttons close it.
            val dialogBuilder = AlertDialog.Builder(context).setCancelable(false)
            if (!TextUtils.isEmpty(title)) {
                dialogBuilder.setTitle(title)
            }
            // The positive button, labelled cancel, only dismisses. The negative button, labelled
            // confirm, passes the typed text to setStatusText.
            passwordDialog = dialogBuilder
                    .setView(linear)
                    .setPositiveButton(R.string.hc_public_cancel, DialogInterface.OnClickListener { _, _ ->

                    })
                    .setNegativeButton(R.string.hc_public_confirm, DialogInterface.OnClickListener { _, _ ->

                        playController?.setStatusText(mPswInputEditText!!.text.toString())
                        val playView = playController
                        val playSource = playSource

                        // A playback source on a PlaybackContext gets setOsdTime with the source's
                        // OSD time. Every other case calls setAudioEnabled(true).
                        if (playSource is PlaybackSource && playView is PlaybackContext) {
                            playView.setOsdTime(playSource.getOsdTime())
                        } else {
                            playView!!.setAudioEnabled(true)
                        }
                        passwordDialog = null
                    })
                    .create()

            // SOFT_INPUT_STATE_UNCHANGED leaves the keyboard state as it already was.
            passwordDialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
            // Clearing the field on dismiss lets the next password error build a fresh dialog.
            passwordDialog!!.setOnDismissListener {
                passwordDialog = null
            }
            DialogUtils.show(passwordDialog!!)
        }
    }

    /**
     * Marked final, so subclasses react to rotation through onOrientationChanged instead.
     */
    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        onOrientationChanged(newConfig.orientation)
    }

    protected open fun onOrientationChanged(orientation: Int) {
    }

    /**
     * This always throws. Click listeners must go through addOnClickListener because taps are
     * routed by the gesture detector.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        throw IllegalAccessException("please use addOnClickListener")

    }

    final fun addOnClickListener(l: View.OnClickListener) {
        clickListeners += l
    }

    final fun removeOnClickListener(l: View.OnClickListener) {
        clickListeners -= l
    }

    /**
     * The listener is registered normally and also stored, so onLongClick can forward to it with
     * this tile as the view.
     */
    override fun setOnLongClickListener(l: View.OnLongClickListener?) {
        super.setOnLongClickListener(l)
        longClickListener = l
    }

    /**
     * Scans from the top child down and inserts the component just above the first child whose
     * level is at most its own. For example, with levels [1,3,5], adding 3 goes to index 2, giving
     * [1,3,3new,5]. Equal levels therefore stack newer components above older ones. Every child of
     * referenceLayout must be a ComponentPlayView.
     */
    fun addComponent(component: ComponentPlayView) {
        var res = false
        for (i in referenceLayout.childCount - 1 downTo 0) {
            val childAt = referenceLayout.getChildAt(i)
            if ((childAt as ComponentPlayView).getLayerLevel() <= component.getLayerLevel()) {
                referenceLayout.addView(component, i + 1)
                res = true
                break
            }
        }

        if (!res) {
            // If no child has a level that low, the component goes to the bottom.
            referenceLayout.addView(component, 0)
        }
    }

    fun removeComponent(component: ComponentPlayView) {
        referenceLayout.removeView(component)
    }


    override fun onLongClick(v: View?): Boolean {
        return longClickListener?.onLongClick(this) ?: false
    }

    open fun setPlayCover(cover: Bitmap?) {
        // Covers that arrive while the tile is detached are dropped.
        if (!attached) {
            return
        }
        // After a device-not-exist failure, the plain color is used even when a bitmap is
        // supplied.
        if (cover != null && !deviceNotExist) {
            (findView(R.id.cover) as ImageView).setImageBitmap(cover)
        } else {
            (findView(R.id.cover) as ImageView).setImageResource(R.color.c11)
        }

        // The cover is shown for every status except PLAYING, so it never covers live video.
        if (playController?.playStatus != PlayStatus.PLAYING){
            (findView(R.id.cover) as ImageView).visibility = View.VISIBLE
        }

    }

    override fun findView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A null result is stored but misses again next time, so only views that were found stay
        // cached. Found views are kept for the life of this tile.
        var view: View? = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }



    /**
     * 获得播放窗口相对于本视图的rect
     */
    private val playViewRect: Rect
        get() {
            // Adds up the top and left offsets from playView up to this view. For example,
            // playView at (0,10) inside a child at (20,30) gives left 20, top 40, and right 20
            // plus the width.
            val mRect = Rect()
            var parent: View? = playView
            while (parent != null && parent !== this) {
                mRect.top += parent.top
                mRect.left += parent.left
                parent = parent.parent as View?
            }
            mRect.right = mRect.left + (playView?.width ?: 0)
            // When playView is null the loop never runs, so the rect is empty at the origin.
            mRect.bottom = mRect.top + (playView?.height ?: 0)
            return mRect
        }

}
