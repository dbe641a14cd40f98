/*
 * Hands the fragment a fixed logo file path under the local root path, together with companyExt.
 */
package com.hikvision.hikconnect.cameralist.base.page

import unnamed.LocalInfo

internal suspend fun loadLogoCoroutine(fragment: BaseChannelListFragment, companyExt: String) {
    fragment.saveCompanyLogo(LocalInfo.getInstance().rootPath + "/logo/logo.png", companyExt)
}
