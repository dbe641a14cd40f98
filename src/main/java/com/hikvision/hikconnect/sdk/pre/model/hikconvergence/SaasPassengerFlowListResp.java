/*
 * Wraps a page of passenger-flow alarms in the shared SaaS response type: Data holds the alarms
 * and AlarmList describes each one, with counts, threshold and time all kept as strings.
 */
package com.hikvision.hikconnect.sdk.pre.model.hikconvergence;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseSaasResponse;

import java.util.ArrayList;

/**
 * Reply of the passenger-flow alarm list: the alarms of one page, oldest last.
 */
public class SaasPassengerFlowListResp extends BaseSaasResponse<SaasPassengerFlowListResp.Data> {

    public static class Data {
        /**
         * Starts empty, so a reply that leaves the list out still yields an empty list.
         */
        private ArrayList<AlarmList> alarmList = new ArrayList<>();

        public ArrayList<AlarmList> getAlarmList() {
            // When the list was set to null, a new empty list is returned but not stored, so items
            // added to that result are not kept.
            return alarmList == null ? new ArrayList<AlarmList>() : alarmList;
        }
    }

    /** One passenger-flow alarm: the count that passed the threshold of a group of a site. */
    public static class AlarmList {
        private String alarmId;
        private String currentNum;
        private String threshold;
        private String groupName;
        private String siteId;
        private String siteName;
        private String occurTime;

        public String getAlarmId() {
            return alarmId;
        }

        public String getCurrentNum() {
            return currentNum;
        }

        public String getThreshold() {
            return threshold;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getSiteId() {
            return siteId;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public String getOccurTime() {
            return occurTime;
        }
    }
}
