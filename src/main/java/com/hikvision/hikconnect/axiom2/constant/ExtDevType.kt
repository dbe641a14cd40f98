/*
 * Gives each external device kind a name resource, a small list image and a large image. The
 * constants are used directly, because no lookup by string is defined.
 */
package com.hikvision.hikconnect.axiom2.constant

import com.hikvision.hikconnect.R as AppResources

/**
 * smallImgResId and bigImgResId may point to the same drawable, as they do for Detector and Card,
 * so the two sizes are not guaranteed to differ.
 */
enum class ExtDevType(val nameResId: Int, val smallImgResId: Int, val bigImgResId: Int) {
    Detector(
        AppResources.string.detetor,
        AppResources.drawable.alarm_detector_icon_normal,
        AppResources.drawable.alarm_detector_icon_normal
    ),
    RemoteControl(
        AppResources.string.remote_control,
        AppResources.drawable.axiom2_remote_ctrl_list_img,
        AppResources.drawable.axiom2_remote_control_lg
    ),
    OutputModule(
        AppResources.string.ax2_output_module,
        AppResources.drawable.ax2_relay_module_list_img,
        AppResources.drawable.ax2_relay_module_lg
    ),
    /**
     * Output uses the same two images as OutputModule, so only nameResId tells them apart on
     * screen.
     */
    Output(
        AppResources.string.relay,
        AppResources.drawable.ax2_relay_module_list_img,
        AppResources.drawable.ax2_relay_module_lg
    ),
    Repeater(
        AppResources.string.repeaters,
        AppResources.drawable.ax2_repeater_list_img,
        AppResources.drawable.ax2_repeater_lg
    ),
    /**
     * Siren always gets the indoor images here; color-specific siren images are in
     * SirenColorTypeEnum.
     */
    Siren(
        AppResources.string.radio_alarm,
        AppResources.drawable.axiom2_siren_indoor_list_img,
        AppResources.drawable.axiom2_indoor_alarm_lg
    ),
    CardReader(
        AppResources.string.wireless_card_reader,
        AppResources.drawable.axiom2_cardreader_list_img,
        AppResources.drawable.axiom2_card_reader_lg
    ),
    KeyPad(
        AppResources.string.wireless_key_pad,
        AppResources.drawable.axiom2_keypad_list_img,
        AppResources.drawable.axiom2_touch_alarm_keypad_lg
    ),
    Card(
        AppResources.string.card,
        AppResources.drawable.ic_card,
        AppResources.drawable.ic_card
    );
}
