package unnamed

/** The same listener as [LayoutListener], under the name some callers use. */
typealias LayoutChangedListener = LayoutListener
