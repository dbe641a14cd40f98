/*
 * Maps user-level strings to a role constant and its display string resource, with several
 * accepted spellings per role held in values. getUserLevel searches the roles in declaration order
 * and checks each role's spellings in turn.
 */
package com.hikvision.hikconnect.axiom2.http.bean.constant;

import android.text.TextUtils;

import com.hikvision.hikconnect.R;

/**
 * Description: 用户权限枚举
 * <p>
 * userLevel
 * Administrator - 管理员
 * Operator - 操作员
 * Viewer - 观察者
 * Installer - 安装员
 * Manufacturer - 厂商
 */
public enum UserLevelEnum {
    Administrator(R.string.user_type_admin, new String[]{"Administrator", "admin"}),
    Operator(R.string.user_type_operator, new String[]{"Operator", "operator"}),
    Viewer(R.string.user_type_viewer, new String[]{"Viewer", "viewer"}),
    Installer(R.string.user_type_installer, new String[]{"installer", "installerAdmin", "installEmployee"}),
    Manufacturer(R.string.user_type_manufacturer, new String[]{"manufacturer"});

    public int resId;
    public String[] values;

    UserLevelEnum(int resId, String... values) {
        this.resId = resId;
        this.values = values;
    }

    public static UserLevelEnum getUserLevel(String keyValue) {
        for (UserLevelEnum type : UserLevelEnum.values()) {
            for (String content : type.values) {
                if (TextUtils.equals(content, keyValue)) {
                    return type;
                }
            }
        }

        // No exact match, including null or an unlisted case such as "ADMIN", yields Operator;
        // "installerAdmin" yields Installer.
        return Operator;
    }
}
