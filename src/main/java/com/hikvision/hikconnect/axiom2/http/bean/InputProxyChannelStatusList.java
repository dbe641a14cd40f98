/*
 * Simple XML reads the camera status reply: each InputProxyChannelStatus sits inline under the
 * root and gives an id, whether the camera is online and the ids of the streaming channels it
 * feeds. strict = false on each class lets elements these fields do not name pass.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.List;

/** The status of the cameras connected to the hub (XML), with the stream each one feeds. */
@Root(name = "InputProxyChannelStatusList", strict = false)
public class InputProxyChannelStatusList {
    @ElementList(entry = "InputProxyChannelStatus", inline = true, required = false)
    public List<InputProxyChannelStatus> channelStatusList;

    @Root(name = "InputProxyChannelStatus", strict = false)
    public static class InputProxyChannelStatus {
        @Element(name = "id", required = false)
        public int id;

        /**
         * Boolean rather than boolean, so a missing online element stays null instead of reading
         * as false.
         */
        @Element(name = "online", required = false)
        public Boolean online;

        /**
         * Not inline: the ids sit inside a streamingProxyChannelIdList element, one
         * streamingProxyChannelId child each.
         */
        @ElementList(name = "streamingProxyChannelIdList", entry = "streamingProxyChannelId", required = false)
        public List<StreamingProxyChannelId> streamingProxyChannelIdList;
    }

    @Root(name = "streamingProxyChannelId", strict = false)
    public static class StreamingProxyChannelId {
        /**
         * Text takes the element's text content, so each id is kept as a string.
         */
        @org.simpleframework.xml.Text(required = false)
        public String streamingProxyChannelId;
    }
}
