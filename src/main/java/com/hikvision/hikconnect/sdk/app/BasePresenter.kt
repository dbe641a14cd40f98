/*
 * Base presenter that registers itself with its view on construction and tracks each subscription
 * started through its helpers in a CompositeDisposable. All of them are disposed in onDestroy.
 * Construction calls view.registerPresenter, which in the base screens throws unless their
 * onCreate has already run.
 */
package com.hikvision.hikconnect.sdk.app

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import unnamed.MvpContract
import io.reactivex.Observer as ResultCallback
import io.reactivex.schedulers.Schedulers

open class BasePresenter(view: MvpContract.View2) : MvpContract.Presenter {

    private val disposables = CompositeDisposable()

    init {
        view.registerPresenter(this)
    }

    fun <T> subscribe2(observable: Observable<T>, resultCallback: ResultCallback<T>) {
        observable.doOnSubscribe {
            // doOnSubscribe captures the upstream Disposable as the observer subscribes. This lets
            // onDestroy cancel it even though subscribing with an Observer returns nothing.
            disposables.add(it)
        }.subscribe(resultCallback)
    }

    /** subscribe2 for an observer of the stream's type or of a supertype of it. */
    fun <T> subscribe(observable: Observable<T>, resultCallback: ResultCallback<in T>) {
        observable.doOnSubscribe {
            disposables.add(it)
        }.subscribe(resultCallback)
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun <T> subscribeAsync(observable: Observable<T>, resultCallback: ResultCallback<T>) {
        // Subscription happens on the scheduler from Schedulers.io(), and callbacks arrive on the Android
        // main thread.
        subscribe2(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), resultCallback)
    }

    override fun onCreate() {
    }

    override fun onStart() {
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    override fun onResume() {
    }

    override fun onDestroy() {
        // After disposal, any subscription added later is disposed as soon as it is added.
        disposables.dispose()
    }
}
