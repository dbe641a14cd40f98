package unnamed

import android.content.Context
import com.hikvision.hikconnect.msg.page.header.model.TabType
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.message.CallingInfo
import com.hikvision.hikconnect.sdk.pyronix.bean.PyroMsgInfo
import com.ys.devicemgr.DeviceManager

/**
 * The tabs of the message header (call log, service messages, Pyronix messages): which show, the
 * latest item of each and their unread counts. The header registers a tab for each holder class
 * marked with its HeaderTab.
 */
object MessageHeaderTabManager {

    val tabClasses: List<Class<out MessageHeaderViewHolder>> = listOf(
        MessageHeaderViewHolder.CallTab::class.java,
        MessageHeaderViewHolder.ServiceTab::class.java,
        MessageHeaderViewHolder.PyronixTab::class.java
    )

    val tabInfos: MutableMap<TabType, MessageHeaderTabInfo> = LinkedHashMap()

    fun reset() {
        tabInfos.clear()
    }

    fun setUnreadCounts(callCount: Int, serviceCount: Int, pyronixCount: Int) {
        tabInfos[TabType.TAB_CALL_INFO]?.unreadCount = callCount
        tabInfos[TabType.TAB_SERVICE]?.unreadCount = serviceCount
        tabInfos[TabType.TAB_PYEONIX]?.unreadCount = pyronixCount
    }

    fun setTabState(type: TabType, visible: Boolean, text: String) {
        tabInfos[type]?.let {
            it.visible = visible
            it.text = text
        }
    }

    fun hideTab(type: TabType) {
        tabInfos[type]?.visible = false
    }

    fun getVisibleTabs(): List<MessageHeaderTabInfo> = tabInfos.values.filter { it.visible }.sortedBy { it.type.index }

    fun hasVisibleTab(): Boolean = tabInfos.values.any { it.visible }

    /** The line a tab shows of its latest item: the calling device and time, or the Pyronix event and time. */
    fun getTabText(context: Context, type: TabType, item: Any): String = when (item) {
        is CallingInfo -> {
            val device = DeviceManager.getDevice(item.deviceSerial).local() as DeviceInfoExt?
            "${device?.deviceInfo?.name ?: item.deviceSerial.orEmpty()} ${item.callingTime.orEmpty()}"
        }
        is PyroMsgInfo -> "${item.eventDetail.orEmpty()} ${item.time.orEmpty()}"
        else -> item.toString()
    }
}
