package com.hikvision.hikconnect.sdk.pre.http.bean;

/**
 * Reply of the "v3/..." interfaces: {"meta": {"code": 200, "message": "..."}, ...}. A meta code
 * other than 200 reaches the caller as a YSNetSDKException with that code, carrying this reply.
 */
public class BaseRespV3 {

    public static final int CODE_SUCCESS = 200;

    public Meta meta = new Meta();

    /** The HTTP status the reply came with; not part of the JSON. */
    public transient int httpCode;

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public static class Meta {

        public int code;

        public String message;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
