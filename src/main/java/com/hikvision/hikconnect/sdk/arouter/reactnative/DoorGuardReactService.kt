package com.hikvision.hikconnect.sdk.arouter.reactnative

import com.alibaba.android.arouter.facade.template.IProvider

/** The door-guard React pages, told the result of a face capture: 0 done, 1 failed, 2 cancelled. */
interface DoorGuardReactService : IProvider {

    fun captureComplete(code: Int)
}
