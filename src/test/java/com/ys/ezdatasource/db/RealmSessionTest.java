package com.ys.ezdatasource.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ys.devicemgr.data.db.DeviceEncryptDbComponent;
import com.ys.devicemgr.model.DeviceInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/**
 * Sessions and DAOs over the Realm stand-in: queries by field, sort, and the rollback of a
 * transaction that the token requests rely on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RealmSessionTest {
    private RealmSession session;

    @Before
    public void setUp() {
        session = new RealmSession(new DeviceEncryptDbComponent());
        session.dao(DeviceInfo.class).delete(new Query());
    }

    @After
    public void tearDown() {
        session.release();
    }

    private static DeviceInfo device(String serial, int status, byte order) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setDeviceSerial(serial);
        deviceInfo.setStatus(status);
        deviceInfo.setOrder(order);
        return deviceInfo;
    }

    @Test
    public void queriesMatchFieldsAndSort() {
        Dao<DeviceInfo, ?> dao = session.dao(DeviceInfo.class);
        dao.insertOrUpdate(Arrays.asList(device("A", 1, (byte) 3), device("B", 0, (byte) 1), device("C", 1, (byte) 2)));

        List<DeviceInfo> online = dao.select(new Query().equalTo("status", 1).sort("order", false));
        assertEquals("A", online.get(0).getDeviceSerial());
        assertEquals("C", online.get(1).getDeviceSerial());
        assertEquals(2, online.size());
        assertEquals(2, dao.count(new Query().in("deviceSerial", Arrays.asList("B", "C", "Z"))));
        assertNull(dao.selectOne(new Query().equalTo("deviceSerial", "Z")));
    }

    @Test
    public void rollbackUndoesTheTransaction() {
        Dao<DeviceInfo, ?> dao = session.dao(DeviceInfo.class);
        dao.insertOrUpdate(device("A", 1, (byte) 0));

        session.beginTransaction();
        dao.delete(device("A", 1, (byte) 0));
        dao.insertOrUpdate(device("B", 1, (byte) 0));
        assertEquals(1, dao.count());
        session.rollback();

        List<DeviceInfo> stored = dao.select();
        assertEquals(1, stored.size());
        assertEquals("A", stored.get(0).getDeviceSerial());
    }
}
