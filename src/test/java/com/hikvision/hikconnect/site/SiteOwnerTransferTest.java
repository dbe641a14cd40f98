package com.hikvision.hikconnect.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.convergence.ConvergenceTest;
import com.hikvision.hikconnect.site.activity.SiteOwnerTransferActivity;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * The site request page, opened with the service message's intent (nothing in the app opens it):
 * an owner transfer's answer reaches the cloud.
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
