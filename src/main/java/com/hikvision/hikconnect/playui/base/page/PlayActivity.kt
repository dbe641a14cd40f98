package com.hikvision.hikconnect.playui.base.page

import com.hikvision.hikconnect.sdk.app.BaseActivity

/**
 * A screen of play pages. Back goes through onBack, which a screen of several pages overrides to
 * step back a page first.
 */
open class PlayActivity : BaseActivity() {

    override fun onBackPressed() {
        onBack()
    }

    open fun onBack() {
        super.onBackPressed()
    }
}
