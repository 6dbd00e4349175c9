package com.welveno.novel.net

import app.log.LogHelper
import gson.GsonConverterFactory
import network.FormToJsonInterceptor
import network.JsonConfig
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/** The app server's address, ending in "/"; empty until the app's config or a test sets it. */
var baseUrl = ""

private var service: ApiService? = null
private var serviceUrl = ""

/** Built again when [baseUrl] changes; with no base URL set it throws, as a failed request does. */
@Synchronized
fun getApi(): ApiService {
    if (service == null || serviceUrl != baseUrl) {
        val client = OkHttpClient.Builder().addInterceptor(FormToJsonInterceptor())
            .addInterceptor(HttpLoggingInterceptor(LogHelper()).setLevel(HttpLoggingInterceptor.Level.BASIC)).build()
        service = Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(PlainText)
            .addConverterFactory(GsonConverterFactory(JsonConfig.gson))
            .build().create(ApiService::class.java)
        serviceUrl = baseUrl
    }
    return service!!
}

/** Chapter text comes as plain text, not JSON. */
private object PlainText : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit) =
        if (type == String::class.java) Converter<ResponseBody, String> { it.string() } else null
}
