package unnamed;

import com.hikvision.hikconnect.sdk.app.BaseActivity;
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt;

/**
 * What a device-setting row holder gets from the screen that hosts it: the screen itself and the
 * device whose settings it shows.
 */
public interface HolderCallback {

    BaseActivity getActivity();

    DeviceInfoExt getDeviceInfoExt();

    /** The same device as getDeviceInfoExt. */
    default DeviceInfoExt getDeviceInfo() {
        return getDeviceInfoExt();
    }
}
