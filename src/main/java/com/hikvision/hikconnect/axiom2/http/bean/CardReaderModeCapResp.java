/*
 * Reply giving, under cardReaderMode, the card reader types that can be enrolled by serial.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

public class CardReaderModeCapResp extends BaseResponseStatusResp {
    public AsyncAddModeCap cardReaderMode;
}
