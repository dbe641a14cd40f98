package com.ys.devicemgr.model.ability;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What a device supports, read from the ability text that the server stores with it
 * (a JSON object of ability name to value, such as {"support_talk":"1"}). An ability that the
 * text does not name reads 0, "not supported".
 */
public abstract class DeviceSupport {
    private JSONObject abilities;

    protected DeviceSupport(String supportExt) {
        abilities = new JSONObject();
        if (!TextUtils.isEmpty(supportExt)) {
            try {
                abilities = new JSONObject(supportExt);
            } catch (JSONException e) {
                // an unreadable text reads as a device that supports nothing
            }
        }
    }

    /** The value of the ability, or defaultValue when the text does not name it or it is no number. */
    public int getSupport(String key, int defaultValue) {
        String value = abilities.optString(key, null);
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    protected int get(String key) {
        return getSupport(key, 0);
    }

    public int getSupportTalk() {
        return get("support_talk");
    }

    public int getSupportChangeSafePasswd() {
        return get("support_change_safe_passwd");
    }

    public int getSupportDisturbMode() {
        return get("support_disturb_mode");
    }

    public int getSupportDisturbNewMode() {
        return get("support_disturb_new_mode");
    }

    public int getSupportWifiCascade() {
        return get("support_wifi_cascade");
    }

    public int getSupportUnLock() {
        return get("support_unlock");
    }

    public int getSupportRemoteAuthRandcode() {
        return get("support_remote_auth_randcode");
    }

    public int getSupportPtzZoom() {
        return get("support_ptz_zoom");
    }

    public int getSupportPtzModel() {
        return get("support_ptz_model");
    }

    public int getSupportPtzFocus() {
        return get("support_ptz_focus");
    }

    public int getSupportPreset() {
        return get("support_preset");
    }

    /** Whether the device's P2P connection may be set up before a play starts. */
    public int getSupportPreP2P() {
        return get("support_pre_p2p");
    }

    public int getSupportNatPass() {
        return get("support_nat_pass");
    }

    public int getSupportIsapi() {
        return get("support_isapi");
    }

    public int getSupportFishEye() {
        return get("support_fish_eye");
    }

    public int getSupportTracking() {
        return get("support_tracking");
    }

    public int getSupportSupplementLight() {
        return get("support_supplement_light");
    }

    /** 0: the device takes no devices below it, 1: it does, -1: unknown. */
    public int getSupportRelatedDevice() {
        return getSupport("support_related_device", -1);
    }

    public int getSupportLightWeightProtocol() {
        return get("support_light_weight_protocol");
    }

    public int getSupportIntelligentTrack() {
        return get("support_intelligent_track");
    }

    /** The custom voice ability as the text gives it, such as "1-1"; null when it names none. */
    public String getSupportHikCustomVoice() {
        return abilities.optString("support_hik_custom_voice", null);
    }

    public int getSupportDdns() {
        return get("support_ddns");
    }

    public int getSupportCloudVersion() {
        return get("support_cloud_version");
    }

    public int getSupportCloud() {
        return get("support_cloud");
    }

    public int getSupportUpgrade() {
        return get("support_upgrade");
    }

    /** The quick play ways, comma-separated (such as "1,2"); empty when the text names none. */
    public String getSupportQuickplayWay() {
        return abilities.optString("support_quickplay_way", "");
    }

    public int getSupportMultiScreen() {
        return get("support_multi_screen");
    }

    public int getSupportHostShare() {
        return get("support_host_share");
    }

    public int getSupportEnStandard() {
        return get("support_en_standard");
    }

    public int getSupportDisk() {
        return get("support_disk");
    }
}
