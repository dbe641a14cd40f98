package com.hikvision.hikconnect.axiom2.http.bean;

import java.util.List;

/** The areas' status: armed, disarmed or alarming. */
public class SubSystemResp extends BaseResponseStatusResp {
    public List<Item> SubSysList;

    public static class Item {
        public SubSysStatusResp SubSys;
    }
}
