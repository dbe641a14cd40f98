package com.hikvision.hikconnect.devicesetting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.devicesetting.widget.ChooseTimeDialog;
import com.hikvision.hikconnect.devicesetting.widget.timepiker.TimeFormatPicker;
import com.hikvision.hikconnect.devicesetting.widget.timepiker.TimePaternData;
import com.hikvision.hikconnect.main.MainTabActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The date-format picker: it opens at the format it is given (or the first one when that is
 * unknown) and hands the chosen format to its listener on confirm.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseTimeDialogTest {

    private final List<TimePaternData> confirmed = new ArrayList<>();
    private MainTabActivity home;

    @Before
    public void setUp() throws Exception {
        home = DeviceSettingTestSupport.startCloud();
    }

    @After
    public void tearDown() {
        DeviceSettingTestSupport.stopCloud();
    }

    /** Shown on the home tabs: no page of the app opens it. */
    private ChooseTimeDialog show(int currentIndex) {
        ChooseTimeDialog dialog = new ChooseTimeDialog();
        Bundle args = new Bundle();
        args.putInt("current_select_index", currentIndex);
        dialog.setArguments(args);
        dialog.setOnConfirmListener(pattern -> {
            confirmed.add(pattern);
            return kotlin.Unit.INSTANCE;
        });
        dialog.show(home.getSupportFragmentManager(), "time");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void confirmsTheFormatItOpenedWith() {
        ChooseTimeDialog dialog = show(1);
        TimeFormatPicker picker = dialog.getView().findViewById(R.id.chooseTimeFormatPicker);
        assertEquals(1, picker.getValue());

        dialog.getView().findViewById(R.id.confirm).performClick();
        assertEquals("MM-dd-yyyy", confirmed.get(0).getPattern());
    }

    @Test
    public void anUnknownFormatFallsBackToTheFirst() {
        ChooseTimeDialog dialog = show(9);
        dialog.getView().findViewById(R.id.confirm).performClick();
        assertEquals(0, confirmed.get(0).getPatternInt());
    }
}
