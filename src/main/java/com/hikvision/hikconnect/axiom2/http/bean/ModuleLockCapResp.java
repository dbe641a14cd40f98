/*
 * Reply giving, under ModuleLockCap, the allowed ranges for lock-out time and tries.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

public class ModuleLockCapResp extends BaseResponseStatusResp {
    public ModuleLockCap ModuleLockCap;

    public static class ModuleLockCap {
        public RangeResp lockedTime;
        public RangeResp maxTryTimes;
    }
}
