package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the app keeps of each device between runs, by device id: the login name and password
 * entered for it, the address and port it is logged in at when set by hand, whether the last
 * login worked, and for a DDNS device its domain and the address the domain pointed to.
 */
public final class DeviceCacheManager {

    private static final DeviceCacheManager INSTANCE = new DeviceCacheManager();

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    private DeviceCacheManager() {
    }

    public static DeviceCacheManager getInstance() {
        return INSTANCE;
    }

    public static synchronized void init(Context context) {
        if (INSTANCE.preferences == null) {
            INSTANCE.preferences = context.getSharedPreferences("device_cache", Context.MODE_PRIVATE);
            INSTANCE.editor = INSTANCE.preferences.edit();
        }
    }

    private static String get(String key) {
        return INSTANCE.preferences == null ? null : INSTANCE.preferences.getString(key, null);
    }

    private static void put(String key, String value) {
        if (INSTANCE.editor != null) {
            INSTANCE.editor.putString(key, value).commit();
        }
    }

    public static void saveDomain(String deviceId, String domain) {
        put(deviceId + "_ddns_domain", domain);
    }

    public static void saveAddress(String deviceId, String address) {
        put(deviceId + "_ddns_address", address);
    }

    public String getDdnsDomain(String deviceId) {
        return get(deviceId + "_ddns_domain");
    }

    public String getDdnsIp(String deviceId) {
        return get(deviceId + "_ddns_address");
    }

    public static void saveLoginName(String deviceId, String loginName) {
        put(deviceId + "_login_name", loginName);
    }

    public String loadLoginName(String deviceId) {
        return get(deviceId + "_login_name");
    }

    public static void saveLoginPassword(String deviceId, String password) {
        put(deviceId + "_login_password", password);
    }

    public String loadLoginPassword(String deviceId) {
        return get(deviceId + "_login_password");
    }

    public static void saveSpecialLoginIp(String deviceId, String ip) {
        put(deviceId + "_special_ip", ip);
    }

    public static String getSpecialLoginIp(String deviceId) {
        return get(deviceId + "_special_ip");
    }

    public static void saveSpecialLoginPort(String deviceId, int port) {
        if (INSTANCE.editor != null) {
            INSTANCE.editor.putInt(deviceId + "_special_port", port).commit();
        }
    }

    public static int getSpecialLoginPort(String deviceId) {
        return INSTANCE.preferences == null ? 0 : INSTANCE.preferences.getInt(deviceId + "_special_port", 0);
    }
}
