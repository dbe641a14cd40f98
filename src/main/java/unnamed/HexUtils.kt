/*
 * Converts between bytes and lowercase hex text, and cuts byte arrays at their first zero.
 */
package unnamed

object HexUtils {

    /**
     * Only the bytes before the first zero are kept. Null input, or input that starts with a zero,
     * gives an empty array.
     */
    fun trimTrailingZeros(bytes: ByteArray?): ByteArray {
        if (bytes == null) {
            return byteArrayOf()
        }
        var length = 0
        for (i in bytes.indices) {
            if (bytes[i] == 0.toByte()) {
                break
            } else {
                length++
            }
        }
        if (length == 0) {
            return byteArrayOf()
        }
        return bytes.copyOf(length)
    }

    fun toHex(data: ByteArray): String {
        val buffer = StringBuffer()
        for (b in data) {
            // Masking with 0xFF keeps negative bytes positive. For example, -1 becomes "ff" and 10
            // becomes "0a".
            val hex = Integer.toHexString(b.toInt() and 0xFF)
            if (hex.length == 1) {
                buffer.append("0")
            }
            buffer.append(hex)
        }
        return buffer.toString()
    }

    fun fromHex(s: String): ByteArray {
        // Each byte is parsed from one pair of characters. When the text has an odd length, its
        // last character is ignored.
        val data = ByteArray(s.length / 2)
        for (i in data.indices) {
            val r = s.substring(i * 2, i * 2 + 2)
            data[i] = r.toInt(16).toByte()
        }
        return data
    }
}
