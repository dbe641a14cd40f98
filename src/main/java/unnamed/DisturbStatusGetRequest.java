/*
 * Reads a device's push-message do-not-disturb status and returns the nodisturbStatus field of the
 * GetDisturbStateResponse as an Integer. fetchDisturbStatus makes the blocking call with channel
 * 0, and with type and mode both fixed at 1. The synchronous entry points pass its result through
 * wrap, except rawRemote, which returns it bare. The async methods run the fetch on mExecutor and
 * deliver the wrapped value or the BaseException through runOnUiThread. A null status travels the
 * same path as any other value and is never turned into an error.
 */
package unnamed;

import com.hikvision.hikconnect.sdk.exception.BaseException;
import com.hikvision.hikconnect.sdk.pre.http.bean.device.option.GetDisturbStateResponse;
import com.ys.ezdatasource.AsyncFlowListener;
import com.ys.ezdatasource.AsyncListener;
import com.ys.ezdatasource.BaseDataRequest;
import com.ys.ezdatasource.From;

final class DisturbStatusGetRequest extends BaseDataRequest
{
    final String deviceSerial;
    /**
     * Fixed at 0 by the constructor; callers cannot choose the channel.
     */
    final int channelNo;
    /**
     * type and mode are both set to 1 in the constructor and sent unchanged with every fetch.
     */
    final int type;
    final int mode;
    
    /**
     * Only the serial varies between instances; every other query field is a constant.
     */
    DisturbStatusGetRequest(final String deviceSerial) {
        this.deviceSerial = deviceSerial;
        this.channelNo = 0;
        this.type = 1;
        this.mode = 1;
    }
    
    @Override
    public final Object localRemote() throws Throwable {
        return this.getWrappedDisturbStatus();
    }
    
    @Override
    public final Object rawRemote(final Object o) throws Throwable {
        return this.fetchDisturbStatus();
    }
    
    /**
     * Builds a new IsapiRequestClient per call and blocks until execute() returns; server failures
     * arrive as BaseException.
     */
    protected final Integer fetchDisturbStatus() throws BaseException {
        final IsapiRequestClient client = new IsapiRequestClient(DeviceControlRequest.getApiClient());
        // The execute() result is cast to GetDisturbStateResponse and only nodisturbStatus is
        // kept; a null response would throw NullPointerException here instead of BaseException.
        return ((GetDisturbStateResponse)client.api.getPushMessageDisturbStatus(this.deviceSerial, this.channelNo, this.type, this.mode).execute()).nodisturbStatus;
    }
    
    private Integer getWrappedDisturbStatus() throws BaseException {
        final Integer fetchDisturbStatus = this.fetchDisturbStatus();
        // Both branches return the same wrap call, so a null status is wrapped and returned rather
        // than rejected.
        if (fetchDisturbStatus != null) {
            return (Integer)this.wrap(fetchDisturbStatus);
        }
        return (Integer)this.wrap(fetchDisturbStatus);
    }
    
    public final Integer getRemoteDisturbStatus() throws BaseException {
        // Wraps on the calling thread, so asyncRemote posts an already wrapped value.
        return (Integer)this.wrap(this.fetchDisturbStatus());
    }
    
    @Override
    public final void asyncRemote(final AsyncListener listener) {
        this.mExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    // The fetch and the wrap both happen on the executor thread before anything is
                    // posted.
                    final Integer remoteDisturbStatus = DisturbStatusGetRequest.this.getRemoteDisturbStatus();
                    if (listener != null) {
                        DisturbStatusGetRequest.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                listener.onResult(remoteDisturbStatus, From.REMOTE);
                            }
                        });
                    }
                }
                catch (BaseException ex) {
                    if (listener != null) {
                        DisturbStatusGetRequest.this.runOnUiThread(new Runnable() {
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
                    final Integer fetchDisturbStatus = DisturbStatusGetRequest.this.fetchDisturbStatus();
                    // Both branches post the same wrapped value; the return keeps the non-null
                    // case from also reaching the second post and notifying the listener twice.
                    if (fetchDisturbStatus != null) {
                        if (listener != null) {
                            DisturbStatusGetRequest.this.runOnUiThread(new Runnable() {
                                @Override
                                public final void run() {
                                    // wrap runs inside the posted runnable, unlike asyncRemote
                                    // where it runs before posting.
                                    listener.onResult(DisturbStatusGetRequest.this.wrap(fetchDisturbStatus), From.REMOTE);
                                }
                            });
                        }
                        return;
                    }
                    if (listener != null) {
                        DisturbStatusGetRequest.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                listener.onResult(DisturbStatusGetRequest.this.wrap(fetchDisturbStatus), From.REMOTE);
                            }
                        });
                    }
                }
                catch (BaseException ex) {
                    // BaseException is the only failure reported; a NullPointerException from the
                    // fetch is not caught here.
                    if (listener != null) {
                        DisturbStatusGetRequest.this.runOnUiThread(new Runnable() {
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
                    final Integer fetchDisturbStatus = DisturbStatusGetRequest.this.fetchDisturbStatus();
                    if (flowListener != null) {
                        DisturbStatusGetRequest.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                // No null check comes before onRemote: a null status is wrapped
                                // and delivered as a normal remote result.
                                flowListener.onRemote(DisturbStatusGetRequest.this.wrap(fetchDisturbStatus));
                            }
                        });
                    }
                }
                catch (BaseException ex) {
                    if (flowListener != null) {
                        DisturbStatusGetRequest.this.runOnUiThread(new Runnable() {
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
        // No local behaviour; the base class decides what remote() does.
        return super.remote();
    }
    
    @Override
    public final Object get() throws Throwable {
        return this.getWrappedDisturbStatus();
    }
    
    @Override
    public final Object remoteLocal() throws Throwable {
        // Same result as getRemoteDisturbStatus, reached through the Object-returning override.
        return (Integer)this.wrap(this.fetchDisturbStatus());
    }
}
