package com.hikvision.hikconnect.sdk.piccache;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import unnamed.ImageCacheEntry;

/**
 *图片的缓存
 */
public class HCImageCache {

    public static ImageCacheEntry createImageCache(Context context) {
        return new ImageCacheEntry(context);
    }

    public static ImageCacheEntry createImageCache(FragmentActivity activity) {
        // The cache entry receives the application context, not the activity itself.
        return new ImageCacheEntry(activity.getApplicationContext());
    }
}
