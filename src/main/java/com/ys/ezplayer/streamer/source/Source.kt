package com.ys.ezplayer.streamer.source

/** What a player plays. */
interface Source {
    fun isValid(): Boolean
}
