/*
 * Loads and shows the details of one user of an Axiom2 device, and saves or deletes that user.
 * loadData builds a list of HTTP observables, merges them, and onNext stores each response in a
 * field picked by its runtime type. Only after every request finishes does onComplete join those
 * stored responses: it finds the user's permission entry, builds permission items for the user
 * level, and pushes user info, remote controllers, cards, permissions and subsystems to the view.
 * Capability responses are cached in Axiom2CacheManager per deviceId, so later loads skip those
 * requests. The nested subscribers refresh subsystems or permissions, or close the screen after a
 * delete, once other calls succeed.
 */
package com.hikvision.hikconnect.axiom2.setting.usermanage.user

import android.app.Activity
import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.axiom2.arouter.Axiom2Service
import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.base.BasePresenter
import com.hikvision.hikconnect.axiom2.constant.CardTypeEnum
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.CardListResp
import com.hikvision.hikconnect.axiom2.http.bean.CloudUserManageCapResp
import com.hikvision.hikconnect.axiom2.http.bean.CloudUserManageListResp
import com.hikvision.hikconnect.axiom2.http.bean.CloudUserManageReq
import com.hikvision.hikconnect.axiom2.http.bean.CloudUserManageResp
import com.hikvision.hikconnect.axiom2.http.bean.GetUsersByTypeReq
import com.hikvision.hikconnect.axiom2.http.bean.RemoteCtrlListResp
import com.hikvision.hikconnect.axiom2.http.bean.RemotePermission
import com.hikvision.hikconnect.axiom2.http.bean.UserPermission
import com.hikvision.hikconnect.axiom2.http.bean.UserPermissionCapResp
import com.hikvision.hikconnect.axiom2.http.bean.UserPermissionListResp
import com.hikvision.hikconnect.axiom2.http.bean.constant.UserLevelEnum
import com.hikvision.hikconnect.axiom2.http.bean.constant.UserPermissionEnum.ALARM_OUTPUT_UPLOAD
import com.hikvision.hikconnect.axiom2.http.bean.constant.UserPermissionEnum.ARM
import com.hikvision.hikconnect.axiom2.http.bean.constant.UserPermissionEnum.DISARM
import com.hikvision.hikconnect.axiom2.http.bean.constant.UserPermissionEnum.LOG_STATE_CHECK
import com.hikvision.hikconnect.axiom2.http.bean.constant.UserPermissionEnum.PARAM_CONFIG
import com.hikvision.hikconnect.axiom2.http.bean.constant.UserPermissionEnum.ZONE_BY_PASS
import com.hikvision.hikconnect.axiom2.http.bean.constant.UserPermissionEnum.operateOutputs
import com.hikvision.hikconnect.axiom2.setting.usermanage.model.Axiom2UserPermissionInfo

import io.reactivex.Observable

import com.hikvision.hikconnect.R as AppResources
import unnamed.Axiom2CacheManager
import unnamed.Axiom2DataManager
import unnamed.BaseContract
import unnamed.DisplayUserInfo

/**
 * userId may be null at construction; a CloudUserManageListResp fills it in during loading.
 * cardEnabled set to true skips the card and remote controller requests, and subclasses can extend
 * the request list through createRequests and handleOtherResponse.
 */
open class UserDetailPresenter(
        val view: UserDetailContract.View,
        val context: Context,
        val userLevel: UserLevelEnum,
        private val loginLevel: UserLevelEnum,
        protected val userName: String,
        protected var userId: Int?,
        private val cardEnabled: Boolean
) : BasePresenter(view), UserDetailContract.Presenter {

    /**
     * Read once at construction. Every request and cache key in this presenter uses this value.
     */
    val deviceId = Axiom2DataManager.getInstance().deviceId
    /**
     * Filled either straight from a CloudUserManageResp or by matching userName in a list
     * response. The display work in onComplete reads the user from here.
     */
    internal var userManageResp: CloudUserManageResp ? = null

    /**
     * Entry from the permission list whose userID matches userId; updateRemotePermissions splits
     * it into the remote and local parts below.
     */
    internal var userPermission: UserPermission ? = null
    protected var remotePermission: RemotePermission ? = null
    protected var localPermission: RemotePermission ? = null

    /**
     * These raw list responses are only kept until onComplete joins them with the user's own
     * entries.
     */
    private var userPermissionListResp: UserPermissionListResp?= null
    private var cardListResp: CardListResp?= null
    private var remoteCtrlListResp: RemoteCtrlListResp?= null

    /**
     * Used for both Administrator and Installer. It takes remotePermissionCap when present and
     * falls back to remotePermission.
     */
    private var adminPermissionCap: UserPermissionCapResp.RemotePermissionCap?= null
    /**
     * Operator remote capability, resolved with the same remotePermissionCap-then-remotePermission
     * fallback as the admin one.
     */
    internal var operatorPermissionCap: UserPermissionCapResp.RemotePermissionCap?= null
    /**
     * Full operator capability response, which also carries the local and single keypad caps. Only
     * Operator users get it set.
     */
    private var userPermissionCap: UserPermissionCapResp ?= null

    /**
     * Seeded from the cache at construction. When it is non-null the capability request is
     * skipped, and it supplies the password length ranges.
     */
    private var userManageCap: CloudUserManageCapResp.CloudUserManage ?= Axiom2CacheManager.getInstance().getCloudUserManage(deviceId)

    /**
     * updatePasswordRange treats 2 as keypad and 3 as duress; any other value shows no range.
     */
    private var passwordType : Int ?= null

    /**
     * Display lists are cleared before each rebuild, so a second load replaces entries instead of
     * duplicating them.
     */
    internal val remoteCtrlItems = arrayListOf<DisplayUserInfo.RemoteCtrlCardInfo>()
    internal val cardItems = arrayListOf<DisplayUserInfo.RemoteCtrlCardInfo>()
    internal val subsystemItems = arrayListOf<DisplayUserInfo.SysInfo>()
    internal val permissionItems = mutableListOf<Axiom2UserPermissionInfo>()

    /**
     * When true, every permission item is built non-editable, whatever the capabilities say.
     */
    private val isReadOnly = Axiom2DataManager.getInstance().isReadOnly

    internal val permissionSelection = arrayListOf<Axiom2UserPermissionInfo>()

    /**
     * The order matters. addManageRequests reads cached capabilities into fields before the
     * subscription starts, so onComplete can use them even when no capability request is sent.
     */
    fun loadData() {
        val requests = createRequests()
        addManageRequests(requests)

        subscribeRequests(requests)
    }

    /**
     * The default set fetches the user by name (mode "userName") plus the full permission list for
     * the device.
     */
    open fun createRequests():ArrayList<Observable<Any>> {
        val requests = ArrayList<Observable<Any>>()

        val req = GetUsersByTypeReq()
        req.getUserInfoByType = GetUsersByTypeReq.GetUserInfoByType()
        req.getUserInfoByType?.mode = "userName"
        req.getUserInfoByType?.userNameMode = GetUsersByTypeReq.UserNameMode()
        req.getUserInfoByType?.userNameMode?.userName = userName
        // Each observable is cast to Observable<Any> so that responses of different types can
        // share one merged stream.
        requests.add(Axiom2HttpUtil.getUsersByType(deviceId, req) as Observable<Any>)
        requests.add(Axiom2HttpUtil.getUserPermissionList(deviceId) as Observable<Any>)

        return requests
    }

    /**
     * merge emits responses in arrival order, not request order, so onNext only stores data and
     * all joining waits for onComplete. If any source fails, onError runs instead and onComplete
     * does not.
     */
    private fun subscribeRequests(requests: java.util.ArrayList<Observable<Any>>) {
        view.showWaitingDialog()
        subscribe(Observable.merge(requests), object : Axiom2Subscriber<Any>(view) {
            override fun onNext(data: Any) {
                if (data is CloudUserManageResp) {
                    userManageResp = data
                } else if (data is CloudUserManageListResp) {
                    // Picks the first entry whose name equals userName. userId is then taken from
                    // it, replacing the constructor value, or becomes null when no entry matches.
                    userManageResp = data.list?.firstOrNull {
                        it.cloudUserManage?.userName == userName
                    }

                    userId = userManageResp?.cloudUserManage?.id
                } else if (data is CloudUserManageCapResp) {
                    userManageCap = data.cloudUserManage
                    // The cache is written so that the next presenter for this device skips the
                    // request.
                    Axiom2CacheManager.getInstance().setCloudUserManage(deviceId, userManageCap)
                } else if (data is UserPermissionListResp) {
                    userPermissionListResp = data
                } else if (data is CardListResp) {
                    cardListResp = data
                } else if (data is UserPermissionCapResp) {
                    // The response is written to the cache and read back, so the fields hold
                    // whatever the cache returns for this device.
                    if(userLevel == UserLevelEnum.Operator) {
                        Axiom2CacheManager.getInstance().setOperatorUserPermissionCap(deviceId, data)
                        userPermissionCap = Axiom2CacheManager.getInstance().getOperatorUserPermissionCap(deviceId)
                        operatorPermissionCap = userPermissionCap?.remotePermissionCap?: userPermissionCap?.remotePermission
                    } else {
                        Axiom2CacheManager.getInstance().setAdminUserPermissionCap(deviceId, data)
                        adminPermissionCap = Axiom2CacheManager.getInstance().getAdminUserPermissionCap(deviceId)?.let { it.remotePermissionCap ?: it.remotePermission }

                    }
                } else if (data is RemoteCtrlListResp) {
                    remoteCtrlListResp = data
                } else {
                    // Any type not matched above, such as responses from requests added by a
                    // subclass, goes to the hook.
                    handleOtherResponse(data)
                }
            }

            override fun onComplete() {
                super.onComplete()
                view.dismissWaitingDialog()

                // This must run before buildPermissionItems, because the checked states read
                // remotePermission and localPermission.
                updateRemotePermissions()
                buildPermissionItems()

                var displayUserInfo : DisplayUserInfo ?= null

                // Turns the checked items into their label strings. For example, if only ARM and
                // DISARM are checked, the user info gets two labels.
                val permissions = permissionItems.filter {
                    it.checked
                }.map {
                    context.getString(it.permission!!.resId)
                }.toMutableList()

                // When fields are absent, userOperateType defaults to 3, and keypadPwdInvalid and
                // singleKeypad default to false.
                userManageResp?.cloudUserManage.let {
                    displayUserInfo = DisplayUserInfo(userId!!, it!!.userName!!, it.phoneNum, it.emailAddress,
                            UserLevelEnum.getUserLevel(it.userLevel!!), permissions, userOperateType = it.userOperateType ?:3,
                            keypadPwdInvalid = it.invalidkeypadPassword ?: false, singleKeypad = it.singleKeypadEnable ?: false,
                            nickName = it.userNickName)
                    view.showUserInfo(displayUserInfo!!)

                    // For single keypad users the remote controller and card sections are skipped,
                    // and the view is never asked to show them.
                    if (!(it.singleKeypadEnable ?: false)) {
                        //init remote controller
                        remoteCtrlItems.clear()
                        it.remoteCtrlList?.forEach { rc ->
                            val rcInfo = remoteCtrlListResp?.list?.firstOrNull {
                                it.RemoteCtrl.id == rc.remoteCtrl?.id
                            }
                            val remoteCtrl = DisplayUserInfo.RemoteCtrlCardInfo(rc.remoteCtrl?.id!!, rc.remoteCtrl?.name, rcInfo?.RemoteCtrl?.seq, null)
                            remoteCtrlItems.add(remoteCtrl)
                        }
                        view.showRemoteCtrlList(remoteCtrlItems)

                        //init eAccess card
                        cardItems.clear()
                        it.CardList?.forEach { card ->
                            val cardInfo = cardListResp?.list?.firstOrNull {
                                it.Card.id == card.card?.id
                            }
                            // The card type comes from the matched device-wide card entry,
                            // converted by enum name with valueOf.
                            val cardType = CardTypeEnum.valueOf(cardInfo?.Card?.cardType!!)
                            val item = DisplayUserInfo.RemoteCtrlCardInfo(card.card?.id!!, card.card?.name, cardInfo?.Card?.seq, cardType)
                            cardItems.add(item)
                        }
                        view.showCardList(cardItems)
                    }

                    //init permission
                    view.showPermissionList(permissionItems)

                    //init subsystem
                    subsystemItems.clear()
                    // Operate type 2 takes subsystems from the local permission; every other type
                    // uses the remote one.
                    val permission = if(it.userOperateType == 2) localPermission else remotePermission
                    permission?.subsystemList?.subSystem?.forEach {subsystemId ->
                        val subsystemName = Axiom2DataManager.getInstance().subsysCacheItems?.firstOrNull {
                            it?.id == subsystemId
                        }?.name

                        val currentItem = DisplayUserInfo.SysInfo(subsystemId.toInt(), subsystemName)
                        subsystemItems.add(currentItem)
                    }

                    // Only Operator users get a subsystem list. The capability passed along
                    // follows the same local or remote split as the permission items.
                    if(userLevel == UserLevelEnum.Operator) {
                        if(it.userOperateType == 2) {
                            view.showSubsystemList(subsystemItems, userPermissionCap?.localPermissionCap)
                        } else {
                            view.showSubsystemList(subsystemItems, userPermissionCap?.remotePermissionCap?: userPermissionCap?.remotePermission)
                        }
                    }
                }

            }

            // The dialog is dismissed before the base class handles the error.
            override fun onError(t: Throwable?) {
                view.dismissWaitingDialog()
                super.onError(t)
            }
        })
    }


    /**
     * This matches on userId, which may have just been set in onNext from the list response. Both
     * permissions stay null when no entry matches.
     */
    open fun updateRemotePermissions() {
        userPermission = userPermissionListResp?.list?.firstOrNull {
            it.userID == userId
        }
        remotePermission = userPermission?.remotePermission
        localPermission = userPermission?.localPermission
    }

    /**
     * Each item is built from the permission enum, its label, a checked state taken from the
     * current permission, and an editable flag. Users of any other level get an empty list.
     */
    private fun buildPermissionItems() {
        permissionItems.clear()

        when (userLevel) {
            UserLevelEnum.Operator -> {
                // For an Operator with operate type 2, items come from the local permission. Only
                // items whose capability flag is true appear, using the single keypad cap or the
                // local cap.
                if(userManageResp?.cloudUserManage?.userOperateType == 2) {
                    val singleKeypadEnable = userManageResp?.cloudUserManage?.singleKeypadEnable ?: false
                    // Example: single keypad is enabled and singleKeypadCap has only
                    // subSysOrZoneArm true. The list then holds just ARM, checked when
                    // localPermission.subSysOrZoneArm is true.
                    val permissionCap = if(singleKeypadEnable == true) {
                        userPermissionCap?.singleKeypadCap
                    } else {
                        userPermissionCap?.localPermissionCap
                    }

                    if(permissionCap?.subSysOrZoneArm == true) {
                        val armItem = Axiom2UserPermissionInfo(ARM,
                                context.getString(ARM.resId),
                                localPermission?.subSysOrZoneArm == true,
                            !isReadOnly && permissionCap.subSysOrZoneArm == true)
                        permissionItems.add(armItem)
                    }

                    if(permissionCap?.subSysOrZoneDisarm == true) {
                        val disarmItem = Axiom2UserPermissionInfo(DISARM,
                                context.getString(DISARM.resId),
                                localPermission?.subSysOrZoneDisarm == true,
                            !isReadOnly && permissionCap.subSysOrZoneDisarm == true)
                        permissionItems.add(disarmItem)
                    }

                    if(permissionCap?.operateOutput == true) {
                        val operateOutputItem = Axiom2UserPermissionInfo(operateOutputs,
                                context.getString(operateOutputs.resId),
                                localPermission?.operateOutput == true,
                            !isReadOnly && permissionCap.operateOutput == true)
                        permissionItems.add(operateOutputItem)
                    }
                } else {
                    // For other Operator types, log/state check, zone bypass, arm and disarm are
                    // always listed. Alarm output and operate output appear only when
                    // operatorPermissionCap allows them, and every item is editable only when its
                    // cap flag is true.
                    val logOrState = Axiom2UserPermissionInfo(LOG_STATE_CHECK,
                            context.getString(LOG_STATE_CHECK.resId),
                            remotePermission?.logOrStateCheck == true,
                        !isReadOnly && operatorPermissionCap?.logOrStateCheck == true)
                    permissionItems.add(logOrState)

                    if (operatorPermissionCap?.alarmOutOrUpload == true) {
                        val alarmOutOrUpload = Axiom2UserPermissionInfo(
                                ALARM_OUTPUT_UPLOAD,
                                context.getString(ALARM_OUTPUT_UPLOAD.resId),
                                remotePermission?.alarmOutOrUpload == true,
                            !isReadOnly && operatorPermissionCap?.alarmOutOrUpload == true)
                        permissionItems.add(alarmOutOrUpload)
                    }

                    val zoneBypass = Axiom2UserPermissionInfo(ZONE_BY_PASS,
                            context.getString(ZONE_BY_PASS.resId),
                            remotePermission?.zoneBypass == true,
                        !isReadOnly && operatorPermissionCap?.zoneBypass == true)
                    permissionItems.add(zoneBypass)

                    val arm = Axiom2UserPermissionInfo(ARM,
                            context.getString(ARM.resId),
                            remotePermission?.subSysOrZoneArm == true,
                            !isReadOnly && operatorPermissionCap?.subSysOrZoneArm == true)
                    permissionItems.add(arm)

                    val disarm = Axiom2UserPermissionInfo(DISARM,
                            context.getString(DISARM.resId),
                            remotePermission?.subSysOrZoneDisarm == true,
                        !isReadOnly && operatorPermissionCap?.subSysOrZoneDisarm == true)
                    permissionItems.add(disarm)

                    if (operatorPermissionCap?.operateOutput == true) {
                        val operateOutput = Axiom2UserPermissionInfo(operateOutputs,
                                context.getString(operateOutputs.resId),
                                remotePermission?.operateOutput == true,
                            !isReadOnly && operatorPermissionCap?.operateOutput == true)
                        permissionItems.add(operateOutput)
                    }
                }
            }

            // Administrator items follow the same pattern with adminPermissionCap and add
            // parameter configuration.
            UserLevelEnum.Administrator -> {
                val logOrState = Axiom2UserPermissionInfo(LOG_STATE_CHECK,
                        context.getString(LOG_STATE_CHECK.resId),
                        remotePermission?.logOrStateCheck == true,
                    !isReadOnly && adminPermissionCap?.logOrStateCheck == true)
                permissionItems.add(logOrState)

                if(adminPermissionCap?.alarmOutOrUpload == true) {
                    val alarmOutOrUpload = Axiom2UserPermissionInfo(
                            ALARM_OUTPUT_UPLOAD,
                            context.getString(ALARM_OUTPUT_UPLOAD.resId),
                            remotePermission?.alarmOutOrUpload == true,
                        !isReadOnly && adminPermissionCap?.alarmOutOrUpload == true)
                    permissionItems.add(alarmOutOrUpload)
                }

                val zoneBypass = Axiom2UserPermissionInfo(ZONE_BY_PASS,
                        context.getString(ZONE_BY_PASS.resId),
                        remotePermission?.zoneBypass == true,
                    !isReadOnly && adminPermissionCap?.zoneBypass == true)
                permissionItems.add(zoneBypass)

                val arm = Axiom2UserPermissionInfo(ARM,
                        context.getString(ARM.resId),
                        remotePermission?.subSysOrZoneArm == true,
                    !isReadOnly && adminPermissionCap?.subSysOrZoneArm == true)
                permissionItems.add(arm)

                val disarm = Axiom2UserPermissionInfo(DISARM,
                        context.getString(DISARM.resId),
                        remotePermission?.subSysOrZoneDisarm == true,
                    !isReadOnly && adminPermissionCap?.subSysOrZoneDisarm == true)
                permissionItems.add(disarm)

                val paramConfig = Axiom2UserPermissionInfo(PARAM_CONFIG,
                        context.getString(PARAM_CONFIG.resId),
                        remotePermission?.parameterConfig == true,
                    !isReadOnly && adminPermissionCap?.parameterConfig == true)
                permissionItems.add(paramConfig)

                if(adminPermissionCap?.operateOutput == true) {
                    val operateOutput = Axiom2UserPermissionInfo(operateOutputs,
                            context.getString(operateOutputs.resId),
                            remotePermission?.operateOutput == true,
                        !isReadOnly && adminPermissionCap?.operateOutput == true)
                    permissionItems.add(operateOutput)
                }
            }

            // Installer items are editable whenever the screen is not read-only, whatever the
            // capabilities say. The two optional items are still gated by adminPermissionCap.
            UserLevelEnum.Installer -> {
                val logOrState = Axiom2UserPermissionInfo(LOG_STATE_CHECK,
                        context.getString(LOG_STATE_CHECK.resId),
                        remotePermission?.logOrStateCheck == true,
                    !isReadOnly)
                permissionItems.add(logOrState)

                if(adminPermissionCap?.alarmOutOrUpload == true) {
                    val alarmOutOrUpload = Axiom2UserPermissionInfo(
                            ALARM_OUTPUT_UPLOAD,
                            context.getString(ALARM_OUTPUT_UPLOAD.resId),
                            remotePermission?.alarmOutOrUpload == true,
                        !isReadOnly)
                    permissionItems.add(alarmOutOrUpload)
                }

                val zoneBypass = Axiom2UserPermissionInfo(ZONE_BY_PASS,
                        context.getString(ZONE_BY_PASS.resId),
                        remotePermission?.zoneBypass == true,
                    !isReadOnly)
                permissionItems.add(zoneBypass)

                val paramConfig = Axiom2UserPermissionInfo(PARAM_CONFIG,
                        context.getString(PARAM_CONFIG.resId),
                        remotePermission?.parameterConfig == true,
                    !isReadOnly)
                permissionItems.add(paramConfig)

                val arm = Axiom2UserPermissionInfo(ARM,
                        context.getString(ARM.resId),
                        remotePermission?.subSysOrZoneArm == true,
                    !isReadOnly)
                permissionItems.add(arm)

                val disarm = Axiom2UserPermissionInfo(DISARM,
                        context.getString(DISARM.resId),
                        remotePermission?.subSysOrZoneDisarm == true,
                    !isReadOnly)
                permissionItems.add(disarm)

                if(adminPermissionCap?.operateOutput == true) {
                    val operateOutput = Axiom2UserPermissionInfo(operateOutputs,
                            context.getString(operateOutputs.resId),
                            remotePermission?.operateOutput == true,
                        !isReadOnly)
                    permissionItems.add(operateOutput)
                }
            }

            else -> {
            }
        }

    }

    /**
     * Capability requests are added only on a cache miss. On a cache hit the fields are set here
     * directly, because no response will arrive to set them.
     */
    private fun addManageRequests(requests: java.util.ArrayList<Observable<Any>>) {
        if(!cardEnabled) {
            //remote controller and card
            requests.add(Axiom2HttpUtil.getAllCard(deviceId) as Observable<Any>)
            requests.add(Axiom2HttpUtil.getAllRemoteCtrlConfig(deviceId) as Observable<Any>)
        }

        //user manage capability
        userManageCap ?: requests.add(Axiom2HttpUtil.getCloudUserManageCap(deviceId) as Observable<Any>)

        if(userLevel == UserLevelEnum.Operator) {
            userPermissionCap = Axiom2CacheManager.getInstance().getOperatorUserPermissionCap(deviceId)

            if (userPermissionCap == null) {
                requests.add(Axiom2HttpUtil.getOperatorUserPermissionCap(deviceId) as Observable<Any>)
            } else {
                operatorPermissionCap = userPermissionCap?.remotePermissionCap ?: userPermissionCap?.remotePermission
            }
        } else {
            adminPermissionCap = Axiom2CacheManager.getInstance().getAdminUserPermissionCap(deviceId)?.let { it.remotePermissionCap ?: it.remotePermission }

            if(adminPermissionCap == null) {
                requests.add(Axiom2HttpUtil.getAdminUserPermissionCap(deviceId) as Observable<Any>)
            }
        }
    }

    // Hook for responses not handled above
    open fun handleOtherResponse(data: Any) {

    }

    /**
     * On success it rebuilds the subsystem list from the given ids and ignores the response
     * payload. Ids arrive as Number and are converted with toInt.
     */
    class LocalPermissionSubscriber(private val presenter: UserDetailPresenter,
                                    private val list: ArrayList<Number>,
                                    view: BaseContract.View) : Axiom2Subscriber<Any>(view) {

        /**
         * onFinish dismisses the waiting dialog whether the call succeeded or failed.
         */
        override fun onFinish() {
            super.onFinish()
            presenter.view.dismissWaitingDialog()
        }

        override fun onNext(data: Any) {
            presenter.subsystemItems.clear()
            list.forEach {
                val subsystemId = it.toInt()
                val subsystemName = Axiom2DataManager.getInstance().subsysCacheItems?.firstOrNull {
                    it?.id == subsystemId
                }?.name

                val currentItem = DisplayUserInfo.SysInfo(subsystemId, subsystemName)
                presenter.subsystemItems.add(currentItem)
            }

            // Same Operator-only rule as onComplete. The non-local case uses
            // operatorPermissionCap, which has already been resolved.
            if(presenter.userLevel == UserLevelEnum.Operator) {
                if (presenter.userManageResp?.cloudUserManage?.userOperateType == 2) {
                    presenter.view.showSubsystemList(presenter.subsystemItems, presenter.userPermissionCap?.localPermissionCap)
                } else {
                    presenter.view.showSubsystemList(presenter.subsystemItems, presenter.operatorPermissionCap)
                }
            }
        }
    }

    /**
     * Final, so subclasses cannot override it. It stores the type and immediately pushes the
     * matching length range to the view.
     */
    final override fun setPasswordType(passwordType: Int) {
        this.passwordType = passwordType
        updatePasswordRange()
    }

    /**
     * The defaults of 4 and 6 apply when there is no capability or no matching password entry.
     * Example: type 2 with keypadPassword min 4 and max 8 shows (4, 8), while type 3 without a
     * duress entry shows (4, 6).
     */
    private fun updatePasswordRange() {
        var min = 4
        var max = 6

        when(passwordType) {
            2 -> {
                userManageCap?.keypadPassword?.let {
                    min = it.min
                    max = it.max
                }

                view.showKeypadPasswordRange(min, max)
            }

            3 -> {
                userManageCap?.duressPassword?.let {
                    min = it.min
                    max = it.max
                }

                view.showDuressPasswordRange(min, max)
            }
        }
    }

    /**
     * Needs a non-null userId, taken from the constructor or from the list response during
     * loading. Operate type 2 calls onLocalUserSaved before the save toast.
     */
    fun saveUser(cloudUserManageReq: CloudUserManageReq, operateType: Int) {
        val request = Axiom2HttpUtil.setCloudUser(deviceId, userId!!, cloudUserManageReq)
        view.showWaitingDialog()
        subscribe(request, object: Axiom2Subscriber<Any>(view) {
            override fun onFinish() {
                super.onFinish()
                view.dismissWaitingDialog()
            }

            override fun onNext(data: Any) {
                if(operateType == 2) {
                    view.onLocalUserSaved()
                }

                view.showToast(AppResources.string.save_success)
            }
        })
    }

    /**
     * A delete can end with the screen closing as RESULT_OK from either callback. On error,
     * Axiom2Service, fetched through ARouter, decides from the throwable whether the user counts
     * as deleted. Both paths need presenter.context to be an Activity.
     */
    class DeleteUserSubscriber(private val presenter: UserDetailPresenter,
                               view: BaseContract.View): Axiom2Subscriber<Any>(view) {
        override fun onError(t: Throwable?) {
            presenter.view.dismissWaitingDialog()

            // If the service returns true, the error is treated as a successful delete and the
            // base error handling is skipped.
            if(ARouter.getInstance().navigation(Axiom2Service::class.java).deleteCloudUser(t)) {
                presenter.view.showToast(AppResources.string.delete_success)

                (presenter.context as Activity).setResult(Activity.RESULT_OK)
                (presenter.context as Activity).finish()
                return
            }

            super.onError(t)
        }

        override fun onNext(data: Any) {
            presenter.view.dismissWaitingDialog()

            presenter.view.showToast(AppResources.string.delete_success)

            (presenter.context as Activity).setResult(Activity.RESULT_OK)
            (presenter.context as Activity).finish()
        }
    }

    /**
     * On success it replaces permissionItems with the given list and clears permissionSelection;
     * the response payload is not read.
     */
    class PermissionListSubscriber(private val presenter: UserDetailPresenter,
                                   private val list: ArrayList<Axiom2UserPermissionInfo>,
                                   view: BaseContract.View) : Axiom2Subscriber<Any>(view) {

        /**
         * onFinish dismisses the waiting dialog for both success and failure.
         */
        override fun onFinish() {
            super.onFinish()
            presenter.view.dismissWaitingDialog()
        }

        override fun onNext(data: Any) {
            presenter.permissionItems.clear()
            presenter.permissionSelection.clear()
            presenter.permissionItems.addAll(list)

            presenter.view.showPermissionList(presenter.permissionItems)
        }
    }

}
