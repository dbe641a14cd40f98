/*
 * Supplies database sessions for device and camera records: newSession returns a new RealmSession
 * over an OpenDeviceEncryptDbComponent on every call.
 */
package unnamed;

import com.hikvision.hikconnect.opendevice.data.db.OpenDeviceEncryptDbComponent;
import com.ys.ezdatasource.BaseRepository;
import com.ys.ezdatasource.DbDataSource;
import com.ys.ezdatasource.db.DbSession;
import com.ys.ezdatasource.db.RealmSession;

/**
 * Data source for device and camera rows, used by OpenDeviceRepository.
 */
public class DeviceDbSource extends DbDataSource {

    public DeviceDbSource(BaseRepository repoDelegate) {
        super(repoDelegate);
    }

    /**
     * OpenDeviceRepository uses this tag for its log lines.
     */
    public static final String TAG = "bvc";

    @Override
    public DbSession newSession() {
        return new RealmSession(new OpenDeviceEncryptDbComponent());
    }

}
