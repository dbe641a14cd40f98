/*
 * Event class with no fields or behaviour, only a distinct type.
 */
package com.hikvision.hikconnect.convergence.event

class ShowSaasServiceEvent
