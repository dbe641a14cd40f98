/*
 * Exercises the signed-in user's records screens against the cloud server the start flow shares.
 * Each test seeds records or export settings on that server, opens the records page from the
 * device list's latest-record card, and drives it through taps, activity results and toasts. The
 * server is held by a class rule and the tests run in name order, so records one test adds are
 * still there in later tests. For that reason counts are taken relative to a "before" value or
 * narrowed by a filter. The helpers lay lists out at a fixed 1080 by 1920 so rows exist to be
 * read, reach a private button by reflection, and walk a calendar popup's accessibility nodes to
 * pick a day.
 */
package com.hikvision.hikconnect.thermometry;

import static com.hikvision.hikconnect.thermometry.ThermometryTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.flow.control.filter.FilterActivity;
import com.hikvision.hikconnect.library.view.ZoomGestureImageView;
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshRecyclerView;
import com.hikvision.hikconnect.sdk.util.StorageUtils;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.hikvision.hikconnect.thermometry.list.PersonThermometryActivity;
import com.hikvision.hikconnect.thermometry.message.ImageDetailActivity;
import com.hikvision.hikconnect.thermometry.message.ThermometryMessageListActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;

import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import unnamed.PreferenceKeys;

/**
 * The temperature records of the signed-in user: the paged list with its filter, the picture of a
 * record and mailing the records as an Excel file.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ThermometryRecordsTest {
    /** One account for the class, so the tests run in name order: the one that needs no records first. */
    @ClassRule
    public static TestRule cloud = ThermometryTestSupport.cloud();

    /** The records, opened as the device list's latest-record card opens them. */
    private static ThermometryMessageListActivity openRecords() throws Exception {
        // A device is added on every call, then the list's latest-record card is tapped. The
        // activity it asks to start is then launched, so the records page comes up exactly as the
        // app starts it.
        addDevice("pass12345");
        PersonThermometryActivity list = openList();
        row(list, R.id.alarm_item).findViewById(R.id.alarm_item).performClick();
        return StartFlowTest.launch(ThermometryMessageListActivity.class, StartFlowTest.nextStarted());
    }

    /** The records page's title-bar button that mails the records: the one after the filter's. */
    private static void export(ThermometryMessageListActivity page) throws Exception {
        // filterButton is private, so reflection is the only way to reach it. The mail button is
        // found as its next sibling in the same parent, which holds only while the title bar keeps
        // that order.
        Field filterButton = ThermometryMessageListActivity.class.getDeclaredField("filterButton");
        filterButton.setAccessible(true);
        Button filter = (Button) filterButton.get(page);
        ViewGroup buttons = (ViewGroup) filter.getParent();
        buttons.getChildAt(buttons.indexOfChild(filter) + 1).performClick();
    }

    /**
     * Measures and lays the list out at exactly 1080 by 1920 on every call, so the RecyclerView
     * creates child views for its current data and getChildAt(0) is the first row. Polling loops
     * call this again and again so each check sees the latest adapter contents.
     */
    private static RecyclerView list(Activity page) {
        RecyclerView list = ((PullToRefreshRecyclerView) page.findViewById(R.id.messageListRv)).getRefreshableView();
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void recordsAreListedFilteredAndOpened() throws Exception {
        CloudStandInServer server = StartFlowTest.server;
        // These are the first records the account gets, since the only earlier tests in name order
        // add none, so the page lists exactly two.
        server.thermometry.addRecord(account(), "TM0000001", 1, "36.5", 0, 1, "2026-12-15 08:00:00", server.getAddress() + "faces/1.jpg");
        server.thermometry.addRecord(account(), "TM0000001", 1, "38.4", 1, 0, "2026-12-15 09:00:00", server.getAddress() + "faces/2.jpg");
        ThermometryMessageListActivity page = openRecords();
        waitUntil(() -> list(page).getAdapter().getItemCount() == 2);

        // the filter screen answers "abnormal temperature only"
        Field filterButton = ThermometryMessageListActivity.class.getDeclaredField("filterButton");
        filterButton.setAccessible(true);
        ((Button) filterButton.get(page)).performClick();
        // Only the intent the filter button asked to start is checked. The filter's answer is then
        // handed back as an activity result, without running the filter screen.
        Intent filter = shadowOf(page).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), filter.getComponent().getClassName());
        shadowOf(page).receiveResult(filter, Activity.RESULT_OK, new Intent().putExtra("temp_abnormal_key", true));
        // With abnormal temperatures only, the list shrinks from two rows to the one 38.4 record.
        waitUntil(() -> list(page).getAdapter().getItemCount() == 1);
        TextView temperature = list(page).getChildAt(0).findViewById(R.id.tv_message_temperature);
        assertEquals("38.4℃", temperature.getText().toString());

        list(page).getChildAt(0).findViewById(R.id.messageRootLayout).performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(ImageDetailActivity.class.getName(), opened.getComponent().getClassName());
        // Tapping a record opens the picture viewer with that record's picture URL as its extra.
        assertEquals(server.getAddress() + "faces/2.jpg", opened.getStringExtra("com.hikvision.hikconnect.EXTRA_URL"));
    }

    /** Taps the day on the filter page's date popup, as a user's tap on the calendar's day selects it. */
    private static void pickDay(Calendar day) {
        // The looper is idled first so the popup's calendar finishes its pending work before its
        // days are searched.
        View calendar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        shadowOf(Looper.getMainLooper()).idle();
        String name = DateFormat.format("dd MMMM yyyy", day).toString();
        int dayOfMonth = day.get(Calendar.DAY_OF_MONTH);
        ArrayList<View> views = new ArrayList<>();
        views.add(calendar);
        // Breadth-first walk of the popup's view tree: children are appended to the same list
        // while it is being read, so the index loop also reaches views added during the walk.
        for (int i = 0; i < views.size(); i++) {
            View month = views.get(i);
            AccessibilityNodeProvider days = month.getAccessibilityNodeProvider();
            // Each month view asks its provider for the virtual node whose id equals the day of
            // the month, so for the 5th, node 5 is requested. The content description, the full
            // "dd MMMM yyyy" date, must match too, because every month shown has a node with the
            // same day number.
            AccessibilityNodeInfo node = days == null ? null : days.createAccessibilityNodeInfo(dayOfMonth);
            if (node != null && name.contentEquals(node.getContentDescription())) {
                days.performAction(dayOfMonth, AccessibilityNodeInfo.ACTION_CLICK, null);
                return;
            }
            for (int child = 0; month instanceof ViewGroup && child < ((ViewGroup) month).getChildCount(); child++) {
                views.add(((ViewGroup) month).getChildAt(child));
            }
        }
        // Reached only when no month in the tree describes the requested date, so a missing day
        // fails the test instead of picking the wrong one.
        throw new AssertionError("no day " + name + " on the calendar");
    }

    @Test
    public void recordsOfADayPickedAsStartAndEndOnTheFilterPageAreFound() throws Exception {
        CloudStandInServer server = StartFlowTest.server;
        Calendar today = Calendar.getInstance();
        Calendar yesterday = (Calendar) today.clone();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // One record half an hour before midnight yesterday and one half an hour after midnight
        // today, so picking today as both start and end must keep only the second.
        server.thermometry.addRecord(account(), "TM0000001", 1, "36.1", 0, 1, DateFormat.format("yyyy-MM-dd 23:30:00", yesterday).toString(), "");
        server.thermometry.addRecord(account(), "TM0000001", 1, "36.2", 0, 1, DateFormat.format("yyyy-MM-dd 00:30:00", today).toString(), "");
        ThermometryMessageListActivity page = openRecords();
        // At least two rows, because records from earlier tests in the class are listed too.
        waitUntil(() -> list(page).getAdapter().getItemCount() >= 2);

        Field filterButton = ThermometryMessageListActivity.class.getDeclaredField("filterButton");
        filterButton.setAccessible(true);
        ((Button) filterButton.get(page)).performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        FilterActivity filter = StartFlowTest.launch(FilterActivity.class, opened);
        RecyclerView header = filter.findViewById(R.id.rv_content);
        // MeasureSpec 0 is UNSPECIFIED, and the tall 4000-pixel layout lets enough rows be created
        // for the heading to be found.
        header.measure(0, 0);
        header.layout(0, 0, 1080, 4000);
        // the heading of the list of temperature devices
        assertEquals("Temperature measurement devices", ((TextView) header.findViewById(R.id.tv_filter_title)).getText().toString());
        filter.findViewById(R.id.ly_start_time).performClick();
        pickDay(today);
        filter.findViewById(R.id.ly_end_time).performClick();
        pickDay(today);
        // Completing the filter must finish the screen; its result intent is then delivered to the
        // records page as the reply to the intent it started.
        filter.findViewById(R.id.btn_complete).performClick();
        assertTrue(filter.isFinishing());

        shadowOf(page).receiveResult(opened, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // Of all the account's records, only today's 36.2 record falls on the picked day.
        waitUntil(() -> list(page).getAdapter().getItemCount() == 1);
        assertEquals("36.2℃", ((TextView) list(page).getChildAt(0).findViewById(R.id.tv_message_temperature)).getText().toString());
    }

    @Test
    public void anAccountWithoutRecordsSeesTheEmptyView() throws Exception {
        ThermometryMessageListActivity page = openRecords();
        waitUntil(() -> page.findViewById(R.id.emptyTv).getVisibility() == android.view.View.VISIBLE);
    }

    /** The picture viewer of the newest record, opened from the records, with the phone's storage there. */
    private static ImageDetailActivity openPictureOfTheNewestRecord() throws Exception {
        // Saving needs mounted external storage with room on it, so both are faked before the
        // viewer opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(new File(StorageUtils.getRootPath()), 100000, 100000, 100000);
        ThermometryMessageListActivity records = openRecords();
        waitUntil(() -> list(records).getAdapter().getItemCount() > 0);
        // The first row is the one the helper treats as the newest record.
        list(records).getChildAt(0).findViewById(R.id.messageRootLayout).performClick();
        return StartFlowTest.launch(ImageDetailActivity.class, shadowOf(records).getNextStartedActivity());
    }

    @Test
    public void theRecordsPictureIsShownSavedAndClosedOnTap() throws Exception {
        CloudStandInServer server = StartFlowTest.server;
        ByteArrayOutputStream face = new ByteArrayOutputStream();
        // An 8 by 8 PNG is served at the record's picture path, so the viewer has a real image to
        // load and save.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, face);
        server.route("GET faces/3.png", r -> face.toByteArray());
        server.thermometry.addRecord(account(), "TM0000001", 1, "36.6", 0, 1, "2026-12-15 09:30:00", server.getAddress() + "faces/3.png");
        ImageDetailActivity page = openPictureOfTheNewestRecord();
        // saving is refused until the picture has come
        waitUntil(() -> {
            // Download is tapped again and again until it stops being refused, meaning the picture
            // has arrived. The last tap's toast must then report a successful save.
            page.findViewById(R.id.imageDownloadIv).performClick();
            return !page.getString(R.string.fail_save_by_encrypt).equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals(page.getString(R.string.alarm_message_save_success), ShadowToast.getTextOfLatestToast());
        ZoomGestureImageView preview = page.findViewById(R.id.picturePreviewImageView);
        // The preview's click listener is called directly, and a single tap on the picture must
        // close the viewer.
        preview.getClickListener().onClick(preview);
        assertTrue(page.isFinishing());
    }

    @Test
    public void theRecordsPictureViewerRefusesToSaveBeforeThePictureIsThere() throws Exception {
        CloudStandInServer server = StartFlowTest.server;
        // No route in this class serves this path, so the picture never arrives and saving stays
        // refused.
        server.thermometry.addRecord(account(), "TM0000001", 1, "36.6", 0, 1, "2026-12-15 10:00:00", server.getAddress() + "faces/missing.jpg");
        ImageDetailActivity page = openPictureOfTheNewestRecord();

        page.findViewById(R.id.imageDownloadIv).performClick();
        assertEquals(page.getString(R.string.fail_save_by_encrypt), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordsAreMailedAsExcelAndTheNextMailWaitsTheTimeTheCloudGives() throws Exception {
        // The stored retry time is cleared so that no earlier export in the class blocks this one.
        PreferenceKeys.excelExportRetryTime.set(0);
        // The cloud's export interval is set to 1 so the retry time the app stores from it passes
        // quickly and the test need not wait long.
        StartFlowTest.server.thermometry.exportInterval = 1;
        ThermometryMessageListActivity page = openRecords();
        export(page);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_input)).setText("ann@example.com");
        // Exports from earlier tests stay on the shared server, so the new one is found by
        // counting from the size before sending.
        int before = StartFlowTest.server.thermometry.exports().size();
        dialog.findViewById(R.id.btn_positive).performClick();
        waitUntil(() -> StartFlowTest.server.thermometry.exports().size() == before + 1);
        JsonObject sent = StartFlowTest.server.thermometry.exports().get(before);
        assertEquals("ann@example.com", sent.get("sendToEmail").getAsString());
        waitUntil(() -> page.getString(R.string.thermometry_logs_export_success).equals(ShadowToast.getTextOfLatestToast()));

        export(page);
        // A second export right after the first is refused at once with the "too frequent" toast,
        // without a dialog.
        assertEquals(page.getString(R.string.thermometry_operation_frequently), ShadowToast.getTextOfLatestToast());
        // the app offers the mail again once the retry time it stored has passed
        waitUntil(() -> PreferenceKeys.excelExportRetryTime.get() < System.currentTimeMillis() / 1000);
        export(page);
        // A new, showing dialog, not the first one, proves the mail is offered again.
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void invalidAddressIsRefusedAndNothingIsSent() throws Exception {
        PreferenceKeys.excelExportRetryTime.set(0);
        int before = StartFlowTest.server.thermometry.exports().size();
        ThermometryMessageListActivity page = openRecords();
        export(page);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_input)).setText("not-an-address");
        dialog.findViewById(R.id.btn_positive).performClick();

        // A malformed address keeps the dialog open, shows the invalid-address toast and sends
        // nothing to the server.
        assertTrue(dialog.isShowing());
        assertEquals(page.getString(R.string.email_info_is_invalidate), ShadowToast.getTextOfLatestToast());
        assertEquals(before, StartFlowTest.server.thermometry.exports().size());
    }

    @Test
    public void exportRightAfterAnotherIsRefused() throws Exception {
        // A retry time 60 seconds ahead makes the very first export of this test count as too
        // frequent.
        PreferenceKeys.excelExportRetryTime.set((int) (System.currentTimeMillis() / 1000) + 60);
        ThermometryMessageListActivity page = openRecords();
        export(page);
        assertEquals(page.getString(R.string.thermometry_operation_frequently), ShadowToast.getTextOfLatestToast());
    }
}
