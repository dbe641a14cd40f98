/*
 * Pairs a failure category with the throwable behind it; the cause is stored as given, null
 * included.
 */
package com.ys.universalimageloader.core.assist;

/** Why an image did not load. */
public class FailReason {

    public enum FailType {
        IO_ERROR, DECODING_ERROR, NETWORK_DENIED, OUT_OF_MEMORY, DECRYPT_CODE_ERROR, UNKNOWN
    }

    private final FailType type;
    private final Throwable cause;

    public FailReason(FailType type, Throwable cause) {
        this.type = type;
        this.cause = cause;
    }

    public FailType getType() {
        return type;
    }

    public Throwable getCause() {
        return cause;
    }
}
