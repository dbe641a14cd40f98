package com.ys.ezplayer.data.db;

import com.ys.ezdatasource.db.DbSession;
import com.ys.ezdatasource.db.RealmSession;

/** Runs a work on the player's cache database, in one transaction of its own session. */
public final class PlayerDb {
    private PlayerDb() {
    }

    public interface Work<T> {
        T run(DbSession session);
    }

    public static <T> T inSession(Work<T> work) {
        DbSession session = new RealmSession(new PlayerDbComponent());
        session.beginTransaction();
        try {
            T result = work.run(session);
            session.commit();
            return result;
        } catch (RuntimeException e) {
            session.rollback();
            throw e;
        } finally {
            session.release();
        }
    }
}
