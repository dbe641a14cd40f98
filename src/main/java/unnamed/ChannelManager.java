package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.elvoro.iVMS.base.constant.DeviceConstant;
import com.elvoro.iVMS.database.bean.DBLocalDevice;
import com.elvoro.iVMS.entity.LocalDevice;
import com.elvoro.iVMS.entity.channel.LocalChannel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hikvision.netsdk.HCNetSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices added on the local network, with their channels: kept in memory, each device's
 * record stored in the app's local device store (read at first use).
 */
public final class ChannelManager {

    public static final ChannelManager instance = new ChannelManager();

    private static final String STORE = "local_devices";
    private static final String KEY_DEVICES = "devices";

    private final List<LocalDevice> devices = new ArrayList<>();
    private boolean loaded;

    private ChannelManager() {
    }

    public static ChannelManager getInstance() {
        return instance;
    }

    private synchronized List<LocalDevice> devices() {
        if (!loaded) {
            loaded = true;
            String json = store().getString(KEY_DEVICES, null);
            if (!TextUtils.isEmpty(json)) {
                List<DBLocalDevice> beans = new Gson().fromJson(json, new TypeToken<List<DBLocalDevice>>() { }.getType());
                for (DBLocalDevice bean : beans) {
                    LocalDevice device = new LocalDevice();
                    device.fromDbBean(bean);
                    devices.add(device);
                }
            }
        }
        return devices;
    }

    private static SharedPreferences store() {
        return LocalInfo.getInstance().getContext().getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    private synchronized void save() {
        List<DBLocalDevice> beans = new ArrayList<>();
        for (LocalDevice device : devices()) {
            beans.add(device.toDbBean());
        }
        store().edit().putString(KEY_DEVICES, new Gson().toJson(beans)).apply();
    }

    /** A copy of the devices, in the order they were added. */
    public synchronized List<LocalDevice> getDeviceList() {
        return new ArrayList<>(devices());
    }

    public List<LocalDevice> getDevices() {
        return getDeviceList();
    }

    public List<LocalDevice> getLocalDevices() {
        return getDeviceList();
    }

    public synchronized int getDeviceCount() {
        return devices().size();
    }

    /** The channels of all devices. */
    public synchronized List<LocalChannel> getLocalChannels() {
        List<LocalChannel> channels = new ArrayList<>();
        for (LocalDevice device : devices()) {
            channels.addAll(device.getChannels());
        }
        return channels;
    }

    /** The device stored under the database id, or null. */
    public synchronized LocalDevice getDeviceByDbId(long dbId) {
        for (LocalDevice device : devices()) {
            if (device.getDbId() == dbId) {
                return device;
            }
        }
        return null;
    }

    public LocalDevice getDeviceById(long dbId) {
        return getDeviceByDbId(dbId);
    }

    public LocalDevice getDevice(int dbId) {
        return getDeviceByDbId(dbId);
    }

    /** The device of a device id (its database id in decimal), or null. */
    public LocalDevice getLocalDevice(String deviceId) {
        try {
            return getDeviceByDbId(Long.parseLong(deviceId));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Whether the device may be stored: it needs a name that no other device has, an address
     * (the domain for a HiDDNS device) that no other device has with the same port, and a port.
     * A failure leaves the device SDK's parameter error in ErrorReporter.
     *
     * @param isNew true for a device not stored yet
     */
    public synchronized boolean validateDevice(LocalDevice device, boolean isNew) {
        boolean ddns = device.regModeType == DeviceConstant.REG_MODE_TYPE_ENUM.DDNS;
        boolean valid = !TextUtils.isEmpty(device.getName())
                && !TextUtils.isEmpty(ddns ? device.domain : device.ipAddress)
                && (ddns || (device.port > 0 && device.port <= 65535));
        for (LocalDevice other : devices()) {
            if (!valid) {
                break;
            }
            if (!isNew && other.getDbId() == device.getDbId()) {
                continue;
            }
            if (device.getName().equals(other.getName())
                    || (ddns ? device.domain.equals(other.domain) : device.isSameDevice(other))) {
                valid = false;
            }
        }
        if (!valid) {
            ErrorReporter.getInstance().setLastError(HCNetSDK.NET_DVR_PARAMETER_ERROR);
        }
        return valid;
    }

    /** Stores a new device under a new database id; false when it is not valid. */
    public synchronized boolean addDevice(LocalDevice device) {
        if (!validateDevice(device, true)) {
            return false;
        }
        long maxId = 0;
        for (LocalDevice other : devices()) {
            maxId = Math.max(maxId, other.getDbId());
        }
        device.setDbId(maxId + 1);
        devices().add(device);
        save();
        return true;
    }

    /** Stores the device's record again (the stored one of its database id is replaced). */
    public synchronized void updateDevice(LocalDevice device) {
        List<LocalDevice> list = devices();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getDbId() == device.getDbId()) {
                list.set(i, device);
                save();
                return;
            }
        }
    }

    /** Stores again the device with the serial, e.g. after its HiDDNS address was refreshed. */
    public synchronized void updateDevice(String serialNo) {
        for (LocalDevice device : devices()) {
            if (!TextUtils.isEmpty(serialNo) && serialNo.equals(device.getDeviceSerial())) {
                updateDevice(device);
            }
        }
    }

    /** A channel's settings live on its device in memory; the device's record is stored again. */
    public synchronized void updateChannel(LocalChannel channel) {
        LocalDevice device = getDeviceByDbId(channel.getLocalDeviceId());
        if (device != null) {
            save();
        }
    }

    public synchronized void deleteDevice(long dbId) {
        LocalDevice device = getDeviceByDbId(dbId);
        if (device != null) {
            devices().remove(device);
            save();
        }
    }
}
