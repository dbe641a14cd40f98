package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * What requests tell the server about this phone: its system version, its network and the
 * account's area.
 */
public final class ClientInfo {

    private static final ClientInfo INSTANCE = new ClientInfo();

    public final String osVersion = Build.VERSION.RELEASE;

    private ClientInfo() {
    }

    public static ClientInfo getInstance() {
        return INSTANCE;
    }

    /** WIFI, MOBILE, or UNKNOWN without a connection. */
    public String getNetType() {
        Context context = LocalInfo.getInstance().getContext();
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "UNKNOWN";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }

    public int getAreaId() {
        return AccountInfo.getInstance().getAreaId();
    }
}
