package unnamed

import com.fasterxml.jackson.core.type.TypeReference

/**
 * Empty body; all behaviour is inherited from TypeReference with Any?.
 */
internal class SdkRequestHelper7 : TypeReference<Any?>()
