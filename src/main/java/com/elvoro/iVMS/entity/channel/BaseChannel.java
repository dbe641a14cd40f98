package com.elvoro.iVMS.entity.channel;

/**
 * A channel of a device the app logs in to itself: its name and the stream it plays, 0 for the
 * main stream and 1 for the sub stream, both as it plays now and as stored.
 */
public abstract class BaseChannel {
    public String name = "";
    public int streamType;
    public int savedStreamType;

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    /** Takes the stream it plays now as the one to store. */
    public void applyStreamType() {
        savedStreamType = streamType;
    }
}
