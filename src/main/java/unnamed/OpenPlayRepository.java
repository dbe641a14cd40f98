/*
 * Static factories build a new data request on each call for the open-player token table and the
 * OpenCasDeviceInfo table, each an anonymous BaseDataRequest that captures its arguments. Local
 * work goes through OpenPlayerDataSource with a fresh database session per call, framed by begin,
 * commit or rollback, and release in a finally block. Remote work goes through PlayerDataSource.
 * Both data sources are built from the repository returned by getInstance. Each request maps the
 * base class entry points (get, localRemote, remoteLocal, the asyncGet overloads, asyncRemote)
 * onto its own local and remote steps, with async results posted through runOnUiThread.
 */
package unnamed;

import com.hikvision.hikconnect.openplayer.data.OpenCasDeviceInfo;
import com.hikvision.hikconnect.openplayer.data.OpenPlayTokenInfo;
import com.hikvision.hikconnect.openplayer.data.bean.OpenSessionInfo;
import com.ys.ezdatasource.AsyncFlowListener;
import com.ys.ezdatasource.AsyncListener;
import com.ys.ezdatasource.BaseDataRequest;
import com.ys.ezdatasource.BaseRepository;
import com.ys.ezdatasource.DataRequest;
import com.ys.ezdatasource.From;
import com.ys.ezdatasource.Null;
import com.ys.ezdatasource.db.Query;

import java.util.ArrayList;
import java.util.List;

/**
 * Passed into every OpenPlayerDataSource and PlayerDataSource the factories and FetchTokensRequest
 * create.
 */
public class OpenPlayRepository extends BaseRepository {

    /**
     * Set lazily by getInstance; null until its first call.
     */
    private static OpenPlayRepository instance = null;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private OpenPlayRepository() {
    }

    /**
     * The outer check skips locking once the instance exists. The second check inside the lock
     * stops a thread that waited on the lock from creating another instance after the first thread
     * has set it.
     */
    static OpenPlayRepository getInstance() {
        if (instance == null) {
            synchronized (OpenPlayRepository.class) {
                if (instance == null) {
                    instance = new OpenPlayRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Token fetching is done by FetchTokensRequest; each call returns a new request bound to this
     * session.
     */
    public static DataRequest<List<String>, Exception> fetchTokens(final OpenSessionInfo sessionInfo) {
        return new FetchTokensRequest(sessionInfo);
    }

    /**
     * Remote-only request: asks PlayerDataSource to load count tokens for the session and uses
     * Null.INSTANCE as its value. No local step is overridden, so get, localRemote, remoteLocal
     * and both asyncGet forms all end in loadRemote, while asyncRemote and remote go through the
     * base class remote().
     */
    public static DataRequest<Null, Exception> refreshTokens(final int count, final OpenSessionInfo sessionInfo) {
        return new BaseDataRequest<Null, Exception>() {

            @Override
            public final Null localRemote() throws Exception {
                // localRemote and get share loadResult, which itself runs only the remote load.
                return loadResult();
            }

            @Override
            public final Null rawRemote(final Null raw) throws Exception {
                // raw is ignored; the remote load is repeated each time this is called.
                return loadRemote();
            }

            // Exceptions from loadTokens propagate to the caller, or to onError in the async
            // forms; there is no catch here.
            protected final Null loadRemote() throws Exception {
                PlayerDataSource dataSource = new PlayerDataSource(OpenPlayRepository.getInstance());
                dataSource.loadTokens(count, sessionInfo);
                return Null.INSTANCE;
            }

            private Null loadResult() throws Exception {
                loadRemote();
                return Null.INSTANCE;
            }

            public final Null remoteResult() throws Exception {
                // Delegates to the base class remote() and casts; asyncRemote uses this instead of
                // loadRemote.
                return (Null) super.remote();
            }

            @Override
            public final void asyncRemote(final AsyncListener listener) {
                // The async forms share one pattern: run on mExecutor, then post onResult or
                // onError through runOnUiThread, skipping the post when listener is null while
                // still doing the work.
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            remoteResult();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onResult(Null.INSTANCE, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            loadRemote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        // Reported as From.REMOTE since the only work done is the
                                        // remote load.
                                        listener.onResult(Null.INSTANCE, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            loadRemote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        // Flow listeners get onRemote only; no onLocal call is
                                        // made because nothing local runs.
                                        listener.onRemote(Null.INSTANCE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final Null remote() throws Exception {
                return (Null) super.remote();
            }

            @Override
            public final Null get() throws Exception {
                return loadResult();
            }

            @Override
            public final Null remoteLocal() throws Exception {
                // remoteLocal does the same work as get here, as there is no local half.
                loadRemote();
                return Null.INSTANCE;
            }

        };
    }

    /**
     * Local-only request that counts every stored token row, across all access tokens and without
     * applying the six-day expiry used by FetchTokensRequest. No remote step is overridden.
     */
    public static DataRequest<Integer, Exception> countTokens() {
        return new BaseDataRequest<Integer, Exception>() {

            @Override
            public final Integer localRemote() throws Exception {
                return countLocalResult();
            }

            @Override
            public final Integer rawLocal(final Integer raw) {
                // raw is ignored; each call re-counts the table.
                return countLocal();
            }

            protected final Integer countLocal() {
                // Reads without a transaction; the finally block releases the session even if the
                // count throws, and that exception then reaches the caller because nothing catches
                // it.
                OpenPlayerDataSource dataSource = new OpenPlayerDataSource(OpenPlayRepository.getInstance());
                dataSource.initDbSession();
                try {
                    // The dao count is cast to int before boxing into Integer.
                    Integer count = (int) dataSource.getDbSession()
                            .dao(OpenPlayTokenInfo.class)
                            .count();
                    return count;
                } finally {
                    dataSource.getDbSession().release();
                }
            }

            private Integer countLocalResult() throws Exception {
                // get and localRemote both route through here: count, then wrap.
                Integer count = countLocal();
                return wrap(count);
            }

            public final Integer remoteResult() throws Exception {
                // Delegates to the base class remote() and casts to Integer; this request defines
                // no remote work of its own.
                return (Integer) super.remote();
            }

            @Override
            public final void asyncRemote(final AsyncListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // Unboxing into int means a null from remoteResult throws, and that
                            // exception is reported through onError like any other.
                            int count = remoteResult();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        // Tagged From.REMOTE since the value came through
                                        // remoteResult.
                                        listener.onResult(count, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // Reported as From.LOCAL because the count comes from the database
                            // only.
                            int count = countLocal();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onResult(wrap(count), From.LOCAL);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // Flow listeners receive onLocal and never onRemote from this request.
                            int count = countLocal();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onLocal(wrap(count));
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final Integer remote() throws Exception {
                return (Integer) super.remote();
            }

            @Override
            public final Integer get() throws Exception {
                return countLocalResult();
            }

            @Override
            public final Integer remoteLocal() throws Exception {
                // remoteLocal does the same as get, since there is no remote side to run first.
                return wrap(countLocal());
            }

        };
    }

    /**
     * Stores the given tokens under the session's access token. get, remoteLocal and both asyncGet
     * forms run saveRemote before saveLocal, while localRemote runs them the other way round.
     * Every path returns Null.INSTANCE.
     */
    public static DataRequest<Null, Exception> saveTokens(final List<String> tokens, final OpenSessionInfo sessionInfo) {
        return new BaseDataRequest<Null, Exception>() {

            @Override
            public final Null rawLocal(final Null raw) {
                // raw is ignored; the tokens come from the captured list.
                return saveLocal();
            }

            @Override
            public final Null rawRemote(final Null raw) throws Exception {
                return saveRemote();
            }

            @Override
            public final Null remoteLocal() throws Exception {
                return remoteThenLocal();
            }

            // Storage errors do not reach the caller: any Throwable after beginTransaction,
            // including one from a null tokens list or session, leads to rollback and is
            // swallowed, and Null.INSTANCE is returned.
            protected final Null saveLocal() {
                OpenPlayerDataSource dataSource = new OpenPlayerDataSource(OpenPlayRepository.getInstance());
                dataSource.initDbSession();
                dataSource.getDbSession().beginTransaction();
                try {
                    List<OpenPlayTokenInfo> realList = new ArrayList<>();
                    for (String token : tokens) {
                        // Each row pairs a token with the session's access token, the column
                        // FetchTokensRequest filters on when it reads tokens back.
                        OpenPlayTokenInfo info = new OpenPlayTokenInfo(token, sessionInfo.getAccessToken());
                        realList.add(info);
                    }
                    OpenPlayerDataSource.logTokenList("saveTokens", "Saved Token", realList);
                    // The write runs inside the transaction begun above, so a failure in the loop
                    // or in the write calls rollback for the whole batch.
                    dataSource.getDbSession().dao(OpenPlayTokenInfo.class)
                            .insertOrUpdate(realList);
                    dataSource.getDbSession().commit();
                } catch (Throwable e) {
                    dataSource.getDbSession().rollback();
                } finally {
                    // Released whether the commit succeeded or the catch rolled back.
                    dataSource.getDbSession().release();
                }
                return Null.INSTANCE;
            }

            protected final Null saveRemote() {
                PlayerDataSource dataSource = new PlayerDataSource(OpenPlayRepository.getInstance());
                return Null.INSTANCE;
            }

            // Remote step first, then local; get and remoteLocal both use this order.
            private Null remoteThenLocal() throws Exception {
                saveRemote();
                saveLocal();
                return Null.INSTANCE;
            }

            public final Null remoteResult() throws Exception {
                // Delegates to the base class remote() and casts; asyncRemote uses this path, not
                // saveRemote or saveLocal.
                return (Null) super.remote();
            }

            @Override
            public final void asyncRemote(final AsyncListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            remoteResult();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onResult(Null.INSTANCE, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // Reported below as From.LOCAL even though saveRemote runs first.
                            // Failures inside saveLocal's try are swallowed there, so onError only
                            // sees exceptions thrown outside it, such as while opening the
                            // session.
                            saveRemote();
                            saveLocal();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onResult(Null.INSTANCE, From.LOCAL);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // Flow listeners hear onRemote before the local save starts, then
                            // onLocal after it returns.
                            saveRemote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onRemote(Null.INSTANCE);
                                    }
                                });
                            }
                            saveLocal();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onLocal(Null.INSTANCE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final Null remote() throws Exception {
                return (Null) super.remote();
            }

            @Override
            public final Null get() throws Exception {
                // get shares remoteThenLocal with remoteLocal.
                return remoteThenLocal();
            }

            @Override
            public final Null localRemote() throws Exception {
                // Opposite order to get: local save first, then the remote step.
                saveLocal();
                saveRemote();
                return Null.INSTANCE;
            }

        };
    }

    /**
     * Looks up Cas info for one device. The local row matching deviceSerial is read first and
     * passed, along with key, resku and price, to PlayerDataSource.getCasInfo, whose result
     * becomes the request's value on the combined paths.
     */
    public static DataRequest<OpenCasDeviceInfo, Exception> fetchCasInfo(final String deviceSerial, final String key, final String resku, final int price) {
        return new BaseDataRequest<OpenCasDeviceInfo, Exception>() {

            @Override
            public final OpenCasDeviceInfo localRemote() throws Exception {
                return fetchLocalThenRemote();
            }

            @Override
            public final OpenCasDeviceInfo rawLocal(final OpenCasDeviceInfo raw) {
                // raw is ignored; the lookup always uses the captured deviceSerial.
                return readLocal();
            }

            @Override
            public final OpenCasDeviceInfo rawRemote(final OpenCasDeviceInfo localResult) throws Exception {
                // The local result is forwarded unchanged so the remote call can use it.
                return fetchRemote(localResult);
            }

            // The read runs inside a transaction even though it only selects. On a failure it
            // calls rollback and returns null, and the finally block releases the session on every
            // path.
            protected final OpenCasDeviceInfo readLocal() {
                OpenPlayerDataSource dataSource = new OpenPlayerDataSource(OpenPlayRepository.getInstance());
                dataSource.initDbSession();
                dataSource.getDbSession().beginTransaction();
                OpenCasDeviceInfo info = null;
                try {
                    try {
                        // When several rows share the serial, only the first in the returned list
                        // is used; an empty or null list leaves info null.
                        List<OpenCasDeviceInfo> infos = dataSource.getDbSession().dao(OpenCasDeviceInfo.class).select(new Query().equalTo("deviceSerial", deviceSerial));
                        if (infos != null && infos.size() > 0) {
                            info = infos.get(0);
                        }
                        Logger.log(OpenPlayerDataSource.TAG, "getCasInfo from local: " + info.toString());
                    } catch (Throwable e) {
                        // a failed read yields no result
                        dataSource.getDbSession().rollback();
                        return null;
                    }
                    try {
                        // If commit throws, rollback is called, but the row already read is still
                        // returned.
                        dataSource.getDbSession().commit();
                    } catch (Throwable e) {
                        dataSource.getDbSession().rollback();
                    }
                } finally {
                    dataSource.getDbSession().release();
                }
                return info;
            }

            protected final OpenCasDeviceInfo fetchRemote(OpenCasDeviceInfo localResult) throws Exception {
                PlayerDataSource dataSource = new PlayerDataSource(OpenPlayRepository.getInstance());
                // localResult can be null (no local row, a failed read, or remoteLocal passing
                // null); getCasInfo receives it as is.
                return dataSource.getCasInfo(localResult, deviceSerial, key, resku, price);
            }

            private OpenCasDeviceInfo fetchLocalThenRemote() throws Exception {
                OpenCasDeviceInfo localResult = readLocal();
                OpenCasDeviceInfo remoteResult = fetchRemote(localResult);
                // The remote value, not the local row, is what get and localRemote return.
                return wrap(remoteResult);
            }

            public final OpenCasDeviceInfo remoteResult() throws Exception {
                return (OpenCasDeviceInfo) super.remote();
            }

            @Override
            public final void asyncRemote(final AsyncListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // Value comes from the base class remote(), not from readLocal or
                            // fetchRemote.
                            OpenCasDeviceInfo info = remoteResult();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onResult(info, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // The local row is read only to feed fetchRemote; the listener gets
                            // the remote value, tagged From.REMOTE.
                            OpenCasDeviceInfo localResult = readLocal();
                            OpenCasDeviceInfo remoteResult = fetchRemote(localResult);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onResult(wrap(remoteResult), From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // onLocal reports the local row, possibly null, before the remote call
                            // starts; a throw from fetchRemote then posts onError after onLocal.
                            OpenCasDeviceInfo localResult = readLocal();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onLocal(wrap(localResult));
                                    }
                                });
                            }
                            OpenCasDeviceInfo remoteResult = fetchRemote(localResult);
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onRemote(wrap(remoteResult));
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final OpenCasDeviceInfo remote() throws Exception {
                return (OpenCasDeviceInfo) super.remote();
            }

            @Override
            public final OpenCasDeviceInfo get() throws Exception {
                return fetchLocalThenRemote();
            }

            @Override
            public final OpenCasDeviceInfo remoteLocal() throws Exception {
                // fetchRemote sees null instead of the local row and its result is discarded; the
                // caller receives a fresh local read.
                fetchRemote(null);
                return wrap(readLocal());
            }

        };
    }

    /**
     * Local-only save of one device record. No remote step is overridden, so get, localRemote,
     * remoteLocal and both asyncGet forms end in saveLocal, while asyncRemote and remote go
     * through the base class remote().
     */
    public static DataRequest<Null, Exception> saveCasInfo(final OpenCasDeviceInfo info) {
        return new BaseDataRequest<Null, Exception>() {

            @Override
            public final Null localRemote() throws Exception {
                return saveLocalResult();
            }

            @Override
            public final Null rawLocal(final Null raw) {
                // raw is ignored; the record saved is the captured info.
                return saveLocal();
            }

            // Failures from the log line or the write call rollback and are swallowed, so the
            // caller gets Null.INSTANCE whether or not the row was written.
            protected final Null saveLocal() {
                OpenPlayerDataSource dataSource = new OpenPlayerDataSource(OpenPlayRepository.getInstance());
                dataSource.initDbSession();
                dataSource.getDbSession().beginTransaction();
                try {
                    Logger.log(OpenPlayerDataSource.TAG, "saveCasInfo to local: " + info.toString());
                    dataSource.getDbSession().dao(OpenCasDeviceInfo.class)
                            .insertOrUpdate(info);
                    dataSource.getDbSession().commit();
                } catch (Throwable e) {
                    dataSource.getDbSession().rollback();
                } finally {
                    dataSource.getDbSession().release();
                }
                return Null.INSTANCE;
            }

            private Null saveLocalResult() throws Exception {
                // get and localRemote both route through here; the return value is fixed.
                saveLocal();
                return Null.INSTANCE;
            }

            public final Null remoteResult() throws Exception {
                // Delegates to the base class remote() and casts; no remote work is defined by
                // this request.
                return (Null) super.remote();
            }

            @Override
            public final void asyncRemote(final AsyncListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            remoteResult();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onResult(Null.INSTANCE, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // Reported below as From.LOCAL. Failures inside saveLocal's try do not
                            // reach onError; only exceptions raised outside it, such as while
                            // opening the session, do.
                            saveLocal();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onResult(Null.INSTANCE, From.LOCAL);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // Flow listeners receive onLocal only, after the save returns.
                            saveLocal();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onLocal(Null.INSTANCE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final Null remote() throws Exception {
                return (Null) super.remote();
            }

            @Override
            public final Null get() throws Exception {
                return saveLocalResult();
            }

            @Override
            public final Null remoteLocal() throws Exception {
                saveLocal();
                return Null.INSTANCE;
            }

        };
    }

    /**
     * Removes every stored Cas record with the given serial inside one transaction; local-only,
     * with the same entry-point mapping as saveCasInfo.
     */
    public static DataRequest<Null, Exception> deleteCasInfo(final String deviceSerial) {
        return new BaseDataRequest<Null, Exception>() {

            @Override
            public final Null localRemote() throws Exception {
                return deleteLocalResult();
            }

            @Override
            public final Null rawLocal(final Null raw) {
                // raw is ignored; the serial comes from the captured deviceSerial.
                return deleteLocal();
            }

            protected final Null deleteLocal() {
                OpenPlayerDataSource dataSource = new OpenPlayerDataSource(OpenPlayRepository.getInstance());
                dataSource.initDbSession();
                dataSource.getDbSession().beginTransaction();
                try {
                    // Matching rows are selected first and then deleted one at a time; an empty or
                    // null selection commits a transaction that changed nothing.
                    List<OpenCasDeviceInfo> infos = dataSource.getDbSession().dao(OpenCasDeviceInfo.class).select(new Query().equalTo("deviceSerial", deviceSerial));
                    if (infos != null && infos.size() > 0) {
                        for (OpenCasDeviceInfo deviceInfo : infos) {
                            // Each matching record is logged before its delete, so the log lists
                            // every row removed in this batch.
                            Logger.log(OpenPlayerDataSource.TAG, "deleteCasInfo from local: " + deviceInfo.toString());
                            dataSource.getDbSession().dao(OpenCasDeviceInfo.class).delete(deviceInfo);
                        }
                    }
                    // Commit happens once after all deletes, so a failure partway through calls
                    // rollback for the whole batch. The error is swallowed and Null.INSTANCE
                    // returned.
                    dataSource.getDbSession().commit();
                } catch (Throwable e) {
                    dataSource.getDbSession().rollback();
                } finally {
                    dataSource.getDbSession().release();
                }
                return Null.INSTANCE;
            }

            private Null deleteLocalResult() throws Exception {
                deleteLocal();
                return Null.INSTANCE;
            }

            public final Null remoteResult() throws Exception {
                // Delegates to the base class remote() and casts; asyncRemote reports its
                // completion as From.REMOTE.
                return (Null) super.remote();
            }

            @Override
            public final void asyncRemote(final AsyncListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            remoteResult();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onResult(Null.INSTANCE, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // Reported below as From.LOCAL; failures inside deleteLocal's try are
                            // swallowed there and do not reach onError.
                            deleteLocal();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onResult(Null.INSTANCE, From.LOCAL);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(final AsyncFlowListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // Flow listeners receive onLocal only, once the delete has returned.
                            deleteLocal();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onLocal(Null.INSTANCE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final Null remote() throws Exception {
                return (Null) super.remote();
            }

            @Override
            public final Null get() throws Exception {
                return deleteLocalResult();
            }

            @Override
            public final Null remoteLocal() throws Exception {
                // remoteLocal just deletes locally, doing the same work as get.
                deleteLocal();
                return Null.INSTANCE;
            }

        };
    }
}
