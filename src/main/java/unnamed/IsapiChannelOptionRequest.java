/*
 * Fetches one channel option from a device as a NormalIsapiRes through
 * IsapiRequestClient.getChannelOption. It uses the serial, channel and option id given to the
 * constructor and an option value fixed at 1. fetchIsapiChannelOption is the single network path:
 * get, localRemote and remoteLocal wrap its result synchronously, and rawRemote returns it
 * unwrapped. The three async methods run it on mExecutor and post the outcome through
 * runOnUiThread. Failures are modelled as YSNetSDKException, which is the only type the async
 * paths forward to onError.
 */
package unnamed;

import com.hikvision.hikconnect.sdk.pre.http.bean.device.option.isapi.res.NormalIsapiRes;
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException;
import com.ys.ezdatasource.AsyncFlowListener;
import com.ys.ezdatasource.AsyncListener;
import com.ys.ezdatasource.BaseDataRequest;
import com.ys.ezdatasource.From;

final class IsapiChannelOptionRequest extends BaseDataRequest
{
    final String deviceSerial;
    final int channelNo;
    final int optionId;
    /**
     * Set to 1 in the constructor and passed as the fourth argument to getChannelOption on every
     * fetch.
     */
    final int optionValue;
    
    /**
     * Unlike the other fields, optionValue cannot be supplied by the caller.
     */
    IsapiChannelOptionRequest(final String deviceSerial, final int channelNo, final int optionId) {
        this.deviceSerial = deviceSerial;
        this.channelNo = channelNo;
        this.optionId = optionId;
        this.optionValue = 1;
    }
    
    @Override
    public final Object localRemote() throws Throwable {
        return this.getWrappedOption();
    }
    
    @Override
    public final Object rawRemote(final Object o) throws Throwable {
        // The parameter o plays no part; the raw NormalIsapiRes is returned without wrap.
        return this.fetchIsapiChannelOption();
    }
    
    /**
     * Creates a fresh IsapiRequestClient on each call and returns getChannelOption's result
     * unchanged, null included.
     */
    protected final NormalIsapiRes fetchIsapiChannelOption() throws YSNetSDKException {
        return new IsapiRequestClient(DeviceControlRequest.getApiClient()).getChannelOption(this.deviceSerial, this.channelNo, this.optionId, this.optionValue);
    }
    
    private NormalIsapiRes getWrappedOption() throws YSNetSDKException {
        final NormalIsapiRes fetchIsapiChannelOption = this.fetchIsapiChannelOption();
        // A null result is wrapped and returned through the same call as a non-null one; no error
        // is raised for it.
        if (fetchIsapiChannelOption != null) {
            return (NormalIsapiRes)this.wrap(fetchIsapiChannelOption);
        }
        return (NormalIsapiRes)this.wrap(fetchIsapiChannelOption);
    }
    
    public final NormalIsapiRes getRemoteOption() throws YSNetSDKException {
        // Wrapping here means asyncRemote hands the listener a value that is already wrapped.
        return (NormalIsapiRes)this.wrap(this.fetchIsapiChannelOption());
    }
    
    @Override
    public final void asyncRemote(final AsyncListener listener) {
        // Runs on mExecutor, so the calling thread does not wait for the fetch.
        this.mExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    final NormalIsapiRes remoteOption = IsapiChannelOptionRequest.this.getRemoteOption();
                    // A null listener still triggers the fetch; the result is simply dropped.
                    if (listener != null) {
                        IsapiChannelOptionRequest.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                listener.onResult(remoteOption, From.REMOTE);
                            }
                        });
                    }
                }
                catch (YSNetSDKException ex) {
                    // Only YSNetSDKException is caught; any other throwable ends run() on the
                    // executor without a callback.
                    if (listener != null) {
                        IsapiChannelOptionRequest.this.runOnUiThread(new Runnable() {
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
                    final NormalIsapiRes fetchIsapiChannelOption = IsapiChannelOptionRequest.this.fetchIsapiChannelOption();
                    // Both branches post the same wrapped value; the return stops the non-null
                    // case from falling through to a second onResult.
                    if (fetchIsapiChannelOption != null) {
                        if (listener != null) {
                            IsapiChannelOptionRequest.this.runOnUiThread(new Runnable() {
                                @Override
                                public final void run() {
                                    // wrap is evaluated on the thread that runs the posted
                                    // runnable, after the fetch has completed.
                                    listener.onResult(IsapiChannelOptionRequest.this.wrap(fetchIsapiChannelOption), From.REMOTE);
                                }
                            });
                        }
                        return;
                    }
                    if (listener != null) {
                        IsapiChannelOptionRequest.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                listener.onResult(IsapiChannelOptionRequest.this.wrap(fetchIsapiChannelOption), From.REMOTE);
                            }
                        });
                    }
                }
                catch (YSNetSDKException ex) {
                    if (listener != null) {
                        IsapiChannelOptionRequest.this.runOnUiThread(new Runnable() {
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
                    final NormalIsapiRes fetchIsapiChannelOption = IsapiChannelOptionRequest.this.fetchIsapiChannelOption();
                    if (flowListener != null) {
                        IsapiChannelOptionRequest.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                // The flow listener receives the wrapped result via onRemote, null
                                // included.
                                flowListener.onRemote(IsapiChannelOptionRequest.this.wrap(fetchIsapiChannelOption));
                            }
                        });
                    }
                }
                catch (YSNetSDKException ex) {
                    if (flowListener != null) {
                        IsapiChannelOptionRequest.this.runOnUiThread(new Runnable() {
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
        // Pure delegation to the base class remote().
        return super.remote();
    }
    
    @Override
    public final Object get() throws Throwable {
        // Same path as localRemote: fetch, then wrap.
        return this.getWrappedOption();
    }
    
    @Override
    public final Object remoteLocal() throws Throwable {
        // Wraps the fetch result directly, skipping the null branch of getWrappedOption with the
        // same outcome.
        return (NormalIsapiRes)this.wrap(this.fetchIsapiChannelOption());
    }
}
