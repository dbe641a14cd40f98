/*
 * Links each detector test type to the illustration and optional label shown for its zone test,
 * and looks up a test mode from a detector type.
 */
package com.hikvision.hikconnect.axiom2.setting.zone.test.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.hikvision.hikconnect.R as AppResources

/**
 * textModResId defaults to null, and the water leak and PIR curtain modes leave it unset.
 */
enum class ZoneTestMod(@DrawableRes val testImgResId: Int, val testType: DetectorTestTypeEnum, @StringRes val textModResId: Int? = null) {
    PIR_TEST(AppResources.drawable.img_defence_test_pircam_lg, DetectorTestTypeEnum.PIR, AppResources.string.ax2_pir_test),

    MAGNETIC_CONTACT_TEST(
        AppResources.drawable.img_device_list_mc_gate_test_lg, DetectorTestTypeEnum.MAGNET,
        AppResources.string.ax2_door_contact_test
    ),

    SHOCK_TEST(AppResources.drawable.img_device_test_shock_lg, DetectorTestTypeEnum.SHOCK, AppResources.string.ax2_shock_test),

    INCLINE_TEST(AppResources.drawable.img_device_list_tilt_test_lg, DetectorTestTypeEnum.TILT, AppResources.string.ax2_incline_test),

    GLASS_BREAK_TEST(AppResources.drawable.ax2_glass_break_test, DetectorTestTypeEnum.GLASS_BREAK, AppResources.string.ax2_glass_break_test),

    WATER_LEAK_TEST(AppResources.drawable.ax2_water_leak_test, DetectorTestTypeEnum.Other),

    PIR_CURTAIN_TEST(AppResources.drawable.ax2_pir_curtain_test, DetectorTestTypeEnum.Other),;

    companion object {
        fun findByTestType(testType: DetectorTestTypeEnum): ZoneTestMod {
            // The first match in declaration order wins, so Other resolves to WATER_LEAK_TEST and
            // never to PIR_CURTAIN_TEST; a type with no mode falls back to PIR_TEST.
            return values().find { it.testType == testType } ?: PIR_TEST
        }
    }
}
