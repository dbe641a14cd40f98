package com.hikvision.hikconnect.devicesetting.eventpush

import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.devicesetting.setting.SettingPageActivity

/** Which event messages a device pushes. */
class EventMessagePushActivity : SettingPageActivity() {

    override val titleRes = R.string.devicesetting_event_push
}
