package unnamed

import com.hikvision.hikconnect.sdk.data.file.upload.UploadResp
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import java.io.File

/**
 * Uploads a file to the cloud's file store with its business fields (e.g. bizType); the answer
 * tells where the file can be fetched.
 */
object FileUploader {

    fun upload(file: File, params: Map<String, String>): Request = Request(file, params)

    class Request internal constructor(private val file: File, private val params: Map<String, String>) {

        /** The upload, sent when subscribed. */
        fun build(): Observable<UploadResp> = Observable.defer {
            val text = MediaType.parse("text/plain")
            val fields = params.mapValues { RequestBody.create(text, it.value) }
            val part = MultipartBody.Part.createFormData(
                "file", file.name, RequestBody.create(MediaType.parse("application/octet-stream"), file)
            )
            RetrofitFactory.retrofit().create(UploadApi::class.java).upload(fields, part)
        }
    }

    interface UploadApi {
        @Multipart
        @POST("v3/files/upload")
        fun upload(
            @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
            @Part file: MultipartBody.Part
        ): Observable<UploadResp>
    }
}
