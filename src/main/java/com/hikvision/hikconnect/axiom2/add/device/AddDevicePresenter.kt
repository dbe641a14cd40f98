/*
 * Runs the add-peripheral workflow shared by several device types. sendMode asks the panel to
 * enter or exit add mode. After a successful enter it starts a 30-second countdown and polls the
 * add status through queryAddStatus. Subclasses supply the mode request, the status fetch, the
 * status field and the screens to open. The flags succeeded and currentState are shared by both
 * flows, so an exit can decide whether to open settings or hold back a failure report.
 */
package com.hikvision.hikconnect.axiom2.add.device

import android.app.Activity
import android.content.Context

import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.base.BasePresenter
import com.hikvision.hikconnect.axiom2.constant.AsyncAddStatus
import com.hikvision.hikconnect.axiom2.constant.CtrlMode
import com.hikvision.hikconnect.axiom2.http.bean.AsyncAddModeReq
import com.hikvision.hikconnect.axiom2.http.bean.BaseResponseStatusResp

import io.reactivex.Observable

import unnamed.Axiom2DataManager

/**
* @Description: 各种外设的模式进入与退出由此基类代理
*/
abstract class AddDevicePresenter<T : Any>(private val view: AddDeviceContract.View2, val context: Context, protected val sequence: String?, protected val deviceType: String?) :
        BasePresenter(view), AddDeviceContract.Presenter {

    /**
     * Leaves sequence and deviceType null, while every subclass shown uses the four-argument
     * constructor with non-null values.
     */
    constructor(view: AddDeviceContract.View2, context: Context) : this(view, context, null, null)

    /**
     * Set only when a poll reports success, and read when a plain exit finishes to decide whether
     * the settings screen opens.
     */
    private var succeeded = false
    /**
     * Most recent status reply, kept so openSettings can read the new device's id, name and other
     * fields.
     */
    protected var lastResult: T? = null
    protected val deviceId = Axiom2DataManager.getInstance().deviceId
    /**
     * Holds ADD_REFACTORY_QUIT while such an exit request is in flight and STATE_IDLE otherwise;
     * onFinish resets it.
     */
    private var currentState = STATE_IDLE

    /**
     * Enters with quitType ADD_MODE (0), so a failed enter closes the page through onError.
     */
    override fun startAddMode() {
        sendMode(CtrlMode.enter, true, ADD_MODE)
    }

    override fun stopAddMode(showProgress:Boolean,quitType:Int) {
        sendMode(CtrlMode.exit, showProgress, quitType)
    }

    /**
     * quitType chooses the follow-up: 0 closes the page after an exit, and ADD_REFACTORY_QUIT
     * opens the refactory screen once the request succeeds.
     */
    private fun sendMode(ctrlMode: CtrlMode, showProgress: Boolean, quitType: Int) {
        val reqModel = AsyncAddModeReq().apply { sequence = this@AddDevicePresenter.sequence;this.deviceType = this@AddDevicePresenter.deviceType;mode = ctrlMode.name }
        view.showLoading()
        // Marked before subscribing so that a poll still running reports no failure while this
        // exit is pending.
        if (quitType == ADD_REFACTORY_QUIT) {
            currentState = ADD_REFACTORY_QUIT
        }
        subscribe(requestSetMode(reqModel), object : Axiom2Subscriber<Any>(view, showProgress) {
            override fun onError(e: Throwable) {
                super.onError(e)
                // 0 is ADD_MODE, so a failed enter or plain exit closes the page; a failed
                // refactory exit leaves it open.
                if (quitType == 0) {
                    (context as Activity).finish()
                }
            }

            override fun onFinish() {
                super.onFinish()
                view.hideLoading()
                currentState = STATE_IDLE
                // Runs after both success and failure of a plain exit; for example, a poll saw
                // success, then exit opens settings and then finishes the page.
                if (ctrlMode == CtrlMode.exit && quitType == 0) {
                    // 离开添加页面,如果添加状态为true则需要跳转设置页面
                    if (succeeded) {
                        openSettings()
                    }
                    (context as Activity).finish()
                }
            }

            override fun onNext(t: Any) {
                // A successful refactory exit leaves for the refactory screen and skips the enter
                // branch below.
                if (quitType == ADD_REFACTORY_QUIT) {
                    openRefactoryDevice()
                    (context as Activity).finish()
                    return
                }
                // An exit with quitType 0 does nothing here, because onFinish handles it.
                if (ctrlMode == CtrlMode.enter) {
                    view.startCountdown(30)
                    queryAddStatus()
                }
            }
        })
    }


    /**
     * Polls until the status is no longer processing. Each processing reply issues a new fetch at
     * once, so replies processing, processing, success give three fetches and then an exit.
     */
    private fun queryAddStatus() {
        subscribe(fetchAddStatus(), object : Axiom2Subscriber<T>(view) {
            override fun onNext(t: T) {
                val status = extractStatus(t)
                lastResult = t

                if (status == AsyncAddStatus.success.name) {
                    succeeded = true
                    // 添加成功后退出添加模式
                    stopAddMode()
                } else if (status == AsyncAddStatus.processing.name) {
                    queryAddStatus()
                } else {
                    // Any status other than success or processing reports failure, except while an
                    // exit to the refactory screen is pending.
                    if (currentState != ADD_REFACTORY_QUIT) {
                        view.onQueryFailed()
                    }
                }

            }

            // Any fetch error closes the page.
            override fun onError(e: Throwable) {
                super.onError(e)
                (context as Activity).finish()
            }

        })
    }

    /**
     * Sends the enter or exit request wrapped in the device-specific body.
     */
    abstract fun requestSetMode(req: AsyncAddModeReq): Observable<BaseResponseStatusResp>

    /**
     * queryAddStatus subscribes again for every poll, so each call should yield a fresh status
     * reply.
     */
    abstract fun fetchAddStatus(): Observable<T>

    /**
     * Result is compared with AsyncAddStatus names; null matches neither and counts as failure.
     */
    abstract fun extractStatus(t: T): String?

    abstract fun openSettings()

    /**
     * Called after a successful refactory exit, just before the page finishes.
     */
    abstract fun openRefactoryDevice()

    /**
     * ADD_MODE and ADD_REFACTORY_QUIT are quitType values; STATE_IDLE is a currentState value
     * distinct from both.
     */
    companion object {
        // 普通退出,退出后关闭页面
        const val ADD_MODE = 0
        // 退出后跳转 RefactoryDeviceActivity
        const val ADD_REFACTORY_QUIT = 1
        // 无进行中的退出
        const val STATE_IDLE = 4
    }
}
