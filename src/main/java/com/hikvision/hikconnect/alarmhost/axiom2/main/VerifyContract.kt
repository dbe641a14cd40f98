package com.hikvision.hikconnect.alarmhost.axiom2.main

import android.content.Context
import unnamed.BaseView

/**
 * Verifying the signed-in account's user on a hub before the hub is operated from a device card.
 */
interface VerifyContract {

    interface View : BaseView.PresenterView {
        /** Verification is over (done or given up): the verify dialog goes away. */
        fun finishVerify()

        /** The hub refuses the user for now (too many tries): said in the dialog, which stays. */
        fun showArmingForbidden()

        /** The account's password is not the user's password on the hub: the dialog asks for it. */
        fun showPasswordInput(userName: String?)

        override fun getContext(): Context
    }
}
