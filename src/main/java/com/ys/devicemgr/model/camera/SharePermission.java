package com.ys.devicemgr.model.camera;

/**
 * What the user may do with a camera that another user shared to him, read from the permission
 * bits of its {@link ShareInfo}: 1 playback, 2 talk, 4 changing the video quality, 8 unlocking a
 * door. Each getter answers 1 when allowed, else 0; the user's own cameras allow everything.
 */
public class SharePermission {
    public static final int PLAYBACK = 1;
    public static final int TALK = 1 << 1;
    public static final int QUALITY = 1 << 2;
    public static final int UNLOCK = 1 << 3;

    /** The permissions of the user's own camera. */
    public static final SharePermission ALL = new SharePermission(PLAYBACK | TALK | QUALITY | UNLOCK);

    private final int permission;

    public SharePermission(int permission) {
        this.permission = permission;
    }

    private int has(int bit) {
        return (permission & bit) != 0 ? 1 : 0;
    }

    public int getPlaybackPermission() {
        return has(PLAYBACK);
    }

    public int getTalkPermission() {
        return has(TALK);
    }

    public int getQualityPermission() {
        return has(QUALITY);
    }

    public int getUnlockPermission() {
        return has(UNLOCK);
    }
}
