package com.hikvision.hikconnect.isapi.params

/**
 * An ISAPI GET of the given path (with its query), sent to the device that the DeviceNo argument
 * names.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class GET(val value: String)
