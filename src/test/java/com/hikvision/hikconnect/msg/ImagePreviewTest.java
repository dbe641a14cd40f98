package com.hikvision.hikconnect.msg;

import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.msg.detail.event.MessageDetailActivity;
import com.hikvision.hikconnect.sdk.picture.CommonImagePreviewActivity;
import com.hikvision.hikconnect.sdk.util.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;


/** An alarm's picture, tapped on its card, shown full screen and saved to the album. */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewTest {

    @Rule
    public final MessageTestCloud cloud = new MessageTestCloud();

    @Test
    public void pictureIsShownAndSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the phone's storage is there, with room for the picture
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The arguments are the block count, free blocks and available blocks at the root path,
        // all 4096, so the check for room finds space.
        ShadowStatFs.registerStats(StorageUtils.getRootPath(), 4096, 4096, 4096);
        File picture = new File(app.getCacheDir(), "alarm.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the quality value of 100 has no effect on the bytes written.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // the alarm card of an alarm with that picture: a tap on the picture opens it full screen
        MessageDetailActivity card = cloud.openAlarmCard("1,1,2021-04-09 10:00:00,D100,1,A1,file://" + picture.getAbsolutePath());
        // the card's picture has loaded (its progress is gone)
        waitUntil(() -> card.findViewById(R.id.progress) != null && card.findViewById(R.id.progress).getVisibility() == View.GONE);
        card.findViewById(R.id.zoom_gallery_event_detail).performClick();
        // The card started the preview, so the intent is recorded on the card's shadow.
        Intent started = shadowOf(card).getNextStartedActivity();
        CommonImagePreviewActivity preview = Robolectric.buildActivity(CommonImagePreviewActivity.class, started).setup().get();
        // The preview's progress view is expected to hide once its image has loaded, and only then
        // is the download tapped.
        waitUntil(() -> preview.findViewById(R.id.iv_common_image_preview_progress).getVisibility() == View.GONE);

        preview.findViewById(R.id.iv_common_image_preview_download).performClick();
        assertEquals(preview.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
    }
}
