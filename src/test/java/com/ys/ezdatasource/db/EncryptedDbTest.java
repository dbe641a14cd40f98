package com.ys.ezdatasource.db;

import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.account;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport;
import com.ys.devicemgr.data.db.DeviceEncryptDbComponent;
import com.ys.devicemgr.model.DeviceInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmException;

/**
 * The devices that the home list loads after a login are kept in the device database under the key
 * derived from the user and the app: the file opens with that key and with none other.
 */
@RunWith(RobolectricTestRunner.class)
public class EncryptedDbTest {

    @After
    public void stop() {
        DeviceSettingTestSupport.stopCloud();
    }

    @Test
    public void loadedDevicesAreKeptUnderTheDatabasesKey() throws Exception {
        DeviceSettingTestSupport.startServer();
        server.addDevice(account, "C40000001", "Hall", 1);
        DeviceSettingTestSupport.launch();
        DeviceSettingTestSupport.loadDevice("C40000001");

        DeviceEncryptDbComponent component = new DeviceEncryptDbComponent();
        RealmConfiguration.Builder file = new RealmConfiguration.Builder().name(component.dbName()).modules(component.realmModule());
        try {
            Realm.getInstance(file.build());
            fail("opened without its key");
        } catch (RealmException expected) {
            // the file is encrypted
        }
        Realm realm = Realm.getInstance(file.encryptionKey(component.encryptionKey().getBytes(StandardCharsets.US_ASCII)).build());
        assertEquals(1, realm.where(DeviceInfo.class).count());
        realm.close();
    }
}
