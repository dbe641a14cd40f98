package com.hikvision.hikconnect.openplayer.http.req

/** Answer of the open API's token request: stream tokens for the player. */
class OpenGetTokenResponse {
    var code: String? = null
    var msg: String? = null
    var tokenArray: List<String>? = null

    override fun toString(): String = "OpenGetTokenResponse(code=$code, msg=$msg, tokens=${tokenArray?.size})"
}
