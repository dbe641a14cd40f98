/*
 * Reads a fisheye camera's mount type in four steps. It logs in to the camera's device, sends one
 * ISAPI GET for the channel's fisheye settings through the device SDK's XML config call, and
 * matches the mountType element of the XML reply against a fixed list. getMountType owns the login
 * and, once the login has succeeded, logs out in finally even when the request throws; get only
 * uses the login id it is handed.
 */
package com.elvoro.iVMS.business.liveview.fisheyemounttype;

import com.hcnetsdk.jna.HCNetSDKByJNA;
import com.hcnetsdk.jna.HCNetSDKJNAInstance;
import com.hikvision.hikconnect.sdk.camera.CameraInfoEx;
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx;
import com.hikvision.hikconnect.sdk.exception.HCNetSDKException;
import com.sun.jna.Memory;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Asks a fisheye camera how it is mounted, through the device SDK's ISAPI requests.
 */
public final class FishEyeMountBusiness {
    /** The mount types the camera names, in the order of their codes. */
    private static final String[] MOUNT_TYPES = {"ceiling", "wall", "desktop"};
    /**
     * Captures the element's text without the whitespace around it, so "<mountType> wall
     * </mountType>" gives "wall"; an empty element gives "", which matches no type.
     */
    private static final Pattern MOUNT_TYPE = Pattern.compile("<mountType>\\s*([^<\\s]*)\\s*</mountType>");
    /**
     * Size in bytes of both the reply buffer and the status buffer handed to the SDK.
     */
    private static final int REPLY_SIZE = 4096;
    private static final FishEyeMountBusiness INSTANCE = new FishEyeMountBusiness();

    private FishEyeMountBusiness() {
    }

    public static FishEyeMountBusiness getInstance() {
        return INSTANCE;
    }

    /**
     * The camera's mount type: 0 ceiling, 1 wall, 2 desktop, -1 when the camera names none.
     * Throws when the device can't be logged in to or refuses the request (error + 330000).
     */
    public int getMountType(DeviceInfoEx device, CameraInfoEx camera) throws HCNetSDKException {
        // The login happens before the try, so a failed login throws without a logout.
        int loginId = device.loginDevice();
        try {
            String reply = get(loginId, "/ISAPI/Image/channels/" + camera.getChannelNo() + "/fisheye");
            Matcher matcher = MOUNT_TYPE.matcher(reply);
            // Only the first mountType element counts, and its index in MOUNT_TYPES is the
            // returned code, so "Wall" (case is ignored) gives 1.
            if (matcher.find()) {
                for (int i = 0; i < MOUNT_TYPES.length; i++) {
                    if (MOUNT_TYPES[i].equalsIgnoreCase(matcher.group(1))) {
                        return i;
                    }
                }
            }
            return -1;
        } finally {
            device.logoutDevice();
        }
    }

    private static String get(int loginId, String path) throws HCNetSDKException {
        HCNetSDKByJNA sdk = HCNetSDKJNAInstance.getInstance();
        // The request line is the method followed by the path, e.g. "GET
        // /ISAPI/Image/channels/1/fisheye" for channel 1.
        byte[] request = ("GET " + path).getBytes(StandardCharsets.UTF_8);
        // The buffer is one byte longer than the request and cleared, so the URL in native memory
        // ends with a zero byte; the length passed below leaves that byte out.
        Memory url = new Memory(request.length + 1);
        url.clear();
        url.write(0, request, 0, request.length);
        HCNetSDKByJNA.NET_DVR_XML_CONFIG_INPUT input = new HCNetSDKByJNA.NET_DVR_XML_CONFIG_INPUT();
        input.dwSize = input.size();
        input.lpRequestUrl = url;
        input.dwRequestUrlLen = request.length;
        input.dwRecvTimeOut = 5000;
        Memory reply = new Memory(REPLY_SIZE);
        // Cleared so that the string read back at the end stops at the first zero byte after
        // whatever the SDK wrote.
        reply.clear();
        Memory status = new Memory(REPLY_SIZE);
        status.clear();
        HCNetSDKByJNA.NET_DVR_XML_CONFIG_OUTPUT output = new HCNetSDKByJNA.NET_DVR_XML_CONFIG_OUTPUT();
        output.dwSize = output.size();
        output.lpOutBuffer = reply;
        output.dwOutBufferSize = REPLY_SIZE;
        output.lpStatusBuffer = status;
        output.dwStatusSize = REPLY_SIZE;
        // On failure the SDK's last error code is put into both the message and the offset
        // exception code.
        if (!sdk.NET_DVR_STDXMLConfig(loginId, input, output)) {
            int error = sdk.NET_DVR_GetLastError();
            throw new HCNetSDKException("fisheye mount type: " + error, error + 330000);
        }
        // Decodes the buffer as UTF-8 up to its first zero byte.
        return reply.getString(0, StandardCharsets.UTF_8.name());
    }
}
