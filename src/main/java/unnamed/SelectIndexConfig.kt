package unnamed

/**
 * These are shared keys and a default count. The var members can be changed by any caller.
 */
object SelectIndexConfig {
    var selectIndexKey = "mSelectIndex"
    val imageListKey = "imageList"
    var defaultCount = 3
}
