/*
 * Database-backed data source for a repository. Each newSession call opens a new RealmSession over
 * a newly built UserEncryptDbComponent, so no session or component is shared between calls.
 */
package unnamed;

import com.hikvision.hikconnect.sdk.data.db.UserEncryptDbComponent;
import com.ys.ezdatasource.BaseRepository;
import com.ys.ezdatasource.DbDataSource;
import com.ys.ezdatasource.db.DbSession;
import com.ys.ezdatasource.db.RealmSession;

public class UserDbDataSource extends DbDataSource {
    private static final String TAG = "cek";

    public UserDbDataSource(BaseRepository baseRepository) {
        super(baseRepository);
    }

    @Override
    public DbSession newSession() {
        return new RealmSession(new UserEncryptDbComponent());
    }
}
