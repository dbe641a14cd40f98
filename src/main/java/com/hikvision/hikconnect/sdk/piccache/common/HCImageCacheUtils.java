/*
 * Static helpers for the picture cache: building a capture folder path and cache key from a device
 * serial, channel number and channel type, checking whether the caller is on the main thread, and
 * reading the app's display label.
 */
package com.hikvision.hikconnect.sdk.piccache.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.hikvision.hikconnect.sdk.util.StorageUtils;

import unnamed.ImageSource;

/**
 *图片工具类
 */
public class HCImageCacheUtils {

    /**
     * @deprecated 获取抓图保存路径
     */
    @Deprecated
    public static String getCaptureImagePath(Context context,
                                             ImageSource imageSource) {
        // The folder is the storage root, then the app label, then "CaptureImage". Serial "ABC",
        // channel 1 and type 2 give root/label/CaptureImage/ABC_1_2.
        String dirPath = StorageUtils.getRootPath()
                + "/"
                + getAppLabel(context)
                + "/" + "CaptureImage";
        dirPath = dirPath
                 + "/"
                + imageSource.getDeviceSerial() + "_"
                + imageSource.getChannelNo() + "_"
                + imageSource.getChannelType();
        return dirPath;
    }

    /**
     * Gives the same "serial_channel_type" text as the last segment of the capture path, so one
     * source always maps to one key.
     */
    public static String getCacheKey(ImageSource source){

        return source.getDeviceSerial() + "_"
                + source.getChannelNo() + "_"
                + source.getChannelType();
    }

    public static boolean isMainThread() {
        // The main looper is the one bound to the UI thread, so the two match only when called on
        // that thread.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * Looks up the label resource id in the package's own PackageInfo. Any exception is printed
     * and turned into a null return.
     */
    private synchronized static String getAppLabel(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(),0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
