package com.hikvision.hikconnect.sdk.eventbus

/** Posted on the default EventBus; it carries no data. */
class UpdateMyTabEvent
