/*
 * A Robolectric test of the custom voice flow, from a camera's settings row to the sound-setting
 * screen. setUp starts the server and app, adds the camera to the account with its type and
 * support info, and registers a simulated device that answers three audio-alarm requests, before
 * loading the device. The test opens the settings, goes to the channel list, checks the one
 * channel's status text, picks it and confirms the intent to the config screen carries that
 * channel's ID and codec. tearDown stops the cloud.
 */
package com.hikvision.hikconnect.audioprocess;

import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.account;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.loadDevice;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.server;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.audioprocess.config.CustomAudioConfigActivity;
import com.hikvision.hikconnect.audioprocess.config.channel.CustomAudioChannelActivity;
import com.hikvision.hikconnect.audioprocess.config.channel.model.ChannelAudioParam;
import com.hikvision.hikconnect.devicesetting.setting.DeviceSettingActivity;
import com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Custom alarm sounds, after a logged-in launch, from the custom voice row of a camera's settings:
 * the channel list shows each channel's sound state (read over ISAPI through the cloud), and the
 * channels picked go on to the sound setting with their formats.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomAudioTest {
    /**
     * Used for both the cloud's device and the simulated device; the two must match for the
     * channel requests to reach the simulated answers.
     */
    private static final String SERIAL = "C40000003";
    /**
     * Each endpoint below is this prefix plus a name.
     */
    private static final String AUDIO = "/ISAPI/Event/triggers/notifications/AudioAlarm/";

    private MainTabActivity home;

    @Before
    public void setUp() throws Exception {
        DeviceSettingTestSupport.startServer();
        home = DeviceSettingTestSupport.launch();
        CloudStandInServer.Device device = server.addDevice(account, SERIAL, "Gate", 1);
        device.info.put("deviceType", "DS-2CD2143G0-I");
        // Put in the device info before loadDevice, so the loaded device detail carries it when
        // the settings open.
        device.info.put("supportExt", "{\"support_hik_custom_voice\":\"1-1\"}");
        // The type list has exactly one channel, so the channel list waits for one row; its codec
        // is the one the picked parameter must carry.
        SimulatedDevices.add(new SimulatedDevice(SERIAL, "192.0.2.32", 8000))
                .putIsapi(AUDIO + "capabilities", "{\"AudioAlarmCap\":{\"isSupportCustomAudio\":true}}")
                .putIsapi(AUDIO + "customAudioTypeInfo", "{\"CustomAudioTypeInfoList\":[{\"CustomAudioTypeInfo\":"
                        + "{\"channelID\":\"1\",\"audioType\":[\"G.711ulaw\"],\"samplingRate\":\"8\"}}]}")
                .putIsapi(AUDIO + "customAudioInfo/status", "{\"CustomAudioInfoList\":[{\"channelID\":\"1\",\"audioStatus\":\"1\"}]}");
        loadDevice(SERIAL);
    }

    @After
    public void tearDown() {
        DeviceSettingTestSupport.stopCloud();
    }

    /**
     * Depth-first search that returns the first RecyclerView in child order, the view itself
     * included; null when the tree has none.
     */
    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aPickedChannelGoesOnToTheSoundSettingWithItsFormat() throws Exception {
        DeviceSettingActivity settings = DeviceSettingTestSupport.openSettings(home, SERIAL);
        DeviceSettingTestSupport.clickRow(settings, R.string.custom_voice);
        CustomAudioChannelActivity channels = DeviceSettingTestSupport.next(settings, CustomAudioChannelActivity.class);
        RecyclerView list = list(channels.findViewById(R.id.rv_audio_channel));
        // The adapter can be null until the channel data loads, so it is checked before its count.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Both specs are 0, which is UNSPECIFIED, and the layout gives the list a size so its
        // first row exists as a child.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(0);
        assertEquals(channels.getString(R.string.no_config_voice),
                ((TextView) row.findViewById(R.id.tv_item_audio_channel_status)).getText().toString());

        // Picking the row first is needed; the bottom button then starts the config screen for
        // result with the picked channels.
        row.performClick();
        channels.findViewById(R.id.tv_audio_channel_bottom).performClick();

        Intent config = shadowOf(channels).getNextStartedActivityForResult().intent;
        assertEquals(CustomAudioConfigActivity.class.getName(), config.getComponent().getClassName());
        // Only one channel was picked, so the list's first entry is the one checked.
        ArrayList<ChannelAudioParam> picked = config.getParcelableArrayListExtra("EXTRA_AUDIO_PARAM");
        assertEquals("1", picked.get(0).getId());
        assertEquals("G.711ulaw", picked.get(0).getCodec());
    }
}
