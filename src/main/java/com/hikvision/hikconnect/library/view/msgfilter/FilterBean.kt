package com.hikvision.hikconnect.library.view.msgfilter

/**
 * One active filter of a message list, shown as a chip. type tells the screens which filter it is;
 * the chip shows name, which some screens call title.
 */
class FilterBean {
    var type: Int = 0
    var name: String? = null
    var value: String? = null
    var serial: String? = null
    var startDate: String? = null
    var endDate: String? = null

    var title: String?
        get() = name
        set(value) {
            name = value
        }
}
