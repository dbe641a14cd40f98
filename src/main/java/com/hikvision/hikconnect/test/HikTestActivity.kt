/*
 * Portrait debug screen that shows the current session, rf session, server address and the push
 * and RN page switch states. It wires each button to its own listener. Listeners that change
 * session data call reloadStatus so the text views reread UserManager. RnPageSwitchListener writes
 * the page mode back through saveRnPageMode.
 */
package com.hikvision.hikconnect.test

import android.content.pm.ActivityInfo
import android.os.Bundle

import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.data.constant.ServerAddressManager

import kotlinx.android.synthetic.main.hik_test_activity.*

import unnamed.PreferenceKeys
import unnamed.PushTokenHelper
import unnamed.UserManager

class HikTestActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Portrait is requested before super.onCreate and setContentView, so the layout is
        // inflated in portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hik_test_activity)

        // Status views are filled before any listener is attached. Setting switch_new_push and
        // switch_rn_page here therefore does not fire NewPushSwitchListener or
        // RnPageSwitchListener on startup.
        updateStatusViews()

        // Singleton listeners are passed as they are. Listeners that refresh the screen or start
        // another activity get this activity.
        clear_area_id_btn.setOnClickListener(ClearAreaIdListener)
        clear_session.setOnClickListener(ClearSessionListener(this))
        clear_rfsession.setOnClickListener(ClearRfSessionListener(this))
        invalid_session.setOnClickListener(InvalidSessionListener(this))
        invalid_rfsession.setOnClickListener(InvalidRfSessionListener(this))
        many_request_btn.setOnClickListener(ManyRequestListener)
        react_native_bundle_info.setOnClickListener(ReactNativeBundleListener(this))
        play_type_setting.setOnClickListener(PlayTypeSettingListener(this))
        change_api_btn.setOnClickListener(SelectApiListener(this))
        activate_state.setOnClickListener(ActivateStateListener(this))
        playback_debug.setOnClickListener(PlaybackDebugListener(this))
        entrance_finger_reset.setOnClickListener(EntranceFingerResetListener)
        app_market_evaluate_reset.setOnClickListener(AppMarketEvaluateResetListener)
        pass_through_is_api_test.setOnClickListener(PassThroughApiListener(this))
        saas_api_test.setOnClickListener(SaasApiTestListener(this))
        push_info.setOnClickListener(PushInfoListener(this))
        stream_save.setOnClickListener(SaveRawStreamListener(this))
        push_type_test.setOnClickListener(PushTypeTestListener(this))
        switch_new_push.setOnCheckedChangeListener(NewPushSwitchListener)
        switch_rn_page.setOnCheckedChangeListener(RnPageSwitchListener(this))
    }


    private fun updateStatusViews() {
        session_tv.text = UserManager.getSession()
        rfsession_tv.text = UserManager.getRfSession()
        server_address_tv.text = ServerAddressManager.getServerAddress(false, true)
        switch_new_push.isChecked = PushTokenHelper.sUseNewSdk
        val pageMode = loadRnPageMode()
        // Example: a stored mode of 2 checks the switch. A stored 1, the default of 1 when nothing
        // is stored, or any other value leaves it unchecked.
        switch_rn_page.isChecked = pageMode == 2
    }

    //进行重载状态
    internal fun reloadStatus(){
        // Internal so listeners in this package can refresh the views after they change session
        // data.
        updateStatusViews()
    }

    /**
     * RnPageSwitchListener passes 2 or 1 here; the value is stored without checks.
     */
    internal fun saveRnPageMode(mode:Int) {
        PreferenceKeys.rnPageMode.set(mode)
    }

    // 1 when no mode has been stored yet
    private fun loadRnPageMode():Int{
        return PreferenceKeys.rnPageMode.get() ?: 1
    }
}
