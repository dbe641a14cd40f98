/*
 * Sends a group's threshold, offset and push-alarm change to FlowGroupManager and reports the
 * result to the view. updateGroupConfig shows a waiting dialog, subscribes to the request on an io
 * thread, and handles the Boolean result on the main thread. On true it updates the matching
 * entity and passes the new threshold and flag to the view. On false or on an error it calls the
 * view's showLoading, which restores the view's state. getFlowGroup is the static group lookup the
 * activity uses.
 */
package com.hikvision.hikconnect.flow.control.groupconfig;

import android.util.Log;

import com.hikvision.hikconnect.flow.control.error.FlowApiException;
import com.hikvision.hikconnect.flow.control.group.entity.FlowGroupEntity;
import com.hikvision.hikconnect.flow.control.param.GroupConfigParam;
import com.hikvision.hikconnect.sdk.app.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import unnamed.FlowGroupManager;
import unnamed.GroupConfig;
import unnamed.PlayerContract;
import io.reactivex.schedulers.Schedulers;

/**
 * GroupingConfigActivity的逻辑类
 */
public class GroupingPresenter extends BasePresenter implements PlayerContract.PlayerPresenterContract {

    public PlayerContract.PlayerViewContract view;

    public GroupingPresenter(PlayerContract.PlayerViewContract view) {
        super(view);

        this.view = view;
    }
    /**
     * 客流分组阈值配置
     * @param groupConfig 分组信息推送状态，阈值，阈值偏移量
     * @param groupId 分组id
     */
    public final void updateGroupConfig(GroupConfig groupConfig, String groupId){
        view.showWaitingDialog();
        // Snapshots taken at send time are what the success callback gives the view. The entity
        // update below reads groupConfig again at callback time instead.
        final int threshold = groupConfig.threshold;
        final int offset = groupConfig.offset;
        final boolean pushAlarm = groupConfig.pushAlarm;

        GroupConfigParam.GroupInfo groupInfo = new GroupConfigParam.GroupInfo(threshold, offset, pushAlarm);


        addDisposable(FlowGroupManager.INSTANCE.updateGroupConfig(groupId, new GroupConfigParam(groupInfo)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isSuccess) throws Exception {
                        if (isSuccess){
                            // Only the first entity whose id equals groupId is changed. If none
                            // matches, nothing is updated, but the view is still told the change
                            // succeeded.
                            for (FlowGroupEntity flowGroupEntity : FlowGroupManager.INSTANCE.copyGroupList()) {
                                if (flowGroupEntity.getGroupId().equals(groupId)){
                                    flowGroupEntity.setPushAlarm(groupConfig.pushAlarm);
                                    flowGroupEntity.setThreshold(groupConfig.threshold);
                                    break;
                                }
                            }

                            view.dismissWaitingDialog();
                            view.showError(String.valueOf(threshold));
                            view.setControlsEnabled(pushAlarm);
                        } else {
                            view.dismissWaitingDialog();
                            view.showLoading();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.dismissWaitingDialog();
                        // Any throwable is normalized first, so the log tag is the code string and
                        // the log text is never empty.
                        FlowApiException flowApiException = FlowApiException.processThrowable(throwable);
                        Log.e(flowApiException.getErrorCodeString(), flowApiException.getMessage());
                        view.showLoading();
                    }
                }));
    }

    /**
     * 获取分组信息，取不到返回null
     * @param flowGroupId 分组id
     * @return 分组实体
     */
    public static FlowGroupEntity getFlowGroup(String flowGroupId){
        // Returns whatever findGroup returns; the activity treats null as a missing group and
        // closes.
        return FlowGroupManager.INSTANCE.findGroup(flowGroupId);
    }
}
