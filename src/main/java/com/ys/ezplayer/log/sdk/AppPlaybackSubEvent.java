package com.ys.ezplayer.log.sdk;

import com.ys.ezplayer.log.PlayerEvent;

/** One path of a playback; the stream library's statistics fill it. */
public class AppPlaybackSubEvent extends PlayerEvent {

    public AppPlaybackSubEvent() {
        super("app_video_playback_sub");
    }
}
