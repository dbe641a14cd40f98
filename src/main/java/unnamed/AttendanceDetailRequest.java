/*
 * Fetches a person's attendance details for one session and time range, wrapped as a one-shot
 * request object. Every entry point ends in request, which builds a FaceNetApi around the
 * repository singleton and runs searchPersonAttendanceDetail for a fixed first page. The
 * synchronous methods return the response directly, most of them after passing it through wrap.
 * The async methods run the same call on mExecutor and hand either the result or the
 * YSNetSDKException to the listener through runOnUiThread. The object keeps only final query
 * values, so it can be called repeatedly, and each call sends a new request.
 */
package unnamed;

import com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace.AttendanceDetailReq;
import com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace.AttendanceDetailRes;
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException;
import com.ys.ezdatasource.AsyncFlowListener;
import com.ys.ezdatasource.AsyncListener;
import com.ys.ezdatasource.BaseDataRequest;
import com.ys.ezdatasource.From;

/**
 * Created through the package-private constructor, which
 * FaceAttendanceRepository.getAttendanceDetail calls. The query fields are final, so each instance
 * always asks for the same session and range.
 */
final class AttendanceDetailRequest extends BaseDataRequest<AttendanceDetailRes, YSNetSDKException> {
    final String sessionId;
    final String beginTime;
    final String endTime;
    final int pageNo;
    final int pageSize;

    AttendanceDetailRequest(String sessionId, String beginTime, String endTime) {
        this.sessionId = sessionId;
        this.beginTime = beginTime;
        this.endTime = endTime;
        // Paging is fixed here: pageNo is always 1 and pageSize always -1, and no constructor
        // argument can change either value.
        this.pageNo = 1;
        this.pageSize = -1;
    }

    @Override
    public final AttendanceDetailRes localRemote() throws YSNetSDKException {
        return requestWrapped();
    }

    @Override
    public final AttendanceDetailRes rawRemote(AttendanceDetailRes o) throws YSNetSDKException {
        return request();
    }

    /**
     * Builds a new FaceNetApi on every call, so nothing is kept between requests. The session id
     * and time strings go into the request as given, with no checks.
     */
    protected final AttendanceDetailRes request() throws YSNetSDKException {
        return new FaceNetApi(FaceAttendanceRepository.getInstance()).api.searchPersonAttendanceDetail(
                sessionId,
                new AttendanceDetailReq(beginTime, endTime, pageNo, pageSize)).execute();
    }

    private AttendanceDetailRes requestWrapped() throws YSNetSDKException {
        AttendanceDetailRes res = request();
        // Both branches pass the response to wrap, so a null response does not throw here; the
        // caller gets whatever wrap returns for null.
        if (res != null) {
            return wrap(res);
        }
        return wrap(res);
    }

    public final AttendanceDetailRes requestRemote() throws YSNetSDKException {
        return super.remote();
    }

    @Override
    public final void asyncRemote(final AsyncListener listener) {
        mExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    // This call blocks, but it runs on the executor thread. The listener is
                    // reached only through runOnUiThread.
                    final AttendanceDetailRes res = requestRemote();
                    if (listener != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                listener.onResult(res, From.REMOTE);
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
                    // The network call runs even when listener is null; in that case the result is
                    // simply dropped.
                    final AttendanceDetailRes res = request();
                    if (res != null) {
                        if (listener != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public final void run() {
                                    listener.onResult(wrap(res), From.REMOTE);
                                }
                            });
                        }
                        return;
                    }
                    if (listener != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                listener.onResult(wrap(res), From.REMOTE);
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
                    final AttendanceDetailRes res = request();
                    if (listener != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                // Flow listeners get the wrapped response through onRemote, never
                                // through onResult. This happens even when the response is null.
                                listener.onRemote(wrap(res));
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
    public final AttendanceDetailRes remote() throws YSNetSDKException {
        return super.remote();
    }

    @Override
    public final AttendanceDetailRes get() throws YSNetSDKException {
        return requestWrapped();
    }

    @Override
    public final AttendanceDetailRes remoteLocal() throws YSNetSDKException {
        // Calls request directly and then wrap, which gives the same outcome as get without going
        // through requestWrapped.
        return wrap(request());
    }
}
