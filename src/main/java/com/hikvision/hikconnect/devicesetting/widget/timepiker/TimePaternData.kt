package com.hikvision.hikconnect.devicesetting.widget.timepiker

/**
 * A date format a device can show its time in: its number (as the device settings store it) and
 * its pattern.
 */
class TimePaternData(private val patternInt: Int, val pattern: String) {

    fun getPatternInt(): Int = patternInt
}
