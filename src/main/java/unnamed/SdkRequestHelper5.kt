package unnamed

import com.fasterxml.jackson.core.type.TypeReference

/**
 * No members of its own; TypeReference is bound to Any? here.
 */
internal class SdkRequestHelper5 : TypeReference<Any?>()
