package com.elvoro.iVMS.entity;

import com.hikvision.hikconnect.sdk.device.DeviceAbility;

/**
 * What a device added on the local network reported it can do when it was logged in to.
 */
public class LocalDeviceAbility extends DeviceAbility {
}
