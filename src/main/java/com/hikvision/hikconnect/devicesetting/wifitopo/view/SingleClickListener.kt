/*
 * Passes a click on to onSingleClick only when more than intervalMillis has passed since the last
 * accepted click.
 */
package com.hikvision.hikconnect.devicesetting.wifitopo.view

import android.view.View
import kotlin.math.abs

abstract class SingleClickListener : View.OnClickListener  {

    private val intervalMillis:Long = 1000//1s之内只执行一次
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Because of abs, a click is also accepted after the wall clock moves backwards by more
        // than a second.
        if (abs(currentTimeMillis - lastClickTime) > intervalMillis) {
            lastClickTime = currentTimeMillis
            onSingleClick()
        }
    }

    abstract fun onSingleClick()
}
