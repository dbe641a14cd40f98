package com.ys.ezplayer;

import android.app.Application;

import com.hikvision.hikconnect.ysplayer.api.model.init.PlayerBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** The player's set-up at the app's start rejects a builder that the host did not fill. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayerManagerTest {

    @Test
    public void initNeedsTheHostFactoriesAndConverters() {
        try {
            PlayerManager.startCachePreconnect();
            fail("used before init");
        } catch (IllegalStateException expected) {
            // must init by method initOnApplicationCreate
        }
        PlayerBuilder builder = new PlayerBuilder();
        try {
            PlayerManager.initOnApplicationCreate(RuntimeEnvironment.getApplication(), builder);
            fail("no config param");
        } catch (IllegalArgumentException e) {
            assertEquals("configParam can't be null", e.getMessage());
        }
        TestHost host = new TestHost();
        builder.decoderFactory = host;
        builder.streamFactory = host;
        builder.sourceFactory = host;
        try {
            PlayerManager.initOnApplicationCreate(RuntimeEnvironment.getApplication(), builder);
            fail("no device converter");
        } catch (IllegalArgumentException e) {
            assertEquals("deviceInfoConverter must be add", e.getMessage());
        }
    }
}
