package com.hikvision.hikconnect.alarmhost.axiom.main

import com.hikvision.hikconnect.alarmhost.axiom.view.BaseAxiomContract
import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber

/**
 * Receives a 1st-generation hub request's results for a screen: failures are shown as the hub's
 * error text; with showProgress a waiting dialog is shown while the request runs.
 */
open class AxiomSubscriber<T>(view: BaseAxiomContract.View, showProgress: Boolean) : Axiom2Subscriber<T>(view, showProgress)
