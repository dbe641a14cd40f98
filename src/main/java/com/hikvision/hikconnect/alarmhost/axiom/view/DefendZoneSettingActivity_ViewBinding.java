/*
 * Looks up each widget of the zone settings screen in a given root view by resource id and stores
 * it in a matching field of DefendZoneSettingActivity, then clears those fields again on request.
 * The constructor does every lookup at once, so all the activity's fields are usable as soon as it
 * returns. unbind is the only counterpart and may run only once. Both methods must list the same
 * fields: a field added to only one of them either stays unset or keeps a view reference after
 * unbinding.
 */
package com.hikvision.hikconnect.alarmhost.axiom.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.hikvision.hikconnect.sdk.widget.GroupLayout;
import com.hikvision.hikconnect.sdk.widget.TitleBar;

import com.hikvision.hikconnect.R.id;
import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can release every bound view
 * reference through one call.
 */
public class DefendZoneSettingActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is non-null from construction until unbind and null afterwards, which
     * is how a repeated unbind is detected.
     */
    private DefendZoneSettingActivity activity;

    /**
     * source is the root view searched for every id. Each lookup fails with an exception that
     * quotes the given field description when the id is absent or the found view is not of the
     * requested class, so a layout lacking any one of these ids cannot be bound at all.
     */
    public DefendZoneSettingActivity_ViewBinding(final DefendZoneSettingActivity activity, View source) {
        // Stored before the lookups so that unbind can later reach the same activity instance and
        // reset its fields.
        this.activity = activity;

        // Fields are assigned directly, so each must be non-private in the activity, and renaming
        // a field or id here means changing the matching line in unbind too. Example: id.title is
        // found in source and returned cast to TitleBar before it lands in mTitleBar.
        activity.mTitleBar = Utils.findRequiredViewAsType(source, id.title, "field 'mTitleBar'", TitleBar.class);
        // These views are bound like every other view: a missing one aborts the whole constructor,
        // not just its own section.
        activity.mRlyLoad = Utils.findRequiredViewAsType(source, id.main_load_layout, "field 'mRlyLoad'", RelativeLayout.class);
        activity.mTvLoadFail = Utils.findRequiredViewAsType(source, id.tv_load_fail, "field 'mTvLoadFail'", TextView.class);
        activity.mSlcontent = Utils.findRequiredViewAsType(source, id.main_content_layout, "field 'mSlcontent'", ScrollView.class);

        activity.mLyDevice = Utils.findRequiredViewAsType(source, id.device_info_layout, "field 'mLyDevice'", LinearLayout.class);
        activity.mTvDefend = Utils.findRequiredViewAsType(source, id.defend_name, "field 'mTvDefend'", TextView.class);
        activity.mIvDeviceArrow = Utils.findRequiredViewAsType(source, id.device_info_arrow, "field 'mIvDeviceArrow'", ImageView.class);

        // mLySerial is requested as GroupLayout while neighbouring containers use LinearLayout;
        // the class passed must match the layout's actual view class or the lookup fails.
        activity.mLySerial = Utils.findRequiredViewAsType(source, id.ly_serial, "field 'mLySerial'", GroupLayout.class);
        activity.mTvSerial = Utils.findRequiredViewAsType(source, id.serial_num_tv, "field 'mTvSerial'", TextView.class);
        activity.mTvDetectorType = Utils.findRequiredViewAsType(source, id.tv_detector_type, "field 'mTvDetectorType'", TextView.class);

        // Bypass uses two distinct ids, iv_bypass here and iv_home_bypass further down, held in
        // mIvZoneBypass and mIvBypass; keep the two pairs apart when editing.
        activity.mLyDefendType = Utils.findRequiredViewAsType(source, id.ly_defend_type_layout, "field 'mLyDefendType'", LinearLayout.class);
        activity.mIvZoneBypass = Utils.findRequiredViewAsType(source, id.iv_bypass, "field 'mIvZoneBypass'", ImageView.class);
        activity.mLyZoneBypass = Utils.findRequiredViewAsType(source, id.ly_zone_bypass, "field 'mLyZoneBypass'", LinearLayout.class);
        activity.mTvDefendType = Utils.findRequiredViewAsType(source, id.tv_defend_type, "field 'mTvDefendType'", TextView.class);
        // The trigger and trigger-status ids are camel-case, unlike the snake-case ids around
        // them; each id constant must match the layout's name exactly.
        activity.mKeyZoneTriggerTypeGl = Utils.findRequiredViewAsType(source, id.keyZoneTriggerTypeGl, "field 'mKeyZoneTriggerTypeGl'", LinearLayout.class);
        activity.mKeyZoneTriggerTypeTv = Utils.findRequiredViewAsType(source, id.keyZoneTriggerTypeTv, "field 'mKeyZoneTriggerTypeTv'", TextView.class);
        activity.mKeyZoneTriggerStatusTypeGl = Utils.findRequiredViewAsType(source, id.keyZoneTriggerStatusTypeGl, "field 'mKeyZoneTriggerStatusTypeGl'", LinearLayout.class);
        activity.mKeyZoneTriggerStatusTypeTv = Utils.findRequiredViewAsType(source, id.keyZoneTriggerStatusTypeTv, "field 'mKeyZoneTriggerStatusTypeTv'", TextView.class);

        activity.mLyDelayTime = Utils.findRequiredViewAsType(source, id.ly_delay_time, "field 'mLyDelayTime'", LinearLayout.class);
        activity.mTvDelayTime = Utils.findRequiredViewAsType(source, id.tv_delay_time, "field 'mTvDelayTime'", TextView.class);

        // The field name mLyHoneContent differs from its id ly_home_content. The binding follows
        // the id, so the name can change only together with the activity's declaration and the
        // reset in unbind.
        activity.mLyHoneContent = Utils.findRequiredViewAsType(source, id.ly_home_content, "field 'mLyHoneContent'", LinearLayout.class);
        activity.mGlHome = Utils.findRequiredViewAsType(source, id.gl_home, "field 'mGlHome'", GroupLayout.class);
        activity.mIvBypass = Utils.findRequiredViewAsType(source, id.iv_home_bypass, "field 'mIvBypass'", ImageView.class);
        activity.mTvHomeTip = Utils.findRequiredViewAsType(source, id.tv_home_tip, "field 'mTvHomeTip'", TextView.class);

        activity.mLyConnect = Utils.findRequiredViewAsType(source, id.ly_connect_ipc, "field 'mLyConnect'", LinearLayout.class);
        activity.mTvIpc = Utils.findRequiredViewAsType(source, id.tv_ipc_name, "field 'mTvIpc'", TextView.class);
        activity.mGlConnect = Utils.findRequiredViewAsType(source, id.gl_connect, "field 'mGlConnect'", GroupLayout.class);

        // The doorbell group and the silent group below follow the home group's pattern: a
        // LinearLayout container, a GroupLayout, an ImageView and a tip TextView, each found on
        // its own rather than through its container.
        activity.mLyDoorContent = Utils.findRequiredViewAsType(source, id.ly_door_content, "field 'mLyDoorContent'", LinearLayout.class);
        activity.mGlDoorbell = Utils.findRequiredViewAsType(source, id.gl_doorbell, "field 'mGlDoorbell'", GroupLayout.class);
        activity.mIvDoorbell = Utils.findRequiredViewAsType(source, id.iv_door_bell, "field 'mIvDoorbell'", ImageView.class);
        activity.mTvDoorbellTip = Utils.findRequiredViewAsType(source, id.tv_door_bell_tip, "field 'mTvDoorbellTip'", TextView.class);

        activity.mLySilentContent = Utils.findRequiredViewAsType(source, id.ly_silent_content, "field 'mLySilentContent'", LinearLayout.class);
        activity.mGlSilent = Utils.findRequiredViewAsType(source, id.gl_silent, "field 'mGlSilent'", GroupLayout.class);
        activity.mIvSilent = Utils.findRequiredViewAsType(source, id.iv_defend_silent, "field 'mIvSilent'", ImageView.class);
        activity.mTvSilentTip = Utils.findRequiredViewAsType(source, id.tv_silent_tip, "field 'mTvSilentTip'", TextView.class);

        // A single view with no container of its own, bound as a TextView.
        activity.mTvDelete = Utils.findRequiredViewAsType(source, id.delete_btn, "field 'mTvDelete'", TextView.class);

        // unbind resets the fields in exactly the order they are assigned here, which makes an
        // entry missing from either list easy to spot.
        activity.mLySignal = Utils.findRequiredViewAsType(source, id.ly_signal, "field 'mLySignal'", LinearLayout.class);
        activity.mIvSignal = Utils.findRequiredViewAsType(source, id.iv_signal, "field 'mIvSignal'", ImageView.class);
        activity.mTvConnectStatus = Utils.findRequiredViewAsType(source, id.tv_connect_status, "field 'mTvConnectStatus'", TextView.class);
        activity.mLyDetectorType = Utils.findRequiredViewAsType(source, id.ly_detector, "field 'mLyDetectorType'", LinearLayout.class);
        activity.mLyChimeType = Utils.findRequiredViewAsType(source, id.ly_chime_type, "field 'mLyChimeType'", LinearLayout.class);
        activity.mTvChimeType = Utils.findRequiredViewAsType(source, id.tv_chime_type, "field 'mTvChimeType'", TextView.class);
        activity.mLyAlarmType = Utils.findRequiredViewAsType(source, id.ly_over_time_type_layout, "field 'mLyAlarmType'", LinearLayout.class);
        activity.mTvAlarmType = Utils.findRequiredViewAsType(source, id.tv_over_time_alarm_type, "field 'mTvAlarmType'", TextView.class);
        activity.mLyOfflineTime = Utils.findRequiredViewAsType(source, id.ly_offline_time, "field 'mLyOfflineTime'", LinearLayout.class);
        activity.mTvOfflineTime = Utils.findRequiredViewAsType(source, id.tv_offline_time, "field 'mTvOfflineTime'", TextView.class);

        // mDoubleZoneGl and mLyDoubleKnock are GroupLayout while their inner rows are
        // LinearLayout; all eleven double-zone and double-knock views are required.
        activity.mDoubleZoneGl = Utils.findRequiredViewAsType(source, id.doubleZoneGl, "field 'mDoubleZoneGl'", GroupLayout.class);
        activity.mDoubleZoneSwitchLl = Utils.findRequiredViewAsType(source, id.doubleZoneSwitchLl, "field 'mDoubleZoneSwitchLl'", LinearLayout.class);
        activity.mDoubleZoneSwitchIv = Utils.findRequiredViewAsType(source, id.doubleZoneSwitchIv, "field 'mDoubleZoneSwitchIv'", ImageView.class);
        activity.mRelatedZoneNoLl = Utils.findRequiredViewAsType(source, id.relatedZoneNoLl, "field 'mRelatedZoneNoLl'", LinearLayout.class);
        activity.mRelatedZoneNoTv = Utils.findRequiredViewAsType(source, id.relatedZoneNoTv, "field 'mRelatedZoneNoTv'", TextView.class);
        activity.mRelatedZoneNoTitleTv = Utils.findRequiredViewAsType(source, id.relatedZoneNoTitleTv, "field 'mRelatedZoneNoTitleTv'", TextView.class);
        activity.mLyDoubleKnock = Utils.findRequiredViewAsType(source, id.ly_double_knock, "field 'mLyDoubleKnock'", GroupLayout.class);
        activity.mIvDoubleKnockSwitch = Utils.findRequiredViewAsType(source, id.iv_double_knock, "field 'mIvDoubleKnockSwitch'", ImageView.class);
        activity.mLyDoubleKnockTime = Utils.findRequiredViewAsType(source, id.ly_double_knock_time, "field 'mLyDoubleKnockTime'", LinearLayout.class);
        activity.mTvDoubleKnockTime = Utils.findRequiredViewAsType(source, id.tv_double_knock_time, "field 'mTvDoubleKnockTime'", TextView.class);
        activity.mTvDoubleKnockTimeTip = Utils.findRequiredViewAsType(source, id.tv_double_knock_time_tip, "field 'mTvDoubleKnockTimeTip'", TextView.class);
    }

    /**
     * Drops the activity's references to its views, so they are no longer reachable through these
     * fields once unbinding is done.
     */
    @Override
    public void unbind() {
        // Copied into a local so the instance field can be cleared before the view fields are
        // reset through the local.
        DefendZoneSettingActivity activity = this.activity;
        // The first call clears everything; a second call finds null here and throws
        // IllegalStateException instead of resetting fields again.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, so this binder stops referencing the activity even though the field
            // resets run afterwards.
            this.activity = null;
            // Every field set in the constructor is reset here, in the same order; a field left
            // out would keep its view alive after unbinding. Afterwards any activity code reading
            // these fields gets null, so such code must not run after unbind.
            activity.mTitleBar = null;
            activity.mRlyLoad = null;
            activity.mTvLoadFail = null;
            activity.mSlcontent = null;
            activity.mLyDevice = null;
            activity.mTvDefend = null;
            activity.mIvDeviceArrow = null;
            activity.mLySerial = null;
            activity.mTvSerial = null;
            activity.mTvDetectorType = null;
            activity.mLyDefendType = null;
            activity.mIvZoneBypass = null;
            activity.mLyZoneBypass = null;
            activity.mTvDefendType = null;
            activity.mKeyZoneTriggerTypeGl = null;
            activity.mKeyZoneTriggerTypeTv = null;
            activity.mKeyZoneTriggerStatusTypeGl = null;
            activity.mKeyZoneTriggerStatusTypeTv = null;
            activity.mLyDelayTime = null;
            activity.mTvDelayTime = null;
            activity.mLyHoneContent = null;
            activity.mGlHome = null;
            activity.mIvBypass = null;
            activity.mTvHomeTip = null;
            activity.mLyConnect = null;
            activity.mTvIpc = null;
            activity.mGlConnect = null;
            activity.mLyDoorContent = null;
            activity.mGlDoorbell = null;
            activity.mIvDoorbell = null;
            activity.mTvDoorbellTip = null;
            activity.mLySilentContent = null;
            activity.mGlSilent = null;
            activity.mIvSilent = null;
            activity.mTvSilentTip = null;
            activity.mTvDelete = null;
            activity.mLySignal = null;
            activity.mIvSignal = null;
            activity.mTvConnectStatus = null;
            activity.mLyDetectorType = null;
            activity.mLyChimeType = null;
            activity.mTvChimeType = null;
            activity.mLyAlarmType = null;
            activity.mTvAlarmType = null;
            activity.mLyOfflineTime = null;
            activity.mTvOfflineTime = null;
            activity.mDoubleZoneGl = null;
            activity.mDoubleZoneSwitchLl = null;
            activity.mDoubleZoneSwitchIv = null;
            activity.mRelatedZoneNoLl = null;
            activity.mRelatedZoneNoTv = null;
            activity.mRelatedZoneNoTitleTv = null;
            activity.mLyDoubleKnock = null;
            activity.mIvDoubleKnockSwitch = null;
            activity.mLyDoubleKnockTime = null;
            activity.mTvDoubleKnockTime = null;
            // Matches the constructor's last lookup, which gives a quick check that both lists end
            // on the same field.
            activity.mTvDoubleKnockTimeTip = null;
        }
    }
}
