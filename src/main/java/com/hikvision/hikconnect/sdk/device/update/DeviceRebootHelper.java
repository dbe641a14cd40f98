package com.hikvision.hikconnect.sdk.device.update;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import unnamed.DeviceItem;
import unnamed.Logger;

/**
 * Waits for a device to come back after the reboot that ends its upgrade: once it has had time to
 * go down, it tries to log in to the device until that works or the wait times out.
 */
public class DeviceRebootHelper {

    private static final String TAG = "DeviceRebootHelper";
    static final long FIRST_TRY_DELAY_MS = 5000;
    static final long RETRY_INTERVAL_MS = 5000;
    static final long TIMEOUT_MS = 3 * 60 * 1000;

    public interface RebootListener {
        void onRebootFinished();

        void onRebootTimeout();
    }

    /** The executor that the waits run on. */
    public final ExecutorService executor;
    private final Set<String> cancelled = ConcurrentHashMap.newKeySet();

    public DeviceRebootHelper(ExecutorService executor) {
        this.executor = executor;
    }

    /** Stops waiting for the device; its listener hears nothing more. */
    public void cancel(DeviceItem device) {
        cancelled.add(device.getDeviceSerial());
    }

    /** The wait for one device, to be run on the helper's executor. */
    public static final class RebootWait implements Runnable {
        private final DeviceRebootHelper helper;
        private final DeviceItem device;
        private final RebootListener listener;

        public RebootWait(DeviceRebootHelper helper, DeviceItem device, RebootListener listener) {
            this.helper = helper;
            this.device = device;
            this.listener = listener;
        }

        @Override
        public void run() {
            String serial = device.getDeviceSerial();
            helper.cancelled.remove(serial);
            long deadline = System.currentTimeMillis() + TIMEOUT_MS;
            long delay = FIRST_TRY_DELAY_MS;
            try {
                while (System.currentTimeMillis() + delay < deadline) {
                    Thread.sleep(delay);
                    delay = RETRY_INTERVAL_MS;
                    if (helper.cancelled.remove(serial)) {
                        return;
                    }
                    // The login of before the reboot is gone: log in anew.
                    device.logout();
                    if (device.login() >= 0) {
                        Logger.info(TAG, serial + " is back after its reboot");
                        listener.onRebootFinished();
                        return;
                    }
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            if (!helper.cancelled.remove(serial)) {
                listener.onRebootTimeout();
            }
        }
    }
}
