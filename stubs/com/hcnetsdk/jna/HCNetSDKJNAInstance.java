/*
 * One shared Simulated object answers every call. Its constructor subscribes to the simulated
 * devices' alarm and exception events and forwards each one to the callbacks stored by the latest
 * set-callback calls. Login, ISAPI, alarm-channel and channel-mapping calls go through
 * SimulatedDevices, which also keeps the last error.
 */
package com.hcnetsdk.jna;

import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the holder of the device SDK's JNA binding. Instead of loading the native library
 * it hands out an implementation that works on the simulated devices of {@link SimulatedDevices},
 * sharing logins and the last error with {@link HCNetSDK}: ISAPI requests read and write the
 * device's resources, alarm channels deliver the alarms the device raises.
 */
public final class HCNetSDKJNAInstance {

    private static final HCNetSDKByJNA instance = new Simulated();

    private HCNetSDKJNAInstance() {
    }

    public static HCNetSDKByJNA getInstance() {
        return instance;
    }

    private static final class Simulated implements HCNetSDKByJNA {
        private volatile FMSGCallBack messageCallBack;
        private volatile Pointer messageUser;
        private volatile FExceptionCallBack exceptionCallBack;
        private volatile Pointer exceptionUser;

        Simulated() {
            SimulatedDevices.addAlarmListener((session, command, info) -> {
                FMSGCallBack callBack = messageCallBack;
                if (callBack == null) {
                    return;
                }
                NET_DVR_ALARMER alarmer = new NET_DVR_ALARMER();
                alarmer.lUserID = session.userId;
                byte[] serial = session.device.serialNumber.getBytes(StandardCharsets.UTF_8);
                System.arraycopy(serial, 0, alarmer.sSerialNumber, 0, Math.min(serial.length, alarmer.sSerialNumber.length));
                alarmer.write();
                Pointer data = null;
                int length = 0;
                if (info instanceof Structure) {
                    ((Structure) info).write();
                    data = ((Structure) info).getPointer();
                    length = ((Structure) info).size();
                } else if (info instanceof Pointer) {
                    data = (Pointer) info;
                }
                callBack.invoke(command, alarmer, data, length, messageUser);
            });
            SimulatedDevices.addExceptionListener((type, userId, handle) -> {
                FExceptionCallBack callBack = exceptionCallBack;
                if (callBack != null) {
                    callBack.invoke(type, userId, handle, exceptionUser);
                }
            });
        }

        @Override
        public int NET_DVR_GetLastError() {
            return SimulatedDevices.getLastError();
        }

        @Override
        public int NET_DVR_Login_V40(Pointer pLoginInfo, Pointer lpDeviceInfo) {
            if (pLoginInfo == null || lpDeviceInfo == null) {
                return SimulatedDevices.failHandle(HCNetSDK.NET_DVR_PARAMETER_ERROR);
            }
            // bUseAsynLogin is never read here, so the login always completes before returning.
            // With that flag set, the native SDK returns at once and reports the result through
            // the login callback.
            NET_DVR_USER_LOGIN_INFO login = new NET_DVR_USER_LOGIN_INFO(pLoginInfo);
            login.read();
            int userId = SimulatedDevices.login(text(login.sDeviceAddress), login.wPort & 0xFFFF,
                    text(login.sUserName), text(login.sPassword));
            if (userId >= 0) {
                SimulatedDevice device = SimulatedDevices.session(userId).device;
                NET_DVR_DEVICEINFO_V40 info = new NET_DVR_DEVICEINFO_V40(lpDeviceInfo);
                byte[] serial = device.serialNumber.getBytes(StandardCharsets.UTF_8);
                System.arraycopy(serial, 0, info.struDeviceV30.sSerialNumber, 0,
                        Math.min(serial.length, info.struDeviceV30.sSerialNumber.length));
                info.struDeviceV30.byChanNum = (byte) device.analogChannels;
                info.struDeviceV30.byStartChan = (byte) device.startChannel;
                info.struDeviceV30.byIPChanNum = (byte) device.ipChannels;
                info.struDeviceV30.byStartDChan = (byte) device.startDigitalChannel;
                info.write();
            }
            return userId;
        }

        @Override
        public boolean NET_DVR_Logout(int lUserID) {
            return SimulatedDevices.logout(lUserID);
        }

        /**
         * Sends "METHOD /path" with an optional body to the device: GET returns the resource the
         * device holds (or an ISAPI "notSupport" status when it holds none), PUT and POST store the
         * body, DELETE removes the resource; the status is in JSON for a "format=json" request.
         */
        @Override
        public boolean NET_DVR_STDXMLConfig(int lUserID, NET_DVR_XML_CONFIG_INPUT input, NET_DVR_XML_CONFIG_OUTPUT output) {
            SimulatedDevices.Session session = SimulatedDevices.session(lUserID);
            if (session == null) {
                return false;
            }
            if (input == null || output == null || input.lpRequestUrl == null) {
                return SimulatedDevices.fail(HCNetSDK.NET_DVR_PARAMETER_ERROR);
            }
            // dwRecvTimeOut is ignored in this stub. The native SDK uses it as the receive timeout
            // for the request.
            String request = new String(input.lpRequestUrl.getByteArray(0, input.dwRequestUrlLen), StandardCharsets.UTF_8).trim();
            int space = request.indexOf(' ');
            if (space < 0) {
                return SimulatedDevices.fail(HCNetSDK.NET_DVR_PARAMETER_ERROR);
            }
            String method = request.substring(0, space);
            String path = request.substring(space + 1).trim();
            int query = path.indexOf('?');
            boolean json = query >= 0 && path.substring(query).contains("format=json");
            if (query >= 0) {
                path = path.substring(0, query);
            }
            String body = input.lpInBuffer == null ? null
                    : new String(input.lpInBuffer.getByteArray(0, input.dwInBufferSize), StandardCharsets.UTF_8);
            String reply = "";
            String status;
            switch (method) {
                case "GET":
                    String resource = session.device.isapi(path);
                    if (resource == null) {
                        status = status(json, 4, "Invalid Operation", "notSupport");
                    } else {
                        reply = resource;
                        status = "";
                    }
                    break;
                case "PUT":
                case "POST":
                    session.device.putIsapi(path, body == null ? "" : body);
                    status = status(json, 1, "OK", "ok");
                    break;
                case "DELETE":
                    session.device.putIsapi(path, null);
                    status = status(json, 1, "OK", "ok");
                    break;
                default:
                    return SimulatedDevices.fail(HCNetSDK.NET_DVR_PARAMETER_ERROR);
            }
            byte[] replyBytes = reply.getBytes(StandardCharsets.UTF_8);
            byte[] statusBytes = status.getBytes(StandardCharsets.UTF_8);
            if (output.lpOutBuffer == null || replyBytes.length >= output.dwOutBufferSize
                    || output.lpStatusBuffer == null || statusBytes.length >= output.dwStatusSize) {
                return SimulatedDevices.fail(HCNetSDK.NET_DVR_BUFFER_TOO_SMALL);
            }
            output.lpOutBuffer.write(0, replyBytes, 0, replyBytes.length);
            output.lpOutBuffer.setByte(replyBytes.length, (byte) 0);
            output.lpStatusBuffer.write(0, statusBytes, 0, statusBytes.length);
            output.lpStatusBuffer.setByte(statusBytes.length, (byte) 0);
            output.dwReturnedXMLSize = replyBytes.length;
            output.write();
            SimulatedDevices.setLastError(HCNetSDK.NET_DVR_NOERROR);
            return true;
        }

        /** The ISAPI status, in JSON for a "format=json" request. */
        private static String status(boolean json, int code, String text, String subCode) {
            if (json) {
                return "{\"statusCode\":" + code + ",\"statusString\":\"" + text + "\",\"subStatusCode\":\"" + subCode + "\"}";
            }
            return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ResponseStatus><statusCode>" + code
                    + "</statusCode><statusString>" + text + "</statusString><subStatusCode>" + subCode
                    + "</subStatusCode></ResponseStatus>";
        }

        @Override
        public boolean NET_DVR_SetDVRMessageCallBack_V30(FMSGCallBack fMessageCallBack, Pointer pUser) {
            messageCallBack = fMessageCallBack;
            messageUser = pUser;
            return true;
        }

        @Override
        public boolean NET_DVR_SetExceptionCallBack_V30(int nMessage, Pointer hWnd, FExceptionCallBack fExceptionCallBack, Pointer pUser) {
            exceptionCallBack = fExceptionCallBack;
            exceptionUser = pUser;
            return true;
        }

        @Override
        public int NET_DVR_SetupAlarmChan_V41(int lUserID, Pointer lpSetupParam) {
            SimulatedDevices.Session session = SimulatedDevices.session(lUserID);
            if (session == null) {
                return -1;
            }
            // Only null is checked here; the deploy parameters are never read. The native SDK
            // applies them, such as the alarm info type and deploy type, when arming.
            if (lpSetupParam == null) {
                return SimulatedDevices.failHandle(HCNetSDK.NET_DVR_PARAMETER_ERROR);
            }
            return SimulatedDevices.openHandle(session, SimulatedDevices.ALARM_CHANNEL);
        }

        @Override
        public boolean NET_DVR_CloseAlarmChan_V30(int lAlarmHandle) {
            if (SimulatedDevices.handle(lAlarmHandle) != SimulatedDevices.ALARM_CHANNEL) {
                return SimulatedDevices.fail(HCNetSDK.NET_DVR_PARAMETER_ERROR);
            }
            return SimulatedDevices.closeHandle(lAlarmHandle);
        }

        /**
         * Maps between SDK channel numbers (analog from the start channel, IP channels from the
         * start digital channel) and ISAPI ids (1 upwards, analog first).
         */
        @Override
        public int NET_DVR_SDKChannelToISAPI(int lUserID, int dwChannel, boolean bSDKToISAPI) {
            SimulatedDevices.Session session = SimulatedDevices.session(lUserID);
            if (session == null) {
                return -1;
            }
            SimulatedDevice device = session.device;
            if (bSDKToISAPI) {
                if (!device.hasChannel(dwChannel)) {
                    return SimulatedDevices.failHandle(HCNetSDK.NET_DVR_CHANNEL_ERROR);
                }
                return dwChannel < device.startChannel + device.analogChannels && dwChannel >= device.startChannel
                        ? dwChannel - device.startChannel + 1
                        : device.analogChannels + dwChannel - device.startDigitalChannel + 1;
            }
            if (dwChannel < 1 || dwChannel > device.analogChannels + device.ipChannels) {
                return SimulatedDevices.failHandle(HCNetSDK.NET_DVR_CHANNEL_ERROR);
            }
            return dwChannel <= device.analogChannels
                    ? device.startChannel + dwChannel - 1
                    : device.startDigitalChannel + dwChannel - device.analogChannels - 1;
        }

        private static String text(byte[] bytes) {
            int length = 0;
            while (length < bytes.length && bytes[length] != 0) {
                length++;
            }
            return new String(bytes, 0, length, StandardCharsets.UTF_8);
        }
    }
}
