/*
 * Rewrites POST form bodies as JSON objects and adds a currentTime field in seconds; other
 * requests pass through unchanged.
 */
package network

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * FORM 表单转 JSON
 */
class FormToJsonInterceptor : Interceptor {
	
	override fun intercept(chain: Interceptor.Chain): Response {
		var request = chain.request()
		
		//表单转 JSON
		if (request.method == "POST" && request.body is FormBody) {
			//现有表单
			val formBody = request.body as FormBody?
			
			//定义一个map
			val map: MutableMap<String, String> = HashMap()
			
			//获取表单内容，转化为MAP
			formBody?.let { body ->
				for (i in 0 until body.size) {
					// Names and values stay URL-encoded; a repeated name keeps its last value, and
					// a form field named currentTime is overwritten by the timestamp.
					map[body.encodedName(i)] = body.encodedValue(i)
				}
			}
			
			//添加时间戳
			map["currentTime"] = (System.currentTimeMillis() / 1000).toString()
			
			//更改请求体
			val requestBody = JsonConfig.gson.toJson(map)
				.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
			
			// The JSON body replaces the form body, while method, URL and headers carry over.
			request = request.newBuilder().post(requestBody).build()
		}
		return chain.proceed(request)
	}
}
