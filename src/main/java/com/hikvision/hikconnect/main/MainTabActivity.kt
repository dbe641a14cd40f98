package com.hikvision.hikconnect.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.flow.control.report.PassengerFlowActivity
import com.hikvision.hikconnect.push.v2.HcPushClickHandler
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.arouter.CameraListService
import com.hikvision.hikconnect.sdk.arouter.ConvergencePageService
import com.hikvision.hikconnect.sdk.arouter.MsgService
import com.hikvision.hikconnect.sdk.eventbus.LogoutEvent
import com.hikvision.hikconnect.util.ActivityUtils
import com.hikvision.hikconnect.thermometry.message.ThermometryMessageListActivity
import unnamed.CloudManager
import unnamed.PreferenceKeys
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The home shell: the camera list, the messages, the value-added services and the More page, one
 * tab each. The extra "intent_tab_type" holds the ordinal of the tab to show.
 */
class MainTabActivity : BaseActivity() {

    enum class MainMenu(val tabId: Int) {
        HOME(R.id.main_tab_home),
        MESSAGE(R.id.main_tab_message),
        SERVICE(R.id.main_tab_service),
        MORE(R.id.main_tab_more)
    }

    var currentMenu: MainMenu? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_tab)
        // the account's cloud service decides which cloud rows and records the pages offer
        CloudManager.refreshUserCloudAvailable()
        for (menu in MainMenu.values()) {
            findViewById<TextView>(menu.tabId).setOnClickListener { showTab(menu) }
        }
        showTab(menuOf(intent))
        openNotified(intent)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** The user logged out, or the session ended: the login page, and the tabs end, so the next sign-in opens new ones. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LogoutEvent) {
        ActivityUtils.restartToLogin(this)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (intent.hasExtra(EXTRA_TAB_TYPE)) {
            showTab(menuOf(intent))
        }
        openNotified(intent)
    }

    /**
     * What a tapped notification asked for before the app could show it (HcPushClickHandler): the
     * message it handed on in the NOTIFICATION_* extras, now with a login, or the flow alarms, the
     * temperature alarms or the service tab that it marked.
     */
    private fun openNotified(intent: Intent) {
        intent.getStringExtra("NOTIFICATION_EXT")?.let {
            intent.removeExtra("NOTIFICATION_EXT")
            HcPushClickHandler.handleNotificationInfo(this, intent.getStringExtra("NOTIFICATION_MESSAGE"), it,
                intent.getStringExtra("NOTIFICATION_ID"))
        }
        when {
            PreferenceKeys.gotoPassengerFlowPage.get() == true -> {
                PreferenceKeys.gotoPassengerFlowPage.set(false)
                PassengerFlowActivity.start(this)
            }
            PreferenceKeys.gotoThermometryPage.get() == true -> {
                PreferenceKeys.gotoThermometryPage.set(false)
                startActivity(Intent(this, ThermometryMessageListActivity::class.java))
            }
            PreferenceKeys.gotoServerTab.get() == true -> {
                PreferenceKeys.gotoServerTab.set(false)
                showTab(MainMenu.SERVICE)
            }
        }
    }

    private fun menuOf(intent: Intent?): MainMenu {
        val ordinal = intent?.getIntExtra(EXTRA_TAB_TYPE, MainMenu.HOME.ordinal) ?: MainMenu.HOME.ordinal
        return MainMenu.values().getOrElse(ordinal) { MainMenu.HOME }
    }

    /**
     * Each tab's fragment is made once and kept; switching hides the others.
     */
    fun showTab(menu: MainMenu) {
        if (menu == currentMenu) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        for (other in MainMenu.values()) {
            supportFragmentManager.findFragmentByTag(other.name)?.let { transaction.hide(it) }
            findViewById<TextView>(other.tabId).setTextColor(ContextCompat.getColor(this,
                if (other == menu) R.color.start_tab_text_selected else R.color.start_tab_text))
        }
        val shown = supportFragmentManager.findFragmentByTag(menu.name)
        if (shown != null) {
            transaction.show(shown)
        } else {
            transaction.add(R.id.main_tab_content, createFragment(menu), menu.name)
        }
        transaction.commitNowAllowingStateLoss()
        currentMenu = menu
    }

    private fun createFragment(menu: MainMenu): Fragment = when (menu) {
        MainMenu.HOME -> ARouter.getInstance().navigation(CameraListService::class.java).createFragment()
        MainMenu.MESSAGE -> ARouter.getInstance().navigation(MsgService::class.java).getMsgFragment()
        MainMenu.SERVICE -> ARouter.getInstance().navigation(ConvergencePageService::class.java).createFragment()
        MainMenu.MORE -> MainMoreFragment()
    }

    companion object {
        const val EXTRA_TAB_TYPE = "intent_tab_type"

        /** The home tabs over the pages below them, with what the caller was handed (a notification's message). */
        @JvmStatic
        fun open(activity: Activity, handedOn: Intent) {
            activity.startActivity(Intent(activity, MainTabActivity::class.java).putExtras(handedOn)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
    }
}
