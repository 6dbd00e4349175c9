/*
 * Gives Gson the full generic type HashMap<String, String>, which type erasure would otherwise
 * lose.
 */
package app.ads

import java.util.HashMap

class StringMapTypeToken : com.google.gson.reflect.TypeToken<HashMap<String, String>>() {
}
