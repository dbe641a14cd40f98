/*
 * Reports through ARouter whether the account's current areaId counts as a dev server, and builds
 * dev host names from it. Each call reads AccountInfo.areaId again, so results follow area changes
 * without calling init again.
 */
package com.hikvision.hikconnect.arouter

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.sdk.arouter.ConfigService
import com.hikvision.hikconnect.sdk.data.constant.ServerAddressManager
import unnamed.AccountInfo

/**
 * Description: 配置服务接口实现
 */
@Route(path = "/common/config")
class ConfigServiceImpl : ConfigService {
    override fun init(context: Context?) {

    }

    override fun isDevEnvironment(): Boolean {
        return ServerAddressManager.isDevServer(AccountInfo.areaId)
    }

    override fun getDevDomain(): String {
        val areaId = AccountInfo.areaId
        // For a dev area, the prefix is joined to whatever DomainEnum.getDomain returns, e.g.
        // "a.example" gives "dev.a.example". Other areas get an empty string.
        return if (ServerAddressManager.isDevServer(areaId))
            "dev." + ServerAddressManager.DomainEnum.getDomain(areaId, "")
        else
            ""
    }

    override fun getLiteDevDomain(): String {
        val areaId = AccountInfo.areaId
        return if (ServerAddressManager.isDevServer(areaId))
            "litedev." + ServerAddressManager.DomainEnum.getDomain(areaId, "")
        else
            ""
    }

}
