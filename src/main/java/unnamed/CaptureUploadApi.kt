package unnamed

import com.google.common.base.Optional
import io.reactivex.Observable
import okhttp3.Credentials
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Uploads a captured face picture straight to an access-control device over its HTTP (ISAPI) port:
 * a multipart POST of the JSON body and the JPEG, signed in with the device's user and password.
 */
object CaptureUploadApi {

    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /** Emits the device's answer; fails on an unreachable device or a non-2xx status. */
    @JvmStatic
    fun upload(
        ip: String, port: Int, url: String, userName: String, password: String,
        body: String?, fileName: String, data: ByteArray
    ): Observable<Any> = Observable.fromCallable<Any> {
        Optional.fromNullable(post(ip, port, url, userName, password, body, fileName, data))
    }

    /** The same upload for a face library (pictureUpload): emits the device's XML answer. */
    @JvmStatic
    fun uploadFace(
        ip: String, port: Int, url: String, userName: String, password: String,
        body: String?, fileName: String, data: ByteArray
    ): Observable<Any> = upload(ip, port, url, userName, password, body, fileName, data)

    private fun post(
        ip: String, port: Int, url: String, userName: String, password: String,
        body: String?, fileName: String, data: ByteArray
    ): String? {
        val form = MultipartBody.Builder().setType(MultipartBody.FORM)
        if (!body.isNullOrEmpty()) {
            form.addFormDataPart("data", null, RequestBody.create(MediaType.parse("application/json"), body))
        }
        form.addFormDataPart(fileName, "$fileName.jpg", RequestBody.create(MediaType.parse("image/jpeg"), data))
        val path = if (url.startsWith("/")) url else "/$url"
        val request = Request.Builder()
            .url("http://$ip:$port$path")
            .header("Authorization", Credentials.basic(userName, password))
            .post(form.build())
            .build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("device answered ${response.code()}")
            return response.body()?.string()
        }
    }
}
