/*
 * Boots the app process in one long onCreate sequence. It fills the shared AppManager with the
 * native SDK singletons and fills CommonInfo with client metadata. It then sets up image loading,
 * WorkManager, analytics, logging, push, the event bus and crash handling, and finally repairs
 * stored favorites and DDNS devices. Many steps read state that earlier steps set, such as
 * AppManager fields, LocalInfo paths and preferences, so the order matters. getInstance returns
 * the instance the constructor stores, initReactNative runs only when permissions allow, and a
 * NetworkChangeListener is attached to NetworkManager near the end.
 */
package com.hikvision.hikconnect.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.StrictMode;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieSyncManager;

import androidx.work.Configuration;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPerformance;
import com.flurry.android.nativecrash.FlurryNativeCrashModule;
import com.google.android.gms.common.GoogleApiAvailability;
import com.hc.CASClient.CASClient;
import com.hikvision.hikconnect.HikConnectEventBusIndex;
import com.hikvision.hikconnect.flow.control.share.FlowConfigurePreference;
import com.hikvision.hikconnect.push.AndroidpnReceiver;
import com.hikvision.hikconnect.push.EzPushReceiver;
import com.hikvision.hikconnect.push.api.IPushClientManager;
import com.hikvision.hikconnect.push.bean.PushType;
import com.hikvision.hikconnect.push.v2.HcPushReceiver;
import com.hikvision.hikconnect.reactnative.HcReactNativeManager;
import com.hikvision.hikconnect.sdk.arouter.reactnative.ReactBundleUpdateService;
import com.hikvision.hikconnect.sdk.common.NetworkManager;
import com.hikvision.hikconnect.sdk.constant.Config;
import com.hikvision.hikconnect.sdk.constant.Constant;
import com.hikvision.hikconnect.sdk.filesmgt.Image;
import com.hikvision.hikconnect.sdk.log.timeconsuming.TimeConsumingEzLogTools;
import com.hikvision.hikconnect.sdk.main.MyActivityLifecycleCallbacks;
import com.hikvision.hikconnect.sdk.main.PingWorker;
import com.hikvision.hikconnect.sdk.main.ReactExtendsLifecycleCallbacks;
import com.hikvision.hikconnect.sdk.piccache.HCImageCache;
import com.hikvision.hikconnect.sdk.pre.model.config.ServerInfo;
import com.hikvision.hikconnect.sdk.pre.model.user.UserInfo;
import com.hikvision.hikconnect.sdk.util.SadpUtils;
import com.hikvision.hikconnect.sdk.util.Utils;
import com.hikvision.netsdk.HCNetSDK;
import com.elvoro.iVMS.base.constant.DeviceConstant;
import com.elvoro.iVMS.entity.LocalDevice;
import com.moblie.deviceupdate.DeviceUpdate;
import com.ys.devicemgr.DeviceManager;
import com.ys.ezdatasource.EZDataSource;
import com.ys.ezdatasource.db.DbManager;
import com.ys.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.ys.universalimageloader.core.ImageLoader;
import com.ys.universalimageloader.core.ImageLoaderConfiguration;
import com.ys.yslog.YsLog;

import io.alterac.blurkit.BlurKit;
import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.MediaPlayer.PlayM4.Player;
import org.greenrobot.eventbus.EventBus;

import unnamed.AccountInfo;
import unnamed.AppManager;
import unnamed.AppPreferences;
import unnamed.AppTypeUtil;
import unnamed.CacheFileNameGenerator;
import unnamed.ChannelManager;
import unnamed.CloudHostManager;
import unnamed.CommonInfo;
import unnamed.CommonInitializer;
import io.reactivex.functions.Consumer;
import unnamed.CrashHandler;
import unnamed.DeviceCacheManager;
import unnamed.DeviceLoginManager;
import unnamed.DeviceLogoutManager;
import unnamed.DeviceManagerDelegate;
import unnamed.DeviceUpgradeManager;
import unnamed.EarlyInitializer;
import org.greenrobot.eventbus.EventBusBuilder;
import unnamed.EzPushClient;
import unnamed.Favorite;
import unnamed.FavoriteDeviceItem;
import unnamed.FavoriteManager;
import unnamed.FeatureFlags;
import unnamed.RawStreamSettings;
import unnamed.GlobalPreferences;
import unnamed.ImageStreamDownloader;
import unnamed.LocalInfo;
import unnamed.Logger;
import unnamed.LoginTaskRunner;
import unnamed.MemoryChannelManagerHolder;
import androidx.multidex.MultiDex;
import unnamed.NetSdkExceptionCallback;
import androidx.work.OneTimeWorkRequest;
import unnamed.PendingLoginTask;
import unnamed.PermissionUtil;
import unnamed.PlayerInitializer;
import unnamed.PreferenceKeys;
import unnamed.PushConfig;
import com.hikvision.hikconnect.R;
import io.reactivex.plugins.RxJavaPlugins;
import unnamed.ServiceInitializer;
import unnamed.StartupTask;
import unnamed.StatisticsManager;
import unnamed.StorageInitializer;
import unnamed.UserManager;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

public class CustomApplication extends com.elvoro.iVMS.app.CustomApplication {
    private static String TAG="CustomApplication";
    /**
     * Set by the constructor, before onCreate runs, so getInstance works anywhere inside onCreate.
     */
    private static CustomApplication instance;
    private AppManager appManager = null;
    /**
     * Only read in onConfigurationChanged; while it is null, that method does nothing beyond
     * calling super.
     */
    private Resources cachedResources;

    public CustomApplication() {
        instance = this;
    }

    /**
     * Throws instead of returning null, so a caller that runs before the application object exists
     * fails at once.
     */
    public static CustomApplication getInstance() {
        if (instance == null) {
            throw new NullPointerException("app not create or be terminated!");
        }
        return instance;
    }

    @Override
    public void onCreate() {
        // Resets and starts the launch timing category; the matching finish call comes near the
        // end of onCreate, so the measured span covers almost all of startup.
        TimeConsumingEzLogTools.reset(TimeConsumingEzLogTools.Category.LAUNCH.getValue());
        TimeConsumingEzLogTools.start(TimeConsumingEzLogTools.Category.LAUNCH.getValue());

        // Base timestamp for the "application init time" debug lines; each line prints the
        // milliseconds since this point, so 120 means 120 ms have passed since onCreate began.
        long appStartTime = SystemClock.elapsedRealtime();
        super.onCreate();
        EarlyInitializer.init(this);
        Logger.debug(TAG, "application init time 1 " + (SystemClock.elapsedRealtime() - appStartTime));

        // On API 24 and above, the thread policy permits all operations, so main-thread disk or
        // network work during startup does not trip StrictMode; the VM policy is replaced with an
        // empty one.
        if (Build.VERSION.SDK_INT >= 24 /*Build.VERSION_CODES.N*/) {
            Logger.debug(TAG, "close StrictMode");
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        }
        Logger.debug(TAG, "application init time 2 " + (SystemClock.elapsedRealtime() - appStartTime));

        // LocalInfo must be initialized before AppManager reads LocalInfo.getInstance() and before
        // its cachePath is used for the image cache directories.
        LocalInfo.init(this);
        this.appManager = AppManager.getInstance();
        AppManager manager = this.appManager;
        long managerStartTime = SystemClock.elapsedRealtime();
        // AppManager is a shared holder; the fields set here are later read by
        // NetSdkExceptionCallback, CacheFileNameGenerator and the Flurry setup below.
        manager.application = this;
        EZDataSource.loggable = false;

        Realm.init(this);
        DbManager.init(this);
        Logger.debug("AppManager", "AppManager init time 1 " + (SystemClock.elapsedRealtime() - managerStartTime));
        manager.context = this.getApplicationContext();
        ARouter.init(manager.application);
        DeviceManager.init(this, new DeviceManagerDelegate(this));
        manager.netSdk = HCNetSDK.getInstance();
        manager.playSdk = Player.getInstance();
        Logger.info("AppManager", "PlaySDK version:" + manager.playSdk.getSdkVersion());
        manager.casClient = CASClient.getInstance();
        Logger.debug("AppManager", "AppManager init time 2 " + (SystemClock.elapsedRealtime() - managerStartTime));
        manager.localInfo = LocalInfo.getInstance();
        AppPreferences.init(this);
        // An UnsatisfiedLinkError from the native SDK is printed and startup continues without the
        // connect time and exception callback.
        if (manager.netSdk != null) {
            try {
                manager.netSdk.NET_DVR_SetConnectTime(5000);
                manager.netSdk.NET_DVR_SetExceptionCallBack(new NetSdkExceptionCallback(manager));
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
            }
        }

        DeviceUpdate.getInstance().init();
        NetworkManager.init(this);
        // CommonInfo holds the shared client metadata; its netType is later kept current by
        // NetworkChangeListener.
        CommonInfo configInfo = CommonInfo.getInstance();
        configInfo.osVersion = Build.VERSION.RELEASE;
        configInfo.appVersion = Utils.getAppVersion(this);
        configInfo.clientType = "322";
        configInfo.netType = NetworkManager.getInstance().getCurrentNetworkInfo().netType;
        configInfo.channel = Utils.getMetaData(this, "UMENG_CHANNEL");
        configInfo.appType = AppTypeUtil.getAppFlavor();

        configInfo.sdkVersion = "3000022";
        configInfo.clientId = LocalInfo.getInstance().getClientId();
        // areaId ends up 0 both when the stored area is 0 and when reading it throws, so the field
        // is always set.
        try {
            if (AccountInfo.getAreaId() == 0) {
                configInfo.areaId = 0;
                Logger.info("areaId", "没有异常取零");
            } else {
                configInfo.areaId = AccountInfo.getAreaId();
                Logger.info("areaId", "没有异常从gloable取值");
            }
        } catch (Exception e) {
            configInfo.areaId = 0;
            Logger.info("areaId", "异常了");
        }

        CommonInitializer.init();
        StartupTask.with(this).run();
        ServiceInitializer.init(this);

        try {
            // Any exception from this insert is caught, and only a non-null message is logged, so
            // startup continues either way.
            this.getContentResolver().insert(((Image.Columns) null).contentUri, null);
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Logger.info("AppManager", e.getMessage());
            }
        }

        CookieSyncManager.createInstance(this);
        // Two disk caches live under the LocalInfo cache path: ImageCache for images and Decrypt
        // for decrypted images, both named by a CacheFileNameGenerator bound to AppManager.
        File imageCacheDir = new File(manager.localInfo.cachePath, "ImageCache");
        File decryptCacheDir = new File(manager.localInfo.cachePath, "Decrypt");
        CacheFileNameGenerator fileNameGenerator = new CacheFileNameGenerator(manager);
        // The loader's thread pool is twice Constant.MAX_THREAD_COUNT, and each image is kept in
        // memory at only one size.
        ImageLoaderConfiguration imageLoaderConfiguration = (new ImageLoaderConfiguration.Builder(this))
                .threadPoolSize(Constant.MAX_THREAD_COUNT * 2)
                .denyCacheImageMultipleSizesInMemory().diskCache(new UnlimitedDiscCache(imageCacheDir, null, fileNameGenerator))
                .decryptDiskCache(new UnlimitedDiscCache(decryptCacheDir, null, fileNameGenerator))
                .imageDownloader(new ImageStreamDownloader(this)).build();
        ImageLoader.getInstance().init(imageLoaderConfiguration);
        // Both disk caches are cleared right after init, so images cached in an earlier run are
        // not reused.
        ImageLoader.getInstance().clearDiskCache();
        ImageLoader.getInstance().clearDecryptDiskCache();
        StorageInitializer.init(this);

        // If getInstance throws because WorkManager was not set up automatically, the catch
        // initializes it with a default Configuration so the enqueue below has an instance.
        try {
            WorkManager.getInstance();
        } catch (Exception e) {
            e.printStackTrace();
            WorkManagerImpl.initialize(manager.application, new Configuration.Builder().build());
        }

        // PingWorker runs once, one minute after startup.
        OneTimeWorkRequest.Builder pingRequestBuilder =
                new OneTimeWorkRequest.Builder(PingWorker.class).setInitialDelay(1L, TimeUnit.MINUTES);
        WorkManager.getInstance().enqueue(pingRequestBuilder.build());
        Logger.info("AppManager", "initialize done");

        BlurKit.init(this);
        Logger.debug(TAG, "application init time 3 " + (SystemClock.elapsedRealtime() - appStartTime));
        try {
            Utils.initAnalytics(this);
            // A result of 0 (ConnectionResult.SUCCESS) marks Google services as supported; any
            // other code, or any exception from analytics or the check, stores false.
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == 0) {
                GlobalPreferences.isSupportGoogleService.set(Boolean.TRUE);
                Logger.error(TAG, "FirebaseAnalytics setAnalyticsCollectionEnabled :true ");
            } else {
                GlobalPreferences.isSupportGoogleService.set(Boolean.FALSE);
            }
        } catch (Exception e) {
            GlobalPreferences.isSupportGoogleService.set(Boolean.FALSE);
        }
        Logger.debug(TAG, "application init time DeviceManager4 " + (SystemClock.elapsedRealtime() - appStartTime));
        // Register the generated subscriber index and install the default bus
        EventBusBuilder eventBusBuilder = EventBus.builder();
        HikConnectEventBusIndex eventBusIndex = new HikConnectEventBusIndex();
        eventBusBuilder.addIndex(eventBusIndex);
        eventBusBuilder.installDefaultEventBus();
        // DeviceCacheManager must be initialized before updateDdnsDevices uses its save methods
        // further down.
        DeviceCacheManager.init(this);
        DeviceLoginManager.getInstance().init(this);
        FeatureFlags.isEnabled();

        CrashHandler crashHandler = CrashHandler.getInstance();
        CrashHandler.context = this;
        // The previous default handler is saved on the crash handler before being replaced, so
        // CrashHandler keeps a reference to it.
        crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        AppManager flurryAppManager = this.appManager;
        Context flurryContext = getInstance();
        // Flurry is built with uncaught-exception capture, background sessions counted, logging
        // off, all performance metrics and the native crash module.
        new FlurryAgent.Builder().withCaptureUncaughtExceptions(true).withIncludeBackgroundSessionsInMetrics(true)
                .withLogEnabled(false).withLogLevel(2).withPerformanceMetrics(FlurryPerformance.ALL)
                .withModule(new FlurryNativeCrashModule()).build(flurryContext, "FLURRY_API_KEY");
        String versionName;
        try {
            versionName = flurryContext.getPackageManager()
                    .getPackageInfo(flurryAppManager.application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package lookup fails, the version name falls back to an empty string.
            versionName = "";
        }

        // Debug builds report the version with "_custom_" and the app name appended, for example a
        // version "1.2" becomes "1.2_custom_" plus the app name; release builds report the plain
        // version.
        if (Config.DEBUG) {
            FlurryAgent.setVersionName(versionName + "_custom_" + flurryContext.getString(R.string.app_name));
        } else {
            FlurryAgent.setVersionName(versionName);
        }

        FlurryAgent.setReportLocation(false);
        UserInfo userInfo = UserManager.getUserInfo();
        // The Flurry user id is set only when a user is stored and that user's full login account
        // is non-empty.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getFullLoginAccount())) {
            FlurryAgent.setUserId(userInfo.getFullLoginAccount());
        }

        Logger.debug(TAG, "application init time 5 " + (SystemClock.elapsedRealtime() - appStartTime));
        YsLog.enable(true);
        YsLog.log(false, false);

        // YsLog starts with this install's client id, blacklists "app_page_flow" and passes client
        // type 322.
        YsLog.onCreate(this, LocalInfo.getInstance().getClientId(), YsLog.optionsBuilder().blacklist("app_page_flow").clientType(322, true).build());

        ServerInfo serverInfo = this.appManager.getServerInfo();
        // Uses the log URL from ServerInfo when both it and its dclog URL exist; otherwise it
        // falls back to a fixed default.
        if (serverInfo != null && serverInfo.getDclogUrl() != null) {
            YsLog.setLogServer(serverInfo.getDclogUrl());
        } else {
            YsLog.setLogServer("https://log.cloudservice.example");
        }

        CustomApplication application = getInstance();
        String pushHost = PushConfig.getPushHost();
        int pushPort = PushConfig.getPushPort();
        EzPushReceiver ezPushReceiver = new EzPushReceiver(getApplicationContext());
        // prepare is called before start; start gets the host and port from PushConfig and the
        // EzPushReceiver.
        EzPushClient.INSTANCE.prepare();
        EzPushClient.start(application, pushHost, pushPort, ezPushReceiver);

        // The push manager found through ARouter is initialized with the push platform stored in
        // preferences and parsed by PushType.
        ARouter.getInstance().navigation(IPushClientManager.class)
                .initPush(getApplicationContext(), new HcPushOptionsImpl(), new HcPushReceiver(getApplicationContext()),
                        PushType.parsePushType(PreferenceKeys.newPushPlatform.get()));

        // Both repair passes read ChannelManager data and run after DeviceCacheManager has been
        // initialized above.
        updateDeviceChannels();
        updateDdnsDevices();
        Logger.debug(TAG, "registerReceiver() ");
        AndroidpnReceiver pushReceiver = new AndroidpnReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.BOOT_COMPLETED");
        registerReceiver(pushReceiver, filter);
        Logger.debug(TAG, "application init time 6 " + (SystemClock.elapsedRealtime() - appStartTime));

        registerActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks());

        registerActivityLifecycleCallbacks(new ReactExtendsLifecycleCallbacks());


        HcReactNativeManager.INSTANCE.init(this);


        Logger.debug(TAG, "application init time all " + (SystemClock.elapsedRealtime() - appStartTime));
        // Below API 23 there are no runtime permissions, so React Native bundle setup always runs
        // there; on newer versions it runs only when the required permissions are already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtil.hasRequiredPermissions(getInstance())) {
                initReactNative();
            }
        } else {
            initReactNative();
        }

        NetworkManager networkManager = NetworkManager.getInstance();
        NetworkChangeListener networkChangeListener = new NetworkChangeListener();
        // From here on, every connectivity change reaches NetworkChangeListener through
        // NetworkManager's listener list.
        networkManager.listeners.add(networkChangeListener);
        HCImageCache.init(getApplicationContext());
        StatisticsManager.init();

        LoginTaskRunner loginTaskRunner = LoginTaskRunner.getInstance();
        // The pending login task is handed to the runner's own scheduler instead of running
        // inline.
        loginTaskRunner.scheduler.schedule(new PendingLoginTask(loginTaskRunner));
        PlayerInitializer.initialize(this);
        // These getInstance calls only make sure the managers exist at startup; their results are
        // discarded.
        DeviceLogoutManager.getInstance();
        DeviceUpgradeManager.getInstance();
        MemoryChannelManagerHolder.init();
        TimeConsumingEzLogTools.finish(TimeConsumingEzLogTools.Category.LAUNCH.getValue());

        // Every RxJava error that reaches the global handler goes to handleRxException, which only
        // logs it. The lockdown check runs first and throws the same message that setErrorHandler
        // would.
        Consumer<Throwable> consumer = throwable -> handleRxException(throwable);
        if (RxJavaPlugins.isLockdown()) {
            throw new IllegalStateException("Plugins can't be changed anymore");
        }
        RxJavaPlugins.setErrorHandler(consumer);

        //初始化流量控制模块
        FlowConfigurePreference flowPreference = FlowConfigurePreference.getInstance();
        // The context is stored before anything reads it; the getSharedPreferences call opens the
        // "flow_control" file in private mode (0) and discards the result.
        flowPreference.context = this;
        flowPreference.context.getSharedPreferences("flow_control", 0);

        CloudHostManager.registerDeviceListener();

        RawStreamSettings.loadFlags();
    }


    /**
     * Logs the full stack trace at info level and swallows the error, so an undelivered RxJava
     * error does not crash the process.
     */
    private static void handleRxException(final Throwable ex) throws Exception {
        Logger.info(TAG, "RxJava exception " + Log.getStackTraceString(ex));

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Logger.info(TAG, "CustomApplication::onLowMemory()");
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run here, before onCreate, so classes in secondary dex files can
        // load by the time onCreate runs.
        MultiDex.install(this);
        Logger.info(TAG, "CustomApplication::attachBaseContext()");
    }

    /**
     * A one-time migration guarded by needUpdateFavorite. The flag is cleared before the loop, so
     * the migration runs at most once even if the loop throws. An item gets status 0 only when its
     * device exists and still has a channel of that type and number; other items keep their
     * status. Each favorite is then deleted by id and saved again to persist the change.
     */
    private static void updateDeviceChannels() {
        if (!AppPreferences.needUpdateFavorite.get().booleanValue()) {
            return;
        }
        AppPreferences.needUpdateFavorite.set(Boolean.FALSE);
        for (Favorite favorite : FavoriteManager.getInstance().getFavorites()) {
            for (FavoriteDeviceItem item : favorite.getItems()) {
                LocalDevice device = ChannelManager.getInstance().getDevice(item.deviceId);
                if (device != null && device.getChannelByTypeAndNo(item.channelType, item.channelNo) != null) {
                    item.status = 0;
                }
            }

            FavoriteManager.getInstance().deleteFavorite(favorite.id);
            FavoriteManager.getInstance().saveFavorite(favorite);
        }
    }

    /**
     * Runs on every launch. For each device registered in DDNS mode, its domain and address are
     * saved in DeviceCacheManager under the device's extraInfo, then ChannelManager updates the
     * device by serial.
     */
    private static void updateDdnsDevices() {
        for (LocalDevice device : ChannelManager.getInstance().getDevices()) {
            if (device.regModeType == DeviceConstant.REG_MODE_TYPE_ENUM.DDNS) {
                DeviceCacheManager.getInstance();
                DeviceCacheManager.saveDomain(device.extraInfo, device.domain);
                DeviceCacheManager.getInstance();
                DeviceCacheManager.saveAddress(device.extraInfo, device.address);
                ChannelManager.getInstance().updateDevice(device.getDeviceSerial());
            }
        }
    }

    public final void initReactNative() {
        // Bundle info is set up only if ARouter finds a ReactBundleUpdateService; SadpUtils.init
        // runs in either case.
        ReactBundleUpdateService service = ARouter.getInstance().navigation(ReactBundleUpdateService.class);
        if (service != null) {
            service.initBundleInfo(this);
        }
        SadpUtils.init();

    }

    @SuppressLint("RestrictedApi")
    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // When cachedResources exists, it receives the new configuration together with the base
        // resources' display metrics.
        Resources baseResources = super.getResources();
        Resources cachedResources = this.cachedResources;
        if (cachedResources != null) {
            cachedResources.updateConfiguration(newConfig, baseResources.getDisplayMetrics());
        }

    }

}
