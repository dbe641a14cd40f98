package com.hikvision.hikconnect.axiom2.constant;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A peripheral's model, looked up by the code the hub reports for it. */
public class ExtDeviceModelEnumTest {

    /** Each code names its own model: the 8-output relay module's code finds that module, not the smart plug. */
    @Test
    public void eachCodeFindsItsOwnModel() {
        for (ExtDeviceModelEnum model : ExtDeviceModelEnum.values()) {
            assertEquals(model.getModelStr(), model, ExtDeviceModelEnum.Companion.findByModel(model.getModelStr()));
        }
        assertEquals(ExtDeviceModelEnum.DS_PSP1_WE, ExtDeviceModelEnum.Companion.findByModel("0x71021"));
    }
}
