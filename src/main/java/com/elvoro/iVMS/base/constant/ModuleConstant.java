package com.elvoro.iVMS.base.constant;

/**
 * The optional modules of this build.
 */
public final class ModuleConstant {
    private ModuleConstant() {
    }

    /** The DDNS service offered for local devices: HiDDNS. */
    public static HikOnlineConstant.DDNS_TYPE_ENUM ddnsType = HikOnlineConstant.DDNS_TYPE_ENUM.HIDDNS;
}
