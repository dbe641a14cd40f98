/*
 * Acts as the entry point for attendance queries and face enrolment calls. Each static factory
 * returns a new DataRequest that captures its arguments and sends nothing until one of its methods
 * is called. The repository holds no request state of its own; its lazily created singleton is
 * passed to every FaceNetApi that the requests build. The attendance and card-swap queries use
 * named classes. The upload parameter lookup, file upload, upload submission and sync status query
 * are anonymous BaseDataRequest subclasses with the same shape: request makes the call, the
 * synchronous methods return its result directly or through wrap, and the async methods run it on
 * mExecutor and report through runOnUiThread.
 */
package unnamed;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespSaaS;
import com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace.AttendanceDetailRes;
import com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace.FaceSyncStatusResp;
import com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace.FaceUploadParamResp;
import com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace.SwapCardHistoryRes;
import com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace.UploadFaceReq;
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException;
import com.ys.ezdatasource.AsyncFlowListener;
import com.ys.ezdatasource.AsyncListener;
import com.ys.ezdatasource.BaseDataRequest;
import com.ys.ezdatasource.BaseRepository;
import com.ys.ezdatasource.DataRequest;
import com.ys.ezdatasource.From;
import com.ys.ezdatasource.Null;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * 考勤与人脸相关接口的数据请求仓库（单例）。
 */
public class FaceAttendanceRepository extends BaseRepository {

    /**
     * The field is volatile so that a thread which sees a non-null value also sees a fully
     * constructed object under the double-checked locking in getInstance.
     */
    private static volatile FaceAttendanceRepository instance;
    /**
     * The constructor is private, so getInstance is the only way to obtain an instance.
     */
    private FaceAttendanceRepository() {}
    static FaceAttendanceRepository getInstance() {
        // The first check skips the lock once the instance exists. The second check, made inside
        // the lock, stops two threads that both saw null from each creating their own instance.
        if (instance == null) {
            synchronized (FaceAttendanceRepository.class) {
                if (instance == null) instance = new FaceAttendanceRepository();
            }
        }
        // The method is package-private; the request classes in this package call it each time
        // they build a FaceNetApi.
        return instance;
    }
    // ==================== 考勤查询 ====================

    /** 考勤详情 */
    public static DataRequest<AttendanceDetailRes, YSNetSDKException> getAttendanceDetail(
            String sessionId, String beginTime, String endTime) {
        // Only stores the arguments; the query runs when a method such as get or asyncGet is
        // called on the returned object.
        return new AttendanceDetailRequest(sessionId, beginTime, endTime);
    }

    /** 刷卡记录 */
    public static DataRequest<SwapCardHistoryRes, YSNetSDKException> getSwapCardHistory(
            String sessionId, String beginTime, String endTime) {
        // Same shape as getAttendanceDetail, but the request goes to the card-swap history
        // endpoint with the same fixed paging.
        return new SwapCardHistoryRequest(sessionId, beginTime, endTime);
    }
    // ==================== 人脸图片上传 ====================

    /** 获取人脸上传参数 */
    public static DataRequest<FaceUploadParamResp, YSNetSDKException> getFaceUploadParam(
            final String personId) {
        // personId is final so the anonymous class can capture it. Each returned object queries
        // the same person every time it is used.
        return new BaseDataRequest<FaceUploadParamResp, YSNetSDKException>() {
            @Override
            public final FaceUploadParamResp localRemote() throws YSNetSDKException {
                return requestWrapped();
            }

            @Override
            public final FaceUploadParamResp rawRemote(FaceUploadParamResp o) throws YSNetSDKException {
                return request();
            }

            protected final FaceUploadParamResp request() throws YSNetSDKException {
                // Builds a new FaceNetApi for each call and executes getUploadParam synchronously
                // on the calling thread.
                return new FaceNetApi(getInstance()).api.getUploadParam(personId).execute();
            }

            private FaceUploadParamResp requestWrapped() throws YSNetSDKException {
                FaceUploadParamResp resp = request();
                // Both branches call wrap, so a null response reaches wrap instead of raising an
                // error here.
                if (resp != null) {
                    return wrap(resp);
                }
                return wrap(resp);
            }

            public final FaceUploadParamResp requestRemote() throws YSNetSDKException {
                // Delegates to the base class's remote implementation rather than to request;
                // asyncRemote relies on this path.
                return super.remote();
            }

            @Override
            public final void asyncRemote(final AsyncListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // The value from the base remote path goes to the listener without
                            // passing through wrap.
                            final FaceUploadParamResp resp = requestRemote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onResult(resp, From.REMOTE);
                                    }
                                });
                            }
                            return;
                        } catch (final YSNetSDKException e) {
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
            public final void asyncGet(final AsyncListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // The call runs on the executor thread; a null listener still makes
                            // the request and then discards the result.
                            final FaceUploadParamResp resp = request();
                            if (resp != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public final void run() {
                                            listener.onResult(wrap(resp), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onResult(wrap(resp), From.REMOTE);
                                    }
                                });
                            }
                            return;
                        } catch (final YSNetSDKException e) {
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
            public final void asyncGet(final AsyncFlowListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            final FaceUploadParamResp resp = request();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        // Flow listeners get onRemote with the wrapped response,
                                        // and get onError if the call fails.
                                        listener.onRemote(wrap(resp));
                                    }
                                });
                            }
                            return;
                        } catch (final YSNetSDKException e) {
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
            public final FaceUploadParamResp remote() throws YSNetSDKException {
                return super.remote();
            }

            @Override
            public final FaceUploadParamResp get() throws YSNetSDKException {
                return requestWrapped();
            }

            @Override
            public final FaceUploadParamResp remoteLocal() throws YSNetSDKException {
                // Same outcome as get, but calls request and wrap directly.
                return wrap(request());
            }
        };
    }

    /** 上传人脸图片文件（请求失败时抛出 YSNetSDKException） */
    public static DataRequest<Null, Exception> uploadFaceFile(
            final String uploadUrl, final RequestBody file) {
        // Unlike the other factories, the error type is Exception, and success carries no data:
        // every success path returns Null.INSTANCE.
        return new BaseDataRequest<Null, Exception>() {
            @Override
            public final Null localRemote() throws Exception {
                // Delegates to requestWrapped, which only checks that the upload succeeded.
                return requestWrapped();
            }

            @Override
            public final Null rawRemote(Null o) throws Exception {
                // The argument o is ignored; the upload is sent again each time this is called.
                return request();
            }

            protected final Null request() throws Exception {
                // Uses uploadApi rather than api, and gets back a Retrofit Response. A non-2xx
                // status does not throw on its own, so it has to be checked here.
                Response<ResponseBody> response =
                        new FaceNetApi(getInstance()).uploadApi.uploadFaceFile(uploadUrl, file).execute();
                // Any status outside 200 to 299 becomes a YSNetSDKException carrying the HTTP
                // code. For example, 413 throws with code 413, while 204 passes and returns
                // Null.INSTANCE. The response body is never read.
                if (!response.isSuccessful()) throw new YSNetSDKException("", response.code());
                return Null.INSTANCE;
            }

            private Null requestWrapped() throws Exception {
                // The return value is discarded because request can only return Null.INSTANCE or
                // throw.
                request();
                return Null.INSTANCE;
            }

            public final Null requestRemote() throws Exception {
                // Passes through the base class's remote path, so whether and how request runs
                // depends on BaseDataRequest.
                return super.remote();
            }

            @Override
            public final void asyncRemote(final AsyncListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // The result is not kept; if this line returns, the listener always
                            // receives Null.INSTANCE.
                            requestRemote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onResult(Null.INSTANCE, From.REMOTE);
                                    }
                                });
                            }
                            return;
                        } catch (final Exception e) {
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
            public final void asyncGet(final AsyncListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // Runs the upload once per asyncGet call; calling it twice uploads the
                            // file twice.
                            request();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onResult(Null.INSTANCE, From.REMOTE);
                                    }
                                });
                            }
                            return;
                        } catch (final Exception e) {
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
            public final void asyncGet(final AsyncFlowListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            request();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        // Success is signalled to flow listeners through onRemote
                                        // with Null.INSTANCE; there is no data to pass.
                                        listener.onRemote(Null.INSTANCE);
                                    }
                                });
                            }
                            return;
                        } catch (final Exception e) {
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
            public final Null remote() throws Exception {
                return super.remote();
            }

            @Override
            public final Null get() throws Exception {
                // Returns only after the upload completes, and throws on a non-2xx status.
                return requestWrapped();
            }

            @Override
            public final Null remoteLocal() throws Exception {
                // Same effect as get: one upload, then Null.INSTANCE, or an exception.
                request();
                return Null.INSTANCE;
            }
        };
    }

    /** 提交人脸上传请求 */
    public static DataRequest<BaseRespSaaS, YSNetSDKException> uploadFace(
            final String personId, final UploadFaceReq req) {
        // The person id and the UploadFaceReq are captured as they were when the factory was
        // called. Every method on the returned object sends that same request body.
        return new BaseDataRequest<BaseRespSaaS, YSNetSDKException>() {
            @Override
            public final BaseRespSaaS localRemote() throws YSNetSDKException {
                return requestWrapped();
            }

            @Override
            public final BaseRespSaaS rawRemote(BaseRespSaaS o) throws YSNetSDKException {
                return request();
            }

            protected final BaseRespSaaS request() throws YSNetSDKException {
                // Executes faceUpload synchronously. Callers are responsible for keeping this off
                // threads that must not block; the async methods do that through mExecutor.
                return new FaceNetApi(getInstance()).api.faceUpload(personId, req).execute();
            }

            private BaseRespSaaS requestWrapped() throws YSNetSDKException {
                BaseRespSaaS response = request();
                // As with the other requests, both branches call wrap, so null results are not
                // rejected at this point.
                if (response != null) {
                    return wrap(response);
                }
                return wrap(response);
            }

            public final BaseRespSaaS requestRemote() throws YSNetSDKException {
                // Delegates to the base remote implementation, which is what asyncRemote uses
                // instead of request.
                return super.remote();
            }

            @Override
            public final void asyncRemote(final AsyncListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // Delivered to the listener without wrap, unlike the asyncGet
                            // variants.
                            final BaseRespSaaS response = requestRemote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onResult(response, From.REMOTE);
                                    }
                                });
                            }
                            return;
                        } catch (final YSNetSDKException e) {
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
            public final void asyncGet(final AsyncListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // The submission is made even when listener is null; the result is
                            // then dropped without notice.
                            final BaseRespSaaS response = request();
                            if (response != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public final void run() {
                                            listener.onResult(wrap(response), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onResult(wrap(response), From.REMOTE);
                                    }
                                });
                            }
                            return;
                        } catch (final YSNetSDKException e) {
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
            public final void asyncGet(final AsyncFlowListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            final BaseRespSaaS response = request();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        // The flow listener gets the wrapped response through
                                        // onRemote, including when it is null.
                                        listener.onRemote(wrap(response));
                                    }
                                });
                            }
                            return;
                        } catch (final YSNetSDKException e) {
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
            public final BaseRespSaaS remote() throws YSNetSDKException {
                return super.remote();
            }

            @Override
            public final BaseRespSaaS get() throws YSNetSDKException {
                return requestWrapped();
            }

            @Override
            public final BaseRespSaaS remoteLocal() throws YSNetSDKException {
                // Sends the submission directly and wraps the reply, the same outcome as get.
                return wrap(request());
            }
        };
    }

    /** 查询人脸同步状态 */
    public static DataRequest<FaceSyncStatusResp, YSNetSDKException> getFaceSyncStatus(
            final String personId) {
        // Each returned object polls the status of the captured personId; to check again, call one
        // of its methods again.
        return new BaseDataRequest<FaceSyncStatusResp, YSNetSDKException>() {
            @Override
            public final FaceSyncStatusResp localRemote() throws YSNetSDKException {
                return requestWrapped();
            }

            @Override
            public final FaceSyncStatusResp rawRemote(FaceSyncStatusResp o) throws YSNetSDKException {
                return request();
            }

            protected final FaceSyncStatusResp request() throws YSNetSDKException {
                // A new FaceNetApi is built for every poll, so repeated calls share no client
                // state through this code.
                return new FaceNetApi(getInstance()).api.getFaceSyncStatus(personId).execute();
            }

            private FaceSyncStatusResp requestWrapped() throws YSNetSDKException {
                FaceSyncStatusResp resp = request();
                // A null status response is passed through wrap rather than treated as an error.
                if (resp != null) {
                    return wrap(resp);
                }
                return wrap(resp);
            }

            public final FaceSyncStatusResp requestRemote() throws YSNetSDKException {
                return super.remote();
            }

            @Override
            public final void asyncRemote(final AsyncListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // Uses the base remote path, and the result is handed to the listener
                            // unwrapped.
                            final FaceSyncStatusResp resp = requestRemote();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onResult(resp, From.REMOTE);
                                    }
                                });
                            }
                            return;
                        } catch (final YSNetSDKException e) {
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
            public final void asyncGet(final AsyncListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // Runs on the executor thread; listener calls are made only inside
                            // runOnUiThread.
                            final FaceSyncStatusResp resp = request();
                            if (resp != null) {
                                if (listener != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public final void run() {
                                            listener.onResult(wrap(resp), From.REMOTE);
                                        }
                                    });
                                }
                                return;
                            }
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        listener.onResult(wrap(resp), From.REMOTE);
                                    }
                                });
                            }
                            return;
                        } catch (final YSNetSDKException e) {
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
            public final void asyncGet(final AsyncFlowListener listener) {
                mExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            final FaceSyncStatusResp resp = request();
                            if (listener != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        // Flow listeners receive the wrapped status through
                                        // onRemote, or the exception through onError.
                                        listener.onRemote(wrap(resp));
                                    }
                                });
                            }
                            return;
                        } catch (final YSNetSDKException e) {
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
            public final FaceSyncStatusResp remote() throws YSNetSDKException {
                return super.remote();
            }

            @Override
            public final FaceSyncStatusResp get() throws YSNetSDKException {
                return requestWrapped();
            }

            @Override
            public final FaceSyncStatusResp remoteLocal() throws YSNetSDKException {
                // Same outcome as get: one call to getFaceSyncStatus, then wrap.
                return wrap(request());
            }
        };
    }
}
