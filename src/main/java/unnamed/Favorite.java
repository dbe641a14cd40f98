package unnamed;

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

    /** Adds the channel; null (a channel that could not be found) adds nothing. */
    public void addItem(FavoriteDeviceItem item) {
        if (item != null) {
            favoriteItemList.add(item);
        }
    }
}
