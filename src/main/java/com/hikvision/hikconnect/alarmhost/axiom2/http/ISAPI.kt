package com.hikvision.hikconnect.alarmhost.axiom2.http

/**
 * The request line ("METHOD /ISAPI/...") of an Api method.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ISAPI(val value: String)
