package com.hikvision.hikconnect.sdk.devicemgt.add;

/** How a new device gets onto the network when it is added. */
public enum NetConfigType {
    /** The phone sends the Wi-Fi settings over the air. */
    SMART_CONFIG,
    /** The phone joins the device's own access point. */
    AP_MODE,
    /** The same through the cloud's access-point flow. */
    YS_AP_MODE,
    /** The phone shows the Wi-Fi settings as a QR code to the device's camera. */
    QRCODE_BITMAP,
    /** A network cable. */
    LINE_CONNECT
}
