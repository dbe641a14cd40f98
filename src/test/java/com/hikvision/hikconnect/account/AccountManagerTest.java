package com.hikvision.hikconnect.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.account.manager.AccountManagerActivity;
import com.hikvision.hikconnect.sdk.util.MD5Util;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DeviceRemoteManager;
import unnamed.YSNetSDK;

/** The account manager page: the signed-in user's profile, and logging out from it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountManagerTest {

    @Test
    public void profileIsShownAndLogoutEndsTheSession() throws Exception {
        CloudStandInServer server = AccountTestSupport.startCloud();
        server.addAccount("max", MD5Util.md5("Abcd1234"));
        DeviceRemoteManager.login(null, "max", "Abcd1234", null).remote();
        String session = YSNetSDK.getInstance().getSessionId();

        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/account/manager").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        AccountManagerActivity page = Robolectric.buildActivity(AccountManagerActivity.class, started).setup().get();
        assertEquals("max", ((TextView) page.findViewById(R.id.tv_userName_account_value)).getText().toString());

        page.findViewById(R.id.logout_button).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.coreframe_alert_positive).performClick();
        AccountTestSupport.waitUntil(page::isFinishing);
        assertNull(server.accountOfSession(session));
        assertTrue(page.isFinishing());
    }
}
