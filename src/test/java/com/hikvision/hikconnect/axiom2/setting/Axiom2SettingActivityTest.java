package com.hikvision.hikconnect.axiom2.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.axiom2.HubTestSupport;
import com.hikvision.hikconnect.axiom2.main.Axiom2MainActivity;
import com.hikvision.hikconnect.axiom2.setting.usermanage.user.UserListActivity;
import com.hikvision.hikconnect.devicesetting.deviceupgrade.UpgradeOneDeviceActivity;
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.ys.devicemgr.DeviceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The hub's settings menu, from the hub's row on the home list: it offers what the user's level on
 * the hub grants, and each line opens its screen; the upgrade line is lit by the version the cloud
 * offers the hub.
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
        // The Administrator gets the add button on the main screen, and the Operator test expects
        // it to be absent.
        assertNotNull(main.findViewById(R.id.iv_add));
        Axiom2SettingActivity settings = HubTestSupport.openSettings(main);

        // a hub in no site's care: its authorization offered, not given
        assertNotNull(HubTestSupport.rowWithText(settings, settings.getString(R.string.device_upgrade)));
        View trust = HubTestSupport.rowWithText(settings, settings.getString(R.string.device_setting_authorize_services));
        // With no site's trust, the authorization line's subtitle is anything but the authorized
        // text.
        assertNotEquals(settings.getString(R.string.device_setting_status_authorize),
                ((TextView) trust.findViewById(R.id.tv_setting_subtitle)).getText().toString());
        // notifications, event video and restart: their screens' tests start from these lines
        HubTestSupport.rowWithText(settings, settings.getString(R.string.axiom_user)).performClick();
        // The users line is checked by the class that the started intent targets, without building
        // the user list.
        assertEquals(UserListActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hubInAnInstallersCareOffersItsAuthorizationNotAnUpgrade() throws Exception {
        // The trust names site-1, which the authorization page later receives as its siteId extra.
        support.server.convergence.trustDevice("Q24242424", "site-1");
        support.addToAccount("Home hub");
        Axiom2SettingActivity settings = HubTestSupport.openSettings(support.openFromRow("Administrator"));
        TextView line = settings.findViewById(R.id.tv_line_status);
        // The line status reading online marks the menu as loaded before its lines are checked.
        HubTestSupport.waitFor(() -> settings.getString(R.string.axiom2_line_status_online).contentEquals(line.getText()));

        View trust = HubTestSupport.rowWithText(settings, settings.getString(R.string.device_setting_authorize_services));
        assertEquals(settings.getString(R.string.device_setting_status_authorize),
                ((TextView) trust.findViewById(R.id.tv_setting_subtitle)).getText().toString());
        // With a site's trust the upgrade line is left out of the menu.
        assertNull(HubTestSupport.rowWithText(settings, settings.getString(R.string.device_upgrade)));
        assertEquals(settings.getString(R.string.axiom2_line_status_online), line.getText().toString());

        // the installer's permissions on the hub, as the device settings open them
        trust.performClick();
        // Tapping the authorization line starts a page with entry installerPermissionDetail and
        // the trusting site's id.
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals("installerPermissionDetail", page.getStringExtra("entry"));
        assertEquals("site-1", page.getStringExtra("siteId"));
    }

    @Test
    public void offeredVersionLightsTheUpgradeLineWhichStartsTheUpgrade() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        support.addToAccount("Home hub");
        CloudStandInServer.Device record = support.server.devicesOf(support.account).get(0);
        // The hub's record reports V2.0.0 and the cloud offers V2.1.0, so the offer is newer than
        // what the hub runs.
        record.info.put("version", "V2.0.0");
        support.server.upgrades.offer(record, "V2.1.0", "Fixes");
        // the home list's refresh brings the hub's upgrade state
        DeviceManager.getListLoader().restart();
        HubTestSupport.waitFor(() -> {
            DeviceInfoExt hub = DeviceManager.getDevice("Q24242424").local();
            return hub.getStatusExtInfo() != null && hub.getStatusExtInfo().getUpgradeAvailable() == 1;
        });
        Axiom2SettingActivity settings = HubTestSupport.openSettings(support.openFromRow("Administrator"));

        View upgrade = HubTestSupport.rowWithText(settings, settings.getString(R.string.device_upgrade));
        // An alpha of exactly 1, with a delta of 0, means the line is drawn fully opaque, which is
        // its lit state.
        assertEquals(1f, upgrade.getAlpha(), 0f);
        upgrade.performClick();
        UpgradeOneDeviceActivity page = HubTestSupport.next(settings, UpgradeOneDeviceActivity.class);
        TextView newest = page.findViewById(R.id.device_newest_version_tv);
        HubTestSupport.waitFor(() -> "V2.1.0".contentEquals(newest.getText()));
        assertEquals("V2.1.0", newest.getText().toString());
        page.findViewById(R.id.one_key_upgrade_btn).performClick();
        // The flow goes on through the alert's negative button, and the wait below shows that the
        // hub then took the order.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // the hub took the order: it ends on the new version
        HubTestSupport.waitFor(() -> Integer.valueOf(2).equals(record.status.get("upgradeStatus")));
        assertEquals(2, record.status.get("upgradeStatus"));
    }

    @Test
    public void operatorIsOfferedNoConfiguration() throws Exception {
        Axiom2MainActivity main = support.openFromRow("Operator");
        HubTestSupport.viewWithText(main, "Area 1");
        // An Operator gets no add button on the main screen.
        assertNull(main.findViewById(R.id.iv_add));

        Axiom2SettingActivity settings = HubTestSupport.openSettings(main);
        assertNotNull(HubTestSupport.rowWithText(settings, settings.getString(R.string.axiom_user)));
        // For an Operator the card and restart lines are absent, while the users line stays.
        assertNull(HubTestSupport.rowWithText(settings, settings.getString(R.string.card)));
        assertNull(HubTestSupport.rowWithText(settings, settings.getString(R.string.restart_device)));
    }
}
