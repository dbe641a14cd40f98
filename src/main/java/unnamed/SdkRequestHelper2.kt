package unnamed

import com.fasterxml.jackson.core.type.TypeReference

/**
 * Has no body of its own; it only binds TypeReference to Any?.
 */
internal class SdkRequestHelper2 : TypeReference<Any?>()
