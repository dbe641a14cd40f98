package unnamed;

import android.app.Application;

import com.ys.devicemgr.DeviceManager;

/**
 * What the app hands the device manager: a server domain stored with a device is reached at the
 * address it resolves to (cached), or as it is when it can't be resolved.
 */
public final class DeviceManagerDelegate implements DeviceManager.InitParam {
    private final Application application;

    public DeviceManagerDelegate(Application application) {
        this.application = application;
    }

    @Override
    public String resolveDomain(String domain) {
        String address = HostResolver.resolve(domain, true);
        return address != null ? address : domain;
    }
}
