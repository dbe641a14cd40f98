/*
 * Carries one remote control's settings as public fields and can make a duplicate for editing.
 * copy() assigns the scalar fields directly. It rebuilds subSystem, right, SelKeyList and
 * CombKeyList as new ArrayLists when they are non-null, so adding to or removing from those lists
 * on the copy leaves the original's lists as they were. The items inside the rebuilt lists are the
 * same objects in both.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RemoteCtrlInfo implements Serializable {
    private static final long serialVersionUID = -8786033127242465134L;

    //id
    public int id;

    //ID号
    public String seq;

    //名称
    public String name;

    //disabled:false;enabled:true
    public boolean enabled;

    //状态
    public String status;

    //关联网络用户名
    public String relatedNetUserName;

    //语言语音提示布防状态使能，true表示使能，false表示禁止
    public boolean  alarmVoicePromptEnabled;

    //子系统编号
    public List<Integer> subSystem;

    //操作权限
    public List<String> right;



    /**
     * 厂商ID
     */
    public String factory;


    public List<SelKeyItemReq> SelKeyList;
    public List<CombKeyItemReq> CombKeyList;

    /** The relays a key can switch. */
    public List<Integer> supportAssociatedRelay;

    public RemoteCtrlInfo copy() {
        RemoteCtrlInfo remoteCtrlInfo = new RemoteCtrlInfo();
        remoteCtrlInfo.id = this.id;
        remoteCtrlInfo.seq = this.seq;
        remoteCtrlInfo.name = this.name;
        remoteCtrlInfo.enabled = this.enabled;
        remoteCtrlInfo.relatedNetUserName = this.relatedNetUserName;
        remoteCtrlInfo.status = this.status;
        remoteCtrlInfo.factory = this.factory;
        // supportAssociatedRelay is not rebuilt: the copy and the original hold the same list
        // object, so a change to its contents shows in both.
        remoteCtrlInfo.supportAssociatedRelay = this.supportAssociatedRelay;
        remoteCtrlInfo.alarmVoicePromptEnabled = this.alarmVoicePromptEnabled;
        // A null list stays null on the copy rather than becoming an empty list.
        if (this.subSystem != null) {
            remoteCtrlInfo.subSystem = new ArrayList<>();
            remoteCtrlInfo.subSystem.addAll(this.subSystem);
        }
        if (this.right != null) {
            remoteCtrlInfo.right = new ArrayList<>();
            remoteCtrlInfo.right.addAll(this.right);
        }

        if (this.SelKeyList != null) {
            remoteCtrlInfo.SelKeyList = new ArrayList<>();
            remoteCtrlInfo.SelKeyList.addAll(this.SelKeyList);
        }

        if (this.CombKeyList != null) {
            remoteCtrlInfo.CombKeyList = new ArrayList<>();
            remoteCtrlInfo.CombKeyList.addAll(this.CombKeyList);
        }
        return remoteCtrlInfo;
    }
}
