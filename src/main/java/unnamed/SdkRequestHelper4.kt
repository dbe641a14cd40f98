package unnamed

import com.fasterxml.jackson.core.type.TypeReference

/**
 * Declares nothing itself and inherits all behaviour from TypeReference with Any?.
 */
internal class SdkRequestHelper4 : TypeReference<Any?>()
