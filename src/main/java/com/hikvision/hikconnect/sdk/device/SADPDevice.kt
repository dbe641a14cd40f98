package com.hikvision.hikconnect.sdk.device

import java.io.Serializable

/** A device found on the local network by SADP: the address and port to reach it on. */
class SADPDevice(var ip: String? = null, var port: Int = 0) : Serializable
