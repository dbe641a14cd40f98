/*
 * Turns each database read or write into a local-only data request. When the request's local step
 * runs, the work is done in a fresh user database session inside a transaction. CAS records are
 * looked up, saved and deleted by device serial, and noise cancelling levels by serial and channel
 * number. Several public methods only forward to others, so either name yields the same request.
 */
package unnamed;

import com.hikvision.hikconnect.sdk.pre.model.device.CasDeviceInfo;
import com.hikvision.hikconnect.sdk.pre.model.device.NoiseCancellingInfo;
import com.ys.ezdatasource.BaseDataRequest;
import com.ys.ezdatasource.BaseRepository;
import com.ys.ezdatasource.DataRequest;
import com.ys.ezdatasource.Null;
import com.ys.ezdatasource.db.Dao;
import com.ys.ezdatasource.db.Query;

import java.util.List;

/**
 * The devices' CAS records (the operation code and key of the cloud's stream server) and the
 * channels' noise cancelling levels, kept in the user's database. All requests are local.
 */
public final class CasDeviceRepository extends BaseRepository {

    /**
     * Used only to build each session's data source; no request state is kept on it.
     */
    private static final CasDeviceRepository INSTANCE = new CasDeviceRepository();

    private CasDeviceRepository() {
    }

    /**
     * One piece of database work run against an open session; its return value becomes the
     * request's result.
     */
    private interface Work<T> {
        T run(UserDbDataSource source);
    }

    /** Runs the work in a session of its own, in a transaction. */
    private static <T> T inSession(Work<T> work) {
        // Each call makes a new data source and session, so two requests never share a
        // transaction.
        UserDbDataSource source = new UserDbDataSource(INSTANCE);
        source.initDbSession();
        source.getDbSession().beginTransaction();
        try {
            T result = work.run(source);
            source.getDbSession().commit();
            return result;
        } catch (RuntimeException e) {
            // Only runtime exceptions are caught, which covers everything run can throw, since it
            // declares no checked exception. The transaction is rolled back and the same exception
            // is rethrown.
            source.getDbSession().rollback();
            throw e;
        } finally {
            // Runs after a commit, after a rollback, and when either of them throws, so the
            // session is always released.
            source.getDbSession().release();
        }
    }

    /**
     * Overrides only the local step and ignores its data argument; each execution runs the work in
     * a new session.
     */
    private static <T> DataRequest<T, Exception> local(final Work<T> work) {
        return new BaseDataRequest<T, Exception>() {
            @Override
            public T rawLocal(T data) {
                return inSession(work);
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static Dao<CasDeviceInfo, ?> cas(UserDbDataSource source) {
        return source.getDbSession().dao(CasDeviceInfo.class);
    }

    public static DataRequest<CasDeviceInfo, Exception> getByDeviceSerial(final String deviceSerial) {
        return local(new Work<CasDeviceInfo>() {
            @Override
            public CasDeviceInfo run(UserDbDataSource source) {
                return cas(source).selectOne(new Query().equalTo("deviceSerial", deviceSerial));
            }
        });
    }

    public static DataRequest<CasDeviceInfo, Exception> queryCasDeviceInfo(String deviceSerial) {
        return getByDeviceSerial(deviceSerial);
    }

    public static DataRequest<Null, Exception> saveDeviceInfo(final CasDeviceInfo info) {
        return local(new Work<Null>() {
            @Override
            public Null run(UserDbDataSource source) {
                // Uses insertOrUpdate rather than insert, so a record already stored under the
                // same key is overwritten.
                cas(source).insertOrUpdate(info);
                return Null.INSTANCE;
            }
        });
    }

    public static DataRequest<Null, Exception> saveCasDeviceInfo(CasDeviceInfo info) {
        return saveDeviceInfo(info);
    }

    public static DataRequest<Null, Exception> deleteByDeviceSerial(final String deviceSerial) {
        return local(new Work<Null>() {
            @Override
            public Null run(UserDbDataSource source) {
                // Every record matching the serial is deleted in one transaction, so a failure
                // removes none of them.
                cas(source).delete(new Query().equalTo("deviceSerial", deviceSerial));
                return Null.INSTANCE;
            }
        });
    }

    /** The channel's noise cancelling level, 0 (off) when none was set. */
    public static DataRequest<Integer, Exception> getNoiseCancellingLevel(final String deviceSerial, final int channelNo) {
        return local(new Work<Integer>() {
            @Override
            public Integer run(UserDbDataSource source) {
                List<NoiseCancellingInfo> infos = source.getDbSession().dao(NoiseCancellingInfo.class)
                        .select(new Query().equalTo("deviceSerial", deviceSerial).equalTo("channelNo", channelNo));
                // When several rows match, the first one the select returns gives the level.
                return infos.isEmpty() ? 0 : infos.get(0).getLevel();
            }
        });
    }

    /** Keeps the channel's noise cancelling level, in place of the one kept before. */
    public static DataRequest<Null, Exception> saveNoiseCancellingLevel(final String deviceSerial, final int channelNo, final int level) {
        return local(new Work<Null>() {
            @Override
            public Null run(UserDbDataSource source) {
                source.getDbSession().dao(NoiseCancellingInfo.class).insertOrUpdate(new NoiseCancellingInfo(deviceSerial, channelNo, level));
                return Null.INSTANCE;
            }
        });
    }

    /**
     * Another name for getNoiseCancellingLevel, giving the same request.
     */
    public static DataRequest<Integer, Exception> getNoiseLevel(String deviceSerial, int channelNo) {
        return getNoiseCancellingLevel(deviceSerial, channelNo);
    }
}
