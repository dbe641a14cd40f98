/*
 * Defines the callbacks the pairing screen receives with progress and start results, and the
 * presenter's start command.
 */
package com.hikvision.hikconnect.axiom2.setting.zone.test.matcher

import com.hikvision.hikconnect.axiom2.http.bean.RepeatersMatchProgressResp
import com.hikvision.hikconnect.axiom2.http.bean.RepeatersMatchResultResp
import unnamed.BaseContract

class RepeatersMatchContract {

    interface View2: BaseContract.PresenterView {
        fun onProgress(progress: RepeatersMatchProgressResp.RepeatersMatchProgress?)
        /**
         * started marks a successful start reply; shouldFinish asks the view to close itself.
         */
        fun onResult(statrted: Boolean, result: RepeatersMatchResultResp.RepeatersMatchResult?, shouldFinish: Boolean)
    }

    interface Presenter: BaseContract.MvpPresenter {
        fun startMatch()
    }
}
