package com.hikvision.hikconnect.axiom2.eventbus

/**
 * Posted when the hub's settings must be loaded again (e.g. after its users changed elsewhere).
 */
class RefreshAX2DeviceSetting
