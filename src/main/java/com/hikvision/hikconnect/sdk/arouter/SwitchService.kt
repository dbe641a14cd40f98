/*
 * Declares an ARouter provider whose single call takes a Context and a device serial string.
 */
package com.hikvision.hikconnect.sdk.arouter

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 切换
 */
interface SwitchService: IProvider {

    fun switchTo(context: Context, serial: String)

}
