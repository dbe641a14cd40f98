/*
 * Automatic country selection at login, run by a presenter whose work is split across small
 * observer and function classes. loadCountryData starts two requests on the io scheduler: guest
 * enablement, and support for unbinding devices. Each request's observer counts down the shared
 * mCountDownLatch when it gets a value or an error, so a failed request still releases the wait. A
 * third observable blocks an io thread until both have counted down. CountryListMapper turns a
 * default-country response into the list of areas matching its telephone code, and
 * AreaSelectObserver reduces that list to one area or null for the view.
 */
package com.hikvision.hikconnect.account.area

import android.content.Context
import com.hikvision.hikconnect.sdk.app.BasePresenter
import com.hikvision.hikconnect.sdk.pre.biz.BizFactory
import com.hikvision.hikconnect.sdk.pre.biz.areaSupport.IAreaSupportAbilityBiz
import com.hikvision.hikconnect.sdk.pre.biz.guest.IGuestBiz
import com.hikvision.hikconnect.sdk.pre.http.bean.domain.DefaultCountryTelephoneCodeRespV2
import com.hikvision.hikconnect.sdk.pre.model.config.AreaDomain
import com.hikvision.hikconnect.sdk.restful.bean.resp.AreaItem
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import io.reactivex.Observable
import io.reactivex.observers.DefaultObserver
import java.util.concurrent.CountDownLatch
import unnamed.AreaDataHelper
import unnamed.LoginAutoSelectCountryContract
import unnamed.PreferenceKeys
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

/**
 * The view is also cast to Context in CountryListMapper, so the object passed here must be a
 * Context as well as the contract's View.
 */
internal class LoginAutoSelectCountryPresenter(
  val view: LoginAutoSelectCountryContract.View
) : BasePresenter(view), LoginAutoSelectCountryContract.Presenter {

  companion object {
    @JvmStatic
    fun loadCountryData(presenter: LoginAutoSelectCountryPresenter) {
      // Released once the guest and unbind-support requests have both finished
      presenter.mCountDownLatch = CountDownLatch(2)
      val guestBiz = BizFactory.create(IGuestBiz::class.java)
      // Both requests report on the main thread; the observers only touch the latch and a
      // preference, so their order of arrival does not matter.
      guestBiz.enable
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          GuestEnableObserver(
            presenter
          )
        )
      val areaSupportBiz =
        BizFactory.create(IAreaSupportAbilityBiz::class.java)
      areaSupportBiz.isSupportUnbindDevice
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          UnbindSupportObserver(
            presenter
          )
        )
      // The blocking await runs on an io thread rather than the main thread; its observer takes no
      // action on any event.
      Observable.create(CountDownWaiter(
        presenter
      ))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(CountDownResultObserver(
          presenter
        ))
    }
  }

  internal class UnbindSupportObserver(private val presenter: LoginAutoSelectCountryPresenter) :
    DefaultObserver<Boolean>() {
    override fun onNext(supportUnbindDevice: Boolean) {
      presenter.mCountDownLatch.countDown()
      // Keeps the server's answer in supportAppUnbindDevice; on error the stored value is not
      // changed.
      PreferenceKeys.supportAppUnbindDevice.set(supportUnbindDevice)
    }

    override fun onError(e: Throwable) {
      presenter.mCountDownLatch.countDown()
    }

    override fun onComplete() {}
  }

  internal class CountDownWaiter(private val presenter: LoginAutoSelectCountryPresenter) :
    ObservableOnSubscribe<Unit> {
    override fun subscribe(emitter: ObservableEmitter<Unit>) {
      try {
        // Returns once the count reaches zero, which needs one countDown from each of the two
        // request observers.
        presenter.mCountDownLatch.await()
      } catch (e: InterruptedException) {
        emitter.onError(e)
      }
      emitter.onNext(Unit)
      emitter.onComplete()
    }
  }

  internal class CountryListMapper(private val presenter: LoginAutoSelectCountryPresenter) :
    Function<DefaultCountryTelephoneCodeRespV2, Pair<DefaultCountryTelephoneCodeRespV2, List<AreaItem>>> {
    override fun apply(t: DefaultCountryTelephoneCodeRespV2): Pair<DefaultCountryTelephoneCodeRespV2, List<AreaItem>> {
      // The code stays empty unless meta.code is 200 and countryTelCode is non-empty; for example,
      // a response with meta.code 500 passes an empty code to getAreaListByTelCode.
      var code = ""
      if (t.meta.code == 200) {
        if (!t.areaInfo.countryTelCode.isNullOrEmpty()) {
          code = t.areaInfo.countryTelCode
        }
      }
      // The response is kept in the pair because AreaSelectObserver needs its countryCode to
      // choose among areas sharing one telephone code.
      return Pair(
        t,
        AreaDataHelper.getAreaListByTelCode(
          presenter.view as Context,
          code
        )
      )
    }
  }

  internal class AreaSelectObserver(private val presenter: LoginAutoSelectCountryPresenter) :
    DefaultObserver<Pair<DefaultCountryTelephoneCodeRespV2, List<AreaItem>>>() {

    override fun onNext(pair: Pair<DefaultCountryTelephoneCodeRespV2, List<AreaItem>>) {
      val code = pair.first
      val areaList = pair.second
      // A telephone code that maps to exactly one area needs no further choice.
      if (areaList.size == 1) {
        presenter.view.onAreaSelected(areaList[0])
        return
      }
      // Several areas share the telephone code: pick the one matching the country code
      if (areaList.size > 1) {
        // For code "1", countryCode "US" keeps the item with id 314 and "CA" keeps id 312; for
        // example, a list of three areas with countryCode "CA" selects the single id-312 item,
        // while zero or several matches give null.
        if (code.areaInfo.countryTelCode == "1") {
          if (code.areaInfo.countryCode == "US") {
            val areaItem = areaList.filter { it.id == 314 }
            if (areaItem.size == 1) {
              presenter.view.onAreaSelected(areaItem[0])
            } else {
              presenter.view.onAreaSelected(null)
            }
          } else if (code.areaInfo.countryCode == "CA") {
            val areaItem = areaList.filter { it.id == 312 }
            if (areaItem.size == 1) {
              presenter.view.onAreaSelected(areaItem[0])
            } else {
              presenter.view.onAreaSelected(null)
            }
          } else {
            presenter.view.onAreaSelected(null)
          }
          return
        }
        // Same rule for code "7": "RU" looks for id 114, "KZ" for id 213, and any other country
        // code gives null.
        if (code.areaInfo.countryTelCode == "7") {
          if (code.areaInfo.countryCode == "RU") {
            val areaItem = areaList.filter { it.id == 114 }
            if (areaItem.size == 1) {
              presenter.view.onAreaSelected(areaItem[0])
            } else {
              presenter.view.onAreaSelected(null)
            }
          } else if (code.areaInfo.countryCode == "KZ") {
            val areaItem = areaList.filter { it.id == 213 }
            if (areaItem.size == 1) {
              presenter.view.onAreaSelected(areaItem[0])
            } else {
              presenter.view.onAreaSelected(null)
            }
          } else {
            presenter.view.onAreaSelected(null)
          }
          return
        }
        // Other shared telephone codes have no tie-break, so no area is chosen.
        presenter.view.onAreaSelected(null)
      } else {
        // An empty list, for example from an empty telephone code, selects nothing.
        presenter.view.onAreaSelected(null)
      }
    }

    override fun onError(e: Throwable) {
      // A failed lookup ends the same way as no match, so the view handles a single outcome.
      presenter.view.onAreaSelected(null)
    }

    override fun onComplete() {}
  }

  internal class ResponseCaster :
    Function<Any, DefaultCountryTelephoneCodeRespV2> {
    override fun apply(t: Any): DefaultCountryTelephoneCodeRespV2 {
      // An item of another type makes the cast throw ClassCastException, which RxJava sends
      // downstream as an error.
      return t as DefaultCountryTelephoneCodeRespV2
    }
  }

  internal class GuestEnableObserver(
    private val presenter: LoginAutoSelectCountryPresenter
  ) : DefaultObserver<Boolean>() {
    override fun onNext(enable: Boolean) {
      presenter.mCountDownLatch.countDown()
    }

    override fun onError(e: Throwable) {
      presenter.mCountDownLatch.countDown()
    }

    override fun onComplete() {}
  }

  internal class CountDownResultObserver(
    private val presenter: LoginAutoSelectCountryPresenter
  ) : DefaultObserver<Unit>() {
    override fun onNext(result: Unit) {}

    override fun onError(e: Throwable) {}

    override fun onComplete() {}
  }

  /**
   * The chosen area's server is known (GetDomainBiz keeps it as the account's area): the app starts
   * over against it. A failure shows its code; one that is no cloud error counts as the server's.
   */
  internal class DomainResultCallback(
    private val presenter: LoginAutoSelectCountryPresenter,
    private val areaItem: AreaItem
  ) : DefaultObserver<AreaDomain>() {
    override fun onNext(areaDomain: AreaDomain) {
      // The waiting dialog is closed on both the success and the error path before the view is
      // told the result.
      presenter.view.dismissWaitingDialog()
      presenter.view.onDomainChanged()
    }

    override fun onError(e: Throwable) {
      presenter.view.dismissWaitingDialog()
      presenter.view.showGetAreaError((e as? YSNetSDKException)?.errorCode ?: 99999)
    }

    override fun onComplete() {}
  }

  /**
   * Reading this before loadCountryData assigns it throws UninitializedPropertyAccessException;
   * each call to loadCountryData replaces it with a fresh latch counting two.
   */
  lateinit var mCountDownLatch: CountDownLatch
}
