package unnamed

/**
 * Adds nothing to afc; it only fixes the type argument to Any?.
 */
internal class SdkRequestHelper6 : afc<Any?>()
