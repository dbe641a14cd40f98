/*
 * Carries an alarm host's error code, with or without a message, through BaseException's
 * constructors.
 */
package com.hikvision.hikconnect.sdk.exception;

/** An alarm host (ISAPI) request failed. */
public class AlarmHostException extends BaseException {

    public AlarmHostException(int errorCode) {
        super(errorCode);
    }

    public AlarmHostException(String message, int errorCode) {
        super(message, errorCode);
    }
}
