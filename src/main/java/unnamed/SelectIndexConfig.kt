/*
 * Holds shared keys and a default count for image selection.
 */
package unnamed

object SelectIndexConfig {
    private var selectIndexKey = "mSelectIndex"
    val imageListKey = "imageList"
    var defaultCount = 3

    fun getSelectIndexKey(): String = selectIndexKey
}
