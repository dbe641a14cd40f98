package unnamed

/**
 * No members of its own; afc is bound to Any? here.
 */
internal class SdkRequestHelper5 : afc<Any?>()
