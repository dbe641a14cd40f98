package unnamed

/**
 * Declares no members and only binds afc to Any?.
 */
internal class SdkRequestHelper8 : afc<Any?>()
