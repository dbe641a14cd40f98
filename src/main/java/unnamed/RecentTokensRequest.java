/*
 * Reads stored tokens from the local database and passes them with a limit to
 * TokenLoader.fetchTokens. It exposes that flow through each BaseDataRequest mode. A local read
 * consumes rows, because every row it examines is deleted in the same transaction. Most modes read
 * locally first and hand the result to syncTokens. remoteLocal reverses this: it calls syncTokens
 * with null, then returns a fresh local read. Async modes run on the inherited mExecutor and post
 * to the listener through runOnUiThread.
 */
package unnamed;

import com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo;
import com.ys.ezdatasource.AsyncFlowListener;
import com.ys.ezdatasource.AsyncListener;
import com.ys.ezdatasource.BaseDataRequest;
import com.ys.ezdatasource.From;
import com.ys.ezdatasource.db.Dao;
import com.ys.ezdatasource.db.Query;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 读取本地保存的最近 token，并通过 {@link TokenLoader} 获取 token 的请求
 */
final class RecentTokensRequest extends BaseDataRequest {
    /**
     * 最多取用的 token 数量
     */
    final int limit = 50;


    /**
     * 按时间从数据库读取 6 天内的 token，最多 {@link #limit} 个；
     * 读取过的记录会从数据库删除
     */
    protected final List<String> loadRecentTokens() {
        // Each call opens its own session. The select, the delete and the commit share one
        // transaction, so a failure before commit leaves the stored rows in place.
        TokenDataSource dataSource = new TokenDataSource(TokenRepository.getInstance());
        dataSource.initDbSession();
        dataSource.getDbSession().beginTransaction();
        List<String> tokens;
        try {
            try {
                if (limit > 0) {
                    Dao dao = dataSource.getDbSession().dao(HcPlayTokenInfo.class);
                    List<HcPlayTokenInfo> results = dao.select(new Query().sort("time", true));

                    tokens = new ArrayList<>();
                    int count = 0;
                    for (HcPlayTokenInfo info : results) {
                        count++;
                        // Keeps only rows whose time plus six days is still after the current time
                        // in milliseconds. A row saved seven days ago is skipped, but it still
                        // counts toward count and is deleted.
                        if (info.getTime() + TimeUnit.DAYS.toMillis(6) > System.currentTimeMillis()) {
                            tokens.add(info.getToken());
                        }
                        // Stops after the 50th valid token. Example: with 80 rows, if 10 expired
                        // rows come before the first 50 valid ones, count is 60. The first 60 rows
                        // are deleted and 20 stay stored.
                        if (tokens.size() == limit) break;
                    }
                    // When the loop runs to the end, count equals results.size(), so every row is
                    // deleted.
                    dao.delete(results.subList(0, count));
                } else {
                    tokens = new ArrayList<>();
                }
            } catch (Throwable t) {
                // Any failure in select or delete makes the method return null after a rollback.
                // syncTokens then receives null as the local list.
                tokens = null;
            }
            if (tokens != null) {
                try {
                    dataSource.getDbSession().commit();
                    return tokens;
                } catch (Throwable t) {
                    // 提交失败时回滚，仍返回已读取的 token
                }
            }
            // Reached only when reading failed or the commit threw.
            dataSource.getDbSession().rollback();
        } finally {
            // Runs on every path, including the return inside the commit block.
            dataSource.getDbSession().release();
        }
        return tokens;
    }

    /**
     * 通过 {@link TokenLoader} 获取 token，传入已有的 token 和 {@link #limit}
     */
    protected final List<String> syncTokens(List<String> localTokens) throws Exception {
        // The TokenLoader instance is not kept. The result comes from the static fetchTokens,
        // called with the local list, which may be null, and the limit.
        new TokenLoader(TokenRepository.getInstance());
        return TokenLoader.fetchTokens(localTokens, limit);
    }

    /**
     * 先读取本地 token，再交给 {@link #syncTokens(List)} 获取
     */
    private List<String> loadLocalThenRemote() throws Exception {
        List<String> tokens = loadRecentTokens();
        tokens = syncTokens(tokens);
        return (List<String>) wrap(tokens);
    }

    /**
     * Calls the base remote() directly. It rethrows Exceptions unchanged and wraps any other
     * Throwable, so callers only need to catch Exception.
     */
    public final List<String> callRemote() throws Exception {
        try {
            return (List<String>) super.remote();
        } catch (Exception e) {
            throw e;
        } catch (Throwable t) {
            throw new Exception(t);
        }
    }

    @Override
    public final Object localRemote() throws Throwable {
        return loadLocalThenRemote();
    }

    /**
     * Ignores its argument, and each call deletes the rows it reads.
     */
    @Override
    public final Object rawLocal(Object o) {
        return loadRecentTokens();
    }

    /**
     * The argument is taken as the local token list for the fetch.
     */
    @Override
    public final Object rawRemote(Object o) throws Throwable {
        return syncTokens((List<String>) o);
    }

    /**
     * Runs callRemote on the executor. Success posts onResult tagged From.REMOTE and failure posts
     * onError. With a null listener the work still runs and only the callbacks are skipped.
     */
    @Override
    public final void asyncRemote(AsyncListener listener) {
        mExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    List<String> tokens = RecentTokensRequest.this.callRemote();
                    if (listener != null) {
                        RecentTokensRequest.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                listener.onResult(tokens, From.REMOTE);
                            }
                        });
                    }
                    return;
                } catch (Exception e) {
                    if (listener != null) {
                        RecentTokensRequest.this.runOnUiThread(new Runnable() {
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
                    // Same order as get, but the result is wrapped on the UI thread and tagged
                    // From.REMOTE.
                    List<String> localTokens = RecentTokensRequest.this.loadRecentTokens();
                    List<String> remoteTokens = RecentTokensRequest.this.syncTokens(localTokens);
                    if (listener != null) {
                        RecentTokensRequest.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                listener.onResult(RecentTokensRequest.this.wrap(remoteTokens), From.REMOTE);
                            }
                        });
                    }
                    return;
                } catch (Exception e) {
                    if (listener != null) {
                        RecentTokensRequest.this.runOnUiThread(new Runnable() {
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
                    // onLocal is posted before the fetch starts. If fetchTokens then throws, the
                    // listener receives onLocal followed by onError.
                    List<String> localTokens = RecentTokensRequest.this.loadRecentTokens();
                    if (listener != null) {
                        RecentTokensRequest.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                listener.onLocal(RecentTokensRequest.this.wrap(localTokens));
                            }
                        });
                    }
                    List<String> remoteTokens = RecentTokensRequest.this.syncTokens(localTokens);
                    if (listener != null) {
                        RecentTokensRequest.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                listener.onRemote(RecentTokensRequest.this.wrap(remoteTokens));
                            }
                        });
                    }
                    return;
                } catch (Exception e) {
                    if (listener != null) {
                        RecentTokensRequest.this.runOnUiThread(new Runnable() {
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
        return (List<String>) super.remote();
    }

    @Override
    public final Object get() throws Throwable {
        return loadLocalThenRemote();
    }

    @Override
    public final Object remoteLocal() throws Throwable {
        // The fetched list is discarded. The returned value is a new local read, which also
        // deletes the rows it returns.
        syncTokens(null);
        return (List<String>) wrap(loadRecentTokens());
    }
}
