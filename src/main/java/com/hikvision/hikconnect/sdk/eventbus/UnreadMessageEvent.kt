package com.hikvision.hikconnect.sdk.eventbus

/** The unread message counts, posted sticky: unreadCount for alarms, then calls, service and Pyronix messages. */
class UnreadMessageEvent @JvmOverloads constructor(
    val unreadCount: Int,
    val callCount: Int = 0,
    val serviceCount: Int = 0,
    val pyronixCount: Int = 0
) {
    override fun toString(): String =
        "UnreadMessageEvent(unreadCount=$unreadCount, callCount=$callCount, serviceCount=$serviceCount, pyronixCount=$pyronixCount)"
}
