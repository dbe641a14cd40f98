package com.ys.ezplayer.streamer.player;

import android.os.Handler;

/** A player of the streamer API: one stream, its events to a handler. */
public interface Player {
    void setHandler(Handler handler);

    int getPlayStatus();
}
