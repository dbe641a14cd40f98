/*
 * Calls reactToAxiom directly against a cloud server and a simulated hub that has three users with
 * different roles. setUp points the server address property at the cloud, resets the address
 * manager, sets up local info and the app context, and opens an SDK session for a new account.
 * tearDown stops the server, clears the hubs and the property, and drops the session. The tests
 * delete one user by name, delete users by a list of roles, ask for an unknown name, and call with
 * the hub offline.
 */
package com.hikvision.hikconnect.alarmhost.arouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.hikvision.hikconnect.sdk.data.constant.ServerAddressManager;
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.Axiom2ReactResponse;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.hikvision.hikconnect.stub.hub.SimulatedHub;
import com.hikvision.hikconnect.stub.hub.SimulatedHubs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppManager;
import unnamed.LocalInfo;
import unnamed.YSNetSDK;

/**
 * The React Native bridge deletes hub users through the cloud's ISAPI pass-through.
 */
@RunWith(RobolectricTestRunner.class)
public class Axiom2ReactServiceImplTest {

    private CloudStandInServer server;
    private SimulatedHub hub;

    @Before
    public void setUp() throws Exception {
        // Started on port 0 for each test; getAddress then reports where the server actually
        // listens.
        server = new CloudStandInServer("GB").start(0);
        // The serial given here is the one every call below names.
        hub = SimulatedHubs.add(new SimulatedHub("Q12345678"));
        hub.addUser("ann", "secret", "Administrator");
        hub.addUser("bob", "secret", "Operator");
        hub.addUser("eve", "secret", "installerAdmin");
        // Set before the reset that follows, and cleared in tearDown so that no later class sees
        // this address.
        System.setProperty(ServerAddressManager.SERVER_PROPERTY, server.getAddress());
        ServerAddressManager.setAreaDomain(null);
        ServerAddressManager.reset(false, true);
        LocalInfo.init(RuntimeEnvironment.getApplication());
        AppManager.getInstance().context = RuntimeEnvironment.getApplication();
        // The session belongs to an account made for this test alone.
        YSNetSDK.INSTANCE.setSession(server.openSession(server.addAccount("owner", "0")));
    }

    @After
    public void tearDown() {
        server.stop();
        SimulatedHubs.clear();
        System.clearProperty(ServerAddressManager.SERVER_PROPERTY);
        YSNetSDK.INSTANCE.setSession(null);
    }

    @Test
    public void deletesUserByName() {
        // Deletion by name: the user name is given, and the role list is left null.
        Axiom2ReactResponse response = new Axiom2ReactServiceImpl().reactToAxiom("Q12345678", "bob", null, null, null);

        // Success comes back as statusCode 1 with resultCode 0, and only the named user is
        // removed.
        assertEquals(1, response.statusCode);
        assertEquals(0, response.resultCode);
        assertNull(hub.user("bob"));
        assertNotNull(hub.user("ann"));
    }

    @Test
    public void batchDeletionThatAllSucceededCountsAsSuccess() {
        Axiom2ReactResponse response = new Axiom2ReactServiceImpl()
                .reactToAxiom("Q12345678", null, new String[]{"Operator", "installerAdmin"}, null, null);

        assertEquals(1, response.statusCode);
        assertEquals("allSuccess", response.subStatusCode);
        assertNull(hub.user("bob"));
        assertNull(hub.user("eve"));
    }

    @Test
    public void unknownUserIsNotDeleted() {
        Axiom2ReactResponse response = new Axiom2ReactServiceImpl().reactToAxiom("Q12345678", "zed", null, null, null);

        assertEquals(0, response.statusCode);
        // An unknown name gives statusCode 0 and passes on the hub's not-found error code.
        assertEquals(SimulatedHub.DEVICE_NOT_FOUND, response.errorCode);
    }

    @Test
    public void offlineHubFailsWithoutDeleting() {
        // The hub stays registered but offline, so the call reaches no hub.
        hub.setOnline(false);

        Axiom2ReactResponse response = new Axiom2ReactServiceImpl().reactToAxiom("Q12345678", "bob", null, null, null);

        // resultCode -1 together with statusCode 0, and "bob" is still on the hub.
        assertEquals(-1, response.resultCode);
        assertEquals(0, response.statusCode);
        assertNotNull(hub.user("bob"));
    }
}
