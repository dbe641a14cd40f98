package unnamed

import com.fasterxml.jackson.core.type.TypeReference

/**
 * Declares no members and only binds TypeReference to Any?.
 */
internal class SdkRequestHelper8 : TypeReference<Any?>()
