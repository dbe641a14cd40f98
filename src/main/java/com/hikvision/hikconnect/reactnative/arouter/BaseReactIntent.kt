package com.hikvision.hikconnect.reactnative.arouter

import android.content.Context
import android.content.Intent
import com.videogo.ezhybridnativesdk.EZReactActivity

/**
 * Opens a React Native page: the host activity runs the entry (page) of the bundle named by biz.
 * The page's own data travels as further extras.
 */
object BaseReactIntent {

    const val EXTRA_BIZ = "biz"
    const val EXTRA_ENTRY = "entry"

    class Builder {
        private var biz: String? = null
        private var entry: String? = null

        fun biz(biz: String) = apply { this.biz = biz }

        fun entry(entry: String) = apply { this.entry = entry }

        fun create(context: Context): Intent = Intent(context, EZReactActivity::class.java)
            .putExtra(EXTRA_BIZ, biz)
            .putExtra(EXTRA_ENTRY, entry)
    }
}
