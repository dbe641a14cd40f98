package com.hikvision.hikconnect.sdk.arouter

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * getPyronixMessageListClass returns Class<*>, so callers get no compile-time type for the page class.
 */
interface MsgService: IProvider {
    /**
     * 消息页
     */
    fun getMsgFragment(): Fragment
    /**
     * 消息页
     */
    fun getPyronixMessageListClass(): Class<*>
}
