/*
 * Converts the picked minute and second indexes back into a locked time in seconds through the
 * activity's picker builder; 2 minutes and 5 seconds give 125. The module lock is copied, given
 * the new time and sent. Both moduleLock and the builder must be set, or the !! throws.
 */
package com.hikvision.hikconnect.axiom2.extdev

import android.view.View
import unnamed.OnOptionsSelectListener

/**
 * Description: 锁定时间选择监听器
 */
class LockedTimeSelectListener(private val activity: CardReaderSettingActivity) : OnOptionsSelectListener {

    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
        val moduleLockCap = activity.moduleLock?.copy()!!
        moduleLockCap.lockedTime = activity.alarmTimePickerBuilder!!.getMinute(options1) * 60 + activity.alarmTimePickerBuilder!!.getSecond(options1, option2)
        //提交请求
        activity.presenter?.setModuleLockConfig(moduleLockCap)
    }
}
