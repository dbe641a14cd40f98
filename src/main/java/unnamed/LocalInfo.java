package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.provider.Settings;
import android.text.TextUtils;

import com.hikvision.hikconnect.sdk.data.constant.ServerAddressManager;
import com.hikvision.hikconnect.sdk.pre.model.user.UserInfo;
import com.hikvision.hikconnect.sdk.util.DatabaseUtil;
import com.hikvision.hikconnect.sdk.util.MD5Util;
import com.hikvision.hikconnect.sdk.util.StorageUtils;

import java.io.File;

/**
 * The app's local state: its folders, the phone's ids, the cloud addresses, the sign-in details
 * that the automatic sign-in uses, the traffic counters and the screens' passing picks. Values
 * that outlive the process are kept in the "local_info" preference file; the sign-in details are
 * the PreferenceKeys entries, which start from the values that this file kept before them.
 */
public final class LocalInfo {

    @SuppressLint("StaticFieldLeak")
    private static LocalInfo instance;

    public Context context;
    public String rootPath;
    public String storagePath;
    public String cachePath;
    public String filePath;
    public String filesPath;
    public String phoneId;
    public String phoneNum;
    public String appKey;
    public String appSecret;
    public String defaultArea;
    public String defaultDeviceId;
    /** The app's version name, as the package manager gives it (null when it can't). */
    public String versionName;
    public String addDeviceId;
    public String currentAlarmDevice;
    public DatabaseUtil.DbHelper dbHelper;
    public boolean loggingOut;
    /** The device list must be loaded again from the cloud when it is next shown. */
    public boolean isDeviceRefreshPending;

    /** The push and upgrade download switches of the signed-in user, read at sign-in. */
    public boolean messagePush = true;
    public boolean deviceUpgradeAutoDownload = true;

    public final SharedPreferences prefs;
    private int screenWidth;
    private int screenHeight;

    private LocalInfo(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("local_info", Context.MODE_PRIVATE);
        StorageUtils.init(context);
        rootPath = StorageUtils.getRootPath();
        storagePath = StorageUtils.getStoragePath();
        cachePath = context.getCacheDir().getAbsolutePath();
        filesPath = context.getFilesDir().getAbsolutePath();
        filePath = filesPath;
        phoneId = getHardwareCode();
        appKey = context.getPackageName();
        appSecret = MD5Util.md5(context.getPackageName());
        dbHelper = DatabaseUtil.getHelper(context);
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            versionName = null;
        }
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new LocalInfo(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
    }

    public static LocalInfo getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    public String getRootPath() {
        return rootPath;
    }

    public String getStoragePath() {
        return storagePath;
    }

    public String getFilePath() {
        return filePath;
    }

    /** The name of the app's album folder: the app's label. */
    public String getDefaultFolderName() {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info.loadLabel(context.getPackageManager());
        return label != null ? label.toString() : context.getPackageName();
    }

    /** The phone's id for the cloud: the MD5 of its Android id. */
    public String getHardwareCode() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return MD5Util.md5(androidId == null ? context.getPackageName() : androidId);
    }

    public String getFeatureCode() {
        return getHardwareCode();
    }

    /** This install's id. */
    public String getClientId() {
        return PreferenceKeys.appUuid.get();
    }

    // ---- sign-in ----

    public static boolean isLoggedIn() {
        return UserManager.isLoggedIn();
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static boolean hasLoginSession() {
        return isLoggedIn();
    }

    public String getSessionId() {
        return UserManager.getSessionId();
    }

    /** The login name that this file kept before PreferenceKeys.userLoginName. */
    public String getLoginName() {
        return prefs.getString("login_name", "");
    }

    public String getLoginPassword() {
        return prefs.getString("login_password", "");
    }

    public String getGuestUsername() {
        return prefs.getString("guest_username", "");
    }

    public static String getUsername() {
        return PreferenceKeys.userLoginName.get();
    }

    public static String getPassword() {
        return PreferenceKeys.userLoginPassword.get();
    }

    /** A password is kept, so the user is signed in again on the next start. */
    public static boolean isRememberLogin() {
        return !TextUtils.isEmpty(getPassword());
    }

    public static void saveLoginAccount(String account) {
        PreferenceKeys.userLoginName.set(account);
    }

    /** The area code of the signed-in account. */
    public static void setLogintc(String areaCode) {
        UserInfo info = UserManager.getUserInfo();
        if (info != null) {
            info.setLogintc(areaCode);
            UserManager.saveUserInfo(info);
        }
    }

    public static String getGuestName() {
        return PreferenceKeys.guestUsername.get();
    }

    public static String getGuestPassword() {
        return PreferenceKeys.guestLoginPassword.get();
    }

    public void saveGuestAccount(String name, String password) {
        PreferenceKeys.guestUsername.set(name);
        PreferenceKeys.guestLoginPassword.set(password);
    }

    /** After a guest became a registered user: its account is now the login account. */
    public void updateLoginInfo() {
        UserInfo info = UserManager.getUserInfo();
        if (info != null) {
            saveLoginAccount(info.getLoginaccount());
        }
        PreferenceKeys.guestUsername.set("");
        PreferenceKeys.guestLoginPassword.set("");
    }

    public void updateAccountInfo() {
        UserInfo info = UserManager.getUserInfo();
        if (info != null) {
            PreferenceKeys.userId.set(info.getUserId());
            phoneNum = info.getPhone();
        }
    }

    // ---- cloud addresses ----

    /** The cloud's address, without a trailing "/": getServerUrl(false, true) is the https one. */
    public static String getServerUrl(boolean dev, boolean https) {
        String address = ServerAddressManager.getServerAddress(dev, https);
        return address.endsWith("/") ? address.substring(0, address.length() - 1) : address;
    }

    public static String getServerUrl() {
        return getServerUrl(false, true);
    }

    public String getServerAddress() {
        return getServerUrl();
    }

    public static String getWebBaseUrl() {
        return getServerUrl();
    }

    public static String getH5BaseUrl() {
        return getServerUrl();
    }

    /** The web server's host, without its scheme. */
    public static String getH5ServerIpStr() {
        return getServerUrl().replaceFirst("^https?://", "");
    }

    public String getWebHomeUrl() {
        return getWebBaseUrl();
    }

    // ---- settings and counters ----

    public void setScreenSize(int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    public boolean isSoundOn() {
        return prefs.getBoolean("sound_on", true);
    }

    public void setSoundOn(boolean on) {
        prefs.edit().putBoolean("sound_on", on).apply();
    }

    /** The cloud reported a newer version of the app. */
    public boolean hasNewVersion() {
        return prefs.getBoolean("new_version", false);
    }

    /** The day of the last traffic count, yyyyMMdd. */
    public String getDate() {
        return prefs.getString("flow_date", "00000000");
    }

    public void setDate(String date) {
        prefs.edit().putString("flow_date", date).apply();
    }

    public long getTotalFlow() {
        return prefs.getLong("flow_total", 0L);
    }

    public void setTotalFlow(long flow) {
        prefs.edit().putLong("flow_total", flow).apply();
    }

    public long getMonthFlow() {
        return prefs.getLong("flow_month", 0L);
    }

    public void setMonthFlow(long flow) {
        prefs.edit().putLong("flow_month", flow).apply();
    }

    public long getDayFlow() {
        return prefs.getLong("flow_day", 0L);
    }

    public void setDayFlow(long flow) {
        prefs.edit().putLong("flow_day", flow).apply();
    }

    public void setCurrentFlow(long flow) {
        prefs.edit().putLong("flow_current", flow).apply();
    }

    public boolean isMessagePushOn() {
        return messagePush;
    }

    /** Pushes are taken from the push channels of the new push SDK (the test screen's switch). */
    public boolean isPushReceiveEnabled() {
        return Boolean.TRUE.equals(PreferenceKeys.useNewPushSdk.get());
    }

    /** The push switches of a user who signs in on this phone for the first time. */
    public void setDefaultPushFlags(boolean messagePush, boolean alarmPush) {
        this.messagePush = messagePush;
        prefs.edit().putBoolean("is_message_push", messagePush).putBoolean("is_alarm_push", alarmPush).apply();
    }

    /** The upgrade download switches of a user who signs in on this phone for the first time. */
    public void setDefaultDownloadFlags(boolean autoDownload, boolean wifiOnly) {
        this.deviceUpgradeAutoDownload = autoDownload;
        prefs.edit().putBoolean("is_device_upgrade_auto_download", autoDownload)
                .putBoolean("is_device_upgrade_wifi_only", wifiOnly).apply();
    }

    public void clearAddDeviceId() {
        addDeviceId = null;
    }
}
