package unnamed

import com.hikvision.hikconnect.msg.page.header.model.TabType

/** One tab of the message header: whether it shows, the text of its latest item and its unread count. */
class MessageHeaderTabInfo(val viewHolder: MessageHeaderViewHolder, val type: TabType) {
    var visible = false
    var text: String = ""
    var unreadCount = 0
}
