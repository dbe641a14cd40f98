/*
 * Holds a single private title string that starts empty.
 */
package com.hikvision.hikconnect.flow.control.group.model

class FlowGroupTitleModel {
    private var title: String = ""
}
