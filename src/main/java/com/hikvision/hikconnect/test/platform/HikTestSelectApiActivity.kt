package com.hikvision.hikconnect.test.platform

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.data.constant.ServerAddressManager

/**
 * 测试: picks the cloud server the app talks to, the released one or the development one of the
 * settings; the choice takes effect at once.
 */
class HikTestSelectApiActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val listView = ListView(this)
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,
            listOf("release", "dev"))
        listView.setOnItemClickListener { _, _, position, _ ->
            ServerAddressManager.reset(position == 1, true)
            showToast(ServerAddressManager.getServerAddress(position == 1, true))
            finish()
        }
        setContentView(listView)
    }
}
