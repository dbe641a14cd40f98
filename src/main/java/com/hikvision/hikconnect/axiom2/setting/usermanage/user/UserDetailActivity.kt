/*
 * Shows and edits one Axiom2 user. onCreate reads the shown user's name, id, level and operate
 * type from the intent and works out the logged-in level. It then builds a UserDetailPresenter
 * that loads the data and calls back into the show* methods of this activity. Edit actions open
 * dialogs: keypad and duress password, a permission multi-select, a subsystem multi-select and a
 * delete confirmation. Their listeners build request beans from presenter fields such as
 * userManageResp and userPermission, send them through Axiom2HttpUtil, and hand the result to
 * presenter subscriber classes that report back through the view. subsysItems is shared between
 * showSubsystemList, which refills it, and showSubsysDialog, which builds its dialog over it.
 */
package com.hikvision.hikconnect.axiom2.setting.usermanage.user

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.axiom2.arouter.Axiom2Service
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.extdev.RemoteCtrlSettingActivity
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.DeleteCloudUserReq
import com.hikvision.hikconnect.axiom2.http.bean.RemotePermission
import com.hikvision.hikconnect.axiom2.http.bean.UserPermission
import com.hikvision.hikconnect.axiom2.http.bean.UserPermissionCapResp
import com.hikvision.hikconnect.axiom2.http.bean.constant.UserLevelEnum
import com.hikvision.hikconnect.axiom2.http.bean.constant.UserPermissionEnum
import com.hikvision.hikconnect.axiom2.setting.usermanage.card.CardSettingActivity
import com.hikvision.hikconnect.axiom2.setting.usermanage.model.Axiom2UserPermissionInfo
import com.hikvision.hikconnect.axiom2.widget.MultiSelectDialog
import java.io.Serializable
import kotlinx.android.synthetic.main.activity_user_detail_axiom2_component.*
import unnamed.Axiom2DataManager
import unnamed.Axiom2Utils
import unnamed.BaseRecyclerAdapter
import unnamed.CardListAdapter
import unnamed.DisplayUserInfo
import unnamed.NameInputDialog
import unnamed.PermissionTagAdapter
import com.hikvision.hikconnect.R
import unnamed.RemoteCtrlListAdapter
import unnamed.SpaceItemDecoration
import unnamed.SubsysTagAdapter

/**
 * Screen for one Axiom2 user: shows level, name, cards, remote controls, permissions and
 * subsystems, and lets an administrator change them. Data comes from UserDetailPresenter through
 * the UserDetailContract.View callbacks.
 */
class UserDetailActivity : BaseActivity(), UserDetailContract.View {
    /**
     * Set once in onCreate; every callback reaches it with ?. so a missing presenter makes the
     * action a no-op.
     */
    internal var presenter: UserDetailPresenter? = null
    /**
     * Created on the first showCardList call with that call's list; later calls only notify it and
     * do not hand over the new list.
     */
    private var cardAdapter: CardListAdapter? = null
    private var remoteCtrlAdapter: RemoteCtrlListAdapter? = null
    /**
     * Level of the user being shown, parsed from the "user_type_key" extra.
     */
    private var userLevel: UserLevelEnum? = null
    /**
     * Level of the logged-in account: Installer when the app type is 2, otherwise Operator or
     * Administrator according to Axiom2DataManager.
     */
    private var loginLevel: UserLevelEnum? = null
    /**
     * Both password dialogs are built lazily on the first range callback, so the min and max
     * captured then stay in their callbacks and filters.
     */
    private var keypadPwdDialog: NameInputDialog? = null
    private var duressPwdDialog: NameInputDialog? = null
    /**
     * Built once with the list passed on the first showPermissionDialog call.
     */
    private var permissionDialog: MultiSelectDialog<Axiom2UserPermissionInfo>? = null
    /**
     * Taken from the intent with default 3; only the value 2 adds the delete button in onCreate.
     */
    private var operateType: Int? = null
    private val axiom2Service = ARouter.getInstance().navigation(Axiom2Service::class.java)
    private var subsysDialog: MultiSelectDialog<MultiSelectDialog.ItemInfo>? = null
    /**
     * Kept as one list that is cleared and refilled in place, so the subsystem dialog and this
     * activity share the same list object.
     */
    private val subsysItems = mutableListOf<MultiSelectDialog.ItemInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_detail_axiom2_component)
        // Falls back to the logged-in HC account name when no name extra is given, which opens the
        // screen on the user's own account.
        var userName = intent.getStringExtra("user_name_key")
        if (userName.isNullOrEmpty()) {
            userName = axiom2Service.getHCUserInfo()?.userName
        }
        // A missing id extra becomes 0.
        val id = intent.getIntExtra("user_id_key", 0)
        val userLevel = intent.getStringExtra("user_type_key")
        val singlePadKey = intent.getBooleanExtra("single_key_pad_key", false)
        this.operateType = intent.getIntExtra("user_operate_type_key", 3)
        // The extra must hold the name of a UserLevelEnum constant; valueOf throws for any other
        // text, and the !! throws when the extra is absent.
        this.userLevel = UserLevelEnum.valueOf(userLevel!!)
        this.loginLevel = if (axiom2Service.getAppType() == 2) {
            UserLevelEnum.Installer
        } else {
            if (Axiom2DataManager.getInstance().isOperator) UserLevelEnum.Operator else UserLevelEnum.Administrator
        }
        // The activity is passed as both of the first two arguments. The userName!! requires a
        // name from the extra or from the HC user info.
        presenter = UserDetailPresenter(
            this,
            this,
            this.userLevel!!,
            this.loginLevel!!,
            userName!!,
            id,
            singlePadKey
        )
        title_bar.setTitle(R.string.user_info)
        title_bar.addBackButton()
        rv_card.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Remote controls are laid out in two columns with vertical scrolling turned off.
        rv_remote_ctrl.layoutManager = CardGridLayoutManager(this)
        rv_remote_ctrl.addItemDecoration(SpaceItemDecoration(this))
        ly_keypad.setOnClickListener(KeypadClickListener(this))
        tv_duress.setOnClickListener(DuressClickListener(this))
        // Edit icons appear only when an Administrator views a user who is not an Administrator;
        // everyone else gets a read-only screen.
        if (loginLevel == UserLevelEnum.Administrator && this.userLevel != UserLevelEnum.Administrator) {
            iv_edit.visibility = View.VISIBLE
            iv_edit.setOnClickListener {
                presenter?.let {
                    // The selection list is filled only on the first tap, and later taps reopen
                    // the dialog over the same list.
                    if (it.permissionSelection.isEmpty()) {
                        it.permissionSelection.addAll(it.permissionItems)
                        // Holds the first unchecked permission. When none is unchecked, the
                        // select-all entry starts checked.
                        val cancelItem =
                            it.permissionSelection.firstOrNull { item -> !item.checked }
                        // A "select all" entry is only offered when every permission can be changed
                        if (it.permissionSelection.firstOrNull { info -> !info.isEnable } == null) {
                            // A select-all entry is inserted at index 0. For example, with three
                            // enabled items of which one is unchecked, it starts unchecked.
                            it.permissionSelection.add(
                                0, Axiom2UserPermissionInfo(
                                    null, it.context.getString(R.string.select_all),
                                    cancelItem == null,
                                    true,
                                    true
                                )
                            )
                        }
                    }
                    // Routed through the presenter's view, which is this activity, so
                    // showPermissionDialog runs.
                    it.view.showPermissionDialog(it.permissionSelection)
                }
            }
            iv_edit_subsys.visibility = View.VISIBLE
            iv_edit_subsys.setOnClickListener(SubsysEditClickListener(this))
            // Deleting is offered only for operate type 2, on top of the Administrator check
            // above.
            if (operateType == 2) {
                title_bar.addRightButton(R.drawable.title_delete) { showDeleteConfirm() }
            }
        } else {
            iv_edit.visibility = View.GONE
            iv_edit_subsys.visibility = View.GONE
        }
        // Runs last so that layout managers, decorations and listeners exist before the
        // presenter's callbacks touch the views.
        presenter?.loadData()
    }

    /**
     * The content layout stays hidden until the first user data arrives.
     */
    override fun showUserInfo(user: DisplayUserInfo) {
        ly_content.visibility = View.VISIBLE
        // Local users (operate type 2) show a single-keypad or local-user label; all others show
        // their level's string. userLevel must then be non-null.
        if (user.userOperateType != 2) {
            tv_type.setText(user.userLevel!!.resId)
        } else {
            if (user.singleKeypad) {
                tv_type.setText(R.string.ax2_single_user)
            } else {
                tv_type.setText(R.string.ax2_localuser)
            }
        }
        var name = user.username
        // Compares against the logged-in HC account name to decide whether the screen shows the
        // user's own account.
        if (name == ARouter.getInstance().navigation(Axiom2Service::class.java)
                .getHCUserInfo()?.userName
        ) {
            ly_keypad.visibility = View.VISIBLE
            // On the own account, the keypad row is always shown and the duress entry is hidden
            // only for Installers.
            if (user.userLevel == UserLevelEnum.Installer)
                tv_duress.visibility = View.GONE
            else
                tv_duress.visibility = View.VISIBLE
            // In login mode 2 with an email, the nick name is shown when present, else the email.
            if (ARouter.getInstance().navigation(Axiom2Service::class.java)
                    .getLoginMode() == 2
                && user.email != null
            ) {
                if (user.nickName != null) {
                    tv_name.text = user.nickName
                } else {
                    tv_name.text = user.email
                }
            } else {
                // Otherwise the text comes from Axiom2Utils.pickNonEmpty given username, phone,
                // email and nick name in that order.
                tv_name.text =
                    Axiom2Utils.pickNonEmpty(user.username, user.phone, user.email, user.nickName)
            }

        } else {
            // For another user the nick name is not passed.
            tv_name.text = Axiom2Utils.pickNonEmpty(user.username, user.phone, user.email)
            // The keypad row for another user appears only for a local user viewed by an
            // Administrator, with the invalid-password notice set or cleared.
            if (user.userOperateType == 2 && this.loginLevel == UserLevelEnum.Administrator) {
                ly_keypad.visibility = View.VISIBLE
                if (user.keypadPwdInvalid) {
                    tv_keypad_pwd_invalid.setText(R.string.ax2_invalid_keypad_pwd)
                } else {
                    tv_keypad_pwd_invalid.text = ""
                }
            } else {
                ly_keypad.visibility = View.GONE
            }
            // Duress is offered for another user only when they are not a single-keypad user and
            // the viewer is an Administrator.
            if (!user.singleKeypad && this.loginLevel == UserLevelEnum.Administrator) {
                tv_duress.visibility = View.VISIBLE
            } else {
                tv_duress.visibility = View.GONE
            }
        }
    }

    override fun showCardList(cards: List<DisplayUserInfo.RemoteCtrlCardInfo>) {
        ly_card.visibility = View.VISIBLE
        if (cardAdapter == null) {
            cardAdapter = CardListAdapter(cards, this).apply {
                setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        presenter?.run {
                            // An Operator viewing an Operator cannot open card settings; the tap
                            // returns from the listener.
                            if (userLevel == UserLevelEnum.Operator && loginLevel == UserLevelEnum.Operator) return
                            // The position indexes presenter.cardItems, not the cards argument, so
                            // the two lists must line up item for item.
                            val cardItem = cardItems[position]
                            CardSettingActivity.Launcher.start(
                                context, cardItem.cardId, 2, cardItem.cardName, cardItem.seq
                                , cardItem.cardType?.name
                            )
                        }
                    }
                })
                // The empty view is placed in ly_card and is used when the list has no cards.
                setEmptyView(R.layout.user_card_empty_layout_axiom2_component, ly_card)
            }
            rv_card.adapter = cardAdapter
        } else {
            cardAdapter?.notifyDataSetChanged()
        }
        // The count comes from the list passed in, so it changes on every call even though the
        // adapter keeps its first list.
        tv_card_count.text = cards.size.toString()
    }

    override fun showRemoteCtrlList(remoteCtrls: List<DisplayUserInfo.RemoteCtrlCardInfo>) {
        ly_remote_ctrl.visibility = View.VISIBLE
        if (remoteCtrlAdapter == null) {
            remoteCtrlAdapter = RemoteCtrlListAdapter(remoteCtrls).apply {
                setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        presenter?.run {
                            // Same Operator-on-Operator restriction as for cards.
                            if (userLevel == UserLevelEnum.Operator && loginLevel == UserLevelEnum.Operator) return
                            val remoteCtrl = remoteCtrlItems[position]
                            // Started for result with request code 1002. onActivityResult reloads
                            // the user on RESULT_OK.
                            val intent = Intent(context, RemoteCtrlSettingActivity::class.java)
                            intent.putExtra("remote_ctrl_id_key", remoteCtrl.cardId as Serializable?)
                            intent.putExtra("remote_ctrl_name", remoteCtrl.cardName)
                            intent.putExtra("remote+ctrl_seq", remoteCtrl.seq)
                            (context as Activity).startActivityForResult(intent, 1002)
                        }
                    }
                })
                setEmptyView(
                    R.layout.user_remote_ctrl_empty_layout_axiom2_component,
                    ly_remote_ctrl
                )
            }
            rv_remote_ctrl.adapter = remoteCtrlAdapter
        } else {
            remoteCtrlAdapter?.notifyDataSetChanged()
        }
        tv_remote_ctrl_count.text = remoteCtrls.size.toString()
    }

    /**
     * The dialog is built on the first call only. Later calls with a different range keep the
     * first min and max.
     */
    override fun showKeypadPasswordRange(min: Int, max: Int) {
        if (keypadPwdDialog == null) {
            keypadPwdDialog = NameInputDialog(this, object : NameInputDialog.PwdInputCallback {
                override fun onInput(pwd: String?) {
                    // A null entry counts as length 0. With min 4 and max 6, "12" shows the toast
                    // and reopens an empty dialog, while "1234" is saved; the length filter stops
                    // input beyond 6.
                    if ((pwd?.length ?: 0) < min) {
                        showToast(getString(R.string.name_length_min_limit_format, min))
                        keypadPwdDialog?.showWithText(null)
                        return
                    }
                    presenter?.run {
                        val password = pwd!!
                        // The request is built from the loaded user; when userManageResp is null,
                        // nothing is sent.
                        userManageResp?.generateReq()?.let {
                            // A missing operate type defaults to 2 before the request is saved.
                            if (it.cloudUserManage?.userOperateType == null) {
                                it.cloudUserManage?.userOperateType = 2
                            }
                            it.cloudUserManage?.keypadPassword = password
                            // Keypad changes pass 2 to saveUser, and duress changes pass 3.
                            saveUser(it, 2)
                        }
                    }
                }
            })
                .setCancelText(R.string.hc_public_cancel)
                .setConfirmText(R.string.hc_public_confirm)
                .also {
                    // The message shows the allowed range, using the same min and max as the check
                    // and the filter.
                    it.message = getString(R.string.keypad_pwd_format, min, max)
                }.create().also { it.inputFilters = arrayOf<InputFilter>(InputFilter.LengthFilter(max)) }
                .setTitle(R.string.change_keypad_pwd).show()
        }
        // Runs on every call, including the first right after show(), so each open starts with an
        // empty field.
        keypadPwdDialog?.showWithText(null)
    }

    /**
     * Mirrors the keypad flow but writes duressPassword; the range from the first call is kept as
     * well.
     */
    override fun showDuressPasswordRange(min: Int, max: Int) {
        if (duressPwdDialog == null) {
            duressPwdDialog = NameInputDialog(this, object : NameInputDialog.PwdInputCallback {
                override fun onInput(text: String?) {
                    // Same minimum-length rule as the keypad password, with null treated as empty.
                    if ((text?.length ?: 0) < min) {
                        showToast(getString(R.string.name_length_min_limit_format, min))
                        duressPwdDialog?.showWithText(null)
                        return
                    }
                    presenter?.run {
                        val password = text!!
                        // No request is made until the user data has loaded into userManageResp.
                        userManageResp?.generateReq()?.let {
                            if (it.cloudUserManage?.userOperateType == null) {
                                it.cloudUserManage?.userOperateType = 2
                            }
                            it.cloudUserManage?.duressPassword = password
                            saveUser(it, 3)
                        }
                    }
                }
            })
                .setConfirmText(R.string.hc_public_confirm)
                .setCancelText(R.string.hc_public_cancel)
                .setTitle(R.string.change_duress_pwd)
                .also {
                    it.message = getString(R.string.keypad_pwd_format, min, max)
                }.create().also { it.inputFilters = arrayOf<InputFilter>(InputFilter.LengthFilter(max)) }
                .show()
        }
        // Reopens the cached dialog with an empty field on every call.
        duressPwdDialog?.showWithText(null)
    }

    /**
     * Sends nothing until the user confirms. Cancel just dismisses the dialog.
     */
    private fun showDeleteConfirm() {
        AlertDialog.Builder(this).setMessage(R.string.delete_confirm)
            .setPositiveButton(R.string.hc_public_confirm) { _, _ ->
                presenter?.run {
                    val req = DeleteCloudUserReq()
                    req.patchDelete = DeleteCloudUserReq.PatchDelete()
                    // Deletion is by user name, with a single-entry list holding the shown user's
                    // name taken from the loaded user data.
                    req.patchDelete?.mode = "username"
                    req.patchDelete?.userNameList = arrayListOf()
                    val user = DeleteCloudUserReq.UserNameInfo()
                    user.userName = userManageResp?.cloudUserManage?.userName
                    req.patchDelete?.userNameList?.add(user)
                    // The waiting dialog is shown before subscribing; DeleteUserSubscriber
                    // receives the result through the view.
                    view.showWaitingDialog()
                    addSubscribe(
                        Axiom2HttpUtil.deleteCloudUser(deviceId, req),
                        UserDetailPresenter.DeleteUserSubscriber(this, view)
                    )
                }
            }
            .setNegativeButton(R.string.hc_public_cancel, null)
            .create().show()
    }

    /**
     * The dialog is created once, and its listener reads presenter fields at selection time, not
     * at creation.
     */
    override fun showPermissionDialog(permissions: List<Axiom2UserPermissionInfo>) {
        if (permissionDialog == null) {
            permissionDialog = MultiSelectDialog(this, permissions).also {
                it.title = getString(R.string.user_permission)
            }.also {
                it.listener = object : MultiSelectDialog.SelectListener {
                    override fun onSelected(items: MutableList<MultiSelectDialog.ItemInfo>?) {
                        presenter?.run {
                            // The select-all entry is dropped so the remaining entries line up
                            // with presenter.permissionItems by index.
                            val selections = items!!.filter { !it.isSelectAll }
                            val finalSelection = mutableListOf<Axiom2UserPermissionInfo>()
                            val newPermission = UserPermission()
                            val remotePermission = RemotePermission()
                            newPermission.id = userPermission?.id
                            // For Operators, userType comes from the capability's userTypeOpt, or
                            // the Operator enum name when that is empty; other levels keep their
                            // current userType.
                            if (userLevel == UserLevelEnum.Operator) {
                                newPermission.userType =
                                    if (operatorPermissionCap?.userTypeOpt.isNullOrEmpty()) {
                                        UserLevelEnum.Operator.name
                                    } else {
                                        operatorPermissionCap?.userTypeOpt
                                    }
                            } else {
                                newPermission.userType = userPermission?.userType
                            }
                            newPermission.userID = userPermission?.userID
                            // Each returned entry is paired with permissionItems at the same
                            // index. For example, [all, ARM on, DISARM off] becomes [ARM on,
                            // DISARM off], setting subSysOrZoneArm true and subSysOrZoneDisarm
                            // false.
                            for (index in selections.indices) {
                                val origin = permissionItems[index]
                                // A copy holds the new check state, so permissionItems keeps the
                                // old states. finalSelection is handed to PermissionListSubscriber
                                // instead.
                                val item = origin.copy()
                                item.checked = selections[index].checked
                                finalSelection.add(item)
                                // Permissions outside these cases leave their RemotePermission
                                // fields unset.
                                when (origin.getPermission()) {
                                    UserPermissionEnum.LOG_STATE_CHECK ->
                                        remotePermission.logOrStateCheck = selections[index].checked
                                    UserPermissionEnum.DISARM ->
                                        remotePermission.subSysOrZoneDisarm =
                                            selections[index].checked
                                    UserPermissionEnum.ARM ->
                                        remotePermission.subSysOrZoneArm = selections[index].checked
                                    UserPermissionEnum.PARAM_CONFIG ->
                                        remotePermission.parameterConfig = selections[index].checked
                                    UserPermissionEnum.ZONE_BY_PASS ->
                                        remotePermission.zoneBypass = selections[index].checked
                                    UserPermissionEnum.ALARM_OUTPUT_UPLOAD ->
                                        remotePermission.alarmOutOrUpload = selections[index].checked
                                    UserPermissionEnum.CLEAR_ALARM ->
                                        remotePermission.subSysOrZoneClearArm = selections[index].checked
                                    UserPermissionEnum.RESTART_SHUTDOWN ->
                                        remotePermission.restartOrShutdown = selections[index].checked
                                    UserPermissionEnum.ZONE_BY_PASS_RESET ->
                                        remotePermission.zoneBypassRecover = selections[index].checked
                                    UserPermissionEnum.operateOutputs ->
                                        remotePermission.operateOutput=selections[index].checked
                                    else -> {
                                    }
                                }
                            }
                            // Local users (operate type 2) get the flags as localPermission; all
                            // others get them as remotePermission.
                            val operateType = userManageResp?.cloudUserManage?.userOperateType
                            if (operateType == 2) {
                                newPermission.localPermission = remotePermission
                            } else {
                                newPermission.remotePermission = remotePermission
                            }
                            val observable = Axiom2HttpUtil.updateUserPermission(
                                deviceId,
                                newPermission.id, newPermission
                            )
                            // The waiting dialog is shown before subscribing;
                            // PermissionListSubscriber receives the built selection and the view.
                            view.showWaitingDialog()
                            addSubscribe(
                                observable,
                                UserDetailPresenter.PermissionListSubscriber(
                                    this, ArrayList(finalSelection), view
                                )
                            )
                        }

                    }
                }
            }
        }
        permissionDialog?.show()
    }

    override fun showPermissionList(permissions: MutableList<Axiom2UserPermissionInfo>) {
        // An empty list hides the tag row.
        if (permissions.isEmpty()) {
            tag_permission.visibility = View.GONE
        } else {
            // Only checked entries are shown as tags, and each checked entry must map to a
            // permission for getPermission()!!.
            val names = permissions.filter { it.checked }
                .map { getString(it.getPermission()!!.resId) }.toMutableList()
            tag_permission.visibility = View.VISIBLE
            tag_permission.adapter = PermissionTagAdapter(this, names)
        }
    }

    override fun showSubsystemList(
        subsystems: MutableList<DisplayUserInfo.SysInfo>,
        remotePermissionCap: UserPermissionCapResp.RemotePermissionCap?
    ) {
        ly_subsys.visibility = View.VISIBLE
        // An empty list hides the tags, but ly_subsys stays visible so the edit icon remains
        // reachable.
        if (subsystems.isEmpty()) {
            subsys_tag_layout.visibility = View.GONE
        } else {
            val names = subsystems.map {
                if (it.sysName.isNullOrEmpty()) {
                    // Unnamed subsystems are shown through the subsystem name format with their
                    // id.
                    getString(R.string.subsystem_name_format, it.sysId)
                } else {
                    it.sysName!!
                }
            }.toMutableList()
            subsys_tag_layout.visibility = View.VISIBLE
            subsys_tag_layout.adapter = SubsysTagAdapter(this, names)
        }
        // The dialog items are rebuilt from scratch on every call.
        subsysItems.clear()
        var hasSelected = true
        // The range comes from the capability, and a missing capability gives 0..0, a single entry
        // with id 0. With min 1, max 3 and subsystems {1, 3}, the items are 1 checked, 2
        // unchecked, 3 checked.
        val min = remotePermissionCap?.subSystemNo?.min ?: 0
        val max = remotePermissionCap?.subSystemNo?.max ?: 0
        for (subId in min..max) {
            // An item starts checked when the user already holds that subsystem. Names prefer
            // Axiom2DataManager and fall back to the format string.
            if (subsystems.firstOrNull { it.sysId == subId } != null) {
                subsysItems.add(
                    MultiSelectDialog.ItemInfo(
                        Axiom2DataManager.getInstance().getSubsystemName(subId)
                            ?: getString(R.string.subsystem_name_format, subId),
                        true, true, false, subId
                    )
                )
            } else {
                subsysItems.add(
                    MultiSelectDialog.ItemInfo(
                        Axiom2DataManager.getInstance().getSubsystemName(subId)
                            ?: getString(R.string.subsystem_name_format, subId),
                        false, true, false, subId
                    )
                )
                // Any unchecked subsystem leaves the "all" entry unchecked, so in the example
                // above it is inserted unchecked.
                hasSelected = false
            }
        }
        // -100 is the id of the "all" entry
        if (hasSelected) {
            subsysItems.add(
                0,
                MultiSelectDialog.ItemInfo(getString(R.string.all), true, true, true, -100)
            )
        } else
            subsysItems.add(
                0,
                MultiSelectDialog.ItemInfo(getString(R.string.all), false, true, true, -100)
            )

        // The count comes from the user's subsystems, not from the range of dialog items.
        tv_subsys_count.text = subsystems.size.toString()
    }

    class CardGridLayoutManager(context: Context) :
        GridLayoutManager(context, 2) {
        /**
         * Two fixed columns with vertical scrolling disabled.
         */
        override fun canScrollVertically(): Boolean = false
    }

    /**
     * Built once over subsysItems, so it depends on showSubsystemList having filled that list.
     */
    fun showSubsysDialog() {
        if (subsysDialog == null) {
            subsysDialog = MultiSelectDialog(this, subsysItems).apply {
                title = getString(R.string.relate_subsys)
            }.apply {
                listener = object : MultiSelectDialog.SelectListener {
                    override fun onSelected(items: MutableList<MultiSelectDialog.ItemInfo>?) {
                        // A null or empty result sends nothing.
                        if (!items.isNullOrEmpty()) {
                            val selectedSubsys = mutableListOf<Int>()
                            items.forEach {
                                // Keeps the ids of checked entries other than the "all" entry (id
                                // -100).
                                if (it.checked && !it.isSelectAll) {
                                    selectedSubsys.add(it.id)
                                }
                            }
                            // At least one subsystem is required; otherwise a toast is shown and
                            // nothing is sent.
                            if (selectedSubsys.isEmpty()) {
                                showToastRes(R.string.select_relate_subsys)
                                return
                            }
                            presenter?.run {
                                val req = UserPermission()
                                val remotePermission = RemotePermission()
                                req.id = userPermission?.id
                                // userType is chosen by the same Operator rule as in the
                                // permission dialog.
                                if (userLevel == UserLevelEnum.Operator) {
                                    req.userType =
                                        if (operatorPermissionCap?.userTypeOpt.isNullOrEmpty()) {
                                            UserLevelEnum.Operator.name

                                        } else {
                                            operatorPermissionCap?.userTypeOpt
                                        }
                                } else {
                                    req.userType = userPermission?.userType
                                }
                                req.userID = userPermission?.userID
                                remotePermission.subsystemList = RemotePermission.SubsystemList()
                                // Only the subsystem list is set on the permission bean. As with
                                // permissions, local users get it in localPermission.
                                remotePermission.subsystemList?.subSystem = ArrayList(selectedSubsys)
                                val operateType = userManageResp?.cloudUserManage?.userOperateType
                                if (operateType == 2) {
                                    req.localPermission = remotePermission
                                } else {
                                    req.remotePermission = remotePermission
                                }
                                val observable = Axiom2HttpUtil.updateUserPermission(
                                    deviceId,
                                    req.id, req
                                )
                                view.showWaitingDialog()
                                // LocalPermissionSubscriber receives the chosen ids, copied into a
                                // list of Number.
                                addSubscribe(
                                    observable,
                                    UserDetailPresenter.LocalPermissionSubscriber(
                                        this, ArrayList<Number>(selectedSubsys), view
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        subsysDialog?.show()
    }

    /**
     * Clears the invalid-keypad-password notice once a local user save succeeds.
     */
    override fun onLocalUserSaved() {
        tv_keypad_pwd_invalid.text = ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result with RESULT_OK reloads all user data, whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            presenter?.loadData()
        }
    }

    companion object
}
