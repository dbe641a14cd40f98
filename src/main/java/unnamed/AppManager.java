package unnamed;

import android.app.Application;
import android.content.Context;

import com.hc.CASClient.CASClient;
import com.hikvision.hikconnect.sdk.pre.model.config.ServerInfo;
import com.hikvision.netsdk.HCNetSDK;

import org.MediaPlayer.PlayM4.Player;

import com.hikvision.hikconnect.sdk.util.ThreadManager;

/**
 * The app-wide objects that CustomApplication sets up: the application and its context, the
 * device SDK, the play SDK, the CAS client, LocalInfo and the cloud's server info.
 */
public final class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    public Application application;
    public Context context;
    public HCNetSDK netSdk;
    public Player playSdk;
    public CASClient casClient;
    public LocalInfo localInfo;
    /** The cloud's addresses of its push, STUN, TTS and log servers; null until the cloud gave them. */
    public ServerInfo serverInfo;

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public static AppManager get() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public ServerInfo getServerInfo() {
        return serverInfo;
    }

    /** Cancels the network jobs still running for the user who signs in or out. */
    public void cancelAll() {
        ThreadManager.cancelNetworkJobs();
    }
}
