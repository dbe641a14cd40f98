package com.hikvision.hikconnect.sdk.pre.http.bean;

/**
 * Reply of the older "api/..." interfaces: {"resultCode": 0, "resultDes": "..."}. 0 is success; the
 * reply reaches the caller whatever its code, and the caller checks it.
 */
public class BaseResp {

    public int resultCode;

    public String resultDes;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultDes() {
        return resultDes;
    }

    public void setResultDes(String resultDes) {
        this.resultDes = resultDes;
    }
}
