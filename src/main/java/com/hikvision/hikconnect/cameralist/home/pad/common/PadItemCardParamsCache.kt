package com.hikvision.hikconnect.cameralist.home.pad.common

/**
 * The size of a card of the tablet home grid, in pixels, which the cards load their pictures at;
 * 0 until the grid has measured its cards.
 */
class PadItemCardParamsCache private constructor() {

    var cardWidth = 0
    var cardHeight = 0

    companion object {
        private val INSTANCE = PadItemCardParamsCache()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
