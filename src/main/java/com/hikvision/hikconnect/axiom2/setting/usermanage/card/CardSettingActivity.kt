/*
 * Shows one card: Launcher.start packs the card's id, flag, name, number and type into intent
 * extras. onCreate reads back only the name, number and type, filling the title bar and three text
 * views. The number is formatted through a string resource, and the type string is matched to a
 * CardTypeEnum constant to show its text.
 */
package com.hikvision.hikconnect.axiom2.setting.usermanage.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.constant.CardTypeEnum
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import com.hikvision.hikconnect.R as AppResources

/** A card of a hub user: its name, number and kind. */
class CardSettingActivity : BaseActivity() {

    object Launcher {
        @JvmStatic
        fun start(context: Context, id: Int, flag: Int, name: String?, seq: String?, type: String?) {
            val intent = Intent(context, CardSettingActivity::class.java)
            intent.putExtra("card_id_key", id)
            intent.putExtra("flag_key", flag)
            intent.putExtra("card_name_key", name)
            intent.putExtra("card_seq_key", seq)
            intent.putExtra("card_type_key", type)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_card_setting_axiom2)
        val titleBar = findViewById<TitleBar>(AppResources.id.title_bar)
        titleBar.setTitle(AppResources.string.card)
        titleBar.addBackButton()
        findViewById<TextView>(AppResources.id.tv_card_name).text = intent.getStringExtra("card_name_key")
        // A missing number is formatted as an empty string.
        findViewById<TextView>(AppResources.id.tv_card_seq).text =
            getString(AppResources.string.card_id_format, intent.getStringExtra("card_seq_key") ?: "")
        // The type must exactly equal a constant's name. A missing or unknown type leaves the kind
        // text empty.
        val type = CardTypeEnum.values().firstOrNull { it.name == intent.getStringExtra("card_type_key") }
        findViewById<TextView>(AppResources.id.tv_card_kind).text = type?.let { getString(it.resId) } ?: ""
    }
}
