package unnamed

/**
 * A section title row of the camera list ("my devices", "favorites").
 */
class SearchLineItem(val text: String)
