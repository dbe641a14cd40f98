package com.hikvision.hikconnect.opendevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ys.ezdatasource.db.DbManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppManager;
import unnamed.LocalInfo;
import unnamed.OpenDeviceManager;

/**
 * The open platform's devices in their own encrypted database (through its Realm mediator): a
 * saved device reads back by serial, and clearing drops the devices marked deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OpenDeviceStoreTest {

    @Before
    public void setUp() {
        LocalInfo.init(RuntimeEnvironment.getApplication());
        AppManager.getInstance().context = RuntimeEnvironment.getApplication();
        DbManager.init(RuntimeEnvironment.getApplication());
    }

    private static OpenDeviceInfo device(String serial, String domain) {
        OpenDeviceInfo device = new OpenDeviceInfo();
        device.setDeviceSerial(serial);
        device.setDomain(domain);
        return device;
    }

    @Test
    public void savedDeviceReadsBackAndMarkedOnesAreCleared() {
        device("OP100", "open.example").save();
        OpenDeviceInfo marked = device("OP200", "other.example");
        marked.setDelete(true);
        marked.save();

        assertEquals("open.example", OpenDeviceManager.getOpenDevice("OP100").getDomain());
        assertEquals(2, OpenDeviceManager.getOpenDevices().size());

        OpenDeviceManager.clear();

        assertNull(OpenDeviceManager.getOpenDevice("OP200"));
        assertEquals("open.example", OpenDeviceManager.getOpenDevice("OP100").getDomain());
    }
}
