package org.MediaPlayer.PlayM4;

/**
 * Stand-in for the native PlayM4 media player library. The app only asks it for its version at
 * start; it decodes nothing.
 */
public class Player {

    /** Version of this stand-in, packed as the library packs it (major << 16 | minor << 8 | build). */
    private static final int SDK_VERSION = (7 << 16) | (3 << 8);

    private static final Player instance = new Player();

    public static Player getInstance() {
        return instance;
    }

    public int getSdkVersion() {
        return SDK_VERSION;
    }
}
