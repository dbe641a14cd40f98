/*
 * Carries the key, operation code, encryption type and device serial for one crypto request.
 */
package unnamed

interface CryptoRequestInfo {
    fun key(): String
    fun operationCode(): String
    fun encryptType(): Int
    fun deviceSerial(): String
}
