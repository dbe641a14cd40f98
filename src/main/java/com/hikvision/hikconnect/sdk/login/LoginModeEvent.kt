package com.hikvision.hikconnect.sdk.login

/** Posted on the default EventBus when the way the user is signed in changed (a guest became a registered user). */
class LoginModeEvent
