/*
 * Routes OkHttp logging to Logcat and supplies static string and map helpers. log writes each
 * message at debug level under the tag "Okhttp", and the companion functions build strings and
 * fill maps without keeping any state.
 */
package app.log

import android.util.Log
import com.umeng.commonsdk.debug.UMLogUtils
import java.util.HashMap
import okhttp3.logging.HttpLoggingInterceptor

class LogHelper : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        Log.d("Okhttp", message)
    }

    companion object {

        /**
         * Uses the runtime class of num, so an Int argument yields "java.lang.Integer" followed by
         * string.
         */
        fun tagWithClassName(num: Number, string: String): String {
            return num::class.java.name + string
        }

        /**
         * Mutates the caller's builder and returns its whole contents, not only the part just
         * appended.
         */
        fun appendUrl(data: String, stringBuilder: StringBuilder): String {
            stringBuilder.append(UMLogUtils.makeUrl(data))
            return stringBuilder.toString()
        }

        fun concatFive(
            s1: String,
            s2: String,
            s3: String,
            s4: String,
            s5: String
        ): StringBuilder {
            // Returns the builder rather than a String so callers can keep appending.
            return StringBuilder(s1).append(s2).append(s3).append(s4).append(s5)
        }

        fun appendAll(stringBuilder: StringBuilder, s1: String, s2: String, s3: String, s4: String): String {
            stringBuilder.append(s1)
            stringBuilder.append(s2)
            stringBuilder.append(s3)
            stringBuilder.append(s4)
            return stringBuilder.toString()
        }

        /**
         * Only 1 and 2 have names; any other value throws, so callers must pass one of these two.
         */
        fun actionTypeName(i: Int): String {
            when (i) {
                1 -> return "CLICK"
                2 -> return "DRAW"
                else -> throw NullPointerException()
            }
        }

        /**
         * Writes in key order, so a repeated key keeps the later value: if key1 equals key3,
         * value3 remains.
         */
        fun putAllParams(
            value1: Int,
            hashMap: HashMap<String, Int>,
            key1: String,
            value2: Int,
            key2: String,
            value3: Int,
            key3: String,
            value4: Int,
            key4: String
        ) {
            hashMap[key1] = value1
            hashMap[key2] = value2
            hashMap[key3] = value3
            hashMap[key4] = value4
        }

    }
}
