/*
 * Draws one header tab and opens its list on a tap. bind takes the icon and title from the
 * subclass, and the latest item's text and the unread badge from MessageHeaderTabInfo. open is
 * each subclass's way to start the tab's screen, and create picks the subclass for a TabType.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.msg.page.calling.CallingMessageListActivity
import com.hikvision.hikconnect.msg.page.header.model.TabType
import com.hikvision.hikconnect.msg.page.pyronix.PyronixMessageListActivity

/**
 * A tab of the message header: icon, title, the latest item and the unread count; a tap opens the
 * tab's list. One subclass a tab type, each marked with its HeaderTab.
 */
abstract class MessageHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract val iconRes: Int
    abstract val titleRes: Int

    abstract fun open(context: Context)

    /**
     * Each view is looked up by id and skipped when the layout lacks it, so binding does not fail
     * on a layout without, say, the badge.
     */
    fun bind(info: MessageHeaderTabInfo) {
        itemView.findViewById<ImageView>(R.id.msgpush_tab_icon)?.setImageResource(iconRes)
        itemView.findViewById<TextView>(R.id.msgpush_tab_title)?.setText(titleRes)
        itemView.findViewById<TextView>(R.id.msgpush_tab_text)?.text = info.text
        itemView.findViewById<TextView>(R.id.msgpush_tab_unread)?.apply {
            // The badge hides at zero or below; counts above 99 are capped, e.g. 150 shows "99+"
            // and 42 shows "42".
            visibility = if (info.unreadCount > 0) View.VISIBLE else View.GONE
            text = if (info.unreadCount > 99) "99+" else info.unreadCount.toString()
        }
        // The listener is set again on every bind and uses the clicked view's context to start the
        // screen.
        itemView.setOnClickListener { open(it.context) }
    }

    @HeaderTab(TabType.TAB_CALL_INFO)
    class CallTab(itemView: View) : MessageHeaderViewHolder(itemView) {
        override val iconRes = R.drawable.msgpush_tab_call
        override val titleRes = R.string.tab_call_log

        override fun open(context: Context) {
            context.startActivity(Intent(context, CallingMessageListActivity::class.java))
        }
    }

    @HeaderTab(TabType.TAB_SERVICE)
    class ServiceTab(itemView: View) : MessageHeaderViewHolder(itemView) {
        override val iconRes = R.drawable.msgpush_tab_service
        override val titleRes = R.string.msgpush_tab_service

        override fun open(context: Context) {
            // This tab opens its list by ARouter route path rather than by activity class.
            ARouter.getInstance().build("/msg/serviceTab").navigation(context)
        }
    }

    @HeaderTab(TabType.TAB_PYEONIX)
    class PyronixTab(itemView: View) : MessageHeaderViewHolder(itemView) {
        override val iconRes = R.drawable.msgpush_tab_pyronix
        override val titleRes = R.string.msgpush_tab_pyronix

        override fun open(context: Context) {
            context.startActivity(Intent(context, PyronixMessageListActivity::class.java))
        }
    }

    companion object {
        @JvmStatic
        fun create(type: TabType, itemView: View): MessageHeaderViewHolder = when (type) {
            TabType.TAB_CALL_INFO -> CallTab(itemView)
            TabType.TAB_SERVICE -> ServiceTab(itemView)
            TabType.TAB_PYEONIX -> PyronixTab(itemView)
        }
    }
}
