/*
 * Declares an ARouter provider with one call that opens a site list from a Context.
 */
package com.hikvision.hikconnect.sdk.arouter

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface SiteService: IProvider{

    fun openSiteList(context: Context)
}
