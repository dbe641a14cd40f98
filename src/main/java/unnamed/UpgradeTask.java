/*
 * Holds one device's upgrade state and error code, the package found for it, and handles to its
 * running download and upgrade job. DeviceUpgradeManager changes it and posts shallow copies. It
 * also works out download and upgrade progress and a phase status for logging.
 */
package unnamed;

import android.text.TextUtils;

import com.hikvision.hikconnect.sdk.device.update.DeviceUpgradeHelper;
import com.hikvision.hikconnect.sdk.pre.model.device.update.DeviceUpdatePackageInfo;

import java.util.UUID;

public class UpgradeTask implements Cloneable {
    public int state = 0;
    public int errorCode = 0;

    DeviceItem device;
    public DeviceUpdatePackageInfo packageInfo;
    ResumableFileDownloader.DownloadTask downloadTask;
    String version;
    /**
     * A random UUID without dashes, 32 hex characters; copies share it, so every status of one
     * task carries the same id.
     */
    private String taskId;

    private static final String TAG = "cfp";
    DeviceUpgradeHelper.UpgradeJob upgradeTask;
    
    public UpgradeTask(DeviceItem deviceItem) {
        device = deviceItem;
        taskId = UUID.randomUUID().toString().replace("-","");
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return this.copy();
    }

    /**
     * 是否是本地设备
     */
    public final boolean isLocal() {
        return device.isLocal();
    }

    public final int getState() {
        return  state;
    }
    
    /**
     * 更新升级状态
     */
    public final void setState(final int state, int errorCode) {

        Logger.log(UpgradeTask.TAG, "setState serial=" + device.getDeviceSerial() + " state="
                + state + " rc=" + errorCode);
        this.state = state;
        this.errorCode = errorCode;
    }

    /**
     * Percentage of downloaded bytes over package size, multiplied before dividing in long
     * arithmetic; e.g. 25 MB of 100 MB gives 25. It is 0 until both the download handle and the
     * package exist.
     */
    public final int getProgress() {
        if (downloadTask != null && packageInfo != null) {
            long dp = (downloadTask.info.downloadedSize);
            long pkgSize = packageInfo.getPackageSize();
            int p = (int) (dp * 100 / pkgSize);
            return p;
        }
        return 0;
    }

    public final int getUpgradeProgress() {
        if (upgradeTask != null) {
            return upgradeTask.progress;
        }
        return 0;
    }

    /**
     * Maps the state to a phase: 1 for checking (states up to 5, with idle falling to the
     * default), 2 for download (11 to 13), 3 for upgrade (21 to 23) and 4 for reboot (31 to 99).
     * For example, state 12 gives 2.
     */
    public final UpgradeStatus buildStatus() {
        int status = 1;
        if (state > DeviceUpgradeManager.STATE_IDLE && state <= DeviceUpgradeManager.STATE_UPDATE_AVAILABLE) {
            status = 1;
        } else if (state >= DeviceUpgradeManager.STATE_DOWNLOADING && state <= DeviceUpgradeManager.STATE_DOWNLOAD_SUCCESS) {
            status = 2;
        } else if (state >= DeviceUpgradeManager.STATE_UPGRADING && state <= DeviceUpgradeManager.STATE_UPGRADE_SUCCESS) {
            status = 3;
        } else if (state >= DeviceUpgradeManager.STATE_UPGRADE_WAIT_REBOOT && state <= DeviceUpgradeManager.STATE_UPGRADE_REBOOTED) {
            status = 4;
        }

        return new UpgradeStatus(taskId,status,this.version,(packageInfo != null && !TextUtils.isEmpty(packageInfo.getFirmwareCode()))?packageInfo.getFirmwareCode():"",device.getDeviceSerial(),errorCode);
    }

    /**
     * A shallow field copy; since the class implements Cloneable, the null fallback is not
     * reached.
     */
    public final UpgradeTask copy()
    {
        try {
            return (UpgradeTask) super.clone();
        } catch (final CloneNotSupportedException e) {
        }
        return null;
    }

}
