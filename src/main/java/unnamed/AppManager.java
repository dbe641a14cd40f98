package unnamed;

import android.app.Application;
import android.content.Context;

import com.hc.CASClient.CASClient;
import com.hikvision.hikconnect.sdk.data.db.SystemEncryptDbComponent;
import com.hikvision.hikconnect.sdk.pre.http.api.ConfigApi;
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory;
import com.hikvision.hikconnect.sdk.pre.model.config.ServerInfo;
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException;
import com.hikvision.netsdk.HCNetSDK;
import com.ys.ezdatasource.db.RealmSession;

import io.realm.Realm;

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
    /** The cloud's addresses of its push, STUN, TTS and log servers for the account's area. */
    private volatile ServerInfo serverInfo;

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

    /** The server info of the signed-in account's area that the system database keeps; null until the cloud gave it, and signed out. */
    public ServerInfo getServerInfo() {
        if (!UserManager.isLoggedIn()) {
            return null;
        }
        String area = String.valueOf(AccountInfo.getAreaId());
        if (serverInfo == null || !area.equals(serverInfo.getArea())) {
            serverInfo = null;
            RealmSession session = new RealmSession(new SystemEncryptDbComponent());
            try {
                Realm realm = session.getRealm();
                for (ServerInfo stored : realm.where(ServerInfo.class).findAll()) {
                    if (area.equals(stored.getArea())) {
                        serverInfo = realm.copyFromRealm(stored);
                    }
                }
            } finally {
                session.release();
            }
        }
        return serverInfo;
    }

    /** Asks the cloud for the server info of the signed-in user's area and keeps it in the system database. Blocking. */
    public void updateServerInfo() throws YSNetSDKException {
        ServerInfo info = RetrofitFactory.createV3().create(ConfigApi.class).getServerInfo().execute().serverInfo;
        if (info == null) {
            return;
        }
        RealmSession session = new RealmSession(new SystemEncryptDbComponent());
        try {
            session.beginTransaction();
            session.getRealm().copyToRealmOrUpdate(info);
            session.commit();
        } finally {
            session.release();
        }
        serverInfo = info;
    }

    /** Cancels the network jobs still running for the user who signs in or out. */
    public void cancelAll() {
        ThreadManager.cancelNetworkJobs();
    }
}
