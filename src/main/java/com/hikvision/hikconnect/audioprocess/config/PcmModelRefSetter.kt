/*
 * Stores the received model in a Ref; its type fits findCachedUrl's onFound callback.
 */
package com.hikvision.hikconnect.audioprocess.config

import com.hikvision.hikconnect.audioprocess.manage.model.PcmModel
import kotlin.jvm.internal.Ref

class PcmModelRefSetter(private val ref: Ref.ObjectRef<PcmModel?>) : (PcmModel?) -> Unit {

    override fun invoke(p1: PcmModel?) {
        ref.element = p1
    }
}
