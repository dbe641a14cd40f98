/*
 * Shows and edits the settings of one remote control on an Axiom2 device. The activity reads the
 * control's index, a flag, a name and a serial from its intent, builds a
 * RemoteCtrlSettingPresenter, and at once merges the capability, info and cloud-user requests into
 * one load. Taps on the name, enable, user and delete rows go to the presenter, which opens the
 * matching dialog back through the view interface. Each edit callback asks the presenter for a
 * config object, sets one field, records currentOperation and calls saveConfig. showRemoteCtrlInfo
 * caches the loaded name, serial and capability and redraws the rows, while key-function results
 * (request 1001) are copied into the presenter's remoteCtrlInfo.
 */
package com.hikvision.hikconnect.axiom2.extdev

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.axiom2.arouter.Axiom2Service
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.constant.ExtDevType
import com.hikvision.hikconnect.axiom2.constant.ExtDeviceModelEnum
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.CloudUserManageListResp
import com.hikvision.hikconnect.axiom2.http.bean.RemoteCtrlCapInfo
import com.hikvision.hikconnect.axiom2.http.bean.RemoteCtrlInfo
import com.hikvision.hikconnect.axiom2.main.Axiom2MainActivity
import com.hikvision.hikconnect.axiom2.widget.ActionSheetListDialog
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import io.reactivex.Observable
import java.io.Serializable
import com.hikvision.hikconnect.R as AppResources
import unnamed.Axiom2Utils
import unnamed.NameInputDialog

class RemoteCtrlSettingActivity : BaseActivity(), View.OnClickListener, RemoteCtrlSettingContract.View {

    /**
     * Local index of the remote control, taken from the intent and handed to the presenter for
     * every request.
     */
    private var remoteCtrlId = 0
    /**
     * Only the value 1 makes finishToMain reopen the main screen; any other value just finishes.
     */
    private var flag = 2
    private var ctrlName: String? = null
    private var ctrlSeq: String? = null
    /**
     * Capability from the last showRemoteCtrlInfo call; while it is null the name dialog falls
     * back to a 32-character limit.
     */
    private var capInfo: RemoteCtrlCapInfo? = null
    private var presenter: RemoteCtrlSettingPresenter? = null

    private var actionSheetDialog: ActionSheetListDialog<ActionSheetListDialog.ItemInfo>? = null

    //输入名称的弹窗
    private var nameInputDialog: NameInputDialog? = null

    /**
     * Built lazily on first use and reused for every later delete prompt.
     */
    private var deleteDialog: AlertDialog? = null

    companion object Companion {

        private const val REMOTE_CTRL_ID_KEY = "remote_ctrl_id_key"
        private const val FLAG_KEY = "flag_key"
        private const val REMOTE_CTRL_NAME = "remote_ctrl_name"
        private const val REMOTE_CTRL_SEQ = "remote+ctrl_seq"

        @JvmStatic
        fun start(devLocalIndex: Int?, context: Context, flag: Int, remoteCtrlName: String?, remoteCtrlSeq: String?) {
            val intent = Intent(context, RemoteCtrlSettingActivity::class.java)
            intent.putExtra(REMOTE_CTRL_ID_KEY, devLocalIndex as Serializable?)
            intent.putExtra(FLAG_KEY, flag)
            intent.putExtra(REMOTE_CTRL_NAME, remoteCtrlName)
            intent.putExtra(REMOTE_CTRL_SEQ, remoteCtrlSeq)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(AppResources.layout.activity_remote_ctrl_setting_axiom2_component)

        // Missing extras fall back to index 0 and flag 2, so leaving the screen will not start the
        // main activity.
        remoteCtrlId = intent.getIntExtra(REMOTE_CTRL_ID_KEY, 0)
        flag = intent.getIntExtra(FLAG_KEY, 2)
        ctrlName = intent.getStringExtra(REMOTE_CTRL_NAME)
        ctrlSeq = intent.getStringExtra(REMOTE_CTRL_SEQ)
        // The activity is passed both as the context and as the view that the presenter calls
        // back.
        presenter = RemoteCtrlSettingPresenter(this, remoteCtrlId, this)


        findViewById<TitleBar>(AppResources.id.title_bar).setTitle(AppResources.string.setting)

        findViewById<TextView>(AppResources.id.tv_name).setOnClickListener(this)
        findViewById<ImageView>(AppResources.id.iv_enable).setOnClickListener(this)
        findViewById<LinearLayout>(AppResources.id.ly_user).setOnClickListener(this)
        findViewById<LinearLayout>(AppResources.id.ly_key_function).setOnClickListener(this)
        findViewById<TextView>(AppResources.id.delete_btn).setOnClickListener(this)

        // The title-bar back button takes the same exit path as the system back key.
        findViewById<TitleBar>(AppResources.id.title_bar).setBackClickListener(View.OnClickListener {
            finishToMain()
        })

        // Shows the name and serial from the intent before any network response arrives.
        bindNameAndSeq()
        // The user-guide link is shown only when the DS_PKF1_WE model defines a non-empty guide;
        // that model is fixed here and is not read from the loaded control.
        ExtDeviceModelEnum.DS_PKF1_WE.userGuide.takeIf { !it.isNullOrEmpty() }?.let {
            val view = findViewById<TextView>(AppResources.id.user_guide)
            view.visibility = View.VISIBLE
            findViewById<TextView>(AppResources.id.user_guide).setOnClickListener {
                ARouter.getInstance().navigation(Axiom2Service::class.java).gotoWebActivity(this, ExtDeviceModelEnum.DS_PKF1_WE.userGuide)
            }
        }
        presenter?.let {
            // Fetch the capability only once; the info and user list are always reloaded
            val requestList = ArrayList<Observable<Any>>()
            if (it.capInfo == null) {
                requestList.add(Axiom2HttpUtil.getRemoteCtrlCap(it.mDeviceId) as Observable<Any>)
            }
            requestList.add(Axiom2HttpUtil.getRemoteCtrlInfoById(it.mDeviceId, it.remoteCtrlId) as Observable<Any>)
            requestList.add(Axiom2HttpUtil.getCloudUserManageList(it.mDeviceId) as Observable<Any>)
            // The waiting dialog is opened before subscribing, and LoadDataSubscriber handles the
            // merged results.
            it.view.showWaitingDialog()
            // merge runs the two or three requests concurrently and emits in completion order, so
            // the responses can reach the subscriber in any order.
            val observable = Observable.merge(requestList)
            it.subscribe(observable, RemoteCtrlSettingPresenter.LoadDataSubscriber(it, it.view))
        }
    }

    /**
     * A null or empty name or serial leaves the current text unchanged. The serial is appended to
     * the serial-number label, so "Q123" is shown as that label followed by Q123.
     */
    private fun bindNameAndSeq() {
        if (!ctrlName.isNullOrEmpty()) {
            findViewById<TextView>(AppResources.id.tv_name).text = ctrlName
        }
        if (!ctrlSeq.isNullOrEmpty()) {
            findViewById<TextView>(AppResources.id.tv_seq).text = getString(AppResources.string.scan_device_serial_no) + ctrlSeq
        }
        findViewById<ImageView>(AppResources.id.iv_photo).setImageResource(ExtDevType.RemoteControl.smallImgResId)
    }

    override fun onBackPressed() {
        finishToMain()
    }

    private fun finishToMain() {
        // Flag 1 starts Axiom2MainActivity with argument 10 before this screen closes.
        if (flag == 1) {
            Axiom2MainActivity.start(this, 10)
        }
        finish()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 is the request code used when the key-function editor is opened from onClick.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            val info = data?.getSerializableExtra("type_info") as RemoteCtrlInfo
            presenter?.run {
                // Each list is replaced only when the result carries it, so a null list in the
                // result keeps the presenter's current list.
                if (info.SelKeyList != null) {
                    // If the presenter has no remoteCtrlInfo yet, the safe-call chain makes this
                    // whole block do nothing.
                    if (this.remoteCtrlInfo?.SelKeyList == null) {
                        this.remoteCtrlInfo?.SelKeyList = ArrayList()
                    }
                    // Clearing and then refilling keeps the same list object while replacing its
                    // contents.
                    this.remoteCtrlInfo?.SelKeyList?.clear()
                    this.remoteCtrlInfo?.SelKeyList?.addAll(info.SelKeyList!!)
                }
                if (info.CombKeyList != null) {
                    if (this.remoteCtrlInfo?.CombKeyList == null) {
                        this.remoteCtrlInfo?.CombKeyList = ArrayList()
                    }
                    this.remoteCtrlInfo?.CombKeyList?.clear()
                    this.remoteCtrlInfo?.CombKeyList?.addAll(info.CombKeyList!!)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        presenter?.let {
            when (v?.id) {
                AppResources.id.tv_name -> it.view.showNameInput(it.remoteCtrlInfo?.name)
                AppResources.id.iv_enable -> {
                    // The saved config flips the current state; a null enabled counts as off, so
                    // the request sets it to true.
                    val info = it.buildConfigInfo()
                    info.RemoteCtrl.enabled = it.remoteCtrlInfo?.enabled != true
                    // Records which field this save changes so the presenter can tell the
                    // operations apart.
                    it.currentOperation = it.operationEnable
                    it.saveConfig(info)
                }
                AppResources.id.ly_user -> it.view.showActionSheet(it.userItems)
                AppResources.id.ly_key_function -> {
                    // Opens the key-function editor with a copy of the current info; the edited
                    // info comes back through onActivityResult.
                    val intent = Intent(it.context, KeyforbFunctionSettingActivity::class.java)
                    intent.putExtra("type_info", it.remoteCtrlInfo as Serializable?)
                    (it.context as Activity).startActivityForResult(intent, 1001)
                }
                AppResources.id.delete_btn -> it.view.showDeleteConfirm()
            }
        }
    }

    override fun showNameInput(text: String?) {
        // The dialog is built only once, so its listener keeps the text from the first call, and a
        // re-prompt after blank input shows that text.
        if (nameInputDialog == null) {
            val dialog = NameInputDialog(this, object : NameInputDialog.OnNameInputListener {
                override fun onNameInput(name: String?) {
                    // Blank input shows an error toast and reopens the dialog instead of saving.
                    if (name.isNullOrBlank()) {
                        showToast(AppResources.string.kErrorDeviceNameNull)
                        showNameInput(text)
                        return
                    }
                    presenter?.let {
                        val info = it.buildConfigInfo()
                        info.RemoteCtrl.name = name
                        it.currentOperation = it.operationName
                        it.saveConfig(info)
                    }
                }
            }).setTitle(AppResources.string.axiom_device_name)
            // The length limit is fixed when the dialog is built, so a capability that loads later
            // does not change an existing dialog.
            val maxLength = capInfo?.name?.max ?: 32
            nameInputDialog = dialog.setMaxLength(maxLength)
                .setNegativeButton(AppResources.string.hc_public_cancel)
                .setPositiveButton(AppResources.string.hc_public_confirm)
                .setHint(AppResources.string.hint_input_name)
                .build()
        }
        nameInputDialog?.show(text)
    }

    override fun showActionSheet(list: List<ActionSheetListDialog.ItemInfo>) {
        // The sheet is created with the list from the first call and reused afterwards.
        if (actionSheetDialog == null) {
            actionSheetDialog = ActionSheetListDialog<ActionSheetListDialog.ItemInfo>(this, list, object : ActionSheetListDialog.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    presenter?.let {
                        val info = it.buildConfigInfo()
                        // The tapped position indexes the presenter's userItems, and that item's
                        // value becomes the linked user name.
                        info.RemoteCtrl.relatedNetUserName = it.userItems[position].value
                        it.currentOperation = it.operationUser
                        it.saveConfig(info)
                    }
                }
            })
        }
        actionSheetDialog?.show()
    }

    override fun showDeleteConfirm() {
        if (deleteDialog == null) {
            deleteDialog = AlertDialog.Builder(this).setMessage(AppResources.string.is_to_delete)
                .setPositiveButton(AppResources.string.hc_public_confirm) { _, _ ->
                    presenter?.let {
                        // Deletion sends its request without saving any config, and
                        // DeleteSubscriber handles the outcome.
                        it.view.showWaitingDialog()
                        it.subscribe(Axiom2HttpUtil.deleteRemoteCtrl(it.mDeviceId, it.remoteCtrlId),
                            RemoteCtrlSettingPresenter.DeleteSubscriber(it, it.view))
                    }
                }
                .setNegativeButton(AppResources.string.hc_public_cancel, null)
                .create()
        }
        deleteDialog?.show()
    }

    /**
     * Caches the loaded name, serial and capability so that bindNameAndSeq and the name dialog use
     * server values rather than the intent extras.
     */
    override fun showRemoteCtrlInfo(info: RemoteCtrlInfo, cloudUserInfo: CloudUserManageListResp?, capInfo: RemoteCtrlCapInfo?) {
        ctrlName = info.name
        ctrlSeq = info.seq
        this.capInfo = capInfo
        bindNameAndSeq()
        // The user row is filled only when a linked user name exists and the cloud user list has
        // loaded; otherwise it is cleared.
        if (!info.relatedNetUserName.isNullOrEmpty() && cloudUserInfo != null) {
            findViewById<TextView>(AppResources.id.tv_user).text = Axiom2Utils.getUserDisplayName(info.relatedNetUserName, cloudUserInfo)
        } else {
            findViewById<TextView>(AppResources.id.tv_user).text = ""
        }
        // Only enabled == true shows the on icon; both false and null show off.
        findViewById<ImageView>(AppResources.id.iv_enable).setImageResource(if (info.enabled == true) AppResources.drawable.autologin_on else AppResources.drawable.autologin_off)

    }

}
