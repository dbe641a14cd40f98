/*
 * Runs the album after a logged-in launch, with the DeviceSettingTestSupport server, a
 * SimulatedDevice for SERIAL, and a cloud recording queued through DownloadHelper. That download
 * fails because no cloud file exists yet. The album lists the failed task as a cloud clip. A tap,
 * after the file is put on the camera, downloads it and relabels it as a video. A recreated album
 * shows one list, and edit, select, delete and confirm empty the album and remove its database
 * record. setUp's order matters: storage and server come before launch, and the database is
 * cleared before the task is queued so that only this test's clip is listed.
 */
package com.hikvision.hikconnect.album;

import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.account;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.loadDevice;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.server;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.sdk.cloud.CloudFile;
import com.hikvision.hikconnect.sdk.localmgt.download.DownloadHelper;
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt;
import com.hikvision.hikconnect.sdk.util.DatabaseUtil;
import com.hikvision.hikconnect.sdk.util.StorageUtils;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;

import java.io.File;
import java.net.URI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import unnamed.DownloadTask;

/**
 * The album ("/album/list", as the playback's download view opens it), after a logged-in launch: a
 * cloud recording whose download failed is listed as a cloud clip; a tap downloads it again (the
 * album's download service) and it is then listed as a video; a selected clip is deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    private static final String SERIAL = "C40000002";
    /**
     * 20000 zero bytes, used as both the recording's declared size and the downloaded file's
     * expected length.
     */
    private static final byte[] CLIP = new byte[20000];

    private MainTabActivity home;
    private SimulatedDevice camera;
    private DownloadTask task;

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        DeviceSettingTestSupport.startServer();
        server.addDevice(account, SERIAL, "Gate", 1);
        // Registered with SimulatedDevices; putCloudFile on it later supplies the recording's
        // bytes.
        camera = SimulatedDevices.add(new SimulatedDevice(SERIAL, "192.0.2.31", 8000));
        home = DeviceSettingTestSupport.launch();
        // Makes StatFs queries on the storage root report 100000 blocks in total, free and
        // available.
        ShadowStatFs.registerStats(new File(StorageUtils.getRootPath()), 100000, 100000, 100000);
        DeviceInfoExt device = loadDevice(SERIAL);
        // no album records of earlier tests in this process
        DatabaseUtil.clearDatabase(home);

        // a cloud recording queued for download as the playback's download view queues it; the cloud
        // holds no such file yet, so the download fails
        URI cas = URI.create(server.getAddress());
        CloudFile file = new CloudFile();
        file.setFileId("1001");
        file.setDeviceSerial(SERIAL);
        file.setChannelNo(1);
        // The recording runs from an hour ago (3600 s) to 50 minutes ago (3000 s).
        file.setStartTime(System.currentTimeMillis() - 3600 * 1000L);
        file.setStopTime(System.currentTimeMillis() - 3000 * 1000L);
        file.setFileSize(CLIP.length);
        // The stream address is the server's host:port taken from its URI, so the download goes to
        // the test server.
        file.setStreamUrl(cas.getHost() + ":" + cas.getPort());
        assertEquals(0, DownloadHelper.getInstance().addDownloadTask(device, file));
        java.util.List<DownloadTask> tasks = DownloadHelper.getInstance().getTasks();
        // The task just queued is the last one in getTasks; it is kept for its status and local
        // path.
        task = tasks.get(tasks.size() - 1);
        // Every test starts from the failed download, which the album lists as a cloud clip.
        waitUntil(() -> task.status == DownloadTask.STATUS_ERROR);
    }

    @After
    public void tearDown() {
        DeviceSettingTestSupport.stopCloud();
    }

    private AlbumActivity openAlbum() throws Exception {
        // Started from the home activity; next() then builds the AlbumActivity that was started.
        ARouter.getInstance().build("/album/list").navigation(home);
        return DeviceSettingTestSupport.next(home, AlbumActivity.class);
    }

    /** The album's grid, laid out, once it lists a day header and one clip. */
    private static View clip(AlbumActivity album) throws Exception {
        RecyclerView grid = album.findViewById(R.id.recycler_view);
        // Two items: the day header at 0 and the clip at 1.
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        // Robolectric lays nothing out here, so the grid is measured and given 1000 by 2000 bounds
        // to create its children before getChildAt.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        return grid.getChildAt(1);
    }

    private static String mark(View clip) {
        // The clip's type label: cloud video before the download, video after it.
        return ((TextView) clip.findViewById(R.id.album_item_type_tv)).getText().toString();
    }

    @Test
    public void aTappedCloudClipIsDownloadedAndListedAsAVideo() throws Exception {
        AlbumActivity album = openAlbum();
        assertEquals(album.getString(R.string.album_cloud_video), mark(clip(album)));

        // The file now exists on the camera, so the retry that the tap starts can succeed.
        camera.putCloudFile("1001", CLIP);
        clip(album).performClick();

        // clip() is fetched afresh on each poll, since the grid rebinds once the task changes.
        waitUntil(() -> album.getString(R.string.album_video).equals(mark(clip(album))));
        // The file at the task's local path holds the whole clip.
        assertEquals(CLIP.length, new File(task.localPath).length());
    }

    @Test
    public void aRecreatedAlbumListsOnce() throws Exception {
        ARouter.getInstance().build("/album/list").navigation(home);
        // Built from the started intent and recreated once, so that a second setup could be seen
        // as duplicate content.
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().recreate().get();
        clip(album);
        // One child in content_layout means the recreated album set up its list once.
        assertEquals(1, ((ViewGroup) album.findViewById(R.id.content_layout)).getChildCount());
    }

    @Test
    public void aSelectedClipIsDeleted() throws Exception {
        AlbumActivity album = openAlbum();
        View clip = clip(album);
        // Edit mode comes first, so the tap on the clip selects it.
        album.findViewById(R.id.edit_tv).performClick();
        clip.performClick();
        album.findViewById(R.id.delete_tv).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The empty tip shows once no clips remain.
        waitUntil(() -> album.findViewById(R.id.no_Images_tip_Layout).getVisibility() == View.VISIBLE);
        // its album record goes with it
        waitUntil(() -> DatabaseUtils.queryNumEntries(DatabaseUtil.getHelper(album).getReadableDatabase(), "image",
                "filePath = ?", new String[] {task.localPath}) == 0);
        // The album stays open after the delete.
        assertTrue(!album.isFinishing());
    }
}
