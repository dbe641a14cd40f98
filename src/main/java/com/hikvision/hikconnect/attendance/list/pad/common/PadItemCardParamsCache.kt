/*
 * Mutable holder of pad grid sizes, with column count, row height, card width and card height
 * defaulting to 4, 20, 24 and 24, plus a private list of card indexes.
 */
package com.hikvision.hikconnect.attendance.list.pad.common

class PadItemCardParamsCache {
    /**
     * 一行有几列item
     */
     var columnCount:Int=4
    /**
     * 每行高度
     */
     var rowHeight:Int=20
    /**
     * 每行中Item的宽度
     */
     var cardWidth:Int=24
    /**
     * 每行中Item的高度
     */
     var cardHeight:Int=24

    private var cardIndexes:MutableList<Int> = mutableListOf<Int>()

    companion object
}
