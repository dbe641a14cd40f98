package unnamed

/** A section title row of the search results. */
class TitleItem(val text: String)
