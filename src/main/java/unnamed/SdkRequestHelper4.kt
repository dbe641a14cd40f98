package unnamed

/**
 * Declares nothing itself and inherits all behaviour from afc with Any?.
 */
internal class SdkRequestHelper4 : afc<Any?>()
