package com.ys.devicemgr.model.filter.timeplan;

/**
 * The kinds of week plan a device or camera keeps; the id is the type stored in
 * {@link TimePlanInfo}.
 */
public enum TimePlanType {
    /** When the device arms itself (its defence schedule). */
    DEFENCE_PLAN(1);

    private final int id;

    TimePlanType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
