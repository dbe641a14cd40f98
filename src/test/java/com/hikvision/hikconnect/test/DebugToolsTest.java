package com.hikvision.hikconnect.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.push.bean.PushType;
import com.hikvision.hikconnect.sdk.widget.HikSwitchButton;
import com.hikvision.hikconnect.test.push.HikNewPushActivity;
import com.hikvision.hikconnect.test.stream.SaveRawStreamActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.AppManager;
import unnamed.LocalInfo;
import unnamed.PreferenceKeys;

/**
 * The developer tools: the push platform switch and the raw-stream toggles.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DebugToolsTest {

    @Before
    public void setUp() {
        LocalInfo.init(RuntimeEnvironment.getApplication());
        AppManager.getInstance().context = RuntimeEnvironment.getApplication();
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    private static void confirmLatestDialog() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the dialog hands the click on through the main thread
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushPlatformIsChosenAndReset() {
        HikNewPushActivity page = Robolectric.buildActivity(HikNewPushActivity.class).setup().get();
        ListView list = page.findViewById(R.id.address_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("FCM 推送".equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
            }
        }
        confirmLatestDialog();
        assertEquals(PushType.Fcm.getValue(), (int) PreferenceKeys.newPushPlatform.get());

        page.findViewById(R.id.btn_reset).performClick();
        confirmLatestDialog();
        assertEquals(-1, (int) PreferenceKeys.newPushPlatform.get());
    }

    /** The raw-stream switches always come back off. */
    @Test
    public void rawStreamSwitchesStayOff() {
        SaveRawStreamActivity page = Robolectric.buildActivity(SaveRawStreamActivity.class).setup().get();
        HikSwitchButton live = page.findViewById(R.id.switch_live_play);
        live.performClick();
        assertFalse(live.isChecked());
        assertFalse(((HikSwitchButton) page.findViewById(R.id.switch_cloud_download)).isChecked());
    }
}
