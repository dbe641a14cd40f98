/*
 * Presents the live people count for one flow group, using the shared FlowDeviceConnectInteractor
 * singleton. onResume attaches a status listener and a count callback, and onStop detaches them,
 * so the view only receives updates between those two calls. Count updates are turned into the
 * current occupancy and the room left under the group's threshold. Status changes show or hide the
 * loading indicator.
 */
package com.hikvision.hikconnect.flow.control.realtime.presenter

import android.os.CountDownTimer
import com.hikvision.hikconnect.flow.control.connect.interactor.FlowDeviceConnectInteractor
import com.hikvision.hikconnect.flow.control.connect.model.FlowDeviceConnectEntity
import com.hikvision.hikconnect.flow.control.group.entity.FlowGroupEntity
import com.hikvision.hikconnect.sdk.app.BasePresenter
import unnamed.FlowGroupContract
import unnamed.Logger

class FlowRealTimeDisplayPresenter(view: FlowGroupContract.View2)
    : BasePresenter(view), FlowGroupContract.Presenter {

    var view: FlowGroupContract.View2 = view

    /**
     * Lazy, so one instance is handed to the interactor and later replaced with null.
     */
    private val mMsgListener: FlowDeviceConnectInteractor.CountCallback by lazy {
        MsgListener()
    }

    /**
     * 异常监听
     */
    private val mExceptionListener: FlowDeviceConnectEntity.OnStatusChangeListener by lazy {
        ExceptionListener()
    }

    /**
     * 倒计时
     */
    var dismissTimer: CountDownTimer? = null

    /**
     * 组实体
     */
    var groupEntity: FlowGroupEntity? = null


    override fun onResume() {
        super.onResume()

        // Sets the loading state at once instead of waiting for the first status callback.
        view.setLoadingVisible(FlowDeviceConnectInteractor.getInstance().anyNeedsAttention)
        FlowDeviceConnectInteractor.getInstance().addStatusListener(mExceptionListener)
        FlowDeviceConnectInteractor.getInstance().countCallback = mMsgListener

    }


    override fun onStop() {
        super.onStop()

        FlowDeviceConnectInteractor.getInstance().removeStatusListener(mExceptionListener)
        FlowDeviceConnectInteractor.getInstance().countCallback = null

    }

    override fun onDestroy() {
        super.onDestroy()

        // Refreshes the interactor through startAlarm before its pending work is cleared.
        startAlarm()
        FlowDeviceConnectInteractor.getInstance().clearPending()
    }


    fun startAlarm() {
        FlowDeviceConnectInteractor.getInstance().refresh()
    }


    private inner class MsgListener : FlowDeviceConnectInteractor.CountCallback {

        override fun onCountChanged(enterNum: Int, leaveNum: Int) {

            Logger.log(TAG, "FlowMsgListener Callback: enterNum = $enterNum, leaveNum = $leaveNum")

            // While groupEntity is null, counts are only logged.
            groupEntity?.let {

                view.run {
                    it.groupName
                    onRefreshStart()

                    // With enter 12 and leave 15, -3 becomes 0. With threshold 10 and current 7,
                    // surplus is 3 and refreshing stays on. With current 12, surplus -2 becomes 0
                    // and refreshing turns off.
                    var currentNum = enterNum - leaveNum
                    currentNum = if (currentNum < 0) 0 else currentNum

                    // 到达阈值
                    var surplusNum = it.threshold - currentNum
                    surplusNum = if (surplusNum < 0) 0 else surplusNum
                    setRefreshing(surplusNum != 0)

                    onCountUpdated(currentNum, surplusNum)
                }

            }

        }
    }

    private inner class ExceptionListener : FlowDeviceConnectEntity.OnStatusChangeListener {

        override fun onStatusChanged(hasDeviceUnConnected: Boolean) {

            Logger.log(TAG, "FlowDeviceConnectListener Callback:hasDeviceUnConnected = $hasDeviceUnConnected")

            // Loading stays visible while any device is reported unconnected.
            view.setLoadingVisible(hasDeviceUnConnected)

        }

    }

    /**
     * Counts 5 seconds in 1-second ticks, ignores the ticks, then ends the view's refresh.
     */
    class DismissTimer(private val presenter: FlowRealTimeDisplayPresenter)
        : CountDownTimer(5000, 1000) {

        override fun onFinish() {
            presenter.view.onRefreshEnd()
        }

        override fun onTick(millisUntilFinished: Long) {

        }

    }

    companion object {
        private const val TAG = "FlowRealTimeDisplayPresenter"
    }

}
