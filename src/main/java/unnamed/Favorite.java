package unnamed;

import com.hikvision.hikconnect.others.CameraListUtils;
import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt;

import java.util.ArrayList;
import java.util.List;

/** A named group of channels that the user put together, of up to MAX_CHANNELS channels. */
public class Favorite {

    public static final int MAX_CHANNELS = 32;

    public long id = -1;
    public String name;
    public List<FavoriteDeviceItem> favoriteItemList = new ArrayList<>();

    public Favorite(String name) {
        this.name = name;
    }

    /** A copy with copies of the items. */
    public Favorite(Favorite other) {
        this(other.name);
        id = other.id;
        for (FavoriteDeviceItem item : other.favoriteItemList) {
            favoriteItemList.add(new FavoriteDeviceItem(item));
        }
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<FavoriteDeviceItem> getFavoriteItemList() {
        return favoriteItemList;
    }

    public List<FavoriteDeviceItem> getItems() {
        return favoriteItemList;
    }

    public List<FavoriteDeviceItem> items() {
        return favoriteItemList;
    }

    public List<FavoriteDeviceItem> getChannels() {
        return favoriteItemList;
    }

    public String name() {
        return name;
    }

    /** The cameras of the account that the favourite's channels (type 1) name; channels no longer found are skipped. */
    public List<CameraItem> channelList() {
        List<CameraItem> cameras = new ArrayList<>();
        for (FavoriteDeviceItem item : favoriteItemList) {
            CameraInfoExt camera = item.getType() == 1
                    ? CameraListUtils.Companion.getCameraBySerial(item.getDeviceSerial(), item.getChannelNo()) : null;
            if (camera != null) {
                cameras.add(camera.getCameraInfoEx());
            }
        }
        return cameras;
    }

    /** Adds the channel; null (a channel that could not be found) adds nothing. */
    public void addItem(FavoriteDeviceItem item) {
        if (item != null) {
            favoriteItemList.add(item);
        }
    }
}
