/*
 * Turns the subsystem dialog's selection into a config update. The ids come from the checked
 * items, leaving out the select-all entry. Too many ids bring a toast and reopen the dialog;
 * otherwise the ids replace the reader's subSystem list and are sent with code 5.
 */
package com.hikvision.hikconnect.axiom2.extdev

import com.hikvision.hikconnect.axiom2.widget.MultiSelectDialog
import com.hikvision.hikconnect.R.string as StringIds

/**
 * Description: 分区关联设置监听器
 */
class SubSystemSelectListener(private val activity: CardReaderSettingActivity) : MultiSelectDialog.OnSelectListener<MultiSelectDialog.ItemInfo> {

    override fun onSelect(data: MutableList<MultiSelectDialog.ItemInfo>?) {
        // A null or empty result is ignored.
        if (data != null && data.isNotEmpty()) {

            val ids = arrayListOf<Int>()
            data.forEach {
                if (it.checked && !it.isSelectAll) {
                    ids.add(it.id)
                }
            }

            // The limit is the capability's subSystem max, or 16 when unknown. With a max of 4,
            // five checked ids are refused and four are accepted.
            if (ids.size > (activity.cardReaderCap?.subSystem?.max ?: 16)) {
                activity.showToast(
                        activity.getString(StringIds.ax2_select_most_format,
                                activity.cardReaderCap?.subSystem?.max ?: 16
                        )
                )
                activity.showSubSystemDialog()
            } else {
                val presenter = activity.presenter
                if (presenter != null && presenter.mCardReaderInfo != null) {
                    val source = presenter.copyCardReaderInfo()
                    source.cardReader?.subSystem = ids
                    presenter.setCardReaderConfig(source.cardReader?.id!!, source, 5)
                }
            }
        }
    }
}
