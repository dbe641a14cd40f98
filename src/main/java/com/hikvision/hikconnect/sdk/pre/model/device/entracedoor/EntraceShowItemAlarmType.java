package com.hikvision.hikconnect.sdk.pre.model.device.entracedoor;

/**
 * The name an entrance door's alarm log shows for an entry, found by the entry's major and minor
 * log type. The app names no log type codes anywhere, so no type has a name here: each lookup
 * answers null, and the log shows its entries without a type.
 */
public final class EntraceShowItemAlarmType {
    public final String typeName;

    private EntraceShowItemAlarmType(String typeName) {
        this.typeName = typeName;
    }

    /** The named type of the log entry, or null when the type has no name. */
    public static EntraceShowItemAlarmType getEntraceAlarmType(int major, int minor) {
        return null;
    }
}
