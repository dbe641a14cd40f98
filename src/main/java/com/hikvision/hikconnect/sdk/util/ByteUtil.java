package com.hikvision.hikconnect.sdk.util;

import java.util.Arrays;

/** Byte buffers from the device SDK. */
public final class ByteUtil {

    private ByteUtil() {
    }

    /** The bytes before the first NUL: the text part of a fixed-size SDK field. */
    public static byte[] trimBytes(byte[] bytes) {
        if (bytes == null) {
            return new byte[0];
        }
        int length = 0;
        while (length < bytes.length && bytes[length] != 0) {
            length++;
        }
        return Arrays.copyOf(bytes, length);
    }
}
