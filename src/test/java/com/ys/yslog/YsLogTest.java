package com.ys.yslog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import unnamed.LogEvent;
import unnamed.SystemName;

/** The statistics log writes an instant event at once, with its fields, and never a blacklisted type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YsLogTest {

    static final class PageFlow extends SystemName {
        final String page = "blacklisted-page";

        PageFlow() {
            super("app_page_flow");
        }
    }

    @Test
    public void instantEventIsWrittenAndBlacklistedTypeIsNot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        YsLog.enable(true);
        YsLog.onCreate(app, "client", YsLog.optionsBuilder().blacklist("app_page_flow").clientType(322, true).build());

        YsLog.log(new PageFlow(), LogType.INSTANT);
        YsLog.log(new LogEvent(160001, "hc"), LogType.INSTANT);

        File[] files = new File(app.getFilesDir(), "yslog").listFiles();
        assertTrue(files != null && files.length == 1);
        String text = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("\"key\":160001") && text.contains("\"systemName\":\"app_event\""));
        assertFalse(text.contains("blacklisted-page"));
    }
}
