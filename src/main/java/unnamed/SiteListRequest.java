/*
 * Requests one page of the site list from the convergence API and hands it to the data-request
 * framework as a PageList, synchronously or through executor-backed callbacks. The query is fixed
 * at offset 0 with a limit of 1. Local-first paths call initDataSource, which constructs a
 * UserDbDataSource but yields null, so every real result comes from fetchSiteList's blocking
 * network call. The async methods run on mExecutor and post both results and YSNetSDKException
 * errors back through runOnUiThread.
 */
package unnamed;

import com.hikvision.hikconnect.sdk.data.PageList;
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.SiteListResp;
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SiteInfo;
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException;
import com.ys.ezdatasource.AsyncFlowListener;
import com.ys.ezdatasource.AsyncListener;
import com.ys.ezdatasource.BaseDataRequest;
import com.ys.ezdatasource.From;

final class SiteListRequest extends BaseDataRequest {
    /**
     * Page size sent to getSiteList; the constructor fixes it at 1.
     */
    final int limit;
    /**
     * Starting offset sent to getSiteList and copied into the returned PageList; fixed at 0.
     */
    final int offset;

    /**
     * The only constructor pins the request to offset 0 and limit 1, so no later page can be asked
     * for.
     */
    SiteListRequest() {
        super();
        this.offset = 0;
        this.limit = 1;
    }

    // Only creates the local data source; the site list is never read locally.
    protected static PageList<SiteInfo> initDataSource() {
        new UserDbDataSource(ConvergenceRepository.INSTANCE);
        return null;
    }

    /**
     * Blocks on execute() and builds a fresh ConvergenceDataSource on each call. The PageList
     * takes its offset from this request and its total and resultList from the response. For
     * example, a server total of 12 yields offset 0, total 12, and whatever resultList the server
     * returned for limit 1.
     */
    protected final PageList<SiteInfo> fetchSiteList() throws YSNetSDKException {
        ConvergenceDataSource dataSource = new ConvergenceDataSource(ConvergenceRepository.INSTANCE);
        int pageOffset = this.offset;
        PageList pageList = new PageList();
        SiteListResp siteListResp = dataSource.api.getSiteList(pageOffset, this.limit).execute();
        pageList.setOffset(pageOffset);
        pageList.setTotal(siteListResp.total);
        pageList.setResult(siteListResp.resultList);
        return pageList;
    }

    /**
     * Local-then-remote synchronous path used by get() and localRemote(). The local step produces
     * nothing, so the caller always receives the wrapped network page.
     */
    private PageList<SiteInfo> fetchWithInit() throws YSNetSDKException {
        initDataSource();
        return (PageList) wrap(fetchSiteList());
    }

    /**
     * Public synchronous fetch without the local step; asyncRemote delivers its already-wrapped
     * page.
     */
    public final PageList<SiteInfo> remoteSiteList() throws YSNetSDKException {
        return (PageList) wrap(fetchSiteList());
    }

    /**
     * Unlike asyncGet, this skips initDataSource. The listener receives either the remote page or
     * the YSNetSDKException on the UI thread, and a null listener receives nothing.
     */
    @Override
    public final void asyncRemote(final AsyncListener asyncListener) {
        this.mExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    final PageList remoteSiteList = SiteListRequest.this.remoteSiteList();
                    if (asyncListener != null) {
                        SiteListRequest.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                asyncListener.onResult(remoteSiteList, From.REMOTE);
                            }
                        });
                    }
                } catch (final YSNetSDKException ySNetSDKException) {
                    if (asyncListener != null) {
                        SiteListRequest.this.runOnUiThread(new Runnable() {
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
     * Constructs the local data source first and then fetches remotely. wrap is applied on the UI
     * thread, and the result is reported as From.REMOTE.
     */
    @Override
    public final void asyncGet(final AsyncListener asyncListener) {
        this.mExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    SiteListRequest.initDataSource();
                    final PageList fetchSiteList = SiteListRequest.this.fetchSiteList();
                    if (asyncListener != null) {
                        SiteListRequest.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                asyncListener.onResult(SiteListRequest.this.wrap(fetchSiteList), From.REMOTE);
                            }
                        });
                    }
                } catch (final YSNetSDKException ySNetSDKException) {
                    if (asyncListener != null) {
                        SiteListRequest.this.runOnUiThread(new Runnable() {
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
     * Delivers two callbacks in order: onLocal with wrap(null) as soon as initDataSource returns,
     * then onRemote with the fetched page. If the fetch fails, onLocal has already been posted
     * before onError arrives.
     */
    @Override
    public final void asyncGet(final AsyncFlowListener asyncFlowListener) {
        this.mExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    SiteListRequest.initDataSource();
                    if (asyncFlowListener != null) {
                        SiteListRequest.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                // Passes null through wrap, so the flow listener's onLocal must
                                // cope with whatever wrap produces from null.
                                asyncFlowListener.onLocal(SiteListRequest.this.wrap(null));
                            }
                        });
                    }
                    // Starts only after onLocal has been posted, so the local callback is queued
                    // ahead of the remote one.
                    final PageList fetchSiteList = SiteListRequest.this.fetchSiteList();
                    if (asyncFlowListener != null) {
                        SiteListRequest.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                asyncFlowListener.onRemote(SiteListRequest.this.wrap(fetchSiteList));
                            }
                        });
                    }
                } catch (final YSNetSDKException ySNetSDKException) {
                    if (asyncFlowListener != null) {
                        SiteListRequest.this.runOnUiThread(new Runnable() {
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
     * Defers to the base implementation and casts to PageList, so any other type throws
     * ClassCastException.
     */
    @Override
    public final Object remote() throws Throwable {
        return (PageList) super.remote();
    }

    @Override
    public final Object get() throws Throwable {
        return fetchWithInit();
    }

    @Override
    public final Object remoteLocal() throws Throwable {
        return (PageList) wrap(fetchSiteList());
    }

    @Override
    public final Object localRemote() throws Throwable {
        return fetchWithInit();
    }

    /**
     * Always null, because initDataSource returns null.
     */
    @Override
    public final Object rawLocal(Object obj) {
        return initDataSource();
    }

    /**
     * Returns the unwrapped page straight from the network.
     */
    @Override
    public final Object rawRemote(Object obj) throws Throwable {
        return fetchSiteList();
    }
}
