package com.hikvision.hikconnect.axiom2.base

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import unnamed.BaseContract
import unnamed.MvpContract

/**
 * The base of the hub screens' presenters: runs their hub requests off the main thread, hands the
 * results to the observer on the main thread, and cancels what is still running when the screen
 * goes away (onDestroy).
 */
open class BasePresenter(private val baseView: MvpContract.View2?) : BaseContract.MvpPresenter {

    private val disposables = CompositeDisposable()

    /** Subscribes the observer to the request; the observer's type follows the request's. */
    @Suppress("UNCHECKED_CAST")
    fun subscribe(observable: Observable<*>, observer: Observer<*>) {
        val target = observer as Observer<Any?>
        // an observer that takes no body (onNext(Void)) is told of a request's success by onNext(null)
        val noBody = observer.javaClass.methods.any { it.name == "onNext" && it.parameterTypes.contentEquals(arrayOf(Void::class.java)) }
        (observable as Observable<Any?>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposables.add(it) }
            .doOnComplete { if (noBody) target.onNext(null) }
            .subscribe(target)
    }

    fun addSubscription(observable: Observable<*>, observer: Observer<*>) = subscribe(observable, observer)

    fun addSubscribe(observable: Observable<*>, observer: Observer<*>) = subscribe(observable, observer)

    fun onSubscribe(observable: Observable<*>, observer: Observer<*>) = subscribe(observable, observer)

    fun addOperation(observable: Observable<*>, observer: Observer<*>) = subscribe(observable, observer)

    fun addToRxLifeCycle(observable: Observable<*>, observer: Observer<*>) = subscribe(observable, observer)

    /** The text of a resource, or "" for none; needs a view with a context. */
    fun getString(resId: Int?): String {
        val context = (baseView as? BaseContract.PresenterView)?.getContext()
        return if (resId == null || resId == 0 || context == null) "" else context.getString(resId)
    }

    fun getStringById(resId: Int?): String = getString(resId)

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onCreate() {
    }

    override fun onDestroy() {
        disposables.clear()
    }

    override fun onPause() {
    }

    override fun onResume() {
    }
}
