package com.hikvision.hikconnect.sdk.arouter.reactnative

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/** The React Native bundles that the app carries. */
interface ReactBundleUpdateService : IProvider {

    fun initBundleInfo(context: Context)
}
