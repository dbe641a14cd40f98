package unnamed

import com.fasterxml.jackson.core.type.TypeReference

/**
 * Adds nothing to TypeReference; it only fixes the type argument to Any?.
 */
internal class SdkRequestHelper6 : TypeReference<Any?>()
