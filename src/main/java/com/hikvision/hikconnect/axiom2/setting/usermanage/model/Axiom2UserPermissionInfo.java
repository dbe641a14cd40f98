package com.hikvision.hikconnect.axiom2.setting.usermanage.model;

import com.hikvision.hikconnect.axiom2.http.bean.constant.UserPermissionEnum;
import com.hikvision.hikconnect.axiom2.widget.MultiSelectDialog;

/**
 * One permission of a hub user as the user screens list and tick it: which permission (null for
 * the "select all" row), its text, whether the user has it and whether it may be changed.
 */
public class Axiom2UserPermissionInfo extends MultiSelectDialog.ItemInfo {

    private final UserPermissionEnum permission;

    public Axiom2UserPermissionInfo(UserPermissionEnum permission, String name, boolean checked, boolean enable) {
        this(permission, name, checked, enable, false);
    }

    public Axiom2UserPermissionInfo(UserPermissionEnum permission, String name, boolean checked, boolean enable,
                                    boolean isSelectAll) {
        super(name, checked, enable, isSelectAll, permission == null ? -1 : permission.ordinal());
        this.permission = permission;
    }

    public UserPermissionEnum getPermission() {
        return permission;
    }

    public boolean isEnable() {
        return enable;
    }

    public Axiom2UserPermissionInfo copy() {
        return new Axiom2UserPermissionInfo(permission, name, checked, enable, isSelectAll);
    }
}
