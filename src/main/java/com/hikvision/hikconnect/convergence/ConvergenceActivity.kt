/*
 * Empty activity registered with the router, adding nothing beyond what BaseActivity provides.
 */
package com.hikvision.hikconnect.convergence

import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.sdk.app.BaseActivity

@Route(path = "/sample/sampleActivity")
class ConvergenceActivity: BaseActivity() {

}
