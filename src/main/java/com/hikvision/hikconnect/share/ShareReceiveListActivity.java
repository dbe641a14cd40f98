/*
 * Shows the devices shared to the current user and the pending permission requests together in one
 * pull-to-refresh list. ShareReceiveListPresenter loads the data, performs the actions and calls
 * back into the view methods here. onCreate builds the list, the progress/retry/empty layout and
 * the adapter, registers with EventBus, then starts the first load; pull-down and the retry button
 * repeat that same load. Adapter callbacks are forwarded to presenter calls by item type. Sticky
 * ShareRefreshEvent posts collect serials in pushedSerials, which is later passed to
 * acceptRequest.
 */
package com.hikvision.hikconnect.share;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.library.view.pulltorefresh.IPullToRefresh;
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshBase;
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshPinnedSectionListView;
import com.hikvision.hikconnect.library.view.pulltorefresh.loading.PullToRefreshFooter;
import com.hikvision.hikconnect.library.view.pulltorefresh.loading.PullToRefreshHeader;
import com.hikvision.hikconnect.sdk.app.BaseActivity;
import com.hikvision.hikconnect.sdk.arouter.ActivityUtilsService;
import com.hikvision.hikconnect.sdk.arouter.reactnative.ShareReactService;
import com.hikvision.hikconnect.sdk.eventbus.RefreshChannelListViewEvent;
import com.hikvision.hikconnect.sdk.pre.model.share.RequestShareReceiveInfo;
import com.hikvision.hikconnect.sdk.pre.model.share.ShareReceiveInfo;
import com.hikvision.hikconnect.sdk.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import com.hikvision.hikconnect.R;
import unnamed.LoadingLayout;
import unnamed.LocalInfo;
import unnamed.Logger;
import unnamed.ShareReceiveAdapter;
import unnamed.ShareReceiveContract;
import unnamed.ShareRefreshEvent;
import org.greenrobot.eventbus.Subscribe;

/**
 * 类说明：设备接收分享页面
 */
@Route(path = "/share/ShareReceiveListActivity")
public class ShareReceiveListActivity extends BaseActivity implements View.OnClickListener,
        ShareReceiveContract.View, ShareReceiveAdapter.Listener {

    /**
     * presenter
     */
    private ShareReceiveContract.Presenter presenter;

    /**
     * view
     */
    private PullToRefreshPinnedSectionListView listView;
    private ShareReceiveAdapter adapter;
    private TitleBar titleBar;
    /**
     * These four views belong to the separately inflated empty layout, not the page layout; each
     * place below that changes them shows one and hides the others.
     */
    private View progressView;
    private View retryView;
    private View retryButton;
    private View emptyView;

    /**
     * 收到刷新事件的分享标识
     */
    private List<String> pushedSerials = new ArrayList<>();

    /**
     * 1 makes a back press also open the home screen through ActivityUtilsService; onCreate leaves
     * it 1 unless the launching intent carries the deviceSharePushInnerFlag extra.
     */
    private int shouldOpenHome = 0;//返回时是否需要额外跳转

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Portrait is requested before super.onCreate, so the window is set up in portrait from
        // the start.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.share_receive_list_page);
        // The presenter keeps this activity as its view and reports every result through the
        // contract methods below.
        presenter = new ShareReceiveListPresenter(this);

        listView = (PullToRefreshPinnedSectionListView) findViewById(R.id.myPullRefreshListView);
        // The pull-down header and the loading footer are built by this creator; true selects the
        // header, false a NORMAL-style footer.
        listView.setLoadingLayoutCreator(new PullToRefreshBase.LoadingLayoutCreator() {
            @Override
            public final LoadingLayout createLoadingLayout(Context ctx, boolean headerOrFooter) {
                if (headerOrFooter) {
                    return new PullToRefreshHeader(ctx);
                } else {
                    return new PullToRefreshFooter(ctx, PullToRefreshFooter.Style.NORMAL);
                }
            }
        });
        listView.setOnRefreshListener((refreshView, pullDownRefresh) -> onRefresh(refreshView, pullDownRefresh));
        // Pulling stays disabled until showMergedList switches to PULL_FROM_START, so no refresh
        // can start before the first load answers.
        listView.setMode(IPullToRefresh.Mode.DISABLED);

        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.authorize_device);
        titleBar.addBackButton();

        adapter = new ShareReceiveAdapter(this);
        listView.setAdapter(adapter);
        // The listener is set after the adapter exists, so adapter clicks reach acceptItem,
        // rejectItem and gotoCameraList here.
        adapter.listener = this;
        // Registration comes after the adapter is created, because a sticky ShareRefreshEvent can
        // be delivered during register and onEventMainThread uses the adapter.
        EventBus.getDefault().register(this);

        // Inflated with no parent and handed to setEmptyView, so it is displayed only while the
        // adapter has no rows.
        View emptyLayout = LayoutInflater.from(this).inflate(R.layout.share_receive_list_empty_page, null);
        progressView = emptyLayout.findViewById(R.id.progress);
        retryView = emptyLayout.findViewById(R.id.retry);
        retryButton = emptyLayout.findViewById(R.id.btnRetry);
        emptyView = emptyLayout.findViewById(R.id.empty);

        retryButton.setOnClickListener(this);

        // Initial state: spinner only, until the presenter answers.
        progressView.setVisibility(View.VISIBLE);
        retryView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        listView.setEmptyView(emptyLayout);
        presenter.loadShareList();
        // Opened with the deviceSharePushInnerFlag extra, back press just closes this page;
        // otherwise it also opens home.
        if (getIntent().hasExtra("deviceSharePushInnerFlag")) {
            shouldOpenHome = 0;
        } else {
            shouldOpenHome = 1;
        }
    }

    /**
     * 下拉刷新列表
     */
    private void onRefresh(final PullToRefreshBase refreshView, final boolean pullDownRefresh) {
        // Both arguments are ignored; every refresh reloads page zero, which also cancels any load
        // still in flight.
        presenter.loadShareList();
    }

    /**
     * 显示合并后的分享设备列表
     */
    @Override
    public final void showMergedList(MergeRequestShareList mergeShareList) {
        // The empty layout switches to its "empty" state, so an empty merged list shows the empty
        // message instead of the spinner; the refresh animation then stops and pulling is enabled.
        progressView.setVisibility(View.GONE);
        retryView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        adapter.setData(mergeShareList);
        adapter.notifyDataSetChanged();
        listView.onRefreshComplete();
        listView.setMode(IPullToRefresh.Mode.PULL_FROM_START);
    }

    /**
     * 刷新已接收设备列表的adapter
     */
    @Override
    public final void showShareList(List<ShareReceiveInfo> shareReceiveInfos,
                                    List<RequestShareReceiveInfo> shareRequestList) {
        // Called after a received share is deleted or a request is removed. Unlike showRequestList
        // it also posts RefreshChannelListViewEvent so channel-list subscribers reload. Pull mode
        // and empty state are left unchanged.
        MergeRequestShareList mergeShare = new MergeRequestShareList();
        mergeShare.shareInfos = shareReceiveInfos;
        mergeShare.requestInfos = shareRequestList;
        adapter.setData(mergeShare);
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new RefreshChannelListViewEvent());
    }

    /**
     * 刷新申请列表的adapter
     */
    @Override
    public final void showRequestList(List<ShareReceiveInfo> shareReceiveInfos,
                                      List<RequestShareReceiveInfo> shareRequestList) {
        // Same adapter update as showShareList but without posting the channel-list event; the
        // presenter uses it after rejectShare and rejectRequest.
        MergeRequestShareList mergeShare = new MergeRequestShareList();
        mergeShare.shareInfos = shareReceiveInfos;
        mergeShare.requestInfos = shareRequestList;
        adapter.setData(mergeShare);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void acceptItem(Object item) {
        // Dispatches by runtime type: a received share goes to rejectShare and a permission
        // request to rejectRequest; any other object is ignored.
        if (item instanceof ShareReceiveInfo) {
            presenter.rejectShare((ShareReceiveInfo) item);
        } else if (item instanceof RequestShareReceiveInfo) {
            presenter.rejectRequest((RequestShareReceiveInfo) item);
        }
    }

    @Override
    public final void rejectItem(Object item) {
        // A received share goes to deleteShare; a permission request goes to acceptRequest along
        // with the serials collected from ShareRefreshEvent.
        if (item instanceof ShareReceiveInfo) {
            presenter.deleteShare((ShareReceiveInfo) item);
        } else if (item instanceof RequestShareReceiveInfo) {
            presenter.acceptRequest((RequestShareReceiveInfo) item, pushedSerials);
        }
    }

    @Override
    public final void gotoCameraList(RequestShareReceiveInfo info) {
        assert (info != null);

        // Defaults to the request's permission. For a single-channel device with at least one
        // share camera, the first camera's permission overrides it; multi-channel devices keep the
        // request value. The result is passed on as a string.
        int permission = info.getPermission();
        int channelNum = info.getSupportChannelNum();
        if (channelNum == 1) {
            if(info.getShareCameras() == null ||info.getShareCameras().isEmpty()) {
                permission = info.getPermission();
            }else if (info.getShareCameras().size() > 0) {
                permission = info.getShareCameras().get(0).getPermission();
            }
        }

        ARouter.getInstance().navigation(ShareReactService.class).gotoShareCameraList(
                this,
                String.valueOf(permission),
                info.getSubSerial(),
                info.getShareId(),
                channelNum);
    }

    @Override
    public void onClick(View v) {
        // Retry restores the same loading state onCreate starts with and disables pulling until
        // the reload answers.
        listView.setMode(IPullToRefresh.Mode.DISABLED);
        progressView.setVisibility(View.VISIBLE);
        retryView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        presenter.loadShareList();
    }

    /**
     * 打开接收者权限条款页面
     */
    @Override
    public final void openTermsPage() {
        //跳转权限条款页RecipientPermissions
        LocalInfo.getInstance();
        // The terms page URL is the configured server URL followed by a fixed path.
        String serverUrlConfig = LocalInfo.getServerUrl();
        ARouter.getInstance().build("/main/common/web")
                .withString("url", serverUrlConfig + "/views/terms/RecipientPermissions.html")
                .navigation(this);
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public void onBackPressed() {
        // Home is opened first, then super.onBackPressed finishes this page.
        if (shouldOpenHome == 1) {
            ARouter.getInstance().navigation(ActivityUtilsService.class).openWithFlag(this, true);
        }
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(ShareRefreshEvent event) {
        // Sticky subscription on the main thread: an event posted before registration is also
        // delivered when register runs. Serials are appended without a duplicate check, so
        // repeated events add repeated entries.
        Logger.e("onEventMainThread", "onEventMainThread() called with: event = [" + event.toString() + "]");
        pushedSerials.add(event.serialCode);
        adapter.updatePermission(event.serialCode, event.channelPermission);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering is required; otherwise EventBus keeps delivering events to, and holding,
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
