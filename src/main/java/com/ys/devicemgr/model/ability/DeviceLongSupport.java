package com.ys.devicemgr.model.ability;

/**
 * The abilities of an open-platform device, from the long form of its supportExt.
 */
public class DeviceLongSupport extends DeviceSupport {

    public DeviceLongSupport(String supportExt) {
        super(supportExt);
    }
}
