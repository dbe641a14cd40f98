package com.hikvision.hikconnect.axiom2.http.bean;

import java.io.Serializable;

/** A camera channel linked to a zone: the camera's serial, its channel and who made the link. */
public class RelatedChanResp implements Serializable {
    public String cameraSeq;
    public int relatedChan;
    /** RelatorType: "app" or "host" */
    public String relator;
}
