/*
 * Runs a zone detection test on the current device. It asks for stops through stopTest and handles
 * capability, progress and start-result responses in three inner subscriber classes. Every handler
 * reports back to the view. The capability handler fills the shared modules list with the test
 * items to show. The progress handler updates progressState and lastProgressTime, and its onError
 * sets progressState to 3. stopTest reads the stopping flag to decide whether the screen should
 * close once the device confirms the stop.
 */
package com.hikvision.hikconnect.axiom2.setting.zone.test

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.base.BasePresenter
import com.hikvision.hikconnect.axiom2.constant.TestOperationEnum
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.DetectionCapResp
import com.hikvision.hikconnect.axiom2.http.bean.DetectionProgressResp
import com.hikvision.hikconnect.axiom2.http.bean.DetectionResp
import com.hikvision.hikconnect.axiom2.http.bean.DetectionZoneReq
import com.hikvision.hikconnect.axiom2.http.bean.constant.DetectorType
import com.hikvision.hikconnect.axiom2.setting.zone.test.model.DetectorTestTypeEnum
import com.hikvision.hikconnect.axiom2.setting.zone.test.model.ZoneTestMod
import unnamed.Axiom2DataManager
import unnamed.BaseContract
import unnamed.ZoneTestItem

class ZoneTestModPresenter(
    private val context: Context,
    val view: ZoneTestModContract.View2,
    val zoneId: Int,
    private val detectorType: DetectorType?
) : BasePresenter(view), ZoneTestModContract.Presenter {

    /**
     * Read once, when the presenter is built, from the shared data manager and used for every stop
     * request.
     */
    val deviceId: String = Axiom2DataManager.getInstance().getDeviceId()

    /**
     * Milliseconds from SystemClock.elapsedRealtime at the latest progress update. It stays 0
     * until the first one arrives.
     */
    var lastProgressTime: Long = 0

    // 检测状态
    var progressState: Int = 4

    // 需要进行的检测项
    private val modules: MutableList<ZoneTestItem> = mutableListOf()

    /**
     * If this is true when a stop request succeeds, the hosting Activity is finished. onFinish
     * resets it to false.
     */
    var stopping: Boolean = false

    /**
     * Shows a waiting dialog and sends a stop operation for this zone. On success it tells the
     * view the test has finished, and onFinish dismisses the dialog.
     */
    override fun stopTest() {
        view.showWaitingDialog()
        val req = DetectionZoneReq()
        req.detection = DetectionZoneReq.DetectionZone()
            .apply {
                operation = TestOperationEnum.stop.name
            }
        val http = Axiom2HttpUtil.testZoneDetectionStop(deviceId, zoneId, req)
        subscribe(http, object : Axiom2Subscriber<Void?>(view) {
            override fun onNext(t: Void?) {
                view.onTestFinished()
                // Casting context to Activity means this presenter must have been created with an
                // Activity context whenever stopping can be true.
                if (stopping) {
                    (context as Activity).finish()
                }
            }

            // Clearing the flag here means a later stop keeps the screen open unless stopping is
            // set again.
            override fun onFinish() {
                stopping = false
                view.dismissWaitingDialog()
            }
        }
        )
    }

    /**
     * 获取检测项
     */
    inner class CapSubscriber(view: BaseContract.View) : Axiom2Subscriber<DetectionCapResp>(view) {
        override fun onNext(t: DetectionCapResp) {
            val cap = t.detectionCap
            // 无检测项
            if (cap?.module == null) {
                when (detectorType) {
                    DetectorType.MAGNETIC_CONTACT, DetectorType.SLIM_MAGNETIC_CONTACT_DETECTOR ->
                        modules.add(
                            ZoneTestItem(
                                ZoneTestMod.MAGNETIC_CONTACT_TEST,
                                supportModule = false
                            )
                        )
                    DetectorType.GLASS_BREAK_DETECTOR,
                    DetectorType.WIRELESS_GLASS_BREAK_DETECTOR ->
                        modules.add(
                            ZoneTestItem(
                                ZoneTestMod.GLASS_BREAK_TEST,
                                supportModule = false
                            )
                        )
                    DetectorType.WATER_LEAK_DETECTOR, DetectorType.WATER_DETECTOR ->
                        modules.add(
                            ZoneTestItem(
                                ZoneTestMod.WATER_LEAK_TEST,
                                supportModule = false
                            )
                        )
                    DetectorType.CURTAIN_INFRARED_DETECTOR ->
                        modules.add(
                            ZoneTestItem(
                                ZoneTestMod.PIR_CURTAIN_TEST,
                                supportModule = false
                            )
                        )
                    else ->
                        modules.add(
                            ZoneTestItem(
                                ZoneTestMod.PIR_TEST,
                                supportModule = false
                            )
                        )
                }
            } else {
                // Each option value maps through DetectorTestTypeEnum to a ZoneTestMod, giving one
                // item per option. If module exists but opt is null, nothing is added.
                cap?.module?.opt?.forEach {
                    modules.add(
                        ZoneTestItem(
                            ZoneTestMod.findByTestType(DetectorTestTypeEnum.findByValue(it)),
                            supportModule = true
                        )
                    )
                }
            }
            // The view receives the same list instance this presenter appends to. Items from
            // earlier responses are still in it.
            view.onTestItemsLoaded(modules)
        }

        override fun onFinish() {
            view.dismissWaitingDialog()
        }
    }

    inner class ProgressSubscriber(view: BaseContract.View) : Axiom2Subscriber<DetectionProgressResp>(view, false) {
        override fun onNext(t: DetectionProgressResp) {
            // Every progress update sets state 2 and restarts lastProgressTime; elapsedRealtime is
            // unaffected by wall-clock changes.
            progressState = 2
            lastProgressTime = SystemClock.elapsedRealtime()
            val progress = t.detectionProgress?.status
            // A missing status is passed on as an empty string, so the view never gets null.
            view.onTestStatus(progress ?: "")
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            // progressState is set only after the base error handling has run.
            progressState = 3
        }
    }

    /**
     * 检测结果
     */
    inner class ResultSubscriber(view: BaseContract.View) : Axiom2Subscriber<DetectionResp>(view) {
        override fun onNext(t: DetectionResp) {
            // If the response has no detection time, 1 is used so the view always gets a value.
            val detectionTime = t.result?.detectionTime ?: 1
            view.onTestStarted(detectionTime)
        }

        /**
         * This closes the waiting dialog opened for the start request, whatever the response was.
         */
        override fun onFinish() {
            view.dismissWaitingDialog()
        }
    }
}
