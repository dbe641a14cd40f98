package com.hikvision.hikconnect.axiom2.http.bean;

/** A detector's enrolment: {"Zone": {"status": ..., and once enrolled the zone's id, detector type and model}}. */
public class ZoneAddStatusResp extends BaseResponseStatusResp {
    public ZoneAdd Zone;

    public static class ZoneAdd {
        public String status;
        public Integer id;
        public String detectorType;
        public String model;
    }
}
