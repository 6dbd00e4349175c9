/*
 * One-method callback with a single no-argument signal and no result.
 */
package callbacks;

public interface CallbackListener {
    void onSignal();
}
