package unnamed

/**
 * Empty body; all behaviour is inherited from afc with Any?.
 */
internal class SdkRequestHelper7 : afc<Any?>()
