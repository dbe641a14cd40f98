/*
 * Fetches a MicroVolumeGetRes for one device through IsapiRequestClient.getMicroVolume, with the
 * serial from the constructor and the channel fixed at 1. fetchMicroVolume is the single blocking
 * call: get, localRemote and remoteLocal return its result after wrap, and rawRemote returns it
 * bare. The async methods run it on mExecutor and post the wrapped value or the YSNetSDKException
 * through runOnUiThread. remote() is the one entry point that does not fetch here; it casts what
 * the base class returns instead.
 */
package unnamed;

import com.hikvision.hikconnect.sdk.pre.http.bean.device.option.isapi.res.MicroVolumeGetRes;
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException;
import com.ys.ezdatasource.AsyncFlowListener;
import com.ys.ezdatasource.AsyncListener;
import com.ys.ezdatasource.BaseDataRequest;
import com.ys.ezdatasource.From;

final class MicroVolumeGetRequest extends BaseDataRequest
{
    /**
     * Serial handed to getMicroVolume on every fetch.
     */
    final String val$deviceSerial;
    /**
     * Set to 1 by the constructor; there is no way to pick another channel.
     */
    final int val$channelNo;
    
    MicroVolumeGetRequest(final String val$deviceSerial) {
        this.val$deviceSerial = val$deviceSerial;
        this.val$channelNo = 1;
    }
    
    @Override
    public final Object localRemote() throws Throwable {
        return this.getWrappedVolume();
    }
    
    @Override
    public final Object rawRemote(final Object o) throws Throwable {
        // The argument o is ignored; the response comes back without wrap.
        return this.fetchMicroVolume();
    }
    
    /**
     * Builds a new IsapiRequestClient each time and returns getMicroVolume's result unchanged,
     * null included.
     */
    protected final MicroVolumeGetRes fetchMicroVolume() throws YSNetSDKException {
        return new IsapiRequestClient(DeviceControlRequest.getApiClient()).getMicroVolume(this.val$deviceSerial, this.val$channelNo);
    }
    
    private MicroVolumeGetRes getWrappedVolume() throws YSNetSDKException {
        final MicroVolumeGetRes fetchMicroVolume = this.fetchMicroVolume();
        // Both returns wrap the same object, so a null response leaves as wrap(null) instead of
        // failing.
        if (fetchMicroVolume != null) {
            return (MicroVolumeGetRes)this.wrap(fetchMicroVolume);
        }
        return (MicroVolumeGetRes)this.wrap(fetchMicroVolume);
    }
    
    public final MicroVolumeGetRes getRemoteVolume() throws YSNetSDKException {
        // Wraps immediately on the calling thread; asyncRemote relies on this to post a finished
        // value.
        return (MicroVolumeGetRes)this.wrap(this.fetchMicroVolume());
    }
    
    @Override
    public final void asyncRemote(final AsyncListener listener) {
        // Moves the blocking fetch to mExecutor; the listener is the only channel for the result.
        this.mExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    final MicroVolumeGetRes remoteVolume = MicroVolumeGetRequest.this.getRemoteVolume();
                    if (listener != null) {
                        MicroVolumeGetRequest.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                listener.onResult(remoteVolume, From.REMOTE);
                            }
                        });
                    }
                }
                catch (YSNetSDKException ex) {
                    // Only YSNetSDKException becomes onError; other throwables end the task with
                    // no callback.
                    if (listener != null) {
                        MicroVolumeGetRequest.this.runOnUiThread(new Runnable() {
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
                    final MicroVolumeGetRes fetchMicroVolume = MicroVolumeGetRequest.this.fetchMicroVolume();
                    // Identical wrapped values are posted from both branches; the return prevents
                    // a non-null result from triggering a second onResult.
                    if (fetchMicroVolume != null) {
                        if (listener != null) {
                            MicroVolumeGetRequest.this.runOnUiThread(new Runnable() {
                                @Override
                                public final void run() {
                                    // wrap executes inside the posted runnable, after the executor
                                    // thread has finished the fetch.
                                    listener.onResult(MicroVolumeGetRequest.this.wrap(fetchMicroVolume), From.REMOTE);
                                }
                            });
                        }
                        return;
                    }
                    if (listener != null) {
                        MicroVolumeGetRequest.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                listener.onResult(MicroVolumeGetRequest.this.wrap(fetchMicroVolume), From.REMOTE);
                            }
                        });
                    }
                }
                catch (YSNetSDKException ex) {
                    if (listener != null) {
                        MicroVolumeGetRequest.this.runOnUiThread(new Runnable() {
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
                    final MicroVolumeGetRes fetchMicroVolume = MicroVolumeGetRequest.this.fetchMicroVolume();
                    if (flowListener != null) {
                        MicroVolumeGetRequest.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                // onRemote receives the wrapped response even when it is null.
                                flowListener.onRemote(MicroVolumeGetRequest.this.wrap(fetchMicroVolume));
                            }
                        });
                    }
                }
                catch (YSNetSDKException ex) {
                    if (flowListener != null) {
                        MicroVolumeGetRequest.this.runOnUiThread(new Runnable() {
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
        // The cast throws ClassCastException if the base class remote() returns an object that is
        // not a MicroVolumeGetRes.
        return (MicroVolumeGetRes)super.remote();
    }
    
    @Override
    public final Object get() throws Throwable {
        // Fetch and wrap on the calling thread, the same path as localRemote.
        return this.getWrappedVolume();
    }
    
    @Override
    public final Object remoteLocal() throws Throwable {
        // Gives the same value as getRemoteVolume.
        return (MicroVolumeGetRes)this.wrap(this.fetchMicroVolume());
    }
}
