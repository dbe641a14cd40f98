/*
 * Lets a cloud interface method return HttpCall<T> or Observable<T>. get checks the declared
 * return type and takes T as the type that the reply body is converted to. It then hands back a
 * small Adapter that wraps each Call in an HttpCall, turned into an Observable for the second
 * form.
 */
package com.hikvision.hikconnect.sdk.pre.http.core

import io.reactivex.Observable
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import unnamed.HttpCall

/**
 * Lets the cloud interfaces return HttpCall<T>, or Observable<T> that sends the request when
 * subscribed; both read the reply the same way (see HttpCall).
 */
class HttpCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val rawType = getRawType(returnType)
        // Returning null makes Retrofit ask the next registered factory; the IsapiPassThrough
        // factory, for example, takes methods that return a bean directly.
        if (rawType != HttpCall::class.java && rawType != Observable::class.java) {
            return null
        }
        if (returnType !is ParameterizedType) {
            throw IllegalStateException(rawType.simpleName + " return type must be parameterized")
        }
        // For HttpCall<List<String>>, responseType is List<String> and responseClass is List.
        val responseType = getParameterUpperBound(0, returnType)
        val errorConverter = retrofit.responseBodyConverter<Any>(responseType, annotations)
        val responseClass = getRawType(responseType)
        return if (rawType == HttpCall::class.java) {
            Adapter(responseType) { call -> HttpCall(call, responseClass, errorConverter) }
        } else {
            Adapter(responseType) { call -> HttpCall(call, responseClass, errorConverter).toObservable() }
        }
    }

    private class Adapter(
        private val responseType: Type,
        private val wrap: (Call<Any>) -> Any
    ) : CallAdapter<Any, Any> {

        override fun responseType(): Type = responseType

        override fun adapt(call: Call<Any>): Any = wrap(call)
    }
}
