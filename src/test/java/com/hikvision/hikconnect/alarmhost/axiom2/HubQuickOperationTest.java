/*
 * Opens the hub card's two dialog routes, verify and operate, inside a DeviceMaintainActivity
 * against a SimulatedHub that has serial SERIAL, and checks what reaches the hub and what the user
 * is told. Each dialog is built by ARouter from its route and extras, shown on the host's fragment
 * manager, and then awaited. The operate dialog is awaited until a toast appears, and the verify
 * dialog until its view exists. Operate tests read area arming states off the hub. Verify tests
 * check which fields show or that the dialog dismissed itself with a toast.
 */
package com.hikvision.hikconnect.alarmhost.axiom2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.axiom2.HubTestSupport;
import com.hikvision.hikconnect.axiom2.setting.projectmaintain.DeviceMaintainActivity;
import com.hikvision.hikconnect.stub.hub.SimulatedHub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A hub's card in the device list: its user is verified on the hub (route /alarmHost/verify), and
 * its areas are armed, disarmed or cleared at once (route /alarmHost/axiom2Operate).
 */
@RunWith(RobolectricTestRunner.class)
public class HubQuickOperationTest {

    /**
     * Given both to HubTestSupport and as each dialog's device id extra, so the dialogs address
     * the simulated hub.
     */
    private static final String SERIAL = "Q99887766";
    private HubTestSupport support;
    private DeviceMaintainActivity host;

    @Before
    public void setUp() throws Exception {
        support = new HubTestSupport(SERIAL);
        // Serves as the host for its fragment manager, on which each dialog is shown.
        host = Robolectric.buildActivity(DeviceMaintainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /**
     * Shows the operate dialog for a mode and returns once it has shown a toast, its sign of being
     * done; the toast is reset first so that one from an earlier call isn't taken for it. In these
     * tests mode 2 arms away and mode 1 disarms.
     */
    private DialogFragment operate(int mode) throws InterruptedException {
        DialogFragment dialog = (DialogFragment) ARouter.getInstance().build("/alarmHost/axiom2Operate")
                .withString("device_id_key", SERIAL).withInt("operate_mode_key", mode).navigation();
        ShadowToast.reset();
        dialog.show(host.getSupportFragmentManager(), "operate");
        HubTestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        return dialog;
    }

    @Test
    public void armAwayArmsTheAreasInUse() throws Exception {
        DialogFragment dialog = operate(2);

        // Areas 1 and 2 arm while area 3 stays disarmed, so only the areas the hub has in use are
        // armed.
        assertEquals("away", support.hub.areaArming(1));
        assertEquals("away", support.hub.areaArming(2));
        assertEquals("disarm", support.hub.areaArming(3));
        assertEquals(host.getString(R.string.axiom2_away_armed), ShadowToast.getTextOfLatestToast());
        // The dialog dismisses itself after operating.
        assertFalse(dialog.isAdded());

        // A second call with mode 1 disarms area 1 again through the same route.
        operate(1);
        assertEquals("disarm", support.hub.areaArming(1));
    }

    @Test
    public void offlineHubIsNotOperated() throws Exception {
        // With the hub offline nothing is changed: area 1 keeps disarm and the toast says the
        // device is not online.
        support.hub.setOnline(false);
        operate(2);

        assertEquals("disarm", support.hub.areaArming(1));
        assertEquals(host.getString(R.string.the_device_not_online), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds the verify dialog for an action type, marked online, and returns once its view
     * exists, since the tests look up fields in it.
     */
    private DialogFragment verify(int action) throws InterruptedException {
        DialogFragment dialog = (DialogFragment) ARouter.getInstance().build("/alarmHost/verify")
                .withString("com.hikvision.hikconnect.EXTRA_DEVICE_ID", SERIAL)
                .withInt("com.hikvision.hikconnect.EXTRA_ACTION_TYPE", action)
                .withBoolean("com.hikvision.hikconnectEXTRA_IS_ONLINE", true).navigation();
        dialog.show(host.getSupportFragmentManager(), "verify");
        HubTestSupport.waitFor(() -> dialog.getView() != null);
        return dialog;
    }

    @Test
    public void otherHubPasswordIsAskedFor() throws Exception {
        // A hub user whose password the dialog must ask for, so the password field and the confirm
        // button turn visible.
        support.hub.addUser("owner", "hub-password", "Administrator");
        DialogFragment dialog = verify(1);
        View password = dialog.requireView().findViewById(R.id.verify_password);
        HubTestSupport.waitFor(() -> password.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, password.getVisibility());
        assertEquals(View.VISIBLE, dialog.requireView().findViewById(R.id.verify_confirm).getVisibility());
    }

    @Test
    public void accountWithoutHubUserIsTurnedAway() throws Exception {
        // No user is added to the hub, so the dialog closes itself and toasts that the user does
        // not exist.
        DialogFragment dialog = verify(1);
        HubTestSupport.waitFor(() -> !dialog.isAdded());

        assertFalse(dialog.isAdded());
        assertEquals(host.getString(R.string.user_not_exist), ShadowToast.getTextOfLatestToast());
    }
}
