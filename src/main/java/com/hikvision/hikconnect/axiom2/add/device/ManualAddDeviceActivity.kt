package com.hikvision.hikconnect.axiom2.add.device

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.constant.ExtDevType
import com.hikvision.hikconnect.axiom2.widget.ActionSheetListDialog
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import unnamed.Axiom2CacheManager
import unnamed.Axiom2DataManager
import com.hikvision.hikconnect.R as AppResources

/**
 * Manual add (from the code scanner): pick the peripheral type, then one of the models the hub
 * can enrol for it, type the serial printed on the device, and go on to the enrolment screen.
 * With the hub's capabilities cached (the device list's "+" caches them) the models come from
 * there, else the hub is asked per type.
 */
class ManualAddDeviceActivity : BaseActivity(), ManualAddDeviceContract.ManualAddView,
    ActionSheetListDialog.SheetItemClickListener {

    private lateinit var presenter: ManualAddDevicePresenter
    private lateinit var typeView: TextView
    private lateinit var modelView: TextView
    private lateinit var serialView: EditText
    private lateinit var nextButton: Button

    private val typeItems = ArrayList<ActionSheetListDialog.ItemInfo>()
    private var modelItems: List<ActionSheetListDialog.ItemInfo> = emptyList()
    /** The list of the sheet now shown: the types or the models. */
    private var sheetItems: List<ActionSheetListDialog.ItemInfo> = emptyList()
    private var type: String? = null
    private var model: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_manual_add_device_axiom2)
        val titleBar = findViewById<TitleBar>(AppResources.id.title_bar)
        titleBar.setTitle(AppResources.string.axiom2_manual_add)
        titleBar.addBackButton()
        typeView = findViewById(AppResources.id.tv_type)
        modelView = findViewById(AppResources.id.tv_model)
        serialView = findViewById(AppResources.id.et_serial)
        nextButton = findViewById(AppResources.id.btn_next)
        val deviceId = Axiom2DataManager.getInstance().deviceId
        presenter = if (Axiom2CacheManager.getInstance().getAlarmHostCap(deviceId) != null) {
            ManualAddDevicePresenterV2(this, this)
        } else {
            ManualAddDevicePresenter(this, this)
        }
        // the types the enrolment screen adds
        for (t in listOf(ExtDevType.Detector, ExtDevType.KeyPad, ExtDevType.Siren, ExtDevType.Repeater, ExtDevType.RemoteControl,
                ExtDevType.OutputModule, ExtDevType.CardReader)) {
            typeItems.add(ActionSheetListDialog.ItemInfo(getString(t.nameResId), t.name))
        }
        typeView.setOnClickListener { showSheet(typeItems) }
        modelView.setOnClickListener { if (modelItems.isNotEmpty()) showSheet(modelItems) }
        nextButton.setOnClickListener {
            val serial = serialView.text.toString().trim()
            if (serial.isEmpty()) {
                showToast(AppResources.string.serial_number_is_null)
                return@setOnClickListener
            }
            AddDeviceActivity.start(this, serial, model, type!!)
            finish()
        }
    }

    private fun showSheet(items: List<ActionSheetListDialog.ItemInfo>) {
        sheetItems = items
        ActionSheetListDialog(this, items, this).show()
    }

    override fun onItemClick(position: Int) {
        val item = sheetItems.getOrNull(position) ?: return
        if (sheetItems === typeItems) {
            type = item.value
            typeView.text = item.name
            showModels(emptyList())
            presenter.checkModeCap(item.value!!)
        } else {
            model = item.value
            modelView.text = item.name
            nextButton.isEnabled = true
        }
    }

    override fun onModeCapChecked(modeCap: Boolean) {
        setNextEnabled(modeCap)
    }

    override fun onModeCapLoaded(type: String?, modeCap: Boolean) {
        setNextEnabled(modeCap)
    }

    /** The hub can enrol the type: its models are listed; else the type can't be added. */
    override fun setNextEnabled(enabled: Boolean) {
        if (enabled) {
            presenter.loadModelOptions(type!!)
        } else {
            showToast(AppResources.string.not_support)
        }
    }

    override fun showModelOptions(items: List<ActionSheetListDialog.ItemInfo>) {
        showModels(items)
    }

    override fun showItems(items: List<ActionSheetListDialog.ItemInfo>) {
        showModels(items)
    }

    /** The first model is taken until another is picked. */
    private fun showModels(items: List<ActionSheetListDialog.ItemInfo>) {
        modelItems = ArrayList(items)
        model = modelItems.firstOrNull()?.value
        modelView.text = modelItems.firstOrNull()?.name
        nextButton.isEnabled = model != null
    }
}
