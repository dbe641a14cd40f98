/*
 * Registered with ARouter under "/msg/msgService" so other modules can reach message-center
 * screens through MsgService. It hands out a new fragment on each call and the Pyronix list
 * activity class, and init needs no setup.
 */
package com.hikvision.hikconnect.msg.arouter

import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.msg.page.MainMessageFragment
import com.hikvision.hikconnect.msg.page.pyronix.PyronixMessageListActivity
import com.hikvision.hikconnect.sdk.arouter.MsgService

/**
 * 消息中心服务
 */
@Route(path = "/msg/msgService")
class MsgServiceImpl : MsgService {
    override fun getMsgFragment(): Fragment {
        return MainMessageFragment()
    }

    override fun getPyronixMessageListClass(): Class<*> {
        return PyronixMessageListActivity::class.java
    }

    override fun init(context: Context?) {
    }
}
