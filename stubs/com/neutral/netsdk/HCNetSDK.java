package com.neutral.netsdk;

import com.hikvision.netsdk.SimulatedDevices;

/**
 * Stand-in for the neutral-brand build of the device network SDK's Java front end. It shares the
 * simulated devices and the thread's last error with com.hikvision.netsdk.HCNetSDK.
 */
public class HCNetSDK {

    private static final HCNetSDK instance = new HCNetSDK();

    public static HCNetSDK a() {
        return instance;
    }

    public int NET_DVR_GetLastError() {
        return SimulatedDevices.getLastError();
    }
}
