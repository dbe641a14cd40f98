/*
 * Hashes a string with SHA-256, then rehashes the lowercase hex text of each digest. The result
 * comes from iterations digests in all, and from at least one.
 */
package unnamed

import java.security.MessageDigest

object IteratedSha256 {

    fun hashIterated(s: String, iterations: Int): ByteArray {
        val md = MessageDigest.getInstance("SHA-256")
        var encoded = md.digest(s.toByteArray())
        for (i in iterations - 1 downTo 1) {
            encoded = md.digest(HexUtils.toHex(encoded).toByteArray())
        }
        return encoded
    }

}
