package com.hikvision.hikconnect.arouter

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The push business provider: tells whether the user lets the app receive pushes.
 */
interface HcPushBizService : IProvider {
    fun isPushEnabled(): Boolean
}
