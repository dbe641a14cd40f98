package com.hikvision.hikconnect.msg;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.hikvision.hikconnect.liveplay.ring.page.RingLivePlayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A door station's call pushed while the home tabs show rings: the ring page opens on the calling device. */
@RunWith(RobolectricTestRunner.class)
public class CallPushTest {

    @Rule
    public final MessageTestCloud cloud = new MessageTestCloud();

    @Test
    public void callPushOpensTheRingPage() throws Exception {
        Intent started = cloud.push("3,3,2021-04-09 10:00:00,D100,1,C1");
        assertEquals(RingLivePlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("D100", started.getStringExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID"));
    }
}
