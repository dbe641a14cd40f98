package com.hikvision.hikconnect.sdk.arouter.reactnative

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/** The React page that picks the device and type that the message list is filtered by ("-1" for none). */
interface MessageFilterService : IProvider {

    fun goToMessageFilter(context: Context?, devices: List<Any?>, firstValue: String, secondValue: String)
}
