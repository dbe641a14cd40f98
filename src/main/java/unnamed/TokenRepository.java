/*
 * Serves stored playback tokens through DataRequest factories on a lazily created singleton.
 * saveTokens writes tokens to the database, getRecentTokens hands back a RecentTokensRequest,
 * countTokens counts stored rows, and trimTokens passes a count to TokenLoader.prefetchTokens.
 * Each factory returns an anonymous BaseDataRequest whose sync and async modes call the same
 * private steps in different orders. Each database step builds a new TokenDataSource on the
 * singleton and releases its session in a finally block. Async modes run on the inherited
 * mExecutor and post results or errors through runOnUiThread.
 */
package unnamed;

import com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo;
import com.ys.ezdatasource.AsyncFlowListener;
import com.ys.ezdatasource.AsyncListener;
import com.ys.ezdatasource.BaseDataRequest;
import com.ys.ezdatasource.BaseRepository;
import com.ys.ezdatasource.DataRequest;
import com.ys.ezdatasource.From;
import com.ys.ezdatasource.Null;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录token信息的仓库，基于{@link BaseRepository}实现
 */
public class TokenRepository extends BaseRepository {

    /**
     * Private, so getInstance is the only way to get the repository that every TokenDataSource and
     * TokenLoader here is built on.
     */
    private TokenRepository() {}

    /**
     * Volatile, so the unlocked read in getInstance sees a fully constructed instance created by
     * another thread.
     */
    private static volatile TokenRepository instance;

    /**
     * Double-checked locking. The first check skips the lock once the instance exists. The second
     * check, inside the lock, stops two threads that both saw null from creating two instances.
     */
    static TokenRepository getInstance() {
        if (instance == null) {
            synchronized (TokenRepository.class) {
                if (instance == null) {
                    instance = new TokenRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 把Token信息保存到数据库
     * @param tokens Token信息
     */
    public static DataRequest<Null, Exception> saveTokens(
            final List<String> tokens){
        // The request holds a reference to tokens. The list is read when saveLocal runs, not when
        // the request is built.
        return new BaseDataRequest() {
            @Override
            public final Object rawLocal(Object o) {
                return saveLocal();
            }

            @Override
            public final Object rawRemote(Object o) throws Throwable {
                return saveRemote();
            }

            @Override
            public final Object remoteLocal() throws Throwable {
                return saveRemoteThenLocal();
            }

            // Saves the whole list in one transaction. Each token becomes an HcPlayTokenInfo, and
            // a single insertOrUpdate writes them, so either all are committed or the rollback
            // discards all of them.
            protected final Null saveLocal() {
                TokenDataSource dataSource = new TokenDataSource(TokenRepository.getInstance());
                dataSource.initDbSession();
                dataSource.getDbSession().beginTransaction();
                try {
                    List<HcPlayTokenInfo> infos = new ArrayList<>();
                    for (String token : tokens) {
                        infos.add(new HcPlayTokenInfo(token));
                    }
                    dataSource.getDbSession().dao(HcPlayTokenInfo.class).insertOrUpdate(infos);
                    dataSource.getDbSession().commit();
                } catch (Throwable e) {
                    dataSource.getDbSession().rollback();
                } finally {
                    // Runs after either commit or rollback, on every path.
                    dataSource.getDbSession().release();
                }
                return Null.INSTANCE;
            }

            // Builds a TokenLoader from the singleton and does not keep it. The tokens list is not
            // passed to it.
            protected final Null saveRemote() {
                new TokenLoader(TokenRepository.getInstance());
                return Null.INSTANCE;
            }

            // Runs the remote step first, then the database write. get uses this order;
            // localRemote uses the reverse.
            private Null saveRemoteThenLocal() throws Exception {
                saveRemote();
                saveLocal();
                return Null.INSTANCE;
            }

            // Calls the base remote() directly. It rethrows Exceptions unchanged and wraps any
            // other Throwable, so the async catch sees every failure.
            public final Null callRemote() throws Exception {
                try {
                    return (Null) super.remote();
                } catch (Exception e) {
                    throw e;
                } catch (Throwable t) {
                    throw new Exception(t);
                }
            }

            // Runs callRemote on the executor. Success posts onResult with Null.INSTANCE tagged
            // From.REMOTE, and failure posts onError. With a null listener the work still runs and
            // only the callbacks are skipped.
            @Override
            public final void asyncRemote(AsyncListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            callRemote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onResult(Null.INSTANCE, From.REMOTE);
                                    }
                                });
                            }
                            return;
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                            return;
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            saveRemote();
                            saveLocal();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        // Same steps as get, but the result is tagged From.LOCAL,
                                        // unlike asyncRemote.
                                        listener.onResult(Null.INSTANCE, From.LOCAL);
                                    }
                                });
                            }
                            return;
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                            return;
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncFlowListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            saveRemote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        // Posted before saveLocal starts, so the listener may see
                                        // onRemote while the write is still running. onLocal
                                        // follows once saveLocal returns.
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
                            return;
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                            return;
                        }
                    }
                });
            }

            // Casts the base result to Null; a result of any other type throws ClassCastException.
            @Override
            public final Object remote() throws Throwable {
                return (Null) super.remote();
            }

            @Override
            public final Object get() throws Throwable {
                return saveRemoteThenLocal();
            }

            // Saves locally first, then runs the remote step.
            @Override
            public final Object localRemote() throws Throwable {
                saveLocal();
                saveRemote();
                return Null.INSTANCE;
            }
        };
    }

    /**
     * 获取一定数量的Token
     * @return Token集合
     * @see RecentTokensRequest#loadRecentTokens()
     */
    public static DataRequest<List<String>, Exception> getRecentTokens() {
        // Returns a new request on each call; its local read deletes the rows it returns.
        return new RecentTokensRequest();
    }

    /**
     * 获取本地保存Token的数量
     * @return Token数量
     */
    public static DataRequest<Integer, Exception> countTokens() {
        // get, localRemote, remoteLocal and both asyncGet variants read the value through count().
        // callRemote and asyncRemote go through the base remote() instead.
        return new BaseDataRequest() {
            @Override
            public final Object localRemote() throws Throwable {
                return wrappedCount();
            }

            @Override
            public final Object rawLocal(Object o) {
                return count();
            }

            // Begins no transaction for this read-only count, but still releases the session in
            // finally, even when count() throws. The DAO's long result is narrowed to int.
            protected final Integer count() {
                TokenDataSource dataSource = new TokenDataSource(TokenRepository.getInstance());
                dataSource.initDbSession();
                try {
                    return (int) dataSource.getDbSession().dao(HcPlayTokenInfo.class).count();
                } finally {
                    dataSource.getDbSession().release();
                }
            }

            // Passes the count through the inherited wrap and casts the result back to Integer.
            private Integer wrappedCount() throws Exception {
                return (Integer) wrap(count().intValue());
            }

            public final Integer callRemote() throws Exception {
                try {
                    return (Integer) super.remote();
                } catch (Exception e) {
                    throw e;
                } catch (Throwable t) {
                    throw new Exception(t);
                }
            }

            @Override
            public final void asyncRemote(AsyncListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // The Integer from callRemote is unboxed here. A null result would
                            // throw NullPointerException, which the catch below turns into
                            // onError.
                            int intValue = callRemote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onResult(intValue, From.REMOTE);
                                    }
                                });
                            }
                            return;
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                            return;
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            int intValue = count();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        // Unlike asyncRemote, the value passes through wrap on the
                                        // UI thread and is tagged From.LOCAL.
                                        listener.onResult(wrap(intValue), From.LOCAL);
                                    }
                                });
                            }
                            return;
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                            return;
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncFlowListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            int intValue = count();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        // The flow listener receives only onLocal; onRemote is
                                        // never posted for a count.
                                        listener.onLocal(wrap(intValue));
                                    }
                                });
                            }
                            return;
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                            return;
                        }
                    }
                });
            }

            @Override
            public final Object remote() throws Throwable {
                return (Integer) super.remote();
            }

            @Override
            public final Object get() throws Throwable {
                return wrappedCount();
            }

            // Same as get: the count is read locally and no remote step runs.
            @Override
            public final Object remoteLocal() throws Throwable {
                return (Integer) wrap(count().intValue());
            }
        };
    }

    /**
     * 通过{@link TokenLoader}处理Token数量
     * @param count Token数量
     */
    public static DataRequest<Null, Exception> trimTokens(int count) {
        // Every mode runs the same single fetch through TokenLoader.prefetchTokens(count). There is no
        // local step.
        return new BaseDataRequest() {
            @Override
            public final Object localRemote() throws Throwable {
                return runTrim();
            }

            @Override
            public final Object rawRemote(Object o) throws Throwable {
                return trim();
            }

            // Exceptions from prefetchTokens propagate unchanged, and in the async modes they
            // reach onError. The constructed TokenLoader is not kept.
            protected final Null trim() throws Exception {
                new TokenLoader(TokenRepository.getInstance());
                // count is the factory argument captured when the request was built, so it is
                // fixed for this request.
                TokenLoader.prefetchTokens(count);
                return Null.INSTANCE;
            }

            private Null runTrim() throws Exception {
                trim();
                return Null.INSTANCE;
            }

            public final Null callRemote() throws Exception {
                try {
                    return (Null) super.remote();
                } catch (Exception e) {
                    throw e;
                } catch (Throwable t) {
                    throw new Exception(t);
                }
            }

            // Goes through the base remote() via callRemote, whereas asyncGet calls trim()
            // directly.
            @Override
            public final void asyncRemote(AsyncListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            callRemote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onResult(Null.INSTANCE, From.REMOTE);
                                    }
                                });
                            }
                            return;
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                            return;
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            trim();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        // Tagged From.REMOTE, the same as asyncRemote.
                                        listener.onResult(Null.INSTANCE, From.REMOTE);
                                    }
                                });
                            }
                            return;
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                            return;
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncFlowListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            trim();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        // The flow listener receives onRemote alone; onLocal is
                                        // never posted.
                                        listener.onRemote(Null.INSTANCE);
                                    }
                                });
                            }
                            return;
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                            return;
                        }
                    }
                });
            }

            @Override
            public final Object remote() throws Throwable {
                return (Null) super.remote();
            }

            @Override
            public final Object get() throws Throwable {
                return runTrim();
            }

            // Same work and result as get.
            @Override
            public final Object remoteLocal() throws Throwable {
                trim();
                return Null.INSTANCE;
            }
        };
    }
}
