/*
 * Body that sends a card reader's enrolment-mode request, nested under the key cardReaderMode.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

public class CardReaderModReq {
    public AsyncAddModeReq cardReaderMode;
}
