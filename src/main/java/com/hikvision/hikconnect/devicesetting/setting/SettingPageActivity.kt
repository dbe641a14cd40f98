package com.hikvision.hikconnect.devicesetting.setting

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.widget.HikSwitchButton
import com.hikvision.hikconnect.sdk.widget.TitleBar
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * A page of one of a device's settings, opened by the settings service or a settings row: the
 * title, the device it is for, and the setting's rows (made as the settings page makes its rows) or
 * a list.
 */
abstract class SettingPageActivity : BaseActivity() {

    protected abstract val titleRes: Int

    protected lateinit var titleBar: TitleBar
    private lateinit var content: LinearLayout

    /** The device the page was opened for, under the extra its opener uses. */
    protected open fun deviceText(): String? = intent.extras?.get(EXTRA_DEVICE_ID)?.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_setting_page)
        titleBar = findViewById(R.id.title_bar)
        titleBar.setTitle(titleRes)
        titleBar.addBackButton(View.OnClickListener { onBackPressed() })
        content = findViewById(R.id.setting_page_content)
        val device = findViewById<TextView>(R.id.setting_page_device)
        val text = deviceText()
        if (text.isNullOrEmpty()) {
            device.visibility = View.GONE
        } else {
            device.text = getString(R.string.devicesetting_page_device, text)
        }
    }

    /** Adds a row with a name and a value; a tap runs onClick (none: the row only shows). */
    protected fun addRow(title: Int, onClick: (() -> Unit)?): View = addRow(getString(title), onClick)

    protected fun addRow(title: CharSequence, onClick: (() -> Unit)?): View {
        val row = layoutInflater.inflate(R.layout.layout_device_setting_value_row, content, false)
        row.findViewById<TextView>(R.id.setting_row_title).text = title
        row.findViewById<View>(R.id.setting_row_arrow).visibility = if (onClick == null) View.GONE else View.VISIBLE
        onClick?.let { row.setOnClickListener { it() } }
        content.addView(row)
        return row
    }

    /** Adds a row with a switch; a tap on the row or the switch runs onClick. */
    protected fun addSwitch(title: Int, onClick: () -> Unit): View = addSwitch(getString(title), onClick)

    protected fun addSwitch(title: CharSequence, onClick: () -> Unit): View {
        val row = layoutInflater.inflate(R.layout.layout_device_setting_switch_row, content, false)
        row.findViewById<TextView>(R.id.setting_row_title).text = title
        row.setOnClickListener { onClick() }
        row.findViewById<View>(R.id.setting_row_switch).setOnClickListener { onClick() }
        content.addView(row)
        return row
    }

    /** Adds the page's own views (a form). */
    protected fun addContent(layoutId: Int): View = addContent(layoutInflater.inflate(layoutId, content, false))

    protected fun addContent(view: View): View = view.also { content.addView(it) }

    protected fun setValue(row: View, text: CharSequence?) {
        row.findViewById<TextView>(R.id.setting_row_value).text = text ?: ""
    }

    protected fun setChecked(row: View, on: Boolean) {
        row.findViewById<HikSwitchButton>(R.id.setting_row_switch).setChecked(on, true)
    }

    /** The page's list, shown in place of its rows. */
    protected fun showList(): ListView {
        findViewById<View>(R.id.setting_page_scroll).visibility = View.GONE
        return findViewById<ListView>(R.id.setting_page_list).also { it.visibility = View.VISIBLE }
    }

    /**
     * Sends the request off the main thread while the page waits; its answer goes to done, a
     * failure to failed (by default the page says the operation failed).
     */
    protected fun <T : Any> request(call: () -> T, failed: (Throwable) -> Unit = { showToast(R.string.hc_public_operational_fail) },
                                    done: (T) -> Unit) {
        showWaitingDialog()
        addDisposable(Observable.fromCallable(call)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                dismissWaitingDialog()
                done(it)
            }, {
                dismissWaitingDialog()
                failed(it)
            }))
    }

    companion object {
        const val EXTRA_DEVICE_ID = "com.hikvision.hikconnect.EXTRA_DEVICE_ID"
        const val EXTRA_DEVICE_SERIAL = "com.hikvision.hikconnect.EXTRA_DEVICE_SERIAL"
    }
}
