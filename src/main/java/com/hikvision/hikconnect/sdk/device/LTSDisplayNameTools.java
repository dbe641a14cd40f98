package com.hikvision.hikconnect.sdk.device;

import android.text.TextUtils;

/** The name that the screens show for a camera or device, falling back when it has none. */
public final class LTSDisplayNameTools {

    private LTSDisplayNameTools() {
    }

    /** The name, or the device's full serial when it has no name. */
    public static String getDisplayName(String name, String fullSerial) {
        return TextUtils.isEmpty(name) ? (fullSerial == null ? "" : fullSerial) : name;
    }

    /** The camera's own name, else the device's name, else the model's name. */
    public static String getDisplayName(String cameraName, String deviceName, String modelName) {
        if (!TextUtils.isEmpty(cameraName)) {
            return cameraName;
        }
        return getDisplayName(deviceName, modelName);
    }
}
