package unnamed;

/**
 * A channel in a favorite: a cloud device's channel (type 1, by device serial) or a local
 * device's channel (type 0, by the device's database id).
 */
public class FavoriteDeviceItem {

    public long id;
    public String deviceSerial;
    /** 1 a cloud device's channel, 0 a local device's. */
    public int type;
    public long deviceDbId;
    /** The local device's id: its database id. */
    public int deviceId;
    public int channelType;
    public int channelNo;
    /** 0 while the channel exists; otherwise it was removed from its device. */
    public int status;

    public FavoriteDeviceItem(long id, String deviceSerial, int type, long deviceDbId, int channelType, int channelNo) {
        this.id = id;
        this.deviceSerial = deviceSerial;
        this.type = type;
        this.deviceDbId = deviceDbId;
        this.deviceId = (int) deviceDbId;
        this.channelType = channelType;
        this.channelNo = channelNo;
    }

    public FavoriteDeviceItem(FavoriteDeviceItem other) {
        this(other.id, other.deviceSerial, other.type, other.deviceDbId, other.channelType, other.channelNo);
        this.status = other.status;
    }

    public int getType() {
        return type;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public int getChannelType() {
        return channelType;
    }

    public int getChannelNo() {
        return channelNo;
    }

    /** The same channel of the same device. */
    public boolean isSameChannel(FavoriteDeviceItem other) {
        return type == other.type && channelNo == other.channelNo && channelType == other.channelType
                && (type == 1 ? deviceSerial != null && deviceSerial.equals(other.deviceSerial) : deviceDbId == other.deviceDbId);
    }
}
