package com.hikvision.hikconnect.axiom2.setting.communication.push.phone.area

/** A country or region of the areas.xml asset, with its telephone code (phoneCode). */
typealias AreaItem = com.hikvision.hikconnect.sdk.restful.bean.resp.AreaItem
