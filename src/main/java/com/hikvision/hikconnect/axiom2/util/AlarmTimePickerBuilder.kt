package com.hikvision.hikconnect.axiom2.util

import android.content.Context
import unnamed.ListPicker
import unnamed.OnOptionsSelectListener
import unnamed.OptionPickerBuilder
import unnamed.SimpleOptionsSelectListener

/**
 * Builds a ListPicker for a duration in seconds, either as minutes and seconds within a range
 * (the first minute starts at the range's minimum, the last ends at its maximum), or, for
 * ranges of an hour or more, as hours, minutes and seconds. getFirstValue/getSecondValue/
 * getThirdValue turn the selected indexes back into hours, minutes and seconds.
 */
class AlarmTimePickerBuilder {

    private var context: Context? = null
    private var max = 0
    private var min = 0
    private var withHours = false
    private var listener: OnOptionsSelectListener? = null
    private var title: String? = null
    private var selection = intArrayOf(0, 0, 0)
    private val firstValues = ArrayList<Int>()
    private val secondValues = ArrayList<List<Int>>()

    fun setContext(context: Context): AlarmTimePickerBuilder = apply { this.context = context }

    /** Minutes and seconds, from min to max seconds. */
    fun setRange(max: Int, min: Int): AlarmTimePickerBuilder = apply {
        this.max = max
        this.min = min
        withHours = false
    }

    fun setMinuteSecondRange(max: Int, min: Int) = setRange(max, min)

    fun setTimeRange(max: Int, min: Int) = setRange(max, min)

    /** Hours, minutes and seconds, up to max seconds. */
    fun setHourMinuteSecondRange(max: Int): AlarmTimePickerBuilder = apply {
        this.max = max
        this.min = 0
        withHours = true
    }

    fun setMaxTime(max: Int) = setHourMinuteSecondRange(max)

    /** Works out the columns' values for the range. */
    fun initOptions(): AlarmTimePickerBuilder = apply {
        firstValues.clear()
        secondValues.clear()
        if (withHours) {
            for (hour in 0..max / 3600) {
                firstValues.add(hour)
                val lastMinuteOfHour = if (hour == max / 3600) max % 3600 / 60 else 59
                secondValues.add((0..lastMinuteOfHour).toList())
            }
        } else {
            val firstMinute = min / 60
            val lastMinute = max / 60
            for (minute in firstMinute..lastMinute) {
                firstValues.add(minute)
                val from = if (minute == firstMinute) min % 60 else 0
                val to = if (minute == lastMinute) max % 60 else 59
                secondValues.add((from..to).toList())
            }
        }
    }

    fun initData() = initOptions()

    fun setOnOptionsSelectListener(listener: OnOptionsSelectListener): AlarmTimePickerBuilder =
        apply { this.listener = listener }

    fun setOnOptionsSelectListener(listener: SimpleOptionsSelectListener): AlarmTimePickerBuilder =
        apply { this.listener = OnOptionsSelectListener { o1, o2, o3, _ -> listener.onOptionsSelect(o1, o2, o3) } }

    fun setListener(listener: OnOptionsSelectListener) = setOnOptionsSelectListener(listener)

    /** Preselects by column index. */
    fun setSelectOptions(first: Int, second: Int): AlarmTimePickerBuilder = apply { selection = intArrayOf(first, second, 0) }

    fun setSelectedTime(first: Int, second: Int) = setSelectOptions(first, second)

    fun setSelectedMinuteSecond(minute: Int, second: Int) = setSelectOptions(minute, second)

    fun setSelectedHourMinuteSecond(hour: Int, minute: Int, second: Int): AlarmTimePickerBuilder =
        apply { selection = intArrayOf(hour, minute, second) }

    fun setTitle(title: String?): AlarmTimePickerBuilder = apply { this.title = title }

    fun build(): ListPicker<String> {
        val picker = OptionPickerBuilder(context!!, listener ?: OnOptionsSelectListener { _, _, _, _ -> })
            .setTitleText(title)
            .build<String>()
        val first = firstValues.map { it.toString() }
        val second = secondValues.map { list -> list.map { it.toString() } }
        if (withHours) {
            val third = secondValues.mapIndexed { hourIndex, minutes ->
                minutes.map { minute ->
                    val lastSecond = if (hourIndex == secondValues.lastIndex && minute == minutes.last()) max % 60 else 59
                    (0..lastSecond).map { it.toString() }
                }
            }
            picker.setItems(first, second, third)
        } else {
            picker.setItems(first, second, null)
        }
        picker.setSelection(selection[0], selection[1], selection[2])
        return picker
    }

    /** The hours (or, without an hour column, minutes) of the first column's index. */
    fun getFirstValue(index1: Int): Int = firstValues.getOrElse(index1) { 0 }

    fun getMinute(index1: Int) = getFirstValue(index1)

    fun getSecondValue(index1: Int, index2: Int): Int = secondValues.getOrNull(index1)?.getOrNull(index2) ?: 0

    fun getSecond(index1: Int, index2: Int) = getSecondValue(index1, index2)

    fun getThirdValue(index1: Int, index2: Int, index3: Int): Int = index3
}
