/*
 * Lists the entries of a live-view "more" menu, each pairing a title string resource with an icon
 * selector drawable resource.
 */
package com.hikvision.hikconnect.liveplay.main.component.title.widget;

import com.hikvision.hikconnect.R;

public enum LiveMoreMode {
    PLAYBACK(R.string.live_playback,R.drawable.common_title_playback_selector),
    DEVICE_SHARE(R.string.live_share,R.drawable.live_share_selector),
    DEVICE_SETTING(R.string.setting,R.drawable.live_setup_selector),
    DEVICE_FAVOURITE(R.string.live_add_favourite,R.drawable.live_favourite_selector),
    INSTRUCTION(R.string.live_instruction,R.drawable.live_instruction_selector);

    public int selectorRes;
    public int titleRes;

    /**
     * Arguments come title first and selector second, the reverse of the field order, so new
     * constants must follow the title-then-selector order.
     */
    LiveMoreMode(int titleRes,int selectorRes) {
        this.selectorRes = selectorRes;
        this.titleRes = titleRes;
    }
}
