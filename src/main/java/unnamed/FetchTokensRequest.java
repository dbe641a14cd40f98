/*
 * Hands out playback tokens for one session, first from the local token table and then through
 * PlayerDataSource from the remote side. readLocalTokens opens its own database session and
 * deletes rows older than six days. It then returns up to count valid tokens and deletes each one
 * it returns, so a committed read does not give out the same stored token twice. get, localRemote
 * and both asyncGet overloads run the local read before the remote call and hand it the local
 * list; remoteLocal runs the remote call first. The async variants run on the base class executor
 * and report back through runOnUiThread.
 */
package unnamed;

import android.text.TextUtils;

import com.hikvision.hikconnect.openplayer.data.OpenPlayTokenInfo;
import com.hikvision.hikconnect.openplayer.data.bean.OpenSessionInfo;
import com.ys.ezdatasource.AsyncFlowListener;
import com.ys.ezdatasource.AsyncListener;
import com.ys.ezdatasource.BaseDataRequest;
import com.ys.ezdatasource.From;
import com.ys.ezdatasource.db.Dao;
import com.ys.ezdatasource.db.Query;

import java.util.ArrayList;
import java.util.List;

/**
 * Built by OpenPlayRepository.fetchTokens; each instance carries one session and one fixed batch
 * size for every call made on it.
 */
final class FetchTokensRequest extends BaseDataRequest<List<String>, Exception> {

    /**
     * Its access token selects the local rows; a null session or an empty access token makes the
     * local read return an empty list without querying.
     */
    final OpenSessionInfo sessionInfo;

    /**
     * Upper bound on how many local tokens one read returns and deletes; also passed to the remote
     * fetch. Example: with 70 valid rows, the first 50 in query order are returned and removed,
     * and 20 stay for the next read.
     */
    final int count = 50;

    FetchTokensRequest(OpenSessionInfo sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    @Override
    public final List<String> localRemote() throws Exception {
        // Same path as get(): a local read, then a remote fetch that receives the local list, with
        // the remote value wrapped and returned.
        return fetchLocalThenRemote();
    }

    @Override
    public final List<String> rawLocal(final List<String> raw) {
        // Ignores raw and does a fresh local read, which also deletes the tokens it returns.
        return readLocalTokens();
    }

    @Override
    public final List<String> rawRemote(final List<String> localResult) throws Exception {
        // localResult is forwarded unchanged so the remote side sees what the local read yielded.
        return fetchRemote(localResult);
    }

    protected final List<String> readLocalTokens() {
        // Each call builds its own data source and database session, released in the finally block
        // below.
        OpenPlayerDataSource dataSource = new OpenPlayerDataSource(OpenPlayRepository.getInstance());
        dataSource.initDbSession();
        // One transaction covers both the expired-row deletions and the deletions of handed-out
        // tokens, so they commit or roll back together.
        dataSource.getDbSession().beginTransaction();
        List<String> result = null;
        try {
            try {
                Logger.log(OpenPlayerDataSource.TAG, "fetchTokens local start, count=" + count + ", targetToken=" + (sessionInfo != null ? sessionInfo.getAccessToken() : null) + ".");
                // count is fixed at 50, so the test that matters is the session and its access
                // token; failing it gives an empty list, not null.
                if (count > 0 && sessionInfo != null && !TextUtils.isEmpty(sessionInfo.getAccessToken())) {
                    Dao dao = dataSource.getDbSession().dao(OpenPlayTokenInfo.class);
                    // Only rows stored for this access token are read, ordered by the time column,
                    // and that order decides which tokens fall within the first count.
                    final List<OpenPlayTokenInfo> infos = dao.select(new Query()
                            .equalTo("accessToken", sessionInfo.getAccessToken())
                            .sort("time", true)
                    );
                    final List<OpenPlayTokenInfo> validInfos = new ArrayList<>();
                    final List<OpenPlayTokenInfo> invalidInfos = new ArrayList<>();
                    // Splits rows by age: 6 * 24 * 3600 * 1000 is 518,400,000 ms, which fits in an
                    // int. A row stored at time T stays valid while T + 518,400,000 is greater
                    // than the current time in milliseconds.
                    for (OpenPlayTokenInfo info : infos) {
                        // tokens expire six days after they were stored
                        if (info.getTime() + 6 * 24 * 3600 * 1000 > System.currentTimeMillis()) {
                            validInfos.add(info);
                        } else {
                            invalidInfos.add(info);
                        }
                    }
                    OpenPlayerDataSource.logTokenList("fetchTokens local", "Invalid Token", invalidInfos);
                    OpenPlayerDataSource.logTokenList("fetchTokens local", "Valid Token", validInfos);
                    // Expired rows are removed inside the same transaction, so a rolled-back read
                    // leaves them in place as well.
                    if (invalidInfos.size() > 0) {
                        Logger.log(OpenPlayerDataSource.TAG, "fetchTokens local delete expired Token :" + invalidInfos.size() + ".");
                        dao.delete(invalidInfos);
                    }
                    int index = 0;
                    result = new ArrayList<>();
                    List<OpenPlayTokenInfo> finalTokens = new ArrayList<>();
                    // Each returned token is deleted as it is collected. Once this transaction
                    // commits, a later read cannot return that token again.
                    for (OpenPlayTokenInfo info : validInfos) {
                        if (index >= count) {
                            break;
                        }
                        finalTokens.add(info);
                        result.add(info.getToken());
                        dao.delete(info);
                        index++;
                    }
                    OpenPlayerDataSource.logTokenList("fetchTokens local", "final result Token", finalTokens);
                } else {
                    result = new ArrayList<>();
                }
            } catch (Throwable e) {
                // a failed read yields no result
                dataSource.getDbSession().rollback();
                return null;
            }
            try {
                // Commit runs only after the read succeeded. If commit throws, rollback is called,
                // but the tokens already collected are still returned.
                dataSource.getDbSession().commit();
            } catch (Throwable e) {
                dataSource.getDbSession().rollback();
            }
        } finally {
            // Runs on every path, including the early null return from the catch above.
            dataSource.getDbSession().release();
        }
        return result;
    }

    protected final List<String> fetchRemote(final List<String> localResult) throws Exception {
        PlayerDataSource dataSource = new PlayerDataSource(OpenPlayRepository.getInstance());
        // The remote fetch gets the local tokens, the batch size and the session; what it does
        // with them is decided by PlayerDataSource.fetchTokens.
        return dataSource.fetchTokens(localResult, count, sessionInfo);
    }

    private List<String> fetchLocalThenRemote() throws Exception {
        List<String> localResult = readLocalTokens();
        List<String> remoteResult = fetchRemote(localResult);
        return wrap(remoteResult);
    }

    public final List<String> remoteResult() throws Exception {
        // Goes through the base class remote() rather than calling fetchRemote directly, and casts
        // its result.
        return (List<String>) super.remote();
    }

    @Override
    public final void asyncRemote(final AsyncListener listener) {
        // Work runs on the base class executor; results and errors are posted with runOnUiThread,
        // and the fetch still runs when listener is null.
        mExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    List<String> tokens = remoteResult();
                    if (listener != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                listener.onResult(tokens, From.REMOTE);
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
                    List<String> localResult = readLocalTokens();
                    List<String> remoteResult = fetchRemote(localResult);
                    if (listener != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                // Tagged From.REMOTE because the value delivered is the remote
                                // fetch's, even though a local read ran first.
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
                    // onLocal is posted before the remote fetch starts, so a flow listener can get
                    // onLocal followed by onError if fetchRemote throws.
                    List<String> localResult = readLocalTokens();
                    if (listener != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                listener.onLocal(wrap(localResult));
                            }
                        });
                    }
                    List<String> remoteResult = fetchRemote(localResult);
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
    public final List<String> remote() throws Exception {
        return (List<String>) super.remote();
    }

    @Override
    public final List<String> get() throws Exception {
        return fetchLocalThenRemote();
    }

    @Override
    public final List<String> remoteLocal() throws Exception {
        // The remote fetch gets null instead of local tokens and its result is discarded; the
        // caller receives what the local read finds afterwards.
        fetchRemote(null);
        return wrap(readLocalTokens());
    }

}
