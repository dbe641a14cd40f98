/*
 * Maps output status strings to constants carrying a display string resource. getStatus matches on
 * the constant's name(), so the constant names are themselves the wire strings, and renaming one
 * changes which input it accepts.
 */
package com.hikvision.hikconnect.axiom2.http.bean.constant;

import android.text.TextUtils;

import java.io.Serializable;

import com.hikvision.hikconnect.R;

/**
 * 输出状态  notRelated,on,off,offline
 * <p>
 * 关联状态变成输出状态--输出已上线（灰色）、输出已离线（灰色）、启用（亮色）、禁用（暗色）、输出未设置（灰色）、心跳超时（浅色）
 */
public enum OutputStatus implements Serializable{
    /*未关联*/
    notRelated(R.string.not_link),
    /*启用*/
    on(R.string.enabled),
    /*禁用*/
    off(R.string.disabled),
    /*离线*/
    offline(R.string.offline),
    /*在线*/
    online(0),
    /*contactor-超时，感应器心跳超时，hybird，continuousSignal，其他输出心跳超时*/
    heartbeatAbnormal(R.string.heartbeat_timeout),
    ;

    public int resId;

    OutputStatus(int resId) {
        this.resId = resId;
    }

    public static OutputStatus getStatus(String status){
        for (OutputStatus val : OutputStatus.values()){
            if(TextUtils.equals(val.name(), status)){
                return val;
            }
        }

        // Unknown, null or differently cased strings, such as "Offline", return null.
        return null;
    }
}
