/*
 * Holds the ticket returned by getTicketInfo; ticketInfo is null if the reply lacks it.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.camera;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

public class TicketInfoResp extends BaseRespV3 {

    public TicketInfo ticketInfo;

    public static class TicketInfo {
        public String ticket;
    }
}
