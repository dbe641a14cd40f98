package com.hikvision.hikconnect.axiom2.setting.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.axiom2.HubTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import unnamed.ListItem;
import unnamed.MultiItemEntity;

/**
 * A zone's settings, opened the way the hub's device list opens them: the detector's rows come from
 * the hub, flipping the indicator-light switch changes the detector on the hub, and a row of choices
 * opens the action sheet of the hub's options; laid out, the title bar leaves the list the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ZoneSettingsTest {

    private HubTestSupport support;
    private JsonObject zone;

    @Before
    public void setUp() throws Exception {
        support = new HubTestSupport("Q11223344");
        zone = support.hub.addZone(1, "Door", "magneticContact", "DS-PDMC-EG2-WE");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void ledSwitchIsSavedOnTheHub() throws Exception {
        DefendZoneSettingListActivity activity = open();
        HubTestSupport.waitFor(() -> led(activity) != null);
        ListItem led = led(activity);
        assertNotNull(support.hub.requests().toString(), led);
        assertEquals(ListItem.ON, led.getValue());

        View row = rowOf(activity.findViewById(R.id.zoneOptionRv), R.id.tv_option_title, activity.getString(R.string.led_title));
        assertNotNull(row);
        row.findViewById(R.id.valueIv).performClick();
        HubTestSupport.waitFor(() -> support.hub.detectorSettings(1, "magneticContact") != null);

        JsonObject saved = support.hub.detectorSettings(1, "magneticContact");
        assertNotNull(support.hub.requests().toString(), saved);
        assertEquals(false, saved.get("LEDEnabled").getAsBoolean());
        assertEquals(ListItem.OFF, led.getValue());
    }

    private static ListItem led(DefendZoneSettingListActivity activity) {
        return item(activity, R.string.led_title);
    }

    /** The zone's row with this title; null when there is none. */
    private static ListItem item(DefendZoneSettingListActivity activity, int titleResId) {
        for (ListItem item : activity.getZoneList()) {
            if (item.getTitleResId() == titleResId) {
                return item;
            }
        }
        return null;
    }

    /** A delay zone whose hub config has no entry delay opens with its delay rows. */
    @Test
    public void delayZoneWithoutAnEntryDelayShowsItsDelayRows() throws Exception {
        zone.addProperty("zoneType", "Delay");
        zone.remove("enterDelay");
        DefendZoneSettingListActivity activity = open();
        HubTestSupport.waitFor(() -> item(activity, R.string.ax2_status_label_out_delay_time) != null);
        assertNotNull(support.hub.requests().toString(), item(activity, R.string.ax2_status_label_out_delay_time));
    }

    /** A row's tap opens the action sheet of the hub's sounder delays; laid out, each of its rows shows a delay and picks it. */
    @Test
    public void sounderDelayRowOpensASheetOfDelayRows() throws Exception {
        DefendZoneSettingListActivity activity = open();
        // laid out on a phone, the title bar is a bar and the settings list has the rest
        View root = activity.findViewById(android.R.id.content);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View bar = activity.findViewById(R.id.title_bar);
        assertTrue("a title bar, not the screen: " + bar.getHeight(), bar.getHeight() > 0 && bar.getHeight() < 400);
        assertTrue(activity.findViewById(R.id.zoneOptionRv).getHeight() > 1500);
        String title = activity.getString(R.string.ax2_zone_sounder_delay_time);
        HubTestSupport.waitFor(() -> rowOf(activity.findViewById(R.id.zoneOptionRv), R.id.tv_option_title, title) != null);
        rowOf(activity.findViewById(R.id.zoneOptionRv), R.id.tv_option_title, title).findViewById(R.id.ll_defend_option_layout).performClick();

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        View row = rowOf(sheet.findViewById(R.id.rv_list), R.id.tv_name, "10s");
        assertEquals(R.id.ly_root, row.getId());
        assertEquals(1080, row.getWidth());
        assertTrue("a row, not the screen: " + row.getHeight(), row.getHeight() > 0 && row.getHeight() < 400);
        row.performClick();
        assertFalse(sheet.isShowing());
    }

    /** Ticking a second area in the linked-areas dialog and confirming links the zone to both areas on the hub. */
    @Test
    public void linkedAreasPickedInTheDialogAreSavedOnTheHub() throws Exception {
        JsonArray areas = new JsonArray();
        areas.add(1);
        areas.add(2);
        DefendZoneSettingListActivity activity = openLinkedAreas(areas);

        Dialog dialog = ShadowDialog.getLatestDialog();
        HubTestSupport.find(dialog.getWindow().getDecorView(), "Area 2").performClick();
        HubTestSupport.find(dialog.getWindow().getDecorView(), activity.getString(android.R.string.ok)).performClick();
        HubTestSupport.waitFor(() -> zone.getAsJsonArray("linkageSubSystem").size() == 2);

        assertEquals(support.hub.requests().toString(), areas, zone.getAsJsonArray("linkageSubSystem"));
    }

    /** Confirming the linked-areas dialog with no area ticked asks for one, and opens no rename dialog. */
    @Test
    public void confirmingNoLinkedAreaAsksForOneAndLeavesTheZone() throws Exception {
        JsonArray areas = new JsonArray();
        areas.add(1);
        DefendZoneSettingListActivity activity = openLinkedAreas(areas);

        Dialog dialog = ShadowDialog.getLatestDialog();
        HubTestSupport.find(dialog.getWindow().getDecorView(), "Area 1").performClick();
        HubTestSupport.find(dialog.getWindow().getDecorView(), activity.getString(android.R.string.ok)).performClick();

        assertEquals(activity.getString(R.string.select_relate_subsys), ShadowToast.getTextOfLatestToast());
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    /** Opens the zone's screen, the zone offering the given areas, and taps its linked-areas row. */
    private DefendZoneSettingListActivity openLinkedAreas(JsonArray areas) throws Exception {
        zone.add("supportLinkageSubSystemList", areas);
        DefendZoneSettingListActivity activity = open();
        String title = activity.getString(R.string.relate_subsys);
        HubTestSupport.waitFor(() -> rowOf(activity.findViewById(R.id.zoneOptionRv), R.id.tv_option_title, title) != null);
        rowOf(activity.findViewById(R.id.zoneOptionRv), R.id.tv_option_title, title).findViewById(R.id.ll_defend_option_layout).performClick();
        return activity;
    }

    /** A water leak detector's zone names its detector as a water leak detector. */
    @Test
    public void waterLeakZoneShowsItsDetectorType() throws Exception {
        support.hub.addZone(2, "Basement", "waterLeakDetector", "DS-PDWL-E-WE");
        DefendZoneSettingListActivity activity = open(2, "waterLeakDetector", "DS-PDWL-E-WE");
        String type = activity.getString(R.string.water_detector);
        HubTestSupport.waitFor(() -> HubTestSupport.viewWithText(activity, "Basement") != null);
        assertNotNull(HubTestSupport.viewWithText(activity, type));
    }

    /** The sheet of zones grouped under their areas shows its rows, and confirming reports the zone ticked. */
    @Test
    public void crossAreaSheetShowsItsZonesAndReportsThePickedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CrossAreaSelectDialog.TitleInfo area = new CrossAreaSelectDialog.TitleInfo();
        area.setGroupId(1);
        area.setTitle("Area 1");
        CrossAreaSelectDialog.ZoneInfo door = new CrossAreaSelectDialog.ZoneInfo();
        door.setZoneId(1);
        door.setZoneNo(3);
        door.setName("Door");
        List<MultiItemEntity> items = new ArrayList<>();
        items.add(area);
        items.add(door);
        int[] picked = {-2};
        CrossAreaSelectDialog sheet = new CrossAreaSelectDialog(activity, items);
        sheet.setOnSelected(zoneNo -> {
            picked[0] = zoneNo;
            return Unit.INSTANCE;
        });
        sheet.show();

        View row = rowOf(sheet.findViewById(R.id.rv_list), R.id.tv_channel_name, "Door");
        assertNotNull(row);
        row.findViewById(R.id.select_cb).performClick();
        sheet.findViewById(R.id.tv_certain).performClick();
        assertEquals(3, picked[0]);
        assertFalse(sheet.isShowing());
    }

    /** The zone's settings, opened the way the hub's device list opens them. */
    private static DefendZoneSettingListActivity open() {
        return open(1, "magneticContact", "DS-PDMC-EG2-WE");
    }

    private static DefendZoneSettingListActivity open(int zoneId, String detectorType, String model) {
        Activity deviceList = Robolectric.buildActivity(Activity.class).setup().get();
        DefendZoneSettingListActivity.Companion.start(deviceList, zoneId, detectorType, false, model, 90, null);
        Intent intent = shadowOf(deviceList).getNextStartedActivity();
        return Robolectric.buildActivity(DefendZoneSettingListActivity.class, intent).setup().get();
    }

    /** The list's row, laid out on a phone's screen, whose text view shows the text; null when none does. */
    private static View rowOf(RecyclerView list, int textId, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(textId);
            if (shown != null && text.contentEquals(shown.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
