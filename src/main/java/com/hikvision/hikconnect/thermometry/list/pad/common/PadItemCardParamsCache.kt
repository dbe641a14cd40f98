/*
 * Holds private card-grid settings for the pad list (4 cards per row, minimum padding 20, cards 24
 * by 24) plus a list of cached indexes.
 */
package com.hikvision.hikconnect.thermometry.list.pad.common

import java.util.ArrayList

class PadItemCardParamsCache {
    /** 一行几个 **/
    private var spanCount = 4
    /** 最小的间距 **/
    private var minPadding = 20
    /** 高 **/
    private var cardHeight = 24
    /** 宽 **/
    private var cardWidth = 24

    /** 缓存的index **/
    private var cachedIndexes : MutableList<Int> = ArrayList()

    companion object{

    }
}
