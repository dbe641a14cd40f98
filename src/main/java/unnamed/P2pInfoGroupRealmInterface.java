package unnamed;

import com.ys.devicemgr.model.filter.P2pInfo;
import io.realm.RealmList;

/**
 * Field accessors of the Realm model P2pInfoGroup, as its generated proxy com_ys_devicemgr_model_filter_P2pInfoGroupRealmProxy reads and writes them.
 */
public interface P2pInfoGroupRealmInterface {
    String realmGet$deviceSerial();
    void realmSet$deviceSerial(String value);
    RealmList<P2pInfo> realmGet$p2pInfos();
    void realmSet$p2pInfos(RealmList<P2pInfo> value);
}
