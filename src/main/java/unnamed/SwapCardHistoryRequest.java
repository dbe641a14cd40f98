/*
 * Fetches a person's card-swap history for one session and time range, wrapped as a one-shot
 * request object. Every path ends in request, which builds a FaceNetApi around the repository
 * singleton and executes searchPersonSwapCardHistory for a fixed first page. The synchronous
 * methods return the response directly or after wrap. The async methods run the same call on
 * mExecutor and pass the result or the YSNetSDKException to the listener through runOnUiThread.
 * The object holds only final query values, so it can be reused, and each call sends a new
 * request.
 */
package unnamed;

import com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace.AttendanceSwapCardReq;
import com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace.SwapCardHistoryRes;
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException;
import com.ys.ezdatasource.AsyncFlowListener;
import com.ys.ezdatasource.AsyncListener;
import com.ys.ezdatasource.BaseDataRequest;
import com.ys.ezdatasource.From;

/**
 * Created through the package-private constructor, which
 * FaceAttendanceRepository.getSwapCardHistory calls. Its fields are final, so each instance always
 * asks for the same session and range.
 */
final class SwapCardHistoryRequest extends BaseDataRequest<SwapCardHistoryRes, YSNetSDKException> {
    final String sessionId;
    final String beginTime;
    final String endTime;
    final int pageNo;
    final int pageSize;

    SwapCardHistoryRequest(String sessionId, String beginTime, String endTime) {
        this.sessionId = sessionId;
        this.beginTime = beginTime;
        this.endTime = endTime;
        // Paging is fixed: pageNo is always 1 and pageSize always -1. Callers cannot change either
        // value through the constructor.
        this.pageNo = 1;
        this.pageSize = -1;
    }

    @Override
    public final SwapCardHistoryRes localRemote() throws YSNetSDKException {
        return requestWrapped();
    }

    @Override
    public final SwapCardHistoryRes rawRemote(SwapCardHistoryRes o) throws YSNetSDKException {
        return request();
    }

    /**
     * A new FaceNetApi is created per call. beginTime and endTime are put into
     * AttendanceSwapCardReq as given, with no format or order check.
     */
    protected final SwapCardHistoryRes request() throws YSNetSDKException {
        return new FaceNetApi(FaceAttendanceRepository.getInstance()).api.searchPersonSwapCardHistory(
                sessionId,
                new AttendanceSwapCardReq(beginTime, endTime, pageNo, pageSize)).execute();
    }

    private SwapCardHistoryRes requestWrapped() throws YSNetSDKException {
        SwapCardHistoryRes res = request();
        // Both branches call wrap, so a null response does not raise an error here; callers get
        // wrap's result for null.
        if (res != null) {
            return wrap(res);
        }
        return wrap(res);
    }

    public final SwapCardHistoryRes requestRemote() throws YSNetSDKException {
        return super.remote();
    }

    @Override
    public final void asyncRemote(final AsyncListener listener) {
        mExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    // The call blocks only the executor thread, and the listener is reached
                    // through runOnUiThread.
                    final SwapCardHistoryRes res = requestRemote();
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
                    // The request is sent even when listener is null; in that case the result is
                    // thrown away.
                    final SwapCardHistoryRes res = request();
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
                    final SwapCardHistoryRes res = request();
                    if (listener != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                // Flow listeners get the wrapped history through onRemote, even
                                // when the response is null.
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
    public final SwapCardHistoryRes remote() throws YSNetSDKException {
        return super.remote();
    }

    @Override
    public final SwapCardHistoryRes get() throws YSNetSDKException {
        return requestWrapped();
    }

    @Override
    public final SwapCardHistoryRes remoteLocal() throws YSNetSDKException {
        // Calls request directly and wraps the result, which gives the same outcome as get.
        return wrap(request());
    }
}
