package com.hikvision.hikconnect.axiom2.http.bean;

/** The search condition of a paged search (of outputs, by module). */
public class ZoneCondReq {

    public static class ZoneCond {
        public String searchID;
        public int searchResultPosition;
        public int maxResults;
        public String moduleType;
        public Integer outputModuleNo;
    }
}
