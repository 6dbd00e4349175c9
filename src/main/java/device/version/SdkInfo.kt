/*
 * Reads the platform SDK level once by reflection; the result is null if the lookup fails or the
 * value isn't positive.
 */
package device.version

import device.base.BaseSdkInfo

class SdkInfo : BaseSdkInfo() {

    internal object SdkVersion {
        @JvmField
        val sdkInt = try {
            val clazz = Class.forName("android.os.Build\$VERSION")
            (clazz.getField("SDK_INT").get(null) as? Int)?.takeIf {
                it > 0
            }
        } catch (ignore: Throwable) {
            null
        }
    }
}
