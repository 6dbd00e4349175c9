/*
 * Shared Gson instance: skips inner classes, uses one date pattern, parses leniently.
 */
package network

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object JsonConfig {
	val gson: Gson = GsonBuilder()
		//禁止内部类序列化
		.disableInnerClassSerialization()
		.setDateFormat("yyyy-MM-dd HH:mm:ss")
		//宽松解析
		.setLenient().create()
}
