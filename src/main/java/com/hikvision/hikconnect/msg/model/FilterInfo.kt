/*
 * Holds two filter strings and treats "-1", null and blank text alike as unset, so the getters
 * return "" for any unset value.
 */
package com.hikvision.hikconnect.msg.model

class FilterInfo {
    @JvmField
    var firstValue: String? = ""
    @JvmField
    var secondValue: String? = ""

    companion object {
        // Marks a filter value as unset
        private var defaultValue: String = "-1"

        fun isBlankValue(value: String?): Boolean {
            return defaultValue == value || value == null || value.isBlank()
        }
    }

    fun getFirstValue(): String {
        return if (isBlankValue(firstValue)) "" else firstValue ?: ""
    }

    fun getSecondValue(): String {
        return if (isBlankValue(secondValue)) "" else secondValue ?: ""
    }

    fun hasChangedFrom(newFirstValue: String?, newSecondValue: String?): Boolean {
        // Only "-1" becomes "": with firstValue "-1" and a null new value, "" != null reports a
        // change.
        val processedNewFirst = if (defaultValue == newFirstValue) "" else newFirstValue
        val processedNewSecond = if (defaultValue == newSecondValue) "" else newSecondValue
        return getFirstValue() != processedNewFirst || getSecondValue() != processedNewSecond
    }

    fun isNotEmpty(): Boolean = !isEmpty()

    fun isEmpty(): Boolean {
        return isBlankValue(getFirstValue()) && isBlankValue(getSecondValue())
    }
}
