/*
 * Serves each SDK call from the shared simulated devices: it looks up the login session by user
 * id, checks the channel and arguments, reads or changes that device's state, and records the
 * result as the last error. Searches, voice talks and upgrades each get a handle from
 * SimulatedDevices, which keeps the state object that the later calls on that handle fetch.
 * Settings are stored under "command:channel", with each set command filed under its get command.
 * The first upgrade state read after the package is fully taken reboots the device, once per
 * upgrade. Device exceptions go to whichever callback was registered last.
 */
package com.hikvision.netsdk;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for the native device network SDK (Java front end). No native library: each call
 * works on the simulated devices of {@link SimulatedDevices} (login with user and password,
 * channels, configurations set and read back, record search, PTZ, voice talk) and reports
 * failures through {@link #NET_DVR_GetLastError()}, which callers shift by 330000. A firmware
 * upgrade takes the package file, then the device reboots (off the network for a while), as it
 * does when told to reboot.
 */
public class HCNetSDK {

    public static final int NET_DVR_NOERROR = 0;
    public static final int NET_DVR_PASSWORD_ERROR = 1;
    public static final int NET_DVR_CHANNEL_ERROR = 4;
    public static final int NET_DVR_NETWORK_FAIL_CONNECT = 7;
    public static final int NET_DVR_PARAMETER_ERROR = 17;
    public static final int NET_DVR_NOSUPPORT = 23;
    public static final int NET_DVR_USER_NOT_LOGIN = 47;
    public static final int NET_DVR_ERROR_DEVICE_NOT_ACTIVATED = 250;
    public static final int NET_DVR_ERROR_DEVICE_HAS_ACTIVATED = 251;
    /** The ability type of a channel's stream compression. */
    public static final int DEVICE_ENCODE_ALL_ABILITY_V20 = 8;
    /** The output buffer is too small; callers retry with a larger one. */
    public static final int NET_DVR_BUFFER_TOO_SMALL = 1001;

    /** Results of NET_DVR_FindNextFile_V30. */
    public static final int NET_DVR_FILE_SUCCESS = 1000;
    public static final int NET_DVR_FILE_NOFIND = 1001;
    public static final int NET_DVR_ISFINDING = 1002;
    public static final int NET_DVR_NOMOREFILE = 1003;

    /** States of a firmware upgrade (NET_DVR_GetUpgradeState). */
    public static final int UPGRADE_STATE_SUCCESS = 1;
    public static final int UPGRADE_STATE_RUNNING = 2;
    public static final int UPGRADE_STATE_FAILED = 3;
    public static final int UPGRADE_STATE_BAD_PACKAGE = 5;

    /** PTZ preset commands. */
    public static final int SET_PRESET = 8;
    public static final int CLE_PRESET = 9;
    public static final int GOTO_PRESET = 39;

    private static final HCNetSDK instance = new HCNetSDK();

    /**
     * The time is stored, but no call here reads it, so it never limits a login, unlike the SDK,
     * where it is the connection timeout.
     */
    private volatile int connectTimeMs = 3000;
    private volatile ExceptionCallBack exceptionCallBack;

    public static HCNetSDK getInstance() {
        return instance;
    }

    private HCNetSDK() {
        SimulatedDevices.addExceptionListener((type, userId, handle) -> {
            ExceptionCallBack callBack = exceptionCallBack;
            if (callBack != null) {
                callBack.fExceptionCallBack(type, userId, handle);
            }
        });
    }

    public boolean NET_DVR_SetConnectTime(int timeMs) {
        if (timeMs <= 0) {
            return SimulatedDevices.fail(NET_DVR_PARAMETER_ERROR);
        }
        connectTimeMs = timeMs;
        return true;
    }

    public boolean NET_DVR_SetExceptionCallBack(ExceptionCallBack callBack) {
        exceptionCallBack = callBack;
        return true;
    }

    public int NET_DVR_GetLastError() {
        return SimulatedDevices.getLastError();
    }

    public int NET_DVR_Login_V30(String address, int port, String userName, String password,
                                 NET_DVR_DEVICEINFO_V30 deviceInfo) {
        int userId = SimulatedDevices.login(address, port, userName, password);
        if (userId >= 0 && deviceInfo != null) {
            SimulatedDevice device = SimulatedDevices.session(userId).device;
            deviceInfo.sSerialNumber = serialBytes(device.serialNumber, 48);
            deviceInfo.byChanNum = (byte) device.analogChannels;
            deviceInfo.byStartChan = (byte) device.startChannel;
            deviceInfo.byIPChanNum = (byte) device.ipChannels;
            deviceInfo.byStartDChan = (byte) device.startDigitalChannel;
            deviceInfo.byAlarmOutPortNum = (byte) device.alarmOutputs;
        }
        return userId;
    }

    /** Activates a device on the network: its admin user gets the password; a second activation fails. */
    public boolean NET_DVR_ActivateDevice(String address, int port, NET_DVR_ACTIVATECFG config) {
        SimulatedDevice device = SimulatedDevices.find(address, port);
        if (device == null || !device.isOnline()) {
            return SimulatedDevices.fail(NET_DVR_NETWORK_FAIL_CONNECT);
        }
        String password = config == null ? "" : new String(config.sPassword, java.nio.charset.StandardCharsets.UTF_8).trim();
        if (password.isEmpty()) {
            return SimulatedDevices.fail(NET_DVR_PARAMETER_ERROR);
        }
        synchronized (device) {
            if (device.activated) {
                return SimulatedDevices.fail(NET_DVR_ERROR_DEVICE_HAS_ACTIVATED);
            }
            device.addUser("admin", password);
            device.activated = true;
        }
        SimulatedDevices.setLastError(NET_DVR_NOERROR);
        return true;
    }

    public boolean NET_DVR_Logout_V30(int userId) {
        return SimulatedDevices.logout(userId);
    }

    /**
     * Reads a configuration. Commands come in pairs, get (even) and set (odd, get + 1); a
     * configuration never set reads as the device holds it, which for the network configuration
     * is the device's own address and HTTP port, for a channel's compression the largest resolution
     * of each of its streams.
     */
    public boolean NET_DVR_GetDVRConfig(int userId, int command, int channel, NET_DVR_CONFIG config) {
        SimulatedDevices.Session session = SimulatedDevices.session(userId);
        if (session == null) {
            return false;
        }
        if (config == null || command % 2 != 0) {
            return SimulatedDevices.fail(NET_DVR_PARAMETER_ERROR);
        }
        if (channel != 0 && !session.device.hasChannel(channel)) {
            return SimulatedDevices.fail(NET_DVR_CHANNEL_ERROR);
        }
        Object stored;
        synchronized (session.device) {
            stored = session.device.configs.get(command + ":" + channel);
        }
        if (stored != null) {
            if (stored.getClass() != config.getClass()) {
                return SimulatedDevices.fail(NET_DVR_PARAMETER_ERROR);
            }
            SimulatedDevices.copyFields(stored, config);
        } else if (config instanceof NET_DVR_NETCFG_V30) {
            ((NET_DVR_NETCFG_V30) config).struEtherNet[0].struDVRIP.sIpV4 = serialBytes(session.device.address, 16);
            ((NET_DVR_NETCFG_V30) config).wHttpPortNo = session.device.httpPort;
        } else if (config instanceof NET_DVR_COMPRESSIONCFG_V30) {
            ((NET_DVR_COMPRESSIONCFG_V30) config).struNormHighRecordPara.byResolution = resolution(session.device.videoWidth, session.device.videoHeight);
            ((NET_DVR_COMPRESSIONCFG_V30) config).struNetPara.byResolution = resolution(session.device.subVideoWidth, session.device.subVideoHeight);
        }
        SimulatedDevices.setLastError(NET_DVR_NOERROR);
        return true;
    }

    public boolean NET_DVR_SetDVRConfig(int userId, int command, int channel, NET_DVR_CONFIG config) {
        SimulatedDevices.Session session = SimulatedDevices.session(userId);
        if (session == null) {
            return false;
        }
        if (config == null || command % 2 != 1) {
            return SimulatedDevices.fail(NET_DVR_PARAMETER_ERROR);
        }
        if (channel != 0 && !session.device.hasChannel(channel)) {
            return SimulatedDevices.fail(NET_DVR_CHANNEL_ERROR);
        }
        synchronized (session.device) {
            session.device.configs.put((command - 1) + ":" + channel, SimulatedDevices.copyOf(config));
        }
        SimulatedDevices.setLastError(NET_DVR_NOERROR);
        return true;
    }

    /**
     * Returns the device's ability XML of the given type: of the compression of the channel that
     * the input names (DEVICE_ENCODE_ALL_ABILITY_V20), the resolutions each of its streams can take.
     */
    public boolean NET_DVR_GetXMLAbility(int userId, int abilityType, byte[] inBuffer, int inLength,
                                         byte[] outBuffer, int outLength, INT_PTR returned) {
        SimulatedDevices.Session session = SimulatedDevices.session(userId);
        if (session == null) {
            return false;
        }
        if (abilityType != DEVICE_ENCODE_ALL_ABILITY_V20) {
            return SimulatedDevices.fail(NET_DVR_NOSUPPORT);
        }
        java.util.regex.Matcher asked = java.util.regex.Pattern.compile("<VideoChannelNumber>\\s*(\\d+)\\s*</VideoChannelNumber>")
                .matcher(inBuffer == null ? "" : new String(inBuffer, 0, Math.min(inLength, inBuffer.length), StandardCharsets.UTF_8));
        if (!asked.find() || !session.device.hasChannel(Integer.parseInt(asked.group(1)))) {
            return SimulatedDevices.fail(NET_DVR_CHANNEL_ERROR);
        }
        StringBuilder xml = new StringBuilder("<AudioVideoCompressInfo><VideoChannelNumber>" + asked.group(1) + "</VideoChannelNumber>");
        int[][] streams = {{session.device.videoWidth, session.device.videoHeight}, {session.device.subVideoWidth, session.device.subVideoHeight}};
        for (int stream = 0; stream < 2; stream++) {
            xml.append(stream == 0 ? "<MainStream>" : "<SubStream>");
            for (int code : resolutions(streams[stream][0], streams[stream][1])) {
                xml.append("<Resolution>").append(code).append("</Resolution>");
            }
            xml.append(stream == 0 ? "</MainStream>" : "</SubStream>");
        }
        xml.append("</AudioVideoCompressInfo>");
        byte[] bytes = xml.toString().getBytes(StandardCharsets.UTF_8);
        if (outBuffer == null || bytes.length >= Math.min(outLength, outBuffer.length)) {
            return SimulatedDevices.fail(NET_DVR_BUFFER_TOO_SMALL);
        }
        System.arraycopy(bytes, 0, outBuffer, 0, bytes.length);
        outBuffer[bytes.length] = 0;
        if (returned != null) {
            returned.iValue = bytes.length;
        }
        SimulatedDevices.setLastError(NET_DVR_NOERROR);
        return true;
    }

    /** The SDK's resolution codes of picture sizes (code, width, height), smallest first. */
    private static final int[][] RESOLUTIONS = {{6, 320, 240}, {1, 352, 288}, {16, 640, 480}, {3, 704, 576}, {19, 1280, 720}, {27, 1920, 1080}};

    /** The codes of the resolutions that fit a stream of pictures of the size, smallest first. */
    private static List<Integer> resolutions(int width, int height) {
        List<Integer> codes = new java.util.ArrayList<>();
        for (int[] resolution : RESOLUTIONS) {
            if (resolution[1] <= width && resolution[2] <= height) {
                codes.add(resolution[0]);
            }
        }
        return codes;
    }

    /** The code of the largest resolution that fits the size (0 when none does). */
    private static byte resolution(int width, int height) {
        List<Integer> codes = resolutions(width, height);
        return codes.isEmpty() ? 0 : codes.get(codes.size() - 1).byteValue();
    }

    private static final class FileSearch {
        final List<SimulatedDevice.Record> found;
        int next;

        FileSearch(List<SimulatedDevice.Record> found) {
            this.found = found;
        }
    }

    public int NET_DVR_FindFile_V30(int userId, NET_DVR_FILECOND condition) {
        SimulatedDevices.Session session = SimulatedDevices.session(userId);
        if (session == null) {
            return -1;
        }
        if (!session.device.hasChannel(condition.lChannel)) {
            return SimulatedDevices.failHandle(NET_DVR_CHANNEL_ERROR);
        }
        List<SimulatedDevice.Record> found = session.device.records(condition.lChannel,
                toCalendar(condition.struStartTime), toCalendar(condition.struStopTime));
        return SimulatedDevices.openHandle(session, new FileSearch(found));
    }

    public int NET_DVR_FindNextFile_V30(int findHandle, NET_DVR_FINDDATA_V30 data) {
        Object state = SimulatedDevices.handle(findHandle);
        if (!(state instanceof FileSearch)) {
            return SimulatedDevices.failHandle(NET_DVR_PARAMETER_ERROR);
        }
        FileSearch search = (FileSearch) state;
        if (search.found.isEmpty()) {
            return NET_DVR_FILE_NOFIND;
        }
        if (search.next >= search.found.size()) {
            return NET_DVR_NOMOREFILE;
        }
        SimulatedDevice.Record record = search.found.get(search.next++);
        data.sFileName = record.fileName;
        data.struStartTime = toTime(record.start);
        data.struStopTime = toTime(record.stop);
        data.dwFileSize = (int) record.size;
        data.byFileType = (byte) record.fileType;
        return NET_DVR_FILE_SUCCESS;
    }

    public boolean NET_DVR_FindClose_V30(int findHandle) {
        if (!(SimulatedDevices.handle(findHandle) instanceof FileSearch)) {
            return SimulatedDevices.fail(NET_DVR_PARAMETER_ERROR);
        }
        return SimulatedDevices.closeHandle(findHandle);
    }

    /** Starts (stop 0) or stops (stop 1) a PTZ motion on a channel. */
    public boolean NET_DVR_PTZControlWithSpeed_Other(int userId, int channel, int command, int stop, int speed) {
        SimulatedDevices.Session session = SimulatedDevices.session(userId);
        if (session == null) {
            return false;
        }
        if (!session.device.hasChannel(channel)) {
            return SimulatedDevices.fail(NET_DVR_CHANNEL_ERROR);
        }
        if (command < 0 || (stop != 0 && stop != 1)) {
            return SimulatedDevices.fail(NET_DVR_PARAMETER_ERROR);
        }
        session.device.setPtzMotion(channel, stop == 0 ? command + ":" + speed : null);
        SimulatedDevices.setLastError(NET_DVR_NOERROR);
        return true;
    }

    /** Turns an alarm output of the device on (1) or off (0); the device keeps the state. */
    public boolean NET_DVR_SetAlarmOut(int userId, int outputPort, int outputStatic) {
        SimulatedDevices.Session session = SimulatedDevices.session(userId);
        if (session == null) {
            return false;
        }
        if (outputPort < 0 || (outputStatic != 0 && outputStatic != 1)) {
            return SimulatedDevices.fail(NET_DVR_PARAMETER_ERROR);
        }
        session.device.setSwitchState("alarmout:" + outputPort, String.valueOf(outputStatic));
        SimulatedDevices.setLastError(NET_DVR_NOERROR);
        return true;
    }

    /** Sets, clears or goes to a preset; going to a preset the channel does not hold fails. */
    public boolean NET_DVR_PTZPreset_Other(int userId, int channel, int command, int preset) {
        SimulatedDevices.Session session = SimulatedDevices.session(userId);
        if (session == null) {
            return false;
        }
        if (!session.device.hasChannel(channel)) {
            return SimulatedDevices.fail(NET_DVR_CHANNEL_ERROR);
        }
        switch (command) {
            case SET_PRESET:
                session.device.setPreset(channel, preset, true);
                break;
            case CLE_PRESET:
                session.device.setPreset(channel, preset, false);
                break;
            case GOTO_PRESET:
                if (!session.device.hasPreset(channel, preset)) {
                    return SimulatedDevices.fail(NET_DVR_PARAMETER_ERROR);
                }
                session.device.setPtzMotion(channel, null);
                break;
            default:
                return SimulatedDevices.fail(NET_DVR_PARAMETER_ERROR);
        }
        SimulatedDevices.setLastError(NET_DVR_NOERROR);
        return true;
    }

    public boolean NET_DVR_GetCurrentAudioCompress(int userId, NET_DVR_COMPRESSION_AUDIO audio) {
        SimulatedDevices.Session session = SimulatedDevices.session(userId);
        if (session == null) {
            return false;
        }
        fillAudio(session.device, audio);
        return true;
    }

    public boolean NET_DVR_GetCurrentAudioCompress_V50(int userId, NET_DVR_AUDIO_CHANNEL channel,
                                                      NET_DVR_COMPRESSION_AUDIO audio) {
        SimulatedDevices.Session session = SimulatedDevices.session(userId);
        if (session == null) {
            return false;
        }
        // The channel is checked only for a number of at least 1, and every channel reads the
        // device's single audio setting, unlike the SDK, which reports that channel's own audio
        // compression.
        if (channel == null || channel.dwChannelNum < 1) {
            return SimulatedDevices.fail(NET_DVR_CHANNEL_ERROR);
        }
        fillAudio(session.device, audio);
        return true;
    }

    private static void fillAudio(SimulatedDevice device, NET_DVR_COMPRESSION_AUDIO audio) {
        audio.byAudioEncType = (byte) device.audioEncType;
        audio.byAudioSamplingRate = (byte) device.audioSamplingRate;
        audio.byAudioBitRate = (byte) device.audioBitRate;
        SimulatedDevices.setLastError(NET_DVR_NOERROR);
    }

    /** An open voice talk: the device's audio goes to the callback (the simulated one sends none). */
    private static final class VoiceTalk {
        final VoiceDataCallBack callBack;
        long bytesSent;

        VoiceTalk(VoiceDataCallBack callBack) {
            this.callBack = callBack;
        }
    }

    public int NET_DVR_StartVoiceCom_MR_V30(int userId, int voiceChannel, VoiceDataCallBack callBack) {
        SimulatedDevices.Session session = SimulatedDevices.session(userId);
        if (session == null) {
            return -1;
        }
        if (voiceChannel < 1) {
            return SimulatedDevices.failHandle(NET_DVR_CHANNEL_ERROR);
        }
        return SimulatedDevices.openHandle(session, new VoiceTalk(callBack));
    }

    public boolean NET_DVR_VoiceComSendData(int voiceHandle, byte[] data, int length) {
        Object state = SimulatedDevices.handle(voiceHandle);
        if (!(state instanceof VoiceTalk) || data == null || length < 0 || length > data.length) {
            return SimulatedDevices.fail(NET_DVR_PARAMETER_ERROR);
        }
        // Only the byte count grows; the audio goes nowhere, unlike the SDK, which sends it to the
        // device's talk channel.
        synchronized (state) {
            ((VoiceTalk) state).bytesSent += length;
        }
        return true;
    }

    public boolean NET_DVR_StopVoiceCom(int voiceHandle) {
        if (!(SimulatedDevices.handle(voiceHandle) instanceof VoiceTalk)) {
            return SimulatedDevices.fail(NET_DVR_PARAMETER_ERROR);
        }
        return SimulatedDevices.closeHandle(voiceHandle);
    }

    /**
     * A firmware upgrade in progress: the simulated device takes UPGRADE_MS to write the package
     * (an empty one is refused as a bad package), then reboots, off the network for REBOOT_MS.
     */
    private static final class Upgrade {
        static final long UPGRADE_MS = 2000;
        static final long REBOOT_MS = 2000;
        final SimulatedDevice device;
        final boolean badPackage;
        final long start = System.currentTimeMillis();
        boolean rebooted;

        Upgrade(SimulatedDevice device, boolean badPackage) {
            this.device = device;
            this.badPackage = badPackage;
        }

        int progress() {
            return (int) Math.min(100, (System.currentTimeMillis() - start) * 100 / UPGRADE_MS);
        }
    }

    /** Starts sending the package file to the device; returns the upgrade's handle, or -1. */
    public int NET_DVR_Upgrade(int userId, String fileName) {
        SimulatedDevices.Session session = SimulatedDevices.session(userId);
        if (session == null) {
            return -1;
        }
        // The package is never read or sent; only its existence and whether it is empty matter,
        // unlike the SDK, which transfers the file to the device.
        java.io.File file = fileName == null ? null : new java.io.File(fileName);
        if (file == null || !file.isFile()) {
            return SimulatedDevices.failHandle(NET_DVR_PARAMETER_ERROR);
        }
        SimulatedDevices.setLastError(NET_DVR_NOERROR);
        return SimulatedDevices.openHandle(session, new Upgrade(session.device, file.length() == 0));
    }

    public int NET_DVR_GetUpgradeState(int upgradeHandle) {
        Object state = SimulatedDevices.handle(upgradeHandle);
        if (!(state instanceof Upgrade)) {
            SimulatedDevices.setLastError(NET_DVR_PARAMETER_ERROR);
            return -1;
        }
        final Upgrade upgrade = (Upgrade) state;
        if (upgrade.badPackage) {
            return UPGRADE_STATE_BAD_PACKAGE;
        }
        if (upgrade.progress() < 100) {
            return UPGRADE_STATE_RUNNING;
        }
        synchronized (upgrade) {
            if (!upgrade.rebooted) {
                upgrade.rebooted = true;
                reboot(upgrade.device);
            }
        }
        return UPGRADE_STATE_SUCCESS;
    }

    /** The device reboots: off the network at once, back on after REBOOT_MS. */
    private static void reboot(SimulatedDevice device) {
        device.reboots++;
        device.setOnline(false);
        Thread reboot = new Thread(() -> {
            try {
                Thread.sleep(Upgrade.REBOOT_MS);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
            device.setOnline(true);
        }, "simulated-reboot");
        reboot.setDaemon(true);
        reboot.start();
    }

    /** Has the logged-in device reboot. */
    public boolean NET_DVR_RebootDVR(int userId) {
        SimulatedDevices.Session session = SimulatedDevices.session(userId);
        if (session == null) {
            return false;
        }
        reboot(session.device);
        SimulatedDevices.setLastError(NET_DVR_NOERROR);
        return true;
    }

    /** The percentage of the package the device has taken, or -1 for an unknown handle. */
    public int NET_DVR_GetUpgradeProgress(int upgradeHandle) {
        Object state = SimulatedDevices.handle(upgradeHandle);
        if (!(state instanceof Upgrade)) {
            SimulatedDevices.setLastError(NET_DVR_PARAMETER_ERROR);
            return -1;
        }
        return ((Upgrade) state).progress();
    }

    public boolean NET_DVR_CloseUpgradeHandle(int upgradeHandle) {
        return SimulatedDevices.closeHandle(upgradeHandle);
    }

    static byte[] serialBytes(String text, int size) {
        byte[] bytes = new byte[size];
        if (text != null) {
            byte[] raw = text.getBytes(StandardCharsets.UTF_8);
            System.arraycopy(raw, 0, bytes, 0, Math.min(raw.length, size));
        }
        return bytes;
    }

    private static Calendar toCalendar(NET_DVR_TIME time) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(time.dwYear, time.dwMonth - 1, time.dwDay, time.dwHour, time.dwMinute, time.dwSecond);
        return calendar;
    }

    private static NET_DVR_TIME toTime(Calendar calendar) {
        NET_DVR_TIME time = new NET_DVR_TIME();
        time.dwYear = calendar.get(Calendar.YEAR);
        time.dwMonth = calendar.get(Calendar.MONTH) + 1;
        time.dwDay = calendar.get(Calendar.DAY_OF_MONTH);
        time.dwHour = calendar.get(Calendar.HOUR_OF_DAY);
        time.dwMinute = calendar.get(Calendar.MINUTE);
        time.dwSecond = calendar.get(Calendar.SECOND);
        return time;
    }
}
