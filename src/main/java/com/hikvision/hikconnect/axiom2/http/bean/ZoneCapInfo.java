package com.hikvision.hikconnect.axiom2.http.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** What the hub lets the app set on a zone. */
public class ZoneCapInfo implements Serializable {
    public RangeResp id;
    public RangeResp zoneName;
    public OptionNumberListResp linkageSubSystem;
    public List<ZoneTypeCap> ZoneTypeList;
    public RangeResp enterDelay;
    public RangeResp exitDelay;
    public RangeResp stayArmDelayTime;
    public RangeResp timeout;
    public StringOption timeoutType;
    public OptionNumberListResp sirenDelayTime;
    public StringOption chimeWarningType;
    public RangeResp doubleKnockTime;
    public OptionListResp newKeyZoneTriggerTypeCfg;
    public OptionListResp zoneStatusCfg;
    public CrossZoneCap crossZoneCap;
    public List<CheckTime> CheckTimeList;
    public Boolean isNotSupportCrossZoneCfg;
    /** Present when zones can be linked to a camera channel. */
    public RelatedChanCap RelatedChan;

    /** An option list that the hub gives as one comma-separated string. */
    public static class StringOption implements Serializable {
        @SerializedName("@opt")
        public String opt;
    }

    /** A zone type and the settings (ZoneProperty names) zones of that type have. */
    public static class ZoneTypeCap implements Serializable {
        public String type;
        public List<String> supportProperty;
    }

    public static class CrossZoneCap implements Serializable {
        public OptionNumberListResp associateTime;
    }

    /** The range of the tamper-check time of one detector type. */
    public static class CheckTime implements Serializable {
        public String detectorType;
        public int min;
        public int max;
    }

    public static class RelatedChanCap implements Serializable {
        public RangeResp relatedChan;
    }
}
