/*
 * Loads the domain for a chosen area, then starts two background requests and a third that waits
 * for both before reporting completion. loadDomain shows a waiting dialog. On success,
 * prefetchState creates a two-count latch, subscribes GuestEnableObserver and SupportObserver, and
 * subscribes LatchWaiter, which blocks an io thread until the latch reaches zero and then signals
 * PrefetchDoneObserver. On a network-layer error the dialog closes and the error code goes to the
 * view.
 */
package com.hikvision.hikconnect.account.area

import com.hikvision.hikconnect.sdk.app.BasePresenter
import com.hikvision.hikconnect.sdk.pre.biz.BizFactory
import com.hikvision.hikconnect.sdk.pre.biz.areaSupport.IAreaSupportAbilityBiz
import com.hikvision.hikconnect.sdk.pre.biz.domain.IGetDomainBiz
import com.hikvision.hikconnect.sdk.pre.biz.guest.IGuestBiz
import com.hikvision.hikconnect.sdk.restful.bean.resp.AreaItem
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import io.reactivex.Observable
import io.reactivex.observers.DefaultObserver
import java.util.concurrent.CountDownLatch
import unnamed.AreaSelectContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 区域选中
 */
class AreaSelectionPresenter(view: AreaSelectContract.AreaSelectView) : BasePresenter(view),
	AreaSelectContract.AreaSelectPresenter {

	/**
	 * Created afresh by each prefetchState call; because it is lateinit, reading it before the
	 * first call throws.
	 */
	lateinit var mCountDownLatch: CountDownLatch

	val view = view;

	override fun loadDomain(areaItem: AreaItem) {
		view.showWaitingDialog();

		val observable = BizFactory.create(IGetDomainBiz::class.java).getDomain(areaItem.id)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread());

		subscribe(observable, object : DefaultObserver<Any>() {
			override fun onComplete() {
			}

			override fun onNext(t: Any) {
				prefetchState();
			}

			override fun onError(e: Throwable) {
				view.dismissWaitingDialog();
				if (e is YSNetSDKException) {
					view.showSelectedIndex(e.errorCode)
				}
			}
		});
	}

	private fun prefetchState() {
		// The count of 2 matches the two prefetch requests; SupportObserver counts down once on a
		// value or an error.
		mCountDownLatch = CountDownLatch(2);
		// 第一个请求
		val guestObservable = BizFactory.create(IGuestBiz::class.java).enable
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread());
		guestObservable.subscribe(GuestEnableObserver(this));

		// 第二个请求
		val supportObservable = BizFactory.create(IAreaSupportAbilityBiz::class.java).isSupportUnbindDevice
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread());
		supportObservable.subscribe(SupportObserver(this));

		// 第三个请求
		val waitObservable = Observable.create(LatchWaiter(this)).subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread());
		waitObservable.subscribe(PrefetchDoneObserver(this));
	}

}
