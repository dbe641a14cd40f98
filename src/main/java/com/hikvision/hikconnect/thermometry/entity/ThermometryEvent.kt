/*
 * Models a thermometry event notification from a device for Jackson to deserialize. Top-level
 * fields carry network, channel, time and state details, and an optional nested object holds one
 * face temperature measurement. Several fields use @JsonProperty to bind differently spelled JSON
 * keys. Both enums serialize through their string value and read back through a lenient factory
 * that falls back to a default.
 */
package com.hikvision.hikconnect.thermometry.entity

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date
import kotlin.jvm.JvmStatic
import com.fasterxml.jackson.annotation.JsonValue

/**
 * Ignoring unknown properties lets payloads carry extra keys without failing deserialization; the
 * nested class repeats this because the setting is not inherited.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@NoArgConstructor
data class ThermometryEvent
constructor(
        val ipAddress: String? = null,
        val ipv6Address: String? = null,
        val portNo: Int = 0,
        val protocol: Protocol? = null,
        val macAddress: String? = null,

        @field:JsonProperty("channelID")
        val channelId: Int = 0,

        @field:JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ssZ")
        val dateTime: Date? = null,

        val activePostCount: Int = 0,
        val eventType: String? = null,
        val eventState: EventState? = null,
        val eventDescription: String? = null,
        @field:JsonProperty("FaceTemperatureMeasurementEvent")
        val faceTemperatureMeasurementEvent: FaceTemperatureMeasurementEvent? = null) {

    @JsonIgnoreProperties(ignoreUnknown = true)
    @NoArgConstructor
    data class FaceTemperatureMeasurementEvent
    constructor(
        val deviceName: String? = null,
        val serialNo: Int = 0,
        @field:JsonProperty("currentEvent")
        val isCurrentEvent: Boolean = false,

        val thermometryUnit: ThermometryUnit? = null,

        val currTemperature: Float = 0f,

        @field:JsonProperty("isAbnomalTemperature")
        val isAbnormalTemperature: Boolean = false,

        @field:JsonProperty("RegionCoordinates")
        val regionCoordinates: RegionCoordinates? = null,

        @field:JsonProperty("remoteCheck")
        val isRemoteCheck: Boolean = false,

        val mask: String? = null,
        val visibleLightContentID: String? = null,
        val thermalContentID: String? = null,
        val pictureContentID: String? = null)

    // The value string is both what Jackson writes, through the @JsonValue getter, and what from
    // compares against when reading.
    enum class EventState(@get:JsonValue val value: String) {
        ACTIVE("active"),
        INACTIVE("inactive");

        companion object {
            @JvmStatic
            @JsonCreator
            fun from(stringValue: String?): EventState {
                // The match is exact and case-sensitive, so null, "Active" or any unknown string
                // yields INACTIVE instead of an error.
                return values().firstOrNull { it.value == stringValue } ?: EventState.INACTIVE
            }
        }
    }

    enum class Protocol(@get:JsonValue val value: String) {
        HTTP("HTTP"),
        HTTPS("HTTPS");

        companion object {
            @JvmStatic
            @JsonCreator
            fun from(stringValue: String?): Protocol {
                // The same lenient rule applies, so null or "http" both become HTTP, and a missing
                // protocol cannot be told apart from an explicit HTTP.
                return values().firstOrNull { it.value == stringValue } ?: HTTP
            }
        }
    }
}
