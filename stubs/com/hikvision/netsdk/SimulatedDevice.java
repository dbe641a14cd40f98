package com.hikvision.netsdk;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in: one simulated network device (recorder or camera) for the device SDK stand-ins
 * (HCNetSDK, its JNA binding, CASClient, DeviceUpdate). It is not a device: it keeps the state
 * that the SDK calls set (users, channels, configurations, ISAPI resources, presets, records) and
 * answers the calls from it. No media is produced. Tests and the app's LAN-device flows fill
 * {@link SimulatedDevices} with these.
 */
public final class SimulatedDevice {

    /** One recording on the device's storage (found by the SDK's and CAS's record searches). */
    public static final class Record {
        public final int channel;
        public final Calendar start;
        public final Calendar stop;
        public final long size;
        public final int fileType;
        public final String fileName;

        public Record(int channel, Calendar start, Calendar stop, long size, int fileType, String fileName) {
            this.channel = channel;
            this.start = (Calendar) start.clone();
            this.stop = (Calendar) stop.clone();
            this.size = size;
            this.fileType = fileType;
            this.fileName = fileName;
        }
    }

    public final String serialNumber;
    public String address;
    public int port = 8000;
    public int httpPort = 80;
    volatile boolean online = true;

    /** A device fresh from the factory is not activated: it has no admin password and refuses logins. */
    public volatile boolean activated = true;
    /** Number of alarm outputs; each one's state is kept as the switch "alarmout:<n>". */
    public int alarmOutputs = 0;
    /** A door station's door locks, opened by lockId 0 .. locks - 1. */
    public int locks = 1;

    public int analogChannels = 1;
    public int startChannel = 1;
    public int ipChannels = 0;
    public int startDigitalChannel = 33;

    /** Model, firmware code and short serial, as the device reports them for an upgrade check. */
    public String model = "";
    public String firmwareCode = "";
    public String shortSerial = "";

    /** Verification code on the device's label (the stream encryption key). */
    public String verifyCode = "";
    /** Operation code that the cloud access server last issued for the device. */
    public volatile String operationCode;
    /** How many logins with a right password the device has taken. */
    public volatile int logins;
    /** How many times the device has rebooted (each time off the network for a while). */
    public volatile int reboots;

    /** Whether the device encrypts its streams with the verification code. */
    public boolean streamEncrypted;
    /** Size of the pictures the device streams. */
    public int videoWidth = 1920;
    public int videoHeight = 1080;
    /** Size of the pictures of the sub stream (0 for a device without one). */
    public int subVideoWidth = 640;
    public int subVideoHeight = 480;

    /** Two-way audio format the device reports: encoding type, sampling rate and bit rate codes. */
    public int audioEncType = 1;
    public int audioSamplingRate = 0;
    public int audioBitRate = 0;

    final Map<String, String> users = new LinkedHashMap<>();
    final Map<String, Object> configs = new HashMap<>();
    final Map<String, String> isapiResources = new HashMap<>();
    final Map<Integer, Set<Integer>> presets = new HashMap<>();
    final Map<Integer, String> ptzMotion = new HashMap<>();
    final Map<String, byte[]> cloudFiles = new HashMap<>();
    final Map<String, byte[]> pictures = new HashMap<>();
    final Map<String, String> switches = new HashMap<>();
    final List<Record> records = new ArrayList<>();

    public SimulatedDevice(String serialNumber, String address, int port) {
        this.serialNumber = serialNumber;
        this.address = address;
        this.port = port;
    }

    public synchronized SimulatedDevice addUser(String userName, String password) {
        users.put(userName, password);
        return this;
    }

    public synchronized String password(String userName) {
        return users.get(userName);
    }

    /** Stores an ISAPI resource of the device; null removes it. */
    public synchronized SimulatedDevice putIsapi(String path, String content) {
        if (content == null) {
            isapiResources.remove(path);
        } else {
            isapiResources.put(path, content);
        }
        return this;
    }

    public synchronized String isapi(String path) {
        return isapiResources.get(path);
    }

    /** The picture last uploaded to an ISAPI path of the device's HTTP port (DeviceHttpStandIn), or null. */
    public synchronized byte[] picture(String path) {
        return pictures.get(path);
    }

    synchronized void putPicture(String path, byte[] picture) {
        pictures.put(path, picture);
    }

    public synchronized SimulatedDevice addRecord(Record record) {
        records.add(record);
        return this;
    }

    public synchronized SimulatedDevice putCloudFile(String fileId, byte[] content) {
        cloudFiles.put(fileId, content);
        return this;
    }

    /** A switch or setting that the cloud access server set on the device, or null. */
    public synchronized String switchState(String key) {
        return switches.get(key);
    }

    public synchronized void setSwitchState(String key, String value) {
        switches.put(key, value);
    }

    /** The PTZ command a channel is moving with, or null when it stands still. */
    public synchronized String ptzMotion(int channel) {
        return ptzMotion.get(channel);
    }

    public synchronized boolean hasPreset(int channel, int preset) {
        Set<Integer> set = presets.get(channel);
        return set != null && set.contains(preset);
    }

    public boolean isOnline() {
        return online;
    }

    /** Takes the device off or back on the network; sessions on it see the SDK's exception. */
    public void setOnline(boolean online) {
        this.online = online;
        if (!online) {
            SimulatedDevices.deviceLost(this);
        }
    }

    public boolean hasChannel(int channel) {
        return (channel >= startChannel && channel < startChannel + analogChannels)
                || (channel >= startDigitalChannel && channel < startDigitalChannel + ipChannels);
    }

    public synchronized void setPreset(int channel, int preset, boolean set) {
        Set<Integer> list = presets.get(channel);
        if (list == null) {
            list = new HashSet<>();
            presets.put(channel, list);
        }
        if (set) {
            list.add(preset);
        } else {
            list.remove(preset);
        }
    }

    public synchronized void setPtzMotion(int channel, String command) {
        if (command == null) {
            ptzMotion.remove(channel);
        } else {
            ptzMotion.put(channel, command);
        }
    }

    public synchronized List<Record> records(int channel, Calendar from, Calendar to) {
        List<Record> found = new ArrayList<>();
        for (Record record : records) {
            if (record.channel == channel && record.stop.after(from) && record.start.before(to)) {
                found.add(record);
            }
        }
        return found;
    }

    public synchronized byte[] cloudFile(String fileId) {
        return cloudFiles.get(fileId);
    }
}
