package unnamed;

import com.ys.ezplayer.param.model.PlayP2pInfo;
import io.realm.RealmList;

/**
 * Field accessors of the Realm model PlayP2pInfoGroup, as its generated proxy com_ys_ezplayer_param_model_internal_PlayP2pInfoGroupRealmProxy reads and writes them.
 */
public interface PlayP2pInfoGroupRealmProxyInterface {
    String realmGet$deviceSerial();
    void realmSet$deviceSerial(String value);
    RealmList<PlayP2pInfo> realmGet$p2pInfos();
    void realmSet$p2pInfos(RealmList<PlayP2pInfo> value);
}
