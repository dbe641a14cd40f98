package com.hikvision.hikconnect.devicesetting.holder.common

import android.app.AlertDialog
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.common.base.Optional
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.widget.HikSwitchButton
import com.ys.devicemgr.model.filter.DeviceStatusOptionals
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DefaultObserver
import unnamed.HolderCallback

/**
 * A settings row (layout_device_setting_value_row) that shows one setting of the device and its
 * value; a tap changes it on the device, and the device's record keeps the new value.
 */
abstract class ValueSettingHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    AbstractSettingHolder(view, callback, disposable) {

    /** The setting's name. */
    protected abstract val titleRes: Int

    protected val device: DeviceInfoExt? get() = callback?.deviceInfoExt

    override fun getLayoutId() = R.layout.layout_device_setting_value_row

    override fun findViews() {
        row(containerView, titleRes)
    }

    override fun bindData() {
        value(containerView, value())
    }

    /** The value as the row shows it. */
    protected open fun value(): CharSequence? = null

    /** Names a row (the holder's own, or one of layout_device_setting_rows') and listens to its taps. */
    protected fun row(row: View, title: Int, clickable: Boolean = true): View {
        row.findViewById<TextView>(R.id.setting_row_title).setText(title)
        row.findViewById<View>(R.id.setting_row_arrow)?.visibility = if (clickable) View.VISIBLE else View.GONE
        row.setOnClickListener(if (clickable) this else null)
        return row
    }

    protected fun value(row: View, text: CharSequence?) {
        row.findViewById<TextView>(R.id.setting_row_value)?.text = text ?: ""
    }

    /** The device's optional status values, made when the device reported none yet. */
    protected fun optionals(device: DeviceInfoExt): DeviceStatusOptionals? =
        device.statusInfo?.let { status -> status.optionals ?: DeviceStatusOptionals().also { status.optionals = it } }

    /**
     * Sends the request off the main thread; once the device took it, done keeps the new value in the
     * device's record and the row shows it. A refusal says so and changes nothing.
     */
    protected fun send(request: () -> Unit, done: () -> Unit) {
        showWaitingDialog()
        subscribe(Observable.fromCallable { request(); true }, object : DefaultObserver<Boolean>() {
            override fun onNext(t: Boolean) {
                dismissWaitingDialog()
                done()
                bind()
            }

            override fun onError(e: Throwable) {
                dismissWaitingDialog()
                showToast(R.string.hc_public_operational_fail)
            }

            override fun onComplete() {}
        })
    }

    /** Asks the device for a value off the main thread; the row shows it when it comes, a failure says so. */
    protected fun <T : Any> load(request: () -> T?, loaded: (T) -> Unit) {
        subscribe(Observable.fromCallable { Optional.fromNullable(request()) }, object : DefaultObserver<Optional<T>>() {
            override fun onNext(t: Optional<T>) {
                if (t.isPresent) {
                    loaded(t.get())
                    bind()
                }
            }

            override fun onError(e: Throwable) {
                showStatusResource(R.string.hc_public_operational_fail)
            }

            override fun onComplete() {}
        })
    }

    /** Offers the choices under the title; another one than the checked is handed on. */
    protected fun choose(title: Int, items: Array<String>, checked: Int, chosen: (Int) -> Unit) {
        val activity = callback?.activity ?: return
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setSingleChoiceItems(items, checked) { dialog, which ->
                dialog.dismiss()
                if (which != checked) {
                    chosen(which)
                }
            }
            .setNegativeButton(R.string.hc_public_cancel, null)
            .show()
    }

    /** Offers the values (labelled) with the current one checked; the one chosen is sent to the device, then kept. */
    protected fun <T> chooseValue(title: Int, values: List<T>, current: T?, label: (T) -> String,
                                  request: (T) -> Unit, keep: (T) -> Unit) {
        choose(title, values.map(label).toTypedArray(), values.indexOf(current)) { chosen ->
            send({ request(values[chosen]) }) { keep(values[chosen]) }
        }
    }

    /** Asks for a text (a number, an address, a password) under the title and hands on what was entered. */
    protected fun ask(title: Int, text: String?, inputType: Int, entered: (String) -> Unit) {
        val activity = callback?.activity ?: return
        val edit = EditText(activity)
        edit.inputType = inputType
        edit.setText(text)
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setView(edit)
            .setPositiveButton(R.string.hc_public_confirm) { _, _ ->
                val value = edit.text.toString().trim()
                if (value.isNotEmpty()) {
                    entered(value)
                }
            }
            .setNegativeButton(R.string.hc_public_cancel, null)
            .show()
    }

    companion object {
        const val PASSWORD = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        const val NUMBER = InputType.TYPE_CLASS_NUMBER
    }
}

/**
 * A settings row (layout_device_setting_switch_row) whose switch turns a setting of the device on or
 * off; the switch follows once the device took the change.
 */
abstract class SwitchSettingHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    ValueSettingHolder(view, callback, disposable) {

    private var switchButton: HikSwitchButton? = null

    override fun getLayoutId() = R.layout.layout_device_setting_switch_row

    override fun findViews() {
        super.findViews()
        switchButton = findView(R.id.setting_row_switch) as HikSwitchButton?
        switchButton?.setOnClickListener(this)
    }

    override fun bindData() {
        switchButton?.setChecked(device?.let { isOn(it) } == true, true)
    }

    protected abstract fun isOn(device: DeviceInfoExt): Boolean

    /** Sends the new state to the device (off the main thread). */
    protected abstract fun turn(device: DeviceInfoExt, on: Boolean)

    /** Keeps the new state in the device's record. */
    protected abstract fun keep(device: DeviceInfoExt, on: Boolean)

    override fun onClick(v: View) {
        val device = device ?: return
        val on = !isOn(device)
        send({ turn(device, on) }) { keep(device, on) }
    }
}
