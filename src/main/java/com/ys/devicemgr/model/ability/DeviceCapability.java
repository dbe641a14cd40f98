package com.ys.devicemgr.model.ability;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The protocol capabilities of a device, read from the ezDeviceCapability text stored with it
 * (a JSON object such as {"v3":"1"}); a capability that the text does not name reads 0.
 */
public class DeviceCapability {
    private JSONObject capabilities = new JSONObject();

    public DeviceCapability(String ezDeviceCapability) {
        if (!TextUtils.isEmpty(ezDeviceCapability)) {
            try {
                capabilities = new JSONObject(ezDeviceCapability);
            } catch (JSONException e) {
                // an unreadable text reads as no capability
            }
        }
    }

    private int get(String key) {
        String value = capabilities.optString(key, "");
        try {
            return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether the device speaks the v3 protocol. */
    public int getV3() {
        return get("v3");
    }

    /** Whether the device speaks the secured v3 protocol. */
    public int getV3Sec() {
        return get("v3_sec");
    }

    /** Whether the device plays back over the v3 protocol. */
    public int getV3Playback() {
        return get("v3_playback");
    }

    /** Whether the device talks over the v3 protocol. */
    public int getV3Talk() {
        return get("v3_talk");
    }

    /** Whether the device marks the end of a direct playback. */
    public int getDirectPlaybackEndFlag() {
        return get("direct_playback_end_flag");
    }

    /** Whether the device may be reached directly. */
    public int getDirectR() {
        return get("direct_r");
    }
}
