/*
 * Static entry points to the image cache: init prepares it from a context, and the two factories
 * build an ImageCacheEntry, the activity version using the activity's application context.
 */
package com.hikvision.hikconnect.sdk.piccache;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import unnamed.ImageCacheEntry;

/**
 *图片的缓存
 */
public class HCImageCache {

    /** Sets the picture cache up in the app's cache folder. */
    public static void init(Context context) {
        ImageCacheEntry.init(context);
    }

    public static ImageCacheEntry createImageCache(Context context) {
        return new ImageCacheEntry(context);
    }

    public static ImageCacheEntry createImageCache(FragmentActivity activity) {
        // Taking the application context keeps the cache entry from holding on to the activity
        // itself.
        return new ImageCacheEntry(activity.getApplicationContext());
    }
}
