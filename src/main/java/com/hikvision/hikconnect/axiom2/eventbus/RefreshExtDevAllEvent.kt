package com.hikvision.hikconnect.axiom2.eventbus

import com.hikvision.hikconnect.axiom2.constant.ExtDevType

/**
 * Posted after a peripheral's settings changed: screens that show peripherals (of that kind, or
 * of all kinds when type is null) load them again.
 */
class RefreshExtDevAllEvent(val type: ExtDevType? = null)
