package com.hikvision.hikconnect.sdk.exception;

/**
 * An error that carries the app's numeric error code. The code, not the message, is what the
 * screens show and branch on.
 */
public class BaseException extends Exception {

    private final int errorCode;

    public BaseException(int errorCode) {
        this(null, errorCode);
    }

    public BaseException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(errorCode=" + errorCode + ", message=" + getMessage() + ")";
    }
}
