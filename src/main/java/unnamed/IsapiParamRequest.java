/*
 * Reads one parameter of a device as a NormalIsapiRes through IsapiRequestClient.getIsapiParam,
 * using the serial and parameter id passed in and a channel fixed at 1. fetchIsapiParam performs
 * the blocking request: get, localRemote and remoteLocal return its result after wrap, and
 * rawRemote skips wrap. The three async methods run the fetch on mExecutor and post success or
 * YSNetSDKException through runOnUiThread. No cache or stored result is consulted, so each entry
 * point issues a fresh request.
 */
package unnamed;

import com.hikvision.hikconnect.sdk.pre.http.bean.device.option.isapi.res.NormalIsapiRes;
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException;
import com.ys.ezdatasource.AsyncFlowListener;
import com.ys.ezdatasource.AsyncListener;
import com.ys.ezdatasource.BaseDataRequest;
import com.ys.ezdatasource.From;

final class IsapiParamRequest extends BaseDataRequest
{
    final String deviceSerial;
    /**
     * Fixed at 1 by the constructor, so every request targets channel 1.
     */
    final int channelNo;
    final int paramId;
    
    /**
     * paramId is passed through unchecked; any int reaches getIsapiParam as given.
     */
    IsapiParamRequest(final String deviceSerial, final int paramId) {
        this.deviceSerial = deviceSerial;
        this.channelNo = 1;
        this.paramId = paramId;
    }
    
    @Override
    public final Object localRemote() throws Throwable {
        return this.getWrappedParam();
    }
    
    @Override
    public final Object rawRemote(final Object o) throws Throwable {
        // Ignores o and returns the fetched response without wrap.
        return this.fetchIsapiParam();
    }
    
    /**
     * A new IsapiRequestClient is created for each call; the argument order is serial, channel,
     * then paramId.
     */
    protected final NormalIsapiRes fetchIsapiParam() throws YSNetSDKException {
        return new IsapiRequestClient(DeviceControlRequest.getApiClient()).getIsapiParam(this.deviceSerial, this.channelNo, this.paramId);
    }
    
    private NormalIsapiRes getWrappedParam() throws YSNetSDKException {
        final NormalIsapiRes fetchIsapiParam = this.fetchIsapiParam();
        // Null and non-null results take equivalent returns, so a null response is wrapped rather
        // than reported as an error.
        if (fetchIsapiParam != null) {
            return (NormalIsapiRes)this.wrap(fetchIsapiParam);
        }
        return (NormalIsapiRes)this.wrap(fetchIsapiParam);
    }
    
    public final NormalIsapiRes getRemoteParam() throws YSNetSDKException {
        // Used by asyncRemote, so the wrapped value is built on the executor thread.
        return (NormalIsapiRes)this.wrap(this.fetchIsapiParam());
    }
    
    @Override
    public final void asyncRemote(final AsyncListener listener) {
        // Queues the fetch on mExecutor; completion is signalled only through the listener.
        this.mExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    final NormalIsapiRes remoteParam = IsapiParamRequest.this.getRemoteParam();
                    if (listener != null) {
                        IsapiParamRequest.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                // Tagged From.REMOTE, like every onResult in this class.
                                listener.onResult(remoteParam, From.REMOTE);
                            }
                        });
                    }
                }
                catch (YSNetSDKException ex) {
                    // Exceptions other than YSNetSDKException escape run() with no callback.
                    if (listener != null) {
                        IsapiParamRequest.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                listener.onError(ex);
                            }
                        });
                    }
                }
            }
        });
    }
    
    @Override
    public final void asyncGet(final AsyncListener listener) {
        this.mExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    final NormalIsapiRes fetchIsapiParam = IsapiParamRequest.this.fetchIsapiParam();
                    // Both branches send the same wrapped value; without the return a non-null
                    // result would be delivered to onResult twice.
                    if (fetchIsapiParam != null) {
                        if (listener != null) {
                            IsapiParamRequest.this.runOnUiThread(new Runnable() {
                                @Override
                                public final void run() {
                                    // The wrap call happens inside the posted runnable rather than
                                    // before posting.
                                    listener.onResult(IsapiParamRequest.this.wrap(fetchIsapiParam), From.REMOTE);
                                }
                            });
                        }
                        return;
                    }
                    if (listener != null) {
                        IsapiParamRequest.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                listener.onResult(IsapiParamRequest.this.wrap(fetchIsapiParam), From.REMOTE);
                            }
                        });
                    }
                }
                catch (YSNetSDKException ex) {
                    if (listener != null) {
                        IsapiParamRequest.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                listener.onError(ex);
                            }
                        });
                    }
                }
            }
        });
    }
    
    @Override
    public final void asyncGet(final AsyncFlowListener flowListener) {
        this.mExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    final NormalIsapiRes fetchIsapiParam = IsapiParamRequest.this.fetchIsapiParam();
                    // The fetch still runs with a null flowListener; only the notification is
                    // skipped.
                    if (flowListener != null) {
                        IsapiParamRequest.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                flowListener.onRemote(IsapiParamRequest.this.wrap(fetchIsapiParam));
                            }
                        });
                    }
                }
                catch (YSNetSDKException ex) {
                    if (flowListener != null) {
                        IsapiParamRequest.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                flowListener.onError(ex);
                            }
                        });
                    }
                }
            }
        });
    }
    
    @Override
    public final Object remote() throws Throwable {
        // Defers entirely to the base class remote().
        return super.remote();
    }
    
    @Override
    public final Object get() throws Throwable {
        // Runs the fetch on the calling thread and returns the wrapped response.
        return this.getWrappedParam();
    }
    
    @Override
    public final Object remoteLocal() throws Throwable {
        // Equivalent to getRemoteParam, returned as Object.
        return (NormalIsapiRes)this.wrap(this.fetchIsapiParam());
    }
}
