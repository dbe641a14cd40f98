/*
 * Queries a flag for one device channel as a NormalIsapiRes through
 * IsapiRequestClient.getIsapiFlag. It sends the serial and channel from the constructor, with
 * option id 1 and enabled set to true. fetchIsapiFlag is the only network call: get, localRemote
 * and remoteLocal return its result wrapped, and rawRemote returns it as is. The async methods run
 * it on mExecutor and report through runOnUiThread. A null result reaches callers as an ordinary
 * value, while YSNetSDKException is the only failure passed to onError.
 */
package unnamed;

import com.hikvision.hikconnect.sdk.pre.http.bean.device.option.isapi.res.NormalIsapiRes;
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException;
import com.ys.ezdatasource.AsyncFlowListener;
import com.ys.ezdatasource.AsyncListener;
import com.ys.ezdatasource.BaseDataRequest;
import com.ys.ezdatasource.From;

final class IsapiFlagRequest extends BaseDataRequest
{
    final String deviceSerial;
    final int channelNo;
    /**
     * optionId and enabled are fixed at 1 and true by the constructor and go unchanged into every
     * getIsapiFlag call.
     */
    final int optionId;
    final boolean enabled;
    
    /**
     * Callers choose only the serial and channel; the query flags cannot be changed per instance.
     */
    IsapiFlagRequest(final String deviceSerial, final int channelNo) {
        this.deviceSerial = deviceSerial;
        this.channelNo = channelNo;
        this.optionId = 1;
        this.enabled = true;
    }
    
    @Override
    public final Object localRemote() throws Throwable {
        return this.getWrappedFlag();
    }
    
    @Override
    public final Object rawRemote(final Object o) throws Throwable {
        // o is unused; returns the unwrapped response.
        return this.fetchIsapiFlag();
    }
    
    /**
     * Each call builds its own IsapiRequestClient and returns getIsapiFlag's result unchanged, so
     * repeated calls repeat the request.
     */
    protected final NormalIsapiRes fetchIsapiFlag() throws YSNetSDKException {
        return new IsapiRequestClient(DeviceControlRequest.getApiClient()).getIsapiFlag(this.deviceSerial, this.channelNo, this.optionId, this.enabled);
    }
    
    private NormalIsapiRes getWrappedFlag() throws YSNetSDKException {
        final NormalIsapiRes fetchIsapiFlag = this.fetchIsapiFlag();
        // Both branches wrap the same value, so null and non-null results leave here the same way.
        if (fetchIsapiFlag != null) {
            return (NormalIsapiRes)this.wrap(fetchIsapiFlag);
        }
        return (NormalIsapiRes)this.wrap(fetchIsapiFlag);
    }
    
    public final NormalIsapiRes getRemoteFlag() throws YSNetSDKException {
        // Wrapping happens on the calling thread, which for asyncRemote is the executor thread.
        return (NormalIsapiRes)this.wrap(this.fetchIsapiFlag());
    }
    
    @Override
    public final void asyncRemote(final AsyncListener listener) {
        this.mExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    // Fetch and wrap finish before the callback is posted, so onResult receives a
                    // ready value.
                    final NormalIsapiRes remoteFlag = IsapiFlagRequest.this.getRemoteFlag();
                    if (listener != null) {
                        IsapiFlagRequest.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                listener.onResult(remoteFlag, From.REMOTE);
                            }
                        });
                    }
                }
                catch (YSNetSDKException ex) {
                    // Errors other than YSNetSDKException are not caught and produce no listener
                    // callback.
                    if (listener != null) {
                        IsapiFlagRequest.this.runOnUiThread(new Runnable() {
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
                    final NormalIsapiRes fetchIsapiFlag = IsapiFlagRequest.this.fetchIsapiFlag();
                    // Both branches post an identical wrapped value; the return is what keeps a
                    // non-null result from being reported twice.
                    if (fetchIsapiFlag != null) {
                        if (listener != null) {
                            IsapiFlagRequest.this.runOnUiThread(new Runnable() {
                                @Override
                                public final void run() {
                                    // wrap runs when the posted runnable executes, not on the
                                    // executor thread.
                                    listener.onResult(IsapiFlagRequest.this.wrap(fetchIsapiFlag), From.REMOTE);
                                }
                            });
                        }
                        return;
                    }
                    if (listener != null) {
                        IsapiFlagRequest.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                listener.onResult(IsapiFlagRequest.this.wrap(fetchIsapiFlag), From.REMOTE);
                            }
                        });
                    }
                }
                catch (YSNetSDKException ex) {
                    if (listener != null) {
                        IsapiFlagRequest.this.runOnUiThread(new Runnable() {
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
                    final NormalIsapiRes fetchIsapiFlag = IsapiFlagRequest.this.fetchIsapiFlag();
                    // A null flowListener means the fetch runs and its result is discarded.
                    if (flowListener != null) {
                        IsapiFlagRequest.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                flowListener.onRemote(IsapiFlagRequest.this.wrap(fetchIsapiFlag));
                            }
                        });
                    }
                }
                catch (YSNetSDKException ex) {
                    if (flowListener != null) {
                        IsapiFlagRequest.this.runOnUiThread(new Runnable() {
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
        // Delegates to BaseDataRequest.remote() unchanged.
        return super.remote();
    }
    
    @Override
    public final Object get() throws Throwable {
        // Synchronous fetch plus wrap, identical to localRemote.
        return this.getWrappedFlag();
    }
    
    @Override
    public final Object remoteLocal() throws Throwable {
        // Gives the same value as getRemoteFlag.
        return (NormalIsapiRes)this.wrap(this.fetchIsapiFlag());
    }
}
