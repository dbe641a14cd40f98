package com.hikvision.hikconnect.sdk.constant

/** Paths of the app's web pages, appended to the H5 base or server address. */
object H5URL {

    const val CLOUD_STATEMENT = "/views/terms/cloud-statement.html"

    const val CLOUD_STATEMENT_PATH = CLOUD_STATEMENT
}
