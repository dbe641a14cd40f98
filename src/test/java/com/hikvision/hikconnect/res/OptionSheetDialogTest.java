package com.hikvision.hikconnect.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hikvision.hikconnect.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.OptionSheetDialog;

/** The option sheet inflates its layout through the app's R and works through the views it finds there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OptionSheetDialogTest {

    @Test
    public void rowsGoIntoTheInflatedListAndReportTheirIndex() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OptionSheetDialog dialog = new OptionSheetDialog(activity);
        int[] tapped = {-1};
        dialog.setListener((d, position) -> tapped[0] = position);
        dialog.setItems(Arrays.asList("Share", "Delete"));
        dialog.show();

        LinearLayout list = dialog.findViewById(R.id.listLl);
        assertEquals(2, list.getChildCount());
        assertEquals("Delete", ((TextView) list.getChildAt(1)).getText().toString());
        list.getChildAt(1).performClick();
        assertEquals(1, tapped[0]);

        Button cancel = dialog.findViewById(R.id.dialog_cancel);
        assertTrue(dialog.isShowing());
        cancel.performClick();
        assertFalse(dialog.isShowing());
    }
}
