/*
 * Test screen that shows the current SaaS environment and, for a logged-in user, which value-added
 * service codes the customer holds and which service entrances the stored preferences enable. Each
 * of four buttons hands an environment to SaaSConfig.setEnv, shows a toast and closes the screen.
 * Three buttons pass fixed SaaSEnv values; the fourth passes typed text after stripping its path
 * parts.
 */
package com.hikvision.hikconnect.test.saas

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.pre.http.saas.SaaSEnv
import com.hikvision.hikconnect.sdk.util.Utils
import unnamed.PreferenceKeys
import unnamed.SaaSConfig
import unnamed.UserManager

class SaaSTestActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_saas_test)

        // Shown with the same customer/proxy/ prefix that the custom button strips, so typing the
        // displayed text back into the field sets the same environment.
        val currentEnv = "customer/proxy/" + SaaSConfig.currentEnv
        findViewById<TextView>(R.id.tv_current).text = "当前环境： $currentEnv"
        if (UserManager.isLoggedIn()) {
            // The services line is left untouched when customer is null or empty.
            if (!SaaSConfig.customer.isNullOrEmpty()) {
                var strServices = ""
                // contains is a substring test: a customer value of "1134" gets the 11 and 34
                // labels, and also 13 because "1134" contains "13".
                if (SaaSConfig.customer!!.contains("11")) {
                    strServices += "测温 "
                }
                if (SaaSConfig.customer!!.contains("13")) {
                    strServices += "客流 "
                }
                if (SaaSConfig.customer!!.contains("34")) {
                    strServices += "ARC "
                }
                if (SaaSConfig.customer!!.contains("35")) {
                    strServices += "门禁考勤"
                }
                findViewById<TextView>(R.id.tv_support_saas_services).text = "当前增值服务能力： $strServices"
            }

            var strShowEntrance = ""
            // Comparing with true treats an unset (null) preference as off.
            if (PreferenceKeys.isSupportTempService.get() == true) {
                strShowEntrance += "测温 "
            }
            if (PreferenceKeys.isSupportFlowService.get() == true) {
                strShowEntrance += "客流 "
            }
            if (PreferenceKeys.isSupportArc.get() == true) {
                strShowEntrance += "ARC "
            }
            if (PreferenceKeys.isSupportAttendance.get() == true) {
                strShowEntrance += "门禁考勤"
            }
            findViewById<TextView>(R.id.tv_support_saas_services_entrance).text = "当前增值服务入口显示情况： $strShowEntrance"
        }

        findViewById<Button>(R.id.btn_test4).setOnClickListener {
            val etCustom = findViewById<EditText>(R.id.et_custom)
            val input = etCustom.text.toString()
            // Every occurrence of customer, proxy and slash is removed, so "customer/proxy/abc"
            // becomes "abc"; an empty field yields an empty string.
            val custom = input.replace("customer", "").replace("proxy", "").replace("/", "")
            SaaSConfig.setEnv(custom)
            Utils.showToast(this, "设置成功")
            finish()
        }

        findViewById<Button>(R.id.btn_test0).setOnClickListener {
            SaaSConfig.setEnv(SaaSEnv.ONLINE)
            Utils.showToast(this, "设置成功")
            finish()
        }
        findViewById<Button>(R.id.btn_test1).setOnClickListener {
            SaaSConfig.setEnv(SaaSEnv.INTERNAL)
            Utils.showToast(this, "设置成功")
            finish()
        }
        findViewById<Button>(R.id.btn_test2).setOnClickListener {
            SaaSConfig.setEnv(SaaSEnv.INTERNAL_EU)
            Utils.showToast(this, "设置成功")
            finish()
        }
    }
}
