/*
 * Screen that hosts PyronixMessageListFragment in content_layout, handing the launching intent's
 * extras to the fragment as its arguments so it receives the same inputs.
 */
package com.hikvision.hikconnect.msg.page.pyronix

import android.os.Bundle
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.R

class PyronixMessageListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_calling_list_activity)

        val fragment = PyronixMessageListFragment()
        fragment.arguments = intent.extras

        supportFragmentManager
                .beginTransaction()
                .add(R.id.content_layout, fragment)
                .commit()
    }

}
