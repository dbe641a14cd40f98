package unnamed;

import com.hikvision.netsdk.ExceptionCallBack;

/**
 * Logs the exceptions the device network SDK reports (a dropped link, a failed reconnect ...).
 */
public final class NetSdkExceptionCallback implements ExceptionCallBack {
    private static final String TAG = "NetSdkException";
    private final AppManager manager;

    public NetSdkExceptionCallback(AppManager manager) {
        this.manager = manager;
    }

    @Override
    public void fExceptionCallBack(int type, int userId, int handle) {
        Logger.info(TAG, "exception type 0x" + Integer.toHexString(type) + ", user " + userId + ", handle " + handle);
    }
}
