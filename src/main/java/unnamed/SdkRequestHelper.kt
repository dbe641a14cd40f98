/*
 * Sends text requests to a device through the HCNetSDK JNA binding and serializes request bodies
 * to JSON or XML. stdXmlConfig builds a request line from the method and path and copies an
 * optional body into native memory. It then prepares fixed-size output and status buffers and
 * makes one SDK call for the given userId. toJson serializes under the shared lock and sets root
 * wrapping per class, and log writes under an ISAPI tag.
 */
package unnamed

import com.fasterxml.jackson.annotation.JsonRootName
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import com.hcnetsdk.jna.HCNetSDKByJNA
import com.hcnetsdk.jna.HCNetSDKJNAInstance
import com.hikvision.hikconnect.thermometry.sdkapi.Method

import java.nio.charset.Charset
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * One mapper shared by all callers. toJson changes its WRAP_ROOT_VALUE flag on each call, so code
 * using mapper should hold lock too.
 */
object SdkRequestHelper {

    val mapper = ObjectMapper()
    val lock = ReentrantLock()

    // Classes carrying the JsonRootName annotation are serialized with their root name wrapped around the value
    fun <T> isRootWrapped(clazz: Class<T>): Boolean {
        return clazz.getAnnotation(JsonRootName::class.java) != null
    }

    /**
     * Returns the output struct after the SDK has filled it, paired with the SDK's success flag.
     * Callers read the response through output.lpOutBuffer and the status through lpStatusBuffer.
     */
    fun stdXmlConfig(method: Method, path: String, inXml: String?, userId: Int): Pair<HCNetSDKByJNA.NET_DVR_XML_CONFIG_OUTPUT, Boolean> {
        val input = HCNetSDKByJNA.NET_DVR_XML_CONFIG_INPUT()
        input.dwSize = input.size()

        // The request line is the method name, a space and the path. For example, a method named
        // GET with path /a/b gives "GET /a/b".
        val urlBytes = "${method.name} $path".toByteArray(Charset.forName("UTF-8"))
        // The extra byte stays zero after the copy, so the native text ends in a null byte, while
        // dwRequestUrlLen counts only the text bytes.
        val urlBuffer = HCNetSDKByJNA.BYTE_ARRAY(urlBytes.size + 1)
        copyBytes(urlBuffer.byValue, urlBytes)
        // write() pushes the Java-side bytes into native memory, so the pointer taken next refers
        // to the filled copy.
        urlBuffer.write()
        input.lpRequestUrl = urlBuffer.pointer
        input.dwRequestUrlLen = urlBytes.size

        // With a null body, the input pointer and its size are left at their defaults.
        inXml?.let {
            val inBytes = it.toByteArray(Charset.forName("UTF-8"))
            val inBuffer = HCNetSDKByJNA.BYTE_ARRAY(inBytes.size + 1)
            copyBytes(inBuffer.byValue, inBytes)
            inBuffer.write()
            input.lpInBuffer = inBuffer.pointer
            input.dwInBufferSize = inBytes.size
        }

        input.dwRecvTimeOut = 15000
        // write() must come after every field is set, because later Java-side changes would not
        // reach the native struct the SDK reads.
        input.write()

        val output = HCNetSDKByJNA.NET_DVR_XML_CONFIG_OUTPUT()

        // The SDK is told the same 102400 size that was allocated; a response larger than that
        // does not fit.
        val outBuffer = HCNetSDKByJNA.BYTE_ARRAY(102400)
        outBuffer.write()
        output.dwSize = output.size()
        output.lpOutBuffer = outBuffer.pointer
        output.dwOutBufferSize = 102400

        // A separate 51200-byte buffer receives the device's status text.
        val statusBuffer = HCNetSDKByJNA.BYTE_ARRAY(51200)
        output.lpStatusBuffer = statusBuffer.pointer
        output.dwStatusSize = 51200

        statusBuffer.write()
        output.write()

        val result = HCNetSDKJNAInstance.getInstance().NET_DVR_STDXMLConfig(userId, input, output)
        // read() copies the native fields that the SDK updated back into the Java struct before it
        // is returned.
        output.read()

        return Pair(output, result)
    }

    /**
     * Copies all of source into the start of target; if target is shorter, arraycopy throws.
     */
    private fun copyBytes(target: ByteArray, source: ByteArray) {
        System.arraycopy(source, 0, target, 0, source.size)
    }

    // Logger

    fun log(message: String) {
        // Every message goes to the error level under the ISAPI tag, whatever its actual severity.
        Logger.error("ISAPI", message)
    }

    // JSON XML

    fun toXml(obj: Any) = XmlHelper.toXml(obj)

    /**
     * Holding the lock across both configure and write stops another thread from flipping
     * WRAP_ROOT_VALUE between the two steps, which would wrap or unwrap the wrong object.
     */
    fun toJson(obj: Any): String {
        return lock.withLock {
            // For a class annotated with JsonRootName named data, the output becomes
            // {"data":{...}}; other classes serialize as a bare object.
            mapper.configure(SerializationFeature.WRAP_ROOT_VALUE, isRootWrapped(obj.javaClass))
            mapper.writeValueAsString(obj)
        }
    }

}
