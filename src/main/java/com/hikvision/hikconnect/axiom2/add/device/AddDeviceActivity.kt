/*
 * The type extra picks the presenter that talks to the hub for that peripheral kind, and the
 * presenter drives the screen back through startCountdown and onQueryFailed. A single
 * CountDownTimer shows the seconds left. It is cancelled on every way out before stopAddMode is
 * asked, so a finished timer cannot stop add mode a second time.
 */
package com.hikvision.hikconnect.axiom2.add.device

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.constant.ExtDevType
import com.hikvision.hikconnect.axiom2.constant.ExtDeviceModelEnum
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import com.hikvision.hikconnect.R as AppResources

/**
 * Adds a peripheral by enrolment: the hub is put in add mode for the type, the user wakes the
 * peripheral while the countdown runs, and once the hub reports it enrolled its settings open.
 * Back (or the end of the countdown) takes the hub out of add mode; a failed enrolment leads to the
 * factory-reset hint, which comes back here.
 */
class AddDeviceActivity : BaseActivity(), AddDeviceContract.View2 {

    private lateinit var presenter: AddDevicePresenter<*>
    private var timer: CountDownTimer? = null
    private lateinit var countdownView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_add_device_axiom2)
        val seq = intent.getStringExtra(SEQ_KEY) ?: ""
        val model = intent.getStringExtra(MODEL_KEY)
        // The type extra must be an ExtDevType name: a missing extra throws on !!, and an unknown
        // name throws from valueOf.
        val type = ExtDevType.valueOf(intent.getStringExtra(TYPE_KEY)!!)
        val titleBar = findViewById<TitleBar>(AppResources.id.title_bar)
        titleBar.setTitle(AppResources.string.kAddDevice)
        titleBar.setLeftClickListener(View.OnClickListener { onBackPressed() })
        countdownView = findViewById(AppResources.id.tv_countdown)
        // A known model wins over its type. If neither matches, the layout's own image and tip
        // stay.
        val edme = ExtDeviceModelEnum.findByModel(model) ?: ExtDeviceModelEnum.findByType(type)
        if (edme != null) {
            findViewById<ImageView>(AppResources.id.iv_device).setImageResource(edme.addImg)
            findViewById<TextView>(AppResources.id.tv_tip).text = getString(edme.addTip, edme.addNum)
        }
        presenter = when (type) {
            ExtDevType.KeyPad -> AddKeypadPresenter(this, this, seq, model ?: "")
            ExtDevType.OutputModule -> AddOutputModulePresenter(this, this, seq, model ?: "")
            ExtDevType.RemoteControl -> AddRemoteCtrlPresenter(this, this, seq, model ?: "")
            ExtDevType.Repeater -> AddRepeaterPresenter(this, this, seq, model ?: "")
            ExtDevType.Siren -> AddSirenPresenter(this, this, seq, model ?: "")
            ExtDevType.Detector -> AddZonePresenter(this, this, seq, model ?: "")
            ExtDevType.CardReader -> AddCardReaderPresenter(this, this, seq, model ?: "")
            else -> {
                // Types without an add presenter close the screen before add mode is started.
                finish()
                return
            }
        }
        presenter.startAddMode()
    }

    override fun startCountdown(seconds: Int) {
        // The earlier timer is cancelled first, so a second call restarts the countdown instead of
        // running two.
        timer?.cancel()
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up: 59,400 ms left shows 60, so the first tick shows the full count and
                // the last second shows 1, not 0.
                countdownView.text = getString(AppResources.string.axiom2_add_countdown, ((millisUntilFinished + 999) / 1000).toInt())
            }

            override fun onFinish() {
                // When time is up, add mode is stopped with the default arguments.
                presenter.stopAddMode()
            }
        }.start()
    }

    override fun onQueryFailed() {
        timer?.cancel()
        showToast(AppResources.string.axiom2_add_failed)
        // Passes ADD_REFACTORY_QUIT instead of the default quit type.
        presenter.stopAddMode(true, AddDevicePresenter.ADD_REFACTORY_QUIT)
    }

    override fun onBackPressed() {
        timer?.cancel()
        // super is not called, so Back does not finish the screen here; it only asks the presenter
        // to leave add mode.
        presenter.stopAddMode()
    }

    override fun onDestroy() {
        // Cancelling keeps a pending tick or onFinish from touching views or stopping add mode
        // after the screen is gone.
        timer?.cancel()
        super.onDestroy()
    }

    companion object {
        private const val SEQ_KEY = "seq_key"
        private const val MODEL_KEY = "model_key"
        private const val TYPE_KEY = "type_key"

        /**
         * typeKey must be an ExtDevType name, since onCreate parses it with valueOf. seqKey
         * reaches the presenter as sequence, and modelKey may be null.
         */
        @JvmStatic
        fun start(context: Context, seqKey: String, modelKey: String?, typeKey: String) {
            val starter = Intent(context, AddDeviceActivity::class.java)
            starter.putExtra(SEQ_KEY, seqKey)
            starter.putExtra(MODEL_KEY, modelKey)
            starter.putExtra(TYPE_KEY, typeKey)
            context.startActivity(starter)
        }
    }
}
