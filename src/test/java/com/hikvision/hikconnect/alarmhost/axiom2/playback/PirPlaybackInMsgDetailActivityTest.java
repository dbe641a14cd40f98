/*
 * Opens the PIR alarm clip page through AlarmHostService from a plain activity, as a message
 * detail does, and drives its VideoView through the listeners that Robolectric's ShadowVideoView
 * records. The clip URL points at the HubTestSupport server. The state label is checked through
 * loading, playing, ending, replaying and failing.
 */
package com.hikvision.hikconnect.alarmhost.axiom2.playback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.axiom2.HubTestSupport;
import com.hikvision.hikconnect.sdk.arouter.AlarmHostService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

/**
 * A PIR camera's alarm clip, opened as a message's detail opens it (through the alarm-host
 * service): the clip loads, plays, and plays again on a tap once it ended.
 */
@RunWith(RobolectricTestRunner.class)
public class PirPlaybackInMsgDetailActivityTest {

    private HubTestSupport support;

    @Before
    public void setUp() throws Exception {
        // Provides the server whose address the clip URL is built on; stopped in tearDown.
        support = new HubTestSupport("Q78787878");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void clipPlaysAndPlaysAgainOnATap() {
        Activity message = Robolectric.buildActivity(Activity.class).setup().get();
        // Built on the server's address, so the VideoView's URI can be compared to it exactly.
        String clip = support.server.getAddress() + "clips/1.mp4";
        ARouter.getInstance().navigation(AlarmHostService.class)
                .openPirPlaybackDetail(message, "Q78787878", "2024-05-01 10:00:00", clip, "alarm-1", 1);
        PirPlaybackInMsgDetailActivity page = HubTestSupport.next(message, PirPlaybackInMsgDetailActivity.class);
        VideoView video = page.findViewById(R.id.video_view);
        TextView state = page.findViewById(R.id.tv_play_state);
        ShadowVideoView player = shadowOf(video);
        assertEquals(clip, player.getVideoURIString());
        assertEquals(page.getString(R.string.axiom2_clip_loading), state.getText().toString());

        // The shadow fires no player events by itself, so each one is sent by calling the listener
        // the page registered; onPrepared moves the player to START.
        player.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        player.getOnCompletionListener().onCompletion(null);
        // Completion shows the replay prompt, and a tap on the video clears the label again.
        assertEquals(page.getString(R.string.axiom2_clip_replay), state.getText().toString());
        video.performClick();
        assertEquals("", state.getText().toString());

        // An error with what 1 and extra 0 turns the label to play_failed.
        player.getOnErrorListener().onError(null, 1, 0);
        assertEquals(page.getString(R.string.play_failed), state.getText().toString());
    }
}
