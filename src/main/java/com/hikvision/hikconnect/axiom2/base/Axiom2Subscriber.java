package com.hikvision.hikconnect.axiom2.base;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.alarmhost.axiom2.http.BaseAxiomException;
import com.hikvision.hikconnect.axiom2.constant.ErrorHandler;
import com.hikvision.hikconnect.sdk.exception.BaseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import unnamed.MvpContract;

/**
 * Receives one hub request's result for a screen. A failure is shown to the view as the hub's
 * error text (ErrorHandler); with showProgress, a waiting dialog is shown while the request runs.
 * Subclasses override onNext and the hooks: onStart before the request, onSuccess and
 * onCompleted after a success, and onFinish, complete, onFinally and dismissWaiting after either outcome.
 */
public class Axiom2Subscriber<T> implements Observer<T> {

    private final MvpContract.View2 errorView;
    private final boolean showProgress;
    private Disposable disposable;

    public Axiom2Subscriber() {
        this(null, false);
    }

    public Axiom2Subscriber(MvpContract.View2 view) {
        this(view, false);
    }

    public Axiom2Subscriber(MvpContract.View2 view, boolean showProgress) {
        this.errorView = view;
        this.showProgress = showProgress;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        if (showProgress && errorView != null) {
            errorView.showWaitingDialog();
        }
        onStart();
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        if (errorView != null) {
            errorView.showToast(errorText(e));
        }
        finish();
    }

    @Override
    public void onComplete() {
        onSuccess();
        onCompleted();
        finish();
    }

    private void finish() {
        if (showProgress && errorView != null) {
            errorView.dismissWaitingDialog();
        }
        onFinish();
        complete();
        onFinally();
        dismissWaiting();
    }

    /** The text resource that tells the user why the request failed. */
    public static int errorText(Throwable e) {
        ErrorHandler.ERROR_CODE code = null;
        if (e instanceof BaseException) {
            code = ErrorHandler.INSTANCE.fromErrorCode(((BaseException) e).getErrorCode());
        }
        if (code == null && e instanceof BaseAxiomException && ((BaseAxiomException) e).getSubStatusCode() != null) {
            code = ErrorHandler.INSTANCE.fromSubStatusCode(((BaseAxiomException) e).getSubStatusCode());
        }
        return code != null ? code.getResId() : R.string.hc_public_operational_fail;
    }

    public void dispose() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void onStart() {
    }

    public void onSuccess() {
    }

    public void onCompleted() {
    }

    public void onFinish() {
    }

    public void complete() {
    }

    public void onFinally() {
    }

    public void dismissWaiting() {
    }
}
