/*
 * Settings screen for one passenger-flow group, opened with the group id in the "FLOW_GROUP_ID"
 * extra. onCreate looks the group up through GroupingPresenter, copies its threshold, offset and
 * push-alarm flag into groupConfig, and shows the threshold and flag. Tapping the limit text opens
 * an input dialog, and tapping the switch flips push alarm; both send groupConfig through
 * presenter.updateGroupConfig. On success the presenter calls back showError with the saved
 * threshold and setControlsEnabled with the saved flag. On failure it calls showLoading, which
 * resets groupConfig from what the screen shows. Between onCreate and onDestroy the screen also
 * listens on EventBus for group enable/disable events.
 */
package com.hikvision.hikconnect.flow.control.groupconfig;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hikvision.hikconnect.flow.control.group.entity.FlowGroupEntity;
import com.hikvision.hikconnect.sdk.app.BaseActivity;
import com.hikvision.hikconnect.sdk.widget.HikSwitchButton;
import com.hikvision.hikconnect.sdk.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AlertDialog3;
import com.hikvision.hikconnect.R;
import unnamed.FlowGroupManager;
import unnamed.FlowGroupState;
import unnamed.GroupConfig;
import unnamed.Logger;
import unnamed.PassengerFlowUtils;
import unnamed.PlayerContract;
import org.greenrobot.eventbus.Subscribe;

/**
 * 分组配置页面
 */
public class GroupingConfigActivity extends BaseActivity implements View.OnClickListener, PlayerContract.PlayerViewContract {

    private TextView populationLimitText;
    private HikSwitchButton notifySwitch;

    private FlowGroupEntity flowGroupEntity;

    /**
     * Set anew on each showInputDialog call, so that the positive-button listener reads the
     * EditText of the dialog currently open.
     */
    EditText inputEdit;
    /**
     * getStringExtra may return null, which is why onEventDisable checks groupId for null before
     * comparing it.
     */
    String groupId = "";

    //原始阈值，原始推送状态
    GroupConfig groupConfig;

    GroupingPresenter presenter;


    /**
     * Holds the last disabled-group dialog so that repeated disable events do not stack several
     * dialogs.
     */
    private AlertDialog3 dialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grouping_config);
        populationLimitText = findViewById(R.id.tv_area_population_limit);
        notifySwitch = findViewById(R.id.btn_population_notification);
        TitleBar mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.setting);
        mTitleBar.addBackButton(this::onBackClick);

        presenter = new GroupingPresenter(this);
        // A missing intent, an empty id or an unknown group each call finish(), but finish() does
        // not return from onCreate. The listener setup and EventBus registration below still run,
        // with groupConfig left null.
        if (getIntent() != null){
            groupId = getIntent().getStringExtra("FLOW_GROUP_ID");
            if (!TextUtils.isEmpty(groupId)){
                if (GroupingPresenter.getFlowGroup(groupId) == null){
                    //拿不到group的实体对象
                    finish();
                } else {
                    flowGroupEntity = GroupingPresenter.getFlowGroup(groupId);
                    groupConfig = new GroupConfig(flowGroupEntity.getThreshold(), flowGroupEntity.getOffset(), flowGroupEntity.getPushAlarm());

                    populationLimitText.setText(String.valueOf(groupConfig.threshold));
                    notifySwitch.setChecked(groupConfig.pushAlarm, false);
                }
            } else {
                finish();
            }
        } else {
            finish();
        }

        populationLimitText.setOnClickListener(this);
        notifySwitch.setOnClickListener(this);

        // Paired with the unregister call in onDestroy; events arrive on the main thread, per the
        // Subscribe annotation below.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDisable(FlowGroupState state){
        Logger.log("GroupingConfigActivity", "客流统计功能禁用消息事件" + "," + "event.isEnable = " +
                state.isEnable + "," +
                "event.flowGroupId = " + state.flowGroupId);
        // The manager's enabled flag is updated for whichever group the event names. The dialog is
        // raised only when this screen's own group is disabled.
        FlowGroupManager.INSTANCE.setGroupEnabled(state.isEnable, state.flowGroupId);
        if (!state.isEnable && groupId != null && groupId.equals(state.flowGroupId)){
            // A dialog already on screen is left as is, so a second disable event shows nothing
            // new.
            if (dialog!=null && dialog.isShowing()){
                return;
            }
            dialog = PassengerFlowUtils.showFlowDisabledDialog(this);
        }
    }

    @Override
    public void onDestroy(){
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void onBackClick(View view){
        finish();
    }

    @Override
    public void onClick(View view){
        if (view == populationLimitText){
            showInputDialog();
        } else if (view == notifySwitch){
            // Requests the opposite of the switch's current checked state. The switch itself is
            // set by setControlsEnabled only after the presenter reports success.
            groupConfig.pushAlarm = !notifySwitch.isChecked();
            presenter.updateGroupConfig(groupConfig, groupId);
        }
    }

    private void showInputDialog(){
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_input_dialog, null, false);
        inputEdit = contentView.findViewById(R.id.dialog_input);
        // Prefills the current limit and puts the cursor at its end so it can be edited straight
        // away.
        inputEdit.setText(populationLimitText.getText().toString());
        inputEdit.setSelection(populationLimitText.getText().toString().length());
        AlertDialog3.InputDialogBuilder builder = new AlertDialog3.InputDialogBuilder(this);
        builder.customView = contentView;
        builder.title = (String) builder.context.getText(R.string.flow_c_group_population_limit);
        builder.setNegativeButton(R.string.kCancel, GroupingConfigActivity::onInputCancel)
                .setPositiveButton(R.string.kConfirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String value = inputEdit.getText().toString();
                        if (!TextUtils.isEmpty(value)){
                            int limit;
                            try {
                                // Text that cannot be parsed, such as "abc" or a number beyond int
                                // range, becomes 0 and so fails the range check below.
                                limit = Integer.parseInt(value);
                            } catch (NumberFormatException e) {
                                limit = 0;
                            }
                            // Only 1 to 100000 is accepted. For example, "250" sets threshold 250
                            // and sends it, while "0", "-5" or "100001" only show the range toast
                            // and leave groupConfig unchanged.
                            if (limit <= 100000 && limit > 0){
                                groupConfig.threshold = limit;
                                presenter.updateGroupConfig(groupConfig, groupId);
                            } else {
                                showToast(String.format(getString(R.string.flow_c_positive_integer),
                                        1, 100000));
                            }
                        } else {
                            showToast(String.format(getString(R.string.flow_c_positive_integer),
                                    1, 100000));
                        }
                        // Closes the dialog on every path, whether the value was accepted,
                        // rejected or empty.
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * Cancel leaves groupConfig and the shown limit unchanged.
     */
    private static void onInputCancel(DialogInterface dialog, int which) {

    }

    /**
     * 更新推送开关状态
     */
    @Override
    public final void setControlsEnabled(boolean enabled){
        // Sets the switch and groupConfig together, so the next request starts from the saved
        // push-alarm state.
        notifySwitch.setChecked(enabled, true);
        groupConfig.pushAlarm = enabled;
    }

    /**
     * 更新人数上限
     * @param populationLimit 阈值
     */
    @Override
    public final void showError(String populationLimit){
        // The presenter passes String.valueOf of an int here, so parseInt gets a valid number on
        // that path.
        populationLimitText.setText(populationLimit);
        groupConfig.threshold = Integer.parseInt(populationLimit);
    }

    /**
     * 设置失败，按界面还原阈值和推送状态
     */
    @Override
    public final void showLoading(){
        // Rolls groupConfig back to what the screen shows, since onClick and the dialog changed it
        // before the request. Example: the limit shows 50, the user enters 80 and the request
        // fails, so threshold returns to 50.
        groupConfig.threshold = Integer.parseInt(populationLimitText.getText().toString());
        groupConfig.pushAlarm = notifySwitch.isChecked();
        showToast(R.string.settings_failure);
    }
}
