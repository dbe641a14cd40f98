package com.hikvision.hikconnect.sdk.arouter.qrcode

import com.alibaba.android.arouter.facade.template.IProvider

/** Adding a device by its QR code, and the tips that the add and reset pages show. */
interface QrCodeAddBizService : IProvider {

    fun startQrCodeAdd(qrCode: String, fromHome: Boolean, deviceSerial: String)

    fun getDeviceUserNameTip(): CharSequence?

    fun getDeviceUnbindPasswordTip(): CharSequence?

    fun getWifiErrorTip(): CharSequence?

    fun getAddDevicePromptTip1(): CharSequence?

    fun getAddDevicePromptTip2(): CharSequence?
}
