package com.hikvision.hikconnect.isapi.params

/**
 * The argument that holds the serial of the device that gets the request.
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class DeviceNo
