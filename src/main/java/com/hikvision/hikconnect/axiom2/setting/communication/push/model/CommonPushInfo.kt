package com.hikvision.hikconnect.axiom2.setting.communication.push.model

/** The kinds of event a notification target (cloud, ARC) gets, each on or off. */
class CommonPushInfo {
    val pushItemList = ArrayList<PushItemInfo>()

    /** The same list, under the names the ARC and cloud presenters use. */
    val items: ArrayList<PushItemInfo>
        get() = pushItemList
}
