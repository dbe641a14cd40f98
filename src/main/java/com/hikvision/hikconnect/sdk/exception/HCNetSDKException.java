package com.hikvision.hikconnect.sdk.exception;

/** A call of the HCNet device SDK failed; the code is the SDK's, based at 330000. */
public class HCNetSDKException extends BaseException {

    public HCNetSDKException(int errorCode) {
        super(errorCode);
    }

    public HCNetSDKException(String message, int errorCode) {
        super(message, errorCode);
    }
}
