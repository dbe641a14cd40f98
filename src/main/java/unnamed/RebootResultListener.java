/*
 * Carries one device's reboot-wait result back into its UpgradeTask. A finished reboot sets
 * STATE_UPGRADE_REBOOTED and a timeout sets STATE_REBOOT_TIMEOUT, and each is followed by an event
 * and a status log.
 */
package unnamed;

import com.hikvision.hikconnect.sdk.device.update.DeviceRebootHelper;
import com.ys.yslog.YsLog;

final class RebootResultListener implements DeviceRebootHelper.RebootListener {

    final UpgradeTask task;
    final DeviceItem device;
    final DeviceUpgradeManager manager;

    RebootResultListener(final DeviceUpgradeManager manager, final UpgradeTask task, final DeviceItem device) {
        this.manager = manager;
        this.task = task;
        this.device = device;
    }

    @Override
    public void onRebootFinished() {
        // The error code stored here is REBOOT_CHECK_TIMEOUT_FAIL, and buildStatus reports it
        // unchanged.
        task.setState(DeviceUpgradeManager.STATE_UPGRADE_REBOOTED, DeviceUpgradeManager.REBOOT_CHECK_TIMEOUT_FAIL);
        DeviceUpgradeManager.postTaskEvent(device.getDeviceSerial(), task);
        YsLog.log(task.buildStatus());
    }

    @Override
    public void onRebootTimeout() {
        task.setState(DeviceUpgradeManager.STATE_REBOOT_TIMEOUT, DeviceUpgradeManager.REBOOT_TIMEOUT_FAIL);
        DeviceUpgradeManager.postTaskEvent(device.getDeviceSerial(), task);
        YsLog.log(task.buildStatus());
    }
}
