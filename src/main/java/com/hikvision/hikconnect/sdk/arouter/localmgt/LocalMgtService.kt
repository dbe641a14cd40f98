package com.hikvision.hikconnect.sdk.arouter.localmgt

import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.template.IProvider

/** The local device management pages. */
interface LocalMgtService : IProvider {

    /** Opens local management; requestCode -1 opens it without waiting for a result. */
    fun openLocalMgt(activity: AppCompatActivity, requestCode: Int)
}
