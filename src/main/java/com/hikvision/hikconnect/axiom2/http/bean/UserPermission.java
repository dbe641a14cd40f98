package com.hikvision.hikconnect.axiom2.http.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/** One user's permissions on the hub (XML), remote (through the app) and local (at a keypad). */
@Root(name = "UserPermission", strict = false)
public class UserPermission {
    @Element(name = "id", required = false)
    public Integer id;

    @Element(name = "userID", required = false)
    public Integer userID;

    @Element(name = "userType", required = false)
    public String userType;

    @Element(name = "localPermission", required = false)
    public RemotePermission localPermission;

    @Element(name = "remotePermission", required = false)
    public RemotePermission remotePermission;
}
