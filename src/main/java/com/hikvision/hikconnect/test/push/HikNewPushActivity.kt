/*
 * Test screen listing push platforms, showing whether a push client is registered plus three
 * registration flags, and letting the user pick or reset the platform. pushMap is filled at
 * construction and onCreate copies its keys into addressList for the ListView. Row taps and the
 * reset button both lead to showPushTypeDialog, whose confirm listeners read pushMap back through
 * the companion accessors.
 */
package com.hikvision.hikconnect.test.push

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.push.api.IPushClientManager
import com.hikvision.hikconnect.push.bean.PushType
import com.hikvision.hikconnect.sdk.app.BaseActivity
import unnamed.PushTokenHelper
import unnamed.DialogUtil

/**
 * @brief 新的push修改测试界面
 */
class HikNewPushActivity: BaseActivity() {
    private val tag by lazy{"NewPushActivity"}
    /**
     * Maps each list label to its PushType; these labels are the only names the switch listener
     * can resolve.
     */
    private val pushMap by lazy{HashMap<String, PushType>()}
    private val addressList by lazy{ArrayList<String>()}
    private lateinit var addressAdapter: ArrayAdapter<String>

    /**
     * Runs at construction, before onCreate, so the keys exist when the list is built.
     */
    init{
        pushMap["长连接推送"] = PushType.LongLink
        pushMap["FCM 推送"] = PushType.Fcm
        pushMap["HuaWei 推送"] = PushType.Huawei
    }
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hik_test_new_push_activity)
        // HashMap iteration order is unspecified, so rows need not appear in the order they were
        // added.
        addressList.addAll(pushMap.keys)
        addressAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,addressList)
        findViewById<ListView>(R.id.address_list).adapter = addressAdapter
        //判断是否有pushClient
        val pushClientManager = ARouter.getInstance().navigation(IPushClientManager::class.java)
        // The label only reports whether ARouter returned a manager; the manager is not used
        // further.
        if (pushClientManager == null){
            findViewById<TextView>(R.id.tv_push_type_label).text = "Push还未注册"
        }
        else{
            findViewById<TextView>(R.id.tv_push_type_label).text = "使用旧Push类型"
        }
        val RegistrararResult = findViewById<TextView>(R.id.tv_push_result)
        // Snapshot taken once in onCreate; it is not refreshed after a switch or reset.
        var netText = "fcm注册结果：" + PushTokenHelper.isRegistered() + " , 长连接注册结果：" + PushTokenHelper.isPushEnabled() + " , huawei注册结果：" + PushTokenHelper.isConnected()
        RegistrararResult.text = netText
        findViewById<Button>(R.id.btn_reset).setOnClickListener(ResetClickListener(this))
        findViewById<ListView>(R.id.address_list).onItemClickListener = AddressItemClickListener(this)
    }

    companion object{
        /**
         * @brief 绘制选择框
         * @param typeName 所选的push类型
         */
        fun showPushTypeDialog(activity: HikNewPushActivity, typeName: String?) {
            // Null (from the reset button) or empty selects the reset dialog; list labels are
            // never empty, so row taps reach the switch branch.
            if (typeName.isNullOrEmpty()) {
                //选择的为重置Push平台
                DialogUtil.show(AlertDialog.Builder(activity)
                    .setTitle("重置")
                    .setMessage("确认重置Push注册平台吗？\n重置成功后将重启应用")
                    .setNegativeButton("取消", CancelResetClickListener)
                    .setPositiveButton("确定", ConfirmResetClickListener))
            } else {
                //选择了确定的Push注册平台
                DialogUtil.show(AlertDialog.Builder(activity)
                    .setTitle("切换Push注册平台")
                    .setMessage("切换至：${typeName} 吗？\n切换成功后将重启应用")
                    .setNegativeButton("取消", CancelSwitchClickListener)
                    .setPositiveButton("确定", ConfirmSwitchClickListener(activity, typeName)))
            }
        }
        /**
         * Companion accessors let the listener classes reach the activity's private collections.
         */
        fun getPushMap(activity: HikNewPushActivity) = activity.pushMap

        fun getAddressList(activity: HikNewPushActivity) = activity.addressList
    }
}
