/*
 * Logs in, then puts a simulated camera with three records on channel 1: two on the test day
 * (01:00–02:00, 03:00–04:00) and one on the day before (05:00–06:00). The camera is registered on
 * the cloud with its CAS host and port taken from the cloud server's address, which searches the
 * records. open() starts playback through PlaybackService and builds the recorded
 * MainPlaybackActivity. waitForPlay, barSpans and dayView then read its play status, time bar and
 * calendar. The cloud box tests first run relayTheCameraThroughACloudBox, so the box and its cloud
 * recordings exist before open() is called. The fields day and camera must be set before record()
 * is called, which signIn does in that order.
 */
package com.hikvision.hikconnect.playback;

import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.account;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.loadDevice;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.server;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.playback.download.PlaybackDownloadActivity;
import com.hikvision.hikconnect.playback.main.MainPlaybackActivity;
import com.hikvision.hikconnect.playback.segment.page.SegmentPlaybackFragment;
import com.hikvision.hikconnect.playback.timebar.component.main_v2.page.TabPlaybackMainPortraitFragment;
import com.hikvision.hikconnect.playback.timebar.page.TimeBarPlaybackFragment;
import com.hikvision.hikconnect.playui.base.view.RemoteFileTimeBar;
import com.hikvision.hikconnect.playui.base.view.TimeBarHorizontalScrollView;
import com.hikvision.hikconnect.playui.common.PlayStatus;
import com.hikvision.hikconnect.sdk.arouter.PlaybackService;
import com.hikvision.hikconnect.sdk.cloud.CloudFile;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;
import com.hikvision.hikconnect.ysplayer.api.model.playback.PlayCloudFile;
import com.ys.ezplayer.remoteplayback.RemotePlayBackHelper;
import com.ys.ezplayer.remoteplayback.RemotePlayBackManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CameraItem;
import unnamed.CloudHostManager;
import unnamed.CloudManager;
import unnamed.CloudSegmentAdapter;
import unnamed.DeviceCameraItem;
import unnamed.PlayContext;
import unnamed.PlaybackContext;
import unnamed.PlaybackCameraBase;

/**
 * The main playback screen, after a logged-in launch, opened by its route as a camera's playback entry opens it: it searches
 * the day's records of the camera on the device, shows them on the time bar and plays; a time
 * chosen on the bar or a day chosen in the calendar plays from there.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPlaybackTest {
    /**
     * The camera's serial, used both on the cloud and on the simulated device.
     */
    private static final String SERIAL = "C40000001";
    /**
     * One hour in milliseconds (3,600,000); the L suffix keeps sums like 7 * HOUR / 2 in long
     * arithmetic.
     */
    private static final long HOUR = 3600 * 1000L;

    /**
     * The home tabs from the logged-in launch; open() starts playback from this activity.
     */
    private MainTabActivity home;
    /**
     * The simulated camera that record() adds records to.
     */
    private SimulatedDevice camera;
    /** Two days ago at 00:00, so that the day's records all lie in the past. */
    private Calendar day;

    @Before
    public void signIn() throws Exception {
        // Starts the cloud with an account, and launch then logs in to it.
        DeviceSettingTestSupport.startServer();
        home = DeviceSettingTestSupport.launch();
        // Two days back with the clock zeroed: if now is the 15th at 14:20, day is the 13th at
        // 00:00.
        day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -2);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // If now is the 3rd, day would be the 1st, so it moves to the last day of the month
        // before, and the record one day earlier lands in that same month.
        if (day.get(Calendar.DAY_OF_MONTH) == 1) {
            // keeps the day before in the same month
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        // The simulated camera that the search and the play reach by this serial.
        camera = SimulatedDevices.add(new SimulatedDevice(SERIAL, "192.0.2.30", 8000));
        // Two records on the test day, 01:00–02:00 and 03:00–04:00, which the time bar is expected
        // to show as "1.0-2.0" and "3.0-4.0".
        record(0, 1, 2);
        record(0, 3, 4);
        // One record on the day before, 05:00–06:00, which the calendar test plays.
        record(-1, 5, 6);
        // the device's CAS server, which searches its records, is the cloud stand-in's
        java.net.URI cloud = java.net.URI.create(server.getAddress());
        // The camera's entry on the cloud; its info map carries the CAS fields set next.
        CloudStandInServer.Device device = server.addDevice(account, SERIAL, "Gate", 1);
        // The CAS host and port come from the cloud server's own address, so the record search
        // goes to that server.
        device.info.put("casIp", cloud.getHost());
        device.info.put("casPort", cloud.getPort());
        // Loaded only after the CAS fields are set, so the app gets them with the device.
        loadDevice(SERIAL);
    }

    @After
    public void stop() {
        // Stops the cloud after each test.
        DeviceSettingTestSupport.stopCloud();
    }

    /** A record of channel 1 on the test day moved by days, from one hour to another. */
    private void record(int days, int fromHour, int toHour) {
        // A clone, so that shifting it leaves day unchanged for later calls.
        Calendar from = (Calendar) day.clone();
        from.add(Calendar.DAY_OF_MONTH, days);
        // to is cloned after the day shift but before the hour shift, so both hours count from the
        // shifted midnight: record(-1, 5, 6) gives the day before from 05:00 to 06:00.
        Calendar to = (Calendar) from.clone();
        from.add(Calendar.HOUR_OF_DAY, fromHour);
        to.add(Calendar.HOUR_OF_DAY, toHour);
        // Each record is named "rec" plus its starting hour, so the three names differ.
        camera.addRecord(new SimulatedDevice.Record(1, from, to, 1 << 20, 0, "rec" + fromHour));
    }

    /** Opens the camera's playback from the start time, as the camera list's playback entries do. */
    private TimeBarPlaybackFragment open(Calendar start) throws Exception {
        // The camera's item for channel 1, built from the loaded device.
        CameraItem camera = DeviceCameraItem.FACTORY.fromSerial(SERIAL, 1).getCameraInfoEx();
        // Playback opens from the home tabs at the start time, with this camera as the only one in
        // the list.
        ARouter.getInstance().navigation(PlaybackService.class)
                .openPlaybackAt(home, start.getTimeInMillis(), Collections.singletonList(camera), -1);
        // The playback screen is only recorded as started, so it is built below from that intent.
        Intent started = shadowOf(home).getNextStartedActivity();
        // visible() attaches the activity's views to a window, so they get sizes; the drag tests
        // wait on those widths.
        MainPlaybackActivity page = Robolectric.buildActivity(MainPlaybackActivity.class, started).setup().visible().get();
        TimeBarPlaybackFragment fragment = (TimeBarPlaybackFragment) page.getSupportFragmentManager().findFragmentById(R.id.root_layout);
        // Every caller reads the selected play context and the time bar page, so open() returns
        // only once both exist.
        waitUntil(() -> fragment.getSelectedPlayContext() != null && timeBarPage(fragment) != null);
        return fragment;
    }

    private static Fragment timeBarPage(TimeBarPlaybackFragment fragment) {
        // The time bar page is a child fragment tagged "TIME_BAR"; this returns null until it has
        // been added.
        return fragment.getChildFragmentManager().findFragmentByTag("TIME_BAR");
    }

    private static void waitForPlay(PlayContext context) throws Exception {
        // Waits for the status to leave LOADING and STOP, then requires PLAYING; any other status
        // fails with the video type in the message.
        waitUntil(() -> context.getPlayStatus() != PlayStatus.LOADING && context.getPlayStatus() != PlayStatus.STOP);
        assertEquals("error " + context.getVideoType(), PlayStatus.PLAYING, context.getPlayStatus());
    }

    /** The recorded spans the time bar shows, as hours of the day. */
    private static List<String> barSpans(TimeBarPlaybackFragment fragment) {
        // The bar's record spans hold millisecond offsets from the start of the shown day.
        RemoteFileTimeBar bar = timeBarPage(fragment).requireView().findViewById(R.id.time_bar);
        List<String> spans = new ArrayList<>();
        for (long[] span : bar.getRecordSpans()) {
            // Each offset is divided by HOUR: 3,600,000 / 3,600,000 gives 1.0, so the first record
            // reads "1.0-2.0".
            spans.add(span[0] / (double) HOUR + "-" + span[1] / (double) HOUR);
        }
        return spans;
    }

    @Test
    public void searchesTheDayShowsItOnTheTimeBarAndPlays() throws Exception {
        TimeBarPlaybackFragment fragment = open(day);
        PlayContext context = fragment.getSelectedPlayContext();

        waitForPlay(context);
        assertEquals(SERIAL, context.getSourceInfo().getDeviceInfoEx().getDeviceSerial());
        View page = timeBarPage(fragment).requireView();
        // Only two spans may show; the day before's 05:00–06:00 record must stay off this day's
        // bar.
        waitUntil(() -> barSpans(fragment).size() == 2);
        assertEquals(Arrays.asList("1.0-2.0", "3.0-4.0"), barSpans(fragment));
        assertEquals(View.VISIBLE, page.findViewById(R.id.time_bar_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.record_loading_layout).getVisibility());
        // The date label must show the opened day as yyyy-MM-dd.
        assertEquals(DateFormat.format("yyyy-MM-dd", day).toString(),
                ((TextView) page.findViewById(R.id.select_date)).getText().toString());
    }

    /** The speed row under the play window: a speed tapped there is checked once the player plays at it. */
    @Test
    public void speedRowPlaysAtTheTappedSpeed() throws Exception {
        TimeBarPlaybackFragment fragment = open(day);
        PlayContext context = fragment.getSelectedPlayContext();
        waitForPlay(context);
        // The speed row is a child fragment tagged "SPEED"; its first option is checked when play
        // starts.
        RadioGroup speeds = fragment.getChildFragmentManager().findFragmentByTag("SPEED").requireView()
                .findViewById(R.id.option_group);
        assertTrue(((RadioButton) speeds.getChildAt(0)).isChecked());

        // The second option is the 2X speed.
        RadioButton twice = (RadioButton) speeds.getChildAt(1);
        assertEquals("2X", twice.getText().toString());
        twice.performClick();

        // The option is checked only once the player plays at that speed, so the test waits for
        // it, then reads the speed value 2 from the context.
        waitUntil(twice::isChecked);
        assertEquals(2, ((PlaybackContext) context).getPlaySpeedValue());
        // Only one speed may be checked at a time.
        assertTrue(!((RadioButton) speeds.getChildAt(0)).isChecked());
    }

    @Test
    public void playsFromTheTimeDraggedToOnTheBar() throws Exception {
        TimeBarPlaybackFragment fragment = open(day);
        PlayContext context = fragment.getSelectedPlayContext();
        waitForPlay(context);
        View page = timeBarPage(fragment).requireView();
        TimeBarHorizontalScrollView scroll = page.findViewById(R.id.time_bar_scroll_view);
        RemoteFileTimeBar bar = page.findViewById(R.id.time_bar);
        // Cast so the test can reach the record search, which maps times to scroll positions, and
        // the start time that play restarts from.
        PlaybackCameraBase source = (PlaybackCameraBase) fragment.getSelectedSource();
        // The bar can scroll only once its content is wider than the scroll view, so the target
        // position is computed after this.
        waitUntil(() -> scroll.getChildAt(0).getWidth() > scroll.getWidth());

        // drags the bar until 03:30 is under the middle line
        int target = (int) source.getRemoteFileSearch().getScrollPosByPlayTime(
                day.getTimeInMillis() + 7 * HOUR / 2, (int) bar.getViewWidth(), bar.getScreenWidth());
        // A touch down, a scroll to the target, then a touch up 100 ms later stand in for the
        // finger's drag; the time played is expected to follow where the bar is left.
        long now = SystemClock.uptimeMillis();
        scroll.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        scroll.scrollTo(target, 0);
        scroll.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 10, 0));

        // 7 * HOUR / 2 is 12,600,000 ms, which is 03:30; within two minutes (120,000 ms) counts as
        // there, since one pixel of the bar covers a span of time.
        waitUntil(() -> Math.abs(source.getStartTime().getTimeInMillis() - day.getTimeInMillis() - 7 * HOUR / 2) < 2 * 60 * 1000);
        // Play must start again at the new time.
        waitForPlay(context);
        // The spans stay the same after the seek, so the day's records are still shown.
        assertEquals(Arrays.asList("1.0-2.0", "3.0-4.0"), barSpans(fragment));
    }

    /** A quick drag flings the bar on: the time played is the one the bar settles on, not the one the finger left. */
    @Test
    public void aFlungBarPlaysFromWhereItSettles() throws Exception {
        TimeBarPlaybackFragment fragment = open(day);
        PlaybackCameraBase source = (PlaybackCameraBase) fragment.getSelectedSource();
        waitForPlay(fragment.getSelectedPlayContext());
        View page = timeBarPage(fragment).requireView();
        TimeBarHorizontalScrollView scroll = page.findViewById(R.id.time_bar_scroll_view);
        RemoteFileTimeBar bar = page.findViewById(R.id.time_bar);
        waitUntil(() -> scroll.getChildAt(0).getWidth() > scroll.getWidth());

        long now = SystemClock.uptimeMillis();
        // Down at x 600, ten moves of 10 px each 10 ms apart, and up at x 500 after 100 ms: a 100
        // px drag in 100 ms, quick enough to fling.
        scroll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 600, 10, 0));
        for (int i = 1; i <= 10; i++) {
            // dispatchTouchEvent sends each event through the whole view path, interception
            // included, as a real finger's events go.
            scroll.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE, 600 - 10 * i, 10, 0));
        }
        scroll.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 500, 10, 0));
        // The time under the middle line at the moment the finger lifts, before the fling carries
        // the bar on.
        long lifted = source.getRemoteFileSearch().pos2Calendar(scroll.getScrollX(), bar.getViewWidth(), bar.getScreenWidth())
                .getTimeInMillis();

        // the screen's frames move the bar on until the fling settles
        Canvas frame = new Canvas(Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888));
        // Each draw moves the bar on; the wait ends once play starts over an hour past the lift
        // time, showing the fling carried the bar well beyond where the finger left it.
        waitUntil(() -> {
            page.draw(frame);
            return source.getStartTime().getTimeInMillis() - lifted > HOUR;
        });
        // The time under the middle line once the bar has settled.
        long shown = source.getRemoteFileSearch().pos2Calendar(scroll.getScrollX(), bar.getViewWidth(), bar.getScreenWidth())
                .getTimeInMillis();
        // Play must start within two minutes of the settled time, not at the lift time.
        assertTrue(Math.abs(source.getStartTime().getTimeInMillis() - shown) < 2 * 60 * 1000);
    }

    @Test
    public void aDayPickedInTheCalendarIsSearchedShownAndPlayed() throws Exception {
        TimeBarPlaybackFragment fragment = open(day);
        PlayContext context = fragment.getSelectedPlayContext();
        waitForPlay(context);
        View page = timeBarPage(fragment).requireView();

        // The date label opens the calendar popup, which Robolectric records as the latest popup
        // window.
        page.findViewById(R.id.select_date).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        // The day before holds the 05:00–06:00 record, and its key is the tag of its cell in the
        // popup.
        Calendar before = (Calendar) day.clone();
        before.add(Calendar.DAY_OF_MONTH, -1);
        String beforeKey = DateFormat.format("yyyy-MM-dd", before).toString();
        // the days of the month that hold records are marked
        String dayKey = DateFormat.format("yyyy-MM-dd", day).toString();
        // Cells of days with records are marked selected once the month's search answers, so both
        // days are waited for.
        waitUntil(() -> dayView(popup, dayKey).isSelected() && dayView(popup, beforeKey).isSelected());
        Calendar none = (Calendar) day.clone();
        // A day in the same month with no records: day minus two when day is past the 2nd, such as
        // the 18th for the 20th, else day plus one, such as the 3rd for the 2nd.
        none.add(Calendar.DAY_OF_MONTH, day.get(Calendar.DAY_OF_MONTH) > 2 ? -2 : 1);
        assertTrue(!dayView(popup, DateFormat.format("yyyy-MM-dd", none).toString()).isSelected());
        View beforeView = dayView(popup, beforeKey);

        // another day: the popup closes, and that day's records are searched, shown and played
        beforeView.performClick();
        // The popup closes on the tap itself, before any search.
        assertTrue(!popup.isShowing());
        // Only the day before's single span, 05:00–06:00, must be on the bar.
        waitUntil(() -> barSpans(fragment).equals(Arrays.asList("5.0-6.0")));
        waitForPlay(context);
        // The date label now shows the picked day.
        assertEquals(beforeKey, ((TextView) page.findViewById(R.id.select_date)).getText().toString());
    }

    @Test
    public void aDayWithoutRecordsShowsThatItHasNone() throws Exception {
        Calendar empty = (Calendar) day.clone();
        // Five days before the test day, where no record was added.
        empty.add(Calendar.DAY_OF_MONTH, -5);
        TimeBarPlaybackFragment fragment = open(empty);
        View page = timeBarPage(fragment).requireView();

        // With no records, the failure layout shows the no_history_record text and the bar is
        // hidden.
        waitUntil(() -> page.findViewById(R.id.record_load_failure_layout).getVisibility() == View.VISIBLE);
        assertEquals(page.getContext().getString(R.string.no_history_record),
                ((TextView) page.findViewById(R.id.failure_text)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.time_bar_layout).getVisibility());
        // Nothing plays, so waitForPlay is not used and the status stays STOP.
        assertEquals(PlayStatus.STOP, fragment.getSelectedPlayContext().getPlayStatus());
    }

    @Test
    public void theSegmentTabPlaysTheDeviceAndBackReturnsToTheTimeBar() throws Exception {
        TimeBarPlaybackFragment fragment = open(day);
        waitForPlay(fragment.getSelectedPlayContext());
        MainPlaybackActivity page = (MainPlaybackActivity) fragment.requireActivity();

        // The segment tab swaps the time bar for the segment playback; idle runs the fragment
        // transaction it posts.
        timeBarPage(fragment).requireView().findViewById(R.id.segment_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SegmentPlaybackFragment segment = null;
        // Scans the activity's fragments for the segment page; if several match, the last one is
        // kept.
        for (Fragment shown : page.getSupportFragmentManager().getFragments()) {
            if (shown instanceof SegmentPlaybackFragment) {
                segment = (SegmentPlaybackFragment) shown;
            }
        }
        assertNotNull(segment);
        // The time bar fragment is hidden, not removed, so back can show it again.
        assertTrue(fragment.isHidden());
        // A final copy for the lambdas below, since segment is reassigned in the loop.
        SegmentPlaybackFragment segmentPage = segment;
        waitUntil(() -> segmentPage.getSelectedPlayContext() != null);
        waitForPlay(segmentPage.getSelectedPlayContext());
        assertEquals(SERIAL, segmentPage.getSelectedPlayContext().getSourceInfo().getDeviceInfoEx().getDeviceSerial());

        // back leaves the segments for the time bar first, then the screen
        page.onBackPressed();
        // Runs the transaction that back posted before the fragments are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!fragment.isHidden());
        assertTrue(!segment.isAdded());
        assertTrue(!page.isFinishing());
        // A second back, with no segments left, finishes the screen.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aRecordOpensInTheDownloadPageWhosePreviewPlaysIt() throws Exception {
        TimeBarPlaybackFragment fragment = open(day);
        PlayContext context = fragment.getSelectedPlayContext();
        waitForPlay(context);
        PlaybackCameraBase source = (PlaybackCameraBase) fragment.getSelectedSource();
        Activity playback = fragment.requireActivity();

        // 03:00 on the test day, so start to start + HOUR is the 03:00–04:00 record.
        long start = day.getTimeInMillis() + 3 * HOUR;
        // The download page is started from the playback screen with the device, camera, record
        // search and time range.
        PlaybackDownloadActivity.start(playback, context.getSourceInfo().getDeviceInfoEx(),
                context.getSourceInfo().getCameraInfoEx(), source.getRemoteFileSearch(), start, start + HOUR);
        PlaybackDownloadActivity page = Robolectric.buildActivity(PlaybackDownloadActivity.class,
                shadowOf(playback).getNextStartedActivity()).setup().visible().get();
        View play = page.findViewById(R.id.play_button);
        // The play time starts at the range's start, 03:00:00.
        assertEquals("03:00:00", ((TextView) page.findViewById(R.id.play_time)).getText().toString());

        // The play button is selected while its preview plays, so the test waits after the first
        // click.
        play.performClick();
        waitUntil(play::isSelected);
        // The second click stops the preview, and the button is unselected at once, with no wait.
        play.performClick();
        assertTrue(!play.isSelected());
    }

    /** A cloud box relays the camera, and the cloud keeps two recordings of its channel on the day. */
    private String relayTheCameraThroughACloudBox() throws Exception {
        // The box's serial; it differs from SERIAL so the two devices stay apart.
        String box = "H40000009";
        // The cloud plan's service switch is set, then the app refreshes the user's cloud state
        // and waits until it reads as available.
        server.cloudPlans.serviceSwitch = "0";
        CloudManager.refreshUserCloudAvailable();
        waitUntil(CloudManager.INSTANCE::isUserCloudAvailable);
        java.net.URI cloud = java.net.URI.create(server.getAddress());
        CloudStandInServer.Device boxDevice = server.addDevice(account, box, "Box", 2);
        boxDevice.info.put("deviceType", "NVR-8-A-Cloud");
        // The box's supportExt marks it as supporting the cloud, with a cloud version.
        boxDevice.info.put("supportExt", "{\"support_cloud\":\"1\",\"support_cloud_version\":\"1\"}");
        // The box's CAS host and port also point at the cloud server.
        boxDevice.info.put("casIp", cloud.getHost());
        boxDevice.info.put("casPort", cloud.getPort());
        SimulatedDevice simulatedBox = SimulatedDevices.add(new SimulatedDevice(box, "192.0.2.39", 8000));
        // The simulated box gets two analog channels.
        simulatedBox.analogChannels = 2;
        // As in the cloud box page test, proxy channel 2 is fed from port 1 by the camera with
        // SERIAL.
        simulatedBox.putIsapi("/ISAPI/ContentMgmt/InputProxy/channels",
                "<InputProxyChannelList><InputProxyChannel><id>1</id><channelID>2</channelID>"
                        + "<sourceInputPortDescriptor><srcInputPort>1</srcInputPort><serialNumber>" + SERIAL
                        + "</serialNumber></sourceInputPortDescriptor></InputProxyChannel></InputProxyChannelList>");
        // The listener is registered before the box loads, and the wait holds until the box's
        // channels are known, so playback finds that the box relays the camera.
        CloudHostManager.INSTANCE.registerDeviceListener();
        loadDevice(box);
        waitUntil(() -> !CloudHostManager.INSTANCE.getHostChannels(box).isEmpty());
        long start = day.getTimeInMillis();
        // Two cloud recordings of box channel 2 on the day: 01:00 to 01:10 (600,000 ms is ten
        // minutes), and 02:00 to 02:30 (5 * HOUR / 2 is two and a half hours).
        server.cloudPlans.record(box, 2, start + HOUR, start + HOUR + 600000, 1 << 20);
        server.cloudPlans.record(box, 2, start + 2 * HOUR, start + 5 * HOUR / 2, 1 << 20);
        return box;
    }

    /**
     * A camera that a cloud box relays (the cloud playback service finds the box's channel) opens
     * on the cloud tab: its segments list the day's recordings that the cloud keeps of the box's
     * channel, and the box's channel plays; the SD card tab plays the camera's own records again.
     */
    @Test
    public void aCameraThatACloudBoxRecordsPlaysItsCloudSegments() throws Exception {
        String box = relayTheCameraThroughACloudBox();
        long start = day.getTimeInMillis();

        TimeBarPlaybackFragment fragment = open(day);
        TabPlaybackMainPortraitFragment page = (TabPlaybackMainPortraitFragment) timeBarPage(fragment);
        PlayContext context = fragment.getSelectedPlayContext();
        // The cloud tab is the one selected when the camera opens, since the box relays it.
        assertTrue(page.requireView().findViewById(R.id.cloud_tab).isSelected());
        RecyclerView segments = page.requireView().findViewById(R.id.segment_list);
        // Both cloud recordings must be listed as segments.
        waitUntil(() -> segments.getVisibility() == View.VISIBLE && segments.getAdapter().getItemCount() == 2);
        // Exact width 1080 with height spec 0 (unspecified), then a layout 200 px high, create the
        // row views that getChildAt reads.
        segments.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        segments.layout(0, 0, 1080, 200);
        // The first segment shows its recording's start, start + HOUR, as HH:mm:ss, i.e. 01:00:00.
        assertEquals(DateFormat.format("HH:mm:ss", start + HOUR).toString(),
                ((TextView) segments.getChildAt(0).findViewById(R.id.segment_time)).getText().toString());
        waitForPlay(context);
        // Play uses the box and its channel 2, not the camera itself.
        assertEquals(box, context.getSourceInfo().getDeviceInfoEx().getDeviceSerial());
        assertEquals(2, context.getSourceInfo().getCameraInfoEx().getChannelNo());

        // The SD card tab goes back to the camera's own records and plays the camera again.
        page.requireView().findViewById(R.id.local_tab).performClick();
        waitUntil(() -> barSpans(fragment).equals(Arrays.asList("1.0-2.0", "3.0-4.0")));
        waitForPlay(context);
        assertEquals(SERIAL, context.getSourceInfo().getDeviceInfoEx().getDeviceSerial());
    }

    /** The segments shown ask the cloud for their recordings' details, and each gets its own. */
    @Test
    public void theCloudSegmentsShownGetTheirOwnDetails() throws Exception {
        relayTheCameraThroughACloudBox();
        long start = day.getTimeInMillis();
        TimeBarPlaybackFragment fragment = open(day);
        RecyclerView segments = timeBarPage(fragment).requireView().findViewById(R.id.segment_list);
        waitUntil(() -> segments.getVisibility() == View.VISIBLE && segments.getAdapter().getItemCount() == 2);
        // The adapter's files are the listed recordings in order.
        List<CloudFile> files = ((CloudSegmentAdapter) segments.getAdapter()).getFiles();

        // CloudFile.wrap gives every listed file an index, so the two are marked as not loaded yet
        files.get(0).setFileIndex(null);
        // The second file is reset as well, so both must be loaded by the detail request below.
        files.get(1).setFileIndex(null);
        ((CloudSegmentAdapter) segments.getAdapter()).getLoadDetailListener().onLoadDetail();
        // Both files must end with details, each fetched for its own recording.
        waitUntil(() -> files.get(0).hasDetail() && files.get(1).hasDetail());
        // Each file keeps its own recording's start: 01:00 for the first, 02:00 for the second.
        assertEquals(start + HOUR, files.get(0).getStartTime());
        assertEquals(start + 2 * HOUR, files.get(1).getStartTime());
        // The detail gives the first file a stream URL.
        assertNotNull(files.get(0).getStreamUrl());
    }

    /** Dragging the cloud segments to the later recording plays from there. */
    @Test
    public void playsFromTheCloudSegmentDraggedTo() throws Exception {
        relayTheCameraThroughACloudBox();
        long start = day.getTimeInMillis();
        TimeBarPlaybackFragment fragment = open(day);
        PlayContext context = fragment.getSelectedPlayContext();
        RecyclerView segments = timeBarPage(fragment).requireView().findViewById(R.id.segment_list);
        waitUntil(() -> segments.getVisibility() == View.VISIBLE && segments.getAdapter().getItemCount() == 2);
        waitForPlay(context);
        PlaybackCameraBase source = (PlaybackCameraBase) fragment.getSelectedSource();

        // a finger drags the second segment (96 dp wide) to about its middle under the centre line
        long now = SystemClock.uptimeMillis();
        // The finger goes down at x 300, then moves left in 20 px steps from 284 to 144 (8 moves)
        // at now + 16 to now + 156 ms.
        segments.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 50, 0));
        for (int x = 284; x >= 144; x -= 20) {
            segments.dispatchTouchEvent(MotionEvent.obtain(now, now + 300 - x, MotionEvent.ACTION_MOVE, x, 50, 0));
        }
        // The last move and the up come at 1000 ms, long after the earlier moves, so the finger
        // lifts from rest rather than mid-swipe.
        segments.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_MOVE, 144, 50, 0));
        segments.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 144, 50, 0));

        // Play must start inside the second recording, after 02:00 and before 02:30; the assert's
        // message shows the start time if it fails.
        waitUntil(() -> source.getStartTime().getTimeInMillis() > start + 2 * HOUR);
        assertTrue(DateFormat.format("HH:mm:ss", source.getStartTime()).toString(),
                source.getStartTime().getTimeInMillis() < start + 5 * HOUR / 2);
        waitForPlay(context);
    }

    /** A cloud file started without its device, whose details it cannot fetch, fails the start instead of hanging in it. */
    @Test
    public void aCloudFileStartedWithoutItsDeviceFailsTheStart() throws Exception {
        // A manager on the home tabs whose handler messages are collected below.
        RemotePlayBackManager manager = new RemotePlayBackManager(home, 1);
        List<Integer> messages = new ArrayList<>();
        // Each message's what code is recorded on the main looper.
        manager.setHandler(new Handler(Looper.getMainLooper(), message -> messages.add(message.what)));
        PlayCloudFile file = new PlayCloudFile();
        // A cloud file covering 01:00 to 02:00 of the test day.
        file.startTimeMillis = day.getTimeInMillis() + HOUR;
        file.endTimeMillis = day.getTimeInMillis() + 2 * HOUR;

        // The device argument is null, so the start cannot fetch the file's details.
        RemotePlayBackHelper.getInstance().startCloudPlayBackTask(manager, null, file);
        // The test waits for the message with what 213 to be sent to the handler.
        waitUntil(() -> messages.contains(213));
        // The manager must end in STOP_STAGE rather than stay in the start.
        assertEquals(RemotePlayBackHelper.PlayState.STOP_STAGE, manager.getCurrentState());
    }

    private static View dayView(PopupWindow popup, String key) {
        // Calendar cells are tagged with their yyyy-MM-dd key; with no cell for the key, this
        // returns null, and the callers' isSelected call would then fail.
        return popup.getContentView().findViewWithTag(key);
    }
}
