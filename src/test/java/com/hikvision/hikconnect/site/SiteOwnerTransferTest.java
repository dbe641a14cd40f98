package com.hikvision.hikconnect.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.convergence.ConvergenceTest;
import com.hikvision.hikconnect.reactnative.bridge.HcConvergedCloudBizModule;
import com.hikvision.hikconnect.site.activity.SiteOwnerTransferActivity;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.videogo.ezhybridnativesdk.EZReactActivity;
import com.videogo.ezhybridnativesdk.EZReactContextManager;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The site request page, opened with the service message's intent (nothing in the app opens it):
 * an owner transfer's answer reaches the cloud; a trust request takes the account's other devices
 * that the managed-device page chose.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteOwnerTransferTest {
    @ClassRule
    public static final TestRule CLOUD = StartFlowTest.cloud();

    /** The page of the first (newest) service message, with the intent that the services tab gives its detail. */
    public static SiteOwnerTransferActivity openRequest(Map<String, Object> message) throws Exception {
        message.put("groupId", "site-" + message.get("id"));
        message.put("ownerAccount", "installer@shop.example");
        Intent detail = ConvergenceTest.openNewestMessage();
        return StartFlowTest.launch(SiteOwnerTransferActivity.class,
                detail.setClass(RuntimeEnvironment.getApplication(), SiteOwnerTransferActivity.class));
    }

    /**
     * A device that the managed-device page chose with no policy of its own keeps the trust
     * request from being authorized: the page says so and nothing is sent.
     */
    @Test
    public void aChosenDeviceWithoutPolicyIsNotAuthorized() throws Exception {
        CloudStandInServer server = StartFlowTest.server;
        Map<String, Object> message = server.convergence.addMessage(server.findAccount(StartFlowTest.EMAIL), 2, "Installer Ltd", "ak8");
        SiteOwnerTransferActivity page = openRequest(message);
        page.findViewById(R.id.site_manage_other_device).performClick();
        Intent chooser = StartFlowTest.nextStarted();
        assertEquals("SelectTrustDeviceList", chooser.getStringExtra("entry"));
        StartFlowTest.launch(EZReactActivity.class, chooser);
        // the page's script hands back its choice
        ((HcConvergedCloudBizModule) EZReactContextManager.getNativeModule("ConvergedCloudBridge"))
                .onSelectDevicePermission("[{\"deviceSerial\":\"D0000008\",\"deviceName\":\"Back office\"}]");

        page.findViewById(R.id.agreementCb).performClick();
        page.findViewById(R.id.agreeTv).performClick();
        assertEquals(page.getString(R.string.site_device_policy_not_selected), ShadowToast.getTextOfLatestToast());
        assertNull(message.get("acceptance"));
    }

    @Test
    public void anOwnerTransferIsAcceptedFromItsPage() throws Exception {
        CloudStandInServer server = StartFlowTest.server;
        Map<String, Object> message = server.convergence.addMessage(server.findAccount(StartFlowTest.EMAIL), 3, "Installer Ltd", "ak3");
        SiteOwnerTransferActivity page = openRequest(message);
        assertEquals("Installer Ltd", ((TextView) page.findViewById(R.id.developerUserNameTv)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.originatorTv)).getText().toString().endsWith(": installer@shop.example"));

        page.findViewById(R.id.agreeTv).performClick();
        StartFlowTest.waitUntil(() -> "true".equals(message.get("acceptance")));
        StartFlowTest.waitUntil(page::isFinishing);
        assertEquals(1, message.get("consumed"));
    }

    @Test
    public void anOwnerTransferIsRefusedFromItsPage() throws Exception {
        CloudStandInServer server = StartFlowTest.server;
        Map<String, Object> message = server.convergence.addMessage(server.findAccount(StartFlowTest.EMAIL), 3, "Installer Ltd", "ak4");
        SiteOwnerTransferActivity page = openRequest(message);

        page.findViewById(R.id.rejectTv).performClick();
        StartFlowTest.waitUntil(() -> "false".equals(message.get("acceptance")));
        StartFlowTest.waitUntil(page::isFinishing);
    }
}
