package com.hikvision.hikconnect.sdk.pre.http.ext.isapi

/**
 * The ISAPI request line ("METHOD /ISAPI/...") of a cloud interface method that passes an ISAPI
 * request through the cloud to a device (see IsapiPassThrough). Such a method is a form POST to
 * IsapiPassThrough.PATH with the fields deviceSerial, optionally apiKey (default 19713), and
 * optionally apiData, the request body (a bean, sent as JSON, or as XML when it is a SimpleXML
 * root). It returns the device's answer, read into the method's return type, synchronously.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class IsapiRequest(val value: String)
