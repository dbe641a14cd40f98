/*
 * Loads and changes the lists of received shares and permission requests behind
 * ShareReceiveListActivity. loadShareList fetches both lists in parallel, merges them and caches
 * them in shareReceiveInfos and requestShareInfos. Later actions edit these same lists in place
 * and hand them back to the view. Each action shows the waiting dialog, calls the server, removes
 * the item on success and then refreshes the share count, which is published as a ShareCountEvent.
 * Failures dismiss the dialog, with a toast only for YSNetSDKException; the pending load is kept
 * in disposable so a new load or onDestroy can cancel it.
 */
package com.hikvision.hikconnect.share;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.hikvision.hikconnect.others.CameraListUtils;
import com.hikvision.hikconnect.sdk.app.BasePresenter;
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx;
import com.hikvision.hikconnect.sdk.log.ShareDeviceHandleEvent;
import com.hikvision.hikconnect.sdk.pre.http.api.ShareApi;
import com.hikvision.hikconnect.sdk.pre.http.bean.share.RequestShareReceiverResp;
import com.hikvision.hikconnect.sdk.pre.http.bean.share.ShareCountResp;
import com.hikvision.hikconnect.sdk.pre.http.bean.share.ShareReceiveInfoResp;
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory;
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt;
import com.hikvision.hikconnect.sdk.pre.model.share.ModifyShareCameraInfo;
import com.hikvision.hikconnect.sdk.pre.model.share.RequestModifyShareDevice;
import com.hikvision.hikconnect.sdk.pre.model.share.RequestShareReceiveInfo;
import com.hikvision.hikconnect.sdk.pre.model.share.ShareDeviceInfo;
import com.hikvision.hikconnect.sdk.pre.model.share.ShareReceiveInfo;
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException;
import com.ys.yslog.YsLog;

import io.reactivex.Observable;
import io.reactivex.observers.DefaultObserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import com.hikvision.hikconnect.R;
import unnamed.LogEvent;
import unnamed.ShareCountEvent;
import unnamed.ShareReceiveContract;
import unnamed.ShareRequests;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 类说明：接收设备分享presenter
 */
public class ShareReceiveListPresenter extends BasePresenter implements
        ShareReceiveContract.Presenter {

    /**
     * Two ShareApi instances from different Retrofit factories: requestShareApi serves only the
     * request list, and shareApi serves every other ShareApi call here.
     */
    private ShareApi shareApi;
    private ShareApi requestShareApi;
    private ShareReceiveContract.View view;
    /**
     * Cached lists; loadShareList replaces their contents, and the action callbacks remove single
     * entries.
     */
    private List<ShareReceiveInfo> shareReceiveInfos = new ArrayList<>();
    private List<RequestShareReceiveInfo> requestShareInfos = new ArrayList<>();
    /**
     * Reset to 0 on every load; with page size 100, only the first 100 items of each list are
     * fetched.
     */
    private int pageStart = 0;
    /**
     * Tracks only the loadShareList subscription; the action requests go through subscribeAsync
     * and are not stored here.
     */
    private Disposable disposable = null;

    ShareReceiveListPresenter(ShareReceiveContract.View view) {
        super(view);
        this.view = view;
        shareApi = RetrofitFactory.getRetrofit().create(ShareApi.class);
        requestShareApi = RetrofitFactory.getRequestRetrofit().create(ShareApi.class);
    }

    /**
     * 删除已接收的设备分享
     */
    @Override
    public final void deleteShare(final ShareReceiveInfo receiveInfo) {
        // Null input is ignored silently, before any dialog is shown.
        if (receiveInfo == null) {
            return;
        }
        YsLog.log(new LogEvent(130001));
        view.showWaitingDialog();
        // The server call is keyed by sub serial, while the local removal below uses List.remove,
        // which matches by equals against the cached entries.
        subscribeAsync(ShareRequests.deleteReceivedShare(receiveInfo.getSubSerial()).rxRemote(), new DefaultObserver<String>() {
            @Override
            public void onComplete() {

            }

            @Override
            public final void onError(Throwable e) {
                view.dismissWaitingDialog();
                // Errors of other types only dismiss the dialog and show no message; this type
                // shows the fail text followed by the code in brackets, e.g. "(1234)" appended.
                if (e instanceof YSNetSDKException) {
                    YSNetSDKException exception = (YSNetSDKException) e;
                    view.showToast(view.getContext().getString(R.string.hc_public_operational_fail) + "(" + exception.getErrorCode()
                            + ")");
                }
            }

            @Override
            public final void onNext(String s) {
                view.dismissWaitingDialog();
                shareReceiveInfos.remove(receiveInfo);
                view.showShareList(shareReceiveInfos, requestShareInfos);
                refreshShareCount();
            }
        });
    }

    /**
     * 拒绝已接受的设备分享
     */
    @Override
    public final void rejectShare(final ShareReceiveInfo receiveInfo) {
        if (receiveInfo == null) {
            return;
        }
        YsLog.log(new LogEvent(130002));
        view.showWaitingDialog();
        // Rejecting is keyed by share id, unlike deleteShare, which uses the sub serial.
        subscribeAsync(shareApi.rejectShare(receiveInfo.getShareId()),
                new DefaultObserver<String>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public final void onError(Throwable e) {
                        view.dismissWaitingDialog();
                        if (e instanceof YSNetSDKException) {
                            YSNetSDKException exception = (YSNetSDKException) e;
                            view.showToast(view.getContext().getString(R.string.hc_public_operational_fail)
                                    + "(" + exception.getErrorCode() + ")");
                        }
                    }

                    @Override
                    public final void onNext(String response) {
                        view.dismissWaitingDialog();
                        shareReceiveInfos.remove(receiveInfo);
                        // showRequestList is used here, so no channel-list refresh event is posted
                        // after a reject.
                        view.showRequestList(shareReceiveInfos, requestShareInfos);
                        refreshShareCount();
                    }
                });
    }

    /**
     * 刷新分享数量
     */
    public final void refreshShareCount() {
        subscribeAsync(shareApi.getShareCount()
                , new DefaultObserver<ShareCountResp>() {
            @Override
            public final void onComplete() {

            }

            // Failures are ignored; the last published count simply stays in effect.
            @Override
            public final void onError(Throwable e) {

            }

            @Override
            public final void onNext(ShareCountResp response) {
                // The total is received shares plus pending requests; for example, count 3 and
                // requestCount 2 publish 5.
                int allDeviceCount = response.count + response.requestCount;
                EventBus.getDefault().post(new ShareCountEvent(allDeviceCount, (byte) 0));
            }
        });
    }

    /**
     * 加载分享设备列表+申请权限列表
     */
    @SuppressLint("CheckResult")
    @Override
    public final void loadShareList() {
        // Any earlier load still running is cancelled, so its late response cannot overwrite this
        // newer one.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        pageStart = 0;
        Observable<ShareReceiveInfoResp> shareObservable =
                shareApi.getShareReceiveList(pageStart, 100);
        //转换成主线程观察者，拿到数据显示
        Observable<MergeRequestShareList> mergeObservable =
                Observable.zip(requestShareApi
                                .getRequestShareReceiveList(pageStart, 100).toObservable(),
                        shareObservable, (requestResp, shareResp) -> mergeResponses(requestResp, shareResp));
        // zip waits for both requests and emits a single merged result. If either request fails,
        // the whole load fails and neither cached list changes. Network work runs on the io
        // scheduler and callbacks run on the main thread.
        mergeObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MergeRequestShareList>() {
                    @Override
                    public final void onSubscribe(Disposable d) {
                        // Stored so the next loadShareList call or onDestroy can dispose it.
                        disposable = d;
                    }

                    @Override
                    public final void onNext(MergeRequestShareList mergeShareList) {
                        // Clear followed by addAll keeps the same list objects that earlier
                        // showShareList/showRequestList calls handed to the view.
                        requestShareInfos.clear();
                        requestShareInfos.addAll(mergeShareList.requestInfos);
                        shareReceiveInfos.clear();
                        shareReceiveInfos.addAll(mergeShareList.shareInfos);
                        view.showMergedList(mergeShareList);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public final void onError(Throwable e) {
                        // Only YSNetSDKException produces a toast; other errors end the load
                        // silently.
                        if (e instanceof YSNetSDKException) {
                            YSNetSDKException exception = (YSNetSDKException) e;
                            view.showToast(view.getContext().getString(R.string.hc_public_operational_fail)
                                    + "(" + exception.getErrorCode() + ")");
                        }
                    }
                });

    }

    private MergeRequestShareList mergeResponses(RequestShareReceiverResp requestResp,
                                                 ShareReceiveInfoResp shareResp)
            throws Exception {
        List<RequestShareReceiveInfo> requestShareReceivers = new ArrayList<>();
        List<ShareReceiveInfo> receiveDevices = new ArrayList<>();
        MergeRequestShareList mergeShareList = new MergeRequestShareList();
        // A null list from either response becomes an empty list, so the cache and adapter never
        // receive null.
        if (requestResp.shareToInfos != null) {
            requestShareReceivers.addAll(requestResp.shareToInfos);
        }
        if (shareResp.shareInfos != null) {
            receiveDevices.addAll(shareResp.shareInfos);
        }
        mergeShareList.shareInfos = receiveDevices;
        mergeShareList.requestInfos = requestShareReceivers;
        return mergeShareList;
    }

    /**
     * 同意申请权限
     */
    @Override
    public final void acceptRequest(final RequestShareReceiveInfo info, List<String> pushedSerials) {
        // A null request, or a device not found locally by its sub serial, ends the call with no
        // dialog and no message.
        if (info == null) {
            return;
        }

        CameraListUtils.Companion helper = CameraListUtils.Companion;
        DeviceInfoExt deviceInfoExt = helper.getDeviceBySerial(info.getSubSerial());
        if (deviceInfoExt == null) {
            return;
        }
        final DeviceInfoEx deviceInfoEx = deviceInfoExt.getDeviceInfoEx();
        // For a tenant device that is not enabled, only an informational dialog is shown; its
        // button merely closes it and no request is sent.
        if (deviceInfoEx.isTenant() && !deviceInfoEx.isEnable()) {
            new AlertDialog.Builder(view.getContext())
                    .setMessage(R.string.tmt_device_disable)
                    .setPositiveButton(R.string.kConfirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create().show();
            return;
        }

        // If parsing fails, the two log events are skipped but the accept still proceeds; the
        // interval is logged in milliseconds.
        String shareTimeStr = info.getShareTime();
        Date shareTime = parseShareTime(shareTimeStr);
        if (shareTime != null) {
            long timeInterval = new Date().getTime() - shareTime.getTime();
            YsLog.log(new LogEvent(130009));
            YsLog.log(new ShareDeviceHandleEvent(timeInterval));
        }

        view.showWaitingDialog();
        RequestModifyShareDevice requestModifyShareDevice = new RequestModifyShareDevice();
        ShareDeviceInfo shareDeviceInfo = new ShareDeviceInfo();
        // Device-level permission is always 1; what differs between cases is the per-camera list.
        shareDeviceInfo.setPermission(1);
        shareDeviceInfo.setSubSerial(info.getSubSerial());
        // Case 1: a single-channel device whose share id is not in pushedSerials gets channel 1
        // with the request's permission. Case 2: otherwise, a request permission of 262150 gets
        // channel 0 with that value. Case 3: anything else skips the modify call and only removes
        // the request.
        if (deviceInfoEx.getSupportChannelNum() == 1 && !pushedSerials.contains(String.valueOf(info.getShareId()))) {
            List<ModifyShareCameraInfo> shareCameraList = new ArrayList<>();
            ModifyShareCameraInfo cameraInfo = new ModifyShareCameraInfo();
            cameraInfo.setChannelNo(1);
            cameraInfo.setPermission(info.getPermission());
            shareCameraList.add(cameraInfo);
            shareDeviceInfo.setShareCameras(shareCameraList);
        } else if (info.getPermission() == 262150) {
            List<ModifyShareCameraInfo> shareCameraList = new ArrayList<>();
            ModifyShareCameraInfo cameraInfo = new ModifyShareCameraInfo();
            cameraInfo.setChannelNo(0);
            cameraInfo.setPermission(262150);
            shareCameraList.add(cameraInfo);
            shareDeviceInfo.setShareCameras(shareCameraList);
        } else {
            //无需修改分享权限，直接移除申请
            removeRequest(info);
            return;
        }

        // The share id is sent as a string, along with the requester's remark.
        requestModifyShareDevice.setRemark(info.getShareUserRemark());
        requestModifyShareDevice.setShareId(String.valueOf(info.getShareId()));
        requestModifyShareDevice.setShareDeviceInfo(shareDeviceInfo);
        subscribeAsync(ShareRequests.modifyShareDevice(requestModifyShareDevice).rxRemote(), new DefaultObserver<String>() {
            @Override
            public void onComplete() {
            }

            @Override
            public final void onError(Throwable e) {
                view.dismissWaitingDialog();
                if (e instanceof YSNetSDKException) {
                    YSNetSDKException exception = (YSNetSDKException) e;
                    view.showToast(view.getContext().getString(R.string.hc_public_operational_fail)
                            + "(" + exception.getErrorCode() + ")");
                }
            }

            @Override
            public final void onNext(String s) {
                // On success the request is removed next; removeRequest dismisses the waiting
                // dialog, so this callback does not.
                removeRequest(info);
            }
        });
    }

    /**
     * Shared by both accept paths: it removes the request on the server and then from
     * requestShareInfos.
     */
    private void removeRequest(final RequestShareReceiveInfo info) {
        subscribeAsync(
                ShareRequests.removeShareRequest(info.getShareId()).rxRemote(),
                new DefaultObserver<String>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public final void onError(Throwable e) {
                        view.dismissWaitingDialog();
                        if (e instanceof YSNetSDKException) {
                            YSNetSDKException exception = (YSNetSDKException) e;
                            view.showToast(view.getContext().getString(R.string.hc_public_operational_fail)
                                    + "(" + exception.getErrorCode() + ")");
                        }
                    }

                    @Override
                    public final void onNext(String sharings) {
                        view.dismissWaitingDialog();
                        //删除对应的申请列表项
                        RequestShareReceiveInfo tempInfo = null;
                        // Matches by share id rather than by object, and keeps the last match if
                        // several share the id; only that one entry is removed.
                        for (RequestShareReceiveInfo requestInfo : requestShareInfos) {
                            if (requestInfo.getShareId() == info.getShareId()) {
                                tempInfo = requestInfo;
                            }
                        }
                        if (tempInfo != null) {
                            requestShareInfos.remove(tempInfo);
                        }
                        // showShareList is used, so the activity also posts the channel-list
                        // refresh event.
                        view.showShareList(shareReceiveInfos, requestShareInfos);
                        refreshShareCount();
                    }
                });
    }

    @Override
    public final void rejectRequest(RequestShareReceiveInfo info) {
        if (info == null) {
            return;
        }
        // Same guards as acceptRequest: an unknown device returns silently, and a disabled tenant
        // device only gets the notice dialog.
        CameraListUtils.Companion helper = CameraListUtils.Companion;
        DeviceInfoExt deviceInfoExt = helper.getDeviceBySerial(info.getSubSerial());
        if (deviceInfoExt == null) {
            return;
        }
        final DeviceInfoEx deviceInfoEx = deviceInfoExt.getDeviceInfoEx();
        if (deviceInfoEx.isTenant() && !deviceInfoEx.isEnable()) {
            new AlertDialog.Builder(view.getContext())
                    .setMessage(R.string.tmt_device_disable)
                    .setPositiveButton(R.string.kConfirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create().show();
            return;
        }

        String shareTimeStr = info.getShareTime();
        Date shareTime = parseShareTime(shareTimeStr);
        if (shareTime != null) {
            long timeInterval = new Date().getTime() - shareTime.getTime();
            YsLog.log(new LogEvent(130010));
            YsLog.log(new ShareDeviceHandleEvent(timeInterval));
        }

        view.showWaitingDialog();
        // A plain Observer with an empty onSubscribe, so this subscription is not tracked in
        // disposable.
        subscribeAsync(ShareRequests.rejectShareRequest(info.getShareId()).rxRemote(), new Observer<Object>() {
            @Override
            public void onComplete() {
            }

            @Override
            public final void onSubscribe(Disposable d) {
            }

            @Override
            public final void onNext(Object sharings) {
                view.dismissWaitingDialog();
                //删除对应的申请列表项
                RequestShareReceiveInfo tempInfo = null;
                for (RequestShareReceiveInfo requestInfo : requestShareInfos) {
                    if (requestInfo.getShareId() == info.getShareId()) {
                        tempInfo = requestInfo;
                    }
                }
                if (tempInfo != null) {
                    requestShareInfos.remove(tempInfo);
                }
                // The request is removed by share id as in removeRequest, but the view is
                // refreshed without the channel-list event.
                view.showRequestList(shareReceiveInfos, requestShareInfos);
                refreshShareCount();
            }

            @Override
            public final void onError(Throwable e) {
                view.dismissWaitingDialog();
                if (e instanceof YSNetSDKException) {
                    YSNetSDKException exception = (YSNetSDKException) e;
                    view.showToast(view.getContext().getString(R.string.hc_public_operational_fail)
                            + "(" + exception.getErrorCode() + ")");
                }
            }
        });

    }

    /**
     * 解析分享时间
     */
    private static Date parseShareTime(String shareTimeStr) {
        // A new formatter is built on every call, so no SimpleDateFormat instance is shared
        // between calls; the expected format is fixed to "yyyy-MM-dd HH:mm:ss" in the default
        // locale.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.getDefault());
        Date date = null;
        try {
            // On a ParseException the stack trace is printed and null is returned; callers then
            // skip the timing logs.
            date = formatter.parse(shareTimeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending list load, so its callbacks never reach the destroyed view.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
