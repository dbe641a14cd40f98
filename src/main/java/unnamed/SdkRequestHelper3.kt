package unnamed

/**
 * Empty subclass of afc with Any? as its type argument; it adds no members.
 */
internal class SdkRequestHelper3 : afc<Any?>()
