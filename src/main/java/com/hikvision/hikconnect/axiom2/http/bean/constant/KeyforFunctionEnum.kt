package com.hikvision.hikconnect.axiom2.http.bean.constant

import com.hikvision.hikconnect.R.string as StringIds

/**
 * Functions a key can be assigned, keyed by wire name with one label resource each;
 * getFunctionEnum turns a received function name into its constant.
 */
enum class KeyforFunctionEnum(val resId: Int) {
    awayArming(StringIds.host_out_organizedefence),
    stayArming(StringIds.host_home_organizedefence),
    disarming(StringIds.host_disarming),
    panic(StringIds.key_function_panic_alarm),
    /**
     * clearAlarm reuses the ax2_silent_alarm label, so two constants can show the same text while
     * lookup still tells them apart by name.
     */
    clearAlarm(StringIds.ax2_silent_alarm),
    operateOutputs(StringIds.ax2_panic_button_mode_control),
    queryFault(StringIds.query_fault),
    queryArmState(StringIds.query_arm_status),
    mutePA(StringIds.key_function_mute_pa),
    muteMedicalTreatment (StringIds.key_function_mute_medical),
    medicalTreatment (StringIds.key_function_medical);

    companion object {
        /**
         * Scans in declaration order, comparing names exactly; "mutePA" resolves, while "mutepa"
         * or null yields null.
         */
        @JvmStatic
        fun getFunctionEnum(function: String?) : KeyforFunctionEnum? {
            for (kfe in KeyforFunctionEnum.values()) {
                if (kfe.name.equals(function)) {
                    return kfe
                }
            }
            return null
        }
    }
}
