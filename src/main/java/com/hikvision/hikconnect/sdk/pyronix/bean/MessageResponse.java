package com.hikvision.hikconnect.sdk.pyronix.bean;

import java.util.List;

/** The Pyronix push server's answer: the messages after the asked message id. */
public class MessageResponse {

    public List<Detail> detail;

    /** One message of a Pyronix panel. */
    public static class Detail {
        public long id;
        /** yyyy-MM-dd HH:mm:ss */
        public String time;
        /** The panel's id, its device serial in the app. */
        public String panelId;
        public String event;
        /** The camera linked to the panel, if any. */
        public String ipc;
    }
}
