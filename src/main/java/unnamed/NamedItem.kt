/*
 * Pairs a mutable name with a mutable integer id.
 */
package unnamed

class NamedItem (var name: String, var id: Int)
