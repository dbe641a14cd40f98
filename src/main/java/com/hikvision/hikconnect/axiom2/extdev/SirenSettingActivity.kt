/*
 * Fills the siren screen from the intent straight away: photo, name and serial. It then sends the
 * hub's siren list request and siren capability request together, and one subscriber takes both
 * replies. updateView later redraws the screen from the hub's data and keeps the name and the
 * capability for the name dialog. Renames go from the dialog to the presenter. Leaving the screen
 * returns to the hub's main screen when the flag says the siren was just added.
 */
package com.hikvision.hikconnect.axiom2.extdev

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.constant.ExtDevType
import com.hikvision.hikconnect.axiom2.constant.ExtDeviceModelEnum
import com.hikvision.hikconnect.axiom2.constant.SirenColorTypeEnum
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.SirenCapResp
import com.hikvision.hikconnect.axiom2.http.bean.SirenInfo
import com.hikvision.hikconnect.axiom2.main.Axiom2MainActivity
import com.hikvision.hikconnect.axiom2.util.StringUtils
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import io.reactivex.Observable
import unnamed.Axiom2DataManager
import unnamed.NameInputDialog
import com.hikvision.hikconnect.R as AppResources

/**
 * A siren's settings (from its status page or right after it was enrolled): its name, serial,
 * volume and alarm duration; the name can be changed.
 */
class SirenSettingActivity : BaseActivity(), SirenSettingContract.View {

    private lateinit var presenter: SirenSettingPresenter
    /**
     * -1 marks a missing id. start stores a null id as -1 too.
     */
    private var sirenId = -1
    /**
     * 2 is the default both here and in start. Only 1 changes what the back button does.
     */
    private var flag = 2
    /**
     * Built once, on the first tap, and reused on later taps.
     */
    private var nameDialog: NameInputDialog? = null
    /**
     * Starts as the name passed in and is replaced by the hub's name on each updateView. It is
     * what the dialog shows first.
     */
    private var sirenName: String? = null
    /**
     * Null until the hub's capability has arrived. Until then the dialog gets no maximum length
     * from it.
     */
    private var sirenCapInfo: SirenCapResp? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_siren_setting_axiom2)
        sirenId = intent.getIntExtra(SIREN_ID_KEY, -1)
        flag = intent.getIntExtra(FLAG_KEY, 2)
        sirenName = intent.getStringExtra(NAME_KEY)
        presenter = SirenSettingPresenter(this, this)

        val titleBar = findViewById<TitleBar>(AppResources.id.title_bar)
        titleBar.setTitle(AppResources.string.setting)
        // The title bar's back button goes through onBackPressed, so the flag 1 jump to the main
        // screen happens on both back paths.
        titleBar.addBackButton { onBackPressed() }
        val model = intent.getStringExtra(MODEL_KEY)
        // The photo falls back in order: the model's large image, then the image for the color,
        // then the plain siren image.
        val color = SirenColorTypeEnum.fromColor(intent.getStringExtra(COLOR_KEY))
        findViewById<ImageView>(AppResources.id.iv_photo).setImageResource(
            ExtDeviceModelEnum.findByModel(model)?.largeImg ?: color?.bigImgId ?: ExtDevType.Siren.bigImgResId)
        findViewById<TextView>(AppResources.id.tv_name).text = sirenName
        intent.getStringExtra(SEQ_KEY)?.let {
            // The serial row is filled only when the intent carries one. Otherwise the layout's
            // text stays.
            findViewById<TextView>(AppResources.id.tv_seq).text = getString(AppResources.string.scan_device_serial_no) + it
        }
        findViewById<TextView>(AppResources.id.tv_name).setOnClickListener { showNameInput() }

        val deviceId = Axiom2DataManager.getInstance().deviceId
        // The waiting dialog shown here is expected to be closed by the subscriber once both
        // requests are done.
        showLoading()
        // merge subscribes to both requests at once, so the list and the capability can arrive in
        // either order.
        presenter.subscribe(Observable.merge(Axiom2HttpUtil.getAllSirenConfig(deviceId), Axiom2HttpUtil.getSirenCap(deviceId)),
            SirenSettingPresenter.SirenInfoSubscriber(presenter, sirenId, this))
    }

    private fun showNameInput() {
        if (nameDialog == null) {
            nameDialog = NameInputDialog(this, object : NameInputDialog.OnNameInputListener {
                override fun onNameInput(name: String?) {
                    // Empty or all-blank names show a toast and send nothing to the hub.
                    if (name.isNullOrBlank()) {
                        showToast(AppResources.string.kErrorDeviceNameNull)
                        return
                    }
                    presenter.updateSirenName(name)
                }
            }).setTitle(AppResources.string.axiom_device_name)
                .setNegativeButton(AppResources.string.hc_public_cancel)
                .setPositiveButton(AppResources.string.hc_public_confirm)
            // Applies only if the capability arrived before the first tap. Later loads set the
            // maximum in updateView.
            nameDialog?.setMaxLength(sirenCapInfo?.name?.max)
        }
        // Each time the dialog opens it shows the latest known name, not the text typed the last
        // time.
        nameDialog?.show(sirenName)
    }

    override fun updateView(sirenInfo: SirenInfo?, sirenCap: SirenCapResp?) {
        // With no siren info, the screen keeps what was filled from the intent.
        sirenInfo ?: return
        sirenName = sirenInfo.name
        findViewById<TextView>(AppResources.id.tv_name).text = sirenInfo.name
        sirenInfo.seq?.let {
            findViewById<TextView>(AppResources.id.tv_seq).text = getString(AppResources.string.scan_device_serial_no) + it
        }
        sirenCapInfo = sirenCap
        // Keeps an already built dialog in step with the latest capability.
        nameDialog?.setMaxLength(sirenCap?.name?.max)
        findViewById<TextView>(AppResources.id.tv_siren_volume).text =
            getString(AppResources.string.alarm_valume) + " " + (sirenInfo.volume ?: "")
        findViewById<TextView>(AppResources.id.tv_siren_duration).text =
            getString(AppResources.string.alarm_radio_continue_time) + " " + StringUtils.getTimeFormat(sirenInfo.sounderAlarmDuration ?: 0)
    }

    override fun onBackPressed() {
        // flag 1: opened right after the siren was added, so the hub's main screen shows next
        if (flag == 1) {
            Axiom2MainActivity.start(this, 7)
        }
        finish()
    }

    /**
     * The presenter is told after the activity's own teardown, so it can let go of what it still
     * holds for this screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    companion object {
        /**
         * The extra keys are private, so start is the only way in that fills them.
         */
        private const val SIREN_ID_KEY = "siren_id_key"
        private const val FLAG_KEY = "flag_key"
        private const val MODEL_KEY = "model_key"
        private const val NAME_KEY = "dev_name_key"
        private const val SEQ_KEY = "seq_key"
        private const val COLOR_KEY = "siren_color_key"
        private const val SIGNAL_KEY = "signal_strength"

        /** flag 1 comes back to the hub's main screen on leaving; signal is the last one shown. */
        @JvmStatic
        fun start(sirenId: Int?, context: Context, model: String?, name: String?, seq: String?, sirenColor: String?,
                  flag: Int = 2, signal: Int? = -1) {
            val intent = Intent(context, SirenSettingActivity::class.java)
            // A null sirenId and a null signal are both stored as -1.
            intent.putExtra(SIREN_ID_KEY, sirenId ?: -1)
            intent.putExtra(FLAG_KEY, flag)
            intent.putExtra(MODEL_KEY, model)
            intent.putExtra(NAME_KEY, name)
            intent.putExtra(SEQ_KEY, seq)
            intent.putExtra(COLOR_KEY, sirenColor)
            intent.putExtra(SIGNAL_KEY, signal ?: -1)
            context.startActivity(intent)
        }
    }
}
