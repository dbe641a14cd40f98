package com.hikvision.hikconnect.convergence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.entrance.main.attend.AttendanceStatisticsActivity;
import com.hikvision.hikconnect.convergence.page.detail.ResetDevPwdActivity;
import com.hikvision.hikconnect.convergence.page.detail.SaasAttendanceDetailActivity;
import com.hikvision.hikconnect.convergence.page.detail.SaasMsgDetailActivity;
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshRecyclerView;
import com.hikvision.hikconnect.msg.page.service.ServiceMessageTabActivity;
import com.hikvision.hikconnect.flow.control.group.view.FlowGroupListActivity;
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshBase;
import com.hikvision.hikconnect.sdk.arouter.ConvergencePageService;
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.ExpPolicyEntity;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import unnamed.PreferenceKeys;

/** The services tab of a logged-in account: the entries of the SaaS services its country and account have. */
@RunWith(RobolectricTestRunner.class)
public class ConvergenceTest {
    @ClassRule
    public static final TestRule CLOUD = StartFlowTest.cloud();

    @Test
    public void servicesTabShowsTheAccountsSaasEntries() throws Exception {
        CloudStandInServer server = StartFlowTest.server;
        CloudStandInServer.Account account = server.findAccount(StartFlowTest.EMAIL);
        server.convergence.setCountryAbilities(248, 11, 13, 35);
        server.flow.addGroup(account, "G1", "Front door", "S1", "Shop", 50);
        server.attendance.addSystem(account, "A1").name = "Head office";
        server.convergence.addMessage(account, 1, "Installer Ltd", "ak1");

        MainTabActivity main = StartFlowTest.logInToTab(MainTabActivity.MainMenu.SERVICE);
        View flow = main.findViewById(R.id.view_flow_entrance);
        TextView accessControl = main.findViewById(R.id.tv_access_control_name);
        TextView unread = main.findViewById(R.id.view_service_message).findViewById(R.id.tv_convergence_service_function_red_point);
        StartFlowTest.waitUntil(() -> unread.getVisibility() == View.VISIBLE);
        View waiting = main.findViewById(R.id.view_device_to_be_management);
        StartFlowTest.waitUntil(() -> waiting.getVisibility() == View.GONE);
        StartFlowTest.waitUntil(() -> "Head office".contentEquals(accessControl.getText()));
        StartFlowTest.waitUntil(() -> flow.getVisibility() == View.VISIBLE);
        assertEquals("1", unread.getText().toString());
        // no device of the account has temperature screening open
        assertEquals(View.GONE, main.findViewById(R.id.view_temperature_entrance).getVisibility());

        flow.findViewById(R.id.card_view_convergence_service_function).performClick();
        assertEquals(FlowGroupListActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // a site comes to wait for the account's trust: back on the tab, its entry shows and opens its page
        server.convergence.addUntrustedGroup(account, "site-9", "Corner shop");
        main.findViewById(MainTabActivity.MainMenu.HOME.getTabId()).performClick();
        main.findViewById(MainTabActivity.MainMenu.SERVICE.getTabId()).performClick();
        StartFlowTest.waitUntil(() -> waiting.getVisibility() == View.VISIBLE);
        waiting.findViewById(R.id.card_view_convergence_service_function).performClick();
        assertEquals("WaitingTrustDevicesManagement",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("entry"));
    }

    /**
     * An attendance invitation's "check details" opens the attendance pages once the cloud gives the
     * account the services tab, which the app asks on a pull of the home device list.
     */
    @Test
    public void attendanceInvitationOpensTheAttendancePagesForAnAccountWithTheServicesTab() throws Exception {
        CloudStandInServer server = StartFlowTest.server;
        CloudStandInServer.Account account = server.findAccount(StartFlowTest.EMAIL);
        server.attendance.addSystem(account, "A1").name = "Head office";
        server.convergence.showServiceTab(account);

        MainTabActivity main = StartFlowTest.logInToTab(MainTabActivity.MainMenu.HOME);
        StartFlowTest.waitUntil(() -> main.findViewById(R.id.cameralist_elv) != null);
        ((PullToRefreshBase<?>) main.findViewById(R.id.cameralist_elv)).setRefreshing(true);
        StartFlowTest.waitUntil(() -> Boolean.TRUE.equals(PreferenceKeys.convergenceServiceTabOpen.get()));

        dropStarted();
        // as the service messages open an invitation
        ARouter.getInstance().navigation(ConvergencePageService.class).openAttendanceDetail(main, "Head office", "Installer Ltd");
        SaasAttendanceDetailActivity invitation = StartFlowTest.launch(SaasAttendanceDetailActivity.class, StartFlowTest.nextStarted());
        invitation.findViewById(R.id.saas_check_attendance_details_btn).performClick();
        assertEquals(AttendanceStatisticsActivity.class.getName(), StartFlowTest.nextStarted().getComponent().getClassName());
    }

    /** A site transfer request, opened from the service messages of the tab, is refused in the cloud. */
    @Test
    public void aSiteTransferRequestIsRefusedFromItsDetail() throws Exception {
        CloudStandInServer server = StartFlowTest.server;
        Map<String, Object> message = server.convergence.addMessage(server.findAccount(StartFlowTest.EMAIL), 1, "Installer Ltd", "ak2");
        SaasMsgDetailActivity detail = openTheMessage();

        detail.findViewById(R.id.rejectTv).performClick();
        StartFlowTest.waitUntil(() -> "false".equals(message.get("acceptance")));
        // the refusal's last call marks the message consumed; the test ends after it, not during it
        StartFlowTest.waitUntil(() -> Integer.valueOf(1).equals(message.get("consumed")));
    }

    /**
     * An installer's delivery of a site, accepted from its service message: the site's devices
     * become the account's, the page polls the site until the installer's trust request for them
     * comes, shows it, and the policies the user keeps selected are granted in the cloud.
     */
    @Test
    public void anAcceptedDeliveryTurnsIntoTheSitesTrustRequest() throws Exception {
        CloudStandInServer server = StartFlowTest.server;
        server.convergence.addSiteDevice("site-7", "D0000007", "Shop door", ExpPolicyEntity.POLICY_PREVIEW, ExpPolicyEntity.POLICY_REPLAY);
        Map<String, Object> delivery = server.convergence.addMessage(server.findAccount(StartFlowTest.EMAIL), 1, "Installer Ltd", "ak7");
        delivery.put("groupId", "site-7");
        SaasMsgDetailActivity detail = openTheMessage();

        detail.findViewById(R.id.agreeTv).performClick();
        TextView label = detail.findViewById(R.id.device_list_label);
        StartFlowTest.waitUntil(() -> detail.getString(R.string.saas_detail_permission_and_period).contentEquals(label.getText()));
        assertEquals("true", delivery.get("acceptance"));
        RecyclerView devices = detail.findViewById(R.id.site_device_recyclerview);
        devices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        devices.layout(0, 0, 1080, 1920);
        View row = devices.getChildAt(0);
        assertEquals("Shop door", ((TextView) row.findViewById(R.id.tv_device_name)).getText().toString());
        // playback is not granted
        row.findViewById(R.id.playbackCb).performClick();
        detail.findViewById(R.id.agreeTv).performClick();
        StartFlowTest.waitUntil(() -> server.convergence.grants("site-7").containsKey("D0000007"));
        assertEquals(Collections.singletonList(ExpPolicyEntity.POLICY_PREVIEW), server.convergence.grants("site-7").get("D0000007"));
    }

    /**
     * An installer's trust request for a device of the account, opened from the service messages:
     * its policies open ticked, so the select-all button offers to cancel them all; Agree grants them.
     */
    @Test
    public void aTrustRequestIsAgreedFromItsDetail() throws Exception {
        CloudStandInServer server = StartFlowTest.server;
        CloudStandInServer.Account account = server.findAccount(StartFlowTest.EMAIL);
        server.addDevice(account, "D0000010", "Till", 1);
        Map<String, Object> message = server.convergence.addMessage(account, 2, "Installer Ltd", "ak10");
        message.put("groupId", "site-10");
        Map<String, Object> device = new java.util.LinkedHashMap<>();
        device.put("deviceSerial", "D0000010");
        device.put("expPolicy", Collections.singletonList(Collections.singletonMap("type", ExpPolicyEntity.POLICY_PREVIEW)));
        ((List<Object>) message.get("devices")).add(device);
        SaasMsgDetailActivity detail = openTheMessage();
        TextView selectAll = detail.findViewById(R.id.all_permission_selected_button);
        StartFlowTest.waitUntil(() -> selectAll.getVisibility() == View.VISIBLE);
        assertEquals(detail.getString(R.string.cancel_all), selectAll.getText().toString());

        detail.findViewById(R.id.agreeTv).performClick();
        StartFlowTest.waitUntil(() -> server.convergence.grants("site-10").containsKey("D0000010"));
        assertEquals(Collections.singletonList(ExpPolicyEntity.POLICY_PREVIEW), server.convergence.grants("site-10").get("D0000010"));
    }

    /** An owner transfer, opened from the service messages, is accepted from its detail. */
    @Test
    public void anOwnerTransferIsAcceptedFromItsDetail() throws Exception {
        CloudStandInServer server = StartFlowTest.server;
        Map<String, Object> message = server.convergence.addMessage(server.findAccount(StartFlowTest.EMAIL), 3, "Installer Ltd", "ak3");
        message.put("groupId", "site-3");
        message.put("ownerAccount", "installer@shop.example");
        SaasMsgDetailActivity detail = openTheMessage();
        assertEquals(detail.getString(R.string.saas_msg_header_device_transfer, "installer@shop.example"),
                ((TextView) detail.findViewById(R.id.saas_msg_header_permission_statement)).getText().toString());

        detail.findViewById(R.id.agreeTv).performClick();
        StartFlowTest.waitUntil(detail::isFinishing);
        assertEquals("true", message.get("acceptance"));
    }

    /**
     * An installer's request to reset a device's password, opened from the service messages: the
     * reset page takes only a password of 8 to 16 characters of two kinds or more, which then
     * becomes the device's, and the request is consumed.
     */
    @Test
    public void aRequestedDevicePasswordResetReachesTheDevice() throws Exception {
        CloudStandInServer server = StartFlowTest.server;
        CloudStandInServer.Account account = server.findAccount(StartFlowTest.EMAIL);
        server.addDevice(account, "R0000012", "Back door", 1);
        SimulatedDevice device = SimulatedDevices.add(new SimulatedDevice("R0000012", "192.0.2.50", 8000).addUser("admin", "Old#pass1"));
        Map<String, Object> message = server.convergence.addMessage(account, 12, "Installer Ltd", "ak5");
        ((List<Object>) message.get("devices")).add(Collections.singletonMap("deviceSerial", "R0000012"));
        SaasMsgDetailActivity detail = openTheMessage();

        detail.findViewById(R.id.reset_pwd_tv).performClick();
        ResetDevPwdActivity reset = StartFlowTest.launch(ResetDevPwdActivity.class, StartFlowTest.nextStarted());
        EditText password = reset.findViewById(R.id.reset_password_et);
        password.setText("abcdefgh");
        reset.findViewById(R.id.reset_pwd_btn).performClick();
        assertEquals(reset.getString(R.string.hc_add_device_activating_password_tip), ShadowToast.getTextOfLatestToast());
        password.setText("Abcd1234");
        reset.findViewById(R.id.reset_pwd_btn).performClick();
        StartFlowTest.waitUntil(() -> Integer.valueOf(1).equals(message.get("consumed")));
        assertEquals("Abcd1234", device.password("admin"));
        assertEquals("true", message.get("acceptance"));
        assertTrue(reset.isFinishing());
    }

    /** The detail of the newest service message, opened from the services tab. */
    private static SaasMsgDetailActivity openTheMessage() throws Exception {
        return StartFlowTest.launch(SaasMsgDetailActivity.class, openNewestMessage());
    }

    /** Logs in on the services tab and taps its newest service message: the page that it starts. */
    public static Intent openNewestMessage() throws Exception {
        MainTabActivity main = StartFlowTest.logInToTab(MainTabActivity.MainMenu.SERVICE);
        dropStarted();
        main.findViewById(R.id.view_service_message).findViewById(R.id.card_view_convergence_service_function).performClick();
        ServiceMessageTabActivity tab = StartFlowTest.launch(ServiceMessageTabActivity.class, StartFlowTest.nextStarted());
        RecyclerView list = ((PullToRefreshRecyclerView) tab.findViewById(R.id.system_message_lv)).getRefreshableView();
        StartFlowTest.waitUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.message_item_container_layout).performClick();
        return shadowOf(tab).getNextStartedActivity();
    }

    /** Drops the screens that the launch itself started (tips, guides). */
    private static void dropStarted() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
    }

    /** The sample page opens by its route. */
    @Test
    public void samplePageOpensByItsRoute() throws Exception {
        StartFlowTest.logInToTab(MainTabActivity.MainMenu.SERVICE);
        dropStarted();
        ARouter.getInstance().build("/sample/sampleActivity").navigation();
        assertEquals(ConvergenceActivity.class.getName(), StartFlowTest.nextStarted().getComponent().getClassName());
    }
}
