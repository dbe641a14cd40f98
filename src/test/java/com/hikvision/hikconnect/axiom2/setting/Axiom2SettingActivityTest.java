package com.hikvision.hikconnect.axiom2.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.axiom2.HubTestSupport;
import com.hikvision.hikconnect.axiom2.main.Axiom2MainActivity;
import com.hikvision.hikconnect.axiom2.setting.usermanage.user.UserListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The hub's settings menu, from the hub's row on the home list: it offers what the user's level on
 * the hub grants, and each line opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Axiom2SettingActivityTest {

    private HubTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new HubTestSupport("Q24242424");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void administratorsUsersLineOpensTheUsers() throws Exception {
        Axiom2MainActivity main = support.openFromRow("Administrator");
        HubTestSupport.viewWithText(main, "Area 1");
        assertNotNull(main.findViewById(R.id.iv_add));
        Axiom2SettingActivity settings = HubTestSupport.openSettings(main);

        // a hub in no site's care: its authorization offered, not given
        assertNotNull(HubTestSupport.rowWithText(settings, settings.getString(R.string.device_upgrade)));
        View trust = HubTestSupport.rowWithText(settings, settings.getString(R.string.device_setting_authorize_services));
        assertNotEquals(settings.getString(R.string.device_setting_status_authorize),
                ((TextView) trust.findViewById(R.id.tv_setting_subtitle)).getText().toString());
        // notifications, event video and restart: their screens' tests start from these lines
        HubTestSupport.rowWithText(settings, settings.getString(R.string.axiom_user)).performClick();
        assertEquals(UserListActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hubInAnInstallersCareOffersItsAuthorizationNotAnUpgrade() throws Exception {
        support.server.convergence.trustDevice("Q24242424", "site-1");
        support.addToAccount("Home hub");
        Axiom2SettingActivity settings = HubTestSupport.openSettings(support.openFromRow("Administrator"));
        TextView line = settings.findViewById(R.id.tv_line_status);
        HubTestSupport.waitFor(() -> settings.getString(R.string.axiom2_line_status_online).contentEquals(line.getText()));

        View trust = HubTestSupport.rowWithText(settings, settings.getString(R.string.device_setting_authorize_services));
        assertEquals(settings.getString(R.string.device_setting_status_authorize),
                ((TextView) trust.findViewById(R.id.tv_setting_subtitle)).getText().toString());
        assertNull(HubTestSupport.rowWithText(settings, settings.getString(R.string.device_upgrade)));
        assertEquals(settings.getString(R.string.axiom2_line_status_online), line.getText().toString());
    }

    @Test
    public void operatorIsOfferedNoConfiguration() throws Exception {
        Axiom2MainActivity main = support.openFromRow("Operator");
        HubTestSupport.viewWithText(main, "Area 1");
        assertNull(main.findViewById(R.id.iv_add));

        Axiom2SettingActivity settings = HubTestSupport.openSettings(main);
        assertNotNull(HubTestSupport.rowWithText(settings, settings.getString(R.string.axiom_user)));
        assertNull(HubTestSupport.rowWithText(settings, settings.getString(R.string.card)));
        assertNull(HubTestSupport.rowWithText(settings, settings.getString(R.string.restart_device)));
    }
}
