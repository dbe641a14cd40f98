/*
 * Handles manually adding an extension device to the hub whose id is read at construction. For
 * each device-type name it fetches that type's async add-mode capability once, caches it in one of
 * seven fields, and tells the view whether any model options exist. Each nested subscriber casts
 * the untyped response, stores the capability on the presenter, reports through onModeCapLoaded
 * and hides the loading indicator. A later loadModelOptions call for the same type reads only that
 * cache and fills the shared items list. So checkModeCap must have completed first, or the list
 * comes out empty.
 */
package com.hikvision.hikconnect.axiom2.add.device

import android.content.Context
import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.base.BasePresenter
import com.hikvision.hikconnect.axiom2.constant.ExtDevType
import com.hikvision.hikconnect.axiom2.constant.ExtDeviceModelEnum
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.AsyncAddModeCap
import com.hikvision.hikconnect.axiom2.http.bean.CardReaderModeCapResp
import com.hikvision.hikconnect.axiom2.http.bean.KeypadModCapResp
import com.hikvision.hikconnect.axiom2.http.bean.OutputModuleModCapResp
import com.hikvision.hikconnect.axiom2.http.bean.RemoteCtrlModCapResp
import com.hikvision.hikconnect.axiom2.http.bean.RepeaterModCapResp
import com.hikvision.hikconnect.axiom2.http.bean.SirenModeCapResp
import com.hikvision.hikconnect.axiom2.http.bean.ZoneModCapResp
import com.hikvision.hikconnect.axiom2.widget.ActionSheetListDialog
import unnamed.Axiom2DataManager
import unnamed.BaseView

/**
 * The view is a public val so the nested subscriber classes can call back through presenter.view
 * after storing their capability.
 */
open class ManualAddDevicePresenter(val view: ManualAddDeviceContract.ManualAddView, private val context: Context) :
    BasePresenter(view), ManualAddDeviceContract.ManualAddPresenter {
    // Loads the add-mode capability of the given type once, afterwards reports from the cached value.
    override fun checkModeCap(JsonAsyncAddModeCap: String) {
        // The argument is compared with the enum constant's name. A string that matches none of
        // the seven names does nothing: no loading indicator, no request and no view callback.
        if (JsonAsyncAddModeCap == ExtDevType.Detector.name) {
            // Null means no response has reached ZoneModeSubscriber.onNext yet. If the request
            // produces no onNext, the field stays null and the next call requests again.
            if (zoneCap == null) {
                view.showLoading()
                // The loading indicator shown just above is dismissed in the subscriber's
                // onFinish, not here.
                subscribe(
                    Axiom2HttpUtil.getZoneAddAsyncCap(deviceId), ZoneModeSubscriber(this, view)
                )
            } else {
                // This is the same flag the subscriber computes, but it goes to onModeCapChecked
                // rather than onModeCapLoaded, so the view gets a different callback on the first
                // call than on later ones. For example, opt of ["A"] gives true, while an empty or
                // missing opt gives false.
                val modeCap =
                    zoneCap!!.deviceType != null && zoneCap!!.deviceType.opt != null && zoneCap!!.deviceType.opt.isNotEmpty()
                view.onModeCapChecked(modeCap)
            }
        } else if (JsonAsyncAddModeCap == ExtDevType.OutputModule.name) {
            if (outputModuleCap == null) {
                view.showLoading()
                subscribe(
                    Axiom2HttpUtil.getOutputModuleAddAsyncCap(deviceId),
                    OutputModuleModeSubscriber(this@ManualAddDevicePresenter, view)
                )
            } else {
                // Same cached-path rule as for detectors: true only when deviceType and opt are
                // present and opt holds at least one entry.
                val modeCap =
                    outputModuleCap!!.deviceType != null && outputModuleCap!!.deviceType.opt != null && outputModuleCap!!.deviceType.opt.isNotEmpty()
                view.onModeCapChecked(modeCap)
            }
        } else if (JsonAsyncAddModeCap == ExtDevType.Repeater.name) {
            if (repeaterCap == null) {
                view.showLoading()
                subscribe(
                    Axiom2HttpUtil.getRepeaterAddAsyncCap(deviceId),
                    RepeaterModeSubscriber(this@ManualAddDevicePresenter, view)
                )
            } else {
                val modeCap =
                    repeaterCap!!.deviceType != null && repeaterCap!!.deviceType.opt != null && repeaterCap!!.deviceType.opt.isNotEmpty()
                view.onModeCapChecked(modeCap)
            }
        } else if (JsonAsyncAddModeCap == ExtDevType.Siren.name) {
            if (sirenCap == null) {
                view.showLoading()
                subscribe(
                    Axiom2HttpUtil.getSirenAddAsyncCap(deviceId),
                    SirenModeSubscriber(this@ManualAddDevicePresenter, view)
                )
            } else {
                val modeCap =
                    sirenCap!!.deviceType != null && sirenCap!!.deviceType.opt != null && sirenCap!!.deviceType.opt.isNotEmpty()
                view.onModeCapChecked(modeCap)
            }
        } else if (JsonAsyncAddModeCap == ExtDevType.RemoteControl.name) {
            // Remote controls and card readers follow the same fetch-or-reuse pattern, with their
            // own request methods and subscribers.
            if (remoteCtrlCap == null) {
                view.showLoading()
                subscribe(
                    Axiom2HttpUtil.getRemoteCtrlModCap(deviceId),
                    RemoteCtrlModeSubscriber(this@ManualAddDevicePresenter, view)
                )
            } else {
                val modeCap =
                    remoteCtrlCap!!.deviceType != null && remoteCtrlCap!!.deviceType.opt != null && remoteCtrlCap!!.deviceType.opt.isNotEmpty()
                view.onModeCapChecked(modeCap)
            }
        } else if (JsonAsyncAddModeCap == ExtDevType.KeyPad.name) {
            if (keypadCap == null) {
                view.showLoading()
                subscribe(
                    Axiom2HttpUtil.getKeypadAddAsyncCap(deviceId),
                    KeypadModeSubscriber(this@ManualAddDevicePresenter, view)
                )
            } else {
                val modeCap =
                    keypadCap!!.deviceType != null && keypadCap!!.deviceType.opt != null && keypadCap!!.deviceType.opt.isNotEmpty()
                view.onModeCapChecked(modeCap)
            }
        } else if (JsonAsyncAddModeCap == ExtDevType.CardReader.name) {
            if (cardReaderCap == null) {
                view.showLoading()
                subscribe(
                    Axiom2HttpUtil.getCardReaderModeCap(deviceId),
                    CardReaderModeSubscriber(this@ManualAddDevicePresenter, view)
                )
            } else {
                val modeCap =
                    cardReaderCap!!.deviceType != null && cardReaderCap!!.deviceType.opt != null && cardReaderCap!!.deviceType.opt.isNotEmpty()
                view.onModeCapChecked(modeCap)
            }
        }
    }

    /**
     * onNext casts the response to ZoneModCapResp, so a response of another type would throw
     * ClassCastException there. The first onModeCapLoaded argument is always null in these
     * subscribers.
     */
    private class ZoneModeSubscriber(
        private val presenter: ManualAddDevicePresenter,
        view: BaseView.PresenterView
    ) : Axiom2Subscriber<Any>(view) {
        override fun onNext(baseResp: Any) {
            val zoneModCapResp = baseResp as ZoneModCapResp
            // The capability is cached before the view is notified, so a checkModeCap issued from
            // within onModeCapLoaded already takes the cached branch.
            presenter.zoneCap = zoneModCapResp.zoneModeCap
            presenter.view.onModeCapLoaded(
                null, presenter.zoneCap?.deviceType?.opt?.isNotEmpty() ?: false
            )
        }

        /**
         * The base class's finish handling runs first, then the loading indicator shown by
         * checkModeCap is removed.
         */
        override fun onFinish() {
            super.onFinish()
            presenter.view.dismissLoading()
        }
    }

    private class OutputModuleModeSubscriber(
        private val presenter: ManualAddDevicePresenter,
        view: BaseView.PresenterView
    ) : Axiom2Subscriber<Any>(view) {
        override fun onNext(baseResp: Any) {
            val outputModuleModCapResp = baseResp as OutputModuleModCapResp
            // The capability comes from the outputModulesModeCap field of the response and feeds
            // the same null-safe non-empty check.
            presenter.outputModuleCap = outputModuleModCapResp.outputModulesModeCap
            presenter.view.onModeCapLoaded(
                null, presenter.outputModuleCap?.deviceType?.opt?.isNotEmpty() ?: false
            )
        }

        override fun onFinish() {
            super.onFinish()
            presenter.view.dismissLoading()
        }
    }

    private class RepeaterModeSubscriber(
        private val presenter: ManualAddDevicePresenter,
        view: BaseView.PresenterView
    ) : Axiom2Subscriber<Any>(view) {
        override fun onNext(baseResp: Any) {
            val repeaterModCapResp = baseResp as RepeaterModCapResp
            presenter.repeaterCap = repeaterModCapResp.repeatersModeCap
            // A null deviceType or opt falls through the safe calls to the elvis operator, so
            // missing data reports false rather than throwing.
            val modeCap: Boolean =
                presenter.repeaterCap?.deviceType?.opt?.isNotEmpty() ?: false

            presenter.view.onModeCapLoaded(
                null, modeCap
            )
        }

        override fun onFinish() {
            super.onFinish()
            presenter.view.dismissLoading()
        }
    }

    private class SirenModeSubscriber(
        private val presenter: ManualAddDevicePresenter,
        view: BaseView.PresenterView
    ) : Axiom2Subscriber<Any>(view) {
        override fun onNext(baseResp: Any) {
            val sirenModeCapResp = baseResp as SirenModeCapResp
            presenter.sirenCap = sirenModeCapResp.sirenModeCap
            val modeCap: Boolean =
                presenter.sirenCap?.deviceType?.opt?.isNotEmpty() ?: false

            presenter.view.onModeCapLoaded(
                null, modeCap
            )
        }

        override fun onFinish() {
            super.onFinish()
            presenter.view.dismissLoading()
        }
    }

    private class CardReaderModeSubscriber(
        private val presenter: ManualAddDevicePresenter,
        view: BaseView.PresenterView
    ) : Axiom2Subscriber<Any>(view) {
        override fun onNext(baseResp: Any) {
            val cardReaderModeCapResp = baseResp as CardReaderModeCapResp
            // The card-reader capability is read from the response's cardReaderMode field.
            presenter.cardReaderCap = cardReaderModeCapResp.cardReaderMode
            val modeCap: Boolean =
                presenter.cardReaderCap?.deviceType?.opt?.isNotEmpty() ?: false
            presenter.view.onModeCapLoaded(
                null, modeCap
            )
        }

        override fun onFinish() {
            super.onFinish()
            presenter.view.dismissLoading()
        }
    }

    private class KeypadModeSubscriber(
        private val presenter: ManualAddDevicePresenter,
        view: BaseView.PresenterView
    ) : Axiom2Subscriber<Any>(view) {
        override fun onNext(baseResp: Any) {
            val cardReaderModeCapResp = baseResp as KeypadModCapResp
            // The keypad capability is read from the response's keypadCap field and cached for
            // later checkModeCap and loadModelOptions calls.
            presenter.keypadCap = cardReaderModeCapResp.keypadCap
            val modeCap = presenter.keypadCap?.deviceType?.opt?.isNotEmpty() ?: false
            presenter.view.onModeCapLoaded(
                null, modeCap
            )
        }

        override fun onFinish() {
            super.onFinish()
            presenter.view.dismissLoading()
        }

    }

    private class RemoteCtrlModeSubscriber(
        private val presenter: ManualAddDevicePresenter,
        view: BaseView.PresenterView
    ) : Axiom2Subscriber<Any>(view) {
        override fun onNext(baseResp: Any) {
            val remoteCtrlModCapResp = baseResp as RemoteCtrlModCapResp
            // The remote-control capability is stored before the view is told whether any options
            // exist.
            presenter.remoteCtrlCap = remoteCtrlModCapResp.remoteCtrlModeCap
            val isModeCap = presenter.remoteCtrlCap?.deviceType?.opt?.isNotEmpty() ?: false
            presenter.view.onModeCapLoaded(
                null, isModeCap
            )
        }

        override fun onFinish() {
            presenter.view.dismissLoading()
        }
    }

    /**
     * The id is read once from the Axiom2DataManager singleton when the presenter is built. Every
     * capability request uses it, so the presenter stays bound to the device selected at that
     * time.
     */
    protected val deviceId: String =
        Axiom2DataManager.getInstance().getDeviceId()
    /**
     * There is one cache per device type. Each is written only by its subscriber's onNext and
     * never reset here, so a capability is fetched at most once per successful response for the
     * presenter's lifetime.
     */
    private var zoneCap: AsyncAddModeCap? = null
    private var outputModuleCap: AsyncAddModeCap? = null
    private var repeaterCap: AsyncAddModeCap? = null
    private var sirenCap: AsyncAddModeCap? = null
    private var cardReaderCap: AsyncAddModeCap? = null
    private var keypadCap: AsyncAddModeCap? = null
    private var remoteCtrlCap: AsyncAddModeCap? = null

    /**
     * This list is shared across calls and open to subclasses. Each matching branch of
     * loadModelOptions clears it before refilling, so options from different types never mix.
     */
    protected val items = ArrayList<ActionSheetListDialog.ItemInfo>()

    // Lists the offered device types; the raw type code is shown when no known model matches it.
    override fun loadModelOptions(s: String) {
        // An unmatched s skips every branch, leaving items as the previous call left them, and
        // those entries are shown again.
        if (s == ExtDevType.Detector.name) {
            items.clear()
            // If this type's capability was never loaded, the list is left empty after the clear,
            // and the view receives an empty option list.
            zoneCap?.deviceType?.opt?.forEach {
                // The second ItemInfo argument is always the raw type code, whatever is displayed.
                // For example, opt of ["A","B"] where findByModel matches only "A" gives items of
                // (model of A, "A") and ("B", "B").
                items.add(ActionSheetListDialog.ItemInfo(ExtDeviceModelEnum.findByModel(it)?.model ?: it, it))
            }
        } else if (s == ExtDevType.OutputModule.name) {
            items.clear()
            outputModuleCap?.deviceType?.opt?.forEach {
                items.add(ActionSheetListDialog.ItemInfo(ExtDeviceModelEnum.findByModel(it)?.model ?: it, it))
            }
        } else if (s == ExtDevType.Repeater.name) {
            items.clear()
            repeaterCap?.deviceType?.opt?.forEach {
                items.add(ActionSheetListDialog.ItemInfo(ExtDeviceModelEnum.findByModel(it)?.model ?: it, it))
            }
        } else if (s == ExtDevType.Siren.name) {
            items.clear()
            sirenCap?.deviceType?.opt?.forEach {
                items.add(ActionSheetListDialog.ItemInfo(ExtDeviceModelEnum.findByModel(it)?.model ?: it, it))
            }
        }  else if (s == ExtDevType.RemoteControl.name) {
            items.clear()
            remoteCtrlCap?.deviceType?.opt?.forEach {
                items.add(
                    ActionSheetListDialog.ItemInfo(
                        ExtDeviceModelEnum.findByModel(it)?.model ?: it, it
                    )
                )
            }
        } else if (s == ExtDevType.KeyPad.name) {
            items.clear()
            keypadCap?.deviceType?.opt?.forEach {
                items.add(
                    ActionSheetListDialog.ItemInfo(
                        ExtDeviceModelEnum.findByModel(it)?.model ?: it, it
                    )
                )
            }
        } else if (s == ExtDevType.CardReader.name) {
            items.clear()
            cardReaderCap?.deviceType?.opt?.forEach {
                items.add(
                    ActionSheetListDialog.ItemInfo(
                        ExtDeviceModelEnum.findByModel(it)?.model ?: it, it
                    )
                )
            }
        }
        // This runs for every s, matched or not, so the view always receives the current contents
        // of items.
        view.showModelOptions(items)
    }
}
