/*
 * Implements the native-express video callbacks together with two other listener interfaces, and
 * every overridden callback has an empty body, so any events it receives are dropped. The class
 * also carries static shared state: three final Symbol markers, an enabled flag, a deadline, a
 * replaceable ObjectHolder, and a microsecond conversion helper.
 */
package ads.callback;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

import support.Symbol;
import callbacks.CallbackListener;
import callbacks.ReadyListener;
import holder.ObjectHolder;

// No-op video listener that also holds shared task state markers
public final class NativeVideoListener implements NativeExpressMediaListener, ReadyListener, CallbackListener {
    /**
     * Each marker Symbol is created once at class load and shared through the class.
     */
    public static final Symbol removedTaskState = new Symbol("REMOVED_TASK", 1);
    public static boolean enabled;
    public static long deadline;
    public static final Symbol closedEmptyState = new Symbol("CLOSED_EMPTY", 1);
    public static ObjectHolder objectHolder = new ObjectHolder();
    public static final Symbol conditionFalseState = new Symbol("CONDITION_FALSE", 1);

    static {
        // deadline reads -1 until other code assigns it.
        NativeVideoListener.deadline = -1L;
    }

    // Multiplies by 1,000,000, saturating at Long.MAX_VALUE; non-positive input gives 0
    public static final long toMicros(long value) {
        // The threshold is Long.MAX_VALUE / 1,000,000 rounded down, so the multiply cannot
        // overflow: 3 gives 3,000,000, while -4 gives 0.
        return value > 0 ? (value >= 9223372036854L ? Long.MAX_VALUE : value * 1000000) : 0;
    }

    @Override
    public void onSignal() {}

    @Override
    public void onVideoCached(NativeExpressADView view) {}

    @Override
    public void onVideoComplete(NativeExpressADView view) {}

    /**
     * Video errors are ignored.
     */
    @Override
    public void onVideoError(NativeExpressADView view, AdError error) {}

    @Override
    public void onVideoInit(NativeExpressADView view) {}

    @Override
    public void onVideoLoading(NativeExpressADView view) {}

    @Override
    public void onVideoPageClose(NativeExpressADView view) {}

    @Override
    public void onVideoPageOpen(NativeExpressADView view) {}

    @Override
    public void onVideoPause(NativeExpressADView view) {}

    /**
     * The duration argument is unused.
     */
    @Override
    public void onVideoReady(NativeExpressADView view, long duration) {}

    @Override
    public void onVideoStart(NativeExpressADView view) {}
}
