package com.hikvision.hikconnect.player;

import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.account;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.server;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ez.stream.EZStreamClientManager;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.account.login.LoginActivity;
import com.hikvision.hikconnect.account.manager.AccountManagerActivity;
import com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;
import com.ys.devicemgr.data.datasource.DeviceRepository;
import com.ys.ezplayer.common.StreamClientManager;
import com.ys.ezplayer.data.datasource.GlobalRepository;
import com.ys.ezplayer.param.model.PlayP2pConfigInfo;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The player hears of the app's sign-in and Log out: a sign-in from the login page has it fetch
 * its P2P settings from the cloud and preconnect the user's camera; Log out stops the preconnect
 * and forgets the stored devices.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerSignInTest {

    /** Before the app starts, as on a phone: the player asks the cloud that the app starts with. */
    @BeforeClass
    public static void startCloud() throws Exception {
        DeviceSettingTestSupport.startServer();
    }

    @After
    public void stop() {
        DeviceSettingTestSupport.stopCloud();
    }

    @Test
    public void signInFetchesP2pSettingsAndLogOutStopsThePreconnects() throws Exception {
        SimulatedDevices.add(new SimulatedDevice("C30000061", "192.0.2.61", 8000));
        // a camera that the cloud says can be preconnected over P2P
        server.addDevice(account, "C30000061", "Porch", 1).info.put("supportExt", "{\"support_pre_p2p\":\"1\"}");
        MainTabActivity home = DeviceSettingTestSupport.launch();

        waitUntil(() -> server.playTokens.p2pTickets.containsKey(account.userId));
        List<String> tickets = server.playTokens.p2pTickets.get(account.userId);
        waitUntil(() -> {
            PlayP2pConfigInfo stored = GlobalRepository.getP2pConfigInfo().local();
            return stored != null && tickets.get(tickets.size() - 1).equals(stored.getTicket());
        });
        EZStreamClientManager streams = StreamClientManager.getInstance().getEzStreamClientManager();
        DeviceSettingTestSupport.loadDevice("C30000061");
        waitUntil(() -> streams.preconnectOf("C30000061") != EZStreamClientManager.CLIENT_NONE);

        home.findViewById(R.id.more_account).performClick();
        AccountManagerActivity page = StartFlowTest.launch(AccountManagerActivity.class, StartFlowTest.nextStarted());
        page.findViewById(R.id.logout_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.coreframe_alert_positive).performClick();
        waitUntil(() -> streams.preconnectOf("C30000061") == EZStreamClientManager.CLIENT_NONE);
        assertEquals(LoginActivity.class.getName(), StartFlowTest.nextStarted().getComponent().getClassName());
        // the next account's sign-in finds none of this account's devices to preconnect
        assertTrue(DeviceRepository.getDeviceInfos().local().isEmpty());
    }
}
