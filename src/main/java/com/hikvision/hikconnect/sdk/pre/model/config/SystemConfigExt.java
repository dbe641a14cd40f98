package com.hikvision.hikconnect.sdk.pre.model.config;

import org.json.JSONException;
import org.json.JSONObject;

/** The system settings that the cloud sends as JSON text with its server info (ServerInfo.sysConf). */
public class SystemConfigExt {

    private Integer streamStopTime;

    public SystemConfigExt(String sysConf) {
        if (sysConf == null || sysConf.isEmpty()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(sysConf);
            if (json.has("streamStopTime")) {
                streamStopTime = json.getInt("streamStopTime");
            }
        } catch (JSONException e) {
            streamStopTime = null;
        }
    }

    /** Seconds after which a live stream stops by itself; null when the cloud set none. */
    public Integer getStreamStopTime() {
        return streamStopTime;
    }
}
