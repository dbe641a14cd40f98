package com.hikvision.hikconnect.localmgt.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport;
import com.hikvision.hikconnect.main.MainTabActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ServiceUrls;

/**
 * The about page as a phone shows it: its rows carry their words and are rows, the copyright
 * names the year, the terms and privacy pages it links to are served, and the licences page
 * names every library the app is built with.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutPageLayoutTest {

    @Test
    public void aboutRowsCarryTheirWordsAndTheirPagesAreServed() throws Exception {
        MainTabActivity home = DeviceSettingTestSupport.startCloud();
        // stopCloud sits in finally, so a failed assert still stops the cloud.
        try {
            showsTheAboutPage(home);
        } finally {
            DeviceSettingTestSupport.stopCloud();
        }
    }

    private static void showsTheAboutPage(MainTabActivity home) throws Exception {
        home.findViewById(R.id.more_about).performClick();
        AboutActivity page = Robolectric.buildActivity(AboutActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View root = page.getWindow().getDecorView();
        // Exact 1080 by 1920 specs followed by a layout give the views real sizes. Without them,
        // widths and heights would stay 0.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);

        View terms = page.findViewById(R.id.service_terms_layout);
        assertEquals(page.getString(R.string.about_page_service_item), ((TextView) ((ViewGroup) terms).getChildAt(0)).getText().toString());
        // A full-width row has a width of 1080. The height bound of 400 px rejects a row that
        // fills the screen.
        assertEquals(1080, terms.getWidth());
        assertTrue("a row, not the screen: " + terms.getHeight(), terms.getHeight() > 0 && terms.getHeight() < 400);
        View title = page.findViewById(R.id.title_bar);
        assertTrue("the title bar's height: " + title.getHeight(), title.getHeight() > 0 && title.getHeight() < 400);
        assertEquals("Copyright © 2021 All rights reserved.", ((TextView) page.findViewById(R.id.copy_right_tv)).getText().toString());

        // fetch asserts status 200 and an HTML content type before the body is searched for the
        // page title.
        assertTrue(fetch(ServiceUrls.INSTANCE.getServiceUrl()).contains("Terms of Service"));
        assertTrue(fetch(ServiceUrls.INSTANCE.getPrivacyUrl()).contains("Privacy Policy"));
    }

    @Test
    public void licencesPageNamesEveryLibraryOfTheBuild() throws Exception {
        String page;
        try (InputStream in = org.robolectric.RuntimeEnvironment.getApplication().getAssets().open("open_source_licenses/index.htm")) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // the build's own dependencies: not the managed versions, the plugins' or the tests'
        String pom = new String(Files.readAllBytes(Paths.get("pom.xml")), StandardCharsets.UTF_8)
                .replaceAll("(?s)<dependencyManagement>.*?</dependencyManagement>", "")
                .replaceAll("(?s)<build>.*</build>", "")
                .replaceAll("(?s)<exclusions>.*?</exclusions>", "");
        Matcher dependency = Pattern.compile("(?s)<dependency>(.*?)</dependency>").matcher(pom);
        int named = 0;
        while (dependency.find()) {
            String d = dependency.group(1);
            // Test and provided scopes are skipped. A dependency with no scope tag is checked.
            if (d.contains("<scope>test</scope>") || d.contains("<scope>provided</scope>")) {
                continue;
            }
            // For example, groupId com.squareup.okhttp3 and artifactId okhttp give
            // com.squareup.okhttp3:okhttp, which is looked for as a td cell.
            String library = between(d, "groupId") + ":" + between(d, "artifactId");
            assertTrue("the licences page names " + library, page.contains("<td>" + library + "</td>"));
            named++;
        }
        // Requiring more than 100 names stops a pom read that matched few or no dependencies from
        // passing.
        assertTrue(named > 100);
        assertTrue(page.contains("<td>com.squareup.okhttp3:okhttp</td><td>3.14.9</td><td>Apache License 2.0</td>"));
    }

    private static String between(String xml, String tag) {
        // The whole string is replaced by the captured content, and the greedy prefix makes that
        // the last occurrence of the tag. If the tag is absent, the pattern does not match and the
        // input comes back unchanged.
        return xml.replaceAll("(?s).*<" + tag + ">(.*?)</" + tag + ">.*", "$1");
    }

    private static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // getResponseCode sends the GET request, and the URL is the assert message on a non-200
        // status.
        assertEquals(url, 200, connection.getResponseCode());
        assertTrue(connection.getContentType().startsWith("text/html"));
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
