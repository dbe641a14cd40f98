package com.hikvision.hikconnect.axiom2.constant

import unnamed.AppResources

/**
 * Holds the name, the list icon and the large icon for each external device kind. Detector and
 * Card use the same drawable at both sizes.
 */
enum class ExtDevType(val nameResId: Int, val smallImgResId: Int, val bigImgResId: Int) {
    Detector(
        AppResources.StringIds.detetor,
        AppResources.DrawableIds.alarm_detector_icon_normal,
        AppResources.DrawableIds.alarm_detector_icon_normal
    ),
    RemoteControl(
        AppResources.StringIds.remote_control,
        AppResources.DrawableIds.axiom2_remote_ctrl_list_img,
        AppResources.DrawableIds.axiom2_remote_control_lg
    ),
    OutputModule(
        AppResources.StringIds.ax2_output_module,
        AppResources.DrawableIds.ax2_relay_module_list_img,
        AppResources.DrawableIds.ax2_relay_module_lg
    ),
    /**
     * Output uses the same images as OutputModule and differs only in name, so changing that
     * drawable pair affects both.
     */
    Output(
        AppResources.StringIds.relay,
        AppResources.DrawableIds.ax2_relay_module_list_img,
        AppResources.DrawableIds.ax2_relay_module_lg
    ),
    Repeater(
        AppResources.StringIds.repeaters,
        AppResources.DrawableIds.ax2_repeater_list_img,
        AppResources.DrawableIds.ax2_repeater_lg
    ),
    Siren(
        AppResources.StringIds.radio_alarm,
        AppResources.DrawableIds.axiom2_siren_indoor_list_img,
        AppResources.DrawableIds.axiom2_indoor_alarm_lg
    ),
    CardReader(
        AppResources.StringIds.wireless_card_reader,
        AppResources.DrawableIds.axiom2_cardreader_list_img,
        AppResources.DrawableIds.axiom2_card_reader_lg
    ),
    KeyPad(
        AppResources.StringIds.wireless_key_pad,
        AppResources.DrawableIds.axiom2_keypad_list_img,
        AppResources.DrawableIds.axiom2_touch_alarm_keypad_lg
    ),
    Card(
        AppResources.StringIds.card,
        AppResources.DrawableIds.ic_card,
        AppResources.DrawableIds.ic_card
    );
}
