// Stands in for the device information source that the embedded GDT Action SDK hands to TAID.
package device;

import android.content.Context;

public final class DeviceInfoProvider {
    public DeviceInfoProvider(Context context) {
    }
}
