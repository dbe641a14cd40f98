/*
 * Encrypts and decrypts with AES in CBC mode without cipher padding. Encryption pads the message
 * with zero bytes, and decryption cuts the plain text at its first zero byte.
 */
package unnamed

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 说明: AES加密
 */
object AesCipher {

    fun encrypt(key: ByteArray, iv: ByteArray, message: ByteArray): ByteArray {
        //根据16字节分组
        val length = 16 * (((message.size) / 16) + 1)
        val data = ByteArray(length)
        for (i in 0 until length) {
            if (i < message.size) {
                data[i] = message[i]
            } else {
                data[i] = 0
            }
        }
        return runCipher(Cipher.ENCRYPT_MODE, key, iv, data)
    }

    fun decrypt(key: ByteArray, iv: ByteArray, message: ByteArray): ByteArray {
        // The cipher text must already be a multiple of 16 bytes long, because no padding is
        // applied.
        val bytes = runCipher(Cipher.DECRYPT_MODE, key, iv, message)
        // The plain text ends at the first zero byte
        var length = 0
        // For example, a decrypted block of "ab" followed by 14 zero bytes gives back 2 bytes.
        for (i in bytes.indices) {
            if (bytes[i] == 0.toByte()) {
                break
            }
            length++
        }
        if (length == 0) {
            return ByteArray(0)
        }
        return bytes.copyOf(length)
    }

    private fun runCipher(mode: Int, key: ByteArray, iv: ByteArray, data: ByteArray): ByteArray {
        // A fresh cipher is created for each call, so the object holds no state between calls.
        val cipher = Cipher.getInstance("AES/CBC/NoPadding")
        val skeySpec = SecretKeySpec(key, "AES")
        val ivSpec = IvParameterSpec(iv)
        cipher.init(mode, skeySpec, ivSpec)
        return cipher.doFinal(data)
    }

}
