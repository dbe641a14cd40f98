/*
 * Builds the first registration page with a mail address passed in its intent, against a new cloud
 * from AccountTestSupport for each test, then types a password and taps the get-code button. In
 * the valid case the test waits for the page to start the code page for a result and checks the
 * RegisterBean it carries. It then feeds RESULT_OK back through the activity's shadow to see the
 * page close. In the short-password case only a toast shows and nothing starts.
 */
package com.hikvision.hikconnect.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.account.register.RegisterAccountActivity;
import com.hikvision.hikconnect.account.register.RegisterVerificationCodeActivity;
import com.hikvision.hikconnect.account.register.base.RegisterBean;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.AccountInfo;

/**
 * Registration's first step: the account and password are checked, the code is sent, and the code
 * page opens; the page closes once the code page reports the registration.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterPageTest {

    private static final String MAIL = "first.step@example.com";

    private CloudStandInServer server;
    private ActivityController<RegisterAccountActivity> controller;
    private RegisterAccountActivity page;

    @Before
    public void setUp() throws Exception {
        // This class has no class rule; each test starts its own cloud here.
        server = AccountTestSupport.startCloud();
        AccountInfo.setAreaId(248);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterAccountActivity.class)
                .putExtra("com.hikvision.hikconnect.EXTRA_ACCOUNT", MAIL);
        // The account extra is read during setup, so the mail field is filled before the test
        // begins.
        controller = Robolectric.buildActivity(RegisterAccountActivity.class, intent).setup();
        page = controller.get();
    }

    private void submit(String password) {
        ((EditText) page.findViewById(R.id.password_et)).setText(password);
        page.findViewById(R.id.get_ver_code_btn).performClick();
    }

    @Test
    public void codeIsSentAndTheCodePageOpens() throws Exception {
        assertEquals(MAIL, ((EditText) page.findViewById(R.id.email_et)).getText().toString());
        submit("Abcd1234");
        ShadowActivity shadow = shadowOf(page);
        // The code page is started only after the server answers, so the test polls with peek,
        // which leaves the entry in place for the get below.
        StartFlowTest.waitUntil(() -> shadow.peekNextStartedActivityForResult() != null);

        ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
        assertEquals(RegisterVerificationCodeActivity.class.getName(), next.intent.getComponent().getClassName());
        RegisterBean bean = next.intent.getParcelableExtra("KEY_REGISTER_BEAN");
        assertEquals(MAIL, bean.getEmail());
        // The bean's verify-code field holds the password typed on this page, not the mailed code.
        assertEquals("Abcd1234", bean.getVerifyCode());
        assertTrue(server.lastCodeSentTo(MAIL) != null);

        // Handing back RESULT_OK for the code page's request is what makes this page finish.
        shadow.receiveResult(next.intent, Activity.RESULT_OK, null);
        assertTrue(page.isFinishing());
    }

    /** A password outside 8 to 16 characters is refused before anything is sent. */
    @Test
    public void shortPasswordIsRefused() {
        submit("Ab1");
        // The refusal toast is the short-password hint formatted with 8, the lower bound of the
        // allowed length.
        assertEquals(page.getString(R.string.password_short_hint_new, 8), ShadowToast.getTextOfLatestToast());
        // No activity was started, so no code request went out.
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
