package com.hikvision.hikconnect.sdk.pre.model.device.entracedoor;

/**
 * An event type that the entrance door's event list can be filtered by.
 */
public class EventTypeInfo {
    private String typeName;

    public String getTypeName() {
        return typeName;
    }
}
