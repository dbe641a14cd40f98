package unnamed

/**
 * Has no body of its own; it only binds afc to Any?.
 */
internal class SdkRequestHelper2 : afc<Any?>()
