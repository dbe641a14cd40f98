package com.ys.ezplayer.log;

/** An event the player reports to the host's DC log, serialized as JSON. */
public class PlayerEvent {
    public String systemName;

    public PlayerEvent(String systemName) {
        this.systemName = systemName;
    }
}
