/*
 * Shows a top-of-screen banner for passenger-flow and temperature push messages, and closes it
 * five seconds after the most recent message. start packs the two texts, the image URL and the
 * message type into intent extras. onCreate and onNewIntent both restart the five-second timer and
 * call refreshData. refreshData copies the extras into fields, fills the image and the two text
 * views, and sets what a tap does. A tap opens the passenger-flow report or the thermometry
 * message list, depending on msgType, and then finishes.
 */
package com.hikvision.hikconnect.push

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.flow.control.report.PassengerFlowActivity
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.thermometry.message.ThermometryMessageListActivity
import com.bumptech.glide.Glide

/**
 * 客流量和测温结果的指尖推送消息，点击跳转到对应指尖消息页面
 */
class CustomNotifyActivity : BaseActivity() {

    private var topContent: String = ""
    private var bottomContent: String = ""
    private var imgUrl: String =""
    private var msgType: String =""
    /**
     * Any message it receives closes the banner. Only message 0 is used, and removeMessages(0)
     * runs before each delayed send, so at most one close is pending at a time.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.custom_notify_activity)
        // Stretches the window to full width, pins it to the top, and clears the padding and
        // background so only the layout's own content shows as a banner.
        with(window) {
            decorView.setPadding(0, 0, 0, 0)
            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.TOP
            attributes = params
            decorView.setBackgroundColor(Color.TRANSPARENT)
        }
        // Clearing any pending close before scheduling a new one keeps the banner up for 5000 ms
        // from the latest message.
        handler.removeMessages(0)
        handler.sendEmptyMessageDelayed(0, 5000)
        refreshData(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new push resets the countdown. For example, a message arriving 3 s into the first one
        // moves the close from 5 s to 8 s.
        handler.removeMessages(0)
        handler.sendEmptyMessageDelayed(0, 5000)
        refreshData(intent)
    }

    /**
     * A null intent leaves the fields and views unchanged. A missing extra becomes an empty
     * string.
     */
    private fun refreshData(intent: Intent?) {
        intent?.let {
            topContent = it.getStringExtra(KEY_TOP_CONTENT) ?: ""
            bottomContent = it.getStringExtra(KEY_BOTTOM_CONTENT) ?: ""
            imgUrl = it.getStringExtra(KEY_IMG_URL) ?: ""
            msgType = it.getStringExtra(KEY_MSG_TYPE) ?: ""
            // With a URL, Glide loads it over a placeholder. Without one, the pending Glide
            // request and the drawable are cleared so an earlier message's image does not linger.
            // The background then becomes the screenshot icon for temperature messages and the
            // call-help icon for all others.
            if(imgUrl.isNotEmpty()){
                Glide.with(this).load(imgUrl).placeholder(R.drawable.icon_user_screenshot).into(findViewById<ImageView>(R.id.iv_custom_notify))
            }else{
                Glide.with(this).clear(findViewById<ImageView>(R.id.iv_custom_notify))
                findViewById<ImageView>(R.id.iv_custom_notify).setImageDrawable(null)
                if (MSG_TYPE_TEMP == msgType) {
                    findViewById<ImageView>(R.id.iv_custom_notify).setBackgroundResource(R.drawable.icon_user_screenshot)
                } else {
                    findViewById<ImageView>(R.id.iv_custom_notify).setBackgroundResource(R.drawable.message_callhelp)
                }
            }
            findViewById<TextView>(R.id.tv_custom_notify_top).text = topContent
            findViewById<TextView>(R.id.tv_custom_notify_bottom).text = bottomContent
            // The listener is replaced on every refresh, so it follows the latest msgType. A type
            // matching neither code opens nothing, but the tap still dismisses the banner.
            findViewById<LinearLayout>(R.id.ll_custom_notify).setOnClickListener {
                if (msgType == MSG_TYPE_PASSENGER_FLOW) {
                    PassengerFlowActivity.start(this)
                } else if (msgType == MSG_TYPE_TEMP) {
                    startActivity(Intent(this, ThermometryMessageListActivity::class.java))
                }
                finish()
            }
        }
    }

    /**
     * Zero-length transitions make the dismissal instant, whether it comes from the timer or a
     * tap.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    companion object {
        private const val KEY_TOP_CONTENT = "KEY_TOP_CONTENT"
        private const val KEY_BOTTOM_CONTENT = "KEY_BOTTOM_CONTENT"
        private const val KEY_IMG_URL = "KEY_IMG_URL"
        private const val KEY_MSG_TYPE = "KEY_MSG_TYPE"
        /**
         * These codes are compared with the KEY_MSG_TYPE extra. The empty default type matches
         * neither of them.
         */
        const val MSG_TYPE_PASSENGER_FLOW = "1"
        const val MSG_TYPE_TEMP = "2"

        /**
         * FLAG_ACTIVITY_NEW_TASK allows the call from a context that is not an activity.
         */
        fun start(context: Context, topContent: String, bottomContent: String, imgUrl: String = "", msgType: String = "") {
            val intent = Intent(context, CustomNotifyActivity::class.java)
            intent.putExtra(KEY_TOP_CONTENT, topContent)
            intent.putExtra(KEY_BOTTOM_CONTENT, bottomContent)
            intent.putExtra(KEY_IMG_URL, imgUrl)
            intent.putExtra(KEY_MSG_TYPE, msgType)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
