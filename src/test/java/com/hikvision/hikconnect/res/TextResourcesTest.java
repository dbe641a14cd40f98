package com.hikvision.hikconnect.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.hikvision.hikconnect.R;

import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.RunningTimeFormatter;

/**
 * The texts the code formats: each has a place for every value the code passes, and the terms
 * pages' addresses are web addresses once the web server is put in.
 */
@RunWith(RobolectricTestRunner.class)
public class TextResourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void formatsShowTheirValues() {
        for (int id : new int[] {R.string.account_area_failed_retry,
                R.string.double_knock_time_bottom_alert, R.string.register_fail, R.string.get_security_code_fail,
                R.string.set_user_info_fail, R.string.set_user_info_fail_server_exception}) {
            assertTrue(context.getResources().getResourceEntryName(id), context.getString(id, "X42").contains("X42"));
        }
        assertEquals("1 d 1 h 1 min", RunningTimeFormatter.INSTANCE.formatRunningTime(context, 90061).trim());
        assertEquals("I have read and agree to the statement",
                context.getString(R.string.have_read_and_agree_permission_statement).replace("{1}", "statement"));
    }

    @Test
    public void termsAddressesAreWebAddresses() throws Exception {
        for (int id : new int[] {R.string.service_url, R.string.privacy_url, R.string.site_permission_url,
                R.string.site_with_arc_permission_url}) {
            URL url = new URL(context.getString(id).replace("{H5Server}", "192.0.2.1:8080"));
            assertEquals("192.0.2.1", url.getHost());
            assertTrue(url.getPath().startsWith("/views/terms/"));
        }
    }
}
