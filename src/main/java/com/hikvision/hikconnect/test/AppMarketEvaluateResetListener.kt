/*
 * Singleton click handler that only calls EmptyActions.noOp and ignores the clicked view.
 */
package com.hikvision.hikconnect.test

import android.view.View

import unnamed.EmptyActions

object AppMarketEvaluateResetListener: View.OnClickListener{
    override fun onClick(v: View?) {
        EmptyActions.noOp()
    }
}
