/*
 * Reply of getCountryTelephoneCodeV2, giving the detected country's codes.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.domain;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

public class DefaultCountryTelephoneCodeRespV2 extends BaseRespV3 {

    /**
     * Starts non-null, so a reply without areaInfo still leaves its fields readable.
     */
    public AreaInfo areaInfo = new AreaInfo();

    public static class AreaInfo {
        /** e.g. "44" */
        public String countryTelCode;
        /** ISO country code, e.g. "GB" */
        public String countryCode;
    }
}
