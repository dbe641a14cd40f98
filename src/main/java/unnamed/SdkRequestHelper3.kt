package unnamed

import com.fasterxml.jackson.core.type.TypeReference

/**
 * Empty subclass of TypeReference with Any? as its type argument; it adds no members.
 */
internal class SdkRequestHelper3 : TypeReference<Any?>()
