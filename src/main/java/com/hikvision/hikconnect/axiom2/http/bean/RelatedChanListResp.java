/*
 * One entry of a zone's linked-channel list, wrapping a single RelatedChan object.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import java.io.Serializable;

public class RelatedChanListResp implements Serializable {
    public RelatedChanResp RelatedChan;
}
