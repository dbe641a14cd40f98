/*
 * Runs a first start against a server that places the phone in Canada. Loading must start the
 * automatic country pick, which waits for the server's answer. It then shows Canada as the
 * selection with the finish button enabled. Each test starts its own server, and the After hook
 * stops it.
 */
package com.hikvision.hikconnect.account;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.login.LoadingActivity;
import com.hikvision.hikconnect.login.selectcountry.LoginAutoSelectCountryActivity;
import com.hikvision.hikconnect.sdk.data.constant.ServerAddressManager;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The first run's area pick, for a phone the cloud places in a country whose telephone code others
 * share: the country picks the area.
 */
@RunWith(RobolectricTestRunner.class)
public class AreaAutoPickTest {

    private CloudStandInServer server;

    @After
    public void stopCloud() {
        server.stop();
    }

    @Test
    public void sharedTelephoneCodeIsPickedByCountry() throws Exception {
        // The country argument is CA here, where the other tests use GB; the Canada selection the
        // test waits for follows from it.
        server = new CloudStandInServer("CA").start(0);
        System.setProperty(ServerAddressManager.SERVER_PROPERTY, server.getAddress());
        // The reset comes after the property change, the same order AccountTestSupport uses.
        ServerAddressManager.reset(false, true);
        Robolectric.buildActivity(LoadingActivity.class).setup();
        LoginAutoSelectCountryActivity page = StartFlowTest.launch(LoginAutoSelectCountryActivity.class, StartFlowTest.nextStarted());

        TextView picked = page.findViewById(R.id.tv_selected_country);
        // The name appears only after the server answers, so the test waits for it rather than
        // reading it at once.
        StartFlowTest.waitUntil(() -> "Canada".contentEquals(picked.getText()));
        assertTrue(page.findViewById(R.id.btn_finish_select).isEnabled());
    }
}
