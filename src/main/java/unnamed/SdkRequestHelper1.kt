package unnamed

/**
 * Declares no members; everything comes from afc with Any? as its type argument.
 */
internal class SdkRequestHelper1 : afc<Any?>()
