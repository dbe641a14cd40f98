package unnamed;

import com.hikvision.hikconnect.attendance.datasource.SaasDeviceEncryptDbComponent;
import com.ys.ezdatasource.BaseRepository;
import com.ys.ezdatasource.db.DbSession;
import com.ys.ezdatasource.db.RealmSession;

/**
 * The local side of a SaaS device repository: a session on the attendance devices' database.
 */
public class LocalDbRepository {

    private final BaseRepository repository;
    private DbSession dbSession;

    public LocalDbRepository(BaseRepository repository) {
        this.repository = repository;
    }

    public void initDbSession() {
        dbSession = new RealmSession(new SaasDeviceEncryptDbComponent());
    }

    public DbSession getDbSession() {
        return dbSession;
    }
}
