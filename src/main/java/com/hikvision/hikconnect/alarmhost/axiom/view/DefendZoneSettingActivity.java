/*
 * Shows one zone's settings through the View2 methods, backed by a DefendZoneSettingPresenter
 * built with the zone id. The view methods split the screen into three states: loading
 * (showLoading), load failure (showLoadFailure) and content. bindZoneConfig reaches the content
 * state after setting which groups the capability allows and filling the values from the
 * configuration. The silent row and the delete button send their changes to the presenter, and
 * deleteZone closes the screen with RESULT_OK. setDefendType and isSupportedZone read the
 * presenter's capInfo and zoneConfig directly.
 */
package com.hikvision.hikconnect.alarmhost.axiom.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.axiom2.base.BaseActivity;
import com.hikvision.hikconnect.axiom2.http.bean.ZoneCapInfo;
import com.hikvision.hikconnect.axiom2.http.bean.ZoneConfigResp;
import com.hikvision.hikconnect.sdk.widget.GroupLayout;
import com.hikvision.hikconnect.sdk.widget.TitleBar;

import butterknife.ButterKnife;

/**
 * The settings of one zone (EXTRA_ZONE_ID) of the 1st-generation hub in AxiomHubDataManager: its
 * name, detector, type, delay and options; the silent alarm can be switched and the zone deleted.
 */
public class DefendZoneSettingActivity extends BaseActivity implements DefendZoneSettingContract.View2 {

    /**
     * Intent key for the zone id, filled in by the hub main and settings screens.
     */
    public static final String EXTRA_ZONE_ID = "zone_id";

    TitleBar mTitleBar;
    /**
     * These three views make up the screen's states: loading, load failure and content.
     */
    RelativeLayout mRlyLoad;
    TextView mTvLoadFail;
    ScrollView mSlcontent;
    LinearLayout mLyDevice;
    TextView mTvDefend;
    ImageView mIvDeviceArrow;
    GroupLayout mLySerial;
    TextView mTvSerial;
    TextView mTvDetectorType;
    LinearLayout mLyDefendType;
    ImageView mIvZoneBypass;
    LinearLayout mLyZoneBypass;
    TextView mTvDefendType;
    LinearLayout mKeyZoneTriggerTypeGl;
    TextView mKeyZoneTriggerTypeTv;
    LinearLayout mKeyZoneTriggerStatusTypeGl;
    TextView mKeyZoneTriggerStatusTypeTv;
    LinearLayout mLyDelayTime;
    TextView mTvDelayTime;
    LinearLayout mLyHoneContent;
    GroupLayout mGlHome;
    ImageView mIvBypass;
    TextView mTvHomeTip;
    LinearLayout mLyConnect;
    TextView mTvIpc;
    GroupLayout mGlConnect;
    LinearLayout mLyDoorContent;
    GroupLayout mGlDoorbell;
    ImageView mIvDoorbell;
    TextView mTvDoorbellTip;
    LinearLayout mLySilentContent;
    GroupLayout mGlSilent;
    ImageView mIvSilent;
    TextView mTvSilentTip;
    TextView mTvDelete;
    LinearLayout mLySignal;
    ImageView mIvSignal;
    TextView mTvConnectStatus;
    LinearLayout mLyDetectorType;
    LinearLayout mLyChimeType;
    TextView mTvChimeType;
    LinearLayout mLyAlarmType;
    TextView mTvAlarmType;
    LinearLayout mLyOfflineTime;
    TextView mTvOfflineTime;
    GroupLayout mDoubleZoneGl;
    LinearLayout mDoubleZoneSwitchLl;
    ImageView mDoubleZoneSwitchIv;
    LinearLayout mRelatedZoneNoLl;
    TextView mRelatedZoneNoTv;
    TextView mRelatedZoneNoTitleTv;
    GroupLayout mLyDoubleKnock;
    ImageView mIvDoubleKnockSwitch;
    LinearLayout mLyDoubleKnockTime;
    TextView mTvDoubleKnockTime;
    TextView mTvDoubleKnockTimeTip;

    /**
     * Loads and changes the zone, and holds the capability and configuration that some view
     * methods read.
     */
    private DefendZoneSettingPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_defend_zone_setting_axiom);
        ButterKnife.bind(this);
        mTitleBar.setTitle(R.string.host_defend_area);
        mTitleBar.addBackButton();
        // A missing extra gives zone id 0.
        mPresenter = new DefendZoneSettingPresenter(this, getIntent().getIntExtra(EXTRA_ZONE_ID, 0));
        mGlSilent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the opposite of the icon's selected state, which setSilentState keeps in
                // step with the zone's setting.
                mPresenter.setSilent(!mIvSilent.isSelected());
            }
        });
        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting asks for confirmation first, and cancel does nothing.
                new AlertDialog.Builder(DefendZoneSettingActivity.this)
                        .setMessage(R.string.detail_del_defend_btn_tip)
                        .setNegativeButton(R.string.hc_public_cancel, null)
                        .setPositiveButton(R.string.hc_public_confirm, (dialog, which) -> mPresenter.deleteZone())
                        .show();
            }
        });
        // The first load starts once the listeners are set.
        refreshZoneInfo();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity is torn down.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void refreshZoneInfo() {
        mPresenter.loadZone();
    }

    @Override
    public void showLoading() {
        mRlyLoad.setVisibility(View.VISIBLE);
        // The failure text and the content are both hidden while loading.
        mTvLoadFail.setVisibility(View.GONE);
        mSlcontent.setVisibility(View.GONE);
    }

    @Override
    public void bindZoneConfig(ZoneConfigResp info, ZoneCapInfo capInfo) {
        // The capability decides which groups exist before the configuration fills them, and only
        // then is the content shown.
        showCapability(capInfo);
        showZoneConfig(info, capInfo);
        showContent();
    }

    @Override
    public void showCapability(ZoneCapInfo capInfo) {
        // Without a capability, each group that depends on one is hidden.
        boolean known = capInfo != null;
        mLyDoubleKnock.setVisibility(known && capInfo.doubleKnockTime != null ? View.VISIBLE : View.GONE);
        mKeyZoneTriggerTypeGl.setVisibility(known && capInfo.newKeyZoneTriggerTypeCfg != null ? View.VISIBLE : View.GONE);
        mKeyZoneTriggerStatusTypeGl.setVisibility(known && capInfo.zoneStatusCfg != null ? View.VISIBLE : View.GONE);
        mDoubleZoneGl.setVisibility(known && capInfo.crossZoneCap != null ? View.VISIBLE : View.GONE);
        mLyConnect.setVisibility(known && capInfo.RelatedChan != null ? View.VISIBLE : View.GONE);
        // The offline time stays hidden until setOfflineTime shows it, and the doorbell group
        // stays hidden here.
        mLyOfflineTime.setVisibility(View.GONE);
        mLyDoorContent.setVisibility(View.GONE);
    }

    @Override
    public void showWirelessZone(ZoneCapInfo capInfo) {
        // A wireless zone shows the signal row.
        setSignalState(true);
    }

    @Override
    public void setDelayTime(int delayTime) {
        // A delay of 30, for example, gives "30 s".
        mTvDelayTime.setText(delayTime + " s");
    }

    @Override
    public void showErrorTip(String errorMsg) {
        // Only the text changes; showLoadFailure is what makes it visible.
        mTvLoadFail.setText(errorMsg);
    }

    @Override
    public void showLoadFailure() {
        // The loading area stays up with the failure text shown in it, and the content stays
        // hidden.
        mRlyLoad.setVisibility(View.VISIBLE);
        mTvLoadFail.setVisibility(View.VISIBLE);
        mSlcontent.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        // Only the loading area is hidden, and the failure text keeps whatever state it had.
        mRlyLoad.setVisibility(View.GONE);
        mSlcontent.setVisibility(View.VISIBLE);
    }

    @Override
    public void showZoneConfig(ZoneConfigResp info, ZoneCapInfo capInfo) {
        mTvDefend.setText(info.zoneName);
        mTvDefendType.setText(info.zoneType);
        mTvDetectorType.setText(info.detectorType);
        setSerialNumber(info.detectorSeq);
        // Boolean.TRUE.equals reads a null flag as false, so a missing field shows the option as
        // off.
        setDetectorSwitch(Boolean.TRUE.equals(info.relateDetector));
        // The detector type row and the signal row both follow whether a detector is related.
        setSignalState(Boolean.TRUE.equals(info.relateDetector));
        // With no entry delay its row is hidden. The same check keeps a null Integer from being
        // unboxed into setDelayTime.
        mLyDelayTime.setVisibility(info.enterDelay != null ? View.VISIBLE : View.GONE);
        if (info.enterDelay != null) {
            setDelayTime(info.enterDelay);
        }
        setHomeBypass(Boolean.TRUE.equals(info.stayAwayEnabled));
        setSilentState(Boolean.TRUE.equals(info.silentEnabled));
        setChimeType(info.chimeWarningType);
        // The chime text is set either way, but its row shows only when chime is enabled.
        mLyChimeType.setVisibility(Boolean.TRUE.equals(info.chimeEnabled) ? View.VISIBLE : View.GONE);
        // The alarm-type row shows whenever a timeout type is present; null hides it.
        setAlarmSwitch(info.timeoutType != null);
        setAlarmType(info.timeoutType);
        setDoubleKnockSwitch(Boolean.TRUE.equals(info.doubleKnockEnabled));
        mTvDoubleKnockTime.setText(info.getDoubleKnockTimeStr());
    }

    @Override
    public void setAlarmTypeText(String content) {
        mTvAlarmType.setText(content);
    }

    @Override
    public void setAlarmSwitch(boolean isAlarm) {
        mLyAlarmType.setVisibility(isAlarm ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAlarmType(String timeOut) {
        mTvAlarmType.setText(timeOut);
    }

    @Override
    public void setChimeType(String content) {
        mTvChimeType.setText(content);
    }

    @Override
    public void setDoubleZoneSwitch(boolean isSwitch) {
        mDoubleZoneSwitchIv.setSelected(isSwitch);
        // The related zone row appears only when the switch is on.
        mRelatedZoneNoLl.setVisibility(isSwitch ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRelatedZone(String text, String title) {
        mRelatedZoneNoTv.setText(text);
        mRelatedZoneNoTitleTv.setText(title);
    }

    @Override
    public void setDoubleKnockSwitch(boolean isSwitch) {
        mIvDoubleKnockSwitch.setSelected(isSwitch);
        // The double-knock time row appears only when the switch is on.
        mLyDoubleKnockTime.setVisibility(isSwitch ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTriggerValues(int mZoneTriggerValue, int zoneStatusType, int zoneTriggerType) {
        // Each number is shown as plain text, for example 2 as "2".
        mKeyZoneTriggerTypeTv.setText(String.valueOf(zoneTriggerType));
        mKeyZoneTriggerStatusTypeTv.setText(String.valueOf(zoneStatusType));
    }

    @Override
    public void showConnectStatus(String status, String unit, String triggerValue) {
        // Status and unit are joined with no space, so "5" and "s" give "5s".
        mTvConnectStatus.setText(status + unit);
    }

    @Override
    public void setBypass(boolean bypass) {
        mIvZoneBypass.setSelected(bypass);
    }

    @Override
    public void setDefendType(int curType) {
        ZoneCapInfo cap = mPresenter.capInfo;
        // The index must fall inside the capability's type list. With three types, 2 shows the
        // third; 3, a negative index or no capability leave the text as it was.
        if (cap != null && cap.ZoneTypeList != null && curType >= 0 && curType < cap.ZoneTypeList.size()) {
            mTvDefendType.setText(cap.ZoneTypeList.get(curType).type);
        }
    }

    @Override
    public void setSignalState(boolean isSupport) {
        mLySignal.setVisibility(isSupport ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSerialNumber(String signalSN) {
        mTvSerial.setText(signalSN);
        // A null or empty serial hides the serial row.
        mLySerial.setVisibility(signalSN == null || signalSN.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setHomeBypass(boolean homeByPass) {
        mIvBypass.setSelected(homeByPass);
    }

    @Override
    public void setDoorbellState(boolean isSupport) {
        mIvDoorbell.setSelected(isSupport);
    }

    @Override
    public void setSilentState(boolean isSupport) {
        mIvSilent.setSelected(isSupport);
    }

    @Override
    public void setOfflineTime(String content) {
        mTvOfflineTime.setText(content);
        // Setting a time also reveals the row that showCapability hid.
        mLyOfflineTime.setVisibility(View.VISIBLE);
    }

    @Override
    public void setDetectorSwitch(boolean isSupport) {
        mLyDetectorType.setVisibility(isSupport ? View.VISIBLE : View.GONE);
    }

    @Override
    public void deleteZone() {
        // RESULT_OK goes to any caller that started this screen for a result, and then the screen
        // closes.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public boolean isSupportedZone() {
        ZoneCapInfo cap = mPresenter.capInfo;
        ZoneConfigResp zone = mPresenter.zoneConfig;
        // Without a capability, its type list or a loaded zone, the zone counts as unsupported.
        if (cap == null || cap.ZoneTypeList == null || zone == null) {
            return false;
        }
        for (ZoneCapInfo.ZoneTypeCap type : cap.ZoneTypeList) {
            // Supported only when the zone's type string exactly equals one of the capability's
            // type names. A capability entry with a null name never matches.
            if (type.type != null && type.type.equals(zone.zoneType)) {
                return true;
            }
        }
        return false;
    }
}
