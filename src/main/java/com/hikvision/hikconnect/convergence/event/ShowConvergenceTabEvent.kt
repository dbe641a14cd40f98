/*
 * Event class whose only field is a private tab type fixed at zero.
 */
package com.hikvision.hikconnect.convergence.event

class ShowConvergenceTabEvent {
    private val tabType: Int = 0
}
