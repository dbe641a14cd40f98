/*
 * Builds DataRequest objects for SaaS device lists, one device looked up by serial, device saves
 * and deletes, and account info. Each request is an anonymous BaseDataRequest that combines a
 * local database step with a remote step. Local steps use a LocalDbRepository tied to the lazily
 * created singleton: they open a session, run one dao call inside a transaction, commit, roll back
 * on any Throwable, and always release. Only getDeviceListByAccount and getAccountInfo call the
 * server through RemoteApiRepository's api; the other remote steps return null or Null.INSTANCE.
 * The async variants hand their work to mExecutor and post results or errors to the listener
 * through runOnUiThread, and each request keeps the arguments it was built with.
 */
package unnamed;

import com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo;
import com.hikvision.hikconnect.attendance.datasource.dao.SaasDeviceInfo;
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseSaasResponse;
import com.hikvision.hikconnect.sdk.pre.http.bean.attendance.SaasBAccountInfoBean;
import com.hikvision.hikconnect.sdk.pre.http.bean.attendance.SaasDeviceInfoBean;
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaasBAccountInfoRequest;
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
 * Data requests for SaaS devices and account info, backed by the local database and the server.
 */
public class DeviceRepository extends BaseRepository {
    /**
     * The one shared instance. It is volatile so that a thread reading a non-null value also sees
     * a fully constructed object, which the double-checked lock in getInstance depends on.
     */
    private static volatile DeviceRepository instance;
    /**
     * The constructor is private, so the only instance is the one getInstance creates.
     */
    private DeviceRepository() {}

    /**
     * Creates the singleton lazily. Within this class its only use is as the owner argument for
     * each LocalDbRepository and RemoteApiRepository built by the requests below.
     */
    private static DeviceRepository getInstance() {
        // The outer check skips the lock once the instance exists. The inner check, made while
        // holding the lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (DeviceRepository.class) {
                if (instance == null) {
                    instance = new DeviceRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Lists all devices stored in the local database.
     */
    public static DataRequest<List<SaasDeviceInfo>, Exception> getDeviceList() {
        // Each call returns a new, independent request that captures no arguments. get and
        // localRemote both read locally first, and rawLocal and rawRemote ignore the data passed
        // in.
        return new BaseDataRequest<List<SaasDeviceInfo>, Exception>() {

            @Override
            public final List<SaasDeviceInfo> localRemote() throws Exception {
                // localRemote and get share getLocalFirst, so the two always give the same result
                // for this request.
                return getLocalFirst();
            }

            @Override
            public final List<SaasDeviceInfo> rawLocal(List<SaasDeviceInfo> data) {
                // The data argument is ignored. Each call reads the whole table again.
                return queryLocal();
            }

            @Override
            public final List<SaasDeviceInfo> rawRemote(List<SaasDeviceInfo> data) throws Exception {
                return fetchRemote();
            }

            /**
             * query local database to return <code>SaasDeviceInfo</code> list (returns null if not found)
             * @return list of <code>SaasDeviceInfo</code>, or null
             */
            protected List<SaasDeviceInfo> queryLocal() {
                // Each read builds a fresh LocalDbRepository around the singleton. initDbSession
                // has to run before getDbSession is used, and beginTransaction has to run before
                // the dao call.
                LocalDbRepository local = new LocalDbRepository(DeviceRepository.getInstance());
                local.initDbSession();
                local.getDbSession().beginTransaction();
                List<SaasDeviceInfo> result = null;
                try {
                    // An empty Query carries no conditions, so select returns every stored
                    // SaasDeviceInfo row.
                    result = local.getDbSession().dao(SaasDeviceInfo.class).select(new Query());
                    local.getDbSession().commit();
                } catch (Throwable e) {
                    local.getDbSession().rollback();
                } finally {
                    // release sits in finally so that the session is freed after both the commit
                    // path and the rollback path.
                    local.getDbSession().release();
                }
                return result;
            }

            /**
             * No remote source for this request; always returns null.
             */
            protected List<SaasDeviceInfo> fetchRemote() throws Exception {
                new RemoteApiRepository(DeviceRepository.getInstance());
                return null;
            }

            /**
             * Local first; if nothing is stored locally, the remote step runs and null is wrapped.
             */
            private List<SaasDeviceInfo> getLocalFirst() throws Exception {
                List<SaasDeviceInfo> result = null;

                result = queryLocal();
                // Only a non-null, non-empty list counts as found. For example, with three rows
                // stored, the three-item list is wrapped and returned without reaching the remote
                // step. With zero rows, or after a failed read, the remote step runs and the
                // method ends with wrap(null).
                if (result != null && result.size() > 0) {
                    return wrap(result);
                }

                fetchRemote();

                return wrap(null);
            }

            // This method lets the Runnables below reach the inherited remote(). Inside an
            // anonymous Runnable, super refers to the Runnable's own superclass, so the call has
            // to go through a method of the request itself.
            public final List<SaasDeviceInfo> remoteValue() throws Exception {
                return super.remote();
            }

            @Override
            public final List<SaasDeviceInfo> remoteLocal() throws Exception {
                // The remote step runs first and the local table is read afterwards. The returned
                // value is always the wrapped local list, which may be null.
                fetchRemote();
                List<SaasDeviceInfo> result = queryLocal();
                if (result != null) {
                    result.size();
                }
                return wrap(result);
            }

            @Override
            public final void asyncRemote(AsyncListener<List<SaasDeviceInfo>, Exception> listener) {
                // Returns at once; the work runs when mExecutor executes the Runnable. The
                // listener is captured by the nested Runnables, so it must stay effectively final.
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The value from the inherited remote() is handed to onResult without
                            // wrap, unlike asyncGet below. It is assigned only once because the UI
                            // Runnable captures it.
                            List<SaasDeviceInfo> result = remoteValue();
                            // A null listener is allowed. The work still runs, but nothing is
                            // reported.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {// callback in UI-thread
                                    @Override
                                    public void run() {
                                        listener.onResult(result, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {// callback in UI-thread
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }

                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncListener<List<SaasDeviceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Makes the same choice as getLocalFirst but also reports the source.
                            // A non-empty local list is posted with From.LOCAL. Otherwise the
                            // remote step's value is posted with From.REMOTE, so an empty table
                            // produces onResult(wrap(null), From.REMOTE).
                            List<SaasDeviceInfo> result = queryLocal();
                            if (result != null && result.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {// callback in UI-thread
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(result), From.LOCAL);
                                        }
                                    });
                                }
                                // The return ends the Runnable after the local result, so the
                                // listener gets exactly one onResult and the remote step is
                                // skipped.
                                return;
                            }
                            final List<SaasDeviceInfo> remoteResult = fetchRemote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {// callback in UI-thread
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteResult), From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {// callback in UI-thread
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncFlowListener<List<SaasDeviceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow variant posts two callbacks in order, onLocal and then
                            // onRemote, each through its own runOnUiThread. onLocal is sent even
                            // when the local list is null or empty.
                            List<SaasDeviceInfo> result = queryLocal();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(result));
                                    }
                                });
                            }
                            // If the remote step throws after onLocal has been posted, the
                            // listener sees onLocal, then onError, and never onRemote.
                            final List<SaasDeviceInfo> remoteResult = fetchRemote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteResult));
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final List<SaasDeviceInfo> remote() throws Exception {
                // Passes straight through to the inherited remote(). Nothing here wraps the value,
                // unlike get.
                return super.remote();
            }

            @Override
            public final List<SaasDeviceInfo> get() throws Exception {
                // get uses the same local-first path as localRemote.
                return getLocalFirst();
            }
        };
    }

    /**
     * Fetches the device list for the given account from the server.
     */
    public static DataRequest<List<SaasDeviceInfo>, Exception> getDeviceListByAccount(
            String account) {
        // The account argument is captured by this request and sent with every server call it
        // makes. Calling getDeviceListByAccount again with another account builds a separate
        // request.
        return new BaseDataRequest<List<SaasDeviceInfo>, Exception>() {

            @Override
            public final List<SaasDeviceInfo> localRemote() throws Exception {
                return getLocalFirst();
            }

            @Override
            public final List<SaasDeviceInfo> rawLocal(List<SaasDeviceInfo> data) {
                return queryLocal();
            }

            @Override
            public final List<SaasDeviceInfo> rawRemote(List<SaasDeviceInfo> data) throws Exception {
                return fetchRemote();
            }

            /**
             * Opens and commits an empty local transaction; nothing is stored locally, so this returns null.
             */
            protected List<SaasDeviceInfo> queryLocal() {
                // Because this local step always returns null, every local-first path in this
                // request falls through to fetchRemote.
                LocalDbRepository local = new LocalDbRepository(DeviceRepository.getInstance());
                local.initDbSession();
                local.getDbSession().beginTransaction();
                try {
                    local.getDbSession().commit();
                } catch (Throwable e) {
                    local.getDbSession().rollback();
                } finally {
                    local.getDbSession().release();
                }
                return null;
            }

            /**
             * call remote api to get a list of <code>SaasDeviceInfo</code> (returns null if the list is empty)
             * @return list of <code>SaasDeviceInfo</code>, or null
             * @throws Exception if the server returns an error code or no data
             */
            protected final List<SaasDeviceInfo> fetchRemote() throws Exception {
                // A new RemoteApiRepository is built for each call, and execute() runs the server
                // call synchronously on the calling thread. Any exception it throws leaves
                // fetchRemote unchanged.
                RemoteApiRepository remote = new RemoteApiRepository(DeviceRepository.getInstance());
                BaseSaasResponse<SaasDeviceInfoBean> response = remote.api.getSaasDeviceList(account).execute();
                // Only error code "0" together with non-null data is accepted. Unlike the
                // fetchRemote in getAccountInfo, a rejected response throws instead of returning
                // null, so get raises it and the async variants send it to onError.
                if (!response.getErrorCode().equals("0") || response.getData() == null) {
                    throw new Exception("getDeviceInfoRemote error code !=0");
                }
                // Each server bean is copied into a new SaasDeviceInfo, keeping the server's
                // order. Five fields are set: serial, online state, name, openDoorRemote and
                // previewRemote. For example, two beans give a two-item list, and an empty device
                // list from the server gives null rather than an empty list.
                List<SaasDeviceInfoBean.Bean> list = response.getData().getDeviceList();
                if (!list.isEmpty()) {
                    List<SaasDeviceInfo> result = new ArrayList<>();
                    for (SaasDeviceInfoBean.Bean info : list) {
                        SaasDeviceInfo saasDeviceInfo = new SaasDeviceInfo();
                        saasDeviceInfo.setDeviceSerial(info.getDeviceSerial());
                        saasDeviceInfo.setOnline(info.getOnline());
                        saasDeviceInfo.setDeviceName(info.getDeviceName());
                        saasDeviceInfo.setOpenDoorRemote(info.getOpenDoorRemote());
                        saasDeviceInfo.setPreviewRemote(info.getPreviewRemote());
                        result.add(saasDeviceInfo);
                    }
                    return result;
                }
                return null;
            }

            private List<SaasDeviceInfo> getLocalFirst() throws Exception {
                List<SaasDeviceInfo> result = null;
                // queryLocal here is always null, so get and localRemote always call fetchRemote.
                // A rejected server response therefore propagates out of get as an exception.
                result = queryLocal();
                if (result != null && result.size() > 0) {
                    return wrap(result);
                }
                result = fetchRemote();
                return wrap(result);
            }

            // Exists for the same reason as remoteValue in getDeviceList: the nested Runnable in
            // asyncRemote cannot reach the inherited remote() through super.
            public final List<SaasDeviceInfo> remoteValue() throws Exception {
                return super.remote();
            }

            @Override
            public final List<SaasDeviceInfo> remoteLocal() throws Exception {
                // The remote step runs first. A null or empty remote list falls back to
                // queryLocal, which gives null here. For example, a server list with zero devices
                // ends as wrap(null).
                List<SaasDeviceInfo> result = fetchRemote();
                if (result == null || result.size() <= 0) {
                    result = queryLocal();
                }
                return wrap(result);
            }

            @Override
            public final void asyncRemote(AsyncListener<List<SaasDeviceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The inherited remote() value is posted unwrapped with From.REMOTE.
                            // Any exception goes to onError instead.
                            List<SaasDeviceInfo> result = remoteValue();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {// callback in UI-thread
                                    @Override
                                    public void run() {
                                        listener.onResult(result, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {// callback in UI-thread
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }

                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncListener<List<SaasDeviceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The local step runs only for its transaction, and its null result is
                            // discarded. Both branches below post the same onResult(wrap(result),
                            // From.REMOTE): a non-empty list returns early, and a null list is
                            // reported in the same way.
                            queryLocal();
                            final List<SaasDeviceInfo> result = fetchRemote();
                            if (result != null && result.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {// callback in UI-thread
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(result), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }
                            if (listener != null) {
                                runOnUiThread(new Runnable() {// callback in UI-thread
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(result), From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {// callback in UI-thread
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncFlowListener<List<SaasDeviceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // localResult is always null in this request, so onLocal always
                            // receives wrap(null) before the server is called. A throw from
                            // fetchRemote then posts onError after that onLocal.
                            final List<SaasDeviceInfo> localResult = queryLocal();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localResult));
                                    }
                                });
                            }
                            final List<SaasDeviceInfo> result = fetchRemote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(result));
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final List<SaasDeviceInfo> remote() throws Exception {
                // Delegates to the inherited remote() with no wrap, just as remoteValue does.
                return super.remote();
            }

            @Override
            public final List<SaasDeviceInfo> get() throws Exception {
                // get goes through getLocalFirst. For this request that always means a server
                // call, because the local step has no data.
                return getLocalFirst();
            }
        };
    }

    /**
     * Delete devices info from the local database.
     */
    public static DataRequest<Null, Exception> deleteDevices(List<SaasDeviceInfo> devices) {
        // The devices list is captured and used by deleteLocal on every path. Each method of this
        // request returns Null.INSTANCE in place of a value.
        return new BaseDataRequest<Null, Exception>() {

            @Override
            public final Null localRemote() throws Exception {
                return getLocalFirst();
            }

            @Override
            public final Null rawLocal(Null data) {
                // The data argument is ignored. The captured devices list decides what is deleted.
                return deleteLocal();
            }

            @Override
            public final Null rawRemote(Null data) throws Exception {
                return deleteRemote();
            }

            /**
             * Delete devices at local database.
             * @return Null.INSTANCE
             */
            protected final Null deleteLocal() {
                // Uses the same session order as the reads: create the repository, init the
                // session, begin the transaction, run the dao call, then commit or roll back, and
                // release in finally.
                LocalDbRepository local = new LocalDbRepository(DeviceRepository.getInstance());
                local.initDbSession();
                local.getDbSession().beginTransaction();
                try {
                    // The dao deletes the captured list inside one transaction. A Throwable from
                    // the delete or the commit is rolled back and swallowed, and Null.INSTANCE is
                    // still returned, so callers and listeners see no difference between success
                    // and failure.
                    local.getDbSession().dao(SaasDeviceInfo.class).delete(devices);
                    local.getDbSession().commit();
                } catch (Throwable e) {
                    local.getDbSession().rollback();
                } finally {
                    local.getDbSession().release();
                }
                return Null.INSTANCE;
            }

            /**
             * No remote deletion is performed.
             * @return Null.INSTANCE
             */
            protected Null deleteRemote() throws Exception {
                new RemoteApiRepository(DeviceRepository.getInstance());
                return Null.INSTANCE;
            }

            /**
             * Delete local first, then the remote step.
             * @return Null.INSTANCE
             */
            private Null getLocalFirst() throws Exception {
                // get and localRemote both take this local-then-remote order.
                deleteLocal();
                return deleteRemote();
            }

            // Lets asyncRemote's nested Runnable call the inherited remote(). A bare super there
            // would not refer to BaseDataRequest.
            public final Null remoteValue() throws Exception {
                return super.remote();
            }

            /**
             * Remote step first, then local deletion.
             * @return Null.INSTANCE
             */
            @Override
            public final Null remoteLocal() throws Exception {
                deleteRemote();
                deleteLocal();
                return Null.INSTANCE;
            }

            @Override
            public final void asyncRemote(AsyncListener<Null, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The async remote path calls the inherited remote() rather than
                            // deleteRemote directly. The listener receives Null.INSTANCE with
                            // From.REMOTE.
                            remoteValue();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {// callback in UI-thread
                                    @Override
                                    public void run() {
                                        listener.onResult(Null.INSTANCE, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {// callback in UI-thread
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }

                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncListener<Null, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Deletes locally and then runs the remote step on mExecutor. One
                            // onResult is posted, labelled From.REMOTE, even though the local
                            // delete ran first.
                            deleteLocal();
                            deleteRemote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {// callback in UI-thread
                                    @Override
                                    public void run() {
                                        listener.onResult(Null.INSTANCE, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {// callback in UI-thread
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncFlowListener<Null, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // onLocal is posted once the local delete returns, before the remote
                            // step starts. onRemote follows only if deleteRemote does not throw.
                            deleteLocal();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {// callback in UI-thread
                                    @Override
                                    public void run() {
                                        listener.onLocal(Null.INSTANCE);
                                    }
                                });
                            }
                            deleteRemote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {// callback in UI-thread
                                    @Override
                                    public void run() {
                                        listener.onRemote(Null.INSTANCE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {// callback in UI-thread
                                    @Override
                                    public void run() {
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
                // Passes through to the inherited remote() unchanged.
                return super.remote();
            }

            @Override
            public final Null get() throws Exception {
                // get routes through getLocalFirst, which deletes locally before the remote step.
                return getLocalFirst();
            }
        };
    }

    /**
     * Get <code>SaasDeviceInfo</code> by deviceSerial from the local database.
     * Returns null if the deviceSerial is not found.
     * @param deviceSerial The device serial
     */
    public static DataRequest<SaasDeviceInfo, Exception> getDeviceBySerial(String deviceSerial) {
        // The deviceSerial argument is captured and used as the lookup key in queryLocal. The
        // result is a single SaasDeviceInfo, not a list.
        return new BaseDataRequest<SaasDeviceInfo, Exception>() {

            @Override
            public final SaasDeviceInfo localRemote() throws Exception {
                return getLocalFirst();
            }

            @Override
            public final SaasDeviceInfo rawLocal(SaasDeviceInfo data) {
                // Ignores the data argument and queries again by the captured serial.
                return queryLocal();
            }

            @Override
            public final SaasDeviceInfo rawRemote(SaasDeviceInfo data) throws Exception {
                return fetchRemote();
            }

            protected final SaasDeviceInfo queryLocal() {
                // Uses the same session order as the other local steps. The session is released in
                // finally on both paths.
                LocalDbRepository local = new LocalDbRepository(DeviceRepository.getInstance());
                local.initDbSession();
                local.getDbSession().beginTransaction();
                SaasDeviceInfo result = null;
                try {
                    // Filters on the deviceSerial field by the captured argument and asks
                    // selectOne for one row. A Throwable here or in the commit rolls back and
                    // leaves result null, the same outcome as no match.
                    result = local.getDbSession().dao(SaasDeviceInfo.class).selectOne(
                            new Query().equalTo("deviceSerial", deviceSerial));
                    local.getDbSession().commit();
                } catch (Throwable e) {
                    local.getDbSession().rollback();
                } finally {
                    local.getDbSession().release();
                }
                return result;
            }

            // no remote source for this request; always returns null
            protected SaasDeviceInfo fetchRemote() throws Exception {
                new RemoteApiRepository(DeviceRepository.getInstance());
                return null;
            }

            private SaasDeviceInfo getLocalFirst() throws Exception {
                SaasDeviceInfo result = queryLocal();
                // Unlike the list reads, any non-null row counts as found and there is no size
                // check. For example, an unknown serial gives null locally, the remote step also
                // gives null, and get returns wrap(null).
                if (result != null) {
                    return wrap(result);
                }
                result = fetchRemote();
                return wrap(result);
            }

            public final SaasDeviceInfo remoteValue() throws Exception {
                return super.remote();
            }

            @Override
            public final SaasDeviceInfo remoteLocal() throws Exception {
                // The remote step runs first. The returned value is always the wrapped local row.
                fetchRemote();
                return wrap(queryLocal());
            }

            @Override
            public final void asyncRemote(AsyncListener<SaasDeviceInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The inherited remote() value is posted as is with From.REMOTE. It is
                            // final because the UI Runnable captures it.
                            final SaasDeviceInfo result = remoteValue();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(result, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncListener<SaasDeviceInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final SaasDeviceInfo result = queryLocal();
                            // A stored row is posted with From.LOCAL and ends the task. Otherwise
                            // the remote step's value, null here, is posted with From.REMOTE.
                            if (result != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(result), From.LOCAL);
                                        }
                                    });
                                }
                                return;
                            }
                            // remoteResult is not declared final but is assigned only once. That
                            // keeps it effectively final, which the Runnable that captures it
                            // requires.
                            SaasDeviceInfo remoteResult = fetchRemote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(remoteResult), From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncFlowListener<SaasDeviceInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow variant posts onLocal with the wrapped row or null first,
                            // then onRemote with the wrapped remote value. An exception after
                            // onLocal produces onError in place of onRemote.
                            final SaasDeviceInfo result = queryLocal();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(result));
                                    }
                                });
                            }
                            final SaasDeviceInfo remoteResult = fetchRemote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(remoteResult));
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final SaasDeviceInfo remote() throws Exception {
                // Delegates to the inherited remote() without wrapping.
                return super.remote();
            }

            @Override
            public final SaasDeviceInfo get() throws Exception {
                // get uses the same local-first lookup as localRemote.
                return getLocalFirst();
            }
        };
    }

    /**
     * Upsert devices info into the local database.
     */
    public static DataRequest<Null, Exception> saveDevices(List<SaasDeviceInfo> devices) {
        // The devices list is captured for saveLocal. Unlike the read requests, localRemote is
        // overridden at the end of this request and saves locally before the remote step, while
        // get and remoteLocal run the remote step first.
        return new BaseDataRequest<Null, Exception>() {

            @Override
            public final Null rawLocal(Null data) {
                // The data argument is ignored. The captured list is what gets saved.
                return saveLocal();
            }

            @Override
            public final Null rawRemote(Null data) throws Exception {
                return saveRemote();
            }

            /**
             * Upsert devices at local database.
             * @return Null.INSTANCE
             */
            protected final Null saveLocal() {
                LocalDbRepository local = new LocalDbRepository(DeviceRepository.getInstance());
                local.initDbSession();
                local.getDbSession().beginTransaction();
                try {
                    // insertOrUpdate is given the whole list in one transaction. A Throwable is
                    // rolled back and swallowed, and Null.INSTANCE is returned either way, so a
                    // failed save still leads to onResult.
                    local.getDbSession().dao(SaasDeviceInfo.class).insertOrUpdate(devices);
                    local.getDbSession().commit();
                } catch (Throwable e) {
                    local.getDbSession().rollback();
                } finally {
                    local.getDbSession().release();
                }
                return Null.INSTANCE;
            }

            /**
             * No remote save is performed.
             * @return Null.INSTANCE
             */
            protected Null saveRemote() {
                new RemoteApiRepository(DeviceRepository.getInstance());
                return Null.INSTANCE;
            }

            /**
             * Remote step first, then local upsert.
             * @return Null.INSTANCE
             */
            private Null getLocalFirst() throws Exception {
                // get routes here, so get runs the remote step before the local upsert.
                // localRemote at the end runs the two in the opposite order.
                saveRemote();
                saveLocal();
                return Null.INSTANCE;
            }

            // Gives asyncRemote's nested Runnable a way to call the inherited remote(), which
            // super inside the Runnable cannot reach.
            public final Null remoteValue() throws Exception {
                return super.remote();
            }

            /**
             * Remote step first, then local upsert.
             * @return Null.INSTANCE
             */
            @Override
            public final Null remoteLocal() throws Exception {
                saveRemote();
                saveLocal();
                return Null.INSTANCE;
            }

            @Override
            public final void asyncRemote(AsyncListener<Null, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // asyncRemote calls only the inherited remote(). saveLocal is reached
                            // here only if that inherited method calls it.
                            remoteValue();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {// callback in UI-thread
                                    @Override
                                    public void run() {
                                        listener.onResult(Null.INSTANCE, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {// callback in UI-thread
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }

                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncListener<Null, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The remote step runs and then the local upsert. The single onResult
                            // is labelled From.LOCAL, while deleteDevices labels the same kind of
                            // result From.REMOTE.
                            saveRemote();
                            saveLocal();

                            if (listener != null) {
                                runOnUiThread(new Runnable() {// callback in UI-thread
                                    @Override
                                    public void run() {
                                        listener.onResult(Null.INSTANCE, From.LOCAL);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {// callback in UI-thread
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncFlowListener<Null, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The flow variant posts onRemote first and onLocal second, the
                            // reverse of the read and delete requests. Listeners here get onRemote
                            // before the local upsert has even started.
                            saveRemote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {// callback in UI-thread
                                    @Override
                                    public void run() {
                                        listener.onRemote(Null.INSTANCE);
                                    }
                                });
                            }
                            saveLocal();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {// callback in UI-thread
                                    @Override
                                    public void run() {
                                        listener.onLocal(Null.INSTANCE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {// callback in UI-thread
                                    @Override
                                    public void run() {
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
                // Passes through to the inherited remote() unchanged.
                return super.remote();
            }

            @Override
            public final Null get() throws Exception {
                // get takes the remote-then-local order through getLocalFirst.
                return getLocalFirst();
            }

            @Override
            public final Null localRemote() throws Exception {
                // Saves locally before the remote step, which reverses the order used by get and
                // remoteLocal.
                saveLocal();
                saveRemote();
                return Null.INSTANCE;
            }
        };
    }

    /**
     * Upsert a device info into the local database.
     */
    public static DataRequest<Null, Exception> saveDevice(SaasDeviceInfo device) {
        // Mirrors saveDevices for one captured device: the same orders, the same source labels and
        // the same callback sequence.
        return new BaseDataRequest<Null, Exception>() {

            @Override
            public final Null rawLocal(Null data) {
                // The data argument is ignored. The captured device is what gets saved.
                return saveLocal();
            }

            @Override
            public final Null rawRemote(Null data) throws Exception {
                return saveRemote();
            }

            /**
             * Upsert the device at local database.
             * @return Null.INSTANCE
             */
            protected final Null saveLocal() {
                LocalDbRepository local = new LocalDbRepository(DeviceRepository.getInstance());
                local.initDbSession();
                local.getDbSession().beginTransaction();
                try {
                    // insertOrUpdate receives the single device rather than a list. As with
                    // saveDevices, a failure is rolled back and swallowed, and Null.INSTANCE is
                    // still returned.
                    local.getDbSession().dao(SaasDeviceInfo.class).insertOrUpdate(device);
                    local.getDbSession().commit();
                } catch (Throwable e) {
                    local.getDbSession().rollback();
                } finally {
                    local.getDbSession().release();
                }
                return Null.INSTANCE;
            }

            /**
             * No remote save is performed.
             * @return Null.INSTANCE
             */
            protected Null saveRemote() {
                new RemoteApiRepository(DeviceRepository.getInstance());
                return Null.INSTANCE;
            }

            /**
             * Remote step first, then local upsert.
             * @return Null.INSTANCE
             */
            private Null getLocalFirst() throws Exception {
                // get routes here, so the remote step runs before the local upsert. localRemote
                // below reverses that order.
                saveRemote();
                saveLocal();
                return Null.INSTANCE;
            }

            // Lets the Runnable in asyncRemote reach the inherited remote(), because super inside
            // the Runnable would not.
            public final Null remoteValue() throws Exception {
                return super.remote();
            }

            /**
             * Remote step first, then local upsert.
             * @return Null.INSTANCE
             */
            @Override
            public final Null remoteLocal() throws Exception {
                saveRemote();
                saveLocal();
                return Null.INSTANCE;
            }

            @Override
            public final void asyncRemote(AsyncListener<Null, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The result of the inherited remote() is discarded. The listener
                            // always receives Null.INSTANCE with From.REMOTE.
                            remoteValue();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {// callback in UI-thread
                                    @Override
                                    public void run() {
                                        listener.onResult(Null.INSTANCE, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {// callback in UI-thread
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }

                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncListener<Null, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The remote step runs and then the local upsert. One onResult is
                            // posted, labelled From.LOCAL.
                            saveRemote();
                            saveLocal();

                            if (listener != null) {
                                runOnUiThread(new Runnable() {// callback in UI-thread
                                    @Override
                                    public void run() {
                                        listener.onResult(Null.INSTANCE, From.LOCAL);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {// callback in UI-thread
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncFlowListener<Null, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // onRemote is posted before the local upsert starts, and onLocal is
                            // posted after it returns.
                            saveRemote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {// callback in UI-thread
                                    @Override
                                    public void run() {
                                        listener.onRemote(Null.INSTANCE);
                                    }
                                });
                            }
                            saveLocal();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {// callback in UI-thread
                                    @Override
                                    public void run() {
                                        listener.onLocal(Null.INSTANCE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {// callback in UI-thread
                                    @Override
                                    public void run() {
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
                // Delegates to the inherited remote() unchanged.
                return super.remote();
            }

            @Override
            public final Null get() throws Exception {
                // get uses getLocalFirst's remote-then-local order.
                return getLocalFirst();
            }

            @Override
            public final Null localRemote() throws Exception {
                // Saves locally before the remote step, the reverse of get and remoteLocal.
                saveLocal();
                saveRemote();
                return Null.INSTANCE;
            }
        };
    }

    /**
     * Get account info from the server.
     * @param deviceSerial device serial
     * @param account passed to the server request along with the device serial
     * @return <code>SaasBAccountInfo</code> with deviceSerial set, or null
     */
    public static DataRequest<SaasBAccountInfo, Exception> getAccountInfo(String deviceSerial, String account) {
        // Both deviceSerial and account are captured and used in every server call. Because
        // queryLocal always gives null, the server is the only source of data for this request.
        return new BaseDataRequest<SaasBAccountInfo, Exception>() {

            @Override
            public final SaasBAccountInfo localRemote() throws Exception {
                return getLocalFirst();
            }

            @Override
            public final SaasBAccountInfo rawLocal(SaasBAccountInfo data) {
                // Ignores the data argument. This always returns null.
                return queryLocal();
            }

            @Override
            public final SaasBAccountInfo rawRemote(SaasBAccountInfo data) throws Exception {
                return fetchRemote();
            }

            protected SaasBAccountInfo queryLocal() {// nothing stored locally; always returns null
                // A session is still created, opened, committed and released here, even though
                // nothing is read.
                LocalDbRepository local = new LocalDbRepository(DeviceRepository.getInstance());
                local.initDbSession();
                local.getDbSession().beginTransaction();
                try {
                    local.getDbSession().commit();
                } catch (Throwable e) {
                    local.getDbSession().rollback();
                } finally {
                    local.getDbSession().release();
                }
                return null;
            }

            protected final SaasBAccountInfo fetchRemote() throws Exception {
                // The request body is a SaasBAccountInfoRequest built from deviceSerial, and
                // account is passed as a separate argument. execute() runs synchronously, and any
                // exception it throws propagates to the caller.
                RemoteApiRepository remote = new RemoteApiRepository(DeviceRepository.getInstance());
                BaseSaasResponse<SaasBAccountInfoBean> response = remote.api.getSaasBAccountInfo(
                        new SaasBAccountInfoRequest(deviceSerial), account).execute();
                // A null response, an error code other than "0", or missing data yields null
                // instead of an exception. This differs from getDeviceListByAccount, so here get
                // returns wrap(null) and asyncGet posts onResult rather than onError.
                if (response != null && response.getErrorCode().equals("0") && response.getData() != null) {
                    final SaasBAccountInfoBean json = response.getData();
                    SaasBAccountInfo result = new SaasBAccountInfo();
                    // deviceSerial comes from the captured argument, not from the response. Six
                    // fields are copied from the server bean: accessToken, appKey, areaDomain,
                    // expireTime, challenge and iterateNum.
                    result.setDeviceSerial(deviceSerial);
                    result.setAccessToken(json.getAccessToken());
                    result.setAppKey(json.getAppKey());
                    result.setAreaDomain(json.getAreaDomain());
                    result.setExpireTime(json.getExpireTime());
                    result.setChallenge(json.getChallenge());
                    result.setIterateNum(json.getIterateNum());
                    return result;
                } else {
                    return null;
                }
            }

            private SaasBAccountInfo getLocalFirst() throws Exception {
                // queryLocal is always null here, so get and localRemote always reach fetchRemote.
                SaasBAccountInfo result = queryLocal();
                if (result != null) {
                    return wrap(result);
                }
                // A rejected response also gives null, so the result here is either the mapped
                // account info or wrap(null).
                result = fetchRemote();
                return wrap(result);
            }

            // Exists so that the Runnable in asyncRemote can call the inherited remote(); super
            // there would refer to the Runnable's superclass.
            public final SaasBAccountInfo remoteValue() throws Exception {
                return super.remote();
            }

            @Override
            public final SaasBAccountInfo remoteLocal() throws Exception {
                SaasBAccountInfo result = fetchRemote();
                // Falls back to queryLocal only when the server gives null. Since queryLocal is
                // null as well, a rejected response ends as wrap(null).
                return wrap(result != null ? result :  queryLocal());
            }

            @Override
            public final void asyncRemote(AsyncListener<SaasBAccountInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The inherited remote() value is posted unwrapped with From.REMOTE.
                            // It is final because the UI Runnable captures it.
                            final SaasBAccountInfo result = remoteValue();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(result, From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncListener<SaasBAccountInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The local step runs only for its transaction, and its result is
                            // discarded. Both branches below post onResult(wrap(result),
                            // From.REMOTE), so the listener receives the same call whether result
                            // is null or not.
                            queryLocal();
                            final SaasBAccountInfo result = fetchRemote();
                            if (result != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(result), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(wrap(result), From.REMOTE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final void asyncGet(AsyncFlowListener<SaasBAccountInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // localResult is always null, so onLocal receives wrap(null) before
                            // the server is called. A throw from fetchRemote then produces onError
                            // after that onLocal.
                            final SaasBAccountInfo localResult = queryLocal();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(localResult));
                                    }
                                });
                            }
                            final SaasBAccountInfo result = fetchRemote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onRemote(wrap(result));
                                    }
                                });
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e);
                                    }
                                });
                            }
                        }
                    }
                });
            }

            @Override
            public final SaasBAccountInfo remote() throws Exception {
                // Delegates to the inherited remote() without wrapping.
                return super.remote();
            }

            @Override
            public final SaasBAccountInfo get() throws Exception {
                // get goes through getLocalFirst. For this request that always means a server
                // call.
                return getLocalFirst();
            }
        };
    }
}
