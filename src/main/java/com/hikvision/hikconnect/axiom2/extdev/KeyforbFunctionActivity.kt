/*
 * Shows a single-choice list of every key fob function, plus one row for having none, and returns
 * the row tapped as the result. The row checked on opening comes from the intent's "function_key"
 * extra.
 */
package com.hikvision.hikconnect.axiom2.extdev

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.http.bean.constant.KeyforFunctionEnum
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import com.hikvision.hikconnect.R as AppResources

/**
 * Picks what a key fob's key (type_key 1, 2) or key combination (3 to 6) does. The current function
 * comes in and the picked one goes back under "function_key"; "not enabled" goes back as none.
 */
class KeyforbFunctionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_keyfob_function_axiom2)
        val titleBar = findViewById<TitleBar>(AppResources.id.title_bar)
        titleBar.setTitle(AppResources.string.setting)
        titleBar.addBackButton()

        // The null entry comes first, so row 0 is "not enabled". Row n of names is always the
        // label of functions[n].
        val functions = listOf<KeyforFunctionEnum?>(null) + KeyforFunctionEnum.values()
        val names = functions.map { getString(it?.resId ?: AppResources.string.not_enable) }
        val list = findViewById<ListView>(AppResources.id.lv_key_function)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_single_choice, names)
        val current = KeyforFunctionEnum.getFunctionEnum(intent.getStringExtra("function_key"))
        // If getFunctionEnum gives null, indexOf finds the leading null and row 0 is checked.
        list.setItemChecked(functions.indexOf(current), true)
        list.setOnItemClickListener { _, _, position, _ ->
            setResult(Activity.RESULT_OK, Intent().putExtra("function_key", functions[position]?.name))
            finish()
        }
    }
}
