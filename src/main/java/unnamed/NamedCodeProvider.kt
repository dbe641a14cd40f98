/*
 * Pairs an optional name with an integer code for types that expose both.
 */
package unnamed

interface NamedCodeProvider {
    val name: String?
    val code: Int
}
