package com.hikvision.hikconnect.playui.base.page

/**
 * How many play windows a page shows at once, in a square grid.
 */
enum class WindowMode(val windowCount: Int, val columns: Int) {
    ONE(1, 1),
    FOUR(4, 2),
    NINE(9, 3)
}
