package com.elvoro.iVMS.ui.control.playback.quality;

/**
 * The stream compression a local device converts its recordings to for playback. Nothing sets
 * one yet: each device starts with none.
 */
public class PlaybackConvertDeviceCompress {
}
