package com.hikvision.hikconnect.sdk.data

/**
 * One page of a list that the server hands out in pages.
 */
class PageList<T> {

    /** The items of this page. */
    var result: List<T> = ArrayList()

    /** Where this page starts in the whole list. */
    var offset = 0

    /** The size of the whole list, as the server counts it. */
    var total = 0

    /** More items follow this page. */
    val hasNext: Boolean
        get() = offset + result.size < total
}
