// Stands in for the embedded GDT Action SDK's OAID lookup; the stand-in looks nothing up.
package device;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class OaidTask implements Runnable {
    public OaidTask(WeakReference<Context> contextRef, Context context) {
    }

    @Override
    public void run() {
    }
}
