/*
 * Downloads a URL through a Retrofit file API and streams the body to a given path. downloadFile
 * sends the request on an I/O thread, writes the file there inside map, and delivers the File on
 * the main thread. A failed write becomes an IOException error.
 */
package unnamed

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.hikvision.hikconnect.sdk.pre.http.api.FileApi
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import io.reactivex.Observable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import okhttp3.ResponseBody

object FileDownloader {
    private val fileApi: FileApi =
        RetrofitFactory.createV3Retrofit().create(FileApi::class.java)


    fun saveFile(body: ResponseBody?, path: String?): File? {
        // The non-null assertions throw when the body or path is null, and inside downloadFile's
        // map that surfaces as an error.
        return writeToFile(body!!, path!!)
    }

    /**
     * The mapping comes before the switch to the main thread, so the file is written on the I/O thread.
     */
    fun downloadFile(url: String?, path: String): Observable<File> {
        return fileApi.downloadFile(url)
            .subscribeOn(Schedulers.io())
            .map { responseBody ->
                saveFile(responseBody, path) ?: throw IOException("$path not written")
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun writeToFile(body: ResponseBody, path: String): File? {
        val file = File(path)
        return try {
            body.byteStream().use { inputStream: InputStream ->
                FileOutputStream(file).use { outputStream: OutputStream ->
                    val buff = ByteArray(1024 * 8)
                    var len: Int
                    // also stores the byte count before the comparison; read returns -1 only at
                    // end of stream.
                    while (inputStream.read(buff).also { len = it } != -1) {
                        outputStream.write(buff, 0, len)
                    }
                    outputStream.flush()
                }
            }
            file
        } catch (ignored: Exception) {
            // On any exception the partly written file is deleted and null is returned.
            file.delete()
            null
        }
    }
}
