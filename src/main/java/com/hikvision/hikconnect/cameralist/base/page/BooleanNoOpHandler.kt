/*
 * Boolean callback that ignores its argument, for callers that need a handler.
 */
package com.hikvision.hikconnect.cameralist.base.page

internal object BooleanNoOpHandler : (Boolean) -> Unit {
    override fun invoke(t: Boolean) {
        //no-op
    }
}
