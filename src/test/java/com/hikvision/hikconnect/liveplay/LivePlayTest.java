/*
 * Runs the live view against the test cloud server and simulated cameras. Each test registers a
 * camera both in SimulatedDevices and on the server under the shared account, loads it into the
 * device list, and opens its live page through LivePlayService. It then waits on the selected
 * PlayContext's status before it acts on the page's buttons or rows. signIn starts the server and
 * launches the home tab before each test, and stop tears the cloud down after it. The fragment
 * field holds the live fragment of the latest openLive call, which optionRow and the button tests
 * read.
 */
package com.hikvision.hikconnect.liveplay;

import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.account;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.loadDevice;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.server;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.album.AlbumActivity;
import com.hikvision.hikconnect.sdk.util.DatabaseUtil;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport;
import com.hikvision.hikconnect.liveplay.main.component.ptz.page.PtzFragment;
import com.hikvision.hikconnect.liveplay.main.page.MainLivePlayActivity;
import com.hikvision.hikconnect.liveplay.main.page.MainLivePlayFragment;
import com.hikvision.hikconnect.liveplay.ring.page.RingLivePlayActivity;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.playui.common.PlayStatus;
import com.hikvision.hikconnect.sdk.arouter.LivePlayService;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.hikvision.hikconnect.stub.cloud.IsapiStandIn;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;
import com.ys.ezplayer.common.GlobalHolder;
import com.ys.ezplayer.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import unnamed.PlayContext;
import unnamed.PreferenceKeys;

/**
 * Live view, after a logged-in launch, opened through the live play service as a camera row of
 * the home list opens it: the page plays the asked channel of a camera the user holds in the
 * cloud, and reports why it cannot when the camera is off line.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePlayTest {
    /**
     * Home tab launched by signIn. openLive and the ring page start their activities from it and
     * read them back through its shadow, and the tests take string resources from it.
     */
    private MainTabActivity home;
    /**
     * Live fragment of the most recent openLive. A second openLive replaces it, so optionRow then
     * reads the new page's rows.
     */
    private MainLivePlayFragment fragment;

    @Before
    public void signIn() throws Exception {
        // The server is started first, then the home tab that every later navigation starts from
        // is launched.
        DeviceSettingTestSupport.startServer();
        home = DeviceSettingTestSupport.launch();
    }

    @After
    public void stop() {
        // As an @After method it runs whether the test passed or failed, so the cloud is stopped
        // either way.
        DeviceSettingTestSupport.stopCloud();
    }

    /** A camera of the user's in the cloud, loaded into the device list as the home page does. */
    private void addCamera(SimulatedDevice camera) throws Exception {
        // Passes null, so the device status on the server gets no optionals entry.
        addCamera(camera, null);
    }

    /** As above, with the status options the cloud gives for the camera (none when null). */
    private void addCamera(SimulatedDevice camera, Map<String, Object> optionals) throws Exception {
        // Two registries must agree on the serial: SimulatedDevices answers for the camera itself,
        // and the server lists it under the account with the name Gate.
        SimulatedDevices.add(camera);
        CloudStandInServer.Device device = server.addDevice(account, camera.serialNumber, "Gate", 1);
        // Only a non-null map is stored. The battery test passes batteryKeepAlive 8 this way.
        if (optionals != null) {
            device.status.put("optionals", optionals);
        }
        // Loads the device last, after both registries hold it.
        loadDevice(camera.serialNumber);
    }

    private PlayContext openLive(String serial) throws Exception {
        // Asks for channel 1 of the serial from the home activity. Under Robolectric the start is
        // only recorded, so the next started intent is fetched and built by hand.
        ARouter.getInstance().navigation(LivePlayService.class).openLiveBySerial(home, serial, 1);
        Intent started = shadowOf(home).getNextStartedActivity();
        // Fails here if the service routed to another page, before any build is tried.
        assertEquals(MainLivePlayActivity.class.getName(), started.getComponent().getClassName());
        // setup() drives the activity to resumed, which is when the live fragment can be found in
        // its live_play_fragment container. The cast fails if another fragment type sits there.
        MainLivePlayActivity page = Robolectric.buildActivity(MainLivePlayActivity.class, started).setup().get();
        fragment = (MainLivePlayFragment) page.getSupportFragmentManager().findFragmentById(R.id.live_play_fragment);
        // lets the play layout lay its windows out
        waitUntil(() -> fragment.getSelectedPlayContext() != null);
        // Returns only after the wait, so callers never get null. They still wait on the play
        // status themselves.
        return fragment.getSelectedPlayContext();
    }

    /** The choices of a component's row under the live view (the row's page is tagged with its key). */
    private RadioGroup optionRow(String key) {
        // findFragmentByTag gives null if the component row was never added, and requireView
        // throws if the row has no view yet, so a missing row fails here.
        return fragment.getChildFragmentManager().findFragmentByTag(key).requireView().findViewById(R.id.option_group);
    }

    @Test
    public void liveViewPlaysTheChosenCamera() throws Exception {
        addCamera(new SimulatedDevice("C30000001", "192.0.2.20", 8000));

        PlayContext context = openLive("C30000001");

        // Waits only until the state leaves loading and stop rather than for PLAYING, so a failure
        // shows in the assert below instead of as a wait timeout.
        waitUntil(() -> context.getPlayStatus() != PlayStatus.LOADING && context.getPlayStatus() != PlayStatus.STOP);
        assertEquals(PlayStatus.PLAYING, context.getPlayStatus());
        assertEquals("C30000001", context.getSourceInfo().getDeviceInfoEx().getDeviceSerial());
    }

    /** A battery camera's play stops 5 s before the keep-alive time that the cloud gives for it runs out. */
    @Test
    public void batteryCameraStopsBeforeItsKeepAliveEnds() throws Exception {
        // The cloud gives a keep-alive of 8 s. With the 5 s margin named above, play should stop
        // about 3 s after it starts (8 - 5 = 3).
        addCamera(new SimulatedDevice("C30000003", "192.0.2.22", 8000),
                Collections.<String, Object>singletonMap("batteryKeepAlive", 8));

        PlayContext context = openLive("C30000003");

        waitUntil(() -> context.getPlayStatus() == PlayStatus.PLAYING);
        // After 2 s of main-looper time, still under the 3 s, play must still be running. The next
        // wait then sees it stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(PlayStatus.PLAYING, context.getPlayStatus());
        waitUntil(() -> context.getPlayStatus() == PlayStatus.STOP);
    }

    @Test
    public void offlineCameraShowsTheFailure() throws Exception {
        SimulatedDevice camera = new SimulatedDevice("C30000002", "192.0.2.21", 8000);
        // Set off line before addCamera, so the camera is already off line when the page first
        // plays it.
        camera.setOnline(false);
        addCamera(camera);

        PlayContext context = openLive("C30000002");

        // FAILURE is the end state awaited, and getVideoType then carries the error code.
        waitUntil(() -> context.getPlayStatus() == PlayStatus.FAILURE);
        // the stream library's "device offline", shifted into the player's range
        assertEquals(240000 + 2002, context.getVideoType());
    }

    /**
     * The live view's noise cancelling row: a level picked there goes to the player and is kept for
     * the channel, so that the channel's next live view starts on it.
     */
    @Test
    public void noiseCancellingLevelGoesToThePlayerAndIsKept() throws Exception {
        addCamera(new SimulatedDevice("C30000004", "192.0.2.23", 8000));
        PlayContext context = openLive("C30000004");
        waitUntil(() -> context.getPlayStatus() == PlayStatus.PLAYING);
        // Child 0 of the noise cancelling row is the off level, which starts checked on the
        // channel's first live view.
        RadioButton off = (RadioButton) optionRow("NOISE_CANCELLING").getChildAt(0);
        assertEquals(home.getString(R.string.noise_cancelling_off), off.getText().toString());
        assertTrue(off.isChecked());

        // Child 2 is picked. The toast check below shows the pick did not end in the
        // operation-failed message.
        RadioButton two = (RadioButton) optionRow("NOISE_CANCELLING").getChildAt(2);
        two.performClick();
        assertTrue(two.isChecked());
        assertNotEquals(home.getString(R.string.hc_public_operational_fail), ShadowToast.getTextOfLatestToast());

        // A second openLive on the same serial builds a new page and replaces fragment. Child 2
        // being checked on that page shows the level was kept.
        PlayContext again = openLive("C30000004");
        waitUntil(() -> again.getPlayStatus() == PlayStatus.PLAYING);
        assertTrue(((RadioButton) optionRow("NOISE_CANCELLING").getChildAt(2)).isChecked());
    }

    /** A camera with a supplement light: the light's state is asked of the camera for its live view. */
    @Test
    public void supplementLightStateComesFromTheCamera() throws Exception {
        SimulatedDevice camera = new SimulatedDevice("C30000005", "192.0.2.24", 8000);
        // The camera answers the supplement light ISAPI path of channel 1 with a lightStatus of 1.
        camera.putIsapi("/ISAPI/Image/channels/1/supplementLight",
                "<SupplementLight><supplementLightMode>colorVuWhiteLight</supplementLightMode><lightStatus>1</lightStatus></SupplementLight>");
        SimulatedDevices.add(camera);
        // The cloud's supportExt in the device info flags the supplement light as supported.
        server.addDevice(account, camera.serialNumber, "Yard", 1).info.put("supportExt", "{\"support_supplement_light\":\"1\"}");
        loadDevice(camera.serialNumber);

        PlayContext context = openLive("C30000005");

        // Calling equals on Integer.valueOf(1) keeps the check null-safe while the status has not
        // yet been read from the camera.
        waitUntil(() -> Integer.valueOf(1).equals(context.getSourceInfo().getCameraInfoEx().getSupplementLightStatus()));
    }

    /** A door station's call: the ring page's unlock opens the caller's door through the live view's door unlock. */
    @Test
    public void ringPageUnlockOpensTheCallersDoor() throws Exception {
        // The door state the station's ACS work status returns must contain magneticStatus [1]
        // after the unlock.
        assertTrue(unlockFromRingPage("V30000006", "{\"support_isapi\":\"1\"}").contains("\"magneticStatus\":[1]"));
    }

    /** A station without ISAPI: the unlock goes through the cloud's call interface, which has the station open its lock. */
    @Test
    public void ringPageUnlockOpensTheLockOfAStationWithoutIsapi() throws Exception {
        // Same check with a null supportExt, so the station gets no support_isapi flag.
        assertTrue(unlockFromRingPage("V30000009", null).contains("\"magneticStatus\":[1]"));
    }

    /** A station of the user's calls (with the device support the cloud gives, if any); its ring page's unlock is tapped: the station's door state once unlocked. */
    private String unlockFromRingPage(String serial, String supportExt) throws Exception {
        SimulatedDevice station = new SimulatedDevice(serial, "192.0.2.25", 8000);
        SimulatedDevices.add(station);
        CloudStandInServer.Device device = server.addDevice(account, station.serialNumber, "Gate station", 1);
        // supportExt is only put when given, so null leaves the device info without it.
        if (supportExt != null) {
            device.info.put("supportExt", supportExt);
        }
        loadDevice(station.serialNumber);
        // Routes to the ring page by path, with the station's serial and channel 1. As in
        // openLive, the start is recorded on home and built by hand below.
        ARouter.getInstance().build("/liveplay/ring")
                .withString(RingLivePlayActivity.EXTRA_DEVICE_ID, station.serialNumber)
                .withInt(RingLivePlayActivity.EXTRA_CHANNEL_NO, 1)
                .navigation(home);
        RingLivePlayActivity ring = Robolectric.buildActivity(RingLivePlayActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        MainLivePlayFragment view = (MainLivePlayFragment) ring.getSupportFragmentManager().findFragmentById(R.id.live_play_fragment);
        // Waits for the embedded live fragment's play context before the click, as openLive does.
        waitUntil(() -> view.getSelectedPlayContext() != null);

        ring.findViewById(R.id.ring_unlock_btn).performClick();

        // The unlocked toast marks that the unlock has finished before the door state is read.
        waitUntil(() -> home.getString(R.string.video_intercom_unlocked).equals(ShadowToast.getTextOfLatestToast()));
        // String.valueOf turns a null answer into the text "null", so the callers' contains check
        // fails instead of throwing.
        return String.valueOf(station.isapi(IsapiStandIn.ACS_WORK_STATUS));
    }

    /** The album's folder of today, which captures and records go to. */
    private static File albumDay() {
        // The folder is named by today's date in yyyyMMdd form, under the album path that
        // PreferenceKeys gives.
        return new File(PreferenceKeys.getNewAlbumFolderPath().get(), new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
    }

    private PlayContext openPlaying(String serial) throws Exception {
        // Each camera opened this way gets the same address, so only the serial tells them apart.
        addCamera(new SimulatedDevice(serial, "192.0.2.23", 8000));
        PlayContext context = openLive(serial);
        waitUntil(() -> context.getPlayStatus() == PlayStatus.PLAYING);
        return context;
    }

    @Test
    public void aCaptureIsSavedInTheDaysAlbumFolderAndShownOverTheWindow() throws Exception {
        openPlaying("C30000004");
        View page = fragment.requireView();

        page.findViewById(R.id.live_capture_btn).performClick();

        waitUntil(() -> page.findViewById(R.id.capture_layout).getVisibility() == View.VISIBLE);
        // The capture tip shows the saved file's path, which is read back as a File and compared
        // with today's folder.
        File picture = new File(((TextView) page.findViewById(R.id.capture_tip)).getText().toString());
        assertEquals(albumDay(), picture.getParentFile());
        assertTrue(picture.isFile());
    }

    @Test
    public void aRecordMarksTheWindowUntilItIsStopped() throws Exception {
        openPlaying("C30000006");
        View page = fragment.requireView();
        View mark = page.findViewById(R.id.record_icon);

        page.findViewById(R.id.live_record_btn).performClick();
        waitUntil(() -> mark.getVisibility() == View.VISIBLE);
        // Records are matched by the serial in the file name and the .mp4 ending. Exactly one must
        // exist while recording.
        File[] records = albumDay().listFiles((dir, name) -> name.contains("C30000006") && name.endsWith(".mp4"));
        assertTrue(records != null && records.length == 1);

        // The second click stops the record. The mark is checked without a wait, so it must be
        // hidden within the click.
        page.findViewById(R.id.live_record_btn).performClick();
        assertEquals(View.GONE, mark.getVisibility());
    }

    /** The day's capture and record, listed by the album ("/album/list") under the day. */
    @Test
    public void theAlbumListsTheDaysCaptureAndRecord() throws Exception {
        // External storage is marked mounted before any file is written or listed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the album holds only this test's files
        File[] earlier = albumDay().listFiles();
        // listFiles gives null when today's folder does not exist yet, which is handled as an
        // empty array.
        for (File file : earlier == null ? new File[0] : earlier) {
            file.delete();
        }
        // The database is cleared as well as the folder, so only this test's capture and record
        // are listed.
        DatabaseUtil.clearDatabase(home);
        openPlaying("C30000010");
        View page = fragment.requireView();
        page.findViewById(R.id.live_capture_btn).performClick();
        waitUntil(() -> page.findViewById(R.id.capture_layout).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.live_record_btn).performClick();
        waitUntil(() -> page.findViewById(R.id.record_icon).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.live_record_btn).performClick();

        ARouter.getInstance().build("/album/list").navigation(home);
        AlbumActivity album = DeviceSettingTestSupport.next(home, AlbumActivity.class);
        RecyclerView grid = album.findViewById(R.id.recycler_view);
        // Three items: the day's header, plus the capture and the record.
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // Measured and laid out by hand, so the RecyclerView creates the child views that are read
        // by position below.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()),
                ((TextView) grid.getChildAt(0).findViewById(R.id.album_header_tv)).getText().toString());
        Set<String> marks = new HashSet<>();
        // Children 1 and 2 follow the header. A visible type mark adds its text and an unshown one
        // counts as "picture", so the set must hold "picture" and the album's video word.
        for (int i = 1; i < 3; i++) {
            TextView mark = grid.getChildAt(i).findViewById(R.id.album_item_type_tv);
            marks.add(mark.getVisibility() == View.VISIBLE ? mark.getText().toString() : "picture");
        }
        assertEquals(new HashSet<>(Arrays.asList("picture", album.getString(R.string.album_video))), marks);
    }

    /** An encrypted camera plays once its code is typed: the stream opens with that code, not its hash. */
    @Test
    public void anEncryptedCameraPlaysWithTheCodeTyped() throws Exception {
        SimulatedDevice camera = new SimulatedDevice("C30000005", "192.0.2.24", 8000);
        // The camera's verify code is QWERTY and its stream is encrypted. The cloud flags the
        // device encrypted and stores md5md5 of the code, which is the hash the stream must not be
        // opened with.
        camera.verifyCode = "QWERTY";
        camera.streamEncrypted = true;
        SimulatedDevices.add(camera);
        CloudStandInServer.Device device = server.addDevice(account, camera.serialNumber, "Gate", 1);
        device.status.put("isEncrypt", 1);
        device.status.put("encryptPwd", Utils.md5md5("QWERTY"));
        loadDevice(camera.serialNumber);

        PlayContext context = openLive("C30000005");
        waitUntil(() -> context.getPlayStatus() != PlayStatus.LOADING && context.getPlayStatus() != PlayStatus.STOP);
        // The video type is put in the message, so a wrong state also shows its error code.
        assertEquals("error " + context.getVideoType(), PlayStatus.ENCRYPT, context.getPlayStatus());
        // The dialog raised for ENCRYPT. The code is typed into new_password and BUTTON_NEGATIVE
        // submits it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.new_password)).setText("QWERTY");
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // Waits past ENCRYPT as well as loading and stop, so the assert sees the state after the
        // code was given.
        waitUntil(() -> context.getPlayStatus() != PlayStatus.ENCRYPT && context.getPlayStatus() != PlayStatus.LOADING
                && context.getPlayStatus() != PlayStatus.STOP);
        assertEquals("error " + context.getVideoType(), PlayStatus.PLAYING, context.getPlayStatus());
    }

    @Test
    public void talkStartsWithTheCameraAndEnds() throws Exception {
        openPlaying("C30000007");
        Button talk = fragment.requireView().findViewById(R.id.live_talk_btn);

        talk.performClick();
        // The button text switching to stop marks a started talk, and the serial must then be
        // among GlobalHolder's talk states.
        waitUntil(() -> talk.getText().toString().equals(fragment.getString(R.string.live_talk_stop)));
        assertTrue(GlobalHolder.INSTANCE.getTalkStates().contains("C30000007"));

        talk.performClick();
        waitUntil(() -> talk.getText().toString().equals(fragment.getString(R.string.live_talk)));
        // After the second click the text returns and the serial must be gone from the talk
        // states.
        assertTrue(!GlobalHolder.INSTANCE.getTalkStates().contains("C30000007"));
    }

    /** The PTZ page moves the camera while a direction is held, through the device's CAS server. */
    @Test
    public void thePtzPageMovesTheCameraWhileADirectionIsHeld() throws Exception {
        SimulatedDevice camera = SimulatedDevices.add(new SimulatedDevice("C30000008", "192.0.2.25", 8000));
        // The device's CAS host and port are set to the test cloud server's, so PTZ commands go to
        // it.
        java.net.URI cloud = java.net.URI.create(server.getAddress());
        CloudStandInServer.Device device = server.addDevice(account, camera.serialNumber, "Gate", 1);
        device.info.put("casIp", cloud.getHost());
        device.info.put("casPort", cloud.getPort());
        loadDevice(camera.serialNumber);
        PlayContext context = openLive(camera.serialNumber);
        waitUntil(() -> context.getPlayStatus() == PlayStatus.PLAYING);

        fragment.requireView().findViewById(R.id.live_ptz_btn).performClick();
        // Idles the main looper so the PTZ fragment is committed before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        PtzFragment ptz = (PtzFragment) fragment.getChildFragmentManager().findFragmentByTag("PTZ");
        View up = ptz.requireView().findViewById(R.id.ptz_up);
        long now = SystemClock.uptimeMillis();
        // A down event at (5, 5) on the up arrow. The camera's channel 1 must then report the
        // motion "UP:5".
        up.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        waitUntil(() -> "UP:5".equals(camera.ptzMotion(1)));

        // The matching up event, 500 ms later, must end the motion, which shows as a null
        // ptzMotion.
        up.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, 5, 5, 0));
        waitUntil(() -> camera.ptzMotion(1) == null);
    }
}
