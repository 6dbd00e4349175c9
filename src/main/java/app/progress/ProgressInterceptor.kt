/*
 * Wraps each OkHttp response body in a ProgressResponseBody keyed by the request URL and reporting
 * to ProgressRegistry's shared listener, so reading the body drives the progress callbacks.
 */
package app.progress

import okhttp3.Interceptor
import okhttp3.Response

internal object ProgressInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(request).let { response ->
            response.newBuilder()
                .body(
                    response.body?.let {
                        ProgressResponseBody(
                            url = request.url.toString(),
                            listener = ProgressRegistry.progressListener,
                            responseBody = it,
                        )
                    }
                )
                .build()
        }
    }
}
