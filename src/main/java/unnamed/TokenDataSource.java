/*
 * Supplies the database sessions for stored tokens. Each newSession call builds a RealmSession
 * over a new HcPlayerUserEncryptDbComponent, and callers run initDbSession before getDbSession.
 */
package unnamed;

import com.hikvision.hikconnect.hcplayer.data.db.HcPlayerUserEncryptDbComponent;
import com.ys.ezdatasource.BaseRepository;
import com.ys.ezdatasource.DbDataSource;
import com.ys.ezdatasource.db.DbSession;
import com.ys.ezdatasource.db.RealmSession;

public final class TokenDataSource extends DbDataSource {
    public TokenDataSource(BaseRepository repository) {
        super(repository);
    }

    @Override
    public final DbSession newSession() {
        return new RealmSession(new HcPlayerUserEncryptDbComponent());
    }
}
