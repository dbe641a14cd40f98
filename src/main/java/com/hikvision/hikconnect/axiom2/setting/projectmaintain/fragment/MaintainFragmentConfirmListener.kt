/*
 * This dialog listener calls MaintainFragment.restartDevice on its fragment no matter which button
 * fired it.
 */
package com.hikvision.hikconnect.axiom2.setting.projectmaintain.fragment

import android.content.DialogInterface

/** Confirming the restart question restarts the hub. */
internal class MaintainFragmentConfirmListener(private val fragment: MaintainFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        MaintainFragment.restartDevice(fragment)
    }
}
