/*
 * Shows a device-settings row that opens EventMessagePushActivity for the current device. bindData
 * decides visibility through AbstractSettingHolder.isSettingAvailable and only attaches the click
 * listener when the row is shown. onClick reads the device from the callback and starts the
 * screen.
 */
package com.hikvision.hikconnect.devicesetting.holder

import android.content.Intent
import android.view.View
import com.hikvision.hikconnect.devicesetting.eventpush.EventMessagePushActivity
import com.hikvision.hikconnect.devicesetting.holder.common.AbstractSettingHolder
import com.hikvision.hikconnect.devicesetting.holder.common.SettingType
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import io.reactivex.disposables.CompositeDisposable
import com.hikvision.hikconnect.R
import unnamed.HolderCallback
import unnamed.HolderType

/**
 *
 *  @Description: 事件消息推送
 *
 */
@HolderType(type = SettingType.TYPE_EVENT_MESSAGE_PUSH)
class EventMessagePushHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable) : AbstractSettingHolder(view, callback, disposable) {

    /**
     * Clickable row bound in findViews; until findViews runs it is null, and the safe call in
     * bindData then skips attaching the listener.
     */
    private var eventPushView: View? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_device_setting_event_message_push
    }

    override fun findViews() {
        eventPushView = findView(R.id.event_message_push_setting)
    }

    public override fun bindData() {
        if (AbstractSettingHolder.isSettingAvailable(this)) {
            setVisible(true)
            eventPushView?.setOnClickListener(this)
        } else {
            setVisible(false)
        }
    }

    override fun onClick(v: View) {
        if (null != callback && null != callback?.getDeviceInfoExt()) {
            callback?.let {
                // The device serial is passed under the "com.hikvision.hikconnect.EXTRA_DEVICE_ID"
                // extra; the null checks above ensure a device is present before launching.
                it.getActivity().startActivity(Intent(it.getActivity(), EventMessagePushActivity::class.java).putExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID", callback?.getDeviceInfoExt()?.deviceSerial))
            }

        }
    }

    /**
     * Returns false for every input, whatever the device info holds.
     */
    override fun isAvailable(info: DeviceInfoExt?): Boolean {
        return false
    }
}
