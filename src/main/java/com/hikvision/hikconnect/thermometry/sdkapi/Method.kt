package com.hikvision.hikconnect.thermometry.sdkapi

/**
 * HTTP methods of ISAPI requests sent over the device SDK ("<METHOD> <path>").
 */
enum class Method {
    GET, PUT, POST, DELETE
}
