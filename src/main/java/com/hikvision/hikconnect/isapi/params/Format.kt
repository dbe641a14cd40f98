package com.hikvision.hikconnect.isapi.params

import com.hikvision.hikconnect.isapi.BodyType

/**
 * The form of the device's answer, which decides how it is read into the return type.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Format(val value: BodyType)
