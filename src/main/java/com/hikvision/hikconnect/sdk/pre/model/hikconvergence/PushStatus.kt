/*
 * Maps numeric push-message types to string keys and to Android string resources, in both
 * directions. Each constant carries a type, a desc key and a message resource, and the companion
 * functions scan values() linearly to turn a type into a key, a key into a type, or a type into
 * localized text through a Context. Unknown input never throws; it falls back to null, 0 or a
 * default resource.
 */
package com.hikvision.hikconnect.sdk.pre.model.hikconvergence

import android.content.Context
import com.hikvision.hikconnect.R as CommonResources

enum class PushStatus constructor(val type: Int, private val desc: String, private val messageRes: Int) {

    TRANSFER_GROUP(1, "transferGroup", CommonResources.string.saas_device_delivery_application),
    TRUST_RESOURCE(2, "trustResource", CommonResources.string.saas_trust_permission_application),
    TRANSFER_OWNER(3, "transferOwner", CommonResources.string.saas_device_transfer_application),
    RELEASE_RESOURCE(4, "releasePolicy", CommonResources.string.release_resource_info),
    ENABLE_CAPABILITIES(5, "enableDevice", CommonResources.string.enable_capabilitie_info),
    DISABLE_CAPABILITIES(6, "disableDevice", CommonResources.string.disable_capabilitie_info),
    TEMP_ENABLE(7, "tempEnable", CommonResources.string.temperature_measurement_enabled_title),
    TEMP_DISABLE(8, "tempDisable", CommonResources.string.temperature_measurement_disabled_title),
    FLOW_ENABLE(9, "flowEnable", CommonResources.string.passenger_flow_enabled_title),
    FLOW_DISABLE(10, "flowDisable", CommonResources.string.passenger_flow_disabled_title),
    ADD_EMPLOYEE(11, "addEmployee", CommonResources.string.saas_access_control_service_title),
    RESET_DEVICE_PWD(12, "changePassword", CommonResources.string.retrive_password_reset),
    RESET_DEVICE_PWD_SUCCESSED(13, "passwordChanged", CommonResources.string.reset_pwd_success),
    RESET_DEVICE_PWD_FAILED(14, "changingPasswordFailed", CommonResources.string.reset_pwd_failed),
    /**
     * All four alarm constants share one message resource, which is also getMessage's fallback, so
     * their text matches that of an unknown type.
     */
    FLOW_ALARM(1000, "flowAlarm", CommonResources.string.tmt_unknown_wear_mask),
    TEMP_ALARM(1001, "tempAlarm", CommonResources.string.tmt_unknown_wear_mask),
    TEMP_AND_MASK_ALARM(1002, "maskAndTempAlarm", CommonResources.string.tmt_unknown_wear_mask),
    MASK_ALARM(1003, "maskAlarm", CommonResources.string.tmt_unknown_wear_mask);

    private fun type(): Int {
        return this.type
    }

    private fun desc(): String {
        return this.desc
    }

    private fun messageRes(): Int {
        return messageRes
    }

    companion object {

        /**
         * Returns the desc of the first constant whose type matches, so 4 gives releasePolicy, and
         * returns null when none matches.
         */
        fun getPushStatusValue(type: Int): String? {
            for (status in PushStatus.values()) {
                if (status.type() == type) {
                    return status.desc()
                }
            }
            return null
        }

        /**
         * Returns 0 for an unknown key, a value no constant uses as its type.
         */
        fun getPushStatus(desc: String): Int {
            for (status in PushStatus.values()) {
                if (status.desc() == desc) {
                    return status.type()
                }
            }
            return 0
        }

        /**
         * Keeps scanning after a match, so the last matching constant would win, but since every
         * type is distinct this picks the single match.
         */
        fun getMessage(context: Context, type: Int): String {
            var resId = CommonResources.string.tmt_unknown_wear_mask
            for (status in PushStatus.values()) {
                if (status.type() == type) {
                    resId = status.messageRes()
                }
            }
            return context.resources.getString(resId)
        }
    }
}
