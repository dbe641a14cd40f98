package com.elvoro.iVMS.base.constant;

/**
 * Constants of the HiDDNS (HikOnline) service.
 */
public final class HikOnlineConstant {
    private HikOnlineConstant() {
    }

    /** Which DDNS service this build offers for local devices. */
    public enum DDNS_TYPE_ENUM {
        NO_DDNS,
        HIDDNS
    }
}
