/*
 * Shows a picture and a formatted tip for one external device model, chosen by model key with the
 * device type as a fallback. It is opened through start with a model, sequence and type key. Back,
 * the title bar's left action and the button all reopen AddDeviceActivity with those same keys,
 * then close this screen.
 */
package com.hikvision.hikconnect.axiom2.add.device

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.constant.ExtDevType
import com.hikvision.hikconnect.axiom2.constant.ExtDeviceModelEnum

import kotlinx.android.synthetic.main.activity_refactory_device_axiom2_component.*

import com.hikvision.hikconnect.R.layout as LayoutIds
import com.hikvision.hikconnect.R.string as StringIds

class RefactoryDeviceActivity : BaseActivity() {

    private var modelKey: String? = null
    private lateinit var seqKey: String
    private lateinit var type: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_refactory_device_axiom2_component)
        // model_key may be absent. type_key must be the name of an ExtDevType constant, because
        // valueOf below throws for any other string.
        modelKey = intent.getStringExtra("model_key")
        seqKey = intent.getStringExtra("seq_key")
        type = intent.getStringExtra("type_key")
        title_bar.setTitle(StringIds.kAddDevice)
        title_bar.setLeftClickListener(View.OnClickListener { goToAddDevice() })

        btn.setOnClickListener { goToAddDevice() }
        val extDevType = ExtDevType.valueOf(type)
        // The entry for the model is tried first and the entry for the type is the fallback. If
        // neither is found, the screen closes at once without showing anything.
        val edme = ExtDeviceModelEnum.findByModel(modelKey) ?: ExtDeviceModelEnum.findByType(extDevType)
        if (edme != null) {
            iv_device.setImageResource(edme.refactoryImg)
            // The tip resource is a format string that is filled with the entry's time and count
            // values.
            tv_tip.text = getString(edme.factoryTip, edme.factoryTime, edme.factoryNum)
        } else {
            finish()
        }
    }

    /**
     * super is not called here, so back does not just close this screen; it opens
     * AddDeviceActivity first.
     */
    override fun onBackPressed() {
        goToAddDevice()
    }

    private fun goToAddDevice() {
        AddDeviceActivity.start(this, seqKey, modelKey, type)
        finish()
    }

    companion object {
        /**
         * The parameter order differs from AddDeviceActivity.start, which takes seqKey before
         * modelKey.
         */
        fun start(context: Context, modelKey: String?, seqKey: String, typeKey: String) {
            val starter = Intent(context, RefactoryDeviceActivity::class.java)
            starter.putExtra("model_key", modelKey)
            starter.putExtra("seq_key", seqKey)
            starter.putExtra("type_key", typeKey)
            context.startActivity(starter)
        }
    }
}
