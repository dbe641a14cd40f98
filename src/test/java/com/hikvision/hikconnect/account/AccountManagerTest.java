/*
 * Logs in through the shared flow, opens the account manager from the More tab, and checks that
 * the shown user name matches the server's account. It then logs out through the confirm dialog.
 * The session id is read right after login, so the server's session table can be checked before
 * and after. Logging out must end that session on the server, finish the page and start the login
 * page.
 */
package com.hikvision.hikconnect.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.TextView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.account.login.LoginActivity;
import com.hikvision.hikconnect.account.manager.AccountManagerActivity;
import com.hikvision.hikconnect.main.MainTabActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.YSNetSDK;

/** The account manager page, opened from the More tab: the signed-in user's profile, and logging out from it to the login page. */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {
    @ClassRule
    public static final TestRule CLOUD = StartFlowTest.cloud();

    @Test
    public void profileIsShownAndLogoutEndsTheSession() throws Exception {
        MainTabActivity main = StartFlowTest.logInToTab(MainTabActivity.MainMenu.MORE);
        // Read while the SDK still holds it; the server is later asked about this same id.
        String session = YSNetSDK.getInstance().getSessionId();
        assertNotNull(StartFlowTest.server.accountOfSession(session));
        main.findViewById(R.id.more_account).performClick();
        AccountManagerActivity page = StartFlowTest.launch(AccountManagerActivity.class, StartFlowTest.nextStarted());
        assertEquals(StartFlowTest.server.findAccount(StartFlowTest.EMAIL).username,
                ((TextView) page.findViewById(R.id.tv_userName_account_value)).getText().toString());

        page.findViewById(R.id.logout_button).performClick();
        // The logout button only opens a confirm dialog; the logout proceeds once its positive
        // button is clicked.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.coreframe_alert_positive).performClick();
        StartFlowTest.waitUntil(page::isFinishing);
        // The session no longer maps to an account on the server.
        assertNull(StartFlowTest.server.accountOfSession(session));
        // the home tabs hand over to the login page
        assertEquals(LoginActivity.class.getName(), StartFlowTest.nextStarted().getComponent().getClassName());
    }
}
