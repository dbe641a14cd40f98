/*
 * Associates each detector model code, an integer, with two drawable resources: a small image and
 * a larger detail image. It also resolves a code back to its constant. Codes of constants ending
 * in _WE lie between 1 and 37, and those ending in _WB between 201 and 227. Every code appears
 * once, so a lookup matches at most one constant. Several constants share the same pair of
 * drawables, so the images alone do not identify a model.
 */
package com.hikvision.hikconnect.sdk.pre.model.device.alarmhost.axiom

import com.hikvision.hikconnect.R as CommonResources

/**
 * desc    : Axiom2.0探测器类型枚举类
 */
enum class Ax2DetectorTypeEnum(
    val modelInt: Int,
    val smallImg: Int,
    val bigImg: Int
) {

    /**
     * DS_PDP15P_EG2_WE
     */
    DS_PDP15P_EG2_WE(1,
        CommonResources.drawable.axiom2_msg_pir,
        CommonResources.drawable.axiom2_msg_pir_detail),

    /**
     * DS_PDD12_EG2_WE
     */
    DS_PDD12_EG2_WE(2,
        CommonResources.drawable.axiom2_msg_pir,
        CommonResources.drawable.axiom2_msg_pir_detail),

    /**
     * DS_PDPG12P_EG2_WE
     */
    DS_PDPG12P_EG2_WE(3,
        CommonResources.drawable.axiom2_msg_pirbg,
        CommonResources.drawable.axiom2_msg_pirbg_detail),

    /**
     * DS_PDC15_EG2_WE
     */
    DS_PDC15_EG2_WE(4,
        CommonResources.drawable.axiom2_msg_pir,
        CommonResources.drawable.axiom2_msg_pir_detail),

    /**
     * DS_PDMCS_EG2_WE
     */
    DS_PDMCS_EG2_WE(5,
        CommonResources.drawable.axiom2_msg_slim,
        CommonResources.drawable.axiom2_msg_slim_detail),

    /**
     * DS_PDMC_EG2_WE
     */
    DS_PDMC_EG2_WE(6,
        CommonResources.drawable.axiom2_msg_mc,
        CommonResources.drawable.axiom2_msg_mc_detail),

    /**
     * DS_PDEB1_EG2_WE
     */
    DS_PDEB1_EG2_WE(8,
        CommonResources.drawable.axiom2_msg_pdeb,
        CommonResources.drawable.axiom2_msg_pdeb_detail),

    /**
     * DS_PDEB2_EG2_WE
     */
    DS_PDEB2_EG2_WE(9,
        CommonResources.drawable.axiom2_msg_pdeb2,
        CommonResources.drawable.axiom2_msg_pdeb2_detail),

    /**
     * DS_PDEBP1_EG2_WE
     */
    DS_PDEBP1_EG2_WE(16,
        CommonResources.drawable.axiom2_msg_pdebp,
        CommonResources.drawable.axiom2_msg_pdebp_detail),

    /**
     * DS_PDEBP2_EG2_WE
     */
    DS_PDEBP2_EG2_WE(17,
        CommonResources.drawable.axiom2_msg_pdebp2,
        CommonResources.drawable.axiom2_msg_pdebp2_detail),

    /**
     * DS_PDPC12P_EG2_WE
     */
    DS_PDPC12P_EG2_WE(18,
        CommonResources.drawable.axiom2_msg_pircam,
        CommonResources.drawable.axiom2_msg_pircam_detail),

    /**
     * DS_PDPC12PF_EG2_WE
     */
    DS_PDPC12PF_EG2_WE(37,
        CommonResources.drawable.axiom2_msg_pircam,
        CommonResources.drawable.axiom2_msg_pircam_detail),


    /**
     * DS_PDP15P_EG2_WB
     */
    DS_PDP15P_EG2_WB(201,
        CommonResources.drawable.axiom2_msg_pir,
        CommonResources.drawable.axiom2_msg_pir_detail),

    /**
     * DS_PDD12P_EG2_WB
     */
    DS_PDD12P_EG2_WB(202,
        CommonResources.drawable.axiom2_msg_pir,
        CommonResources.drawable.axiom2_msg_pir_detail),

    /**
     * DS_PDPG12P_EG2_WB
     */
    DS_PDPG12P_EG2_WB(203,
        CommonResources.drawable.axiom2_msg_pirbg,
        CommonResources.drawable.axiom2_msg_pirbg_detail),

    /**
     * DS_PDC15_EG2_WB
     */
    DS_PDC15_EG2_WB(204,
        CommonResources.drawable.axiom2_msg_pir,
        CommonResources.drawable.axiom2_msg_pir_detail),

    /**
     * DS_PDMCS_EG2_WB
     */
    DS_PDMCS_EG2_WB(205,
        CommonResources.drawable.axiom2_msg_slim,
        CommonResources.drawable.axiom2_msg_slim_detail),

    /**
     * DS_PDMC_EG2_WB
     */
    DS_PDMC_EG2_WB(206,
        CommonResources.drawable.axiom2_msg_mc,
        CommonResources.drawable.axiom2_msg_mc_detail),

    /**
     * DS_PDEB1_EG2_WB
     */
    DS_PDEB1_EG2_WB(209,
        CommonResources.drawable.axiom2_msg_pdeb,
        CommonResources.drawable.axiom2_msg_pdeb_detail),

    /**
     * DS_PDEB2_EG2_WB
     */
    DS_PDEB2_EG2_WB(210,
        CommonResources.drawable.axiom2_msg_pdeb2,
        CommonResources.drawable.axiom2_msg_pdeb2_detail),

    /**
     * DS_PDEBP1_EG2_WB
     */
    DS_PDEBP1_EG2_WB(211,
        CommonResources.drawable.axiom2_msg_pdebp,
        CommonResources.drawable.axiom2_msg_pdebp_detail),

    /**
     * DS_PDEBP2_EG2_WB
     */
    DS_PDEBP2_EG2_WB(212,
        CommonResources.drawable.axiom2_msg_pdebp2,
        CommonResources.drawable.axiom2_msg_pdebp2_detail),

    /**
     * DS_PDPC12P_EG2_WB
     */
    DS_PDPC12P_EG2_WB(213,
        CommonResources.drawable.axiom2_msg_pircam,
        CommonResources.drawable.axiom2_msg_pircam_detail),

    /**
     * DS_PDPC12PF_EG2_WB
     */
    DS_PDPC12PF_EG2_WB(227,
        CommonResources.drawable.axiom2_msg_pircam,
        CommonResources.drawable.axiom2_msg_pircam_detail),

    /**
     * DS_PDBG8_EG2_WE
     */
    DS_PDBG8_EG2_WE(24,
        CommonResources.drawable.axiom2_detector_r3_bg_msg,
        CommonResources.drawable.axiom2_r3_bg_msg_detail),

    /**
     * DS_PDMCK_EG2_WE
     */
    DS_PDMCK_EG2_WE(23,
        CommonResources.drawable.axiom2_detector_mc_shock_msg,
        CommonResources.drawable.axiom2_mc_shock_msg_detail),

    /**
     * DS_PDSMK_S_WE
     */
    DS_PDSMK_S_WE(21,
        CommonResources.drawable.axiom2_detector_rx_smoke_msg,
        CommonResources.drawable.axiom2_rx_smoke_msg_detail),

    /**
     * DS_PDWL_E_WE
     */
    DS_PDWL_E_WE(22,
        CommonResources.drawable.axiom2_detector_waterleak_msg,
        CommonResources.drawable.axiom2_wl_msg_detail),


    /**
     * DS_PDBG8_EG2_WB
     */
    DS_PDBG8_EG2_WB(219,
        CommonResources.drawable.axiom2_detector_r3_bg_msg,
        CommonResources.drawable.axiom2_r3_bg_msg_detail),
    /**
     * DS_PDMCK_EG2_WB
     */
    DS_PDMCK_EG2_WB(218,
        CommonResources.drawable.axiom2_detector_mc_shock_msg,
        CommonResources.drawable.axiom2_mc_shock_msg_detail),
    /**
     * DS_PDSMK_S_WB
     */
    DS_PDSMK_S_WB(216,
        CommonResources.drawable.axiom2_detector_rx_smoke_msg,
        CommonResources.drawable.axiom2_rx_smoke_msg_detail),
    /**
     * DS_PDWL_E_WB
     */
    DS_PDWL_E_WB(217,
        CommonResources.drawable.axiom2_detector_waterleak_msg,
        CommonResources.drawable.axiom2_wl_msg_detail);

    companion object {

        /**
         * 获取相应的探测器类型枚举
         *
         * @param model
         * @return Ax2DetectorTypeEnum, or null if no type matches
         */
        @JvmStatic
        fun getDetectorType(model: Int): Ax2DetectorTypeEnum? {
            // Scans values() in declaration order, which is not sorted by code: DS_PDBG8_EG2_WE
            // with 24 comes before DS_PDMCK_EG2_WE with 23. A linear search therefore works where
            // a range check would not. values() builds a fresh array on every call.
            Ax2DetectorTypeEnum.values().forEach {
                // Exact integer comparison; there is no fixed offset between the two code ranges.
                // For example, DS_PDEB1_EG2_WE is 8 while DS_PDEB1_EG2_WB is 209, not 208.
                if (it.modelInt == model) {
                    // Because forEach is inline, this returns from getDetectorType itself and not
                    // just from the lambda. For example, model 209 stops here with
                    // DS_PDEB1_EG2_WB.
                    return it
                }
            }
            // Reached for any code no constant carries, such as 0, 7 or 10 to 15. Callers must
            // handle null before reading smallImg or bigImg.
            return null
        }
    }
}
