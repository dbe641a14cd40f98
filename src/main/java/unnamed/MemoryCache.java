package unnamed;

import android.graphics.Bitmap;

/** Bitmaps kept in memory by key. */
public interface MemoryCache {

    Bitmap getBitmap(String key);

    /** The bitmap for the key; the size is a hint that a cache may ignore. */
    Bitmap getBitmap(String key, int maxWidth, int maxHeight);

    void putBitmap(String key, Bitmap bitmap);

    boolean containsKey(String key);
}
