package com.hikvision.hikconnect.thermometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.flow.control.filter.FilterActivity;
import com.hikvision.hikconnect.library.view.ZoomGestureImageView;
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshRecyclerView;
import com.hikvision.hikconnect.sdk.arouter.ExcelExportService;
import com.hikvision.hikconnect.sdk.common.NetworkManager;
import com.hikvision.hikconnect.sdk.data.constant.ServerAddressManager;
import com.hikvision.hikconnect.sdk.pre.model.user.UserInfo;
import com.hikvision.hikconnect.sdk.util.StorageUtils;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.hikvision.hikconnect.thermometry.message.ImageDetailActivity;
import com.hikvision.hikconnect.thermometry.message.ThermometryLogsFilterInfo;
import com.hikvision.hikconnect.thermometry.message.ThermometryMessageListActivity;
import com.ys.ezdatasource.db.DbManager;
import com.ys.universalimageloader.core.ImageLoader;
import com.ys.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import unnamed.PreferenceKeys;
import unnamed.AppManager;
import unnamed.ImageStreamDownloader;
import unnamed.LocalInfo;
import unnamed.UserManager;
import unnamed.YSNetSDK;

/**
 * The temperature records of the signed-in user: the paged list with its filter, the picture of a
 * record and mailing the records as an Excel file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ThermometryRecordsTest {
    /** One cloud for the class: the app's services keep the address they were first made with. */
    private static CloudStandInServer server;
    private static int accounts;
    private CloudStandInServer.Account account;

    @Before
    public void signIn() throws Exception {
        // until the app's start is in the manifest: what its Application sets up
        LocalInfo.init(RuntimeEnvironment.getApplication());
        AppManager.getInstance().context = RuntimeEnvironment.getApplication();
        NetworkManager.init(RuntimeEnvironment.getApplication());
        DbManager.init(RuntimeEnvironment.getApplication());
        ARouter.init(RuntimeEnvironment.getApplication());
        if (server == null) {
            server = new CloudStandInServer("GB").start(0);
        }
        System.setProperty(ServerAddressManager.SERVER_PROPERTY, server.getAddress());
        ServerAddressManager.setAreaDomain(null);
        ServerAddressManager.reset(false, true);
        account = server.addAccount("ann" + ++accounts, "md5");
        YSNetSDK.getInstance().setSession(server.openSession(account));
        UserInfo user = new UserInfo();
        user.setUserId(account.userId);
        user.setUsername(account.username);
        user.setEmail("ann@example.com");
        UserManager.saveUserInfo(user);
    }

    @After
    public void stop() {
        System.clearProperty(ServerAddressManager.SERVER_PROPERTY);
    }

    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static RecyclerView list(Activity page) {
        RecyclerView list = ((PullToRefreshRecyclerView) page.findViewById(R.id.messageListRv)).getRefreshableView();
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void recordsAreListedFilteredAndOpened() throws Exception {
        server.thermometry.addRecord(account, "TM0000001", 1, "36.5", 0, 1, "2026-12-15 08:00:00", server.getAddress() + "faces/1.jpg");
        server.thermometry.addRecord(account, "TM0000001", 1, "38.4", 1, 0, "2026-12-15 09:00:00", server.getAddress() + "faces/2.jpg");
        ThermometryMessageListActivity page = Robolectric.buildActivity(ThermometryMessageListActivity.class).setup().get();
        waitUntil(() -> list(page).getAdapter().getItemCount() == 2);

        // the filter screen answers "abnormal temperature only"
        Field filterButton = ThermometryMessageListActivity.class.getDeclaredField("filterButton");
        filterButton.setAccessible(true);
        ((Button) filterButton.get(page)).performClick();
        Intent filter = shadowOf(page).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), filter.getComponent().getClassName());
        shadowOf(page).receiveResult(filter, Activity.RESULT_OK, new Intent().putExtra("temp_abnormal_key", true));
        waitUntil(() -> list(page).getAdapter().getItemCount() == 1);
        TextView temperature = list(page).getChildAt(0).findViewById(R.id.tv_message_temperature);
        assertEquals("38.4℃", temperature.getText().toString());

        list(page).getChildAt(0).findViewById(R.id.messageRootLayout).performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(ImageDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(server.getAddress() + "faces/2.jpg", opened.getStringExtra("com.hikvision.hikconnect.EXTRA_URL"));
    }

    @Test
    public void noRecordsShowsTheEmptyView() throws Exception {
        ThermometryMessageListActivity page = Robolectric.buildActivity(ThermometryMessageListActivity.class).setup().get();
        waitUntil(() -> page.findViewById(R.id.emptyTv).getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void pictureViewerRefusesToSaveBeforeThePictureIsThereAndClosesOnTap() throws Exception {
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(RuntimeEnvironment.getApplication())
                .imageDownloader(new ImageStreamDownloader(RuntimeEnvironment.getApplication())).build());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(new File(StorageUtils.getRootPath()), 100000, 100000, 100000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageDetailActivity.class)
                .putExtra("com.hikvision.hikconnect.EXTRA_URL", server.getAddress() + "faces/missing.jpg");
        ImageDetailActivity page = Robolectric.buildActivity(ImageDetailActivity.class, intent).setup().get();

        page.findViewById(R.id.imageDownloadIv).performClick();
        assertEquals(page.getString(R.string.fail_save_by_encrypt), ShadowToast.getTextOfLatestToast());
        ZoomGestureImageView preview = page.findViewById(R.id.picturePreviewImageView);
        preview.getClickListener().onClick(preview);
        assertTrue(page.isFinishing());
    }

    private static ThermometryLogsFilterInfo abnormalRecords() {
        ThermometryLogsFilterInfo info = new ThermometryLogsFilterInfo();
        info.setStartTime("2026-12-01");
        info.setEndTime("2026-12-15");
        info.setTemperatureStatus(0);
        return info;
    }

    @Test
    public void recordsAreMailedAsExcel() throws Exception {
        PreferenceKeys.excelExportRetryTime.set(0);
        ThermometryMessageListActivity page = Robolectric.buildActivity(ThermometryMessageListActivity.class).setup().get();
        ARouter.getInstance().navigation(ExcelExportService.class).exportLogs(page, abnormalRecords());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_input)).setText("ann@example.com");
        int before = server.thermometry.exports().size();
        dialog.findViewById(R.id.btn_positive).performClick();
        waitUntil(() -> server.thermometry.exports().size() == before + 1);
        JsonObject sent = server.thermometry.exports().get(before);
        assertEquals("ann@example.com", sent.get("sendToEmail").getAsString());
        assertEquals(0, sent.get("temperatureStatus").getAsInt());
        waitUntil(() -> page.getString(R.string.thermometry_logs_export_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void invalidAddressIsRefusedAndNothingIsSent() throws Exception {
        PreferenceKeys.excelExportRetryTime.set(0);
        int before = server.thermometry.exports().size();
        ThermometryMessageListActivity page = Robolectric.buildActivity(ThermometryMessageListActivity.class).setup().get();
        ARouter.getInstance().navigation(ExcelExportService.class).exportLogs(page, abnormalRecords());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_input)).setText("not-an-address");
        dialog.findViewById(R.id.btn_positive).performClick();

        assertTrue(dialog.isShowing());
        assertEquals(page.getString(R.string.email_info_is_invalidate), ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.thermometry.exports().size());
    }

    @Test
    public void exportRightAfterAnotherIsRefused() {
        PreferenceKeys.excelExportRetryTime.set((int) (System.currentTimeMillis() / 1000) + 60);
        ThermometryMessageListActivity page = Robolectric.buildActivity(ThermometryMessageListActivity.class).setup().get();
        ARouter.getInstance().navigation(ExcelExportService.class).exportLogs(page, abnormalRecords());
        assertEquals(page.getString(R.string.thermometry_operation_frequently), ShadowToast.getTextOfLatestToast());
    }
}
