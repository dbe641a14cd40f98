/*
 * Lets the user choose how a closed banner stays hidden, and reports the choice as a number to a
 * listener set beforehand.
 */
package com.hikvision.hikconnect.cameralist.base.page

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.hikvision.hikconnect.R

/**
 * 关闭 banner 时的选项：1 今日不再显示，2 不再显示。
 */
class BannerTypeChooseFragmentDialog : DialogFragment() {

    interface OptionSelectedListener {
        fun onOptionSelected(option: Int)
    }

    private var listener: OptionSelectedListener? = null

    fun setListener(listener: OptionSelectedListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val options = arrayOf(getString(R.string.banner_close_today), getString(R.string.banner_close_forever))
        // which is the 0-based row index, so the first option reports 1 and the second 2; with no
        // listener set, a tap just closes the dialog.
        return AlertDialog.Builder(requireContext())
            .setItems(options) { _, which -> listener?.onOptionSelected(which + 1) }
            .setNegativeButton(R.string.kCancel, null)
            .create()
    }
}
