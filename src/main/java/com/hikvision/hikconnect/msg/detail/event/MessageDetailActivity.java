/*
 * Shows one alarm event as a centered, fixed-width card in a transparent full-width window. The
 * alarm, an int launch flag and a boolean come from the intent extras that start sets. If the
 * alarm extra is missing, the values are taken from AlarmStateHolder instead, but only when
 * PushSwitchConfig is enabled. If ActivityStack has no top activity, the alarm is handed off
 * through AlarmMessageStore and ActivityUtilsService and nothing is shown. While the card is open,
 * the activity listens on EventBus for AlarmLogWrapper updates to the same alarm id.
 */
package com.hikvision.hikconnect.msg.detail.event;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.msg.detail.base.BaseMsgDetailView;
import com.hikvision.hikconnect.msg.detail.event.view.EventDetailHolderView;
import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfoEx;
import com.hikvision.hikconnect.sdk.arouter.ActivityUtilsService;
import com.hikvision.hikconnect.sdk.main.RootActivity;
import com.hikvision.hikconnect.sdk.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityStack;
import unnamed.AlarmLogWrapper;
import unnamed.AlarmMessageStore;
import unnamed.AlarmStateHolder;
import unnamed.AppStartup;
import unnamed.PreferenceKeys;
import unnamed.PushSwitchConfig;
import com.hikvision.hikconnect.R;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/msg/detail")
public class MessageDetailActivity extends RootActivity {

    private EventDetailHolderView detailHolderView;
    private ImageView closeButton;

    /**
     * Starts at 1, the same default onCreate uses when the extra is missing; start always passes
     * 3.
     */
    private int launchFlag = 1;

    private boolean pyroMessage;
    private AlarmLogInfoEx alarmLogInfo;
    private static final String EXTRA_FLAG = "com.hikvision.hikconnect.EXTRA_FLAG";
    private static final String EXTRA_ALARM_INFO = "com.hikvision.hikconnect.EXTRA_ALARM_INFO";
    private static final String PYROMESSAGE_EXTRA = "com.hikvision.hikconnect.pyro_message";

    /**
     * The only typed entry point shown here: it fixes the flag at 3 and the boolean at false, so
     * only the alarm varies between callers.
     */
    public static void start(Context context, AlarmLogInfoEx alarmLogInfoEx) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra(EXTRA_FLAG, 3);
        intent.putExtra(PYROMESSAGE_EXTRA, false);
        intent.putExtra(EXTRA_ALARM_INFO, alarmLogInfoEx);
        context.startActivity(intent);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

            // Each missing extra falls back to its default: flag 1, boolean false, alarm null. A
            // null alarm sends control to the AlarmStateHolder fallback below.
            launchFlag = getIntent().getIntExtra(EXTRA_FLAG, 1);
            pyroMessage = getIntent().getBooleanExtra(PYROMESSAGE_EXTRA, false);
            alarmLogInfo = getIntent().getParcelableExtra(EXTRA_ALARM_INFO);


        if (alarmLogInfo == null) {
            AlarmStateHolder alarmStateHolder = AlarmStateHolder.INSTANCE;
            AlarmLogInfoEx alarmInfo = alarmStateHolder.getAlarmInfo();
            // A disabled switch or an empty holder closes the activity at once. The return keeps
            // the rest of onCreate from running with a null alarm.
            if (!PushSwitchConfig.INSTANCE.isEnabled() || alarmInfo == null) {
                finish();
                return;
            } else {
                // All three values are read from the holder before reset is called on it.
                alarmLogInfo = alarmInfo;
                pyroMessage = alarmStateHolder.isEnabled();
                launchFlag = alarmStateHolder.getMode();
                alarmStateHolder.reset();
            }
        }
        // With no top activity on the stack, the alarm is parked in AlarmMessageStore.pendingAlarm
        // and hasOutsideAlarmlogInfo is set to true. openWithFlag is called and this activity
        // finishes without inflating a layout or registering with EventBus.
        if (ActivityStack.getInstance().topActivity == null) {
            AppStartup.prepare();
            PreferenceKeys.hasOutsideAlarmlogInfo.set(Boolean.TRUE);
            AlarmMessageStore.getInstance().pendingAlarm = alarmLogInfo;
            ARouter.getInstance().navigation(ActivityUtilsService.class).openWithFlag(this, false);
            finish();
            return;
        }

        setContentView(R.layout.activity_message_event_detail);
        ARouter.getInstance().inject(this);
        Window window = getWindow();
        // Zero decor padding, MATCH_PARENT width and a transparent background leave only the card
        // visible over what lies underneath.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        detailHolderView = findViewById(R.id.view_msg_detail_holder);
        // fixed-width (345dp) detail card, centered in the holder
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Utils.dip2px(detailHolderView.getContext(), 345.0F), -2);
        params.gravity = Gravity.CENTER;
        detailHolderView.detailView.setLayoutParams(params);
        // The last argument is false here; EventDetailHolderView.show passes true for the same
        // call.
        detailHolderView.detailView.showAlarm(this, alarmLogInfo, launchFlag, pyroMessage, false);
        // Both the card's own close callback and the close button end in finish, so both get the
        // animation-free exit.
        detailHolderView.detailView.setClickCallback(new BaseMsgDetailView.CloseCallback() {
            @Override
            public void close() {
                MessageDetailActivity.this.close();
            }
        });
        closeButton = findViewById(R.id.iv_msg_event_detail_close);
        closeButton.setOnClickListener(view -> onCloseClicked(view));

        // Registration happens only after both early-return paths, so only a fully shown card
        // receives updates.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void close() {
        this.finish();
    }

    private void onCloseClicked(View view) {
        this.finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on the main thread. It replaces the stored alarm only when alarmId matches; showAlarm
     * is not called again here, so the card keeps what it first rendered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AlarmLogWrapper alarmLogWrapper) {
        if (alarmLogInfo.alarmId.equals(alarmLogWrapper.alarmLogInfoEx.alarmId)) {
            alarmLogInfo = alarmLogWrapper.alarmLogInfoEx;
        }
    }

    /**
     * Passing 0 and 0 to overridePendingTransition removes the exit animation for every path in
     * this class that calls finish.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }


}
