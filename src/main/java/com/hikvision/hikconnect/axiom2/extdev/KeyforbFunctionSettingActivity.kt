/*
 * Lets the user assign a function to each key and key combination of a remote control, and sends
 * each change to the device at once. onCreate reads the remote control from the "type_info" extra
 * and builds the list of outputs. refreshKeyLayout then draws one row for each key or combination
 * that the cached capability info allows. A function row opens KeyforbFunctionActivity, whose
 * answer arrives in onActivityResult; an output row, or choosing operateOutputs, opens the output
 * dialog instead. Every path edits the object returned by copy() and ends in saveConfig, whose
 * onNext moves the sent key lists into remoteCtrlInfo, redraws the affected row and sets modified.
 */
package com.hikvision.hikconnect.axiom2.extdev

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.CombKeyItemReq
import com.hikvision.hikconnect.axiom2.http.bean.CombKeyReq
import com.hikvision.hikconnect.axiom2.http.bean.ConfigRemoteCtrlInfo
import com.hikvision.hikconnect.axiom2.http.bean.RemoteCtrlInfo
import com.hikvision.hikconnect.axiom2.http.bean.SelKeyItemReq
import com.hikvision.hikconnect.axiom2.http.bean.SelKeyReq
import com.hikvision.hikconnect.axiom2.http.bean.constant.KeyforFunctionEnum
import com.hikvision.hikconnect.axiom2.widget.ActionSheetSelectListDialog
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import java.io.Serializable
import com.hikvision.hikconnect.R as AppResources
import unnamed.Axiom2CacheManager
import unnamed.Axiom2DataManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Screen state: remoteCtrlInfo holds the configuration the device last accepted. functionType,
 * functionName and selectedOutputNo describe the save in flight, so that onNext knows which row to
 * redraw and how.
 */
class KeyforbFunctionSettingActivity : BaseActivity(), View.OnClickListener {
    /**
     * Edits go to copies of this object. onNext replaces its SelKeyList and CombKeyList only after
     * a successful save, and both exits return it under "type_info".
     */
    private var remoteCtrlInfo: RemoteCtrlInfo? = null
    /**
     * Set in onNext after any successful save. Both exits then return RESULT_OK (-1) with
     * remoteCtrlInfo; otherwise no result is set.
     */
    private var modified: Boolean = false

    private var selectDialog: ActionSheetSelectListDialog<ActionSheetSelectListDialog.ItemInfo>? = null
    /**
     * Output number picked in the dialog, which the two set methods write into the key entry. They
     * reset it to null for any function other than operateOutputs, and onNext reads it to show or
     * hide the output row.
     */
    private var selectedOutputNo: Int? = null
    private var functionType: Int? = null
    /**
     * Name of the function being saved; onNext turns it into the row label through
     * KeyforFunctionEnum.getFunctionEnum.
     */
    private var functionName: String? = null
    /**
     * Read once when the activity is constructed, and used both for the capability lookup and for
     * the save request.
     */
    private val deviceId = Axiom2DataManager.getInstance().deviceId
    /**
     * One entry per output the remote control may drive, with the output id as a string in value.
     * It is filled in onCreate and read by the dialog and by findOutputName.
     */
    private val relayItems = ArrayList<ActionSheetSelectListDialog.ItemInfo>()
    /**
     * Current output number per key code ("3", "4", "13", "24", "34", "12"), kept only for entries
     * whose function is operateOutputs. It preselects the dialog item and lets a repeat pick of
     * the same output be skipped.
     */
    private val outputNos = HashMap<String, Int?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_keyforb_function_setting_axiom2_component)
        // The caller must pass the remote control under "type_info". Without it no outputs are
        // listed and every later key lookup yields null.
        remoteCtrlInfo = intent.getSerializableExtra("type_info") as RemoteCtrlInfo?
        val axiomRelaysInfo = remoteCtrlInfo
        // Example: supportAssociatedRelay [2, 5] with only relay 2 in the relay list gives the
        // items (relay 2's name, "2") and (the output module string plus " 5", "5").
        axiomRelaysInfo?.supportAssociatedRelay?.forEach {
            val box = Axiom2DataManager.getInstance().relayList.find { box1 -> box1.id == it }
            relayItems.add(ActionSheetSelectListDialog.ItemInfo(box?.name ?: "${getString(AppResources.string.ax2_output_module)} $it", "$it"))
        }
        // relayItems must be filled first, because the rows use findOutputName for their output
        // labels.
        refreshKeyLayout()
    }

    private fun refreshKeyLayout() {
        findViewById<TitleBar>(AppResources.id.title_bar).setTitle(AppResources.string.function_key_setting)
        // Same result handling as onBackPressed, so the title bar back button and the system back
        // both report changes.
        findViewById<TitleBar>(AppResources.id.title_bar).setBackClickListener(View.OnClickListener {
            if (modified) {
                val intent = Intent()
                intent.putExtra("type_info", this.remoteCtrlInfo as Serializable?)
                this.setResult(-1, intent)
            }
            finish()
        })
        findViewById<TextView>(AppResources.id.tv_first).text = getString(AppResources.string.key_function_format, "I")
        findViewById<TextView>(AppResources.id.tv_second).text = getString(AppResources.string.key_function_format, "II")
        findViewById<TextView>(AppResources.id.tv_first_lock).text = getString(AppResources.string.action_arm) + " + " + getString(AppResources.string.key_function_format, "I")
        findViewById<TextView>(AppResources.id.tv_second_unlock).text = getString(AppResources.string.action_disaclarm) + " + " + getString(AppResources.string.key_function_format, "II")
        findViewById<TextView>(AppResources.id.tv_first_second).text = getString(AppResources.string.key_function_format, "I") + " + " + getString(AppResources.string.key_function_format, "II")
        findViewById<TextView>(AppResources.id.tv_lock_unlock).text = getString(AppResources.string.action_arm) + " + " + getString(AppResources.string.action_disaclarm)
        val deviceKey = deviceId
        // The device's capability info decides which rows exist; if none is cached for this
        // device, the screen closes at once.
        val newDeviceCapacityInfo = Axiom2CacheManager.getInstance().getRemoteCtrlCapInfo(deviceKey)
        if (newDeviceCapacityInfo == null) {
            finish()
            return
        }
        // single keys: "3" is key I, "4" is key II
        if (newDeviceCapacityInfo.selKey?.opt?.contains("3") == true) {
            // Shown only when the capability opt contains "3". The label comes from the first
            // SelKeyList entry with key 3, and falls back to not_enable when there is no entry or
            // its func maps to no enum value.
            findViewById<LinearLayout>(AppResources.id.ly_first).visibility = View.VISIBLE
            val selkey = remoteCtrlInfo?.SelKeyList?.firstOrNull { it?.SelKey?.key == 3 }
            if (selkey != null) {
                val enum = KeyforFunctionEnum.getFunctionEnum(selkey.SelKey?.func)
                if (enum != null) {
                    findViewById<TextView>(AppResources.id.tv_first_function).text = getString(enum.resId)
                    // Only operateOutputs reveals the output row and records the output number.
                    // For other functions the output row keeps the visibility set in the layout.
                    if (enum == KeyforFunctionEnum.operateOutputs) {
                        outputNos["3"] = selkey.SelKey?.outputNo
                        findViewById<LinearLayout>(AppResources.id.ly_first_output).visibility = View.VISIBLE
                        findViewById<View>(AppResources.id.first_output_divider).visibility = View.VISIBLE
                        selkey.SelKey?.outputNo?.let {
                            findViewById<TextView>(AppResources.id.tv_first_output_device).text = findOutputName(it)
                        }
                    }
                } else {
                    findViewById<TextView>(AppResources.id.tv_first_function).text = getString(AppResources.string.not_enable)
                }
            } else {
                findViewById<TextView>(AppResources.id.tv_first_function).text = getString(AppResources.string.not_enable)
            }
        } else {
            findViewById<LinearLayout>(AppResources.id.ly_first).visibility = View.GONE
        }
        // Same steps as for key I, using code "4" and the second key's views.
        if (newDeviceCapacityInfo.selKey?.opt?.contains("4") == true) {
            findViewById<LinearLayout>(AppResources.id.ly_second).visibility = View.VISIBLE
            val selkey = remoteCtrlInfo?.SelKeyList?.firstOrNull { it?.SelKey?.key == 4 }
            if (selkey != null) {
                val enum = KeyforFunctionEnum.getFunctionEnum(selkey.SelKey?.func)
                if (enum != null) {
                    findViewById<TextView>(AppResources.id.tv_second_function).text = getString(enum.resId)
                    if (enum == KeyforFunctionEnum.operateOutputs) {
                        outputNos["4"] = selkey.SelKey?.outputNo
                        findViewById<LinearLayout>(AppResources.id.ly_second_output).visibility = View.VISIBLE
                        selkey.SelKey?.outputNo?.let {
                            findViewById<TextView>(AppResources.id.tv_second_output_device).text = findOutputName(it)
                        }
                    }
                } else {
                    findViewById<TextView>(AppResources.id.tv_second_function).text = getString(AppResources.string.not_enable)
                }
            } else {
                findViewById<TextView>(AppResources.id.tv_second_function).text = getString(AppResources.string.not_enable)
            }
        } else {
            findViewById<LinearLayout>(AppResources.id.ly_second).visibility = View.GONE
        }
        // Hides the single key heading when neither key row is visible.
        if (findViewById<LinearLayout>(AppResources.id.ly_first).visibility != View.VISIBLE && findViewById<LinearLayout>(AppResources.id.ly_second).visibility != View.VISIBLE) {
            findViewById<TextView>(AppResources.id.tv_single_key).visibility = View.GONE
        } else {
            findViewById<TextView>(AppResources.id.tv_single_key).visibility = View.VISIBLE
        }
        // key combinations: "13" arm + I, "24" disarm + II, "34" I + II, "12" arm + disarm
        if (newDeviceCapacityInfo.combKey?.opt?.contains("13") == true) {
            // Same pattern as the single keys, but the entry is found in CombKeyList by its keys
            // string, here "13".
            findViewById<LinearLayout>(AppResources.id.ly_first_lock).visibility = View.VISIBLE
            val coboKey = remoteCtrlInfo?.CombKeyList?.firstOrNull { it?.CombKey?.keys == "13" }
            if (coboKey != null) {
                val enumCoboKey = KeyforFunctionEnum.getFunctionEnum(coboKey.CombKey?.func)
                if (enumCoboKey != null) {
                    findViewById<TextView>(AppResources.id.tv_first_lock_function).text = getString(enumCoboKey.resId)
                    if (enumCoboKey == KeyforFunctionEnum.operateOutputs) {
                        outputNos["13"] = coboKey.CombKey?.outputNo
                        findViewById<LinearLayout>(AppResources.id.ly_first_lock_output).visibility = View.VISIBLE
                        findViewById<View>(AppResources.id.first_lock_output_divider).visibility = View.VISIBLE
                        coboKey.CombKey?.outputNo?.let {
                            findViewById<TextView>(AppResources.id.tv_first_lock_output_device).text = findOutputName(it)
                        }
                    }
                } else {
                    findViewById<TextView>(AppResources.id.tv_first_lock_function).text = getString(AppResources.string.not_enable)
                }
            } else {
                findViewById<TextView>(AppResources.id.tv_first_lock_function).text = getString(AppResources.string.not_enable)
            }
        } else {
            findViewById<LinearLayout>(AppResources.id.ly_first_lock).visibility = View.GONE
        }
        if (newDeviceCapacityInfo.combKey?.opt?.contains("24") == true) {
            findViewById<LinearLayout>(AppResources.id.ly_second_unlock).visibility = View.VISIBLE
            val coboKey = remoteCtrlInfo?.CombKeyList?.firstOrNull { it?.CombKey?.keys == "24" }
            if (coboKey != null) {
                val enumCoboKey = KeyforFunctionEnum.getFunctionEnum(coboKey.CombKey?.func)
                if (enumCoboKey != null) {
                    findViewById<TextView>(AppResources.id.tv_second_unlock_function).text = getString(enumCoboKey.resId)
                    if (enumCoboKey == KeyforFunctionEnum.operateOutputs) {
                        outputNos["24"] = coboKey.CombKey?.outputNo
                        findViewById<LinearLayout>(AppResources.id.ly_second_unlock_output).visibility = View.VISIBLE
                        findViewById<View>(AppResources.id.second_unlock_output_divider).visibility = View.VISIBLE
                        coboKey.CombKey?.outputNo?.let {
                            findViewById<TextView>(AppResources.id.tv_second_unlock_output_device).text = findOutputName(it)
                        }
                    }
                }else {
                    findViewById<TextView>(AppResources.id.tv_second_unlock_function).text = getString(AppResources.string.not_enable)
                }

            } else {
                findViewById<TextView>(AppResources.id.tv_second_unlock_function).text = getString(AppResources.string.not_enable)
            }
        } else {
            findViewById<LinearLayout>(AppResources.id.ly_second_unlock).visibility = View.GONE
        }
        if (newDeviceCapacityInfo.combKey?.opt?.contains("34") == true) {
            findViewById<LinearLayout>(AppResources.id.ly_first_second).visibility = View.VISIBLE
            val coboKey = remoteCtrlInfo?.CombKeyList?.firstOrNull { it?.CombKey?.keys == "34" }
            if (coboKey != null) {
                val enumCoboKey = KeyforFunctionEnum.getFunctionEnum(coboKey.CombKey?.func)
                if (enumCoboKey != null) {
                    findViewById<TextView>(AppResources.id.tv_first_second_function).text = getString(enumCoboKey.resId)
                    if (enumCoboKey == KeyforFunctionEnum.operateOutputs) {
                        outputNos["34"] = coboKey.CombKey?.outputNo
                        findViewById<LinearLayout>(AppResources.id.ly_first_second_output).visibility = View.VISIBLE
                        findViewById<View>(AppResources.id.first_second_output_divider).visibility = View.VISIBLE
                        coboKey.CombKey?.outputNo?.let {
                            findViewById<TextView>(AppResources.id.tv_first_second_output_device).text = findOutputName(it)
                        }
                    }
                }else {
                    findViewById<TextView>(AppResources.id.tv_first_second_function).text = getString(AppResources.string.not_enable)
                }
            } else {
                findViewById<TextView>(AppResources.id.tv_first_second_function).text = getString(AppResources.string.not_enable)
            }
        } else {
            findViewById<LinearLayout>(AppResources.id.ly_first_second).visibility = View.GONE
        }
        if (newDeviceCapacityInfo.combKey?.opt?.contains("12") == true) {
            findViewById<LinearLayout>(AppResources.id.ly_lock_unlock).visibility = View.VISIBLE
            val coboKey = remoteCtrlInfo?.CombKeyList?.firstOrNull { it?.CombKey?.keys == "12" }
            if (coboKey != null) {
                val enumCoboKey = KeyforFunctionEnum.getFunctionEnum(coboKey.CombKey?.func)
                if (enumCoboKey != null) {
                    findViewById<TextView>(AppResources.id.tv_lock_unlock_function).text = getString(enumCoboKey.resId)
                    if (enumCoboKey == KeyforFunctionEnum.operateOutputs) {
                        outputNos["12"] = coboKey.CombKey?.outputNo
                        findViewById<LinearLayout>(AppResources.id.ly_lock_unlock_output).visibility = View.VISIBLE
                        coboKey.CombKey?.outputNo?.let {
                            findViewById<TextView>(AppResources.id.tv_lock_unlock_output_device).text = findOutputName(it)
                        }
                    }
                }else {
                    findViewById<TextView>(AppResources.id.tv_lock_unlock_function).text = getString(AppResources.string.not_enable)
                }
            } else {
                findViewById<TextView>(AppResources.id.tv_lock_unlock_function).text = getString(AppResources.string.not_enable)
            }
        } else {
            findViewById<LinearLayout>(AppResources.id.ly_lock_unlock).visibility = View.GONE
        }
        // Hides the combination heading when all four combination rows are gone.
        if (findViewById<LinearLayout>(AppResources.id.ly_first_lock).visibility != View.VISIBLE && findViewById<LinearLayout>(AppResources.id.ly_second_unlock).visibility != View.VISIBLE && findViewById<LinearLayout>(AppResources.id.ly_first_second).visibility != View.VISIBLE && findViewById<LinearLayout>(AppResources.id.ly_lock_unlock).visibility != View.VISIBLE) {
            findViewById<TextView>(AppResources.id.tv_multiple_key).visibility = View.GONE
        } else {
            findViewById<TextView>(AppResources.id.tv_multiple_key).visibility = View.VISIBLE
        }
        // Every row routes to onClick, including hidden rows and output rows that are not shown.
        findViewById<LinearLayout>(AppResources.id.ly_first).setOnClickListener(this)
        findViewById<LinearLayout>(AppResources.id.ly_second).setOnClickListener(this)
        findViewById<LinearLayout>(AppResources.id.ly_first_lock).setOnClickListener(this)
        findViewById<LinearLayout>(AppResources.id.ly_second_unlock).setOnClickListener(this)
        findViewById<LinearLayout>(AppResources.id.ly_first_second).setOnClickListener(this)
        findViewById<LinearLayout>(AppResources.id.ly_lock_unlock).setOnClickListener(this)
        findViewById<LinearLayout>(AppResources.id.ly_first_output).setOnClickListener(this)
        findViewById<LinearLayout>(AppResources.id.ly_second_output).setOnClickListener(this)
        findViewById<LinearLayout>(AppResources.id.ly_first_lock_output).setOnClickListener(this)
        findViewById<LinearLayout>(AppResources.id.ly_second_unlock_output).setOnClickListener(this)
        findViewById<LinearLayout>(AppResources.id.ly_first_second_output).setOnClickListener(this)
        findViewById<LinearLayout>(AppResources.id.ly_lock_unlock_output).setOnClickListener(this)
    }

    /**
     * Label for an output number: the name of the matching relayItems entry, else
     * relay_name_format filled with the number. Example: 7 with no item valued "7" gives the
     * formatted string for 7.
     */
    private fun findOutputName(integer: Int) = relayItems.find { it.value == "$integer" }?.name
        ?: getString(AppResources.string.relay_name_format, integer)

    /**
     * Returns RESULT_OK (-1) with the updated remote control only after a save has succeeded;
     * otherwise the caller gets no result.
     */
    override fun onBackPressed() {
        if (modified) {
            val intent = Intent()
            intent.putExtra("type_info", this.remoteCtrlInfo as Serializable?)
            setResult(-1, intent)
        }
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        // Function rows open KeyforbFunctionActivity with the current func under "function_key".
        // Both type_key and the request code are the row code, which onActivityResult maps back to
        // a key.
        val intent = Intent(this, KeyforbFunctionActivity::class.java)
        when (v?.id) {
            AppResources.id.ly_first -> {
                intent.putExtra("function_key", remoteCtrlInfo?.SelKeyList?.firstOrNull { it?.SelKey?.key == 3 }?.SelKey?.func)
                intent.putExtra("type_key", 1)
                startActivityForResult(intent, 1)
            }
            AppResources.id.ly_second -> {
                intent.putExtra("function_key", remoteCtrlInfo?.SelKeyList?.firstOrNull { it?.SelKey?.key == 4 }?.SelKey?.func)
                intent.putExtra("type_key", 2)
                startActivityForResult(intent, 2)
            }
            AppResources.id.ly_first_lock -> {
                val remoteCtrl = remoteCtrlInfo?.CombKeyList?.firstOrNull { it?.CombKey?.keys == "13" }
                intent.putExtra("function_key", remoteCtrl?.CombKey?.func)
                intent.putExtra("type_key", 3)
                startActivityForResult(intent, 3)
            }
            AppResources.id.ly_second_unlock -> {
                val combKeyItemReq = remoteCtrlInfo?.CombKeyList?.firstOrNull { it?.CombKey?.keys == "24" }
                intent.putExtra("function_key", combKeyItemReq?.CombKey?.func)
                intent.putExtra("type_key", 4)
                startActivityForResult(intent, 4)
            }
            AppResources.id.ly_first_second -> {
                val combKeyItemReq = remoteCtrlInfo?.CombKeyList?.firstOrNull { it?.CombKey?.keys == "34" }
                intent.putExtra("function_key", combKeyItemReq?.CombKey?.func)
                intent.putExtra("type_key", 5)
                startActivityForResult(intent, 5)
            }
            AppResources.id.ly_lock_unlock -> {
                val combKeyItemReq = remoteCtrlInfo?.CombKeyList?.firstOrNull { it?.CombKey?.keys == "12" }
                intent.putExtra("function_key", combKeyItemReq?.CombKey?.func)
                intent.putExtra("type_key", 6)
                startActivityForResult(intent, 6)
            }
            // Output rows skip the function picker. They set the row code and operateOutputs as
            // the pending function, because onNext reads both, then open the dialog with
            // isFunction false so that picking the current output saves nothing.
            AppResources.id.ly_first_output -> {
                functionType = 1
                functionName = KeyforFunctionEnum.operateOutputs.name
                showOutputSelector("3", remoteCtrlInfo?.copy(), false)
            }
            AppResources.id.ly_second_output -> {
                functionType = 2
                functionName = KeyforFunctionEnum.operateOutputs.name
                showOutputSelector("4", remoteCtrlInfo?.copy(), false)
            }
            AppResources.id.ly_first_lock_output -> {
                functionType = 3
                functionName = KeyforFunctionEnum.operateOutputs.name
                showOutputSelector("13", remoteCtrlInfo?.copy(), false)
            }
            AppResources.id.ly_second_unlock_output -> {
                functionType = 4
                functionName = KeyforFunctionEnum.operateOutputs.name
                showOutputSelector("24", remoteCtrlInfo?.copy(), false)
            }
            AppResources.id.ly_first_second_output -> {
                functionType = 5
                functionName = KeyforFunctionEnum.operateOutputs.name
                showOutputSelector("34", remoteCtrlInfo?.copy(), false)
            }
            AppResources.id.ly_lock_unlock_output -> {
                functionType = 6
                functionName = KeyforFunctionEnum.operateOutputs.name
                showOutputSelector("12", remoteCtrlInfo?.copy(), false)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK (-1) is handled; a cancelled picker leaves everything as it was.
        if (resultCode == -1) {
            // A missing "function_key" means the key is turned off: its func becomes an empty
            // string and it is saved with no output.
            functionName = data?.getStringExtra("function_key")
            functionType = requestCode
            val functionKey = functionName
            // Changes are made on this copy and reach remoteCtrlInfo only through onNext, after
            // the device accepts them.
            val tempInfo = remoteCtrlInfo?.copy()
            // request codes 1 and 2 are the single keys, 3 to 6 the key combinations
            if (requestCode == 1 || requestCode == 2) {
                // Example: request code 2 gives key 4, which is key II.
                val key = if (requestCode == 1) 3 else 4
                if (functionKey == null) {
                    // If no entry exists for the key, the copy is unchanged, but the save still
                    // runs.
                    tempInfo?.SelKeyList?.firstOrNull { it?.SelKey?.key == key }?.SelKey?.func = ""
                    selectedOutputNo = null
                    saveConfig(tempInfo)
                } else if (functionKey == KeyforFunctionEnum.operateOutputs.name) {
                    // operateOutputs needs an output first, so the save waits until a dialog item
                    // is picked. isFunction true clears the stored output so that any pick is
                    // saved.
                    showOutputSelector(key.toString(), tempInfo, true)
                } else {
                    setSelKeyFunction(tempInfo, key, functionKey)
                }
            } else {
                // Example: request code 5 selects combination "34"; any code other than 3, 4 or 5
                // selects "12".
                val key = when (requestCode) {
                    3 -> "13"
                    4 -> "24"
                    5 -> "34"
                    else -> "12"
                }
                if (functionKey == null) {
                    tempInfo?.CombKeyList?.firstOrNull { it?.CombKey?.keys == key }?.CombKey?.func = ""
                    selectedOutputNo = null
                    saveConfig(tempInfo)
                } else if (functionKey == KeyforFunctionEnum.operateOutputs.name) {
                    showOutputSelector(key, tempInfo!!, true)
                } else {
                    setCombKeyFunction(tempInfo, key, functionKey)
                }
            }
        }
    }

    /**
     * Applies a single key's function to the given config and saves it, adding an entry for the
     * key when none exists.
     */
    private fun setSelKeyFunction(remoteCtrlInfo: RemoteCtrlInfo?, key: Int, function: String?) {
        val selectKeyReq = remoteCtrlInfo?.SelKeyList?.firstOrNull { it?.SelKey?.key == key }
        // Choosing the function the key already has does nothing. The exception is operateOutputs,
        // which is saved again because the output may have changed.
        if (selectKeyReq != null && selectKeyReq.SelKey?.func == function && function != KeyforFunctionEnum.operateOutputs.name) {
            return
        }
        // Any other function clears the output, so no stale output number is sent or shown.
        if (function != KeyforFunctionEnum.operateOutputs.name) {
            selectedOutputNo = null
        }
        if (selectKeyReq != null) {
            selectKeyReq.SelKey?.func = function
            selectKeyReq.SelKey?.outputNo = selectedOutputNo
        } else {
            val selKeyItemReq = SelKeyItemReq()
            selKeyItemReq.SelKey = SelKeyReq().also {
                it.key = key
                it.func = function
                it.outputNo = selectedOutputNo
            }
            // Creates the list on demand, so a config without single key entries can still receive
            // one.
            if (remoteCtrlInfo?.SelKeyList == null) {
                remoteCtrlInfo?.SelKeyList = ArrayList()
            }
            remoteCtrlInfo?.SelKeyList?.add(selKeyItemReq)
        }
        saveConfig(remoteCtrlInfo)
    }

    /**
     * Same as setSelKeyFunction, but for a combination, which is matched and created by its keys
     * string.
     */
    private fun setCombKeyFunction(remoteCtrlInfo: RemoteCtrlInfo?, key: String, function: String?) {
        val combKeyItemReq = remoteCtrlInfo?.CombKeyList?.firstOrNull { it?.CombKey?.keys == key }
        if (combKeyItemReq != null && combKeyItemReq.CombKey?.func == function && function != KeyforFunctionEnum.operateOutputs.name) {
            return
        }
        if (function != KeyforFunctionEnum.operateOutputs.name) {
            selectedOutputNo = null
        }
        if (combKeyItemReq != null) {
            combKeyItemReq.CombKey?.func = function
            combKeyItemReq.CombKey?.outputNo = selectedOutputNo
        } else {
            val combKeyItemReq = CombKeyItemReq()
            combKeyItemReq.CombKey = CombKeyReq().also {
                it.func = function
                it.keys = key
                it.outputNo = selectedOutputNo
            }
            if (remoteCtrlInfo?.CombKeyList == null) {
                remoteCtrlInfo?.CombKeyList = ArrayList()
            }
            remoteCtrlInfo?.CombKeyList?.add(combKeyItemReq)
        }
        saveConfig(remoteCtrlInfo)
    }

    /**
     * Sends the config to the device. remoteCtrlInfo must not be null, because its id selects the
     * remote control. functionType, functionName and selectedOutputNo must already describe the
     * change, because onNext reads them.
     */
    private fun saveConfig(remoteCtrlInfo: RemoteCtrlInfo?) {
        showWaitingDialog()
        val configRemoteCtrlInfo = ConfigRemoteCtrlInfo()
        configRemoteCtrlInfo.RemoteCtrl = remoteCtrlInfo
        // The request runs on the io scheduler and its result is observed on the main thread,
        // where the views are updated.
        Axiom2HttpUtil.setRemoteCtrlConfig(deviceId, remoteCtrlInfo!!.id, configRemoteCtrlInfo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Axiom2Subscriber<Any>(this) {
            // The waiting dialog is dismissed here as well as in onNext.
            public override fun onFinish() {
                super.onFinish()
                dismissWaitingDialog()
            }

            override fun onNext(t: Any?) {
                // Marks the screen as changed, so leaving returns the new config.
                this@KeyforbFunctionSettingActivity.modified = true
                dismissWaitingDialog()
                // Label for the row: the enum's string, or not_enable when functionName maps to no
                // enum value, as happens after a key is cleared.
                val keyforFunctionEnum = KeyforFunctionEnum.getFunctionEnum(functionName)
                val string = if (keyforFunctionEnum != null) getString(keyforFunctionEnum.resId) else getString(AppResources.string.not_enable)
                // Single key saves copy the sent SelKeyList into remoteCtrlInfo and redraw one
                // row, then return before the combination handling.
                if (functionType == 1 || functionType == 2) {
                    if (remoteCtrlInfo?.SelKeyList != null) {
                        if (this@KeyforbFunctionSettingActivity.remoteCtrlInfo?.SelKeyList == null) {
                            this@KeyforbFunctionSettingActivity.remoteCtrlInfo?.SelKeyList = ArrayList()
                        }
                        // Clear followed by addAll swaps the whole list, so entries added by
                        // setSelKeyFunction reach the stored config.
                        this@KeyforbFunctionSettingActivity.remoteCtrlInfo?.SelKeyList?.clear()
                        remoteCtrlInfo.SelKeyList?.let { it1 -> this@KeyforbFunctionSettingActivity.remoteCtrlInfo?.SelKeyList?.addAll(it1) }
                    }
                    if (functionType != 1) {
                        findViewById<TextView>(AppResources.id.tv_second_function).text = string
                        // A non-null selectedOutputNo means operateOutputs was saved, so the
                        // output row is shown and outputNos is updated. Otherwise the row is
                        // hidden and the key's outputNos entry is removed, so the dialog no longer
                        // preselects it.
                        if (selectedOutputNo != null) {
                            findViewById<LinearLayout>(AppResources.id.ly_second_output).visibility = View.VISIBLE
                            findViewById<TextView>(AppResources.id.tv_second_output_device).text = findOutputName(selectedOutputNo!!)
                            outputNos["4"] = selectedOutputNo
                        } else {
                            findViewById<LinearLayout>(AppResources.id.ly_second_output).visibility = View.GONE
                            findViewById<TextView>(AppResources.id.tv_second_output_device).text = ""
                            outputNos.remove("4")
                        }
                        return
                    } else {
                        findViewById<TextView>(AppResources.id.tv_first_function).text = string
                        if (selectedOutputNo != null) {
                            findViewById<LinearLayout>(AppResources.id.ly_first_output).visibility = View.VISIBLE
                            findViewById<View>(AppResources.id.first_output_divider).visibility = View.VISIBLE
                            findViewById<TextView>(AppResources.id.tv_first_output_device).text = findOutputName(selectedOutputNo!!)
                            outputNos["3"] = selectedOutputNo
                        } else {
                            findViewById<LinearLayout>(AppResources.id.ly_first_output).visibility = View.GONE
                            findViewById<View>(AppResources.id.first_output_divider).visibility = View.GONE
                            findViewById<TextView>(AppResources.id.tv_first_output_device).text = ""
                            outputNos.remove("3")
                        }
                        return
                    }
                }
                // Combination saves copy the sent CombKeyList into remoteCtrlInfo in the same way.
                if (remoteCtrlInfo?.CombKeyList != null) {
                    if (this@KeyforbFunctionSettingActivity.remoteCtrlInfo?.CombKeyList == null) {
                        this@KeyforbFunctionSettingActivity.remoteCtrlInfo?.CombKeyList = ArrayList()
                    }
                    this@KeyforbFunctionSettingActivity.remoteCtrlInfo?.CombKeyList?.clear()
                    remoteCtrlInfo.CombKeyList?.let { it1 -> this@KeyforbFunctionSettingActivity.remoteCtrlInfo?.CombKeyList?.addAll(it1) }
                }
                // The row code picks the combination row to redraw: 3 is "13", 4 is "24", 5 is
                // "34", and any other value falls to "12".
                when (functionType) {
                    3 -> {
                        findViewById<TextView>(AppResources.id.tv_first_lock_function).text = string
                        if (selectedOutputNo != null) {
                            findViewById<LinearLayout>(AppResources.id.ly_first_lock_output).visibility = View.VISIBLE
                            findViewById<View>(AppResources.id.first_lock_output_divider).visibility = View.VISIBLE
                            findViewById<TextView>(AppResources.id.tv_first_lock_output_device).text = findOutputName(selectedOutputNo!!)
                            outputNos["13"] = selectedOutputNo
                        } else {
                            findViewById<LinearLayout>(AppResources.id.ly_first_lock_output).visibility = View.GONE
                            findViewById<View>(AppResources.id.first_lock_output_divider).visibility = View.GONE
                            findViewById<TextView>(AppResources.id.tv_first_lock_output_device).text = ""
                            outputNos.remove("13")
                        }
                    }
                    4 -> {
                        findViewById<TextView>(AppResources.id.tv_second_unlock_function).text = string
                        if (selectedOutputNo != null) {
                            findViewById<LinearLayout>(AppResources.id.ly_second_unlock_output).visibility = View.VISIBLE
                            findViewById<View>(AppResources.id.second_unlock_output_divider).visibility = View.VISIBLE
                            findViewById<TextView>(AppResources.id.tv_second_unlock_output_device).text = findOutputName(selectedOutputNo!!)
                            outputNos["24"] = selectedOutputNo
                        } else {
                            findViewById<LinearLayout>(AppResources.id.ly_second_unlock_output).visibility = View.GONE
                            findViewById<View>(AppResources.id.second_unlock_output_divider).visibility = View.GONE
                            findViewById<TextView>(AppResources.id.tv_second_unlock_output_device).text = ""
                            outputNos.remove("24")
                        }
                    }
                    5 -> {
                        findViewById<TextView>(AppResources.id.tv_first_second_function).text = string
                        if (selectedOutputNo != null) {
                            findViewById<LinearLayout>(AppResources.id.ly_first_second_output).visibility = View.VISIBLE
                            findViewById<View>(AppResources.id.first_second_output_divider).visibility = View.VISIBLE
                            findViewById<TextView>(AppResources.id.tv_first_second_output_device).text = findOutputName(selectedOutputNo!!)
                            outputNos["34"] = selectedOutputNo
                        } else {
                            findViewById<LinearLayout>(AppResources.id.ly_first_second_output).visibility = View.GONE
                            findViewById<View>(AppResources.id.first_second_output_divider).visibility = View.GONE
                            findViewById<TextView>(AppResources.id.tv_first_second_output_device).text = ""
                            outputNos.remove("34")
                        }
                    }
                    else -> {
                        findViewById<TextView>(AppResources.id.tv_lock_unlock_function).text = string
                        if (selectedOutputNo != null) {
                            findViewById<LinearLayout>(AppResources.id.ly_lock_unlock_output).visibility = View.VISIBLE
                            findViewById<TextView>(AppResources.id.tv_lock_unlock_output_device).text = findOutputName(selectedOutputNo!!)
                            outputNos["12"] = selectedOutputNo
                        } else {
                            findViewById<LinearLayout>(AppResources.id.ly_lock_unlock_output).visibility = View.GONE
                            findViewById<TextView>(AppResources.id.tv_lock_unlock_output_device).text = ""
                            outputNos.remove("12")
                        }
                    }
                }
            }
        })
    }

    /**
     * Opens the output dialog for a key code. The picked output is saved through setSelKeyFunction
     * for "3" and "4", or through setCombKeyFunction for the combinations.
     */
    private fun showOutputSelector(key: String, remoteCtrlInfo: RemoteCtrlInfo?, isFunction: Boolean) {
        // With no outputs to offer, a toast is shown and nothing is saved.
        if (relayItems.isEmpty()) {
            showToast(AppResources.string.ax2_no_relate_output)
            return
        } else {
            // isFunction true means operateOutputs was just chosen. Dropping the stored output
            // stops the same-output check from skipping the save and leaves no item preselected.
            if (isFunction) {
                outputNos.remove(key)
            }
            this.selectDialog = ActionSheetSelectListDialog(
                this,
                this.relayItems,
                object :
                    ActionSheetSelectListDialog.SelectItemClickListener {
                    override fun onItemClick(position: Int) {
                        // Example: outputNos["13"] is 2 and the user taps the item valued "2", so
                        // nothing is saved. Tapping "5" instead sets selectedOutputNo to 5 and
                        // saves.
                        if (outputNos[key] == relayItems[position].value?.toInt()) {
                            return
                        }
                        selectedOutputNo = relayItems[position].value?.toInt()
                        if (key == "3" || key == "4") {
                            setSelKeyFunction(remoteCtrlInfo, key.toInt(), KeyforFunctionEnum.operateOutputs.toString())
                        } else {
                            setCombKeyFunction(remoteCtrlInfo, key, KeyforFunctionEnum.operateOutputs.toString())
                        }
                    }
                })
            // Preselects the key's current output, if one is recorded.
            selectDialog?.selectedValue = outputNos[key]?.toString()
            selectDialog?.show()
        }
    }

    companion object
}
