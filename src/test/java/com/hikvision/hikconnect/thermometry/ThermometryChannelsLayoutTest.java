/*
 * Drives a two-camera device's list entry and its camera-choice popup under Robolectric, and
 * checks the settings screen the popup starts. The single test has three stages, each built on the
 * one before. First it reads the cameras' row. Then it opens the popup from the title's settings
 * icon, lays the popup's list out by hand and picks a camera. Last it checks the started settings
 * activity and the selection cache keyed by the device's serial. The cloud rule is a class rule,
 * so whatever it sets up lasts for the whole class.
 */
package com.hikvision.hikconnect.thermometry;

import static com.hikvision.hikconnect.thermometry.ThermometryTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.thermometry.list.PersonThermometryActivity;
import com.hikvision.hikconnect.thermometry.set.ThermometrySettingActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CameraSelectionCache;
import unnamed.PopupLayout;

/**
 * A two-camera temperature device as a phone shows it in the list: its name over its cameras, which
 * sit side by side in one row, not covered while its service is on; the settings icon by its name
 * asks which cameras to set, in a list of rows that each show a camera.
 */
@RunWith(RobolectricTestRunner.class)
public class ThermometryChannelsLayoutTest {

    @ClassRule
    public static TestRule cloud = ThermometryTestSupport.cloud();

    @Test
    public void bothCamerasShowInARowAndTheSettingsAskWhichOnes() throws Exception {
        ThermometryTestSupport.addDevice("pass12345", 2);
        PersonThermometryActivity list = ThermometryTestSupport.openList();
        // The row is looked up by the second camera's id, so it is the row that holds both
        // cameras, not the title row.
        View row = ThermometryTestSupport.row(list, R.id.base_channel_item2);
        View first = row.findViewById(R.id.base_channel_item1);
        View second = row.findViewById(R.id.base_channel_item2);
        assertEquals("Gate 1", ((TextView) first.findViewById(R.id.channel_name_tv)).getText().toString());
        assertEquals("Gate 2", ((TextView) second.findViewById(R.id.channel_name_tv)).getText().toString());
        // A left edge of 540, half of a 1080-pixel row, puts the second camera beside the first
        // rather than under it.
        assertEquals(540, second.getLeft());
        // The cover layout being GONE is what "not covered while the service is on" means here.
        assertEquals(View.GONE, row.findViewById(R.id.disable_layout).getVisibility());

        View title = ThermometryTestSupport.row(list, R.id.deviceNameTv);
        assertEquals("Gate", ((TextView) title.findViewById(R.id.deviceNameTv)).getText().toString());
        title.findViewById(R.id.settingIv).performClick();
        // The popup may not be showing yet right after the click, and ShadowDialog still remembers
        // older dialogs, so the test waits for this kind of dialog to be the latest one and
        // showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PopupLayout.PopupDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog choice = ShadowDialog.getLatestDialog();
        RecyclerView cameras = choice.findViewById(R.id.recyclerView);
        // Robolectric does not lay out the popup's list by itself, and without measure and layout
        // it would have no child views. The height is AT_MOST 1920 so the list wraps its rows
        // instead of filling the screen.
        cameras.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        cameras.layout(0, 0, 1080, cameras.getMeasuredHeight());
        assertEquals(2, cameras.getChildCount());
        View camera = cameras.getChildAt(1);
        assertEquals("Gate 2", ((TextView) camera.findViewById(R.id.channel_name_tv)).getText().toString());
        // Each child is one row, so a height between 0 and 400 shows that a row is not stretched
        // to the height of the screen.
        assertTrue("a row, not the screen: " + camera.getHeight(), camera.getHeight() > 0 && camera.getHeight() < 400);

        // Selecting the second camera and confirming must start the settings screen and leave
        // exactly one camera cached for this device's serial.
        camera.performClick();
        choice.findViewById(R.id.confirm_tv).performClick();
        Intent settings = StartFlowTest.nextStarted();
        assertEquals(ThermometrySettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(1, CameraSelectionCache.INSTANCE.getCache().get(ThermometryTestSupport.serial).size());
    }
}
