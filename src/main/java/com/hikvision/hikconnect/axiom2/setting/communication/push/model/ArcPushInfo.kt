/*
 * Holds a private list of ARC push items, which is empty by default.
 */
package com.hikvision.hikconnect.axiom2.setting.communication.push.model

class ArcPushInfo {
    private var items: List<ArcPushItem> = arrayListOf()

    class ArcPushItem {
    }
}
