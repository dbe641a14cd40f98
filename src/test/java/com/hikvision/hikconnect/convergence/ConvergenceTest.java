package com.hikvision.hikconnect.convergence;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.flow.control.group.view.FlowGroupListActivity;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        StartFlowTest.waitUntil(() -> main.findViewById(R.id.view_device_to_be_management).getVisibility() == View.GONE);
        StartFlowTest.waitUntil(() -> "Head office".contentEquals(accessControl.getText()));
        StartFlowTest.waitUntil(() -> flow.getVisibility() == View.VISIBLE);
        assertEquals("1", unread.getText().toString());
        // no device of the account has temperature screening open
        assertEquals(View.GONE, main.findViewById(R.id.view_temperature_entrance).getVisibility());

        flow.findViewById(R.id.card_view_convergence_service_function).performClick();
        assertEquals(FlowGroupListActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
