package com.hikvision.hikconnect.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.push.bean.PushType;
import com.hikvision.hikconnect.sdk.arouter.ActivityUtilsService;
import com.hikvision.hikconnect.sdk.widget.HikSwitchButton;
import com.hikvision.hikconnect.test.push.HikNewPushActivity;
import com.hikvision.hikconnect.test.saas.SaaSTestActivity;
import com.hikvision.hikconnect.test.stream.SaveRawStreamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.PreferenceKeys;

/**
 * The developer tools: the push platform switch and the raw-stream toggles.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugToolsTest {

    /** The test menu, as the app's page service opens it, then one of its tools from its row. */
    private static <T extends Activity> T openTool(int row, Class<T> tool) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().navigation(ActivityUtilsService.class).openPrivacy(home);
        Intent menu = shadowOf(home).getNextStartedActivity();
        assertEquals(HikTestActivity.class.getName(), menu.getComponent().getClassName());
        HikTestActivity page = Robolectric.buildActivity(HikTestActivity.class, menu).setup().get();
        page.findViewById(row).performClick();
        return Robolectric.buildActivity(tool, shadowOf(page).getNextStartedActivity()).setup().get();
    }

    private static void confirmLatestDialog() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the dialog hands the click on through the main thread
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushPlatformIsChosenAndReset() {
        HikNewPushActivity page = openTool(R.id.push_type_test, HikNewPushActivity.class);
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
        SaveRawStreamActivity page = openTool(R.id.stream_save, SaveRawStreamActivity.class);
        HikSwitchButton live = page.findViewById(R.id.switch_live_play);
        live.performClick();
        assertFalse(live.isChecked());
        assertFalse(((HikSwitchButton) page.findViewById(R.id.switch_cloud_download)).isChecked());
    }

    /** The environment typed on the SaaS tool (proxy path words dropped) is kept and shown when it opens again. */
    @Test
    public void saasEnvironmentIsKept() {
        SaaSTestActivity page = openTool(R.id.saas_api_test, SaaSTestActivity.class);
        ((EditText) page.findViewById(R.id.et_custom)).setText("customer/proxy/abc");
        page.findViewById(R.id.btn_test4).performClick();
        assertTrue(page.isFinishing());

        page = openTool(R.id.saas_api_test, SaaSTestActivity.class);
        assertEquals("当前环境： customer/proxy/abc", ((TextView) page.findViewById(R.id.tv_current)).getText().toString());
    }
}
