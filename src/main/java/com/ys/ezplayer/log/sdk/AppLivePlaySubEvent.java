package com.ys.ezplayer.log.sdk;

import com.ys.ezplayer.log.PlayerEvent;

/** One path of a live view (direct, P2P, relay); the stream library's statistics fill it. */
public class AppLivePlaySubEvent extends PlayerEvent {

    public AppLivePlaySubEvent() {
        super("app_video_preview_sub");
    }
}
