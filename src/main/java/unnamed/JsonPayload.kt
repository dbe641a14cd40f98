/*
 * Wraps a JSON document kept as a raw string.
 */
package unnamed

class JsonPayload(
    @JvmField
    val jsonString: String
)
