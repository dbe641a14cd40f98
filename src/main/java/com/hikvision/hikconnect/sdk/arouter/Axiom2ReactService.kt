/*
 * Declares an ARouter provider whose reactToAxiom builds an Axiom2ReactResponse from five optional
 * inputs, any of which may be null, and returns it directly; reset takes no arguments.
 */
package com.hikvision.hikconnect.sdk.arouter

import com.alibaba.android.arouter.facade.template.IProvider
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.Axiom2ReactResponse

interface Axiom2ReactService: IProvider{

    fun reactToAxiom(
        supportReactLight: String?,
        standbyLight: String?,
        embedDeviceCode: Array<String>?,
        smartHomeLight: String?,
        smartHomeStatus: String?
    ): Axiom2ReactResponse

    fun reset()
}
