package com.hikvision.hikconnect.devicesetting.wifitopo.model

/**
 * The state of a load: under way, done, or failed.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
