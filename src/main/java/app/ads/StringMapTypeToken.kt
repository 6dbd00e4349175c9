package app.ads

import java.util.HashMap

/**
 * This subclass keeps HashMap<String, String> as its superclass type argument at runtime.
 */
class StringMapTypeToken : a5.a_2<HashMap<String, String>>() {
}
