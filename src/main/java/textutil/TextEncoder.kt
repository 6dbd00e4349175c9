/*
 * URL-encodes text as UTF-8 form data, turning spaces into "+".
 */
package textutil

import java.net.URLEncoder

object TextEncoder {
    fun encode(text: String): String = URLEncoder.encode(text, "UTF-8")
}
