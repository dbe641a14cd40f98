/*
 * Carries the status a device returns for a request, readable from XML through Simple XML and from
 * JSON through Jackson. Every XML element is optional. JSON keys match the field names except
 * requestURL and errorMsg, which JsonProperty maps onto requestUrl and errorMessage. Unknown
 * elements and keys are ignored in both formats.
 */
package com.hikvision.hikconnect.thermometry.entity

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@NoArgConstructor
@Root(strict = false)
@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseStatus(
    /**
     * 本次请求的URL
     */
    @field:Element(name = "requestURL", required = false)
    @field:JsonProperty("requestURL")
    var requestUrl: String?,

    /**
     * 结果类型识别值。
     */
    @field:Element(name = "statusCode", required = false)
    var statusCode: Int,

    /**
     *  本次请求结果的描述信息。
     */
    @field:Element(name = "statusString", required = false)
    var statusString: String?,

    /**
     * 子错误码。
     */
    @field:Element(name = "subStatusCode", required = false)
    var subStatusCode: String?,

    /**
     * 错误码。
     */
    @field:Element(name = "errorCode", required = false)
    var errorCode: Int,

    /**
     * 错误信息描述。
     */
    @field:Element(name = "errorMessage", required = false)
    @field:JsonProperty("errorMsg")
    var errorMessage: String?,

    /**
     * 唯一标识ID值。
     */
    @field:Element(name = "ID", required = false)
    var id: Int
)
