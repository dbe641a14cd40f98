package unnamed

/** A row of a MultiItemAdapter that tells its type by getItemType(). */
interface MultiTypeItem {
    fun getItemType(): Int
}

/** A row of a MultiItemAdapter that tells its type by its itemType property. */
interface MultiItemEntity {
    val itemType: Int
}

typealias MatchItem = MultiTypeItem

typealias DevListItem = MultiTypeItem

typealias MultiTypeAdapter = MultiItemAdapter
