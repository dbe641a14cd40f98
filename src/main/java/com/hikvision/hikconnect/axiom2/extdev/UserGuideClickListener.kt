/*
 * Opens the model's user guide in a web screen through the Axiom2Service that ARouter provides.
 * The listener is attached only when extDeviceModel has a non-empty userGuide.
 */
package com.hikvision.hikconnect.axiom2.extdev

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.axiom2.arouter.Axiom2Service

class UserGuideClickListener(val activity: CardReaderSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().navigation(Axiom2Service::class.java).gotoWebActivity(activity, activity.extDeviceModel?.userGuide!!)
    }
}
