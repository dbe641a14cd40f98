package com.hikvision.hikconnect.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ezviz.longlink.EzLongLink;
import com.hikvision.hikconnect.push.api.IPushClientManager;
import com.hikvision.hikconnect.push.bean.PushReceiverInfo;
import com.hikvision.hikconnect.push.bean.PushType;
import com.hikvision.hikconnect.push.callback.HcMsgReceiverListener;
import com.hikvision.hikconnect.push.callback.IPushOptions;
import com.hikvision.hikconnect.push.impl.HcClientManagerImpl;
import com.hikvision.hikconnect.push.v2.HcPushReceiverInfo;
import com.hikvision.hikconnect.push.v2.ReceiverInfoTransformer;

import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The push client manager found by its route: the long link carries pushes to the listener, FCM
 * is left out on a phone without Google services.
 */
@RunWith(RobolectricTestRunner.class)
public class PushClientManagerTest {

    private final BlockingQueue<Object> received = new LinkedBlockingQueue<>();
    private IPushClientManager manager;

    private final HcMsgReceiverListener listener = new HcMsgReceiverListener() {
        @Override
        public void onNewTokenReceiver(String token) {
        }

        @Override
        public void onEzPushReceiver(PushReceiverInfo receiverInfo) {
            received.add(receiverInfo);
        }

        @Override
        public void onEventReceiver(int eventType) {
            received.add(eventType);
        }

        @Override
        public void onLogReceiver(String log) {
        }
    };

    private static class Options implements IPushOptions {
        String session = "session-md5";

        @Override public String getServerAddress() { return "127.0.0.1"; }
        @Override public int getServerPort() { return 8666; }
        @Override public String getSession() { return session; }
        @Override public String getUserId() { return "user1"; }
        @Override public String getPhoneId() { return "phone1"; }
        @Override public String getConfigPath() { return "/data/push/user1"; }
        @Override public String getAppType() { return "LTS"; }
        @Override public boolean isEnableLog() { return false; }
    }

    @Before
    public void setUp() {
        manager = ARouter.getInstance().navigation(IPushClientManager.class);
    }

    @After
    public void tearDown() {
        EzLongLink.getInstance().fini();
    }

    @Test
    public void longLinkDeliversPushesToTheListener() throws Exception {
        assertTrue(manager instanceof HcClientManagerImpl);
        manager.initPush(RuntimeEnvironment.getApplication(), new Options(), listener, null);
        // no Google services here: only the long link registers
        assertEquals(Collections.singletonList(PushType.LongLink), manager.getRegisterPushType());
        assertEquals("[{\"channel\":99}]", manager.registerTokenJson());

        manager.turnOnPush();
        assertEquals(0, received.poll(5, TimeUnit.SECONDS));

        assertTrue(EzLongLink.getInstance().deliver(
                "{\"id\":\"A1\",\"ext\":\"1,2021-04-09 10:00:00,C123,1\",\"alert\":\"Motion\",\"pushType\":\"longlink\"}"));
        PushReceiverInfo info = (PushReceiverInfo) received.poll(5, TimeUnit.SECONDS);
        assertNotNull(info);
        assertEquals(PushType.LongLink, info.getType());
        assertEquals("A1", info.getContent().get("id"));

        HcPushReceiverInfo push = ReceiverInfoTransformer.INSTANCE.buildHcPushReceiverInfo(info);
        assertEquals("A1", push.getId());
        assertEquals("Motion", push.getMessage());
        assertEquals("1,2021-04-09 10:00:00,C123,1", push.getExt());

        manager.turnOffPush();
        assertEquals(1, received.poll(5, TimeUnit.SECONDS));
        assertTrue(!EzLongLink.getInstance().deliver("{}"));
    }

    /** The link starts only with every option; a missing session leaves it down. */
    @Test
    public void longLinkNeedsASession() throws Exception {
        Options options = new Options();
        options.session = "";
        manager.initPush(RuntimeEnvironment.getApplication(), options, listener, PushType.LongLink);
        manager.turnOnPush();
        assertTrue(!EzLongLink.getInstance().deliver("{}"));
        assertEquals(null, manager.getThirdPartPushType());
        assertEquals("", manager.getTokenSync());
    }
}
