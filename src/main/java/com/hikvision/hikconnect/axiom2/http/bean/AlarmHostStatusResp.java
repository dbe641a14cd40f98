/*
 * Gson maps the hub's status reply onto these nested classes. alarmHostStatus holds a list of
 * zones, each one wrapped under the key "Zone", and an ExDevStatus with one list per peripheral
 * kind. Every peripheral kind uses the same ExtDevStatusInfo, wrapped in a one-field class whose
 * field name gives the JSON key, such as {"siren": {...}}. Most fields are boxed, so a field a
 * device does not report reads as null rather than 0 or false. getStatusStrId turns the status
 * text into a string resource id for display.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import android.text.TextUtils;

import com.hikvision.hikconnect.R;

import java.util.List;

/** The hub's answer to a status query: the zones' and the peripherals' status. */
public class AlarmHostStatusResp extends BaseResponseStatusResp {
    public AlarmHostStatus alarmHostStatus;

    public static class AlarmHostStatus {
        public List<ZoneItem> zoneList;
        public ExDevStatus exDevStatus;
    }

    public static class ZoneItem {
        /**
         * The field is capitalised because Gson takes the field name as the JSON key, here "Zone".
         */
        public ZoneStatusResp Zone;
    }

    public static class ExDevStatus {
        public List<Remote> remoteList;
        public List<OutputMod> outputModList;
        public List<Siren> sirenList;
        public List<Repeater> repeaterList;
        public List<CardReader> cardReaderList;
        public List<Keypad> keypadList;
    }

    /** The status of one peripheral, whatever its kind; each kind fills the fields it has. */
    public static class ExtDevStatusInfo {
        /**
         * id is a primitive int, so a missing id reads as 0.
         */
        public int id;
        public String name;
        public String seq;
        public String model;
        public String status;
        public Boolean tamperEvident;
        public Integer signal;
        public Integer chargeValue;
        public String charge;
        public Integer temperature;
        public Boolean isViaRepeater;
        public String repeaterName;
        public String sirenColor;
        /** key fob */
        public String userNickName;
        public String relatedNetUserName;
        public List<SelKeyInfo> selKeyList;
        public List<CombKeyInfo> combKeyList;
        /** relay module */
        public List<RelayInfo> relayList;
        public Integer voltValue;
        public Integer currentValue;
        public Integer powerLoad;
        public Integer energySumVaule;
        /** repeater */
        public String batteryStatus;
        public Boolean mainPowerSupply;
        public Integer connDevNum;

        /** The text of the connection status: offline, online, or none (-1) when unknown. */
        public int getStatusStrId() {
            // isEmpty covers both null and "", so a missing status returns -1, which is not a
            // resource id; a caller has to check for it before resolving text.
            if (TextUtils.isEmpty(status)) {
                return -1;
            }
            // Only the exact text "offline" maps to the offline string; any other non-empty value,
            // for example "online", maps to the online string.
            return "offline".equals(status) ? R.string.offline_text : R.string.online_str;
        }
    }

    public static class RelayInfo {
        public int id;
        public String name;
        /** "on" or "off" */
        public String status;

        public String getName() {
            return name;
        }
    }

    public static class SelKeyInfo {
        public SelKeyReq selKey;
    }

    public static class CombKeyInfo {
        public CombKeyReq combKey;
    }

    public static class Remote {
        public ExtDevStatusInfo remote;

        /**
         * Each wrapper stores the given status object itself, not a copy.
         */
        public Remote(ExtDevStatusInfo remote) {
            this.remote = remote;
        }
    }

    public static class OutputMod {
        public ExtDevStatusInfo outputMod;

        public OutputMod(ExtDevStatusInfo outputMod) {
            this.outputMod = outputMod;
        }
    }

    public static class Siren {
        public ExtDevStatusInfo siren;

        public Siren(ExtDevStatusInfo siren) {
            this.siren = siren;
        }
    }

    public static class Repeater {
        public ExtDevStatusInfo repeater;

        public Repeater(ExtDevStatusInfo repeater) {
            this.repeater = repeater;
        }
    }

    public static class CardReader {
        public ExtDevStatusInfo cardReader;

        public CardReader(ExtDevStatusInfo cardReader) {
            this.cardReader = cardReader;
        }
    }

    public static class Keypad {
        public ExtDevStatusInfo keypad;

        public Keypad(ExtDevStatusInfo keypad) {
            this.keypad = keypad;
        }
    }
}
