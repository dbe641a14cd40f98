/*
 * Simple XML root holding every user's permission entry.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.List;

/** All users' permissions (XML). */
@Root(name = "UserPermissionList", strict = false)
public class UserPermissionListResp {
    /**
     * With inline = true, UserPermission elements sit directly under the root with no wrapping
     * element. If there are none, list stays null.
     */
    @ElementList(entry = "UserPermission", inline = true, required = false)
    public List<UserPermission> list;
}
