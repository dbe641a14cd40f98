/*
 * Exposes device and camera persistence as DataRequest objects. Each static factory returns an
 * anonymous BaseDataRequest. Its local strategy methods (rawLocal, get, localRemote, remoteLocal
 * and both asyncGet forms) route to one helper, which opens a fresh DeviceDbSource session, runs a
 * single transaction and releases it. The three reads (one OpenDeviceInfo by serial, all
 * OpenDeviceInfo rows, and OpenCameraInfo rows by serial) roll back and return null on failure.
 * The two saves and the purge of delete-flagged devices roll back and rethrow. remote() and
 * asyncRemote reach only the inherited BaseDataRequest behavior, and async work runs on mExecutor
 * with callbacks posted through runOnUiThread.
 */
package unnamed;

import com.hikvision.hikconnect.opendevice.OpenCameraInfo;
import com.hikvision.hikconnect.opendevice.OpenDeviceInfo;
import com.ys.ezdatasource.AsyncFlowListener;
import com.ys.ezdatasource.AsyncListener;
import com.ys.ezdatasource.BaseDataRequest;
import com.ys.ezdatasource.BaseRepository;
import com.ys.ezdatasource.DataRequest;
import com.ys.ezdatasource.From;
import com.ys.ezdatasource.Null;
import com.ys.ezdatasource.db.Query;

import java.util.List;

/**
 * Device Repository
 * 设备仓库
 */

public class OpenDeviceRepository extends BaseRepository {

    /**
     * Written only inside the class lock in getInstance. It is volatile so that a thread reading
     * it outside the lock sees a fully constructed repository.
     */
    private static volatile OpenDeviceRepository instance;

    private OpenDeviceRepository() {

    }

    /**
     * The outer null test skips the lock once the instance exists. The inner test stops two
     * threads that both saw null from each creating a repository. It is private, so its only job
     * is to supply the delegate given to each DeviceDbSource here.
     */
    private static OpenDeviceRepository getInstance() {
        // DCL
        if (instance == null) {
            synchronized (OpenDeviceRepository.class) {
                if (instance == null) {
                    instance = new OpenDeviceRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Nothing is read when the request is built. The serial is captured by the anonymous class, so
     * the request stays bound to the serial it was created with.
     */
    public static DataRequest<OpenDeviceInfo, Exception> getDeviceInfo(final String serial) {
        return new BaseDataRequest<OpenDeviceInfo, Exception>() {

            // Each call builds its own DeviceDbSource, and initDbSession must run before
            // getDbSession and beginTransaction. Any failure inside the try is swallowed, so after
            // a failed read callers get the initial null, which here looks the same as a null from
            // selectOne.
            protected OpenDeviceInfo queryDeviceInfo() {
                DeviceDbSource deviceDbSource = new DeviceDbSource(getInstance());
                deviceDbSource.initDbSession();
                deviceDbSource.getDbSession().beginTransaction();
                OpenDeviceInfo deviceInfo = null;
                try {
                    // Filters on the deviceSerial field with equality. The log line shows the
                    // serial and the row's string form, or null.
                    deviceInfo = deviceDbSource.getDbSession().dao(OpenDeviceInfo.class).selectOne(new Query().equalTo("deviceSerial", serial));
                    Logger.log(DeviceDbSource.TAG, "getDeviceInfo serial=" + serial + " deviceInfo = " + deviceInfo);
                    // Ends the read transaction opened above; it is reached only when the query
                    // and the log call both succeed.
                    deviceDbSource.getDbSession().commit();
                } catch (Throwable e) {
                    // Catches any Throwable, Errors included; the transaction is rolled back and
                    // nothing is rethrown.
                    deviceDbSource.getDbSession().rollback();
                } finally {
                    // Runs on success and failure alike, so every query releases the session it
                    // opened.
                    deviceDbSource.getDbSession().release();
                }
                return deviceInfo;
            }

            // Ignores the data argument and reads the row again from the database.
            @Override
            public OpenDeviceInfo rawLocal(OpenDeviceInfo data) {
                return queryDeviceInfo();
            }

            // Only a local read happens here; the row is passed through wrap and returned.
            @Override
            public OpenDeviceInfo remoteLocal() throws Exception {
                OpenDeviceInfo deviceInfo = queryDeviceInfo();
                return wrap(deviceInfo);
            }

            // The null and non-null branches both return wrap of the same query result.
            @Override
            public OpenDeviceInfo localRemote() throws Exception {
                OpenDeviceInfo openDeviceInfo = queryDeviceInfo();
                if (openDeviceInfo == null) {
                    return wrap(openDeviceInfo);
                } else {
                    return wrap(openDeviceInfo);
                }
            }

            // The synchronous entry point: one local query, with the result passed through wrap.
            @Override
            public OpenDeviceInfo get() throws Exception {
                OpenDeviceInfo openDeviceInfo = queryDeviceInfo();
                return wrap(openDeviceInfo);
            }

            // Goes through remoteDeviceInfo so that the synchronous and asynchronous remote paths
            // share the inherited remote() behavior.
            @Override
            public OpenDeviceInfo remote() throws Exception {
                return remoteDeviceInfo();
            }

            // Gives the Runnable in asyncRemote a way to call super.remote(). Inside that
            // anonymous Runnable, a plain super.remote() would refer to the Runnable's own
            // superclass, and an anonymous enclosing class cannot be named for the Outer.super
            // form.
            public final OpenDeviceInfo remoteDeviceInfo() throws Exception {
                return super.remote();
            }

            // Runs the inherited remote lookup on mExecutor and posts the outcome through
            // runOnUiThread, tagged From.REMOTE. Unlike the local paths, the result is not passed
            // through wrap.
            @Override
            public void asyncRemote(final AsyncListener<OpenDeviceInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final OpenDeviceInfo result = remoteDeviceInfo();
                            // A null listener is allowed: the lookup still runs and only the
                            // callback is skipped.
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(result, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            // e is final so the posted Runnable can capture it. Errors travel the
                            // same posting path as results.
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

            // Reads locally on mExecutor and reports to onResult with From.LOCAL. Found row or
            // not, the listener gets wrap(result), and a missing row is never sent to onError.
            @Override
            public void asyncGet(final AsyncListener<OpenDeviceInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // queryDeviceInfo swallows failures inside its own try. This catch
                            // therefore sees only exceptions from the steps outside it, such as
                            // initDbSession, beginTransaction or release.
                            final OpenDeviceInfo result = queryDeviceInfo();
                            if (result != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(result), From.LOCAL);
                                        }
                                    });
                                }
                            } else {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(result), From.LOCAL);
                                        }
                                    });
                                }
                            }
                        } catch (final Exception e) {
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

            // Flow-listener form: only onLocal is called, with wrap of the local read, and this
            // method starts no remote step.
            @Override
            public void asyncGet(final AsyncFlowListener<OpenDeviceInfo, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final OpenDeviceInfo result = queryDeviceInfo();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // wrap runs inside the posted Runnable, after the try
                                        // above has finished, so an exception thrown by wrap does
                                        // not reach onError.
                                        listener.onLocal(wrap(result));
                                    }
                                });
                            }
                        } catch (final Exception e) {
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

        };
    }

    /**
     * Request over every OpenDeviceInfo row with no filter. It uses the same session, strategy and
     * callback layout as getDeviceInfo.
     */
    public static DataRequest<List<OpenDeviceInfo>, Exception> getDeviceInfoList() {
        return new BaseDataRequest<List<OpenDeviceInfo>, Exception>() {

            // select() with no query reads all rows in one transaction. On any Throwable the
            // rollback leaves deviceInfoList at null, not an empty list, so callers may receive
            // either.
            protected List<OpenDeviceInfo> queryDeviceInfoList() {
                DeviceDbSource deviceDbSource = new DeviceDbSource(getInstance());
                deviceDbSource.initDbSession();
                deviceDbSource.getDbSession().beginTransaction();
                List<OpenDeviceInfo> deviceInfoList = null;
                try {
                    deviceInfoList = deviceDbSource.getDbSession().dao(OpenDeviceInfo.class).select();
                    deviceDbSource.getDbSession().commit();
                } catch (Throwable e) {
                    deviceDbSource.getDbSession().rollback();
                } finally {
                    deviceDbSource.getDbSession().release();
                }
                return deviceInfoList;
            }

            // Ignores the data argument and reads the full list again.
            @Override
            public List<OpenDeviceInfo> rawLocal(List<OpenDeviceInfo> data) {
                return queryDeviceInfoList();
            }

            // Reads all devices locally and returns wrap of the list, null included.
            @Override
            public List<OpenDeviceInfo> remoteLocal() throws Exception {
                List<OpenDeviceInfo> deviceInfoList = queryDeviceInfoList();
                if (deviceInfoList != null) {
                    deviceInfoList.size();
                }
                return wrap(deviceInfoList);
            }

            // Both branches, null or empty and non-empty, return wrap of the same list.
            @Override
            public List<OpenDeviceInfo> localRemote() throws Exception {
                List<OpenDeviceInfo> openDeviceInfoList = queryDeviceInfoList();
                if (openDeviceInfoList == null || openDeviceInfoList.size() == 0) {
                    return wrap(openDeviceInfoList);
                } else {
                    return wrap(openDeviceInfoList);
                }
            }

            // One local read of all rows, passed through wrap.
            @Override
            public List<OpenDeviceInfo> get() throws Exception {
                List<OpenDeviceInfo> openDeviceInfoList = queryDeviceInfoList();
                return wrap(openDeviceInfoList);
            }

            // Goes through remoteList so the synchronous and asynchronous remote paths share the
            // inherited behavior.
            @Override
            public List<OpenDeviceInfo> remote() throws Exception {
                return remoteList();
            }

            // The anonymous Runnable in asyncRemote cannot name this class's superclass, so it
            // calls super.remote() through this method.
            public final List<OpenDeviceInfo> remoteList() throws Exception {
                return super.remote();
            }

            // Posts remoteList's result as is, without wrap, with From.REMOTE; exceptions go to
            // onError.
            @Override
            public void asyncRemote(final AsyncListener<List<OpenDeviceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<OpenDeviceInfo> result = remoteList();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(result, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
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

            // Both branches of the size check post the same callback. An empty table and a
            // swallowed read failure (null) both end in onResult with From.LOCAL, never in
            // onError.
            @Override
            public void asyncGet(final AsyncListener<List<OpenDeviceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Only failures outside queryDeviceInfoList's own try reach the catch
                            // below.
                            final List<OpenDeviceInfo> result = queryDeviceInfoList();
                            if (result != null && result.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(result), From.LOCAL);
                                        }
                                    });
                                }
                            } else {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(result), From.LOCAL);
                                        }
                                    });
                                }
                            }
                        } catch (final Exception e) {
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

            // Flow-listener form: onLocal receives wrap of the list, or of null after a failed
            // read.
            @Override
            public void asyncGet(final AsyncFlowListener<List<OpenDeviceInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<OpenDeviceInfo> result = queryDeviceInfoList();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(result));
                                    }
                                });
                            }
                        } catch (final Exception e) {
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

        };
    }

    /**
     * Builds a write request for one OpenDeviceInfo. Each local strategy method and both asyncGet
     * forms run saveLocal. remote() and asyncRemote call only the inherited behavior and never
     * write locally.
     */
    public static DataRequest<Null, Exception> saveDeviceInfo(final OpenDeviceInfo info) {
        return new BaseDataRequest<Null, Exception>() {

            // Returns Null.INSTANCE on success; a write failure is rolled back and rethrown as a
            // RuntimeException.
            protected Null saveLocal() {
                // A fresh session per save, so two saves never share a transaction.
                DeviceDbSource deviceDbSource = new DeviceDbSource(getInstance());
                deviceDbSource.initDbSession();
                deviceDbSource.getDbSession().beginTransaction();
                try {
                    // Logged before the write, so the line appears even when the write then fails
                    // and is rolled back.
                    Logger.log(DeviceDbSource.TAG, "saveDeviceInfo  deviceInfo = " + info);
                    // Writes the caller's object through the OpenDeviceInfo dao inside the open
                    // transaction.
                    deviceDbSource.getDbSession().dao(OpenDeviceInfo.class).insertOrUpdate(info);
                    // Runs after the write but before commit. If commit then fails, the cache is
                    // already cleared while the row is rolled back.
                    info.clearCache();
                    deviceDbSource.getDbSession().commit();
                } catch (Throwable e) {
                    deviceDbSource.getDbSession().rollback();
                    // Rethrowing as unchecked lets saveLocal declare no checked exceptions, which
                    // rawLocal needs because it declares none.
                    throw new RuntimeException(e);
                } finally {
                    deviceDbSource.getDbSession().release();
                }
                return Null.INSTANCE;
            }

            // remoteLocal and get go through resolveSave, so they save locally just like
            // localRemote and rawLocal.
            @Override
            public Null remoteLocal() throws Exception {
                return resolveSave();
            }

            @Override
            public Null localRemote() throws Exception {
                return saveLocal();
            }

            // Ignores the Null argument and performs the save.
            @Override
            public Null rawLocal(Null data) {
                return saveLocal();
            }

            @Override
            public Null get() throws Exception {
                return resolveSave();
            }

            // Only the inherited behavior; saveLocal is not called on this path.
            @Override
            public Null remote() throws Exception {
                return super.remote();
            }

            // A thin wrapper over saveLocal that declares throws Exception for its two callers.
            private Null resolveSave() throws Exception {
                Null aNull = saveLocal();
                return aNull;
            }

            // Gives the asyncRemote Runnable a way to reach super.remote(), which the anonymous
            // Runnable cannot name directly.
            public final Null remoteSave() throws Exception {
                return super.remote();
            }

            @Override
            public void asyncRemote(final AsyncListener<Null, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The return value is discarded; on success the listener receives
                            // Null.INSTANCE tagged From.REMOTE.
                            remoteSave();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(Null.INSTANCE, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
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

            // Saves off the calling thread. A failed write arrives as saveLocal's
            // RuntimeException, is caught here as Exception and is passed to onError.
            @Override
            public void asyncGet(final AsyncListener<Null, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // With a null listener the write still happens; only the notification
                            // is skipped.
                            saveLocal();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(Null.INSTANCE, From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception e) {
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

            // Flow form: onLocal(Null.INSTANCE) once the save has committed, otherwise onError.
            @Override
            public void asyncGet(final AsyncFlowListener<Null, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            saveLocal();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(Null.INSTANCE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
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

        };
    }

    /**
     * Builds a request that purges devices flagged for deletion together with their cameras. Every
     * local strategy method and both asyncGet forms run deleteMarked. remote() and asyncRemote use
     * only the inherited behavior.
     */
    public static DataRequest<Null, Exception> deleteMarkedDevices() {
        return new BaseDataRequest<Null, Exception>() {

            // deleteMarked's result is ignored; the same Null.INSTANCE it returns on success is
            // returned here.
            @Override
            public Null remoteLocal() throws Exception {
                deleteMarked();
                return Null.INSTANCE;
            }

            @Override
            public Null localRemote() throws Exception {
                Null aNull = deleteMarked();
                return aNull;
            }

            // Ignores the Null argument and runs the purge.
            @Override
            public Null rawLocal(Null data) {
                return deleteMarked();
            }

            // No purge happens on this path.
            @Override
            public Null remote() throws Exception {
                return super.remote();
            }

            @Override
            public Null get() throws Exception {
                Null aNull = deleteMarked();
                return aNull;
            }

            // Deletes devices flagged as deleted, together with their cameras
            protected Null deleteMarked() {
                // A fresh session. The device delete and the camera delete share one transaction,
                // so a failure in either rolls back both.
                DeviceDbSource deviceDbSource = new DeviceDbSource(getInstance());
                deviceDbSource.initDbSession();
                deviceDbSource.getDbSession().beginTransaction();
                try {
                    // Selects rows whose delete field equals Boolean.TRUE; rows with false are
                    // kept.
                    List<OpenDeviceInfo> select = deviceDbSource.getDbSession().dao(OpenDeviceInfo.class).select(new Query().equalTo("delete", Boolean.TRUE));
                    if (select.size() != 0) {  //有被删除的设备
                        // Serials are copied while the device rows still exist, before the delete
                        // below. For example, flagged devices S1 and S2 give cache = {S1, S2}, and
                        // every camera whose deviceSerial is S1 or S2 is later selected and
                        // deleted.
                        final String[] cache = new String[select.size()];
                        for (int i = 0; i < cache.length; i++) {
                            cache[i] = select.get(i).getDeviceSerial();
                        }
                        // Clears each device's own cache and its serial's camera cache. This
                        // happens inside the transaction, so a later rollback keeps the rows but
                        // not the caches.
                        for (OpenDeviceInfo deviceInfo : select) {
                            deviceInfo.clearCache();
                            OpenCameraInfo.clearCache(deviceInfo.getDeviceSerial());
                        }
                        // Deletes all selected device rows in one call, before their cameras.
                        deviceDbSource.getDbSession().dao(OpenDeviceInfo.class).delete(select);
                        //delete camera
                        List<OpenCameraInfo> selectCam = deviceDbSource.getDbSession().dao(OpenCameraInfo.class).select(new Query().in("deviceSerial", cache));
                        // in() matches cameras whose deviceSerial is any entry of cache.
                        deviceDbSource.getDbSession().dao(OpenCameraInfo.class).delete(selectCam);
                    }
                    // Also reached when no device was flagged, which commits a transaction that
                    // changed nothing.
                    deviceDbSource.getDbSession().commit();
                } catch (Throwable e) {
                    deviceDbSource.getDbSession().rollback();
                    // Rethrown as unchecked so deleteMarked can serve rawLocal, which declares no
                    // checked exceptions.
                    throw new RuntimeException(e);
                } finally {
                    deviceDbSource.getDbSession().release();
                }
                // Null.INSTANCE on success; a failure inside the transaction is rolled back and
                // rethrown as a RuntimeException.
                return Null.INSTANCE;
            }

            // Gives the asyncRemote Runnable a way to reach super.remote(), which it cannot name
            // directly.
            public final Null remoteDelete() throws Exception {
                return super.remote();
            }

            // Reports Null.INSTANCE with From.REMOTE once the inherited remote call returns; no
            // local purge runs here.
            @Override
            public void asyncRemote(final AsyncListener<Null, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remoteDelete();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(Null.INSTANCE, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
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

            // Purges on mExecutor. A failure reaches onError through deleteMarked's
            // RuntimeException; with a null listener the purge still runs.
            @Override
            public void asyncGet(final AsyncListener<Null, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            deleteMarked();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(Null.INSTANCE, From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception e) {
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

            // Flow form: onLocal(Null.INSTANCE) after the purge commits, onError otherwise.
            @Override
            public void asyncGet(final AsyncFlowListener<Null, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            deleteMarked();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(Null.INSTANCE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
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

        };
    }

    /**
     * Request for the OpenCameraInfo rows of one device serial, with the same layout as
     * getDeviceInfoList.
     */
    public static DataRequest<List<OpenCameraInfo>, Exception> getCameraInfoList(final String serial) {
        return new BaseDataRequest<List<OpenCameraInfo>, Exception>() {

            // Same read pattern as the device queries: each call gets its own session, and any
            // failure is rolled back, swallowed and returned as null.
            protected List<OpenCameraInfo> queryCameraInfoList() {
                DeviceDbSource deviceDbSource = new DeviceDbSource(getInstance());
                deviceDbSource.initDbSession();
                deviceDbSource.getDbSession().beginTransaction();
                List<OpenCameraInfo> cameraInfoList = null;
                try {
                    // Clears the camera cache for this serial before every read. Because this sits
                    // inside the try, the cache is cleared even when the select that follows
                    // fails.
                    OpenCameraInfo.clearCache(serial);
                    // Filters on deviceSerial with equality against the captured serial.
                    cameraInfoList = deviceDbSource.getDbSession().dao(OpenCameraInfo.class).select(new Query().equalTo("deviceSerial", serial));
                    deviceDbSource.getDbSession().commit();
                } catch (Throwable e) {
                    // Any Throwable lands here and is not rethrown, leaving cameraInfoList null.
                    deviceDbSource.getDbSession().rollback();
                } finally {
                    deviceDbSource.getDbSession().release();
                }
                return cameraInfoList;
            }

            // Ignores the data argument and queries again.
            @Override
            public List<OpenCameraInfo> rawLocal(List<OpenCameraInfo> data) {
                return queryCameraInfoList();
            }

            // Reads locally and returns wrap of the list, null included.
            @Override
            public List<OpenCameraInfo> remoteLocal() throws Exception {
                List<OpenCameraInfo> cameraList = queryCameraInfoList();
                if (cameraList != null) {
                    cameraList.size();
                }
                return wrap(cameraList);
            }

            // Both branches return wrap of the same list, whether it is null, empty or filled.
            @Override
            public List<OpenCameraInfo> localRemote() throws Exception {
                List<OpenCameraInfo> openCameraInfos = queryCameraInfoList();
                if (openCameraInfos == null || openCameraInfos.size() == 0) {
                    return wrap(openCameraInfos);
                } else {
                    return wrap(openCameraInfos);
                }
            }

            // One local read passed through wrap.
            @Override
            public List<OpenCameraInfo> get() throws Exception {
                List<OpenCameraInfo> cameraList = queryCameraInfoList();
                return wrap(cameraList);
            }

            // Goes through remoteList so both remote paths share the inherited behavior.
            @Override
            public List<OpenCameraInfo> remote() throws Exception {
                return remoteList();
            }

            // Lets the asyncRemote Runnable call super.remote(), which an anonymous Runnable
            // cannot reach by name.
            public final List<OpenCameraInfo> remoteList() throws Exception{
                return super.remote();
            }

            // Posts the inherited remote result without wrap, tagged From.REMOTE.
            @Override
            public void asyncRemote(final AsyncListener<List<OpenCameraInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<OpenCameraInfo> result = remoteList();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(result, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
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

            // Reads locally on mExecutor and always reports through onResult with From.LOCAL.
            @Override
            public void asyncGet(final AsyncListener<List<OpenCameraInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<OpenCameraInfo> result = queryCameraInfoList();
                            // Both branches post the same callback, so a device without cameras,
                            // or a swallowed read failure, still arrives as onResult.
                            if (result != null && result.size() > 0) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(result), From.LOCAL);
                                        }
                                    });
                                }
                            } else {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onResult(wrap(result), From.LOCAL);
                                        }
                                    });
                                }
                            }
                        } catch (final Exception e) {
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

            // Flow form: onLocal with wrap of the local read; onError only for failures outside
            // the query's own try.
            @Override
            public void asyncGet(final AsyncFlowListener<List<OpenCameraInfo>, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final List<OpenCameraInfo> result = queryCameraInfoList();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(wrap(result));
                                    }
                                });
                            }
                        } catch (final Exception e) {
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

        };
    }

    /**
     * Write request for one OpenCameraInfo, laid out like saveDeviceInfo: local methods save, and
     * the remote paths only call the inherited behavior.
     */
    public static DataRequest<Null, Exception> saveCameraInfo(final OpenCameraInfo info) {
        return new BaseDataRequest<Null, Exception>() {

            // Same write pattern as saveDeviceInfo but without a log line; failures are rolled
            // back and rethrown.
            protected Null saveLocal() {
                // A fresh session per save, released in the finally below on every path.
                DeviceDbSource deviceDbSource = new DeviceDbSource(getInstance());
                deviceDbSource.initDbSession();
                deviceDbSource.getDbSession().beginTransaction();
                try {
                    // Writes the caller's object through the OpenCameraInfo dao within the
                    // transaction.
                    deviceDbSource.getDbSession().dao(OpenCameraInfo.class).insertOrUpdate(info);
                    // Clears the instance cache before commit, so a failed commit leaves the cache
                    // already cleared.
                    info.clearCache();
                    deviceDbSource.getDbSession().commit();
                } catch (Throwable e) {
                    deviceDbSource.getDbSession().rollback();
                    // Unchecked rethrow, so rawLocal, which declares no checked exceptions, can
                    // return saveLocal directly.
                    throw new RuntimeException(e);
                } finally {
                    deviceDbSource.getDbSession().release();
                }
                return Null.INSTANCE;
            }

            // Routes through resolveSave, so this strategy writes locally.
            @Override
            public Null remoteLocal() throws Exception {
                return resolveSave();
            }

            @Override
            public Null localRemote() throws Exception {
                return saveLocal();
            }

            // Ignores the Null argument and saves.
            @Override
            public Null rawLocal(Null data) {
                return saveLocal();
            }

            @Override
            public Null get() throws Exception {
                return resolveSave();
            }

            // Inherited behavior only; no local write on this path.
            @Override
            public Null remote() throws Exception {
                return super.remote();
            }

            // Wrapper over saveLocal used by remoteLocal and get.
            private Null resolveSave() throws Exception {
                Null aNull = saveLocal();
                return aNull;
            }

            // Gives the asyncRemote Runnable a way to reach super.remote().
            public final Null remoteSave() throws Exception {
                return super.remote();
            }

            @Override
            public void asyncRemote(final AsyncListener<Null, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The inherited result is discarded; on success the listener gets
                            // Null.INSTANCE with From.REMOTE.
                            remoteSave();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(Null.INSTANCE, From.REMOTE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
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

            // Saves on mExecutor; a write failure reaches onError as saveLocal's RuntimeException.
            @Override
            public void asyncGet(final AsyncListener<Null, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            saveLocal();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onResult(Null.INSTANCE, From.LOCAL);
                                    }
                                });
                            }
                        } catch (final Exception e) {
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

            // Flow form: onLocal(Null.INSTANCE) after a committed save, onError otherwise.
            @Override
            public void asyncGet(final AsyncFlowListener<Null, Exception> listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            saveLocal();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onLocal(Null.INSTANCE);
                                    }
                                });
                            }
                        } catch (final Exception e) {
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

        };
    }

}
