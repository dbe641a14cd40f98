package unnamed

/**
 * One row of the album grid: type 1 is a group header whose value is its name, type 2 an Image.
 */
class ImageItem(val value: Any?, val type: Int) {
    val itemType: Int
        get() = type

    val data: Any?
        get() = value
}
