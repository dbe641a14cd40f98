package unnamed

import com.fasterxml.jackson.core.type.TypeReference

/**
 * Declares no members; everything comes from TypeReference with Any? as its type argument.
 */
internal class SdkRequestHelper1 : TypeReference<Any?>()
