/*
 * Holds a device's serial, operation code, key and encryption type, and converts them between two
 * native device-info structs and the CryptoRequestInfo interface. The EZ_DEV_INFO path works on
 * byte arrays. Reading stops at the first zero byte and decodes as UTF-8, and writing zero-pads
 * into fixed buffers. The ST_DEV_INFO path copies the string fields as they are. The fields are
 * var, so the interface getters always return the current values.
 */
package com.ys.ezplayer.param.model

import com.ez.jna.EZStreamSDKJNA
import com.hc.CASClient.ST_DEV_INFO
import unnamed.CryptoRequestInfo

data class PlayCasDeviceInfo(
    var deviceSerial: String,
    var operationCode: String,
    var key: String,
    var encryptType: Int = 0
): CryptoRequestInfo {
    companion object {
        /**
         * 将字节数组转换为字符串，截断于第一个空字节 (\0)
         */
        private fun convertBytesToString(bytes: ByteArray): String {
            // For bytes 'A','B',0,'C' the zero is at index 2, giving "AB"; an array with no zero
            // byte is decoded in full.
            val nullIndex = bytes.indexOf(0)
            return if (nullIndex >= 0) {
                String(bytes.sliceArray(0 until nullIndex), Charsets.UTF_8)
            } else {
                String(bytes, Charsets.UTF_8)
            }
        }
        
        /**
         * 将字符串转换为固定长度的字节数组，用空字节填充
         */
        private fun convertStringToBytes(str: String, length: Int): ByteArray {
            val result = ByteArray(length)  // 已初始化为 0
            val strBytes = str.toByteArray(Charsets.UTF_8)
            // UTF-8 bytes longer than length make arraycopy throw; bytes exactly length long leave
            // no trailing zero byte.
            System.arraycopy(strBytes, 0, result, 0, strBytes.size)
            return result
        }
    }

    constructor(ezDevInfo: EZStreamSDKJNA.EZ_DEV_INFO) : this(
        deviceSerial = convertBytesToString(ezDevInfo.szDevSerial),
        operationCode = convertBytesToString(ezDevInfo.szOperationCode),
        key = convertBytesToString(ezDevInfo.szKey),
        encryptType = ezDevInfo.iEncryptType
    )

    constructor(stDevInfo: ST_DEV_INFO) : this(
        deviceSerial = stDevInfo.szDevSerial,
        operationCode = stDevInfo.szOperationCode,
        key = stDevInfo.szKey,
        encryptType = stDevInfo.enEncryptType
    )

    /**
     * The four values are copied once here, so later changes seen through info are not reflected.
     */
    constructor(info: CryptoRequestInfo) : this(
        deviceSerial = info.deviceSerial(),
        operationCode =  info.operationCode(),
        key = info.key(),
        encryptType = info.encryptType()
    )

    override fun deviceSerial(): String = deviceSerial

    override fun operationCode(): String = operationCode

    override fun key(): String = key

    override fun encryptType(): Int = encryptType

    /**
     * Each call reads this instance's fields at that moment, so later assignments to them show
     * through the returned object.
     */
    fun toICaseDeviceInfo(): CryptoRequestInfo {
        // 返回对象的各方法返回本对象的字段值
        return object : CryptoRequestInfo {
            override fun deviceSerial(): String {
                return this@PlayCasDeviceInfo.deviceSerial
            }
            override fun encryptType(): Int {
                return this@PlayCasDeviceInfo.encryptType
            }
            override fun key(): String {
                return this@PlayCasDeviceInfo.key
            }
            override fun operationCode(): String {
                return this@PlayCasDeviceInfo.operationCode
            }
        }
    }

    /**
     * A new struct is built on every call, with the strings assigned directly and no byte
     * conversion.
     */
    fun toSTDevInfo(): ST_DEV_INFO {
        return ST_DEV_INFO().apply {
            szDevSerial = deviceSerial
            szOperationCode = operationCode
            szKey = key
            enEncryptType = encryptType
        }
    }

    /**
     * The serial is padded to 128 bytes and the operation code and key to 64 bytes each, with
     * zeros after the UTF-8 text.
     */
    fun toEZDevInfoByReference(): EZStreamSDKJNA.EZ_DEV_INFO.ByReference {
        return EZStreamSDKJNA.EZ_DEV_INFO.ByReference().apply {
            szDevSerial = convertStringToBytes(deviceSerial, 128)
            szOperationCode = convertStringToBytes(operationCode, 64)
            szKey = convertStringToBytes(key, 64)
            iEncryptType = encryptType
        }
    }
}
