package com.hikvision.hikconnect.sdk.log

import unnamed.SystemName

/** One step of a site ownership transfer (step 0..4) and the time in ms that it took. */
class SiteTransferProcessEvent(val step: Int, val time: Long) : SystemName("app_site_transfer")
