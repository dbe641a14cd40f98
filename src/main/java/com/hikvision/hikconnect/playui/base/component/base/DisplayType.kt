package com.hikvision.hikconnect.playui.base.component.base

/**
 * Which play windows a component serves: UNITY and SINGLE only the selected window, SINGLE only
 * while one window is shown, MULTIPLE every window.
 */
enum class DisplayType {
    UNITY,
    SINGLE,
    MULTIPLE
}
