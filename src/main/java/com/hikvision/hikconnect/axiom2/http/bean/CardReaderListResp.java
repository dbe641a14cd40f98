package com.hikvision.hikconnect.axiom2.http.bean;

import java.util.List;

/** The hub's card readers. */
public class CardReaderListResp extends BaseResponseStatusResp {
    public List<CardReaderInfo> List;
}
