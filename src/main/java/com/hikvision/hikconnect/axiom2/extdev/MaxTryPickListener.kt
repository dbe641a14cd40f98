/*
 * Maps the picked index back to a try count by adding 3, matching the 3 to 5 list, so index 2
 * gives 5. It then sends an edited copy of the module lock.
 */
package com.hikvision.hikconnect.axiom2.extdev

import android.view.View
import unnamed.OnOptionsSelectListener

/**
 * Description: 最大尝试次数选择监听器
 */
class MaxTryPickListener(private val activity: CardReaderSettingActivity) : OnOptionsSelectListener {

    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
        val moduleLockCap = activity.moduleLock?.copy()
        moduleLockCap?.maxTryTimes = options1 + 3
        activity.presenter?.setModuleLockConfig(moduleLockCap!!)
    }
}
