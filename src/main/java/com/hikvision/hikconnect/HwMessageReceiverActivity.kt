/*
 * Handles a tap on a push notification. It reads the id, ext and alert strings from the launching
 * intent's extras, URL-decodes them as UTF-8 and passes them to HcPushClickHandler, then closes
 * itself. The window is widened to full width with a transparent background, and both exits go
 * through the overridden finish, so the activity never visibly appears or animates.
 */
package com.hikvision.hikconnect

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.push.v2.HcPushClickHandler
import java.net.URLDecoder
import unnamed.Logger

class HwMessageReceiverActivity : Activity() {
	companion object {
		private const val TAG = "MessageReceiverActivity"
		private const val TAG_HW = "HwMessageReceiverActivity"
	}

	@SuppressLint("LongLogTag")
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_hw_push)
		window.decorView.setPadding(0, 0, 0, 0)
		val layoutParams = window.attributes
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
		window.attributes = layoutParams
		window.decorView.setBackgroundColor(Color.TRANSPARENT)

		Logger.debug(TAG, "onCreate")

		ARouter.getInstance().inject(this)

		var id: String? = null
		var username: String? = null
		var ext: String? = null
		var alert: String? = null
		var pushTime: String? = null

		val bundle = intent.extras
		// Without extras there is nothing to dispatch, so the activity closes before any decoding.
		if (bundle != null) {
			id = bundle.getString("id")
			username = bundle.getString("username")
			ext = bundle.getString("ext")
			alert = bundle.getString("alert")
			pushTime = bundle.getString("pushTime")
		} else {
			finish()
			return
		}

		Logger.info(TAG_HW, "huawei notification click in HwMessageReceiverActivity")
		Logger.info(TAG_HW, "notificationExt: $ext")
		Logger.info(TAG_HW, "notificationMessage: $alert")

		// A missing key stays null rather than being decoded; "a%20b" becomes "a b", and a
		// malformed escape such as "%zz" makes URLDecoder throw.
		val finalId = id?.let { URLDecoder.decode(it, "UTF-8") }
		val finalNotificationExt = ext?.let { URLDecoder.decode(it, "UTF-8") }
		val finalNotificationMessage = alert?.let { URLDecoder.decode(it, "UTF-8") }

		Logger.info(TAG_HW, "finalNotificationExt: $finalNotificationExt")
		Logger.info(TAG_HW, "finalNotificationMessage: $finalNotificationMessage")

		HcPushClickHandler.handleNotificationInfo(this, finalNotificationMessage, finalNotificationExt, finalId)

		// 结束本页面
		finish()
	}

	/**
	 * Zero enter and exit animations keep the close invisible.
	 */
	override fun finish() {
		super.finish()
		// 关闭 Activity 动画效果
		overridePendingTransition(0, 0)
	}
}
