/*
 * Builds one Retrofit instance per region base URL and caches it for later calls. Each instance
 * uses an OkHttp client with CommonParamsInterceptor, Gson and SimpleXml converters, and an
 * RxJava2 call adapter.
 */
package unnamed

import okhttp3.OkHttpClient
import org.simpleframework.xml.convert.AnnotationStrategy
import org.simpleframework.xml.core.Persister
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

public object RetrofitProvider {
    private val retrofitRegionHashMap = HashMap<String, Retrofit>()
    /**
     * 获取对应区域的retrofit
     */
    @JvmStatic
    public fun getRetrofit(region: String): Retrofit {
        // The region string is both the cache key and the base URL, so Retrofit rejects it unless
        // it is a valid HTTP URL ending in a slash.
        var retrofit: Retrofit? = retrofitRegionHashMap[region]
        if (retrofit == null) {
            val builder = Retrofit.Builder()
            val builderClient = OkHttpClient.Builder().addInterceptor(CommonParamsInterceptor())
            retrofit  = builder
                    .client(builderClient.build())
                    .baseUrl(region)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addConverterFactory(SimpleXmlConverterFactory.create(Persister(AnnotationStrategy())))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
            retrofitRegionHashMap[region] = retrofit
        }
        return retrofit!!
    }
}
