/*
 * Body for switching a relay output, holding the OutputCtrlReq under the key "OutputsCtrl".
 */
package com.hikvision.hikconnect.axiom2.http.bean;

public class ControlOutputReq {
    public OutputCtrlReq OutputsCtrl;
}
