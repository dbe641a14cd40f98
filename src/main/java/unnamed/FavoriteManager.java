package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's favorites, kept as JSON in the "favorites" preference file of the app.
 */
public final class FavoriteManager {

    private static final String KEY = "favorites";
    private static FavoriteManager instance;

    private final Gson gson = new Gson();
    private final SharedPreferences preferences;
    private final ArrayList<Favorite> favorites;

    private FavoriteManager(Context context) {
        preferences = context.getSharedPreferences("favorites", Context.MODE_PRIVATE);
        ArrayList<Favorite> stored = gson.fromJson(preferences.getString(KEY, null),
                new TypeToken<ArrayList<Favorite>>() { }.getType());
        favorites = stored != null ? stored : new ArrayList<Favorite>();
    }

    public static synchronized FavoriteManager getInstance() {
        if (instance == null) {
            instance = new FavoriteManager(LocalInfo.getInstance().context);
        }
        return instance;
    }

    /** The favorites, in a list of their own: changing the favorites while going through it is safe. */
    public synchronized ArrayList<Favorite> getFavorites() {
        return new ArrayList<>(favorites);
    }

    /** Copies of the favorites, which the caller may change. */
    public synchronized ArrayList<Favorite> getAllFavoriteWithClone() {
        ArrayList<Favorite> copies = new ArrayList<>();
        for (Favorite favorite : favorites) {
            copies.add(new Favorite(favorite));
        }
        return copies;
    }

    /** The favorite's name is not empty and no other favorite has it. */
    public synchronized boolean isNameAvailable(Favorite favorite) {
        if (TextUtils.isEmpty(favorite.name)) {
            return false;
        }
        for (Favorite other : favorites) {
            if (other.id != favorite.id && favorite.name.equals(other.name)) {
                return false;
            }
        }
        return true;
    }

    public synchronized void addFavorite(Favorite favorite) {
        long maxId = 0;
        for (Favorite other : favorites) {
            maxId = Math.max(maxId, other.id);
        }
        favorite.id = maxId + 1;
        favorites.add(favorite);
        save();
    }

    /**
     * Adds the cameras to the favorite.
     *
     * @return 0 added, 1 the favorite would hold more than Favorite.MAX_CHANNELS channels, 2 a
     * camera is in it already (then nothing is added), 3 no such favorite
     */
    public synchronized int addChannels(long favoriteId, List<? extends CameraItem> cameras) {
        Favorite favorite = find(favoriteId);
        if (favorite == null) {
            return 3;
        }
        List<FavoriteDeviceItem> items = new ArrayList<>();
        for (CameraItem camera : cameras) {
            FavoriteDeviceItem item = camera.getDeviceType() == 1
                    ? new FavoriteDeviceItem(1, camera.getDeviceId(), 1, -1, camera.getChannelType(), camera.getChannelNo())
                    : new FavoriteDeviceItem(-1, camera.getDeviceId(), camera.getDeviceType(),
                    Long.parseLong(camera.getDeviceId()), camera.getChannelType(), camera.getChannelNo());
            for (FavoriteDeviceItem present : favorite.favoriteItemList) {
                if (present.isSameChannel(item)) {
                    return 2;
                }
            }
            items.add(item);
        }
        if (favorite.favoriteItemList.size() + items.size() > Favorite.MAX_CHANNELS) {
            return 1;
        }
        favorite.favoriteItemList.addAll(items);
        save();
        return 0;
    }

    public synchronized void deleteFavorite(long favoriteId) {
        Favorite favorite = find(favoriteId);
        if (favorite != null) {
            favorites.remove(favorite);
            save();
        }
    }

    /** Stores the favorite, in place of the one with its id. */
    public synchronized void saveFavorite(Favorite favorite) {
        Favorite present = find(favorite.id);
        if (present != null) {
            favorites.set(favorites.indexOf(present), favorite);
        } else {
            favorites.add(favorite);
        }
        save();
    }

    private Favorite find(long favoriteId) {
        for (Favorite favorite : favorites) {
            if (favorite.id == favoriteId) {
                return favorite;
            }
        }
        return null;
    }

    private void save() {
        preferences.edit().putString(KEY, gson.toJson(favorites)).apply();
    }
}
