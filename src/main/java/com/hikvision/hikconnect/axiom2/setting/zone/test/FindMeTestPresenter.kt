/*
 * Sends the detection start or stop command for one device type and id, and turns each reply into
 * view updates. Every sendOperation call shows a waiting dialog, then subscribes to the HTTP call
 * and dismisses the dialog on success or error. A start reply passes the returned detection time
 * to the view. A stop reply either finishes the hosting activity, when stopRequested was set, or
 * resets the view.
 */
package com.hikvision.hikconnect.axiom2.setting.zone.test

import android.app.Activity
import android.content.Context
import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.base.BasePresenter
import com.hikvision.hikconnect.axiom2.constant.TestOperationEnum
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.FindMeReq
import com.hikvision.hikconnect.axiom2.http.bean.FindMeResp
import unnamed.Axiom2DataManager

class FindMeTestPresenter(
    private val view: FindMeTestContract.View2,
    val context: Context,
    private val devType: String,
    private val devId: Int
) : BasePresenter(view), FindMeTestContract.Presenter {

    /**
     * The device id is read once, when the presenter is built.
     */
    private val deviceId = Axiom2DataManager.getInstance().getDeviceId()


    /**
     * The view sets this from its exit confirmation; a stop reply reads and clears it, and any
     * error clears it.
     */
    var stopRequested = false


    fun sendOperation(operation: String) {
        val req = FindMeReq()

        req.detection = FindMeReq.Detection()
        req.detection?.operation = operation
        req.detection?.exDevType = devType
        req.detection?.id = devId

        val observable = Axiom2HttpUtil.findMeTest(deviceId, req)
        view.showWaitingDialog()

        subscribe(observable, object : Axiom2Subscriber<Any?>(this.view) {
            override fun onNext(any: Any?) {

                val resp = any as FindMeResp
                view.dismissWaitingDialog()
                if (operation == TestOperationEnum.start.name) {
                    view.showTestStarted(resp.result?.detectionTime!!)
                } else {

                    // Clearing before finishing means a later stop reply won't close the screen
                    // unless the flag is set again.
                    if (stopRequested) {
                        stopRequested = false
                        (context as Activity).finish()
                    } else {
                        view.showTestStopped()
                    }
                }

            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                stopRequested = false
                view.dismissWaitingDialog()
            }

        })
    }
}
