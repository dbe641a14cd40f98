package com.hikvision.hikconnect.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.account.manager.nikename.ModifyNikeNameActivity;
import com.hikvision.hikconnect.sdk.util.MD5Util;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.DeviceRemoteManager;
import unnamed.UserManager;

/**
 * The nickname page of a logged-in user: 2 to 50 characters, saved on the cloud and in the user
 * info.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NicknameTest {

    private CloudStandInServer server;
    private CloudStandInServer.Account account;
    private ModifyNikeNameActivity page;
    private EditText name;

    @Before
    public void setUp() throws Exception {
        server = AccountTestSupport.startCloud();
        account = server.findAccount("bob") != null ? server.findAccount("bob")
                : server.addAccount("bob", MD5Util.md5("Abcd1234"));
        account.nickname = "bob";
        DeviceRemoteManager.login(null, "bob", "Abcd1234", null).remote();
        page = Robolectric.buildActivity(ModifyNikeNameActivity.class).setup().get();
        name = page.findViewById(R.id.et_nike_name);
    }

    private boolean saveEnabled() {
        return page.findViewById(R.id.title_bar_right_save).isEnabled();
    }

    @Test
    public void nicknameIsSavedOnTheCloud() throws Exception {
        name.setText("Robert");
        page.findViewById(R.id.title_bar_right_save).performClick();
        AccountTestSupport.waitUntil(page::isFinishing);

        assertEquals("Robert", account.nickname);
        assertEquals("Robert", UserManager.getUserInfo().getNikeName());
        assertEquals(page.getString(R.string.kModifySucc), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nameRules() {
        name.setText("R");
        assertFalse(saveEnabled());
        name.setText("Ro");
        assertTrue(saveEnabled());
        // special characters roll the text back to the last accepted one
        name.setText("Ro/b");
        assertEquals("Ro", name.getText().toString());
    }

    @Test
    public void expiredSessionFails() throws Exception {
        UserManager.saveSession("expired", null);
        name.setText("Robert");
        page.findViewById(R.id.title_bar_right_save).performClick();
        AccountTestSupport.waitUntil(() -> page.getString(R.string.kModifyFail).equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(page.isFinishing());
        assertEquals("bob", account.nickname);
    }
}
