package com.ez.jna;

import com.sun.jna.Library;
import com.sun.jna.Structure;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the JNA binding of the stream library: the device information structure and the
 * cache of device operation codes that plays use. {@link #sEZStreamSDKJNA} is implemented in Java
 * instead of being loaded from the native library.
 */
public interface EZStreamSDKJNA extends Library {

    @Structure.FieldOrder({"szDevSerial", "szOperationCode", "szKey", "iEncryptType"})
    class EZ_DEV_INFO extends Structure {
        public byte[] szDevSerial = new byte[128];
        public byte[] szOperationCode = new byte[64];
        public byte[] szKey = new byte[64];
        public int iEncryptType;

        public static class ByReference extends EZ_DEV_INFO implements Structure.ByReference {
        }
    }

    /** Caches a device's operation code and key for the plays that follow; returns 0. */
    int ezstream_updateDevInfoToCache(String deviceSerial, EZ_DEV_INFO.ByReference devInfo);

    EZStreamSDKJNA sEZStreamSDKJNA = new EZStreamSDKJNA() {
        private final Map<String, String[]> cache = new ConcurrentHashMap<>();

        @Override
        public int ezstream_updateDevInfoToCache(String deviceSerial, EZ_DEV_INFO.ByReference devInfo) {
            if (deviceSerial == null || devInfo == null) {
                return -1;
            }
            cache.put(deviceSerial, new String[]{text(devInfo.szOperationCode), text(devInfo.szKey),
                    String.valueOf(devInfo.iEncryptType)});
            return 0;
        }

        private String text(byte[] bytes) {
            int length = 0;
            while (bytes != null && length < bytes.length && bytes[length] != 0) {
                length++;
            }
            return bytes == null ? "" : new String(bytes, 0, length, StandardCharsets.UTF_8);
        }
    };
}
