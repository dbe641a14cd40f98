/*
 * Fetches the SaaS message count for one fixed request over the network and hands it to the
 * data-request framework, either synchronously or through executor-backed callbacks. Every path
 * ends in fetchMessageCount, which makes a blocking HTTP call, stores the result in MessageCache
 * and then asks BackgroundSync to refresh. The async variants run that call on mExecutor and
 * return to the UI thread with runOnUiThread before any listener is invoked. No local copy is
 * read: every variant, including the local-first ones, goes to the server.
 */
package unnamed;

import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaaSMessageListRequest;
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaasMessageCountResp;
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException;
import com.ys.ezdatasource.AsyncFlowListener;
import com.ys.ezdatasource.AsyncListener;
import com.ys.ezdatasource.BaseDataRequest;
import com.ys.ezdatasource.From;

final class MessageCountRequest extends BaseDataRequest {
    /**
     * Passed as the last argument of every getSaasMessageCount call, and held for the life of this
     * object.
     */
    final SaaSMessageListRequest request;
    /**
     * Always 0, being final and set inline; it is the first argument of every count query.
     */
    final int startIndex = 0;

    MessageCountRequest(SaaSMessageListRequest saaSMessageListRequest) {
        super();
        this.request = saaSMessageListRequest;
    }

    /**
     * Blocks the calling thread on execute(). The async methods avoid the UI thread by running
     * this through mExecutor. Each call builds a new ConvergenceDataSource, and with it a new
     * Retrofit proxy.
     */
    protected final Integer fetchMessageCount() throws YSNetSDKException {
        ConvergenceDataSource convergenceDataSource = new ConvergenceDataSource(ConvergenceRepository.INSTANCE);
        int messageCount = 0;
        SaasMessageCountResp.Count count = convergenceDataSource.api.getSaasMessageCount(this.startIndex, 0, this.request).execute().data;
        // Both branches write MessageCache before calling refresh, so a response without data
        // resets the cached count instead of leaving an older value. For example, data.count 7
        // stores and returns 7, while null data stores and returns 0.
        if (count != null) {
            MessageCache.saveCount(count.count);
            BackgroundSync.getInstance().refresh();
            messageCount = count.count;
        } else {
            MessageCache.saveCount(0);
            BackgroundSync.getInstance().refresh();
        }
        return messageCount;
    }

    /**
     * Private synchronous path shared by get() and localRemote().
     */
    private Integer fetchMessageCountWrapped() throws YSNetSDKException {
        return (Integer) wrap(fetchMessageCount());
    }

    /**
     * Public synchronous entry that wraps the fetched count; asyncRemote delivers this
     * already-wrapped value.
     */
    public final Integer remoteMessageCount() throws YSNetSDKException {
        return (Integer) wrap(fetchMessageCount());
    }

    /**
     * Runs the fetch on mExecutor and posts the result, or a YSNetSDKException, back with
     * runOnUiThread. Nothing is posted when the listener is null. Exceptions of any other type are
     * not caught here.
     */
    @Override
    public final void asyncRemote(final AsyncListener asyncListener) {
        this.mExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    final int remoteMessageCount = MessageCountRequest.this.remoteMessageCount();
                    if (asyncListener != null) {
                        MessageCountRequest.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                asyncListener.onResult(Integer.valueOf(remoteMessageCount), From.REMOTE);
                            }
                        });
                    }
                } catch (final YSNetSDKException ySNetSDKException) {
                    if (asyncListener != null) {
                        MessageCountRequest.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                asyncListener.onError(ySNetSDKException);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Same flow as asyncRemote, but the count is fetched unwrapped and wrap is applied on the UI
     * thread just before delivery. The result is still tagged From.REMOTE because there is no
     * local source.
     */
    @Override
    public final void asyncGet(final AsyncListener asyncListener) {
        this.mExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    final int fetchMessageCount = MessageCountRequest.this.fetchMessageCount();
                    if (asyncListener != null) {
                        MessageCountRequest.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                asyncListener.onResult(MessageCountRequest.this.wrap(Integer.valueOf(fetchMessageCount)), From.REMOTE);
                            }
                        });
                    }
                } catch (final YSNetSDKException ySNetSDKException) {
                    if (asyncListener != null) {
                        MessageCountRequest.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                asyncListener.onError(ySNetSDKException);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Flow-listener variant that only ever invokes onRemote or onError. onLocal is never called
     * because no cached value is read.
     */
    @Override
    public final void asyncGet(final AsyncFlowListener asyncFlowListener) {
        this.mExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    final int fetchMessageCount = MessageCountRequest.this.fetchMessageCount();
                    if (asyncFlowListener != null) {
                        MessageCountRequest.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                asyncFlowListener.onRemote(MessageCountRequest.this.wrap(Integer.valueOf(fetchMessageCount)));
                            }
                        });
                    }
                } catch (final YSNetSDKException ySNetSDKException) {
                    if (asyncFlowListener != null) {
                        MessageCountRequest.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                asyncFlowListener.onError(ySNetSDKException);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Delegates to the base class and casts the result to Integer, so any other result type throws
     * ClassCastException.
     */
    @Override
    public final Object remote() throws Throwable {
        return (Integer) super.remote();
    }

    /**
     * get, remoteLocal and localRemote all resolve to the same network fetch, with wrap applied.
     */
    @Override
    public final Object get() throws Throwable {
        return fetchMessageCountWrapped();
    }

    @Override
    public final Object remoteLocal() throws Throwable {
        return (Integer) wrap(fetchMessageCount());
    }

    @Override
    public final Object localRemote() throws Throwable {
        return fetchMessageCountWrapped();
    }

    /**
     * Returns the raw count without wrap, for example 0 when the server sends no data.
     */
    @Override
    public final Object rawRemote(Object obj) throws Throwable {
        return fetchMessageCount();
    }
}
