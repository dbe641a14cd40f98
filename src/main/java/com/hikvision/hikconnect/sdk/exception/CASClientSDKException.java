package com.hikvision.hikconnect.sdk.exception;

/** A call of the CAS client SDK failed; the code is the SDK's. */
public class CASClientSDKException extends BaseException {

    public CASClientSDKException(int errorCode) {
        super(errorCode);
    }

    public CASClientSDKException(String message, int errorCode) {
        super(message, errorCode);
    }
}
