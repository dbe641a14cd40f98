/*
 * Declares an ARouter provider with one Context-taking call and an empty companion object for
 * extensions.
 */
package com.hikvision.hikconnect.sdk.arouter

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface ThermometryArouterService:IProvider {
    fun openThermometry(context: Context)

    companion object
}
