/*
 * Answers cloud access server requests from the simulated devices in the same process, with no
 * network. getDevOperationCodeEx has to run first: it stores a fresh 16-character operation code
 * on each device. Every command (PTZ, display, switch, microscope, record search) then goes
 * through target, which rejects any code other than the last one issued and rejects an offline
 * device. Errors are kept per thread in lastError, so getLastError only sees a failure on the
 * thread that made the call. A cloud download needs a session from createSession.
 * cloudDownloadStart then runs a thread that sends the header, 8192-byte chunks and an end mark.
 * Stopping clears the session's thread field, so the loop returns without the end mark, and then
 * waits up to one second for that thread.
 */
package com.hc.CASClient;

import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the native cloud access server (CAS) client. There is no server: each request is
 * answered for the simulated devices of {@link SimulatedDevices} as the server would relay it
 * (operation codes, PTZ and switch commands, record search, cloud record download). Failures are
 * reported through {@link #getLastError()}, which callers shift by 380000.
 */
public class CASClient {

    public static final int CAS_NO_ERROR = 0;
    public static final int CAS_PARAMETER_ERROR = 1;
    /** The operation code given with a command is not the one the server issued. */
    public static final int CAS_OPERATION_CODE_INVALID = 3;
    public static final int CAS_CHANNEL_ERROR = 4;
    public static final int CAS_CONNECT_SERVER_FAIL = 7;
    public static final int CAS_DEVICE_OFFLINE = 12;
    public static final int CAS_DEVICE_NOT_EXIST = 13;
    public static final int CAS_SESSION_INVALID = 17;
    public static final int CAS_FILE_NOT_EXIST = 20;

    private static final CASClient instance = new CASClient();
    private static final int HEADER_LENGTH = 40;
    private static final int CHUNK_LENGTH = 8192;

    private final ThreadLocal<Integer> lastError = new ThreadLocal<>();
    private final Map<Integer, Download> sessions = new HashMap<>();
    private int nextSession = 0;

    public static CASClient getInstance() {
        return instance;
    }

    public int getLastError() {
        Integer error = lastError.get();
        return error == null ? CAS_NO_ERROR : error;
    }

    private boolean fail(int error) {
        lastError.set(error);
        return false;
    }

    /** Issues an operation code for each serial; the device keeps the last one issued. */
    public boolean getDevOperationCodeEx(ST_SERVER_INFO server, String session, String clientCode,
                                         String[] serials, int count, List<ST_DEV_INFO> devInfos) {
        if (!reachable(server)) {
            return false;
        }
        if (session == null || session.isEmpty() || serials == null || devInfos == null || count < 1) {
            return fail(CAS_PARAMETER_ERROR);
        }
        List<ST_DEV_INFO> issued = new ArrayList<>();
        for (int i = 0; i < Math.min(count, serials.length); i++) {
            SimulatedDevice device = SimulatedDevices.findBySerial(serials[i]);
            if (device == null) {
                return fail(CAS_DEVICE_NOT_EXIST);
            }
            device.operationCode = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            ST_DEV_INFO info = new ST_DEV_INFO();
            info.szDevSerial = serials[i];
            info.szOperationCode = device.operationCode;
            info.szKey = device.verifyCode;
            info.enEncryptType = device.verifyCode == null || device.verifyCode.isEmpty() ? 0 : 1;
            issued.add(info);
        }
        devInfos.addAll(issued);
        lastError.set(CAS_NO_ERROR);
        return true;
    }

    public boolean ptzCtrl(String session, ST_SERVER_INFO server, ST_DEV_INFO devInfo, ST_PTZ_INFO ptz, boolean forward) {
        SimulatedDevice device = target(session, server, devInfo);
        if (device == null) {
            return false;
        }
        if (!device.hasChannel(ptz.iChannel)) {
            return fail(CAS_CHANNEL_ERROR);
        }
        switch (ptz.szCommand == null ? "" : ptz.szCommand) {
            case "SET_PRESET":
                device.setPreset(ptz.iChannel, ptz.iPresetIndex, true);
                break;
            case "CLE_PRESET":
                device.setPreset(ptz.iChannel, ptz.iPresetIndex, false);
                break;
            case "GOTO_PRESET":
                if (!device.hasPreset(ptz.iChannel, ptz.iPresetIndex)) {
                    return fail(CAS_PARAMETER_ERROR);
                }
                device.setPtzMotion(ptz.iChannel, null);
                break;
            case "":
                return fail(CAS_PARAMETER_ERROR);
            default:
                device.setPtzMotion(ptz.iChannel, "STOP".equals(ptz.szAction) ? null : ptz.szCommand + ":" + ptz.iSpeed);
        }
        lastError.set(CAS_NO_ERROR);
        return true;
    }

    public boolean displayCtrl(String session, ST_SERVER_INFO server, ST_DEV_INFO devInfo, ST_DISPLAY_INFO display, boolean forward) {
        SimulatedDevice device = target(session, server, devInfo);
        if (device == null) {
            return false;
        }
        if (!device.hasChannel(display.iChannel) || display.szCommand == null || display.szCommand.isEmpty()) {
            return fail(CAS_PARAMETER_ERROR);
        }
        device.setSwitchState("display:" + display.iChannel, display.szCommand);
        lastError.set(CAS_NO_ERROR);
        return true;
    }

    public boolean setSwitchEnable(String session, ST_SERVER_INFO server, ST_DEV_INFO devInfo, int channel,
                                   int type, int enable, boolean forward) {
        SimulatedDevice device = target(session, server, devInfo);
        if (device == null) {
            return false;
        }
        if (channel != 0 && !device.hasChannel(channel)) {
            return fail(CAS_CHANNEL_ERROR);
        }
        device.setSwitchState("switch:" + type + ":" + channel, String.valueOf(enable));
        lastError.set(CAS_NO_ERROR);
        return true;
    }

    public boolean setMicroscopeConfig(String session, ST_SERVER_INFO server, ST_DEV_INFO devInfo, int opCode,
                                       int maxWidth, int maxHeight, int quality, boolean forward) {
        SimulatedDevice device = target(session, server, devInfo);
        if (device == null) {
            return false;
        }
        device.setSwitchState("microscope", opCode + ":" + maxWidth + "x" + maxHeight + ":" + quality);
        lastError.set(CAS_NO_ERROR);
        return true;
    }

    /**
     * Returns up to maxCount records of the channel that end after the search start and begin
     * before its stop, in time order: 1 when these were the last, 0 when more follow (the caller
     * searches again from the last stop time), -1 on failure.
     */
    public int serchRecordFileEx(ST_SERVER_INFO server, String session, ST_DEV_INFO devInfo,
                                 ST_SEARCH_RECORD_INFO search, int maxCount, List<ST_FINDFILE_V17> files, boolean forward) {
        SimulatedDevice device = target(session, server, devInfo);
        if (device == null) {
            return -1;
        }
        Calendar start = parseTime(search.szStartTime);
        Calendar stop = parseTime(search.szStopTime);
        if (start == null || stop == null || maxCount < 1 || files == null) {
            fail(CAS_PARAMETER_ERROR);
            return -1;
        }
        if (!device.hasChannel(search.iChannelNo)) {
            fail(CAS_CHANNEL_ERROR);
            return -1;
        }
        List<SimulatedDevice.Record> found = new ArrayList<>(device.records(search.iChannelNo, start, stop));
        Collections.sort(found, (a, b) -> a.start.compareTo(b.start));
        for (int i = 0; i < Math.min(maxCount, found.size()); i++) {
            SimulatedDevice.Record record = found.get(i);
            ST_FINDFILE_V17 file = new ST_FINDFILE_V17();
            file.szFileName = record.fileName;
            file.szStartTime = formatTime(record.start);
            file.szStopTime = formatTime(record.stop);
            file.iFileSize = (int) record.size;
            file.iFileType = record.fileType;
            file.szCheckSum = "";
            files.add(file);
        }
        lastError.set(CAS_NO_ERROR);
        return found.size() <= maxCount ? 1 : 0;
    }

    private static final class Download {
        final CASClientCallback callback;
        volatile Thread thread;

        Download(CASClientCallback callback) {
            this.callback = callback;
        }
    }

    public synchronized int createSession(CASClientCallback callback) {
        if (callback == null) {
            fail(CAS_PARAMETER_ERROR);
            return -1;
        }
        int session = nextSession++;
        sessions.put(session, new Download(callback));
        return session;
    }

    public synchronized boolean destroySession(int session) {
        Download download = sessions.remove(session);
        if (download == null) {
            return fail(CAS_SESSION_INVALID);
        }
        stop(download);
        return true;
    }

    /**
     * Streams a cloud record of the device named in szCamera (serial_channel) to the session's
     * callback on its own thread: a header, data chunks, then the end mark.
     */
    public boolean cloudDownloadStart(int session, ST_SERVER_INFO server, ST_CLOUDREPLAY_INFO replay) {
        Download download;
        synchronized (this) {
            download = sessions.get(session);
        }
        if (download == null) {
            return fail(CAS_SESSION_INVALID);
        }
        if (!reachable(server)) {
            return false;
        }
        String camera = replay.szCamera == null ? "" : replay.szCamera;
        int separator = camera.lastIndexOf('_');
        SimulatedDevice device = SimulatedDevices.findBySerial(separator > 0 ? camera.substring(0, separator) : camera);
        if (device == null) {
            return fail(CAS_DEVICE_NOT_EXIST);
        }
        byte[] content = device.cloudFile(replay.szFileID);
        if (content == null) {
            return fail(CAS_FILE_NOT_EXIST);
        }
        Thread thread = new Thread(() -> {
            int header = Math.min(HEADER_LENGTH, content.length);
            download.callback.onDataCallBack(session, 0, 1, Arrays.copyOf(content, header), header);
            for (int offset = header; offset < content.length; offset += CHUNK_LENGTH) {
                if (download.thread != Thread.currentThread()) {
                    return;
                }
                int length = Math.min(CHUNK_LENGTH, content.length - offset);
                download.callback.onDataCallBack(session, 0, 2, Arrays.copyOfRange(content, offset, offset + length), length);
            }
            if (download.thread == Thread.currentThread()) {
                download.callback.onDataCallBack(session, 0, 100, new byte[0], 0);
            }
        }, "cas-download-" + session);
        download.thread = thread;
        thread.start();
        lastError.set(CAS_NO_ERROR);
        return true;
    }

    public boolean cloudDownloadStop(int session) {
        Download download;
        synchronized (this) {
            download = sessions.get(session);
        }
        if (download == null) {
            return fail(CAS_SESSION_INVALID);
        }
        stop(download);
        return true;
    }

    private static void stop(Download download) {
        Thread thread = download.thread;
        download.thread = null;
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private boolean reachable(ST_SERVER_INFO server) {
        // Reachability is only a check that the IP and port are filled in; nothing connects.
        if (server == null || server.szServerIP == null || server.szServerIP.isEmpty() || server.nServerPort <= 0) {
            return fail(CAS_CONNECT_SERVER_FAIL);
        }
        return true;
    }

    /** The online device that a command's operation code was issued for, or null with the error set. */
    private SimulatedDevice target(String session, ST_SERVER_INFO server, ST_DEV_INFO devInfo) {
        if (!reachable(server)) {
            return null;
        }
        if (session == null || devInfo == null) {
            fail(CAS_PARAMETER_ERROR);
            return null;
        }
        SimulatedDevice device = SimulatedDevices.findBySerial(devInfo.szDevSerial);
        if (device == null) {
            fail(CAS_DEVICE_NOT_EXIST);
            return null;
        }
        if (device.operationCode == null || !device.operationCode.equals(devInfo.szOperationCode)) {
            fail(CAS_OPERATION_CODE_INVALID);
            return null;
        }
        if (!device.isOnline()) {
            fail(CAS_DEVICE_OFFLINE);
            return null;
        }
        return device;
    }

    private static SimpleDateFormat timeFormat() {
        return new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
    }

    private static Calendar parseTime(String text) {
        if (text == null) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(timeFormat().parse(text));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    private static String formatTime(Calendar calendar) {
        return timeFormat().format(calendar.getTime());
    }
}
