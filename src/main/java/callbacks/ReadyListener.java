/*
 * Single-method listener: onSignal takes nothing and returns nothing.
 */
package callbacks;

public interface ReadyListener {
    void onSignal();
}
