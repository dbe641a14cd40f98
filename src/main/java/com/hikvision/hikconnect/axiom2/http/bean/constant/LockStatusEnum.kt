/*
 * The constant names are lower-case, so name() yields exactly "lock" and "unlock".
 */
package com.hikvision.hikconnect.axiom2.http.bean.constant

enum class LockStatusEnum {
    lock,
    unlock
}
