package com.hikvision.hikconnect.axiom2.http.bean;

import unnamed.SubsysCacheItem;

/**
 * Description 子系统状态
 * <p>
 * {
 * "id":2,
 * "enabled":true,
 * "arming":"disArmed",
 * "alarm":false
 * }
 */
public class SubSysStatusResp {

    /**
     * 子系统编号
     */
    public int id;
    /**
     * 使能
     */
    public boolean enabled;
    /**
     * arming-alarm红色标志(子系统名称)arming-仅做警告bypass-浅黄 默认深绿,关联多个子系统：取优先级较高的状态
     */
    public String arming;
    /**
     * 是否报警
     */
    public boolean alarm;
    /**
     * 子系统名称
     */
    public String name;

    /**
     * Only id, enabled and name are carried over; arming and alarm are dropped, and the last
     * argument is always null.
     */
    public SubsysCacheItem convert() {
        return new SubsysCacheItem(id, enabled, name,  null);
    }
}
