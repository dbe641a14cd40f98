/*
 * Input filter that accepts an edit only if the whole text it would produce parses as an integer
 * between minValue and maxValue inclusive, 1 to 65535 by default; a rejected edit returns an empty
 * string, which drops the inserted text.
 */
package com.hikvision.hikconnect.thermometry.list.dialog

import android.text.InputFilter
import android.text.Spanned

class InputMinMaxFilter : InputFilter{

    private var maxValue = 65535
    private var minValue = 1

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        try {
            //计算当前需要过滤的内容
            //删除字符时直接接收
            if (start == end) {
                return null
            }
            // Builds the would-be text: dest "655" plus "36" typed at the end gives "65536", which
            // is above 65535, so it is rejected.
            val calInput = StringBuilder(dest.toString())
                .replace(dstart, dend, source.toString().substring(start, end))
                .toString()
            //进行数字校验
            val inputNumber = Integer.parseInt(calInput)
            //如果大于当前最大值或小于当前最小值就会返回空字符
            if (maxValue > minValue) {
                if (minValue > inputNumber || maxValue < inputNumber) {
                    return ""
                }
            } else {
                // Covers bounds set in reverse order, so the allowed range still runs from the
                // smaller to the larger value; with equal bounds only that one value passes.
                if (maxValue > inputNumber || minValue < inputNumber) {
                    return ""
                }
            }
        } catch (e: NumberFormatException) {
            return ""
        }
        //返回null表示接收输入的字符
        return null
    }

}
