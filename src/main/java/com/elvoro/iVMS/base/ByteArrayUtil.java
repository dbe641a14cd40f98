package com.elvoro.iVMS.base;

import java.util.Arrays;

/**
 * Byte buffers as the device SDK fills them.
 */
public final class ByteArrayUtil {
    private ByteArrayUtil() {
    }

    /** The bytes before the first zero byte: the text of a C string buffer. */
    public static byte[] trim(byte[] bytes) {
        if (bytes == null) {
            return new byte[0];
        }
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] == 0) {
                return Arrays.copyOf(bytes, i);
            }
        }
        return bytes;
    }
}
