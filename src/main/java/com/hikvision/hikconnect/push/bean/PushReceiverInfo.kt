/*
 * Carries one parsed push: its channel type, content map and optional extra.
 */
package com.hikvision.hikconnect.push.bean

data class PushReceiverInfo(
        val type: PushType?,
        val content: Map<String, Any?>?,
        val extra: Any? = null
)
