/*
 * Maps a siren color string to its list and large images; fromColor returns null for null or
 * unknown colors.
 */
package com.hikvision.hikconnect.axiom2.constant

import com.hikvision.hikconnect.R as AppResources

enum class SirenColorTypeEnum(val color: String, val normalImgId: Int, val bigImgId: Int) {
    Red("red", AppResources.drawable.axiom2_siren_outdoor_list_img,AppResources.drawable.axiom2_outdoor_alarm_lg),
    Blue("blue", AppResources.drawable.axiom2_siren_outdoor_blue,AppResources.drawable.axiom2_siren_outdoor_blue_lg),
    /**
     * White reuses the two drawables of Red, so red and white sirens get the same images; only
     * Blue and Orange have their own.
     */
    White("white", AppResources.drawable.axiom2_siren_outdoor_list_img, AppResources.drawable.axiom2_outdoor_alarm_lg),
    Orange("orange", AppResources.drawable.ax2_siren_orange_list_img,AppResources.drawable.ax2_siren_orange_lg);

    companion object {
        fun fromColor(color: String?): SirenColorTypeEnum? {
            SirenColorTypeEnum.values().forEach {
                if (it.color == color) {
                    return it
                }
            }
            return null
        }
    }
}
