/*
 * Writes a push-message do-not-disturb enable value for one device through an IsapiRequestClient
 * built on DeviceControlRequest's API client, and exposes that one write through each
 * BaseDataRequest entry point. applyDisturbEnable does the blocking call and returns null. The
 * synchronous entry points call it and return wrap(null), except rawRemote, which returns the bare
 * null. The async methods run the same write on mExecutor and hand either a success callback or
 * the BaseException to runOnUiThread.
 */
package unnamed;

import com.hikvision.hikconnect.sdk.exception.BaseException;
import com.ys.ezdatasource.AsyncFlowListener;
import com.ys.ezdatasource.AsyncListener;
import com.ys.ezdatasource.BaseDataRequest;
import com.ys.ezdatasource.From;

final class DisturbEnableSetRequest extends BaseDataRequest
{
    final String deviceSerial;
    /**
     * Pinned to 0 by the constructor, so each instance targets channel 0 of the device.
     */
    final int channelNo;
    /**
     * Sent to the server unchanged; no range check happens here.
     */
    final int enable;
    
    DisturbEnableSetRequest(final String deviceSerial, final int enable) {
        this.deviceSerial = deviceSerial;
        this.channelNo = 0;
        this.enable = enable;
    }
    
    @Override
    public final Object localRemote() throws Throwable {
        return this.getWrappedDisturbResult();
    }
    
    @Override
    public final Object rawRemote(final Object o) throws Throwable {
        // The argument o is ignored; the unwrapped null from the write is returned.
        return this.applyDisturbEnable();
    }
    
    /**
     * A fresh IsapiRequestClient is built on every call, so nothing is shared between requests; a
     * failed request surfaces as BaseException from execute().
     */
    protected final Void applyDisturbEnable() throws BaseException {
        final IsapiRequestClient client = new IsapiRequestClient(DeviceControlRequest.getApiClient());
        // The response of execute() is discarded; only success or failure matters.
        client.api.setPushMessageDisturbEnable(this.deviceSerial, this.channelNo, this.enable).execute();
        return null;
    }
    
    /**
     * The write runs before wrap, so a BaseException from it leaves wrap uncalled.
     */
    private Void getWrappedDisturbResult() throws BaseException {
        this.applyDisturbEnable();
        return (Void)this.wrap(null);
    }
    
    /**
     * applyDisturbEnable returns null in every case, so this wraps null just as
     * getWrappedDisturbResult does.
     */
    public final Void getRemoteDisturbResult() throws BaseException {
        return (Void)this.wrap(this.applyDisturbEnable());
    }
    
    @Override
    public final void asyncRemote(final AsyncListener listener) {
        // The blocking write runs on mExecutor, so this method returns before the request
        // finishes.
        this.mExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    final Void remoteDisturbResult = DisturbEnableSetRequest.this.getRemoteDisturbResult();
                    // With a null listener the write still happens; only the callback is skipped.
                    if (listener != null) {
                        DisturbEnableSetRequest.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                listener.onResult(remoteDisturbResult, From.REMOTE);
                            }
                        });
                    }
                }
                catch (BaseException ex) {
                    // Only BaseException reaches onError; other throwables leave run() on the
                    // executor thread without a callback.
                    if (listener != null) {
                        DisturbEnableSetRequest.this.runOnUiThread(new Runnable() {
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
                    DisturbEnableSetRequest.this.applyDisturbEnable();
                    if (listener != null) {
                        DisturbEnableSetRequest.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                // wrap(null) is evaluated inside the posted runnable, after the
                                // write has completed.
                                listener.onResult(DisturbEnableSetRequest.this.wrap(null), From.REMOTE);
                            }
                        });
                    }
                }
                catch (BaseException ex) {
                    if (listener != null) {
                        DisturbEnableSetRequest.this.runOnUiThread(new Runnable() {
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
                    DisturbEnableSetRequest.this.applyDisturbEnable();
                    if (flowListener != null) {
                        DisturbEnableSetRequest.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                // The flow listener gets onRemote with no From tag, unlike the
                                // AsyncListener variants.
                                flowListener.onRemote(DisturbEnableSetRequest.this.wrap(null));
                            }
                        });
                    }
                }
                catch (BaseException ex) {
                    if (flowListener != null) {
                        DisturbEnableSetRequest.this.runOnUiThread(new Runnable() {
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
        // Delegates straight to BaseDataRequest.remote() with no extra handling.
        return super.remote();
    }
    
    @Override
    public final Object get() throws Throwable {
        return this.getWrappedDisturbResult();
    }
    
    @Override
    public final Object remoteLocal() throws Throwable {
        // Same effect as get(): write first, then return wrap(null).
        this.applyDisturbEnable();
        return (Void)this.wrap(null);
    }
}
