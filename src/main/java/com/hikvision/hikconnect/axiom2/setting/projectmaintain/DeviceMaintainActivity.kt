/*
 * Shows the device maintenance screen by inflating its layout and setting the title bar's text and
 * back handler, then placing a single MaintainFragment into phoneContainerFl.
 */
package com.hikvision.hikconnect.axiom2.setting.projectmaintain

import android.os.Bundle
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.setting.projectmaintain.fragment.MaintainFragment
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import com.hikvision.hikconnect.R as AppResources

/**
 * 设备维护界面
 */
class DeviceMaintainActivity : BaseActivity() {

    private var maintainFragment: MaintainFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_device_maintain_axiom2_component)
        findViewById<TitleBar>(AppResources.id.title_bar).setTitle(AppResources.string.kOSCVGEquipmentMaintenance)
        findViewById<TitleBar>(AppResources.id.title_bar).setBackClickListener(DeviceMaintainActivityClickListener(this))

        // Looking the fragment up by tag first matters after recreation, when the fragment manager
        // has already restored it; adding it every time would stack a second copy in the
        // container.
        maintainFragment = supportFragmentManager.findFragmentByTag("mMaintainFragment") as? MaintainFragment
        if (null == maintainFragment){
            maintainFragment = MaintainFragment()
            supportFragmentManager
                .beginTransaction()
                .add(AppResources.id.phoneContainerFl, maintainFragment!!, "mMaintainFragment")
                .commit()
        }
    }
}
