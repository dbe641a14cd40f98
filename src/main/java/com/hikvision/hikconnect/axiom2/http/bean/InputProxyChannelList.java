/*
 * Simple XML maps the camera list reply onto these classes; strict = false lets unknown elements
 * pass, and inline = true reads the InputProxyChannel elements directly under the root, with no
 * wrapping list element.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.io.Serializable;
import java.util.List;

/** The cameras connected to the hub (XML). */
@Root(name = "InputProxyChannelList", strict = false)
public class InputProxyChannelList {
    @ElementList(entry = "InputProxyChannel", inline = true, required = false)
    public List<InputProxyChannel> channelList;

    @Root(name = "InputProxyChannel", strict = false)
    public static class InputProxyChannel implements Serializable {
        /**
         * With required = false a missing id element leaves the int at 0.
         */
        @Element(name = "id", required = false)
        public int id;

        @Element(name = "name", required = false)
        public String name;
    }
}
