package com.ys.ezdatasource;

import com.ys.ezdatasource.db.DbSession;

/**
 * A data source backed by a local database: each use opens a session with {@link #initDbSession()}
 * and releases it when done.
 */
public abstract class DbDataSource extends BaseDataSource {
    private DbSession dbSession;

    public DbDataSource(BaseRepository repository) {
        super(repository);
    }

    /** A new session on this source's database. */
    public abstract DbSession newSession();

    public void initDbSession() {
        dbSession = newSession();
    }

    public DbSession getDbSession() {
        return dbSession;
    }
}
