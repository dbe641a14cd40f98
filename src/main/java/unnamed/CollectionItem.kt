package unnamed

/**
 * The favourites row of the card list: all favourite groups, shown side by side.
 */
class CollectionItem(val items: List<Favorite>)
