/*
 * Builds a new user for an alarm panel from a name, keypad and duress passwords, arm, disarm and
 * output permissions, and related subsystems, then submits it. onCreate wires every row and button
 * and asks the presenter for device capabilities, which arrive in onLoadSuccess() or
 * onLoadFailed(). onLoadSuccess() sets the length limits, input filters and hints, decides which
 * permission rows appear, and turns on each permission the device supports. The click handlers and
 * the dialog change the same fields that save reads later. Save checks the input, then sends a
 * CloudUserManage request through the presenter, with the RemotePermission handed to the
 * subscriber that handles the add result.
 */
package com.hikvision.hikconnect.axiom2.setting.usermanage.user

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.CloudUserManage
import com.hikvision.hikconnect.axiom2.http.bean.CloudUserManageCapResp
import com.hikvision.hikconnect.axiom2.http.bean.CloudUserManageReq
import com.hikvision.hikconnect.axiom2.http.bean.RemotePermission
import com.hikvision.hikconnect.axiom2.http.bean.UserCardInfo
import com.hikvision.hikconnect.axiom2.http.bean.UserPermissionCapResp
import com.hikvision.hikconnect.axiom2.http.bean.UserRemoteCtrlInfo
import com.hikvision.hikconnect.axiom2.util.StringUtils
import com.hikvision.hikconnect.axiom2.widget.MultiSelectDialog
import com.hikvision.hikconnect.axiom2.widget.TitleBar

import com.hikvision.hikconnect.R as AppResources
import unnamed.Axiom2DataManager

/**
 * Add-user screen. Its limits and permission rows come from the device capabilities that the
 * presenter loads in loadData() and delivers to onLoadSuccess().
 */
class AddUserActivity : BaseActivity(), AddUserContract.AddUserView {

    private val cardList = ArrayList<UserCardInfo>()
    /**
     * These are fallback limits until onLoadSuccess() replaces them. The same numbers are used
     * there when a capability field is absent.
     */
    private var duressPwdMax: Int = 6
    private var duressPwdMin: Int = 4
    private var keypadPwdMax: Int = 6
    private var keypadPwdMin: Int = 4
    /**
     * Stays null when the device offers no output permission. The first tap turns null into true,
     * and the value goes to permission.operateOutput unchanged.
     */
    private var operateOutput: Boolean? = null
    /**
     * Set in onLoadSuccess() and read later by the switch handler and the subsystem dialog. Before
     * a load succeeds it is null, so the output row stays hidden and the dialog range falls back
     * to 0..0.
     */
    private var remotePermission: UserPermissionCapResp.RemotePermissionCap? = null
    private val remoteCtrlList = ArrayList<UserRemoteCtrlInfo>()
    /**
     * Sent to the device only when true. Otherwise the request leaves singleKeypadEnable unset.
     */
    private var singleKeypadEnable: Boolean = false
    /**
     * Like operateOutput, these stay null until onLoadSuccess() sets them to true or a row tap
     * flips them. A tap turns null into true.
     */
    private var subSysArm: Boolean? = null
    private var subSysDisarm: Boolean? = null
    /**
     * Built on the first open and reused after that, so its items reflect remotePermission at that
     * moment and keep the user's checks between openings.
     */
    private var subsysDialog: MultiSelectDialog<MultiSelectDialog.ItemInfo>? = null
    /**
     * Starts as subsystem 1. This matches the default label in onLoadSuccess() and the item
     * pre-checked in the dialog.
     */
    private val subsystemIds: ArrayList<Int> = arrayListOf(1)
    /**
     * Holds a select-all entry with id -1 first, then one entry for each subsystem number in the
     * capability range.
     */
    private val subsystemItems: MutableList<MultiSelectDialog.ItemInfo> = ArrayList()
    /**
     * This limit is compared with StringUtils.getLength(), not with String.length, so it uses
     * whatever unit that helper counts.
     */
    private var userNameMax: Int = 32
    /**
     * The presenter is created on first access, which is the loadData() call at the end of
     * onCreate.
     */
    private val presenterLazy = lazy {
        AddUserPresenter(this, this)
    }

    private val presenter: AddUserPresenter by presenterLazy

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(AppResources.layout.activity_add_user_axiom2_component)
        findViewById<TitleBar>(AppResources.id.title_bar).setTitle(AppResources.string.add_user)
        findViewById<TitleBar>(AppResources.id.title_bar).addBackButton()
        findViewById<ImageView>(AppResources.id.iv_switch).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The switch flips the mode and the icon together, so the drawable always matches
                // singleKeypadEnable.
                singleKeypadEnable = !singleKeypadEnable
                findViewById<ImageView>(AppResources.id.iv_switch).setImageResource(
                    if (singleKeypadEnable) AppResources.drawable.autologin_on else AppResources.drawable.autologin_off
                )
                // Single-keypad mode hides the output and duress rows, and save then skips their values.
                findViewById<LinearLayout>(AppResources.id.ly_operate_output).visibility =
                    if (singleKeypadEnable || remotePermission?.operateOutput != true) View.GONE else View.VISIBLE
                // The duress row depends only on the mode. The output row above also needs the
                // operateOutput capability.
                findViewById<LinearLayout>(AppResources.id.ly_duress).visibility = if (!singleKeypadEnable) View.VISIBLE else View.GONE
            }
        })
        // The watcher removes one trailing character per pass. setText() runs the watcher again,
        // so over-long pasted text is cut one character at a time until it fits. For example, with
        // a maximum of 32, a 34-unit paste takes two extra passes.
        findViewById<EditText>(AppResources.id.et_username).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                var replace = editable.toString()
                if (StringUtils.getLength(replace) > userNameMax) {
                    replace = replace.substring(0, replace.length - 1)
                    findViewById<EditText>(AppResources.id.et_username).setText(replace)
                    val et = findViewById<EditText>(AppResources.id.et_username)
                    // setText() moves the cursor back to the start, so it is put back at the end
                    // of the text.
                    et.setSelection(findViewById<EditText>(AppResources.id.et_username).getText().toString().length)
                } else if (replace.length > 0 && StringUtils.containsIllegalChar(replace)) {
                    replace = replace.substring(0, replace.length - 1)
                    findViewById<EditText>(AppResources.id.et_username).setText(replace)
                    val et = findViewById<EditText>(AppResources.id.et_username)
                    et.setSelection(findViewById<EditText>(AppResources.id.et_username).getText().toString().length)
                }
                // The clear icon appears only while there is text, and the save button follows the
                // same rule.
                findViewById<ImageView>(AppResources.id.iv_delete_user).setVisibility(if (replace.length > 0) View.VISIBLE else View.GONE)
                updateSaveButton()
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }
        })
        findViewById<ImageView>(AppResources.id.iv_delete_user).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                findViewById<EditText>(AppResources.id.et_username).setText("")
            }
        })
        findViewById<ImageView>(AppResources.id.iv_delete_keypad).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                findViewById<EditText>(AppResources.id.et_keypad_pwd).setText("")
            }
        })
        findViewById<ImageView>(AppResources.id.iv_delete_duress).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                findViewById<EditText>(AppResources.id.et_duress_pwd).setText("")
            }
        })
        findViewById<LinearLayout>(AppResources.id.ly_arm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                var checkVisibility: Int = View.GONE
                // Null counts as false, so the first tap on an unset permission turns it on.
                subSysArm = !(subSysArm == true)
                val iv: ImageView = findViewById(AppResources.id.iv_arm_check)
                if (subSysArm == true) {
                    checkVisibility = View.VISIBLE
                }
                iv.visibility = checkVisibility
            }
        })
        findViewById<LinearLayout>(AppResources.id.ly_disarm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                subSysDisarm = !(subSysDisarm == true)
                findViewById<ImageView>(AppResources.id.iv_disarm_check).visibility =
                    if (subSysDisarm == true) View.VISIBLE else View.GONE
            }
        })
        findViewById<LinearLayout>(AppResources.id.ly_operate_output).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                operateOutput = operateOutput != true
                findViewById<ImageView>(AppResources.id.iv_operate_output).visibility =
                    if (operateOutput == true) View.VISIBLE else View.GONE
            }
        })
        findViewById<LinearLayout>(AppResources.id.ly_relate_subsys).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                showSubsysDialog()
            }
        })
        // The error view is the retry control and is visible only after onLoadFailed().
        findViewById<TextView>(AppResources.id.tv_error).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                presenter.loadData()
            }
        })
        findViewById<TextView>(AppResources.id.tv_save).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val name: String = findViewById<EditText>(AppResources.id.et_username).text.toString()
                // Only this check trims the name. The request sends the untrimmed text, so leading
                // and trailing spaces reach the device.
                if (name.trim().isEmpty()) {
                    findViewById<EditText>(AppResources.id.et_username).error =
                        getString(AppResources.string.login_user_name_is_null)
                    return
                }
                val userName = findViewById<EditText>(AppResources.id.et_username).text.toString()
                val keypad = findViewById<EditText>(AppResources.id.et_keypad_pwd).text.toString()
                val duress = findViewById<EditText>(AppResources.id.et_duress_pwd).text.toString()
                // An empty keypad password is allowed and leaves keypadPassword unset. Only a
                // too-short one is rejected: with min 4, "123" fails. The maximum is already
                // enforced by the LengthFilter set in onLoadSuccess().
                if (keypad.length > 0 && keypad.length < keypadPwdMin) {
                    findViewById<EditText>(AppResources.id.et_keypad_pwd).error = getString(
                        AppResources.string.keypad_pwd_format,
                        Integer.valueOf(keypadPwdMin),
                        Integer.valueOf(keypadPwdMax)
                    )
                    findViewById<EditText>(AppResources.id.et_keypad_pwd).requestFocus()
                    return
                }
                // The duress password is checked only when its row is visible. In single-keypad
                // mode, any typed value is ignored.
                if (!singleKeypadEnable && duress.length > 0 && duress.length < duressPwdMin) {
                    findViewById<EditText>(AppResources.id.et_duress_pwd).error = getString(
                        AppResources.string.keypad_pwd_format,
                        Integer.valueOf(duressPwdMin),
                        Integer.valueOf(duressPwdMax)
                    )
                    findViewById<EditText>(AppResources.id.et_duress_pwd).requestFocus()
                    return
                }
                val user = CloudUserManage()
                val type = 2
                user.userOperateType = type
                if (keypad.length > 0) {
                    user.keypadPassword = keypad
                }
                user.userName = userName
                val permission = RemotePermission()
                permission.subSysOrZoneArm = subSysArm
                permission.subSysOrZoneDisarm = subSysDisarm
                // In single-keypad mode, any output choice and duress password made earlier are
                // dropped, and only the single-keypad flag is added.
                if (!singleKeypadEnable) {
                    permission.operateOutput = operateOutput
                    if (duress.length > 0) {
                        user.duressPassword = duress
                    }
                } else {
                    user.singleKeypadEnable = singleKeypadEnable
                }
                // The subsystem list is sent even when the subsystem row is hidden, and it then
                // holds the default [1].
                val subsystemList = RemotePermission.SubsystemList()
                subsystemList.subSystem = ArrayList()
                subsystemList.subSystem?.addAll(subsystemIds)
                permission.subsystemList = subsystemList
                val addUserPresenter = presenter
                // The waiting dialog appears before the request is subscribed.
                addUserPresenter.view.showWaitingDialog()
                val req = CloudUserManageReq()
                req.setCloudUserManage(user)
                val deviceId = addUserPresenter.deviceId
                // The permissions are sent once the user has been added
                addUserPresenter.subscribe(
                    Axiom2HttpUtil.cloudUserAdd(deviceId, req),
                    AddUserPresenter.UpdatePermissionSubscriber(addUserPresenter, permission, addUserPresenter.view)
                )
            }
        })
        // Loads capabilities. On failure onLoadFailed() swaps in tv_error, and tapping it calls
        // loadData() again.
        presenter.loadData()
    }

    /**
     * This can run more than once, because each retry from tv_error reloads. Each run reassigns
     * the limits, filters and row states from the new capability.
     */
    override fun onLoadSuccess(
        cloudUserManage: CloudUserManageCapResp.CloudUserManage,
        remotePermissionCap: UserPermissionCapResp.RemotePermissionCap?
    ) {
        remotePermission = remotePermissionCap
        findViewById<ScrollView>(AppResources.id.scroll_view).visibility = View.VISIBLE
        findViewById<TextView>(AppResources.id.tv_error).visibility = View.GONE
        // When the capability leaves out a limit, the same numbers as the field defaults are used.
        userNameMax = cloudUserManage.userName?.max ?: 32
        keypadPwdMin = cloudUserManage.keypadPassword?.min ?: 4
        keypadPwdMax = cloudUserManage.keypadPassword?.max ?: 6
        duressPwdMin = cloudUserManage.duressPassword?.min ?: 4
        duressPwdMax = cloudUserManage.duressPassword?.max ?: 6
        findViewById<EditText>(AppResources.id.et_keypad_pwd).setHint(getString(AppResources.string.keypad_pwd_format, keypadPwdMin, keypadPwdMax))
        findViewById<EditText>(AppResources.id.et_duress_pwd).setHint(getString(AppResources.string.keypad_pwd_format, duressPwdMin, duressPwdMax))
        // setFilters() replaces any earlier filters with a single length cap. With a maximum of 6,
        // a seventh character is rejected as it is typed.
        findViewById<EditText>(AppResources.id.et_keypad_pwd).setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(keypadPwdMax)))
        findViewById<EditText>(AppResources.id.et_duress_pwd).setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(duressPwdMax)))
        // A supported permission starts as on. An unsupported one keeps its current value, which
        // stays null because its hidden row cannot be tapped.
        if (remotePermissionCap?.subSysOrZoneArm == true) {
            findViewById<LinearLayout>(AppResources.id.ly_arm).visibility = View.VISIBLE
            subSysArm = true
        } else {
            findViewById<LinearLayout>(AppResources.id.ly_arm).visibility = View.GONE
        }
        if (remotePermissionCap?.subSysOrZoneDisarm == true) {
            findViewById<LinearLayout>(AppResources.id.ly_disarm).visibility = View.VISIBLE
            subSysDisarm = true
        } else {
            findViewById<LinearLayout>(AppResources.id.ly_disarm).visibility = View.GONE
        }
        if (remotePermissionCap?.operateOutput == true) {
            findViewById<LinearLayout>(AppResources.id.ly_operate_output).visibility = View.VISIBLE
            operateOutput = true
        } else {
            findViewById<LinearLayout>(AppResources.id.ly_operate_output).visibility = View.GONE
        }
        // The subsystem row appears only when the capability reports subsystems. Its label shows
        // subsystem 1, using the cached name if there is one, otherwise the formatted default.
        if (remotePermissionCap?.subSystem != null) {
            findViewById<LinearLayout>(AppResources.id.ly_relate_subsys).visibility = View.VISIBLE
            val list = Axiom2DataManager.getInstance().subSysCacheList
            // Subsystem 1 is related by default
            val subsystemOne = list.firstOrNull { it.id == 1 }
            val subsysName = subsystemOne?.name ?: getString(AppResources.string.subsystem_name_format, 1)
            findViewById<TextView>(AppResources.id.tv_subsys).text = subsysName
        } else {
            findViewById<LinearLayout>(AppResources.id.ly_relate_subsys).visibility = View.GONE
        }
    }

    /**
     * The form is hidden and the tappable error text is shown, so the user can only retry.
     */
    override fun onLoadFailed() {
        findViewById<ScrollView>(AppResources.id.scroll_view).visibility = View.GONE
        findViewById<TextView>(AppResources.id.tv_error).visibility = View.VISIBLE
    }

    /**
     * The button is enabled for any non-empty name, including spaces only. Save then rejects that
     * name with the empty-name error.
     */
    private fun updateSaveButton() {
        (if (findViewById<EditText>(AppResources.id.et_username).getText().toString()
                        .length == 0
        ) false else true).also { findViewById<TextView>(AppResources.id.tv_save).setEnabled(it) }
    }

    private fun showSubsysDialog() {
        if (subsysDialog == null) {
            subsystemItems.add(
                MultiSelectDialog.ItemInfo(getString(AppResources.string.select_all), false, true, true, -1)
            )
            // Without a capability range, both ends are 0, so the dialog lists a single subsystem
            // with id 0.
            val startNo = remotePermission?.subSystemNo?.min ?: 0
            val endNo = remotePermission?.subSystemNo?.max ?: 0
            for (id in startNo..endNo) {
                val name: String = Axiom2DataManager.getInstance().getSubsysName(id)
                    ?: getString(AppResources.string.subsystem_name_format, id)
                subsystemItems.add(
                    MultiSelectDialog.ItemInfo(name, id == 1, true, false, id)
                )
            }
            subsysDialog = MultiSelectDialog(this, subsystemItems)
            subsysDialog?.title = getString(AppResources.string.relate_subsys)
            subsysDialog?.showNumber = false
            subsysDialog?.itemClickListener = object : MultiSelectDialog.ItemClickListener {

                // The handler rebuilds the id list and the label from the checked items, skipping
                // the select-all entry.
                override fun onItemClick(list: List<MultiSelectDialog.ItemInfo>?) {
                    if (list != null && list.isNotEmpty()) {
                        val arrayList = ArrayList<Int>()
                        val sb = StringBuilder()
                        for (next in list) {
                            if (next.checked && !next.isSelectAll) {
                                arrayList.add(next.id)
                                if (sb.length > 0) {
                                    sb.append(", ")
                                }
                                sb.append(next.name)
                            }
                        }
                        // With nothing checked, a toast appears, the dialog stays open and the
                        // previous subsystemIds are kept.
                        if (arrayList.isEmpty()) {
                            showToast(AppResources.string.select_relate_subsys)
                            return
                        }
                        subsystemIds.clear()
                        subsystemIds.addAll(arrayList)
                        // Every entry except "select all" is checked
                        if (arrayList.size == list.size - 1) {
                            findViewById<TextView>(AppResources.id.tv_subsys).setText(AppResources.string.all_subsys)
                        } else {
                            findViewById<TextView>(AppResources.id.tv_subsys).text = sb.toString()
                        }
                        // The dialog closes only after a selection has been accepted.
                        subsysDialog?.dismiss()
                    }
                }
            }
        }
        // Each later open shows the same dialog instance with its earlier checks.
        subsysDialog?.show()
    }
}
