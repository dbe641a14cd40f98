package unnamed

import com.hikvision.hikconnect.msg.page.header.model.TabType

/** Marks the view holder class that shows one tab of the message header. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class HeaderTab(val tabType: TabType)
