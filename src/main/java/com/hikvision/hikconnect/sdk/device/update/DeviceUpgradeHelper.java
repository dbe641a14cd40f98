/*
 * Runs firmware upgrades on a cached thread pool, one task per job. startUpgrade files the job
 * under the device serial and runs upgrade, which checks the package, logs in, starts the SDK
 * upgrade and polls its state every 500 ms until a result comes. Once the upgrade handle is open,
 * every exit closes it and logs out. The listener hears the final state once, unless cancel
 * flagged the job first.
 */
package com.hikvision.hikconnect.sdk.device.update;

import android.text.TextUtils;

import com.hikvision.hikconnect.sdk.util.MD5Util;
import com.hikvision.netsdk.HCNetSDK;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AppManager;
import unnamed.DeviceItem;
import unnamed.Logger;

/**
 * Sends a downloaded firmware package to a device through the device SDK and follows the upgrade
 * until the device took it. The listener hears 1 when it did, 3 when it failed; the job's
 * errorCode then tells why: ERROR_LOGIN, ERROR_BAD_PACKAGE (the package is to be downloaded
 * again), ERROR_UPGRADE.
 */
public class DeviceUpgradeHelper {

    private static final String TAG = "DeviceUpgradeHelper";
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAILED = 3;

    public static final int ERROR_LOGIN = 3901;
    public static final int ERROR_BAD_PACKAGE = 3902;
    public static final int ERROR_UPGRADE = 3903;

    private static final long POLL_INTERVAL_MS = 500;

    public interface UpgradeListener {
        void onStateChanged(int state);
    }

    /** One upgrade: the device, the package file and its MD5; progress in percent. */
    public static class UpgradeJob {
        public final DeviceItem device;
        public final File file;
        public final String md5;
        final UpgradeListener listener;
        /**
         * Written by the worker thread and read by others, hence volatile; it keeps the last
         * non-negative value the SDK reported.
         */
        public volatile int progress;
        public volatile int errorCode;
        /**
         * Set by cancel on another thread; the poll loop checks it before each sleep.
         */
        volatile boolean cancelled;

        public UpgradeJob(DeviceItem device, File file, String md5, UpgradeListener listener) {
            this.device = device;
            this.file = file;
            this.md5 = md5;
            this.listener = listener;
        }
    }

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, UpgradeJob> jobs = new ConcurrentHashMap<>();

    public void startUpgrade(final UpgradeJob job) {
        jobs.put(job.device.getDeviceSerial(), job);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                int state = upgrade(job);
                // The two-argument remove drops the entry only if it still maps to this job, so a
                // newer job filed under the same serial stays.
                jobs.remove(job.device.getDeviceSerial(), job);
                if (!job.cancelled) {
                    job.listener.onStateChanged(state);
                }
            }
        });
    }

    /** Stops following the device's upgrade; its listener hears nothing more. */
    public void cancel(DeviceItem device) {
        // The flag stops the poll loop at its next turn and keeps the listener silent; the worker
        // still closes the handle and logs out.
        UpgradeJob job = jobs.remove(device.getDeviceSerial());
        if (job != null) {
            job.cancelled = true;
        }
    }

    private int fail(UpgradeJob job, int errorCode) {
        job.errorCode = errorCode;
        return STATE_FAILED;
    }

    private int upgrade(UpgradeJob job) {
        // A missing file fails as a bad package; an empty md5 skips the checksum, which is
        // compared ignoring case.
        if (job.file == null || !job.file.isFile()
                || (!TextUtils.isEmpty(job.md5) && !job.md5.equalsIgnoreCase(MD5Util.getFileMD5(job.file)))) {
            return fail(job, ERROR_BAD_PACKAGE);
        }
        DeviceItem device = job.device;
        if (device.login() < 0) {
            return fail(job, ERROR_LOGIN);
        }
        // Uses the app's own SDK instance when one is set, else the library's singleton.
        HCNetSDK sdk = AppManager.getInstance().netSdk != null ? AppManager.getInstance().netSdk : HCNetSDK.getInstance();
        int handle = sdk.NET_DVR_Upgrade(device.getLoginID(), job.file.getAbsolutePath());
        // A negative handle means the SDK refused; the try below is not reached, so the logout is
        // done here.
        if (handle < 0) {
            Logger.warn(TAG, device.getDeviceSerial() + " upgrade refused: " + sdk.NET_DVR_GetLastError());
            device.logout();
            return fail(job, ERROR_UPGRADE);
        }
        try {
            while (!job.cancelled) {
                Thread.sleep(POLL_INTERVAL_MS);
                int state = sdk.NET_DVR_GetUpgradeState(handle);
                int progress = sdk.NET_DVR_GetUpgradeProgress(handle);
                // A negative progress is skipped, so the last value stays.
                if (progress >= 0) {
                    job.progress = progress;
                }
                switch (state) {
                    case HCNetSDK.UPGRADE_STATE_RUNNING:
                        break;
                    case HCNetSDK.UPGRADE_STATE_SUCCESS:
                        job.progress = 100;
                        return STATE_SUCCESS;
                    case HCNetSDK.UPGRADE_STATE_BAD_PACKAGE:
                        return fail(job, ERROR_BAD_PACKAGE);
                    // Any other state ends the upgrade as a plain failure.
                    default:
                        return fail(job, ERROR_UPGRADE);
                }
            }
            // Reached only after cancel: errorCode stays unset and the listener is not called.
            return STATE_FAILED;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return fail(job, ERROR_UPGRADE);
        } finally {
            // Runs on every exit from the polling, success included.
            sdk.NET_DVR_CloseUpgradeHandle(handle);
            device.logout();
        }
    }
}
