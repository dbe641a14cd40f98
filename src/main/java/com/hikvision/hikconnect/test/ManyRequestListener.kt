/*
 * Singleton click handler that fires six identical remote alarm requests in a row. Each one is
 * built by forTime for the same fixed time string and sent through asyncRemote with a null
 * argument. A single click therefore gives six calls rather than one.
 */
package com.hikvision.hikconnect.test

import android.view.View

import unnamed.RemoteAlarmSender

object ManyRequestListener: View.OnClickListener{
    override fun onClick(v: View?) {
        RemoteAlarmSender.forTime("2019-1-18 11:37:58")
                .asyncRemote(null)
        RemoteAlarmSender.forTime("2019-1-18 11:37:58")
                .asyncRemote(null)
        RemoteAlarmSender.forTime("2019-1-18 11:37:58")
                .asyncRemote(null)
        RemoteAlarmSender.forTime("2019-1-18 11:37:58")
                .asyncRemote(null)
        RemoteAlarmSender.forTime("2019-1-18 11:37:58")
                .asyncRemote(null)
        RemoteAlarmSender.forTime("2019-1-18 11:37:58")
                .asyncRemote(null)
    }
}
