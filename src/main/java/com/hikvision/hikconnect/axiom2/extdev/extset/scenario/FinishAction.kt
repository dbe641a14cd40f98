package com.hikvision.hikconnect.axiom2.extdev.extset.scenario

import android.app.Activity

/**
 * A function representing finish scenario add activity.
 */
private class FinishAction(private val activity: ScenarioAddActivity) : () -> Unit {

    override fun invoke() {
        // The result is set before finish() so the calling screen receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
