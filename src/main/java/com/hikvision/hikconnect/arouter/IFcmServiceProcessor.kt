/*
 * Contract, looked up through ARouter, for handing a new push token and a received message's data,
 * body, sound and title to a processor.
 */
package com.hikvision.hikconnect.arouter

import com.alibaba.android.arouter.facade.template.IProvider

interface IFcmServiceProcessor : IProvider {
    fun onNewToken(token: String)
    fun onMessageReceived(
        remoteMessageData: Map<String, String>?,
        notificationBody: String?,
        notificationSound: String?,
        notificationTitle: String?)
}
