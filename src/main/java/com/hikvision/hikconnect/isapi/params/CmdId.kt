package com.hikvision.hikconnect.isapi.params

/**
 * The argument that holds the pass-through command id (the cloud's apiKey, 19713 for ISAPI).
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class CmdId
