/*
 * Drives firmware upgrades through a per-device state machine. checkUpdate finds whether a package
 * exists, startDownload fetches it into a local cache, and startUpgrade pushes it to the device
 * and then waits for the reboot. Each device has one UpgradeTask, kept in a local or remote map by
 * serial, and each state change is posted on the EventBus as a copy of that task. Network and
 * device work runs on a shared fixed thread pool, and callbacks from the downloader and upgrade
 * helper move the task on. A database listener reruns checkUpdate when device records change,
 * while cancelTask and removeDevice roll tasks back or drop them.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.hikconnect.sdk.constant.Config;
import com.hikvision.hikconnect.sdk.constant.Constant;
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx;
import com.hikvision.hikconnect.sdk.device.update.DeviceRebootHelper;
import com.hikvision.hikconnect.sdk.device.update.DeviceUpgradeHelper;
import com.hikvision.hikconnect.sdk.pre.http.api.DeviceUpdateApi;
import com.hikvision.hikconnect.sdk.pre.http.bean.device.update.DeviceUpdatePackageResp;
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory;
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt;
import com.hikvision.hikconnect.sdk.pre.model.device.update.DeviceUpdatePackageInfo;
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException;
import com.hikvision.hikconnect.sdk.util.StorageUtils;
import com.moblie.deviceupdate.DeviceUpdate;
import com.moblie.deviceupdate.entity.DeviceInfoForUpdate;
import com.ys.devicemgr.model.DeviceInfo;
import com.ys.ezdatasource.db.DbListener;
import com.ys.ezdatasource.db.DbManager;
import com.ys.yslog.YsLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class DeviceUpgradeManager {
    private static final String TAG = "cfq";
    // key: serial
    private Map<String, UpgradeTask> remoteTasks = new HashMap<>();
    /**
     * Tasks of devices whose isLocal() is true. getTaskMap picks between this map and remoteTasks,
     * so one serial can hold two separate tasks.
     */
    private Map<String, UpgradeTask> localTasks = new HashMap<>();
    private static String reflectTablePath = "";
    /**
     * Directory of the package cache, built from the storage path when the class loads;
     * initPackageStorage creates the UpdatePackageCache on it when first needed.
     */
    private static String updatePackageDir = LocalInfo.getInstance().storagePath + "/UpdatePackage/";
    private DeviceUpdate deviceUpdater = DeviceUpdate.getInstance();
    /**
     * Flattened list of model-and-version strings used by indexing. It is null until a fetch
     * succeeds, so a failed fetch is retried by the next indexing run. It is static and shared by
     * every task.
     */
    private static List<String> supportedModels = null;
    private ResumableFileDownloader downloader;
    /**
     * Package lookups go through the default client, while the model list for indexing comes from
     * updateApiAlt on the public client.
     */
    private DeviceUpdateApi updateApi = RetrofitFactory.getDefaultRetrofit().create(DeviceUpdateApi.class);
    private DeviceUpdateApi updateApiAlt = RetrofitFactory.getPublicRetrofit().create(DeviceUpdateApi.class);
    /**
     * Created lazily by initPackageStorage. startUpgrade reads it without initialising it, relying
     * on an earlier check or download in this process.
     */
    private UpdatePackageCache packageStorage;

    /**
     * Pool size is the larger of 5 and cores plus one, e.g. 9 threads on 8 cores and 5 on 2 cores.
     * It runs checks and download setup and is also handed to the reboot helper.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(Math.max(5, Constant.CPU_CORES + 1));
    private static DeviceUpgradeManager instance;
    private DeviceUpgradeHelper upgradeHelper;
    DeviceRebootHelper rebootHelper;

    private DeviceUpgradeManager() {

        // The downloader is set to a single thread with 15000 for both the connect and read
        // timeouts.
        ResumableFileDownloader.DownloadConfig config = new ResumableFileDownloader.DownloadConfig(LocalInfo.getInstance().context);
        config.threadCount = 1;
        config.connectTimeout = 15000;
        config.readTimeout = 15000;
        if (config.threadCount <= 0) {
            config.threadCount = 3;
        }
        downloader = new ResumableFileDownloader(config);
        upgradeHelper = new DeviceUpgradeHelper();
        rebootHelper = new DeviceRebootHelper(executor);

        // The constructor only runs through the singleton, so this listener is registered once.
        // Each changed device record is wrapped as a DeviceInfoEx and checked again; deletions are
        // ignored here.
        DbManager.addListener(DeviceInfo.class,
                new DbListener<DeviceInfo>() {
                    @Override
                    public void onChanged(List<DeviceInfo> value) {
                        for (DeviceInfo deviceInfo : value) {
                            DeviceItem item = new DeviceInfoExt(deviceInfo)
                                    .getDeviceInfoEx();
                            DeviceUpgradeManager.this.checkUpdate(item);
                        }
                    }

                    @Override
                    public void onDeleted(List<DeviceInfo> value) {
                    }
                });

    }

    /**
     * Double-checked creation under the class lock, so concurrent first calls build one manager
     * and register the database listener once.
     */
    public static DeviceUpgradeManager getInstance() {
        if (instance == null) {
            synchronized (DeviceUpgradeManager.class) {
                if (instance == null) {
                    instance = new DeviceUpgradeManager();

                }
            }
        }
        return instance;
    }

    /**
     * Looks the task up without creating it, and returns null when the device was never checked or
     * has been removed.
     */
    public final UpgradeTask getTask(String serial, boolean isLocal) {
        return getTaskMap(isLocal).get(serial);
    }

    /**
     * Synchronized on the manager, so two threads checking the same device cannot put two tasks
     * under one serial. A new task keeps the DeviceItem it was created with.
     */
    final synchronized UpgradeTask getOrCreateTask(DeviceItem deviceItem) {
        Map<String, UpgradeTask> taskMap = getTaskMap(deviceItem.isLocal());
        UpgradeTask ut = taskMap.get(deviceItem.getDeviceSerial());
        if (ut == null) {
            ut = new UpgradeTask(deviceItem);
            taskMap.put(deviceItem.getDeviceSerial(), ut);
        }
        return ut;
    }

    private Map<String, UpgradeTask> getTaskMap(boolean isLocal) {
        if (isLocal) {
            return localTasks;
        }
        return remoteTasks;
    }

    /**
     * Starts or reports an update check, and the task state decides whether anything runs. An idle
     * remote device first goes through indexing against the model list. Local devices and tasks in
     * NEW_VERSION or CHECK_FAIL go straight to a device check, which needs a login id other than
     * -1.
     */
    public final void checkUpdate(final DeviceItem deviceItem) {
        // In SDK mode the whole feature is off unless upgrades are enabled.
        if (Config.IS_SDK_MODE && !Config.SUPPORT_UPGRADE) {
            return;
        }
        Logger.log(TAG, "checkUpdate " + deviceItem.getDeviceSerial());

        final UpgradeTask ut = getOrCreateTask(deviceItem);
        final DeviceItem deviceInfoEx = deviceItem;
        if (ut.getState() == STATE_IDLE || ut.getState() == STATE_NEW_VERSION
                || ut.getState() == STATE_CHECK_FAIL) {
            /**
             * 当检测到错误为没有最新版本的时候，就不要再去检测了
             */
            if(ut.getState() == STATE_CHECK_FAIL && ut.errorCode == UPGRADE_ERROR_NO_UPDATE){
                // Posting the unchanged task lets subscribers show the earlier no-update result
                // again.
                postTaskEvent(deviceItem.getDeviceSerial(), ut);
                return;
            }
            // Cleared so that a package from an earlier check cannot survive a check that now
            // fails.
            ut.packageInfo = null;

            if (!ut.isLocal() && ut.getState() == STATE_IDLE) {
                // 索引固件名称和设备型号
                ut.setState(STATE_INDEXING, 0);
            } else {
                // Without a login id the device cannot be queried, so the call returns with the
                // state unchanged and no event.
                if (deviceInfoEx.getLoginID() == -1) {
                    return;
                }
                ut.setState(STATE_CHECKING, 0);
            }
        } else if(ut.getState() == STATE_UPDATE_AVAILABLE){
            postTaskEvent(deviceItem.getDeviceSerial(), ut);
            return;
        } else {
            // All remaining states return without change: indexing, checking, and every download,
            // upgrade and reboot state.
            return;
        }
        // The new INDEXING or CHECKING state is published before the background work starts.
        postTaskEvent(deviceItem.getDeviceSerial(), ut);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Indexing never contacts the device. It only moves the task to NEW_VERSION when
                // the model and version text appears in the server list, and it returns without
                // going on to a device check.
                if (ut.getState() == STATE_INDEXING) {
                    // Loaded once under the manager lock; indexing runs that arrive at the same
                    // time wait, then reuse the same list.
                    if (supportedModels == null) {
                        synchronized (DeviceUpgradeManager.this) {
                            if (supportedModels == null) {
                                try {
                                    List<String> mds = new ArrayList<>();
                                    JsonObject deviceModelsRes = updateApiAlt.getDeviceUpdateInfo()
                                            .execute();
                                    // The response's list field holds arrays of strings that are
                                    // flattened in order, e.g. [[a],[b,c]] becomes a, b, c.
                                    JsonArray deviceModels = deviceModelsRes.getAsJsonArray("list");

                                    for (int i = 0; i < deviceModels.size(); i++) {
                                        JsonArray models = deviceModels.get(i).getAsJsonArray();
                                        for (int j = 0; j < models.size(); j++) {
                                            String model = models.get(j).getAsString();
                                            mds.add(model);
                                        }
                                    }

                                    supportedModels = mds;
                                } catch (YSNetSDKException e) {
                                    Logger.logException(TAG, e);
                                }
                            }
                        }
                    }
                    // The cast requires each item that reaches indexing to be a DeviceInfoEx,
                    // which is what the database listener supplies.
                    DeviceInfoEx device = (DeviceInfoEx) deviceInfoEx;
                    if (supportedModels != null && !TextUtils.isEmpty((((DeviceInfoEx) deviceInfoEx).getFullModel()))
                            && !TextUtils.isEmpty((((DeviceInfoEx) deviceInfoEx).getVersion()))) {
                        // Example: model X with version V1.2 build 100 gives the query X V1.2 100,
                        // since only the text " build" is removed.
                        String queryText = device.getFullModel() + " "
                                + device.getVersion().replace(" build", "");
                        Logger.log(TAG, "device serial=" + deviceInfoEx.getDeviceSerial()
                                + " updateText=" + queryText);
                        // With no match the task stays in INDEXING and no event is posted, so a
                        // later checkUpdate returns early for it.
                        if (supportedModels.contains(queryText)) {
                            ut.setState(STATE_NEW_VERSION,0);
                            postTaskEvent(deviceItem.getDeviceSerial(), ut);
                        }
                    }
                    return;
                }
                // The cache must exist before a found package can be downloaded or deleted.
                initPackageStorage();
                Logger.log(TAG, "checkUpdate begin " + deviceInfoEx.getDeviceSerial());
                int hcpCode = 0;
                // A port of -1 is fetched first, and a failed fetch ends the check before any
                // login.
                if (deviceInfoEx.getHttpPort() == -1) {
                    if (!deviceInfoEx.requestHttpPort()) {
                        hcpCode = UPGRADE_ERROR_UPDATE_FAIL;
                    }
                }
                /**
                 * 请求HTTP端口失败
                 */
                if (hcpCode > 0) {
                    ut.setState(STATE_CHECK_FAIL, hcpCode);
                    postTaskEvent(deviceItem.getDeviceSerial(), ut);
                    return;
                }
                // The update library receives the device's login id, LAN port, LAN address and
                // full serial.
                DeviceInfoForUpdate ed = new DeviceInfoForUpdate(deviceInfoEx.getLoginID(), deviceInfoEx.getLocalHttpPort(), deviceInfoEx.getLocalDeviceIp(),deviceInfoEx.getFullSerial());
                String hostName = LocalInfo.getInstance().getServerUrl(false, true).substring("https://".length());
                deviceUpdater.configServerHostName(hostName);
                Logger.log(TAG, "hostName " + hostName);
                // Login comes after the port step and is paired with the logout at the end of this
                // run.
                deviceInfoEx.login();
                deviceUpdater.loadReflectTable(reflectTablePath);

                // Only a result of 1 leads to a server query, using the firmware code and short
                // serial read back from ed. That becomes 2 when a package with a URL is returned,
                // 0 when none is, and -1 on a network exception.
                int code = deviceUpdater.checkDeviceUpdateState(ed);
                ut.version = ed.getDeviceType();
                String fwCode = null;
                String models = null;
                if (code == 1) {
                    fwCode = ed.getFirmwareCode();
                    models = ed.getDeviceShortSerialNo();
                }
                DeviceUpdatePackageInfo packageInfo = null;
                if (code == 1) {
                    try {
                        DeviceUpdatePackageResp newPackage = updateApi.getDeviceUpdatePackage(fwCode, models).execute();
                        if (newPackage != null && newPackage.packageInfo != null && !TextUtils.isEmpty(newPackage.packageInfo.getPackageUrl())) {
                            packageInfo = newPackage.packageInfo;
                            code = 2;
                            Logger.log(TAG, deviceInfoEx.getDeviceSerial() + " url:" + newPackage.packageInfo.getPackageUrl()
                                    + " local:" + newPackage.packageInfo.getLocalFileName() + " md5:" + newPackage.packageInfo.getMd5());
                        } else {
                            code = 0;
                        }
                    } catch (YSNetSDKException ex) {
                        Logger.logException(TAG, ex);
                        code = -1;
                    }
                }

                // Maps the final code to an error code: -2 is invalid parameter, -1 network, 0 no
                // update and 2 new version. Any other value, such as 3, falls back to the network
                // error.
                int errorCode = UPGRADE_ERROR_NET;
                if (code == -2) {
                    errorCode = UPGRADE_ERROR_INVALID_PARAM;
                } else if (code == -1) {
                    errorCode = UPGRADE_ERROR_NET;
                } else if (code == 0) {
                    errorCode = UPGRADE_ERROR_NO_UPDATE;
                } else if (code == 2) {
                    errorCode = UPGRADE_ERROR_NEW_VERSION;
                }


                // Stays null unless a package with a URL was found, and startDownload reads it
                // from here.
                ut.packageInfo = packageInfo;
                if (errorCode == UPGRADE_ERROR_NEW_VERSION) {

                    ut.setState(STATE_UPDATE_AVAILABLE, errorCode);
                    postTaskEvent(deviceItem.getDeviceSerial(), ut);

                    YsLog.log(ut.buildStatus());

                    // With the preference on, the download starts at once with withUpgrade true,
                    // so no upgrade follows the download automatically.
                    if (AppPreferences.AUTO_DOWNLOAD_UPGRADE_PACKAGE.get() == true) {
                        startDownload(deviceItem, true);

                    }
                } else {
                    // A stored NO_UPDATE result makes later checkUpdate calls stop early with a
                    // repost.
                    ut.setState(STATE_CHECK_FAIL, errorCode);
                    postTaskEvent(deviceItem.getDeviceSerial(), ut);
                    YsLog.log(ut.buildStatus());
                }
                // Reached only by runs that logged in; the port-failure path returned before
                // login.
                deviceItem.logout();
            }
        });
    }

    /**
     * Double-checked on the class lock, which is separate from the instance lock of
     * getOrCreateTask, so the cache is built once.
     */
    private void initPackageStorage() {
        if (packageStorage == null) {
            synchronized (DeviceUpgradeManager.class) {
                if (packageStorage == null) {
                    packageStorage = new UpdatePackageCache(updatePackageDir);
                }
            }
        }
    }

    /**
     * Starts or restarts the download for a task whose check found a package. A finished download
     * is only posted again, and other states are ignored. When withUpgrade is false, a successful
     * download goes straight into startUpgrade. checkUpdate and resumeDownloads pass true, so
     * their downloads stop at DOWNLOAD_SUCCESS.
     */
    public final void startDownload(final DeviceItem deviceItem, final boolean withUpgrade) {
        final UpgradeTask ut = getOrCreateTask(deviceItem);
        switch (ut.getState()) {
            case STATE_UPDATE_AVAILABLE:
                // fall through
            case STATE_DOWNLOADING:

                // fall through
            case STATE_DOWNLOAD_FAIL:
                // Drops the old download handle, so getProgress returns 0 until the new download
                // is registered.
                ut.downloadTask = null;
                ut.setState(STATE_DOWNLOADING, 0);
                postTaskEvent(deviceItem.getDeviceSerial(), ut);
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The space checks run on the worker thread and end in DOWNLOAD_FAIL, a
                        // state that a later call may restart.
                        if (!StorageUtils.isStorageAvailable()) {
                            ut.setState(STATE_DOWNLOAD_FAIL, UPGRADE_ERROR_NOT_ENOUGH_SPACE);
                            postTaskEvent(deviceItem.getDeviceSerial(), ut);
                            YsLog.log(ut.buildStatus());
                            return;
                        }
                        DeviceUpdatePackageInfo packageInfo = ut.packageInfo;
                        // Requires more than 100 MiB (104,857,600 bytes) free; exactly that amount
                        // already fails.
                        if (StorageUtils.getAvailableSize() <= 100L * 1024 * 1024) {
                            ut.setState(STATE_DOWNLOAD_FAIL, UPGRADE_ERROR_LOW_SPACE);
                            postTaskEvent(deviceItem.getDeviceSerial(), ut);
                            YsLog.log(ut.buildStatus());
                            return;
                        }
                        DeviceUpgradeManager.this.initPackageStorage();
                        // The cache is asked for a file of the declared package size, and a null
                        // result is reported as lack of space.
                        File localFile = DeviceUpgradeManager.this.packageStorage.createFile(
                                packageInfo.getLocalFileName(), packageInfo.getPackageSize());
                        if (localFile == null) {
                            ut.setState(STATE_DOWNLOAD_FAIL, UPGRADE_ERROR_NOT_ENOUGH_SPACE);
                            postTaskEvent(deviceItem.getDeviceSerial(), ut);
                            return;
                        }
                        // The returned handle is kept on the task so that cancelTask can stop the
                        // download and getProgress can read its size. The inverse of withUpgrade
                        // is passed as the downloader's last argument.
                        ut.downloadTask = DeviceUpgradeManager.this.downloader.download(
                                packageInfo.getPackageUrl(), localFile, packageInfo.getMd5(),
                                new ResumableFileDownloader.DownloadListener() {
                                    @Override
                                    public void onStateChanged(int state) {
                                        switch (state) {
                                            case ResumableFileDownloader.STATE_SUCCESS:
                                                ut.setState(STATE_DOWNLOAD_SUCCESS, DOWNLOAD_SUCCESS);
                                                postTaskEvent(deviceItem.getDeviceSerial(), ut);
                                                YsLog.log(ut.buildStatus());
                                                if (!withUpgrade) {
                                                    DeviceUpgradeManager.this.startUpgrade(deviceItem);
                                                }
                                                break;
                                            case ResumableFileDownloader.STATE_DOWNLOADING:
                                                ut.setState(STATE_DOWNLOADING, 0);
                                                postTaskEvent(deviceItem.getDeviceSerial(), ut);
                                                break;
                                            // Waiting for Wi-Fi keeps the task in DOWNLOADING,
                                            // with error code 2903 as the only difference
                                            // subscribers see.
                                            case ResumableFileDownloader.STATE_WAIT_WIFI:
                                                ut.setState(STATE_DOWNLOADING, 2903);
                                                postTaskEvent(deviceItem.getDeviceSerial(), ut);
                                                break;
                                            case ResumableFileDownloader.STATE_NETWORK_ERROR:
                                                ut.setState(STATE_DOWNLOAD_FAIL, DOWNLOAD_ERROR_NET);
                                                postTaskEvent(deviceItem.getDeviceSerial(), ut);
                                                YsLog.log(ut.buildStatus());
                                                break;
                                            case ResumableFileDownloader.STATE_ERROR:
                                                ut.setState(STATE_DOWNLOAD_FAIL, DOWNLOAD_ERROR_EXCEPTION);
                                                postTaskEvent(deviceItem.getDeviceSerial(), ut);
                                                YsLog.log(ut.buildStatus());
                                                break;
                                        }
                                    }
                                }, !withUpgrade);
                    }
                });
                break;
            // A finished package is posted again instead of being fetched twice.
            case STATE_DOWNLOAD_SUCCESS:
                postTaskEvent(deviceItem.getDeviceSerial(), ut);
                break;
        }
    }

    /**
     * Restarts only tasks still at UPDATE_AVAILABLE in both maps, without a following upgrade;
     * failed downloads are not retried here.
     */
    public final void resumeDownloads() {
        for (UpgradeTask task : remoteTasks.values()) {
            if (task.state == STATE_UPDATE_AVAILABLE) {
                startDownload(task.device, true);
            }
        }
        for (UpgradeTask task : localTasks.values()) {
            if (task.state == STATE_UPDATE_AVAILABLE) {
                startDownload(task.device, true);
            }
        }
    }

    /**
     * Cancels every known task; the tasks stay in their maps, so getTask still finds them.
     */
    public final void stopAll() {
        for (UpgradeTask task : remoteTasks.values()) {
            cancelTask(task.device);
        }
        for (UpgradeTask task : localTasks.values()) {
            cancelTask(task.device);
        }
    }

    /**
     * Pushes a downloaded package to the device, starting from DOWNLOAD_SUCCESS or an earlier
     * UPGRADE_FAIL. An upgraded task is only posted again, and other states are ignored.
     * packageStorage and packageInfo must already be set, as they are after a successful download.
     */
    public final void startUpgrade(final DeviceItem deviceItem) {
        final UpgradeTask ut = getOrCreateTask(deviceItem);
        switch (ut.getState()) {
            case STATE_DOWNLOAD_SUCCESS:
                // fall through
            case STATE_UPGRADE_FAIL:
                ut.upgradeTask = null;
                ut.setState(STATE_UPGRADING, UPGRADE_BEGIN);
                postTaskEvent(deviceItem.getDeviceSerial(), ut);
                YsLog.log(ut.buildStatus());
                // The job is stored on the task in the same expression, so cancelTask and
                // getUpgradeProgress can see it before the helper reports back.
                upgradeHelper.startUpgrade(ut.upgradeTask = new DeviceUpgradeHelper.UpgradeJob(deviceItem,
                        packageStorage.getFile(ut.packageInfo.getLocalFileName()),
                        ut.packageInfo.getMd5(), new DeviceUpgradeHelper.UpgradeListener() {
                    @Override
                    public void onStateChanged(int state) {
                        switch (state) {
                            // State 1 is handled as success. The task moves to UPGRADE_SUCCESS,
                            // then to WAIT_REBOOT while the reboot helper waits, and the result
                            // arrives in RebootResultListener.
                            case 1:
                                ut.setState(STATE_UPGRADE_SUCCESS, UPGRADE_SUCCESS);

                                postTaskEvent(deviceItem.getDeviceSerial(), ut);
                                // wait for the device to reboot
                                UpgradeTask rebootTask = DeviceUpgradeManager.this.getOrCreateTask(deviceItem);
                                // Reads the task back from the map. If a reboot result has already
                                // set timeout or rebooted, that result is posted instead of
                                // waiting again.
                                if (rebootTask.state == STATE_UPGRADE_SUCCESS) {
                                    rebootTask.setState(STATE_UPGRADE_WAIT_REBOOT, 0);
                                    postTaskEvent(deviceItem.getDeviceSerial(), rebootTask);
                                    DeviceRebootHelper helper = DeviceUpgradeManager.this.rebootHelper;
                                    helper.executor.execute(new DeviceRebootHelper.RebootWait(helper, deviceItem,
                                            new RebootResultListener(DeviceUpgradeManager.this, rebootTask, deviceItem)));
                                } else if (rebootTask.state == STATE_REBOOT_TIMEOUT
                                        || rebootTask.state == STATE_UPGRADE_REBOOTED) {
                                    postTaskEvent(deviceItem.getDeviceSerial(), rebootTask);
                                }
                                YsLog.log(ut.buildStatus());
                                // The package file is deleted only when no other task refers to
                                // the same file name.
                                DeviceUpgradeManager.this.deleteUnusedPackage(deviceItem);
                                break;
                            // State 3 is failure, and the job's error code is published with it.
                            case 3:
                                int errorCode = ut.upgradeTask.errorCode;
                                ut.setState(STATE_UPGRADE_FAIL, errorCode);
                                postTaskEvent(deviceItem.getDeviceSerial(), ut);
                                YsLog.log(ut.buildStatus());
                                // For error code 3902 the task goes back to UPDATE_AVAILABLE
                                // without a new event. Subscribers keep the failure they were
                                // sent, and the next startDownload begins a new download.
                                if (errorCode == 3902) {
                                    ut.setState(STATE_UPDATE_AVAILABLE,
                                            UPGRADE_ERROR_NEW_VERSION);
                                }
                                break;
                        }
                    }
                }));
                break;
            case STATE_UPGRADE_SUCCESS:
                postTaskEvent(deviceItem.getDeviceSerial(), ut);
                break;
        }
    }

    /**
     * Stops whatever is running for the device's task and rolls a download or upgrade back to
     * UPDATE_AVAILABLE, posting no event. A device with no task is ignored.
     */
    public final void cancelTask(DeviceItem deviceItem) {
        UpgradeTask ut = getTaskMap(deviceItem.isLocal()).get(deviceItem.getDeviceSerial());
        if (ut == null) {
            return;
        }

        switch (ut.getState()) {
            case STATE_DOWNLOADING:
                if (ut.downloadTask != null) {
                    DeviceUpgradeManager.this.downloader.cancel(ut.downloadTask);
                }
                break;
            case STATE_UPGRADING:
                upgradeHelper.cancel(deviceItem);
                break;
            case STATE_UPGRADE_WAIT_REBOOT:
                rebootHelper.cancel(deviceItem);
                break;
        }
        // Covers states 11 to 23, e.g. DOWNLOAD_SUCCESS (13) or UPGRADE_FAIL (22) return to
        // UPDATE_AVAILABLE. WAIT_REBOOT (31) keeps its state after its wait is cancelled.
        if (ut.state > STATE_UPDATE_AVAILABLE
                && ut.state < STATE_UPGRADE_WAIT_REBOOT){
            ut.setState(STATE_UPDATE_AVAILABLE, UPGRADE_ERROR_NEW_VERSION);

        }
    }

    /**
     * The package is cleaned up first because deleteUnusedPackage needs the task still in its map;
     * the task is then cancelled and removed.
     */
    public final void removeDevice(DeviceItem devname) {
        deleteUnusedPackage(devname);
        cancelTask(devname);
        UpgradeTask task = getTaskMap(devname.isLocal()).remove(devname.getDeviceSerial());
        if (task != null) {
            cancelTask(task.device);
        }
    }

    /**
     * 删除无用的安装包
     */
    public final synchronized void deleteUnusedPackage(DeviceItem deviceItem) {
        // Returns when the device has no task or its task has no package.
        UpgradeTask task = getTaskMap(deviceItem.isLocal()).get(deviceItem.getDeviceSerial());
        if (task == null) {
            return;
        }
        if (task == null || task.packageInfo == null) {
            return;
        }
        // check other devices
        for (Map.Entry<String, UpgradeTask> deviceTask : remoteTasks.entrySet()) {
            if (deviceItem.getDeviceSerial().equals(deviceTask.getKey())) {
                continue;
            }
            DeviceUpdatePackageInfo packageInfo = deviceTask.getValue().packageInfo;
            if (packageInfo == null) {
                continue;
            }
            if (task.packageInfo.getLocalFileName().equals(packageInfo.getLocalFileName())) {
                return;
            }
        }
        // check local device
        for (Map.Entry<String, UpgradeTask> deviceTask : localTasks.entrySet()) {
            if (deviceItem.getDeviceSerial().equals(deviceTask.getKey())) {
                continue;
            }
            DeviceUpdatePackageInfo packageInfo = deviceTask.getValue().packageInfo;
            if (packageInfo == null) {
                continue;
            }
            if (task.packageInfo.getLocalFileName().equals(packageInfo.getLocalFileName())) {
                return;
            }
        }
        // The cache is made ready before deleting, since this can run before any download in the
        // process.
        initPackageStorage();
        packageStorage.deleteFile(task.packageInfo.getLocalFileName());

    }

    /**
     * 升级状态
     */
    public static final int STATE_IDLE = 0;
    /**
     * Skipped by local devices: the model and version are matched against the server list before
     * any device check. State values fall into ranges: 0 to 5 for checking, 11 to 13 for download,
     * 21 to 23 for upgrade and 31 to 99 for reboot. buildStatus and cancelTask compare against
     * these ranges, so a new state must fit its range.
     */
    public static final int STATE_INDEXING = 1;
    /**
     * 发现新版本
     */
    public static final int STATE_NEW_VERSION = 2;
    /**
     * 正在检测新版本
     */
    public static final int STATE_CHECKING = 3;
    /**
     * 检测新版本失败，可重新检测
     */
    public static final int STATE_CHECK_FAIL = 4;
    /**
     * 有新版本，可下载
     */
    public static final int STATE_UPDATE_AVAILABLE = 5;
    /**
     * 正在下载过程中
     */
    public static final int STATE_DOWNLOADING = 11;
    /**
     * 下载失败，可再下载
     */
    public static final int STATE_DOWNLOAD_FAIL = 12;
    /**
     * 下载成功，可升级
     */
    public static final int STATE_DOWNLOAD_SUCCESS = 13;
    /**
     * 正在升级过程中
     */
    public static final int STATE_UPGRADING = 21;
    /**
     * 升级失败，可再升级
     */
    public static final int STATE_UPGRADE_FAIL = 22;
    /**
     * 升级成功
     */
    public static final int STATE_UPGRADE_SUCCESS = 23;
    /**
     * 等待重启
     */
    public static final int STATE_UPGRADE_WAIT_REBOOT = 31;
    /**
     * Set by RebootResultListener when the reboot wait times out; STATE_UPGRADE_REBOOTED is set
     * when the wait finishes.
     */
    public static final int STATE_REBOOT_TIMEOUT = 32;
    public static final int STATE_UPGRADE_REBOOTED = 99;

    // error code
    /**
     * 网络错误
     */
    public static final int UPGRADE_ERROR_NET = 1001;
    /**
     * 没有最新版本
     */
    public static final int UPGRADE_ERROR_NO_UPDATE = 1901;
    /**
     * 发现新版本，可进行升级
     */
    public static final int UPGRADE_ERROR_NEW_VERSION = 1000;
    /**
     * 参数错误
     */
    public static final int UPGRADE_ERROR_INVALID_PARAM = 1002;
    /**
     * 获取设备的HTTP端口错误
     */
    public static final int UPGRADE_ERROR_UPDATE_FAIL = 1999;

    /**
     * Used when free storage is 100 MiB or less.
     */
    public static final int UPGRADE_ERROR_LOW_SPACE = 2902;

    /**
     * 下载完成
     */
    public static final int DOWNLOAD_SUCCESS = 2000;
    /**
     * 下载出错
     */
    public static final int DOWNLOAD_ERROR_NET = 2001;
    /**
     * 下载异常
     */
    public static final int DOWNLOAD_ERROR_EXCEPTION = 2002;

    /**
     * 本地空闲空间不足
     */
    public static final int UPGRADE_ERROR_NOT_ENOUGH_SPACE = 2901;
    /**
     * 开始升级
     */
    public static final int UPGRADE_BEGIN = 3000;
    /**
     * 升级成功
     */
    public static final int UPGRADE_SUCCESS = 3100;

    /**
     * Error code stored with STATE_UPGRADE_REBOOTED when the reboot wait finishes;
     * REBOOT_TIMEOUT_FAIL goes with STATE_REBOOT_TIMEOUT.
     */
    public static final int REBOOT_CHECK_TIMEOUT_FAIL = 4000;
    public static final int REBOOT_TIMEOUT_FAIL = 4001;

    /**
     * Posts a copy, so subscribers on other threads get the state and error code as they were at
     * posting time. The copy is shallow, so the device, package and job objects are shared.
     */
    static void postTaskEvent(String deviceSerial,UpgradeTask task) {
        EventBus.getDefault().post(new RestartResultEvent(deviceSerial,task.copy()));
    }


    /**
     * Returns false for a null device or one without a task. It also replaces the task's stored
     * device with the given one, which resumeDownloads and stopAll later use.
     */
    public final boolean canUpdate(DeviceItem device) {
        if (device == null) {
            return false;
        }
        UpgradeTask task = getTask(device.getDeviceSerial(),device.isLocal());
        if(task ==null){
            return false;
        }
        task.device = device;
        switch (task.getState()) {
            case STATE_NEW_VERSION:
                // fall through
            case STATE_CHECKING:
                // fall through
            case STATE_CHECK_FAIL:
                // Check-phase states count only for remote devices.
                return !task.isLocal();
            case STATE_UPDATE_AVAILABLE:
                // fall through
            case STATE_UPGRADING:
                // fall through
            case STATE_UPGRADE_FAIL:
                // fall through
            case STATE_DOWNLOADING:
                // fall through
            case STATE_DOWNLOAD_FAIL:
                // fall through
            case STATE_DOWNLOAD_SUCCESS:
                return true;
            // Idle, indexing, upgrade success and the reboot states all return false.
            default:
                return false;
        }

    }

}
