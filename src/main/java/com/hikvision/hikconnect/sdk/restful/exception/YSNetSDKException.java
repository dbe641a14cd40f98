package com.hikvision.hikconnect.sdk.restful.exception;

import com.hikvision.hikconnect.sdk.exception.BaseException;

/**
 * A failed cloud request. The error code is either the code that the server put in the reply's
 * meta, or one of the client-side codes below when no usable reply came back.
 */
public class YSNetSDKException extends BaseException {

    /** No answer: the server could not be reached, or the connection broke or timed out. */
    public static final int NETWORK_ERROR = 99991;
    /** The server answered, but not with a reply that could be read. */
    public static final int SERVER_ERROR = 99999;

    /** What went wrong: the transport, the HTTP status, or the business code in the reply. */
    public static final int TYPE_NETWORK = 0;
    public static final int TYPE_RESULT = 1;
    public static final int TYPE_HTTP = 2;

    private final String requestUrl;
    private final int errorType;
    private final Object object;

    public YSNetSDKException(String message, int errorCode) {
        this(message, errorCode, "", TYPE_NETWORK, null);
    }

    /**
     * @param object the decoded reply that carried the error, if any; callers read fields such as
     *               the login area or the temporary token from it.
     */
    public YSNetSDKException(String message, int errorCode, String requestUrl, int errorType, Object object) {
        super(message, errorCode);
        this.requestUrl = requestUrl;
        this.errorType = errorType;
        this.object = object;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public int getErrorType() {
        return errorType;
    }

    public Object getObject() {
        return object;
    }
}
