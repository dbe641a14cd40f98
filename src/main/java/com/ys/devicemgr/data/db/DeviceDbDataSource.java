/*
 * Gives the repository its device-database sessions; each newSession builds a RealmSession on a
 * fresh DeviceEncryptDbComponent.
 */
package com.ys.devicemgr.data.db;

import com.ys.ezdatasource.BaseRepository;
import com.ys.ezdatasource.DbDataSource;
import com.ys.ezdatasource.db.DbSession;
import com.ys.ezdatasource.db.RealmSession;

/**
 * Sessions on the device database.
 */
public class DeviceDbDataSource extends DbDataSource {
    public DeviceDbDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public DbSession newSession() {
        return new RealmSession(new DeviceEncryptDbComponent());
    }
}
