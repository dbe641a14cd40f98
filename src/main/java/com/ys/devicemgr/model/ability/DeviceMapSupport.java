package com.ys.devicemgr.model.ability;

/**
 * The abilities of a device of the user's account, from its stored supportExt map.
 */
public class DeviceMapSupport extends DeviceSupport {

    public DeviceMapSupport(String supportExt) {
        super(supportExt);
    }
}
