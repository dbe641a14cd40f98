package com.hikvision.hikconnect.liveplay.main.component.title.widget;

import unnamed.LiveRes;

/**
 * Entries of the live view's More menu. Each pairs a title string with a selector drawable.
 */
public enum LiveMoreMode {
    PLAYBACK(LiveRes.string.live_playback,LiveRes.drawable.common_title_playback_selector),
    DEVICE_SHARE(LiveRes.string.live_share,LiveRes.drawable.live_share_selector),
    DEVICE_SETTING(LiveRes.string.setting,LiveRes.drawable.live_setup_selector),
    DEVICE_FAVOURITE(LiveRes.string.live_add_favourite,LiveRes.drawable.live_favourite_selector),
    INSTRUCTION(LiveRes.string.live_instruction,LiveRes.drawable.live_instruction_selector);

    public int selectorRes;
    public int titleRes;

    /**
     * Arguments come title first, then selector. That is the reverse of the field order above, so
     * swapping them would put a drawable id where text is expected.
     */
    LiveMoreMode(int titleRes,int selectorRes) {
        this.selectorRes = selectorRes;
        this.titleRes = titleRes;
    }
}
