/*
 * Holds the loader's settings, fixed once built: the Builder collects them and build() hands the
 * builder to the private constructor, which copies each value. Either disk cache left unset is
 * replaced by a default in its own folder under the app's cache directory, "uil-images" for images
 * and "uil-decrypted" for decrypted copies.
 */
package com.ys.universalimageloader.core;

import android.content.Context;

import com.ys.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.ys.universalimageloader.core.download.ImageDownloader;

import java.io.File;

/** The image loader's threads, disk caches and downloader. */
public final class ImageLoaderConfiguration {

    final Context context;
    final int threadPoolSize;
    final UnlimitedDiscCache diskCache;
    final UnlimitedDiscCache decryptDiskCache;
    final ImageDownloader downloader;

    private ImageLoaderConfiguration(Builder b) {
        context = b.context;
        threadPoolSize = b.threadPoolSize;
        // Defaults are created inside the constructor, so each build() without a cache set makes a
        // new cache object over the same folder.
        diskCache = b.diskCache != null ? b.diskCache
                : new UnlimitedDiscCache(new File(b.context.getCacheDir(), "uil-images"), null, null);
        decryptDiskCache = b.decryptDiskCache != null ? b.decryptDiskCache
                : new UnlimitedDiscCache(new File(b.context.getCacheDir(), "uil-decrypted"), null, null);
        // No default here: the downloader stays null unless imageDownloader was called.
        downloader = b.downloader;
    }

    public static final class Builder {
        private final Context context;
        private int threadPoolSize = 3;
        private UnlimitedDiscCache diskCache;
        private UnlimitedDiscCache decryptDiskCache;
        private ImageDownloader downloader;

        public Builder(Context context) {
            // Keeps the application context instead of the one passed in, so a configuration built
            // from an Activity does not hold on to that Activity.
            this.context = context.getApplicationContext();
        }

        public Builder threadPoolSize(int size) {
            // Clamped to at least 1, so threadPoolSize(0) or threadPoolSize(-4) gives 1; unset, it
            // stays 3.
            threadPoolSize = Math.max(1, size);
            return this;
        }

        /** Accepted for the callers that set it: each image is kept once, whatever its size. */
        public Builder denyCacheImageMultipleSizesInMemory() {
            return this;
        }

        public Builder diskCache(UnlimitedDiscCache cache) {
            diskCache = cache;
            return this;
        }

        /** Where decrypted copies of encrypted pictures are kept. */
        public Builder decryptDiskCache(UnlimitedDiscCache cache) {
            decryptDiskCache = cache;
            return this;
        }

        public Builder imageDownloader(ImageDownloader downloader) {
            this.downloader = downloader;
            return this;
        }

        public ImageLoaderConfiguration build() {
            return new ImageLoaderConfiguration(this);
        }
    }
}
