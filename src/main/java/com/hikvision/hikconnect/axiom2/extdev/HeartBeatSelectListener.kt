/*
 * Turns a picked heartbeat option into a config update. The position indexes heartBeatOptions,
 * whose value holds the interval as text. That value is parsed, set on the copied reader info and
 * sent with code 6, but only when reader info has been loaded.
 */
package com.hikvision.hikconnect.axiom2.extdev

import com.hikvision.hikconnect.axiom2.widget.ActionSheetListDialog

/**
 * Description: 心跳间隔选择监听器
 */
class HeartBeatSelectListener(private val activity: CardReaderSettingActivity) : ActionSheetListDialog.OnItemClickListener {
    override fun onItemClick(position: Int) {
        val presenter = activity.presenter
        if (presenter != null) {
            val interval = activity.heartBeatOptions[position].value!!.toInt()
            if (presenter.mCardReaderInfo != null) {
                val source = presenter.copyCardReaderInfo()
                source.cardReader?.heartBeatInterval = interval
                presenter.setCardReaderConfig(source.cardReader?.id!!, source, 6)
            }
        }
    }
}
