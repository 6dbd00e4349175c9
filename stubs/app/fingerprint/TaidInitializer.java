// Stands in for the TAID (Tencent anonymous id) SDK's initializer that the embedded GDT Action SDK starts; the
// stand-in always succeeds (0).
package app.fingerprint;

import android.content.Context;

import callback.InitCallback;
import device.DeviceInfoProvider;

public final class TaidInitializer {
    public TaidInitializer(Builder builder) {
    }

    public int init() {
        return 0;
    }

    public static final class Builder {
        public DeviceInfoProvider provider;
        public int appId;

        public Builder(Context context, InitCallback callback) {
        }
    }
}
