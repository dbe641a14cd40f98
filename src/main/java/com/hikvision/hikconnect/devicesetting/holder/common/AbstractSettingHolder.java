package com.hikvision.hikconnect.devicesetting.holder.common;

import android.content.Intent;
import android.view.View;

import com.hikvision.hikconnect.sdk.app.BaseActivity;
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import unnamed.HolderCallback;

/**
 * One row of the device settings page. The page inflates the row's layout (getLayoutId), makes the
 * holder with the row's view, itself (the callback) and the page's disposables, then calls
 * initViews, findViews and bind; bind runs again whenever the device's data changes. A row shows
 * only while isAvailable holds for the device.
 */
public abstract class AbstractSettingHolder implements View.OnClickListener {

    private final View containerView;
    private final HolderCallback callback;
    private final CompositeDisposable disposable;

    public AbstractSettingHolder(View containerView, HolderCallback callback, CompositeDisposable disposable) {
        this.containerView = containerView;
        this.callback = callback;
        this.disposable = disposable;
    }

    /** The row's layout; 0 for a row that has none. */
    public abstract int getLayoutId();

    /** Whether the device has this setting. */
    public abstract boolean isAvailable(DeviceInfoExt deviceInfoExt);

    public View getContainerView() {
        return containerView;
    }

    public View getRootView() {
        return containerView;
    }

    public HolderCallback getCallback() {
        return callback;
    }

    public HolderCallback getHolderCallback() {
        return callback;
    }

    /** Looks the row's views up. */
    public void initViews() {
    }

    /** Looks the row's views up. */
    public void findViews() {
    }

    /** Shows the device's data in the row. */
    public void bindData() {
    }

    /** Sets the row's listeners. */
    public void bindEvents() {
    }

    /** Shows or hides the row as the device's data says. */
    public void updateVisibility() {
    }

    /** The page shows the device (again): the row shows its data. */
    public void bind() {
        bindData();
        bindEvents();
        updateVisibility();
    }

    /** The page is going away. */
    public void onDetach() {
    }

    /** A screen that the row opened for a result has answered the page. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onClick(View v) {
    }

    public View findView(int id) {
        return containerView.findViewById(id);
    }

    public View findViewById(int id) {
        return containerView.findViewById(id);
    }

    public View getViewById(int id) {
        return containerView.findViewById(id);
    }

    /** The page and its device are there, and the device has this setting. */
    public boolean isReady() {
        if (callback == null) {
            return false;
        }
        DeviceInfoExt device = callback.getDeviceInfoExt();
        return device != null && isAvailable(device);
    }

    public boolean isDeviceAvailable() {
        return isReady();
    }

    public static boolean isSettingAvailable(AbstractSettingHolder holder) {
        return holder.isReady();
    }

    public static boolean isSupported(AbstractSettingHolder holder) {
        return holder.isReady();
    }

    public boolean isVisible() {
        return containerView.getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        containerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setContentVisible(boolean visible) {
        setVisible(visible);
    }

    /**
     * Sends the request on a background thread and answers on the main thread; the page's
     * disposables end it when the page goes.
     */
    public <T> void subscribe(Observable<T> observable, Observer<? super T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    if (disposable != null) {
                        disposable.add(d);
                    }
                })
                .subscribe(observer);
    }

    public <T> void subscribeTo(Observable<T> observable, Observer<? super T> observer) {
        subscribe(observable, observer);
    }

    public <T> void addSubscription(Observable<T> observable, Observer<? super T> observer) {
        subscribe(observable, observer);
    }

    private BaseActivity activity() {
        return callback == null ? null : callback.getActivity();
    }

    public void showWaitingDialog() {
        BaseActivity activity = activity();
        if (activity != null) {
            activity.showWaitingDialog();
        }
    }

    public void dismissWaitingDialog() {
        BaseActivity activity = activity();
        if (activity != null) {
            activity.dismissWaitingDialog();
        }
    }

    public void showLoading() {
        showWaitingDialog();
    }

    public void startLoading() {
        showWaitingDialog();
    }

    public void hideLoading() {
        dismissWaitingDialog();
    }

    public void dismissLoading() {
        dismissWaitingDialog();
    }

    public void stopLoading() {
        dismissWaitingDialog();
    }

    public void showToast(int resId) {
        BaseActivity activity = activity();
        if (activity != null) {
            activity.showToast(resId);
        }
    }

    public void showErrorMessage(int resId) {
        showToast(resId);
    }

    public void showStatusResource(int resId) {
        showToast(resId);
    }
}
