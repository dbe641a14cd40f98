/*
 * In-memory LRU store for bitmaps, sized to one sixteenth of the maximum heap and measured in
 * kilobytes. Reads, writes and containsKey all go through one LruCache subclass, which evicts the
 * least recently used bitmaps once the total exceeds that budget.
 */
package com.hikvision.hikconnect.sdk.piccache.core;

import android.graphics.Bitmap;
import android.util.LruCache;

import unnamed.MemoryCache;

/**
 *LRU缓存图片
 */
public final class MemoryCacheWrapper implements MemoryCache {


    private Cache cache;//Lru类
    public static com.hikvision.hikconnect.sdk.piccache.core.MemoryCacheWrapper instance;

    public MemoryCacheWrapper() {
        long maxMemoryKb = Runtime.getRuntime().maxMemory() / 1024L;//最大的内存
        // The budget is in KB. A 256 MB heap gives 262144 KB, so 16384 KB of bitmaps.
        int maxSize = (int)maxMemoryKb / 16;//缓存的最大容量
        this.cache = new Cache(maxSize);

    }

    @Override
    public final Bitmap getBitmap(String key) {
        return (Bitmap)this.cache.get(key);
    }

    @Override
    public final Bitmap getBitmap(String key, int maxWidth, int maxHeight) {
        // The width and height are ignored, and the stored bitmap is returned unscaled.
        return this.getBitmap(key);
    }

    @Override
    public final void putBitmap(String key, Bitmap bitmap) {
        // Null keys or bitmaps are skipped silently, and storing an existing key replaces the old
        // bitmap.
        if (key != null && bitmap != null) {
            this.cache.put(key, bitmap);
        }
    }

    @Override
    public final boolean containsKey(String key) {
        // It uses get, so a check also marks the entry as recently used.
        return this.getBitmap(key) != null;
    }

    private class Cache extends LruCache<String, Bitmap> {
        Cache(int maxSize) {
            super(maxSize);
        }

        @Override
        protected final int sizeOf(String key, Bitmap value) {
            // Uses the same KB unit as maxSize. Integer division counts a bitmap under 1024 bytes
            // as 0.
            return value.getByteCount() / 1024;
        }
    }
}
