package com.hikvision.hikconnect.sdk.arouter

import com.alibaba.android.arouter.facade.template.IProvider

/** Which cloud environment the app talks to. */
interface ConfigService : IProvider {

    fun isDevEnvironment(): Boolean

    fun getDevDomain(): String

    fun getLiteDevDomain(): String
}
