package unnamed

/** The section title row of the line list; the same row as the card list's title. */
typealias PhoneLineHolder = LineViewHolder
