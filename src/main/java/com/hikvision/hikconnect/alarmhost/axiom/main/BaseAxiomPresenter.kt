package com.hikvision.hikconnect.alarmhost.axiom.main

import com.hikvision.hikconnect.alarmhost.axiom.view.BaseAxiomContract
import com.hikvision.hikconnect.axiom2.base.BasePresenter

/**
 * The base of the 1st-generation hub screens' presenters: the hub screens' presenter (requests off
 * the main thread, cancelled when the screen goes away).
 */
open class BaseAxiomPresenter(view: BaseAxiomContract.View) : BasePresenter(view), BaseAxiomContract.Presenter
