package com.hikvision.hikconnect.axiom2.setting.zone.test.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import unnamed.AppResources

enum class ZoneTestMod(@DrawableRes val testImgResId: Int, val testType: DetectorTestTypeEnum, @StringRes val textModResId: Int? = null) {
    PIR_TEST(AppResources.DrawableIds.img_defence_test_pircam_lg, DetectorTestTypeEnum.PIR, AppResources.StringIds.ax2_pir_test),

    MAGNETIC_CONTACT_TEST(
        AppResources.DrawableIds.img_device_list_mc_gate_test_lg, DetectorTestTypeEnum.MAGNET,
        AppResources.StringIds.ax2_door_contact_test
    ),

    SHOCK_TEST(AppResources.DrawableIds.img_device_test_shock_lg, DetectorTestTypeEnum.SHOCK, AppResources.StringIds.ax2_shock_test),

    INCLINE_TEST(AppResources.DrawableIds.img_device_list_tilt_test_lg, DetectorTestTypeEnum.TILT, AppResources.StringIds.ax2_incline_test),

    GLASS_BREAK_TEST(AppResources.DrawableIds.ax2_glass_break_test, DetectorTestTypeEnum.GLASS_BREAK, AppResources.StringIds.ax2_glass_break_test),

    /**
     * No text resource, so textModResId stays null for this mode.
     */
    WATER_LEAK_TEST(AppResources.DrawableIds.ax2_water_leak_test, DetectorTestTypeEnum.Other),

    PIR_CURTAIN_TEST(AppResources.DrawableIds.ax2_pir_curtain_test, DetectorTestTypeEnum.Other),;

    companion object {
        fun findByTestType(testType: DetectorTestTypeEnum): ZoneTestMod {
            // Both WATER_LEAK_TEST and PIR_CURTAIN_TEST use Other, so Other always resolves to
            // WATER_LEAK_TEST, the first declared. Every detector type has a match, so the
            // PIR_TEST fallback is not reached today.
            return values().find { it.testType == testType } ?: PIR_TEST
        }
    }
}
