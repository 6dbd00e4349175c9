// Stands in for the embedded GDT Action SDK's open device identifier lookup; the stand-in looks nothing up.
package device;

import android.content.Context;

public final class OpenDeviceIdTask implements Runnable {
    public OpenDeviceIdTask(Context context) {
    }

    @Override
    public void run() {
    }
}
