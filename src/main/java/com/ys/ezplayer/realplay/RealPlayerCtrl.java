/*
 * Sends pan-tilt, switch and microscope commands for a device and reports each outcome to a
 * caller's Handler as a Message. PTZ entry points convert the raw device and camera objects.
 * Logged-in devices go to a NetSDK path that logs in, makes one control call and logs out; other
 * devices go to cloud commands run through CasUtils.doCasCommand. Results arrive as a success or
 * failure event code, with the error code and the command or value in arg1 and arg2. Login and
 * command failures are caught and reported through the Handler. A single lazily created instance
 * holds the NetSDK handle.
 */
package com.ys.ezplayer.realplay;

import android.os.Handler;
import android.os.Message;

import com.hc.CASClient.ST_DISPLAY_INFO;
import com.hc.CASClient.ST_PTZ_INFO;
import com.hikvision.hikconnect.ysplayer.api.model.init.CameraParam;
import com.hikvision.hikconnect.ysplayer.api.model.init.DeviceParam;
import com.hikvision.netsdk.HCNetSDK;
import com.ys.ezplayer.common.GlobalHolder;
import com.ys.ezplayer.error.PlayerException;
import com.ys.ezplayer.utils.CasUtils;
import com.ys.ezplayer.utils.LogHelper;

public class RealPlayerCtrl {
    private static final String TAG = "RealPlayerCtrl";

    /**
     * Captured once in the constructor and used only by the LAN path.
     */
    private HCNetSDK mNetSDK;
    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully built
     * instance.
     */
    private static volatile RealPlayerCtrl mInstance = null;

    private RealPlayerCtrl() {
        mNetSDK = HCNetSDK.getInstance();
    }

    public static RealPlayerCtrl getInstance() {
        // The outer check skips locking once the instance exists; the inner check, under the lock,
        // stops two racing threads from both constructing one.
        if (mInstance == null) {
            synchronized (RealPlayerCtrl.class) {
                if (mInstance == null) {
                    mInstance = new RealPlayerCtrl();
                }
            }
        }
        return mInstance;
    }

    /**
     * 云台控制（局域网&云）
     * @param device 设备信息
     * @param camera 通道信息
     * @param hand  云台操作监听 Handler
     * @param command  云台控制命令
     * @param action  云台控制参数
     * @param speed    云台控制速度
     * @param presetIndex 预置点
     */
    public void ptzControl(Object device, Object camera,
                                  Handler hand, int command, int action, int speed, int presetIndex) throws Exception {
        // Either conversion may give null; a null device takes the cloud path, which then reports
        // 400001 through the handler.
        DeviceParam deviceParam = GlobalHolder.convertDevice(device);
        CameraParam cameraParam = GlobalHolder.convertCamera(camera);
        if (deviceParam != null && deviceParam.isLoggedIn()) {
            ptzControlLan(deviceParam, cameraParam, hand, command, action, speed, presetIndex);
        } else {
            ptzControl(deviceParam, cameraParam, hand, command, action, speed, presetIndex);
        }
    }

    /**
     *  云台控制 动作和速度为 0，最后一个参数为预置点
     */
    public void ptzControl(Object device, Object camera, Handler hand,
                         int command, int presetIndex) throws Exception {
        // Routing matches the longer overload, so a null or not logged-in device also falls to the
        // cloud path.
        DeviceParam deviceParam = GlobalHolder.convertDevice(device);
        CameraParam cameraParam = GlobalHolder.convertCamera(camera);
        if (deviceParam != null && deviceParam.isLoggedIn()) {
            ptzControlLan(deviceParam, cameraParam, hand, command, 0, 0, presetIndex);
        } else {
            ptzControl(deviceParam, cameraParam, hand, command, 0, 0, presetIndex);
        }
    }

    /**
     * 遥控(云)
     */
    private void ptzControl(final DeviceParam deviceParam, final CameraParam cameraParam, final Handler hand, int command, int action, int speed, final int presetIndex) {
        LogHelper.d(TAG, "ptzControl:command=" + command + ", action=" + action + ", speed=" + speed + ", presetIndex=" + presetIndex);
        // Missing params are reported as 304 with 400001, without contacting any server.
        if (deviceParam == null || cameraParam == null) {
            sendMessage(hand, 304, 400001);
            return;
        }
        try {
            CasUtils.doCasCommand(deviceParam, (casClient, devInfo, sessionId, server, forward) -> {
                int ability = deviceParam.getSupportPtzModel();
                // For any ability other than 0 or 1, the server address is replaced with
                // deviceParam.getCasIp() and getCasPort() before the call.
                if(ability != 1 && ability !=0){// 更新服务器地址
                    server.szServerIP = deviceParam.getCasIp();
                    server.nServerPort = deviceParam.getCasPort();
                }
                LogHelper.d("PTZ control info", "ability " + ability + "  szServerIP  "+ server.szServerIP+ "  nServerPort  "+  server.nServerPort);
                LogHelper.d("PTZ control info", forward ? "转发" : "直连");
                boolean errorCode;
                // Command 8 is sent as a display command whose command string comes from action,
                // so the action must be a code getCasCommand maps, for example 100 to START. All
                // other commands go as PTZ info with both command and action mapped; unmapped
                // codes become an empty string.
                if (command != 8) {
                    ST_PTZ_INFO ptzInfo = new ST_PTZ_INFO();
                    ptzInfo.szCommand = getCasCommand(command);
                    ptzInfo.iChannel = cameraParam.getStreamType();
                    ptzInfo.szAction = getCasCommand(action);
                    ptzInfo.iSpeed = speed;
                    ptzInfo.iPresetIndex = presetIndex;
                    errorCode = casClient.ptzCtrl(sessionId, server, devInfo, ptzInfo, forward);
                } else {// 灯光开关特殊处理
                    ST_DISPLAY_INFO displayInfo = new ST_DISPLAY_INFO();
                    displayInfo.szCommand = getCasCommand(action);
                    displayInfo.iChannel = cameraParam.getStreamType();
                    displayInfo.szRes = "";
                    errorCode = casClient.displayCtrl(sessionId, server, devInfo, displayInfo, forward);
                }
                return errorCode;
            });
            // Reached only when doCasCommand returns without a PlayerException; success 303
            // carries command and action, and failure 304 carries the error code and command.
            sendMessage(hand, 303, command, action);
        } catch (PlayerException e) {
            sendMessage(hand, 304, e.getErrorCode(), command);
        }
    }

    /**
     * 云台控制（局域网）
     */
    private void ptzControlLan(final DeviceParam deviceParam, final CameraParam cameraParam, final Handler hand,
                              int command, int action, int speed, final int presetIndex) throws Exception {
        LogHelper.d(TAG, "ptzControlLan:command=" + command + ", action=" + action + ", speed=" + speed + ", presetIndex=" + presetIndex);
        if (deviceParam == null || cameraParam == null) {
            sendMessage(hand, 304, 400001);
        } else {
            int userID;
            // When loginDevice() throws, the failure is reported and logout() is not called. Otherwise logout() runs
            // after both outcomes.
            try {// check device login
                userID = deviceParam.loginDevice();
            } catch (PlayerException e) {
                sendMessage(hand, 304, e.getErrorCode(), command);
                return;
            }
            boolean succeed = false;
            // Preset commands 11, 12 and 13 use the preset call, and action is replaced by
            // presetIndex so the 303 message reports the preset, e.g. GOTO_PRESET on preset 3
            // sends arg2 3. Every other command uses the speed call, with command and action
            // mapped by getLanCommand.
            switch (command) {
                case 11:
                case 12:
                case 13:
                    succeed = mNetSDK.NET_DVR_PTZPreset_Other(userID, cameraParam.getStreamType(), getLanCommand(command), presetIndex);
                    action = presetIndex;//回调时利用
                    break;
                default:
                    succeed = mNetSDK.NET_DVR_PTZControlWithSpeed_Other(
                            userID, cameraParam.getStreamType(), getLanCommand(command), getLanCommand(action), speed);
                    break;
            }
            if (!succeed) {
                // The last NetSDK error is read right after the failed call and converted before
                // it is sent.
                int errorCode = PlayerException.convertNetSdkError(mNetSDK.NET_DVR_GetLastError());
                sendMessage(hand, 304, errorCode, command);
            } else {
                sendMessage(hand, 303, command, action);
            }
            deviceParam.logout();// 释放设备登录
        }
    }

    /**
     * 开关使能设置(云)
     */
    public void setSwitchEnable(Object device, Object camera, RealPlayerManager playManager, Handler hand, int type, int enable) {
        DeviceParam deviceParam = GlobalHolder.convertDevice(device);
        CameraParam cameraParam = GlobalHolder.convertCamera(camera);
        // Missing params are reported as 307 with 400001, without a cloud call.
        if (deviceParam == null || cameraParam == null) {
            sendMessage(hand, 307, 400001);
            return;
        }
        try {
            CasUtils.doCasCommand(deviceParam,
                    (casClient, devInfo, sessionId, server, forward)
                            -> casClient.setSwitchEnable(sessionId, server, devInfo, cameraParam.getStreamType(), type, enable, forward));
            // Success 306 carries 0 and the requested enable value; failure 307 carries the error
            // code and that same value.
            sendMessage(hand, 306, 0, enable);
        } catch (PlayerException e) {
            sendMessage(hand, 307, e.getErrorCode(), enable);
        }
    }

    /**
     * 显微镜设备专用方法
     */
    public void setMicroscopeConfig(final Object device, final Handler hand, final int opCode, final int maxWidth, final int maxHeight, final int quality) {
        final DeviceParam deviceParam = GlobalHolder.convertDevice(device);
        // Only the device is needed here; a null device reports 311 with 400001.
        if (deviceParam == null) {
            sendMessage(hand, 311, 400001);
             return;
        }
        try {
            CasUtils.doCasCommand(deviceParam,
                    (casClient, devInfo, sessionId, server, forward)
                            -> casClient.setMicroscopeConfig(sessionId, server, devInfo, opCode, maxWidth, maxHeight, quality, forward));
            // Success is 310 with 0; failure 311 carries the PlayerException error code.
            sendMessage(hand, 310, 0);
        } catch (PlayerException e) {
            sendMessage(hand, 311, e.getErrorCode());
        }
    }

    /** 发送简单消息 */
    private void sendMessage(Handler hand, int eventType, int arg1) {
        // arg2 defaults to 0.
        sendMessage(hand, eventType, arg1, 0);
    }

    /** 发送消息 */
    private void sendMessage(Handler hand, int eventType, int arg1, int arg2) {
        // obj defaults to null.
        sendMessage(hand, eventType, arg1, arg2, null);
    }

    /** 发送消息 */
    private void sendMessage(Handler hand, int eventType, int arg1, int arg2, Object data) {
        // A null handler drops the message after logging it, so a caller without a handler never
        // learns the result.
        if (hand == null) {
            LogHelper.e(TAG, "sendMessage handler is null:" + eventType);
            return;
        }
        // Message.obtain takes a message from the pool instead of allocating one for each result.
        Message msg = Message.obtain();
        msg.what = eventType;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        msg.obj = data;
        hand.sendMessage(msg);
    }

    /**
     * Maps command codes to cloud PTZ strings. Codes 4 to 8 and 20, which getLanCommand handles,
     * and any other code give an empty string.
     */
    private static String getCasCommand(int command) {
        switch (command) {
            case 0:
                return "UP";
            case 1:
                return "DOWN";
            case 2:
                return "LEFT";
            case 3:
                return "RIGHT";
            case 14:
                return "FOCUSNEAR"; //近焦
            case 15:
                return "FOCUSFAR";//远焦
            case 9:
                return "ZOOMIN";//拉近
            case 10:
                return "ZOOMOUT";//缩小
            case 16:
                return "IRISSTARTUP";//变大
            case 17:
                return "IRISSTOPDOWN";//变小
            case 11:
                return "SET_PRESET";
            case 12:
                return "CLE_PRESET";
            case 13:
                return "GOTO_PRESET";

            case 100:
                return "START";
            case 101:
                return "STOP";
            case 102:
                return "CENTER";
            default:
                return "";
        }
    }
    /** 将云台控制命令转换为 NetSDK 命令 */
    private static int getLanCommand(int command) {
        // Maps the same command codes to NetSDK values; unknown codes, including 102, which has a
        // cloud string, give -1. For example, LEFT (2) becomes 23 and GOTO_PRESET (13) becomes 39.
        switch (command) {
            case 0:
                return 21;
            case 1:
                return 22;
            case 2:
                return 23;
            case 3:
                return 24;
            case 4:
                return 25;
            case 5:
                return 26;
            case 6:
                return 27;
            case 7:
                return 28;
            case 8:// 灯光
                return 2;
            case 14:// 近焦
                return 13;
            case 15:// 远焦
                return 14;
            case 9:
                return 11;
            case 10:
                return 12;
            case 16:// 变大
                return 15;
            case 17:// 变小
                return 16;
            case 11:
                return 8;
            case 12:
                return 9;
            case 13:
                return 39;
            case 20:
                return 29;
            case 100:
                return 0;
            case 101:
                return 1;
            default:
                return -1;
        }
    }

}
