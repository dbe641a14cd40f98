/*
 * Maps the mask detection setting to JSON under a MaskDetection root: an enable flag and the
 * strategy for people without a mask. The strategy enum writes its value string and reads it back
 * through from, which returns a strategy for any input.
 */
package com.hikvision.hikconnect.thermometry.entity

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import com.fasterxml.jackson.annotation.JsonValue
import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("MaskDetection")
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@NoArgConstructor
data class MaskDetection(
    @field:JsonProperty("enable")
    @get:JsonIgnore
    val isEnabled: Boolean,
    val noMaskStrategy: NoMaskStrategy?
) {

    /**
     * Each constant serializes as its value string, e.g. TipsAndNotOpenDoor is written as
     * tipsAndNotOpenDoor.
     */
    enum class NoMaskStrategy(@get:JsonValue val value: String) {
        // 不提示且开门
        NoTipsAndOpenDoor("noTipsAndOpenDoor"),
        // 提示并开门
        TipsAndOpenDoor("tipsAndOpenDoor"),
        // 提示不开门
        TipsAndNotOpenDoor("tipsAndNotOpenDoor");

        companion object {
            // jackson 使用
            @JvmStatic
            @JsonCreator
            fun from(stringValue: String?): NoMaskStrategy {
                for (noMaskStrategy in values()) {
                    if (noMaskStrategy.value == stringValue) {
                        return noMaskStrategy
                    }
                }
                // Null or unmatched input, e.g. "block", yields TipsAndOpenDoor rather than an
                // error.
                return TipsAndOpenDoor
            }
        }

    }
}
