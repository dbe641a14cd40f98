/*
 * Robolectric tests drive the push screen against the simulated hub that HubTestSupport holds. The
 * first test walks from settings to the cloud tab, waits for its items, unticks the first one and
 * saves, then reads back the document the hub stored. The second recreates the activity and checks
 * that the save button shows only when the items are listed. The third takes the hub offline and
 * expects the reload button in place of the pager. Each test gets a fresh HubTestSupport in setUp
 * and stops it in tearDown.
 */
package com.hikvision.hikconnect.axiom2.setting.communication.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.axiom2.HubTestSupport;
import com.hikvision.hikconnect.axiom2.setting.Axiom2SettingActivity;
import com.hikvision.hikconnect.axiom2.setting.communication.push.cloud.CloudPushFragment;
import com.hikvision.hikconnect.axiom2.setting.communication.push.model.PushItemInfo;
import com.hikvision.hikconnect.axiom2.setting.communication.push.model.PushItemTypeEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The hub's notification targets, from the hub's settings menu: the cloud tab lists the events the hub can send, and saving
 * writes the edited ones to the hub.
 */
@RunWith(RobolectricTestRunner.class)
public class PushActivityTest {

    /**
     * Rebuilt before every test, so no hub state carries over from one test to the next.
     */
    private HubTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new HubTestSupport("Q55667788");
    }

    @After
    public void tearDown() {
        // JUnit runs @After whether the test passes or fails, so the support is always stopped.
        support.stop();
    }

    /**
     * Scans the activity's attached fragments and returns null while the cloud tab is not attached
     * yet. Callers therefore poll it inside waitFor and look it up again after a recreate, because
     * the new activity has its own fragment manager.
     */
    private CloudPushFragment cloudTab(PushActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CloudPushFragment) {
                return (CloudPushFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void cloudEventsAreListedAndSaved() throws Exception {
        Axiom2SettingActivity settings = HubTestSupport.openSettings(support.openFromRow("Administrator"));
        HubTestSupport.rowWithText(settings, settings.getString(R.string.later_alarm)).performClick();
        PushActivity activity = HubTestSupport.next(settings, PushActivity.class);
        // The items load asynchronously, so both conditions are polled; asserting any earlier
        // would see a missing tab or an empty list.
        HubTestSupport.waitFor(() -> cloudTab(activity) != null && !cloudTab(activity).getPushItems().isEmpty());

        CloudPushFragment cloud = cloudTab(activity);
        assertNotNull(cloud);
        // One item per PushItemTypeEnum constant, with ZONE_ALARM_TAMPER first and ticked as the
        // hub reports it.
        assertEquals(PushItemTypeEnum.values().length, cloud.getPushItems().size());
        PushItemInfo first = cloud.getPushItems().get(0);
        assertEquals(PushItemTypeEnum.ZONE_ALARM_TAMPER, first.getPushType());
        assertTrue(first.getChecked());

        RecyclerView list = cloud.requireView().findViewById(R.id.rv_cloud);
        // A RecyclerView has no child views until it is measured and laid out, and Robolectric
        // does not draw. Measuring at exactly 1080x1920 and then laying out makes getChildAt(0)
        // the first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        cloud.requireView().findViewById(R.id.tv_save).performClick();
        // first is the same object the fragment's list holds, so it turns unticked once the tap
        // has been handled.
        HubTestSupport.waitFor(() -> !first.getChecked());

        // Only the tapped event's flag is false; fireEventEnabled staying true shows that the
        // untouched events were written unchanged.
        JsonObject saved = support.hub.document("sendCloud").getAsJsonObject().getAsJsonObject("Cloud");
        assertFalse(saved.get("zoneAlarmTamperEnabled").getAsBoolean());
        assertTrue(saved.get("fireEventEnabled").getAsBoolean());
    }

    /** Turned while open, the screen offers to save the cloud events only with the events listed (no empty save). */
    @Test
    public void cloudSaveIsOfferedOnlyWithTheEventsListed() throws Exception {
        Axiom2SettingActivity settings = HubTestSupport.openSettings(support.openFromRow("Administrator"));
        HubTestSupport.rowWithText(settings, settings.getString(R.string.later_alarm)).performClick();
        // Built through a controller from the intent that settings started, rather than through
        // HubTestSupport.next, so that the test can call recreate on it later.
        ActivityController<PushActivity> controller =
                Robolectric.buildActivity(PushActivity.class, shadowOf(settings).getNextStartedActivity()).setup();
        HubTestSupport.waitFor(() -> cloudTab(controller.get()) != null && !cloudTab(controller.get()).getPushItems().isEmpty());

        // Simulates a configuration change such as a rotation. The activity and its fragments are
        // new instances, and turned refers to the new one.
        controller.recreate();
        PushActivity turned = controller.get();
        HubTestSupport.waitFor(() -> turned.findViewById(R.id.btn_load).getVisibility() == View.GONE
                && cloudTab(turned) != null && cloudTab(turned).getView() != null);

        CloudPushFragment cloud = cloudTab(turned);
        View save = cloud.requireView().findViewById(R.id.tv_save);
        // Ties the button's visibility to whether items are present, so the check holds whether or
        // not the recreated tab has its list yet.
        assertEquals(!cloud.getPushItems().isEmpty(), save.getVisibility() == View.VISIBLE);
    }

    @Test
    public void offlineHubOffersReload() throws Exception {
        // Set before the activity is built, so its very first load fails.
        support.hub.setOnline(false);
        PushActivity activity = Robolectric.buildActivity(PushActivity.class).setup().get();
        // the reload button shows from the start: wait for the failed load to hide the pager
        HubTestSupport.waitFor(() -> activity.findViewById(R.id.view_pager).getVisibility() == View.GONE);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_load).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.view_pager).getVisibility());
    }
}
