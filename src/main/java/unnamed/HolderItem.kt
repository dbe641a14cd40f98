package unnamed

/**
 * A list row that brings its own ready holder (a header or footer view added to the list).
 */
class HolderItem(val holder: StaticViewHolder)
