package com.hikvision.hikconnect.sdk.devicemgt.add;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** An add type kept by its id is found again by that id. */
public class AddDeviceTypeTest {

    @Test
    public void eachTypeIsFoundByItsOwnId() {
        for (AddDeviceType type : AddDeviceType.values()) {
            assertEquals(type, AddDeviceType.getDeviceTypeById(type.getId()));
        }
    }
}
