/*
 * Drives a relay module's rename from the hub's main screen down to the hub. One output module is
 * added to a simulated hub. Its row opens the status page, the title bar's right button opens the
 * settings list, and tapping the name opens a dialog whose confirm sends the new name. Both the
 * hub's module record and its output record are checked, since the rename is expected to reach
 * both.
 */
package com.hikvision.hikconnect.axiom2.extdev.extset;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.axiom2.HubTestSupport;
import com.hikvision.hikconnect.axiom2.external.ExternalDeviceActivity;
import com.hikvision.hikconnect.axiom2.main.Axiom2MainActivity;
import com.hikvision.hikconnect.stub.hub.SimulatedHub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A relay module's settings, from its row on the hub's main screen: renaming it renames the
 * module on the hub, which the hub's device list shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtDevSettingListActivityTest {

    private HubTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new HubTestSupport("Q52525252");
        support.hub.addDevice(SimulatedHub.OUTPUT_MODULES, 1, "Garage relay", "DS-PM1-O1H-WE");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void renamingTheModuleRenamesItOnTheHub() throws Exception {
        Axiom2MainActivity main = support.openMainScreen();
        HubTestSupport.waitFor(() -> HubTestSupport.rowWithText(main, "Garage relay") != null);
        HubTestSupport.rowWithText(main, "Garage relay").performClick();
        ExternalDeviceActivity page = HubTestSupport.next(main, ExternalDeviceActivity.class);
        page.findViewById(R.id.title_bar_right_save).performClick();
        ExtDevSettingListActivity settings = HubTestSupport.next(page, ExtDevSettingListActivity.class);
        // The row titled by relate_subsys shows that the list has loaded from the hub before its
        // name row is tapped.
        HubTestSupport.waitFor(() -> HubTestSupport.viewWithText(settings, settings.getString(R.string.relate_subsys)) != null);

        HubTestSupport.viewWithText(settings, "Garage relay").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The name field is the dialog's first EditText, and its confirm button is found by its
        // label text rather than by an id.
        EditText name = HubTestSupport.first(dialog.getWindow().getDecorView(), EditText.class);
        name.setText("Side gate");
        HubTestSupport.find(dialog.getWindow().getDecorView(), settings.getString(R.string.hc_public_confirm)).performClick();
        // The wait ends once the output record carries the new name, and the assertions then check
        // the module record as well.
        HubTestSupport.waitFor(() -> "Side gate".equals(support.hub.output(1).get("name").getAsString()));

        assertEquals("Side gate", support.hub.device(SimulatedHub.OUTPUT_MODULES, 1).get("name").getAsString());
        assertEquals("Side gate", support.hub.output(1).get("name").getAsString());
    }
}
