/*
 * Translates device and server error results into ERROR_CODE entries and localized messages. An
 * error can be looked up either by its numeric errorCode or by its subStatusCode string. Each
 * lookup scans ERROR_CODE.values() in declaration order and returns the first match, so if two
 * entries ever shared a key the earlier one would win. getErrorMessage always yields text, falling
 * back to a generic failure message with the raw code, while the two from* lookups return null
 * when nothing matches. The object holds no state, so calls can be made in any order.
 */
package com.hikvision.hikconnect.axiom2.constant

import android.content.Context
import com.hikvision.hikconnect.R as AppResources

object ErrorHandler {

    /**
     * Only entries with a non-null subStatusCode can match, because the parameter is a non-null
     * String. Comparison is case-sensitive, so "ArmingFailed" returns null rather than ARM_FAIL.
     */
    fun fromSubStatusCode(subStatusCode: String): ERROR_CODE? {
        ERROR_CODE.values().forEach {
            if (it.subStatusCode == subStatusCode) {
                return it
            }
        }
        return null
    }

    /**
     * Unlike fromErrorCode, this does not exclude 0 and -1, so they resolve to the DEFAULT_ERROR
     * and OPERATE_FAIL text. An unmatched code is appended in decimal: 0x40008010 produces the
     * generic failure text followed by " (1073774608)".
     */
    fun getErrorMessage(context: Context, errorCode: Int): String {
        ERROR_CODE.values().forEach {
            if (it.errorCode == errorCode) {
                return context.getString(it.resId)
            }
        }
        return context.getString(AppResources.string.hc_public_operational_fail) + " (" + errorCode + ")"
    }

    fun fromErrorCode(errorCode: Int): ERROR_CODE? {
        // 0 and -1 return null even though DEFAULT_ERROR and OPERATE_FAIL carry those codes, so
        // callers cannot get those two entries through this method.
        if(errorCode == 0 || errorCode == -1){
            return null
        }
        ERROR_CODE.values().forEach {
            if (it.errorCode == errorCode) {
                return it
            }
        }
        return null
    }

    /**
     * errorCode is the key for getErrorMessage and fromErrorCode, and subStatusCode is the key for
     * fromSubStatusCode. Entries that omit subStatusCode default to null and can only be found by
     * number. Several entries share one resId, so the text shown does not identify the entry.
     */
    enum class ERROR_CODE(val errorCode: Int, val resId: Int, val subStatusCode: String? = null) {
        SERVER_EXCEPTION(99999,
            AppResources.string.kServerError),
        ERROR_WEB_NET_EXCEPTION(99991,
            AppResources.string.kErrorNetworkNotReachable),
        ERROR_NETWORK_OFFLINE(99995,
            AppResources.string.network_anomaly),
        ARM_FAIL(0x40008000,
            AppResources.string.arm_fail, subStatusCode = "armingFailed"),
        DISARM_FAIL(0x40008001,
            AppResources.string.disarm_fail, subStatusCode = "disarmingFailed"),
        CLEAR_ALARM_FAIL(0x40008002,
            AppResources.string.host_delalarm_false, subStatusCode = "clearAlarmFailed"),
        BYPASS_FAIL(0x40008003,
            AppResources.string.host_bypass_fail, subStatusCode = "bypassFailed"),
        BYPASS_RESET_FAIL(0x40008004,
            AppResources.string.host_bypass_reset_fail, subStatusCode = "bypassRecoverFailed"),
        OPEN_OUTPUT_FAIL(0x40008005,
            AppResources.string.open_output_fail, subStatusCode = "outputsOpenFailed"),
        CLOSE_OUTPUT_FAIL(0x40008006,
            AppResources.string.close_output_fail, subStatusCode = "outputsCloseFailed"),
        REGISTER_TIMEOUT(0x40008007,
            AppResources.string.not_operate_time_limit, subStatusCode = "registerTimeOut"),
        REGISTER_FAIL(0x40008008,
            AppResources.string.register_fail, subStatusCode = "registerFailed"),
        DEV_ADD_BY_OTHERS(0x40008009,
            AppResources.string.extdev_add_by_others, subStatusCode = "addedByOtherHost"),

        DEV_ALREADY_ADDED(0x4000800a,
            AppResources.string.extdev_already_added, subStatusCode = "alreadyAdded"),

        ARMED_STATUS(0x4000800b,
            AppResources.string.hc_add_arm_status, subStatusCode = "armedStatus"),
        BYPASSED_STATUS(0x4000800c,
            AppResources.string.bypass_status, subStatusCode = "bypassStatus"),
        ZONE_UNSUPPORT_OPERATION(0x4000800d,
            AppResources.string.zone_not_support_operation, subStatusCode = "zoneNotSupport"),
        ZONE_ERROR(0x4000800e,
            AppResources.string.zone_error_status, subStatusCode = "zoneFault"),

        WIRELESS_COUNT_LIMIT(0x40008017,
            AppResources.string.kDeviceCountLimit, subStatusCode = "theNumberOfExDevLimited"),
        SIREN_CONFIG_FAILED(0x40008018,
            AppResources.string.config_siren_fail, subStatusCode = "sirenConfigFailed"),
        NAME_EXIST(0x60008001,
            AppResources.string.kErrorDeviceNameExist, subStatusCode = "nameExist"), //设备名称已存在
        /**
         * Within this object only getErrorMessage resolves these two by code. fromErrorCode
         * filters them out, and fromSubStatusCode cannot match a null subStatusCode.
         */
        OPERATE_FAIL(-1, AppResources.string.hc_public_operational_fail, subStatusCode = null),
        DEFAULT_ERROR(0, AppResources.string.hc_public_operational_fail, subStatusCode = null),
        NO_PERMISSION(0x40000002,
            AppResources.string.no_permission,
            subStatusCode = "lowPrivilege"),
        BAD_PARAM(0x60000001,
            AppResources.string.hiddns_parameter_error, subStatusCode = "badParameters"),
        ARM_PROCESS(0x4000801D,
            AppResources.string.host_organizedefence, subStatusCode = "arming"),
        PACE_TEST(0x4000801C,
            AppResources.string.in_pace_test, subStatusCode = "inPaceTest"),
        /**
         * Has the same label resource as ARM_PROCESS but a different code and no subStatusCode, so
         * a subStatusCode of "arming" always resolves to ARM_PROCESS.
         */
        SUPPORT_ARM_PROCESS(0x10000005,
            AppResources.string.host_organizedefence, subStatusCode = null),

        URI_UN_EXISTED(404,
            AppResources.string.close_en_success, subStatusCode = null),
        /**
         * The third positional argument is subStatusCode, here null, so this entry is reachable
         * only by errorCode.
         */
        CHANNEL_RELATED_REPEAT(0x40008019,
            AppResources.string.channel_already_relate_antoher_zone, null),
        AUTH_FAILED(401,
            AppResources.string.no_permission, subStatusCode = null),
        BAD_REQUEST(400,
            AppResources.string.auth_failed, subStatusCode = null),
        /**
         * Here the third positional argument sets subStatusCode to "exDevNotExist", so
         * fromSubStatusCode can find this entry.
         */
        DEVICE_NOT_FOUND(0x40008016,
            AppResources.string.ext_dev_not_exist, "exDevNotExist"),
        ARMING_FORBIDDEN(403, AppResources.string.device_locked),
        DEVICE_TIMEOUT(102009, AppResources.string.device_so_timeout),
        RECV_MODULE_FULL(0x4000802B,
            AppResources.string.wireless_device_count_limit, subStatusCode = null),
        REGISTER_MODE(0x40008015, AppResources.string.register_mode, subStatusCode = "registerMode"),
        PASSWORD_CONFLICT(0x4000800F, AppResources.string.password_conflict, subStatusCode = "pwdConflict"),
        DEVICE_OFFLINE(102003, AppResources.string.the_device_not_online),
        USER_LIMIT(503, AppResources.string.axiom2_user_limit),
        PASSWORD_ERROR(407, AppResources.string.user_name_password_error),
        ARMING_CANNOT_ARM(0x4000804f, AppResources.string.arming_cannot_be_armed, subStatusCode = "alarmingCannotBeArmed"),
        SEARCH_MODE(0x40008013,AppResources.string.search_mode_error, subStatusCode = "searchMode"),
        ZONE_DETECT_MODE(0x4000804C,AppResources.string.zone_detect_mode, subStatusCode = "inZoneDetectionMode"),
        DEVICE_LOCKED(0x40008050, AppResources.string.ax2_device_locked, subStatusCode = "oneKeyLock"),
        /**
         * Shares the generic failure resource with several other entries, so its message reads the
         * same as the start of the getErrorMessage fallback text.
         */
        NOT_SUPPORT(0x40000001,
                AppResources.string.hc_public_operational_fail, subStatusCode = "notSupport"),
        NOT_HAVE_URL(410, AppResources.string.hc_public_operational_fail),
        CLIENT_PHONE_NET_ERROR(100400, AppResources.string.network_anomaly),

        UPGRADING(0x20000003, AppResources.string.upgrading_tip, subStatusCode = "upgrading"),

        HEALTH_DETECT_PROCESS(0x40008051, AppResources.string.ax2_healthDetectProcess, subStatusCode = "healthDetectProcess"),

        FIND_ME_PROCESS(0x40008052, AppResources.string.ax2_findMeProcess, subStatusCode = "findMeProcess"),
        REPEATER_MATCH_PATTERN(0x40008068, AppResources.string.ax2_repeater_matching, subStatusCode = "repeaterMatchingPattern"),

        OVER_RANGE_LIMIT(0x60000025, AppResources.string.hc_public_operational_fail, subStatusCode = "beyondARGSRangeLimit");
    }
}
